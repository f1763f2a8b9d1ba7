/*
 * Packs six device and user values into a new string map, sends it through RestClient and delivers
 * the UpdateTokenResponse or an error message to an UpdateTokenView. Progress is shown once the
 * map is built and hidden in both callbacks before the view is told the result.
 */
package com.app.OurCommunity.presenters.updatetoken;

import com.app.OurCommunity.response.login.UpdateTokenResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UpdateTokenPresenterImplt implements UpdateTokenPresenter {

    private final UpdateTokenView view;

    public UpdateTokenPresenterImplt(UpdateTokenView view) {
        this.view = view;
    }

    @Override
    public void setupdatetoken(String deviceToken, String userid, String deviceType, String voipToken, String status, String deviceId) {
        // The keys are fixed names matched one to one with the arguments; HashMap allows null
        // values, so a null token or id is stored as a null entry instead of being dropped.
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceToken", deviceToken);
        params.put("userid", userid);
        params.put("deviceType", deviceType);
        params.put("voipToken", voipToken);
        params.put("status", status);
        params.put("deviceId", deviceId);
        // Showing progress after the map is filled means nothing is displayed if building the map
        // fails.
        view.showProgress();
        RestClient.get(params).updatetoken(params, new Callback<UpdateTokenResponse>() {
            @Override
            public void success(UpdateTokenResponse updateTokenResponse, Response response) {
                view.hideProgress();
                view.onSuccess(updateTokenResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                // The view receives only the failure's message string.
                view.onError(error.getMessage());
            }
        });
    }
}
