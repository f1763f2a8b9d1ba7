/*
 * Reply to a user authorisation check: a textual success value, a message, the host id under two
 * keys and the estate's settings as a nested EstateSettings.
 */
package com.app.OurCommunity.response.accesscontrol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAuthorisationResponse implements Serializable {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * hostId and stringHostId are separate keys, both Strings here, and neither is derived from
     * the other in this class.
     */
    @SerializedName("hostId")
    @Expose
    private String hostId;
    @SerializedName("stringHostId")
    @Expose
    private String stringHostId;
    /**
     * Null when the reply carries no estateSettings object, so check before reading settings from
     * it.
     */
    @SerializedName("estateSettings")
    @Expose
    private EstateSettings estateSettings;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getHostId() {
        return hostId;
    }

    public String getStringHostId() {
        return stringHostId;
    }

    public EstateSettings getEstateSettings() {
        return estateSettings;
    }
}
