/*
 * Packs search criteria and paging into a string map, sends it through RestClient, and hands the
 * SearchResponse or error message to a SearchView.
 */
package com.app.OurCommunity.presenters.search;

import com.app.OurCommunity.response.search.SearchResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SearchPresenterImplt implements SearchPresenter {

    private final SearchView view;

    public SearchPresenterImplt(SearchView view) {
        this.view = view;
    }

    @Override
    public void getsearch(String userid, String estateid, String search, String type, String page, String limit) {
        // Page and limit are strings, so e.g. page "2" and limit "10" go out exactly as given,
        // with no numeric check.
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("estateid", estateid);
        params.put("search", search);
        params.put("type", type);
        params.put("page", page);
        params.put("limit", limit);
        // Each call shows progress, so a caller that searches repeatedly gets one show and one
        // hide per request.
        view.showProgress();
        RestClient.get(params).getsearch(params, new Callback<SearchResponse>() {
            @Override
            public void success(SearchResponse searchResponse, Response response) {
                view.hideProgress();
                view.onSuccess(searchResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
