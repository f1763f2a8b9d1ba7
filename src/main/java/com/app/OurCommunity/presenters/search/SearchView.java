package com.app.OurCommunity.presenters.search;

import com.app.OurCommunity.response.search.SearchResponse;

/**
 * Progress callbacks plus one result: a search response on success, else an error message.
 */
public interface SearchView {

    void showProgress();

    void hideProgress();

    void onSuccess(SearchResponse searchResponse);

    void onError(String error);
}
