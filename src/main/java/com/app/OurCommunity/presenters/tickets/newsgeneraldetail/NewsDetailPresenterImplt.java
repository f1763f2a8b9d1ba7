/*
 * Fetches a news-and-general detail through RestClient using caller-supplied parameters and passes
 * the NewGeneralDetailResponse or an error message to a NewsDetailView.
 */
package com.app.OurCommunity.presenters.tickets.newsgeneraldetail;

import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NewsDetailPresenterImplt {

    private final NewsDetailView view;

    public NewsDetailPresenterImplt(NewsDetailView view) {
        this.view = view;
    }

    public void newgenraldetail(Map<String, ?> params) {
        view.showProgress();
        // One map goes to RestClient.get and to the detail request; progress is hidden in each
        // callback before the result or error is forwarded.
        RestClient.get(params).newgenraldetail(params, new Callback<NewGeneralDetailResponse>() {
            @Override
            public void success(NewGeneralDetailResponse newGeneralDetailResponse, Response response) {
                view.hideProgress();
                view.onSuccess(newGeneralDetailResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                // Only the message string of the failure reaches the view.
                view.onError(error.getMessage());
            }
        });
    }
}
