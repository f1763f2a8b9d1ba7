/*
 * Callbacks for progress and for a delete-news PostResponse or error text.
 */
package com.app.OurCommunity.presenters.tickets.deletenewsgeneral;

import com.app.OurCommunity.response.PostResponse;

public interface DeleteNewsView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
