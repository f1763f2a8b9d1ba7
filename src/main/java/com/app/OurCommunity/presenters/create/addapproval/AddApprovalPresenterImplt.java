/*
 * Submits an approval through RestClient and reports to an AddApprovalView. addapproval shows
 * progress and sends the caller's map unchanged. The callback hides progress, then passes a
 * PostResponse or the RetrofitError message, so every reply clears the indicator before the view
 * reacts.
 */
package com.app.OurCommunity.presenters.create.addapproval;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddApprovalPresenterImplt implements AddApprovalPresenter {

    /**
     * Read by the callback after addapproval has returned.
     */
    private final AddApprovalView view;

    public AddApprovalPresenterImplt(AddApprovalView view) {
        this.view = view;
    }

    @Override
    public void addapproval(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).addapproval(params, new Callback<PostResponse>() {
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
