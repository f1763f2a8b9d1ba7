/*
 * Holds the data object of a PlaceOrderResponse: the orderId, the marketPartnerId and the order
 * lines. The lines reuse OrderHistoryResponse.OrderHistory, so both responses parse order lines
 * the same way.
 */
package com.app.OurCommunity.response.pulsefibre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceOrderData {

    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("marketPartnerId")
    @Expose
    private String marketPartnerId;
    @SerializedName("orderHistory")
    @Expose
    private List<OrderHistoryResponse.OrderHistory> orderHistory;

    public String getOrderId() {
        return orderId;
    }

    public String getMarketPartnerId() {
        return marketPartnerId;
    }

    public List<OrderHistoryResponse.OrderHistory> getOrderHistory() {
        return orderHistory;
    }
}
