/*
 * Fetches visitor detail over the network and reports it to an AccessDetailView. detailvisitor
 * shows progress, then hands the caller's map to RestClient. Either callback path hides progress
 * before delivering the result, so each request ends with one hideProgress and then one onSuccess
 * or onError.
 */
package com.app.OurCommunity.presenters.accesscontrol.accessdetail;

import com.app.OurCommunity.response.accesscontrol.GetVisitorHistoryResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AccessDetailPresenterImplt {

    private final AccessDetailView view;

    public AccessDetailPresenterImplt(AccessDetailView view) {
        this.view = view;
    }

    public void detailvisitor(Map<String, ?> params) {
        view.showProgress();
        // The same params map picks the client through RestClient.get and is also sent as the
        // request's parameters.
        RestClient.get(params).detailvisitor(params, new Callback<GetVisitorHistoryResponse>() {
            @Override
            public void success(GetVisitorHistoryResponse getVisitorHistoryResponse, Response response) {
                view.hideProgress();
                view.onSuccess(getVisitorHistoryResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
