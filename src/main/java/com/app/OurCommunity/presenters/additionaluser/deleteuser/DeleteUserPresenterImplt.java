/*
 * Handles two requests, deleteuser and sendotp_pinuser, and reports both to one DeleteUserView.
 * Each shows progress and sends the caller's map through RestClient. On reply it hides progress
 * before delivering a PostResponse or the error message. Both replies arrive through the same
 * onSuccess, so the view has to track which request it issued.
 */
package com.app.OurCommunity.presenters.additionaluser.deleteuser;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DeleteUserPresenterImplt {

    private final DeleteUserView view;

    public DeleteUserPresenterImplt(DeleteUserView view) {
        this.view = view;
    }

    public void deleteuser(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).deleteuser(params, new Callback<PostResponse>() {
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

    /**
     * Same steps as deleteuser, aimed at the sendotp_pinuser endpoint.
     */
    public void sendotp_pinuser(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).sendotp_pinuser(params, new Callback<PostResponse>() {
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
