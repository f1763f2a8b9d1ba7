/*
 * Callbacks for progress and for a NewsAndGeneralResponse or error text, shared by list and
 * search.
 */
package com.app.OurCommunity.presenters.tickets.newsgeneral;

import com.app.OurCommunity.response.tickets.newgenerallist.NewsAndGeneralResponse;

public interface NewsGeneralListView {

    void showProgress();

    void hideProgress();

    void onSuccess(NewsAndGeneralResponse newsAndGeneralResponse);

    void onError(String error);
}
