/*
 * Callbacks for progress and for a mark-read PostResponse or error text.
 */
package com.app.OurCommunity.presenters.tickets.markread;

import com.app.OurCommunity.response.PostResponse;

public interface MarkReadView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
