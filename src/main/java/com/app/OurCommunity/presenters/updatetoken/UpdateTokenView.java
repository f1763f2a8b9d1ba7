/*
 * Callbacks for progress and for an UpdateTokenResponse or error text.
 */
package com.app.OurCommunity.presenters.updatetoken;

import com.app.OurCommunity.response.login.UpdateTokenResponse;

public interface UpdateTokenView {

    void showProgress();

    void hideProgress();

    void onSuccess(UpdateTokenResponse updateTokenResponse);

    void onError(String error);
}
