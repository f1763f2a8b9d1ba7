/*
 * One management contact in GeneralTabDataResponse: identity (id, name, surName, alias),
 * propertyNumber, a cell number with its icCode, and status values. detailPrivacy, live_chat and
 * other_user_status arrive as Strings, while approved, registered and roleId are ints. Every field
 * is read-only after Gson fills it.
 */
package com.app.OurCommunity.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManagementDetail {

    /**
     * An int here, so a missing key reads as 0 and a non-numeric value makes Gson fail the parse.
     */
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
    @SerializedName("cell")
    @Expose
    private String cell;
    @SerializedName("icCode")
    @Expose
    private String icCode;
    /**
     * These three keep whatever text the reply sends; nothing here maps them to booleans or enums.
     */
    @SerializedName("detailPrivacy")
    @Expose
    private String detailPrivacy;
    @SerializedName("live_chat")
    @Expose
    private String live_chat;
    @SerializedName("other_user_status")
    @Expose
    private String other_user_status;
    /**
     * A missing key leaves each of these at 0, which cannot be told apart from an explicit 0.
     */
    @SerializedName("approved")
    @Expose
    private int approved;
    @SerializedName("registered")
    @Expose
    private int registered;
    @SerializedName("roleId")
    @Expose
    private int roleId;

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

    public String getCell() {
        return cell;
    }

    public String getIcCode() {
        return icCode;
    }

    public String getDetailPrivacy() {
        return detailPrivacy;
    }

    public String getLive_chat() {
        return live_chat;
    }

    public String getOther_user_status() {
        return other_user_status;
    }

    public int getApproved() {
        return approved;
    }

    public int getRegistered() {
        return registered;
    }

    public int getRoleId() {
        return roleId;
    }
}
