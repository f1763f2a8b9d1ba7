/*
 * Loads the visitor list for a GetVisitorView. getvisitor shows progress and passes the caller's
 * map to RestClient. The asynchronous callback hides progress before passing the
 * GetVisitorResponse or the error text to the view.
 */
package com.app.OurCommunity.presenters.accesscontrol.getvisitor;

import com.app.OurCommunity.response.accesscontrol.GetVisitorResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GetVisitorPresenterImplt {

    private final GetVisitorView view;

    public GetVisitorPresenterImplt(GetVisitorView view) {
        this.view = view;
    }

    public void getvisitor(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).getvisitor(params, new Callback<GetVisitorResponse>() {
            @Override
            public void success(GetVisitorResponse getVisitorResponse, Response response) {
                // Hiding comes first so the view's success handling runs with progress already
                // hidden.
                view.hideProgress();
                view.onSuccess(getVisitorResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
