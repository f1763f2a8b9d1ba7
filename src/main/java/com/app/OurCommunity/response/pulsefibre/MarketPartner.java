/*
 * Wraps one partner's appDisplay object. getAppDisplay returns null if that key is missing.
 */
package com.app.OurCommunity.response.pulsefibre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketPartner {

    @SerializedName("appDisplay")
    @Expose
    private AppDisplay appDisplay;

    public AppDisplay getAppDisplay() {
        return appDisplay;
    }
}
