/*
 * Callbacks for progress and for an insurance-action PostResponse or error text.
 */
package com.app.OurCommunity.presenters.tickets.insuranceaction;

import com.app.OurCommunity.response.PostResponse;

public interface InsuranceActionView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
