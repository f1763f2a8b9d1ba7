/*
 * Casts a vote through RestClient and reports to an AddVoteView. addvote shows progress and sends
 * the map. The callback hides progress, then forwards the PostResponse or the error message.
 */
package com.app.OurCommunity.presenters.create.addvote;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddVotePresenterImplt implements AddVotePresenter {

    private final AddVoteView view;

    public AddVotePresenterImplt(AddVoteView view) {
        this.view = view;
    }

    @Override
    public void addvote(Map<String, ?> params) {
        view.showProgress();
        // Two quick calls send two requests, and each reply calls hideProgress and then onSuccess
        // or onError on its own.
        RestClient.get(params).addvote(params, new Callback<PostResponse>() {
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
