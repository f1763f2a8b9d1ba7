/*
 * Callbacks for progress and for a vote-cast PostResponse or error text.
 */
package com.app.OurCommunity.presenters.tickets.votecast;

import com.app.OurCommunity.response.PostResponse;

public interface VoteCastView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
