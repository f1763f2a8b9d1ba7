/*
 * Holds the two personalPreferences values, appNotification and emailNotification, as Strings. A
 * JSON boolean or number is kept as its text, and a missing key leaves null.
 */
package com.app.OurCommunity.response.notificationsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalPreferences {

    @SerializedName("appNotification")
    @Expose
    private String appNotification;
    @SerializedName("emailNotification")
    @Expose
    private String emailNotification;

    public String getAppNotification() {
        return appNotification;
    }

    public String getEmailNotification() {
        return emailNotification;
    }
}
