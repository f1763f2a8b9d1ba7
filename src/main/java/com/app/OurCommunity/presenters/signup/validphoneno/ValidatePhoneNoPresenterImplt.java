/*
 * Sends a phone number and icCode to the validnumber endpoint and reports the ValidPhonenoResponse
 * or the error message to a ValidatePhoneNoView.
 */
package com.app.OurCommunity.presenters.signup.validphoneno;

import com.app.OurCommunity.response.signup.ValidPhonenoResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ValidatePhoneNoPresenterImplt implements ValidatePhoneNoPresenter {

    private final ValidatePhoneNoView view;

    public ValidatePhoneNoPresenterImplt(ValidatePhoneNoView view) {
        this.view = view;
    }

    @Override
    public void setvalidnumber(String phoneNumber, String icCode) {
        HashMap<String, String> params = new HashMap<>();
        // Keys are snake_case "phone_number" and "ic_code"; values are sent as given, with no
        // trimming or format check here.
        params.put("phone_number", phoneNumber);
        params.put("ic_code", icCode);
        view.showProgress();
        RestClient.get(params).validnumber(params, new Callback<ValidPhonenoResponse>() {
            @Override
            public void success(ValidPhonenoResponse validPhonenoResponse, Response response) {
                view.hideProgress();
                // Whether the number is valid is in the body; this method forwards it without
                // reading it.
                view.onSuccess(validPhonenoResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
