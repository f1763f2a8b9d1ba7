package com.app.OurCommunity.presenters.signup.validphoneno;

import com.app.OurCommunity.response.signup.ValidPhonenoResponse;

/**
 * Screen callbacks: progress on and off, then a phone validation response or an error message.
 */
public interface ValidatePhoneNoView {

    void showProgress();

    void hideProgress();

    void onSuccess(ValidPhonenoResponse validPhonenoResponse);

    void onError(String error);
}
