/*
 * Creates a visit through RestClient and forwards the CreateVisitResponse to a CreateVisitView.
 * addvisit switches progress on, and the asynchronous call completes later. The Retrofit callback
 * switches progress off before handing over the response or the RetrofitError message.
 */
package com.app.OurCommunity.presenters.accesscontrol.createvisit;

import com.app.OurCommunity.response.accesscontrol.CreateVisitResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CreateVisitPresenterImplt {

    /**
     * Held for the presenter's lifetime and used from the callback after addvisit has returned.
     */
    private final CreateVisitView view;

    public CreateVisitPresenterImplt(CreateVisitView view) {
        this.view = view;
    }

    public void addvisit(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).addvisit(params, new Callback<CreateVisitResponse>() {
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
