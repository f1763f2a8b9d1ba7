/*
 * Reply with a numeric success flag and one int value per area: notification, approval, forum,
 * security and voting.
 */
package com.app.OurCommunity.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestoreNotification {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("notification")
    @Expose
    private int notification;
    /**
     * approval is an Integer rather than an int, so it is null when the key is missing and
     * unboxing it without a check throws NullPointerException.
     */
    @SerializedName("approval")
    @Expose
    private Integer approval;
    @SerializedName("forum")
    @Expose
    private int forum;
    @SerializedName("security")
    @Expose
    private int security;
    @SerializedName("voting")
    @Expose
    private int voting;

    public int getSuccess() {
        return success;
    }

    public int getNotification() {
        return notification;
    }

    public Integer getApproval() {
        return approval;
    }

    public int getForum() {
        return forum;
    }

    public int getSecurity() {
        return security;
    }

    public int getVoting() {
        return voting;
    }
}
