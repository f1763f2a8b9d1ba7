/*
 * Wraps a list reply: a numeric success flag, a message, and the data array, which Gson turns into
 * one AccessMessage per element.
 */
package com.app.OurCommunity.response.accesscontrol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccessMessageResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply has no data key, so check it before iterating; an empty JSON array
     * gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<AccessMessage> data;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<AccessMessage> getData() {
        return data;
    }
}
