/*
 * Callbacks for the report screen; onError gets the RetrofitError message text.
 */
package com.app.OurCommunity.presenters.create.addreport;

import com.app.OurCommunity.response.PostResponse;

public interface AddReportView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
