/*
 * Facility list reply: Gson fills data with one facility Datum per array element, or leaves it
 * null if the key is missing.
 */
package com.app.OurCommunity.response.facility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFacilityResponse {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
