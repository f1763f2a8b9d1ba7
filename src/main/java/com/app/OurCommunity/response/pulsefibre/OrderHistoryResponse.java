/*
 * Parses an order history as a list of Datum entries, each an order with its own list of
 * OrderHistory lines. Both nested classes are static, so Gson can create them directly.
 */
package com.app.OurCommunity.response.pulsefibre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderHistoryResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("orderId")
        @Expose
        private String orderId;
        /**
         * isComplete is an int rather than a boolean. A missing key reads as 0, and a JSON true or
         * false makes Gson throw during parsing.
         */
        @SerializedName("isComplete")
        @Expose
        private int isComplete;
        @SerializedName("orderHistory")
        @Expose
        private List<OrderHistory> orderHistory;

        public String getOrderId() {
            return orderId;
        }

        public int getIsComplete() {
            return isComplete;
        }

        public List<OrderHistory> getOrderHistory() {
            return orderHistory;
        }
    }

    /**
     * OrderHistory is also used by PlaceOrderData, so changing its fields changes how both
     * responses parse.
     */
    public static class OrderHistory {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("productDetails")
        @Expose
        private String productDetails;

        public String getId() {
            return id;
        }

        public String getProductDetails() {
            return productDetails;
        }
    }
}
