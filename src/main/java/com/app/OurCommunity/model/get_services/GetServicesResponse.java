/*
 * Service-category reply made of an int success code and the list of get_services Detail entries,
 * which is null if absent.
 */
package com.app.OurCommunity.model.get_services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetServicesResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("details")
    @Expose
    private List<Detail> details;

    public int getSuccess() {
        return success;
    }

    public List<Detail> getDetails() {
        return details;
    }
}
