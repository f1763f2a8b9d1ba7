/*
 * Callbacks for the additional-user list screen: progress on and off, then the list response or
 * the error message.
 */
package com.app.OurCommunity.presenters.additionaluser.getuserlist;

import com.app.OurCommunity.response.additionaluser.AdditionalUserListResponse;

public interface GetAddUserView {

    void showProgress();

    void hideProgress();

    void onSuccess(AdditionalUserListResponse additionalUserListResponse);

    void onError(String error);
}
