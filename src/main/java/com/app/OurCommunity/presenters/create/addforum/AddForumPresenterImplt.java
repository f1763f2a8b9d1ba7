/*
 * Posts a forum entry through RestClient and reports to an AddForumView. addforum shows progress
 * and passes the map to both RestClient.get and the addforum endpoint. The callback hides progress
 * before delivering a PostResponse or the error message.
 */
package com.app.OurCommunity.presenters.create.addforum;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddForumPresenterImplt implements AddForumPresenter {

    private final AddForumView view;

    public AddForumPresenterImplt(AddForumView view) {
        this.view = view;
    }

    @Override
    public void addforum(Map<String, ?> params) {
        view.showProgress();
        // The call returns at once; results arrive only through the callback below.
        RestClient.get(params).addforum(params, new Callback<PostResponse>() {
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
