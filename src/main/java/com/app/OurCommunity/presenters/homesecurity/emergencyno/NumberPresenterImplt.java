/*
 * Looks up call details with a caller-built parameter map and hands the CallDetailResponse, or the
 * Retrofit error's message, to a NumberView between progress calls.
 */
package com.app.OurCommunity.presenters.homesecurity.emergencyno;

import com.app.OurCommunity.response.home.CallDetailResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NumberPresenterImplt {

    private final NumberView view;

    public NumberPresenterImplt(NumberView view) {
        this.view = view;
    }

    /**
     * Request fields are entirely the caller's; nothing is added or checked before sending.
     */
    public void number(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).number(params, new Callback<CallDetailResponse>() {
            @Override
            public void success(CallDetailResponse callDetailResponse, Response response) {
                view.hideProgress();
                // Forwarded as received, with no null check.
                view.onSuccess(callDetailResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
