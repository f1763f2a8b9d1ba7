/*
 * Collects the first part of a registration and hands it to the next step as a SignupJson. An
 * estate-code lookup loads the estate's property numbers into an autocomplete field, stores the
 * reply under the "rules" pref and sets estateId. A pick from the suggestions arrives through
 * onItemClick and sets propertyId and pickedNumber. next checks the form field by field and, once
 * every check passes, adds Signup2Fragment on top of this one. The country codes change only when
 * a CountryList event arrives, which needs the EventBus registration made in onCreateView and
 * dropped in onDestroyView.
 */
package com.app.OurCommunity.view.fragment.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterPropertyNumber;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.signup.OnPropertyNumberClick;
import com.app.OurCommunity.model.CountryList;
import com.app.OurCommunity.model.SignupJson;
import com.app.OurCommunity.response.signup.Estatepropertieslist;
import com.app.OurCommunity.response.signup.Propertys;
import com.app.OurCommunity.view.activity.countrycode.CountryCodeActivity;
import com.app.OurCommunity.view.activity.loginsignup.RegisterationActivity;
import com.app.OurCommunity.view.activity.loginsignup.RuleRegulationActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * First registration step: the resident's name, email and phone, and the estate and property they
 * live at. The estate is found by its code; its property numbers then fill the property field and
 * its rules become readable ("rules" pref, read by RuleRegulationActivity). Next opens Signup2Fragment.
 */
public class Signup1Fragment extends Fragment implements OnPropertyNumberClick {

    EditText et_name, et_surname, et_email, et_phone, et_estate_code;
    TextView et_country_code, tv_rules;
    AutoCompleteTextView actv_property;
    /**
     * Shown while the estate lookup runs and hidden at the start of both callbacks.
     */
    CustomLoaderDialog loadingDialog;
    /**
     * countryCode is the dial code without the plus sign (the field shows "+27"), and icCode is
     * the matching country code. A CountryList event replaces both together, and both go unchanged
     * into SignupJson.
     */
    String countryCode = "27";
    String icCode = "ZA";
    /**
     * Set by a pick from the property suggestions; Next accepts the property only while the field
     * still shows the picked number.
     */
    String propertyId = "";
    /**
     * The number shown when a property was picked; next compares it with the field text to tell
     * whether the field was edited after the pick.
     */
    String pickedNumber = "";
    /**
     * Taken from the first property of the last successful lookup. Empty means no estate has been
     * found yet, and next refuses to continue.
     */
    String estateId = "";
    List<Propertys> propertys = new ArrayList<>();

    public static Signup1Fragment newInstance() {
        return new Signup1Fragment();
    }

