/*
 * Requests an email count using a caller-built map and returns the plain PostResponse or the error
 * message to a MailCountView.
 */
package com.app.OurCommunity.presenters.mail.mail_unread_count;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MailCountPresenterImplt {

    private final MailCountView view;

    public MailCountPresenterImplt(MailCountView view) {
        this.view = view;
    }

    public void emailcount(Map<String, ?> params) {
        view.showProgress();
        // The result is typed as the generic PostResponse rather than a dedicated count type.
        RestClient.get(params).emailcount(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                view.hideProgress();
                view.onSuccess(postResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                // Both callbacks hide progress before reporting.
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
