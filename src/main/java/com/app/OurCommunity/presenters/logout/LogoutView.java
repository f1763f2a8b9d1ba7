package com.app.OurCommunity.presenters.logout;

import com.app.OurCommunity.response.PostResponse;

/**
 * Progress callbacks plus a post response on success or an error message.
 */
public interface LogoutView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
