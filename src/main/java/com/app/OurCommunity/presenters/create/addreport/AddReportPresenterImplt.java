/*
 * Submits a report through RestClient and relays the outcome to an AddReportView. addReport shows
 * progress first. The Retrofit callback hides it on both paths, then passes a PostResponse or the
 * failure message.
 */
package com.app.OurCommunity.presenters.create.addreport;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddReportPresenterImplt implements AddReportPresenter {

    private final AddReportView view;

    public AddReportPresenterImplt(AddReportView view) {
        this.view = view;
    }

    @Override
    public void addReport(Map<String, ?> params) {
        view.showProgress();
        // Nothing in the map is validated here, so missing fields surface only as a server reply
        // or through onError.
        RestClient.get(params).addReport(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                view.hideProgress();
                view.onSuccess(postResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
