/*
 * Callbacks for progress and for a GetCountResponse or error text.
 */
package com.app.OurCommunity.presenters.tickets.getcounts;

import com.app.OurCommunity.response.tickets.getcount.GetCountResponse;

public interface CountView {

    void showProgress();

    void hideProgress();

    void onSuccess(GetCountResponse getCountResponse);

    void onError(String error);
}
