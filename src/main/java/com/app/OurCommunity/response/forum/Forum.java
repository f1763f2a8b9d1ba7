/*
 * One forum thread summary from ForumListingResponse: request id, title, creation time, and two
 * int flags, isRead and iscomment.
 */
package com.app.OurCommunity.response.forum;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Forum {

    @SerializedName("requestId")
    @Expose
    private String requestId;
    /**
     * The getter is getfTitle, following the field name fTitle rather than getFTitle.
     */
    @SerializedName("fTitle")
    @Expose
    private String fTitle;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    /**
     * Both flags are plain ints, so a missing key reads as 0.
     */
    @SerializedName("isRead")
    @Expose
    private int isRead;
    @SerializedName("iscomment")
    @Expose
    private int iscomment;

    public String getRequestId() {
        return requestId;
    }

    public String getfTitle() {
        return fTitle;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getIscomment() {
        return iscomment;
    }
}
