package com.app.OurCommunity.presenters.home.totalnotification;

import com.app.OurCommunity.response.home.TotalNotificationResponse;

/**
 * Screen callbacks: progress on and off, then a total notification response or an error message.
 */
public interface NotificationCountView {

    void showProgress();

    void hideProgress();

    void onSuccess(TotalNotificationResponse totalNotificationResponse);

    void onError(String error);
}
