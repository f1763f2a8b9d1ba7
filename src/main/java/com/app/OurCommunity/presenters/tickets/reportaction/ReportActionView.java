/*
 * Callbacks for progress and for a report-action PostResponse or error text.
 */
package com.app.OurCommunity.presenters.tickets.reportaction;

import com.app.OurCommunity.response.PostResponse;

public interface ReportActionView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
