/*
 * Holds a status code, a message and the list of DetailListing rows from this package.
 */
package com.app.OurCommunity.response.tickets.newgenerallist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NewsAndGeneralResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Initialised empty, so a reply without detailListing still yields a list to iterate;
     * setDetailListing replaces the reference and the getter returns the live list.
     */
    @SerializedName("detailListing")
    @Expose
    private List<DetailListing> detailListing = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DetailListing> getDetailListing() {
        return detailListing;
    }

    public void setDetailListing(List<DetailListing> detailListing) {
        this.detailListing = detailListing;
    }
}
