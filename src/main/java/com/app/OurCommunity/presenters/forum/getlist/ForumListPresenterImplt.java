/*
 * Fetches forum listings with a parameter map the caller builds, showing progress during the call
 * and handing the ForumListingResponse or error message to a ForumListView.
 */
package com.app.OurCommunity.presenters.forum.getlist;

import com.app.OurCommunity.response.forum.ForumListingResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ForumListPresenterImplt {

    private final ForumListView view;

    public ForumListPresenterImplt(ForumListView view) {
        this.view = view;
    }

    /**
     * All request fields come from the caller; this method adds none.
     */
    public void forumlisting(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).forumlisting(params, new Callback<ForumListingResponse>() {
            @Override
            public void success(ForumListingResponse forumListingResponse, Response response) {
                view.hideProgress();
                view.onSuccess(forumListingResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                // The view gets only the error's message text, not the RetrofitError itself.
                view.onError(error.getMessage());
            }
        });
    }
}
