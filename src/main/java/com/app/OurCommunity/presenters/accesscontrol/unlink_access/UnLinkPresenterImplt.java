/*
 * Sends an unlink request through RestClient and reports to an UnLinkView. unlink shows progress
 * and passes the caller's map on. The callback hides progress before handing over a generic
 * PostResponse or the RetrofitError message.
 */
package com.app.OurCommunity.presenters.accesscontrol.unlink_access;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UnLinkPresenterImplt {

    private final UnLinkView view;

    public UnLinkPresenterImplt(UnLinkView view) {
        this.view = view;
    }

    public void unlink(Map<String, ?> params) {
        view.showProgress();
        // PostResponse is the shared reply type also used by the approval, forum, report and vote
        // requests.
        RestClient.get(params).unlink(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                view.hideProgress();
                view.onSuccess(postResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
