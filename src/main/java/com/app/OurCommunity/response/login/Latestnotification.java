/*
 * Gson target for one notification entry with two String keys and requestType, a primitive int, so
 * a missing or null requestType reads as 0 rather than null.
 */
package com.app.OurCommunity.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Latestnotification {

    @SerializedName("requestId")
    @Expose
    private String requestId;
    @SerializedName("requestType")
    @Expose
    private int requestType;
    @SerializedName("title")
    @Expose
    private String title;

    public String getRequestId() {
        return requestId;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getTitle() {
        return title;
    }
}
