/*
 * Posts a single userid field to the property endpoint and reports the generic PostResponse or the
 * error message to a SwitchPropertyView.
 */
package com.app.OurCommunity.presenters.login.switchproperty;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SwitchPropertyPresenterImplt implements SwitchPropertyPresenter {

    private final SwitchPropertyView view;

    public SwitchPropertyPresenterImplt(SwitchPropertyView view) {
        this.view = view;
    }

    @Override
    public void setproperty(String userid) {
        HashMap<String, String> params = new HashMap<>();
        // No other field is sent with the user id.
        params.put("userid", userid);
        view.showProgress();
        RestClient.get(params).property(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                view.hideProgress();
                // Success here means an HTTP response was parsed; the body is not checked for a
                // success flag, unlike the booking presenter.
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
