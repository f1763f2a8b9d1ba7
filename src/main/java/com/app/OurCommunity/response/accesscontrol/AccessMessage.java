/*
 * One entry of an access-control message list, filled by Gson from the title, message and
 * createdAt keys; createdAt stays an unparsed string, so any date handling happens outside this
 * class.
 */
package com.app.OurCommunity.response.accesscontrol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessMessage {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
