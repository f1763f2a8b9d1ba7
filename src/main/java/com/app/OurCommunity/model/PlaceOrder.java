/*
 * Order payload built by setters and read only through Gson, which writes each field under its
 * JSON key; there are no getters. Price, completion and address values all travel as strings, so
 * this class neither parses nor validates them.
 */
package com.app.OurCommunity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes profileDocuments; that works because ProfileDocument is
 * Serializable, provided the list implementation passed in is too.
 */
public class PlaceOrder implements Serializable {

    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("marketPartnerId")
    @Expose
    private String marketPartnerId;
    @SerializedName("totalPrice")
    @Expose
    private String totalPrice;
    @SerializedName("submission")
    @Expose
    private String submission;
    @SerializedName("payMethod")
    @Expose
    private String payMethod;
    @SerializedName("isComplete")
    @Expose
    private String isComplete;
    @SerializedName("addressType")
    @Expose
    private String addressType;
    @SerializedName("profileDocuments")
    @Expose
    private List<ProfileDocument> profileDocuments;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setMarketPartnerId(String marketPartnerId) {
        this.marketPartnerId = marketPartnerId;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setSubmission(String submission) {
        this.submission = submission;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear in the serialized
     * order.
     */
    public void setProfileDocuments(List<ProfileDocument> profileDocuments) {
        this.profileDocuments = profileDocuments;
    }
}
