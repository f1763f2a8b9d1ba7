/*
 * Callbacks for progress and for a NewGeneralDetailResponse or error text from a detail request.
 */
package com.app.OurCommunity.presenters.tickets.newsgeneraldetail;

import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;

public interface NewsDetailView {

    void showProgress();

    void hideProgress();

    void onSuccess(NewGeneralDetailResponse newGeneralDetailResponse);

    void onError(String error);
}
