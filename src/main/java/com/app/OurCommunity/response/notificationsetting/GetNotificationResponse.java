/*
 * Gson target for notification settings, split into a PersonalPreferences object and a
 * ManagementPreferences object. success is an int that defaults to 0 when missing, while either
 * preferences object is null if its key is absent.
 */
package com.app.OurCommunity.response.notificationsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNotificationResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("personalPreferences")
    @Expose
    private PersonalPreferences personalPreferences;
    @SerializedName("managementPreferences")
    @Expose
    private ManagementPreferences managementPreferences;

    public int getSuccess() {
        return success;
    }

    public PersonalPreferences getPersonalPreferences() {
        return personalPreferences;
    }

    public ManagementPreferences getManagementPreferences() {
        return managementPreferences;
    }
}
