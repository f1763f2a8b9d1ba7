package com.app.OurCommunity.view.fragment.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Sign-up of a service provider for the estate's service directory: company, contact person,
 * number, e-mail, website, services offered and a short description. The request is reviewed by
 * the estate; the screen closes once it is sent.
 */
public class FragmentServiceProviderJoinPro extends Fragment {
    EditText etCompanyName, etContactName, etContactNumber, etEmail, etWebsite, etServiceCategory, etDescription;
    CustomLoaderDialog loadingDialog;
    ViewUtils viewUtils;
    LoginResponse loginResponse;

    public static FragmentServiceProviderJoinPro newInstance() {
        return new FragmentServiceProviderJoinPro();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_provider_join_pro, container, false);
        viewUtils = new ViewUtils(getActivity());
        loadingDialog = new CustomLoaderDialog(getActivity());
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

        etCompanyName = view.findViewById(R.id.et_company_name);
        etContactName = view.findViewById(R.id.et_contact_name);
        etContactNumber = view.findViewById(R.id.et_contact_number);
        etEmail = view.findViewById(R.id.et_email);
        etWebsite = view.findViewById(R.id.et_website);
        etServiceCategory = view.findViewById(R.id.et_service_category);
        etDescription = view.findViewById(R.id.et_description);

        view.findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        view.findViewById(R.id.tv_submit_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return view;
    }

    static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    void submit() {
        if (text(etCompanyName).length() == 0) {
            ViewUtils.showToast(getActivity(), "Please enter the company name.");
        } else if (text(etContactName).length() == 0) {
            ViewUtils.showToast(getActivity(), "Please enter the contact person.");
        } else if (text(etContactNumber).length() == 0) {
            ViewUtils.showToast(getActivity(), "Please enter the contact number.");
        } else if (!ViewUtils.isEmailValid(text(etEmail))) {
            ViewUtils.showToast(getActivity(), "Please enter valid email address.");
        } else if (text(etServiceCategory).length() == 0) {
            ViewUtils.showToast(getActivity(), "Please enter the services you offer.");
        } else if (loginResponse != null && loginResponse.getData() != null && !loginResponse.getData().isEmpty()) {
            if (!viewUtils.IsInternetOn()) {
                viewUtils.DialogInternet(0);
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("userid", "" + loginResponse.getData().get(0).getId());
            map.put("estateid", "" + loginResponse.getData().get(0).getEstateId());
            map.put("provider_name", text(etCompanyName));
            map.put("contact_name", text(etContactName));
            map.put("contact_number", text(etContactNumber));
            map.put("email", text(etEmail));
            map.put("website", text(etWebsite));
            map.put("service_category", text(etServiceCategory));
            map.put("description", text(etDescription));
            loadingDialog.show(false);
            RestClient.get(map).joinaspro(map, new Callback<PostResponse>() {
                @Override
                public void success(PostResponse postResponse, Response response) {
                    loadingDialog.hide();
                    if (getActivity() == null || postResponse == null || postResponse.getSuccess() == null) {
                        return;
                    }
                    if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                        ViewUtils.logoutFromApp(getActivity());
                        return;
                    }
                    ViewUtils.showToast(getActivity(), postResponse.getMessage());
                    if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                        getActivity().finish();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    loadingDialog.hide();
                    if (getActivity() != null) {
                        ViewUtils.showToast(getActivity(), error.getLocalizedMessage());
                    }
                }
            });
        }
    }
}
