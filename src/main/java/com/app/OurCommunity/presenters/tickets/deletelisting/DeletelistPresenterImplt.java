/*
 * Requests deletion through RestClient using caller-built parameters and passes the
 * DeleteListViewResponse or an error message to a DeletelistView.
 */
package com.app.OurCommunity.presenters.tickets.deletelisting;

import com.app.OurCommunity.response.tickets.deletelistview.DeleteListViewResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DeletelistPresenterImplt {

    private final DeletelistView view;

    public DeletelistPresenterImplt(DeletelistView view) {
        this.view = view;
    }

    public void deletelistview(Map<String, ?> params) {
        view.showProgress();
        // The same params map is given to RestClient.get and to the call; each of success and
        // failure hides progress first, so each request ends with one hideProgress.
        RestClient.get(params).deletelistview(params, new Callback<DeleteListViewResponse>() {
            @Override
            public void success(DeleteListViewResponse deleteListViewResponse, Response response) {
                view.hideProgress();
                view.onSuccess(deleteListViewResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                // Only the failure's message is forwarded, so the view cannot tell network errors
                // from HTTP errors.
                view.onError(error.getMessage());
            }
        });
    }
}
