/*
 * Sends an edit-vote request with caller-built parameters and reports the PostResponse or an error
 * message to an EditVoteView.
 */
package com.app.OurCommunity.presenters.tickets.editvote;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EditVotePresenterImplt {

    private final EditVoteView view;

    public EditVotePresenterImplt(EditVoteView view) {
        this.view = view;
    }

    public void editvote(Map<String, ?> params) {
        view.showProgress();
        // The params map goes to RestClient.get and to the request itself; each callback hides
        // progress before forwarding the outcome.
        RestClient.get(params).editvote(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                view.hideProgress();
                view.onSuccess(postResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                // Only the error message string is passed on; response details stay here.
                view.onError(error.getMessage());
            }
        });
    }
}
