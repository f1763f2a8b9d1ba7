/*
 * Holds one productImage String for an OrderList entry. It is null when the key is missing.
 */
package com.app.OurCommunity.response.pulsefibre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductImage {

    @SerializedName("productImage")
    @Expose
    private String productImage;

    public String getProductImage() {
        return productImage;
    }
}