    public Signup1Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup1, container, false);
        ((RegisterationActivity) getActivity()).hidetoolbar();
        loadingDialog = new CustomLoaderDialog(getActivity());
        ((TextView) view.findViewById(R.id.title)).setText("Registration");
        et_name = view.findViewById(R.id.et_name);
        et_surname = view.findViewById(R.id.et_surname);
        et_email = view.findViewById(R.id.et_email);
        et_phone = view.findViewById(R.id.et_phone);
        et_estate_code = view.findViewById(R.id.et_estate_code);
        et_country_code = view.findViewById(R.id.et_country_code);
        tv_rules = view.findViewById(R.id.tv_rules);
        actv_property = view.findViewById(R.id.actv_property);
        // Suggestions appear from the first typed character.
        actv_property.setThreshold(1);
        et_country_code.setText("+" + countryCode);

        et_country_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CountryCodeActivity.class));
            }
        });
        view.findViewById(R.id.tv_find_estate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findEstate();
            }
        });
        tv_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RuleRegulationActivity.class));
            }
        });
        view.findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        view.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // fields exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    void findEstate() {
        String code = et_estate_code.getText().toString().trim();
        // A code of only spaces is blank after trim and stops before any request.
        if (code.length() == 0) {
            ViewUtils.showToast(getActivity(), "Please enter your estate code.");
            return;
        }
        if (!ViewUtils.isNetworkConnected(getActivity())) {
            ViewUtils.showToast(getActivity(), getString(R.string.internet_connection_error));
            return;
        }
        loadingDialog.show(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("estate_code", code);
        RestClient.get(params).estatePropertyList(params, new Callback<Estatepropertieslist>() {
            @Override
            public void success(Estatepropertieslist estatepropertieslist, Response response) {
                loadingDialog.hide();
                if (getActivity() == null) {
                    return;
                }
                // A reply counts as found only with at least one property. The whole reply is then
                // saved as the "rules" pref and the list is copied. The property field and
                // propertyId are cleared, so a property from an earlier estate cannot be
                // submitted.
                if (estatepropertieslist != null && estatepropertieslist.getPropertys() != null && estatepropertieslist.getPropertys().size() > 0) {
                    Prefs.putString("rules", new Gson().toJson(estatepropertieslist));
                    propertys = new ArrayList<>(estatepropertieslist.getPropertys());
                    // Every property is taken to belong to the same estate, so the first one
                    // supplies estateId.
                    estateId = propertys.get(0).getEstateId();
                    propertyId = "";
                    actv_property.setText("");
                    actv_property.setAdapter(new AdapterPropertyNumber(getActivity(), R.layout.adapter_rules_regulation, propertys, Signup1Fragment.this));
                    actv_property.setVisibility(View.VISIBLE);
                    // The rules link is shown only when the reply lists files.
                    tv_rules.setVisibility(estatepropertieslist.getFiles() != null && estatepropertieslist.getFiles().size() > 0 ? View.VISIBLE : View.GONE);
                } else if (estatepropertieslist != null) {
                    ViewUtils.showToast(getActivity(), estatepropertieslist.getMessage());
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

    @Override
    public void onItemClick(int position, String propertyNumber, String propertyId) {
        this.propertyId = propertyId;
        pickedNumber = propertyNumber;
        actv_property.setText(propertyNumber);
        // Setting the text runs the autocomplete filter again, which can reopen the list, so it is
        // closed right after.
        actv_property.dismissDropDown();
    }

    /**
     * Checks run in a fixed order and only the first failing one is reported. For example, a valid
     * name and email with a blank surname shows only the surname message. Text typed into the
     * property field without a pick, or a picked number edited afterwards, fails the last check.
     */
    void next() {
        String name = et_name.getText().toString().trim();
        String surname = et_surname.getText().toString().trim();
        String email = et_email.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        if (name.length() == 0) {
            ViewUtils.showToast(getActivity(), "Please enter your name.");
        } else if (surname.length() == 0) {
            ViewUtils.showToast(getActivity(), "Please enter your surname.");
        } else if (!ViewUtils.isEmailValid(email)) {
            ViewUtils.showToast(getActivity(), "Please enter a valid email address.");
        } else if (phone.length() == 0) {
            ViewUtils.showToast(getActivity(), "Please enter your phone number.");
        } else if (estateId.length() == 0) {
            ViewUtils.showToast(getActivity(), "Please find your estate by its code.");
        } else if (propertyId.length() == 0 || !actv_property.getText().toString().equals(pickedNumber)) {
            ViewUtils.showToast(getActivity(), "Please select your property number from the list.");
        } else {
            SignupJson signupJson = new SignupJson();
            signupJson.setName(name);
            signupJson.setSurName(surname);
            signupJson.setEmail(email);
            signupJson.setCountrycode(countryCode);
            signupJson.setIc_code(icCode);
            signupJson.setPhone(phone);
            signupJson.setEstateId(estateId);
            signupJson.setPropertyId(propertyId);
            signupJson.setPropertyNumber(pickedNumber);
            Fragment fragment = Signup2Fragment.newInstance(signupJson);
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // add keeps this fragment under the new one, and the back-stack entry lets Back return
            // here with the entered values still in place.
            fragmentTransaction.add(R.id.frame_container, fragment);
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CountryList countryList) {
        EventBus.getDefault().removeStickyEvent(countryList);
        et_country_code.setText("+" + countryList.getCodeTelePhone());
        countryCode = countryList.getCodeTelePhone();
        icCode = countryList.getIc_code();
    }
}
