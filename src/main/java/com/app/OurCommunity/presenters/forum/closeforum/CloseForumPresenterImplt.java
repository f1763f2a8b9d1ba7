/*
 * Posts a caller-built parameter map to the closeforumlisting endpoint and relays the result to a
 * CloseForumView, bracketing the request with showProgress and hideProgress.
 */
package com.app.OurCommunity.presenters.forum.closeforum;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CloseForumPresenterImplt {

    private final CloseForumView view;

    public CloseForumPresenterImplt(CloseForumView view) {
        this.view = view;
    }

    /**
     * The caller owns every key and value; the map is handed to both RestClient.get and the
     * endpoint call without any field being added here.
     */
    public void closeforumlisting(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).closeforumlisting(params, new Callback<PostResponse>() {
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
