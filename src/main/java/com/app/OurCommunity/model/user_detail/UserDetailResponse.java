/*
 * Reply with an int success code and the userDetails list. Even one user arrives as a list, so
 * callers must check for null or empty before taking the first entry.
 */
package com.app.OurCommunity.model.user_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDetailResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("userDetails")
    @Expose
    private List<UserDetail> userDetails;

    public int getSuccess() {
        return success;
    }

    public List<UserDetail> getUserDetails() {
        return userDetails;
    }
}
