/*
 * Callbacks for progress and for a DeleteListViewResponse or error text from a delete request.
 */
package com.app.OurCommunity.presenters.tickets.deletelisting;

import com.app.OurCommunity.response.tickets.deletelistview.DeleteListViewResponse;

public interface DeletelistView {

    void showProgress();

    void hideProgress();

    void onSuccess(DeleteListViewResponse deleteListViewResponse);

    void onError(String error);
}
