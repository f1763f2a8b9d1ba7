/*
 * Reply describing call details for a contact: a numeric success flag, a message, contactName, an
 * icCode and a details list of strings. contactName and details have setters, so a caller can
 * overwrite them after parsing; the other fields stay as parsed.
 */
package com.app.OurCommunity.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CallDetailResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("contactName")
    @Expose
    private String contactName;
    @SerializedName("icCode")
    @Expose
    private String icCode;
    /**
     * Null if the reply omits details; the strings keep the order of the JSON array.
     */
    @SerializedName("details")
    @Expose
    private List<String> details;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getIcCode() {
        return icCode;
    }

    public List<String> getDetails() {
        return details;
    }

    public void setDetails(List<String> details) {
        this.details = details;
    }
}
