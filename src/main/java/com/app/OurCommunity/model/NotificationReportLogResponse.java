/*
 * Gson target holding just the "success" value, kept as a String; it stays null when the key is
 * absent.
 */
package com.app.OurCommunity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationReportLogResponse {

    @SerializedName("success")
    @Expose
    private String success;

    public String getSuccess() {
        return success;
    }
}
