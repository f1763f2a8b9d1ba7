/*
 * Deletes cart history using a caller-built map and reports the DeleteCartResponse, or the error
 * message, to a CartListView.
 */
package com.app.OurCommunity.presenters.pulsefibre.cartlist;

import com.app.OurCommunity.response.pulsefibre.DeleteCartResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CartListPresenterImplt {

    private final CartListView view;

    public CartListPresenterImplt(CartListView view) {
        this.view = view;
    }

    /**
     * Only one of CartListView's three onSuccess overloads is reached from here.
     */
    public void deletecarthistory(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).deletecarthistory(params, new Callback<DeleteCartResponse>() {
            @Override
            public void success(DeleteCartResponse deleteCartResponse, Response response) {
                view.hideProgress();
                // The argument's static type DeleteCartResponse selects that overload at compile
                // time.
                view.onSuccess(deleteCartResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                // Errors go to the single onError shared by all of the view's operations.
                view.onError(error.getMessage());
            }
        });
    }
}
