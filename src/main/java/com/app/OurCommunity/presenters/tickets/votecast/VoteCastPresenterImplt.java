/*
 * Casts a vote through RestClient with caller-supplied parameters and passes the PostResponse or
 * an error message to a VoteCastView.
 */
package com.app.OurCommunity.presenters.tickets.votecast;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VoteCastPresenterImplt {

    private final VoteCastView view;

    public VoteCastPresenterImplt(VoteCastView view) {
        this.view = view;
    }

    public void votecast(Map<String, ?> params) {
        view.showProgress();
        // The params map goes to RestClient.get and to the request; each callback hides progress
        // before forwarding the result.
        RestClient.get(params).votecast(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                view.hideProgress();
                view.onSuccess(postResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                // Only the error's message string reaches the view.
                view.onError(error.getMessage());
            }
        });
    }
}
