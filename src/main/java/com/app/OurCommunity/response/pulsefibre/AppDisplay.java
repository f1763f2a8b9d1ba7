/*
 * Holds what a MarketPartner supplies under appDisplay: marketPartnerId, appFeatureName and
 * featureIcon, all Strings. featureIcon is stored as raw text, with no parsing or checking here.
 */
package com.app.OurCommunity.response.pulsefibre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppDisplay {

    @SerializedName("marketPartnerId")
    @Expose
    private String marketPartnerId;
    @SerializedName("appFeatureName")
    @Expose
    private String appFeatureName;
    @SerializedName("featureIcon")
    @Expose
    private String featureIcon;

    public String getMarketPartnerId() {
        return marketPartnerId;
    }

    public String getAppFeatureName() {
        return appFeatureName;
    }

    public String getFeatureIcon() {
        return featureIcon;
    }
}
