/*
 * Callbacks for showing progress and receiving a close-vote PostResponse or error text.
 */
package com.app.OurCommunity.presenters.tickets.closevote;

import com.app.OurCommunity.response.PostResponse;

public interface CloseVoteView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
