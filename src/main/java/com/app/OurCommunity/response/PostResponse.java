/*
 * Gson-mapped reply shared by many presenters, holding a success value as text, a message and an
 * isEmailChange number.
 */
package com.app.OurCommunity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostResponse {

    /**
     * Here success is a String, unlike the int in BadgeCount, so callers compare it as text; it is
     * null if the key is absent.
     */
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * An int that stays 0 when the JSON lacks isEmailChange, so absence and zero read the same.
     */
    @SerializedName("isEmailChange")
    @Expose
    private int isEmailChange;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getIsEmailChange() {
        return isEmailChange;
    }
}
