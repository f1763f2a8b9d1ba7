/*
 * Callbacks the access-message presenter drives: progress on, progress off, then the response or
 * an error message.
 */
package com.app.OurCommunity.presenters.accesscontrol.accessmessages;

import com.app.OurCommunity.response.accesscontrol.AccessMessageResponse;

public interface AccessMessageView {

    void showProgress();

    void hideProgress();

    void onSuccess(AccessMessageResponse accessMessageResponse);

    void onError(String error);
}
