/*
 * Search result made of an int success code and a list of complex_search Detail entries.
 */
package com.app.OurCommunity.model.complex_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ComplexSearchResponse {

    @SerializedName("success")
    @Expose
    private int success;
    /**
     * Starts as an empty list, which stays in place when the key is absent; an explicit JSON null
     * or setDetails(null) makes it null.
     */
    @SerializedName("details")
    @Expose
    private List<Detail> details = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
    }
}
