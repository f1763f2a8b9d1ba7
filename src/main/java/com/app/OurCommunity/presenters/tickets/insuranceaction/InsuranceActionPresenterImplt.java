/*
 * Sends an insurance-action request with caller-supplied parameters and passes the PostResponse or
 * an error message to an InsuranceActionView.
 */
package com.app.OurCommunity.presenters.tickets.insuranceaction;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class InsuranceActionPresenterImplt {

    private final InsuranceActionView view;

    public InsuranceActionPresenterImplt(InsuranceActionView view) {
        this.view = view;
    }

    public void insuranceaction(Map<String, ?> params) {
        view.showProgress();
        // One map feeds both RestClient.get and the request; progress is hidden in whichever
        // callback runs, then the result or error is reported.
        RestClient.get(params).insuranceaction(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                view.hideProgress();
                view.onSuccess(postResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                // The view gets only the message string of the error.
                view.onError(error.getMessage());
            }
        });
    }
}
