/*
 * Holds a status code and the requestDetails list for a vote, reusing RequestDetail from the
 * newsgeneraldetail package. setRequestDetails replaces the list reference, and the class stays
 * serializable only as long as RequestDetail does.
 */
package com.app.OurCommunity.response.tickets.voting;

import com.app.OurCommunity.response.tickets.newsgeneraldetail.RequestDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VotingDetailResponse implements Serializable {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("requestDetails")
    @Expose
    private List<RequestDetail> requestDetails;

    public int getSuccess() {
        return success;
    }

    public List<RequestDetail> getRequestDetails() {
        return requestDetails;
    }

    public void setRequestDetails(List<RequestDetail> requestDetails) {
        this.requestDetails = requestDetails;
    }
}
