/*
 * Gson target holding a success string and the securitytoken value, both Strings, so a numeric
 * success arrives as its text and an absent key gives null.
 */
package com.app.OurCommunity.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateTokenResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("securitytoken")
    @Expose
    private String securitytoken;

    public String getSuccess() {
        return success;
    }

    public String getSecuritytoken() {
        return securitytoken;
    }
}
