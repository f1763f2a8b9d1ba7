/*
 * Fetches a user's details by sending a userid-only map to the userdetail endpoint and delivers
 * the result, typed as LoginResponse, or the error text to a UserDetailView.
 */
package com.app.OurCommunity.presenters.home.userdetail;

import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserDetailPresenterImplt implements UserDetailPresenter {

    private final UserDetailView view;

    public UserDetailPresenterImplt(UserDetailView view) {
        this.view = view;
    }

    @Override
    public void setuserdetailt(String userid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        view.showProgress();
        // The response is deserialized as LoginResponse, so changes to that class affect this call
        // too.
        RestClient.get(params).userdetail(params, new Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse loginResponse, Response response) {
                view.hideProgress();
                view.onSuccess(loginResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                // Progress is cleared before the error is shown, matching the success path.
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
