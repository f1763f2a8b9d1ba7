package com.app.OurCommunity.presenters.pulsefibre.placeorder;

import com.app.OurCommunity.response.pulsefibre.UpdateOrderResponse;

/**
 * Screen callbacks: progress on and off, then an order update response or an error message.
 */
public interface PlaceOrderView {

    void showProgress();

    void hideProgress();

    void onSuccess(UpdateOrderResponse updateOrderResponse);

    void onError(String error);
}
