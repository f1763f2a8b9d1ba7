/*
 * One management entry as Gson reads it: identity, alias, property number, privacy setting,
 * registration and role codes, other-user status and an unread count. Only the status and the
 * unread count have setters, so those two can change after parsing while the rest stay as
 * received.
 */
package com.app.OurCommunity.model.general_tab_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManagementDetail {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("surName")
    @Expose
    private String surName;
    @SerializedName("alias")
    @Expose
    private String alias;
    @SerializedName("propertyNumber")
    @Expose
    private String propertyNumber;
    @SerializedName("detail_privacy")
    @Expose
    private String detail_privacy;
    /**
     * registered and roleId are int codes; a missing key leaves 0, which cannot be told apart from
     * a sent 0.
     */
    @SerializedName("registered")
    @Expose
    private int registered;
    @SerializedName("roleId")
    @Expose
    private int roleId;
    @SerializedName("other_user_status")
    @Expose
    private String other_user_status;
    @SerializedName("totalUnRead")
    @Expose
    private int totalUnRead;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSurName() {
        return surName;
    }

    public String getAlias() {
        return alias;
    }

    public String getPropertyNumber() {
        return propertyNumber;
    }

    public String getDetail_privacy() {
        return detail_privacy;
    }

    public int getRegistered() {
        return registered;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getOther_user_status() {
        return other_user_status;
    }

    public void setOther_user_status(String other_user_status) {
        this.other_user_status = other_user_status;
    }

    public int getTotalUnRead() {
        return totalUnRead;
    }

    /**
     * Replaces the parsed count outright; nothing here bounds it, so a negative value is stored as
     * given.
     */
    public void setTotalUnRead(int totalUnRead) {
        this.totalUnRead = totalUnRead;
    }
}
