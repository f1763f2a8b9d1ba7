/*
 * Loads a news-and-general list, either plain or filtered by search, through RestClient with
 * caller-built parameters. Both methods share one NewsGeneralListView and report through the same
 * onSuccess and onError, so the view cannot tell which request answered. Each call shows progress
 * and hides it when its own callback fires; if both run at once, two shows and two hides occur and
 * results arrive in completion order.
 */
package com.app.OurCommunity.presenters.tickets.newsgeneral;

import com.app.OurCommunity.response.tickets.newgenerallist.NewsAndGeneralResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NewsGeneralListPresentImplt implements NewsGeneralListPresenter {

    private final NewsGeneralListView view;

    public NewsGeneralListPresentImplt(NewsGeneralListView view) {
        this.view = view;
    }

    @Override
    public void newgenral(Map<String, ?> params) {
        view.showProgress();
        // The params map is passed to RestClient.get and to the list request; success hides
        // progress then hands over the response.
        RestClient.get(params).newgenral(params, new Callback<NewsAndGeneralResponse>() {
            @Override
            public void success(NewsAndGeneralResponse newsAndGeneralResponse, Response response) {
                view.hideProgress();
                view.onSuccess(newsAndGeneralResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }

    @Override
    public void newgenralsearch(Map<String, ?> params) {
        view.showProgress();
        // Search uses the same flow and response type as the plain list, differing only in the
        // RestClient method called.
        RestClient.get(params).newgenralsearch(params, new Callback<NewsAndGeneralResponse>() {
            @Override
            public void success(NewsAndGeneralResponse newsAndGeneralResponse, Response response) {
                view.hideProgress();
                // Search results land in the same onSuccess as the plain list.
                view.onSuccess(newsAndGeneralResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
