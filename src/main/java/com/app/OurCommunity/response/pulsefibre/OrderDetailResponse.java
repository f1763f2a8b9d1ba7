/*
 * Serializable wrapper whose data key holds one OrderDetail. getData returns null when the key is
 * absent.
 */
package com.app.OurCommunity.response.pulsefibre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetailResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private OrderDetail data;

    public OrderDetail getData() {
        return data;
    }
}
