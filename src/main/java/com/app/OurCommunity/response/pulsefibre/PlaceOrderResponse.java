/*
 * Wraps one PlaceOrderData under data, which is null if that key is absent.
 */
package com.app.OurCommunity.response.pulsefibre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceOrderResponse {

    @SerializedName("data")
    @Expose
    private PlaceOrderData data;

    public PlaceOrderData getData() {
        return data;
    }
}
