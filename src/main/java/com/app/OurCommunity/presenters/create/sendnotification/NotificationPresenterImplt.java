/*
 * Creates a notification through RestClient and reports to a NotificationView. createnotification
 * shows progress and sends the caller's map. The callback hides progress before passing a
 * NotificationResponse or the RetrofitError message. Unlike the other create presenters, the reply
 * type here is specific rather than PostResponse.
 */
package com.app.OurCommunity.presenters.create.sendnotification;

import com.app.OurCommunity.response.create.createnotification.NotificationResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NotificationPresenterImplt implements NotificationPresenter {

    private final NotificationView view;

    public NotificationPresenterImplt(NotificationView view) {
        this.view = view;
    }

    @Override
    public void createnotification(Map<String, ?> params) {
        view.showProgress();
        // The same map both chooses the client via RestClient.get and is sent as the request.
        RestClient.get(params).createnotification(params, new Callback<NotificationResponse>() {
            @Override
            public void success(NotificationResponse notificationResponse, Response response) {
                view.hideProgress();
                view.onSuccess(notificationResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
