package com.app.OurCommunity.presenters.forum.getlist;

import com.app.OurCommunity.response.forum.ForumListingResponse;

/**
 * Screen callbacks: progress on and off, then a forum listing response or an error message.
 */
public interface ForumListView {

    void showProgress();

    void hideProgress();

    void onSuccess(ForumListingResponse forumListingResponse);

    void onError(String error);
}
