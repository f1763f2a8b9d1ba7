package com.app.OurCommunity.response.pulsefibre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartnerDetail {

    @SerializedName("support")
    @Expose
    private String support;

    public String getSupport() {
        return support;
    }
}
