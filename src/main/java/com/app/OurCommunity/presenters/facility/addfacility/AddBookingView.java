package com.app.OurCommunity.presenters.facility.addfacility;

import com.app.OurCommunity.response.PostResponse;

/**
 * Progress callbacks plus one result: a post response on success, else an error message.
 */
public interface AddBookingView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
