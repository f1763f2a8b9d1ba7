/*
 * Gson-mapped result carrying a numeric success flag and a badge number, read through getters
 * only.
 */
package com.app.OurCommunity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BadgeCount {

    /**
     * Both int fields stay 0 when the JSON omits them, so a missing badge reads as zero.
     */
    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("badge")
    @Expose
    private int badge;

    public int getSuccess() {
        return success;
    }

    public int getBadge() {
        return badge;
    }
}
