/*
 * Lists estate residents as EstateUser items beside a numeric success flag.
 */
package com.app.OurCommunity.response.create.createnotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EstateUserResponse {

    @SerializedName("success")
    @Expose
    private int success;
    /**
     * Null when the reply omits estateUsers, so callers must check before iterating.
     */
    @SerializedName("estateUsers")
    @Expose
    private List<EstateUser> estateUsers;

    public int getSuccess() {
        return success;
    }

    public List<EstateUser> getEstateUsers() {
        return estateUsers;
    }
}
