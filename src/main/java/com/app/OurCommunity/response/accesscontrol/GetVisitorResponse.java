/*
 * Visitor list reply whose data array becomes one access-control Datum per element.
 */
package com.app.OurCommunity.response.accesscontrol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetVisitorResponse {

    /**
     * The initializer keeps this an empty list when the key is missing, but an explicit JSON null
     * replaces it with null.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<>();

    public List<Datum> getData() {
        return data;
    }
}
