/*
 * Callbacks for progress and for a VotingDetailResponse or error text from a detail request.
 */
package com.app.OurCommunity.presenters.tickets.votingdetail;

import com.app.OurCommunity.response.tickets.voting.VotingDetailResponse;

public interface VotingDetailView {

    void showProgress();

    void hideProgress();

    void onSuccess(VotingDetailResponse votingDetailResponse);

    void onError(String error);
}
