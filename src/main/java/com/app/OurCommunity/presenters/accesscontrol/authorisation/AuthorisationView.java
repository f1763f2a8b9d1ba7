/*
 * Shared sink for authorisation, send-OTP and resend-OTP results; all three arrive through the
 * same onSuccess.
 */
package com.app.OurCommunity.presenters.accesscontrol.authorisation;

import com.app.OurCommunity.response.accesscontrol.UserAuthorisationResponse;

public interface AuthorisationView {

    void showProgress();

    void hideProgress();

    void onSuccess(UserAuthorisationResponse userAuthorisationResponse);

    void onError(String error);
}
