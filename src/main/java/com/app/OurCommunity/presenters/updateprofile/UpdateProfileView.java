/*
 * Callbacks for progress and for a profile-update PostResponse or error text.
 */
package com.app.OurCommunity.presenters.updateprofile;

import com.app.OurCommunity.response.PostResponse;

public interface UpdateProfileView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
