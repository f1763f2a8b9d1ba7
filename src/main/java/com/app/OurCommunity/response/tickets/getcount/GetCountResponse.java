/*
 * Holds six per-category counts from one JSON reply: news and general, report, approval, voting,
 * insurance and security. Each count is a String, so showing it needs no conversion but arithmetic
 * does.
 */
package com.app.OurCommunity.response.tickets.getcount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCountResponse {

    /**
     * A missing key leaves its count null, and Integer.parseInt on null or non-numeric text throws
     * NumberFormatException, so check before parsing.
     */
    @SerializedName("newsAndGeneralCount")
    @Expose
    private String newsAndGeneralCount;
    @SerializedName("reportCount")
    @Expose
    private String reportCount;
    @SerializedName("approvalCount")
    @Expose
    private String approvalCount;
    @SerializedName("votingCount")
    @Expose
    private String votingCount;
    @SerializedName("insuranceCount")
    @Expose
    private String insuranceCount;
    @SerializedName("securityCount")
    @Expose
    private String securityCount;

    public String getNewsAndGeneralCount() {
        return newsAndGeneralCount;
    }

    public String getReportCount() {
        return reportCount;
    }

    public String getApprovalCount() {
        return approvalCount;
    }

    public String getVotingCount() {
        return votingCount;
    }

    public String getInsuranceCount() {
        return insuranceCount;
    }

    public String getSecurityCount() {
        return securityCount;
    }
}
