/*
 * Requests a comment list through RestClient using caller-supplied parameters and passes the
 * CommentListResponse or an error message to a ReportCommentView.
 */
package com.app.OurCommunity.presenters.tickets.reportcomment;

import com.app.OurCommunity.response.tickets.comments.CommentListResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ReportCommentPresenterImplt {

    private final ReportCommentView view;

    public ReportCommentPresenterImplt(ReportCommentView view) {
        this.view = view;
    }

    public void reportcomment(Map<String, ?> params) {
        view.showProgress();
        // The same map feeds RestClient.get and the request; success and failure each hide
        // progress first, so show and hide stay paired per call.
        RestClient.get(params).reportcomment(params, new Callback<CommentListResponse>() {
            @Override
            public void success(CommentListResponse commentListResponse, Response response) {
                view.hideProgress();
                view.onSuccess(commentListResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                // Only the failure's message string is forwarded.
                view.onError(error.getMessage());
            }
        });
    }
}
