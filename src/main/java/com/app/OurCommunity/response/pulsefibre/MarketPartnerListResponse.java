/*
 * Top-level list of MarketPartner entries under data. The list is null, not empty, when data is
 * absent.
 */
package com.app.OurCommunity.response.pulsefibre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketPartnerListResponse {

    @SerializedName("data")
    @Expose
    private List<MarketPartner> data;

    public List<MarketPartner> getData() {
        return data;
    }
}
