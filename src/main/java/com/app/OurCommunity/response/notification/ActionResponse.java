/*
 * Result of a notification action. success is a boxed Integer, so unlike int fields it is null
 * when the key is missing, and unboxing it then throws.
 */
package com.app.OurCommunity.response.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActionResponse {

    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
