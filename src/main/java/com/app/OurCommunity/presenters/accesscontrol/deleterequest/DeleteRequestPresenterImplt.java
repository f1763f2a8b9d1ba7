/*
 * Issues one of two delete calls, deleterequest or deletevisitor, and reports the outcome to a
 * DeleteRequestView. Both methods follow the same order: show progress, send the caller's map
 * through RestClient, then on reply hide progress and pass a DeleteVisitorResponse or the error
 * message. Since both share the view and the response type, the view cannot tell from onSuccess
 * which delete finished.
 */
package com.app.OurCommunity.presenters.accesscontrol.deleterequest;

import com.app.OurCommunity.response.accesscontrol.DeleteVisitorResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DeleteRequestPresenterImplt {

    private final DeleteRequestView view;

    public DeleteRequestPresenterImplt(DeleteRequestView view) {
        this.view = view;
    }

    public void deleterequest(Map<String, ?> params) {
        view.showProgress();
        // The anonymous callback keeps a reference to this presenter's view until the server
        // replies.
        RestClient.get(params).deleterequest(params, new Callback<DeleteVisitorResponse>() {
            @Override
            public void success(DeleteVisitorResponse deleteVisitorResponse, Response response) {
                view.hideProgress();
                view.onSuccess(deleteVisitorResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }

    /**
     * Identical to deleterequest apart from the endpoint called.
     */
    public void deletevisitor(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).deletevisitor(params, new Callback<DeleteVisitorResponse>() {
            @Override
            public void success(DeleteVisitorResponse deleteVisitorResponse, Response response) {
                view.hideProgress();
                view.onSuccess(deleteVisitorResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
