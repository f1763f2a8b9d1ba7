/*
 * Callbacks for progress and for a user-approval PostResponse or error text.
 */
package com.app.OurCommunity.presenters.tickets.userapproval;

import com.app.OurCommunity.response.PostResponse;

public interface UserApprovalView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
