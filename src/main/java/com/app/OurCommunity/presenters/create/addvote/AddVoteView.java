/*
 * Callbacks for the vote screen; success carries a PostResponse.
 */
package com.app.OurCommunity.presenters.create.addvote;

import com.app.OurCommunity.response.PostResponse;

public interface AddVoteView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
