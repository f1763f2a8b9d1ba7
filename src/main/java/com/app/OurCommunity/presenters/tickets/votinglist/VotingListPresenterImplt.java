/*
 * Loads a voting list, either plain or by search, through RestClient with caller-supplied
 * parameters. Both methods report to one VotingListView through the same onSuccess and onError, so
 * the view cannot tell which request produced a result. Each call shows progress and hides it in
 * its own callback; two calls in flight give two shows, two hides and results in completion order.
 */
package com.app.OurCommunity.presenters.tickets.votinglist;

import com.app.OurCommunity.response.tickets.voting.VotingItemResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VotingListPresenterImplt {

    private final VotingListView view;

    public VotingListPresenterImplt(VotingListView view) {
        this.view = view;
    }

    public void votingList(Map<String, ?> params) {
        view.showProgress();
        // The params map is given to RestClient.get and to the list request; success hides
        // progress then hands over the items.
        RestClient.get(params).votingList(params, new Callback<VotingItemResponse>() {
            @Override
            public void success(VotingItemResponse votingItemResponse, Response response) {
                view.hideProgress();
                view.onSuccess(votingItemResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }

    public void votingSearchList(Map<String, ?> params) {
        view.showProgress();
        // Search follows the same flow and response type as the plain list; only the RestClient
        // method differs.
        RestClient.get(params).votingSearchList(params, new Callback<VotingItemResponse>() {
            @Override
            public void success(VotingItemResponse votingItemResponse, Response response) {
                view.hideProgress();
                // Search results go to the same onSuccess as the plain list.
                view.onSuccess(votingItemResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
