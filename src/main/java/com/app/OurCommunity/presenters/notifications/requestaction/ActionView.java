package com.app.OurCommunity.presenters.notifications.requestaction;

import com.app.OurCommunity.response.notification.ActionResponse;

/**
 * Screen callbacks: progress on and off, then an action response or an error message.
 */
public interface ActionView {

    void showProgress();

    void hideProgress();

    void onSuccess(ActionResponse actionResponse);

    void onError(String error);
}
