/*
 * Sends a news-delete request with caller-supplied parameters and routes the PostResponse or an
 * error message to a DeleteNewsView.
 */
package com.app.OurCommunity.presenters.tickets.deletenewsgeneral;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DeleteNewsPresenterImplt {

    private final DeleteNewsView view;

    public DeleteNewsPresenterImplt(DeleteNewsView view) {
        this.view = view;
    }

    public void deletenewgenral(Map<String, ?> params) {
        view.showProgress();
        // Progress is shown before the request and hidden in both callbacks before the view is
        // told the result, keeping show and hide paired.
        RestClient.get(params).deletenewgenral(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                view.hideProgress();
                view.onSuccess(postResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                // The view receives just the message text of the failure.
                view.onError(error.getMessage());
            }
        });
    }
}
