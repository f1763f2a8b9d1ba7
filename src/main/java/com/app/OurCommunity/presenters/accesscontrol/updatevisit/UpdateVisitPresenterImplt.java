/*
 * Updates an existing visit through RestClient and relays the result to an UpdateVisitView.
 * updatevisit shows progress, and the callback hides it before passing either the error's message
 * or a CreateVisitResponse, the same type create-visit returns.
 */
package com.app.OurCommunity.presenters.accesscontrol.updatevisit;

import com.app.OurCommunity.response.accesscontrol.CreateVisitResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UpdateVisitPresenterImplt {

    private final UpdateVisitView view;

    public UpdateVisitPresenterImplt(UpdateVisitView view) {
        this.view = view;
    }

    public void updatevisit(Map<String, ?> params) {
        view.showProgress();
        // Parameters go out exactly as the caller built them; nothing is added or checked here.
        RestClient.get(params).updatevisit(params, new Callback<CreateVisitResponse>() {
            @Override
            public void success(CreateVisitResponse createVisitResponse, Response response) {
                view.hideProgress();
                view.onSuccess(createVisitResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
