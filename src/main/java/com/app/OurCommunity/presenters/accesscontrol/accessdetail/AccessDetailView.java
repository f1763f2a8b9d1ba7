/*
 * Screen callbacks for the visitor-detail request; onError receives the RetrofitError message,
 * which the presenter passes through unchanged.
 */
package com.app.OurCommunity.presenters.accesscontrol.accessdetail;

import com.app.OurCommunity.response.accesscontrol.GetVisitorHistoryResponse;

public interface AccessDetailView {

    void showProgress();

    void hideProgress();

    void onSuccess(GetVisitorHistoryResponse getVisitorHistoryResponse);

    void onError(String error);
}
