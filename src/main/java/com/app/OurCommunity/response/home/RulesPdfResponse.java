/*
 * Rules document reply: data holds one Pdf per array element, or is null when the key is missing.
 */
package com.app.OurCommunity.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RulesPdfResponse {

    @SerializedName("data")
    @Expose
    private List<Pdf> data;

    public List<Pdf> getData() {
        return data;
    }
}
