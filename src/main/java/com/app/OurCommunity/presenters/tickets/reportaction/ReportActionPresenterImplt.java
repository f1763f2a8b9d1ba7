/*
 * Sends a report-action request with caller-built parameters and reports the PostResponse or an
 * error message to a ReportActionView.
 */
package com.app.OurCommunity.presenters.tickets.reportaction;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ReportActionPresenterImplt {

    private final ReportActionView view;

    public ReportActionPresenterImplt(ReportActionView view) {
        this.view = view;
    }

    public void reportaction(Map<String, ?> params) {
        view.showProgress();
        // The map is given to RestClient.get and to the request; each callback clears progress
        // before telling the view the outcome.
        RestClient.get(params).reportaction(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                view.hideProgress();
                view.onSuccess(postResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                // The view is given just the error's message text.
                view.onError(error.getMessage());
            }
        });
    }
}
