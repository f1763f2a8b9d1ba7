/*
 * Submits a forum edit as a caller-supplied parameter map and relays the PostResponse or the
 * Retrofit error text to an EditForumView.
 */
package com.app.OurCommunity.presenters.forum.editforum;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EditForumPresenterImplt {

    private final EditForumView view;

    public EditForumPresenterImplt(EditForumView view) {
        this.view = view;
    }

    public void editforum(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).editforum(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                // Hiding progress comes first in both callbacks, so the view's result handler runs
                // with the indicator already gone.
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
