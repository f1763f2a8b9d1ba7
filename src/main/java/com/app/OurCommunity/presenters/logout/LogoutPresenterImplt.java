/*
 * Sends the user id and device token to the logout endpoint and relays the PostResponse or error
 * message to a LogoutView, with progress shown for the call's duration.
 */
package com.app.OurCommunity.presenters.logout;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LogoutPresenterImplt implements LogoutPresenter {

    private final LogoutView view;

    public LogoutPresenterImplt(LogoutView view) {
        this.view = view;
    }

    @Override
    public void setlogout(String userid, String deviceToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        // The key is camel-case "deviceToken" while the user key is lowercase "userid"; both must
        // match the server's names exactly.
        params.put("deviceToken", deviceToken);
        view.showProgress();
        RestClient.get(params).logout(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                view.hideProgress();
                // Reported as success whatever the body says.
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
