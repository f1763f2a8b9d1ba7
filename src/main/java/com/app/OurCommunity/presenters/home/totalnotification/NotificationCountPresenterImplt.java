/*
 * Fetches the notification total for one user by sending a userid map through RestClient, then
 * reports the TotalNotificationResponse or error message to a NotificationCountView.
 */
package com.app.OurCommunity.presenters.home.totalnotification;

import com.app.OurCommunity.response.home.TotalNotificationResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NotificationCountPresenterImplt implements NotificationCountPresenter {

    private final NotificationCountView view;

    public NotificationCountPresenterImplt(NotificationCountView view) {
        this.view = view;
    }

    @Override
    public void settotalcount(String userid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        // Each call shows progress, even for this small count request, and each completion hides
        // it once.
        view.showProgress();
        RestClient.get(params).totalcount(params, new Callback<TotalNotificationResponse>() {
            @Override
            public void success(TotalNotificationResponse totalNotificationResponse, Response response) {
                view.hideProgress();
                // The count is not read here; the whole response object goes to the view.
                view.onSuccess(totalNotificationResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
