/*
 * Sends a PlaceOrder object to the updateorder endpoint and passes the UpdateOrderResponse or the
 * error message to a PlaceOrderView, with progress shown during the call.
 */
package com.app.OurCommunity.presenters.pulsefibre.placeorder;

import com.app.OurCommunity.model.PlaceOrder;
import com.app.OurCommunity.response.pulsefibre.UpdateOrderResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Collections;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PlaceOrderPresenterImplt {

    private final PlaceOrderView view;

    public PlaceOrderPresenterImplt(PlaceOrderView view) {
        this.view = view;
    }

    public void updateorder(PlaceOrder placeOrder) {
        view.showProgress();
        // The order travels as an object rather than a form map, so RestClient.get receives an
        // immutable empty map.
        RestClient.get(Collections.<String, String>emptyMap()).updateorder(placeOrder, new Callback<UpdateOrderResponse>() {
            @Override
            public void success(UpdateOrderResponse updateOrderResponse, Response response) {
                view.hideProgress();
                // The response is forwarded unchecked.
                view.onSuccess(updateOrderResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
