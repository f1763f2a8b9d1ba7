/*
 * Finishes registration. It shows a summary of the collected SignupJson, checks the password and
 * the rules box, and posts every collected field with the password to the registration endpoint. A
 * reply with success "1" shows a dialog that cannot be cancelled, and its OK button closes the
 * activity. Any other reply shows its message as a toast and leaves the form as it was.
 */
package com.app.OurCommunity.view.fragment.registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.model.SignupJson;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.view.activity.loginsignup.RuleRegulationActivity;
import com.app.OurCommunity.webapi.RestClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Last registration step: the resident chooses a password and accepts the estate rules, then the
 * whole SignupJson is sent. The estate approves the registration later, so success only tells the
 * user so and closes registration, back to the login screen.
 */
public class Signup4Fragment extends Fragment {

    EditText et_password, et_confirm_password;
    CheckBox cb_rules;
    CustomLoaderDialog loadingDialog;
    /**
     * Passed through the arguments from the previous step; it must hold every field read by the
     * summary and by submit.
     */
    SignupJson signupJson;

    public static Signup4Fragment newInstance(SignupJson signupJson) {
        Signup4Fragment fragment = new Signup4Fragment();
        Bundle args = new Bundle();
        args.putSerializable("signupJson", signupJson);
        fragment.setArguments(args);
        return fragment;
    }

    public Signup4Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup4, container, false);
        // Arguments are assumed present, so the fragment must be created through newInstance. The
        // summary built below puts name and surname on the first line ("Ann" and "Lee" give "Ann
        // Lee"), then email, "+" dial code with phone, property number and vehicle count.
        signupJson = (SignupJson) getArguments().getSerializable("signupJson");
        loadingDialog = new CustomLoaderDialog(getActivity());
        ((TextView) view.findViewById(R.id.title)).setText("Registration");
        ((TextView) view.findViewById(R.id.tv_summary)).setText(signupJson.getName() + " " + signupJson.getSurName()
                + "\n" + signupJson.getEmail() + "\n+" + signupJson.getCountrycode() + " " + signupJson.getPhone()
                + "\nProperty #" + signupJson.getPropertyNumber() + "\nVehicles: " + signupJson.getTotalVehicle());
        et_password = view.findViewById(R.id.et_password);
        et_confirm_password = view.findViewById(R.id.et_confirm_password);
        cb_rules = view.findViewById(R.id.cb_rules);
        // Opens the rules screen so the rules can be read before the box is ticked.
        view.findViewById(R.id.tv_rules).setOnClickListener(new View.OnClickListener() {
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
                submit();
            }
        });
        return view;
    }

    /**
     * Checks run in order and only the first failure is reported: length, match, rules box, then
     * network. For example, "abc12" has 5 characters and fails the first check even when the
     * confirmation matches. The password is not trimmed, so leading or trailing spaces count and
     * must match in both fields.
     */
    void submit() {
        String password = et_password.getText().toString();
        if (password.length() < 6) {
            ViewUtils.showToast(getActivity(), "Your password needs at least 6 characters.");
        } else if (!password.equals(et_confirm_password.getText().toString())) {
            ViewUtils.showToast(getActivity(), "The passwords do not match.");
        } else if (!cb_rules.isChecked()) {
            ViewUtils.showToast(getActivity(), "Please accept the estate rules and regulations.");
        } else if (!ViewUtils.isNetworkConnected(getActivity())) {
            ViewUtils.showToast(getActivity(), getString(R.string.internet_connection_error));
        } else {
            loadingDialog.show(false);
            // Each value is read from SignupJson as the earlier steps left it; only the password
            // comes from this screen.
            HashMap<String, String> params = new HashMap<>();
            params.put("name", signupJson.getName());
            params.put("sur_name", signupJson.getSurName());
            params.put("email", signupJson.getEmail());
            params.put("countrycode", signupJson.getCountrycode());
            params.put("ic_code", signupJson.getIc_code());
            params.put("phone", signupJson.getPhone());
            params.put("estate_id", signupJson.getEstateId());
            params.put("property_id", signupJson.getPropertyId());
            params.put("residence_type", signupJson.getResidenceType());
            params.put("rental_type", signupJson.getRentalType());
            params.put("agency_name", signupJson.getAgencyName());
            params.put("password", password);
            params.put("total_vehicle", signupJson.getTotalVehicle());
            params.put("make", signupJson.getMake());
            params.put("model", signupJson.getModel());
            params.put("year", signupJson.getYear());
            params.put("registration_number", signupJson.getRegisterionNumber());
            RestClient.get(params).registration(params, new Callback<PostResponse>() {
                @Override
                public void success(PostResponse postResponse, Response response) {
                    loadingDialog.hide();
                    // The loader is hidden first, so it never stays up, even when the fragment has
                    // already left its activity or the body is null.
                    if (getActivity() == null || postResponse == null) {
                        return;
                    }
                    // Compared as text without case; a null success value counts as failure and
                    // shows the server's message.
                    if (postResponse.getSuccess() != null && postResponse.getSuccess().equalsIgnoreCase("1")) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage(postResponse.getMessage())
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Finishing the activity removes every registration step
                                        // at once, since they all sit in its fragment container.
                                        dialog.dismiss();
                                        getActivity().finish();
                                    }
                                })
                                .show();
                    } else {
                        ViewUtils.showToast(getActivity(), postResponse.getMessage());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Network or conversion errors appear as a toast, and the form keeps its input
                    // so the user can send it again.
                    loadingDialog.hide();
                    if (getActivity() != null) {
                        ViewUtils.showToast(getActivity(), error.getLocalizedMessage());
                    }
                }
            });
        }
    }
}
