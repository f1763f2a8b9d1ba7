/*
 * Builds a two-key parameter map from a user id and user type, requests counts through RestClient
 * and delivers the GetCountResponse or an error message to a CountView.
 */
package com.app.OurCommunity.presenters.tickets.getcounts;

import com.app.OurCommunity.response.tickets.getcount.GetCountResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CountPresenterImplt implements CountPresenter {

    private final CountView view;

    public CountPresenterImplt(CountView view) {
        this.view = view;
    }

    @Override
    public void setcount(String userid, String userType) {
        // A fresh map per call carries the keys "userid" and "userType"; HashMap accepts null
        // values, so null arguments are stored as null entries rather than rejected.
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("userType", userType);
        // Progress starts only after the map is built and is cleared in both callbacks before the
        // view hears the result.
        view.showProgress();
        RestClient.get(params).count(params, new Callback<GetCountResponse>() {
            @Override
            public void success(GetCountResponse getCountResponse, Response response) {
                view.hideProgress();
                view.onSuccess(getCountResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                // Only the failure message reaches the view.
                view.onError(error.getMessage());
            }
        });
    }
}
