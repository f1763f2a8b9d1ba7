/*
 * Packs a user id and markunread value into a new map, posts it through RestClient and relays the
 * PostResponse or an error message to a MarkReadView.
 */
package com.app.OurCommunity.presenters.tickets.markread;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MarkReadPresenterImplt implements MarkReadPresenter {

    private final MarkReadView view;

    public MarkReadPresenterImplt(MarkReadView view) {
        this.view = view;
    }

    @Override
    public void setmarkasread(String userid, String markunread) {
        // The keys "userid" and "markunread" are sent with the argument values as given; a null
        // argument becomes a null map value.
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("markunread", markunread);
        // Progress shows after the map is ready and is hidden in both callbacks before the view is
        // told the outcome.
        view.showProgress();
        RestClient.get(params).markasread(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                view.hideProgress();
                view.onSuccess(postResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                // Only the failure's message text is passed to the view.
                view.onError(error.getMessage());
            }
        });
    }
}
