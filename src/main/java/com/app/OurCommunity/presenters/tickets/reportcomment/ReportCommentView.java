/*
 * Callbacks for progress and for a CommentListResponse or error text from a comment request.
 */
package com.app.OurCommunity.presenters.tickets.reportcomment;

import com.app.OurCommunity.response.tickets.comments.CommentListResponse;

public interface ReportCommentView {

    void showProgress();

    void hideProgress();

    void onSuccess(CommentListResponse commentListResponse);

    void onError(String error);
}
