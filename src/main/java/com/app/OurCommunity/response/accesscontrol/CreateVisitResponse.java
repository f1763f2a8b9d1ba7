/*
 * Holds only the numeric success flag of a create-visit reply; a missing key leaves it at 0.
 */
package com.app.OurCommunity.response.accesscontrol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateVisitResponse {

    @SerializedName("success")
    @Expose
    private int success;

    public int getSuccess() {
        return success;
    }
}
