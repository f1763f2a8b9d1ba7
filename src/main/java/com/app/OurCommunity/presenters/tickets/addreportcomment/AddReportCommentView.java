/*
 * Screen callbacks for progress display and for a PostResponse result or an error message.
 */
package com.app.OurCommunity.presenters.tickets.addreportcomment;

import com.app.OurCommunity.response.PostResponse;

public interface AddReportCommentView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
