/*
 * Holds only the details list of provider entries, with no success field; details is null if the
 * key is missing.
 */
package com.app.OurCommunity.model.getServiceProvider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetServiceProviderResponse {

    @SerializedName("details")
    @Expose
    private List<Detail> details;

    public List<Detail> getDetails() {
        return details;
    }
}
