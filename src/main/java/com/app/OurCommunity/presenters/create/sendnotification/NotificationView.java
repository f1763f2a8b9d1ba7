/*
 * Callbacks for the notification screen; success carries a NotificationResponse rather than the
 * generic PostResponse.
 */
package com.app.OurCommunity.presenters.create.sendnotification;

import com.app.OurCommunity.response.create.createnotification.NotificationResponse;

public interface NotificationView {

    void showProgress();

    void hideProgress();

    void onSuccess(NotificationResponse notificationResponse);

    void onError(String error);
}
