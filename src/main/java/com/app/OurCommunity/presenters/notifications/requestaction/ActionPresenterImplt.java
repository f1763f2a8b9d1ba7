/*
 * Sends a request action as a caller-built map and gives the ActionResponse, or the error message,
 * to an ActionView.
 */
package com.app.OurCommunity.presenters.notifications.requestaction;

import com.app.OurCommunity.response.notification.ActionResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ActionPresenterImplt {

    private final ActionView view;

    public ActionPresenterImplt(ActionView view) {
        this.view = view;
    }

    /**
     * The caller decides which keys describe the action; none are added here.
     */
    public void actionrequest(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).actionrequest(params, new Callback<ActionResponse>() {
            @Override
            public void success(ActionResponse actionResponse, Response response) {
                view.hideProgress();
                // Progress is already hidden when onSuccess runs.
                view.onSuccess(actionResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
