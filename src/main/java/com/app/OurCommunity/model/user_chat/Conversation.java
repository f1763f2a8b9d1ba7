/*
 * One chat-list row as Gson reads it: sender, receiver and role ids as ints, the other party's
 * name, image, property number and privacy, the last-message date, a status and an unread count.
 * Identity, role, name and image fields have setters; the rest stay as parsed. It is Serializable
 * with only int and String fields, so an instance can be written whole.
 */
package com.app.OurCommunity.model.user_chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Conversation implements Serializable {

    /**
     * Primitive ints: a missing senderId, senderRole, receiverId or userRole key leaves 0.
     */
    @SerializedName("senderId")
    @Expose
    private int senderId;
    @SerializedName("senderRole")
    @Expose
    private int senderRole;
    @SerializedName("receiverId")
    @Expose
    private int receiverId;
    @SerializedName("userRole")
    @Expose
    private int userRole;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("surName")
    @Expose
    private String surName;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("propertyNumber")
    @Expose
    private String propertyNumber;
    @SerializedName("detailPrivacy")
    @Expose
    private String detailPrivacy;
    /**
     * The date is kept as text; this class does not parse or compare it.
     */
    @SerializedName("msgDate")
    @Expose
    private String msgDate;
    @SerializedName("otherUserStatus")
    @Expose
    private String otherUserStatus;
    /**
     * No setter, unlike ManagementDetail, so the unread count is fixed once parsed.
     */
    @SerializedName("totalUnRead")
    @Expose
    private int totalUnRead;

    public int getSenderId() {
        return senderId;
    }

    /**
     * Setters overwrite the parsed values in place; nothing links senderId and receiverId, so
     * changing one leaves the other as it was.
     */
    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public int getSenderRole() {
        return senderRole;
    }

    public void setSenderRole(int senderRole) {
        this.senderRole = senderRole;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurName() {
        return surName;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPropertyNumber() {
        return propertyNumber;
    }

    public String getDetailPrivacy() {
        return detailPrivacy;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public String getOtherUserStatus() {
        return otherUserStatus;
    }

    public int getTotalUnRead() {
        return totalUnRead;
    }
}
