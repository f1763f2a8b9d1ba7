/*
 * Describes one row of a ticket list, mixing text fields with integer ids and flags. Which fields
 * are filled depends on the kind of request the row stands for, so one class serves rows of
 * several shapes; String fields a row lacks come back null while int fields come back 0. A
 * DetailListing with the same simple name and an unrelated shape exists in the voting package, so
 * imports must name this package explicitly.
 */
package com.app.OurCommunity.response.tickets.newgenerallist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailListing {

    /**
     * requestId is a String though the other ids below are int, so the two kinds cannot be
     * compared without converting one.
     */
    @SerializedName("requestId")
    @Expose
    private String requestId;
    @SerializedName("requestType")
    @Expose
    private String requestType;
    /**
     * nTitle and title are two separate keys; getnTitle and getTitle each return only their own
     * field.
     */
    @SerializedName("nTitle")
    @Expose
    private String nTitle;
    @SerializedName("rType")
    @Expose
    private String rType;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("surName")
    @Expose
    private String surName;
    @SerializedName("petName")
    @Expose
    private String petName;
    @SerializedName("breedName")
    @Expose
    private String breedName;
    @SerializedName("arType")
    @Expose
    private String arType;
    @SerializedName("sub_category")
    @Expose
    private String sub_category;
    @SerializedName("propertyNumber")
    @Expose
    private String propertyNumber;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    /**
     * Because these are primitive ints, an id absent from the row reads as 0, so 0 cannot be told
     * apart from a missing value.
     */
    @SerializedName("petId")
    @Expose
    private int petId;
    @SerializedName("arId")
    @Expose
    private int arId;
    @SerializedName("tipOffId")
    @Expose
    private int tipOffId;
    @SerializedName("silentAlertid")
    @Expose
    private int silentAlertid;
    /**
     * status, approved, isRead and iscomment are plain ints with no range enforced here, so check
     * the values the server sends before treating them as 0 or 1 flags.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("approved")
    @Expose
    private int approved;
    @SerializedName("isRead")
    @Expose
    private int isRead;
    @SerializedName("iscomment")
    @Expose
    private int iscomment;
    @SerializedName("managementNotificationDetailId")
    @Expose
    private int managementNotificationDetailId;
    @SerializedName("personalNotificationDetailId")
    @Expose
    private int personalNotificationDetailId;

    public String getRequestId() {
        return requestId;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getnTitle() {
        return nTitle;
    }

    public String getRType() {
        return rType;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getSurName() {
        return surName;
    }

    public String getPetName() {
        return petName;
    }

    public String getBreedName() {
        return breedName;
    }

    public String getArType() {
        return arType;
    }

    public String getSub_category() {
        return sub_category;
    }

    public String getPropertyNumber() {
        return propertyNumber;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getPetId() {
        return petId;
    }

    public int getArId() {
        return arId;
    }

    public int getTipOffId() {
        return tipOffId;
    }

    public int getSilentAlertid() {
        return silentAlertid;
    }

    public int getStatus() {
        return status;
    }

    public int getApproved() {
        return approved;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getIscomment() {
        return iscomment;
    }

    public int getManagementNotificationDetailId() {
        return managementNotificationDetailId;
    }

    public int getPersonalNotificationDetailId() {
        return personalNotificationDetailId;
    }
}
