/*
 * Wraps one PartnerDetail under data. getData returns null when that key is missing.
 */
package com.app.OurCommunity.response.pulsefibre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartnerDetailResponse {

    @SerializedName("data")
    @Expose
    private PartnerDetail data;

    public PartnerDetail getData() {
        return data;
    }
}
