/*
 * Wraps the requestDetails list; it is null when the key is absent, and it serializes only while
 * RequestDetail stays Serializable.
 */
package com.app.OurCommunity.response.tickets.newsgeneraldetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewGeneralDetailResponse implements Serializable {

    @SerializedName("requestDetails")
    @Expose
    private List<RequestDetail> requestDetails;

    public List<RequestDetail> getRequestDetails() {
        return requestDetails;
    }
}
