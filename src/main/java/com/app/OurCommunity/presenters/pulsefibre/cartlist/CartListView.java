package com.app.OurCommunity.presenters.pulsefibre.cartlist;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.pulsefibre.CartListResponse;
import com.app.OurCommunity.response.pulsefibre.DeleteCartResponse;

/**
 * Cart screen callbacks: progress on and off, one error path, and onSuccess overloads for a cart
 * list, a deletion result and a generic post response.
 */
public interface CartListView {

    void showProgress();

    void hideProgress();

    void onSuccess(CartListResponse cartListResponse);

    void onSuccess(DeleteCartResponse deleteCartResponse);

    void onSuccess(PostResponse postResponse);

    void onError(String error);
}
