/*
 * Reply to creating a notification; unlike most replies in this package, success arrives as a
 * String, so checks on it compare text, not numbers, and message comes alongside.
 */
package com.app.OurCommunity.response.create.createnotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
