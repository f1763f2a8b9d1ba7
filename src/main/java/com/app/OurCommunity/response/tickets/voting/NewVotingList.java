/*
 * Describes one row of a voting list: the request id and type, the vote title, the update time,
 * the read, comment and voted flags, and two notification detail ids.
 */
package com.app.OurCommunity.response.tickets.voting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewVotingList {

    @SerializedName("requestId")
    @Expose
    private String requestId;
    @SerializedName("requestType")
    @Expose
    private String requestType;
    @SerializedName("vTitle")
    @Expose
    private String vTitle;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * isRead, iscomment and voted are boxed, so a missing key gives null, and unboxing that null
     * into an int or boolean throws NullPointerException; the two notification ids below are
     * primitive and read 0 instead.
     */
    @SerializedName("isRead")
    @Expose
    private Integer isRead;
    @SerializedName("iscomment")
    @Expose
    private Integer iscomment;
    @SerializedName("voted")
    @Expose
    private Boolean voted;
    @SerializedName("managementNotificationDetailId")
    @Expose
    private int managementNotificationDetailId;
    @SerializedName("personalNotificationDetailId")
    @Expose
    private int personalNotificationDetailId;

    public String getRequestId() {
        return requestId;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getvTitle() {
        return vTitle;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public Integer getIscomment() {
        return iscomment;
    }

    public Boolean getVoted() {
        return voted;
    }

    public int getManagementNotificationDetailId() {
        return managementNotificationDetailId;
    }

    public int getPersonalNotificationDetailId() {
        return personalNotificationDetailId;
    }
}
