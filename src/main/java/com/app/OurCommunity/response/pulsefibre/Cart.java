/*
 * Holds a cartId and a quantity, both Strings, so quantity must be parsed before any arithmetic. A
 * missing key leaves null.
 */
package com.app.OurCommunity.response.pulsefibre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cart {

    @SerializedName("cartId")
    @Expose
    private String cartId;
    @SerializedName("quantity")
    @Expose
    private String quantity;

    public String getCartId() {
        return cartId;
    }

    public String getQuantity() {
        return quantity;
    }
}
