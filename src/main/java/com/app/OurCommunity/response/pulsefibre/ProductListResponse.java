/*
 * Gson target with two lists of OrderList items, one under data and one under addOnProduct. Each
 * list is null rather than empty when its key is absent.
 */
package com.app.OurCommunity.response.pulsefibre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListResponse {

    @SerializedName("data")
    @Expose
    private List<OrderList> data;
    @SerializedName("addOnProduct")
    @Expose
    private List<OrderList> addOnProduct;

    public List<OrderList> getData() {
        return data;
    }

    public List<OrderList> getAddOnProduct() {
        return addOnProduct;
    }
}
