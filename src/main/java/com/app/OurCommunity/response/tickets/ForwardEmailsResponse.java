/*
 * Holds a numeric success code and a list of Strings under data; an absent success reads as 0 and
 * an absent data as null.
 */
package com.app.OurCommunity.response.tickets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForwardEmailsResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("data")
    @Expose
    private List<String> data;

    public int getSuccess() {
        return success;
    }

    public List<String> getData() {
        return data;
    }
}
