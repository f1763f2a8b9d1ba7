/*
 * Callbacks for progress and for a VotingItemResponse or error text, shared by list and search.
 */
package com.app.OurCommunity.presenters.tickets.votinglist;

import com.app.OurCommunity.response.tickets.voting.VotingItemResponse;

public interface VotingListView {

    void showProgress();

    void hideProgress();

    void onSuccess(VotingItemResponse votingItemResponse);

    void onError(String error);
}
