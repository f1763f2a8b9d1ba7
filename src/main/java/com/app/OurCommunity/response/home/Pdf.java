/*
 * One PDF entry from RulesPdfResponse, pairing a feature label with the fileName of the document
 * for that feature.
 */
package com.app.OurCommunity.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pdf {

    @SerializedName("feature")
    @Expose
    private String feature;
    @SerializedName("fileName")
    @Expose
    private String fileName;

    public String getFeature() {
        return feature;
    }

    public String getFileName() {
        return fileName;
    }
}
