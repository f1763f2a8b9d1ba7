/*
 * Receives the results of both deleteuser and sendotp_pinuser as a PostResponse.
 */
package com.app.OurCommunity.presenters.additionaluser.deleteuser;

import com.app.OurCommunity.response.PostResponse;

public interface DeleteUserView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
