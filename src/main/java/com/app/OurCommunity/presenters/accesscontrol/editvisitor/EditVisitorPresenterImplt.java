/*
 * Sends edited visitor details to the server and reports back to an EditVisitorView. editvisitor
 * shows progress and starts the call. The callback hides progress and delivers either the
 * failure's message or a CreateVisitorResponse, the same type the add-visitor flow returns.
 */
package com.app.OurCommunity.presenters.accesscontrol.editvisitor;

import com.app.OurCommunity.response.accesscontrol.CreateVisitorResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EditVisitorPresenterImplt {

    private final EditVisitorView view;

    public EditVisitorPresenterImplt(EditVisitorView view) {
        this.view = view;
    }

    public void editvisitor(Map<String, ?> params) {
        view.showProgress();
        // The map goes both to RestClient.get and into the request itself.
        RestClient.get(params).editvisitor(params, new Callback<CreateVisitorResponse>() {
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
