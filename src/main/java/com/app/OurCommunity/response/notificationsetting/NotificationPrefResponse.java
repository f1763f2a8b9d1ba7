/*
 * Gson target with a String success and a message. Unlike GetNotificationResponse, success is text
 * here, so a numeric 1 arrives as "1".
 */
package com.app.OurCommunity.response.notificationsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationPrefResponse {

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
