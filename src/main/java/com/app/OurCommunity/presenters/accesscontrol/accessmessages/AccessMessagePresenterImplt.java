/*
 * Loads access messages for an AccessMessageView through RestClient. access_message turns on
 * progress, starts the asynchronous call with the caller's parameters and returns at once. The
 * Retrofit callback later hides progress and then passes the AccessMessageResponse or the error
 * text to the view.
 */
package com.app.OurCommunity.presenters.accesscontrol.accessmessages;

import com.app.OurCommunity.response.accesscontrol.AccessMessageResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AccessMessagePresenterImplt {

    private final AccessMessageView view;

    public AccessMessagePresenterImplt(AccessMessageView view) {
        this.view = view;
    }

    public void access_message(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).access_message(params, new Callback<AccessMessageResponse>() {
            @Override
            public void success(AccessMessageResponse accessMessageResponse, Response response) {
                view.hideProgress();
                view.onSuccess(accessMessageResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                // Progress is hidden on the failure path too, so a failed call does not leave the
                // indicator showing.
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
