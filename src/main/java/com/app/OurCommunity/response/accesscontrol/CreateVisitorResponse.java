/*
 * Reply to creating a visitor: Gson fills the numeric success flag and a message, leaving 0 and
 * null when those keys are absent.
 */
package com.app.OurCommunity.response.accesscontrol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateVisitorResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
