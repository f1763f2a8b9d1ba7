/*
 * Callbacks for the forum posting screen; success carries a generic PostResponse.
 */
package com.app.OurCommunity.presenters.create.addforum;

import com.app.OurCommunity.response.PostResponse;

public interface AddForumView {

    void showProgress();

    void hideProgress();

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
