package com.app.OurCommunity.presenters.homesecurity.emergencyno;

import com.app.OurCommunity.response.home.CallDetailResponse;

/**
 * Screen callbacks: progress on and off, then a call detail response or an error message.
 */
public interface NumberView {

    void showProgress();

    void hideProgress();

    void onSuccess(CallDetailResponse callDetailResponse);

    void onError(String error);
}
