/*
 * Callbacks for progress and for an edit-vote PostResponse or error text.
 */
package com.app.OurCommunity.presenters.tickets.editvote;

import com.app.OurCommunity.response.PostResponse;

public interface EditVoteView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
