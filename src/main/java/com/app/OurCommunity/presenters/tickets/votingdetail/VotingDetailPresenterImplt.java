/*
 * Fetches voting detail through RestClient using caller-built parameters and hands the
 * VotingDetailResponse or an error message to a VotingDetailView.
 */
package com.app.OurCommunity.presenters.tickets.votingdetail;

import com.app.OurCommunity.response.tickets.voting.VotingDetailResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VotingDetailPresenterImplt {

    private final VotingDetailView view;

    public VotingDetailPresenterImplt(VotingDetailView view) {
        this.view = view;
    }

    public void votingdetail(Map<String, ?> params) {
        view.showProgress();
        // One map is passed to RestClient.get and to the detail request; progress is cleared in
        // both callbacks before the view hears the result.
        RestClient.get(params).votingdetail(params, new Callback<VotingDetailResponse>() {
            @Override
            public void success(VotingDetailResponse votingDetailResponse, Response response) {
                view.hideProgress();
                view.onSuccess(votingDetailResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                // The view gets just the failure's message text.
                view.onError(error.getMessage());
            }
        });
    }
}
