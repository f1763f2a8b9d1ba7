/*
 * Holds a status code, a message and the list of Feature items; success is an int that reads 0
 * when absent, and features is null, not empty, when its key is missing.
 */
package com.app.OurCommunity.response.upcommingfeatures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpcomingFeatureListResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("features")
    @Expose
    private List<Feature> features;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Feature> getFeatures() {
        return features;
    }
}
