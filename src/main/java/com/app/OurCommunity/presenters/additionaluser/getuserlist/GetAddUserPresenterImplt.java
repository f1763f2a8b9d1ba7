/*
 * Loads the additional-user list for a GetAddUserView. getAdditionaluser wraps the single id in a
 * new map, shows progress and calls RestClient. The callback hides progress, then hands over the
 * AdditionalUserListResponse or the error message.
 */
package com.app.OurCommunity.presenters.additionaluser.getuserlist;

import com.app.OurCommunity.response.additionaluser.AdditionalUserListResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GetAddUserPresenterImplt implements GetAddUserPresenter {

    private final GetAddUserView view;

    public GetAddUserPresenterImplt(GetAddUserView view) {
        this.view = view;
    }

    @Override
    public void getAdditionaluser(String userid) {
        // A fresh map per call keeps requests independent; for userid "42" it holds the single
        // entry userid=42.
        HashMap<String, String> params = new HashMap<>();
        // A null userid is stored as is, since HashMap accepts null values.
        params.put("userid", userid);
        view.showProgress();
        RestClient.get(params).getAdditionaluser(params, new Callback<AdditionalUserListResponse>() {
            @Override
            public void success(AdditionalUserListResponse additionalUserListResponse, Response response) {
                view.hideProgress();
                view.onSuccess(additionalUserListResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
