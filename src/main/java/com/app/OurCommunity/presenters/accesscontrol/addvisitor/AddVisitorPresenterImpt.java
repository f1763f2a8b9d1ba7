/*
 * Submits a new visitor to the server and reports the CreateVisitorResponse to an AddVisitorView.
 * addvisitor shows progress before the network call. The callback hides it first, so the view's
 * onSuccess or onError runs with the indicator already gone.
 */
package com.app.OurCommunity.presenters.accesscontrol.addvisitor;

import com.app.OurCommunity.response.accesscontrol.CreateVisitorResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddVisitorPresenterImpt {

    private final AddVisitorView view;

    public AddVisitorPresenterImpt(AddVisitorView view) {
        this.view = view;
    }

    public void addvisitor(Map<String, ?> params) {
        view.showProgress();
        // Params are not checked here; whatever the caller put in the map is sent as is.
        RestClient.get(params).addvisitor(params, new Callback<CreateVisitorResponse>() {
            @Override
            public void success(CreateVisitorResponse createVisitorResponse, Response response) {
                view.hideProgress();
                view.onSuccess(createVisitorResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
