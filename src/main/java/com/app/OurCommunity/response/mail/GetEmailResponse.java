/*
 * Gson target for the mail list call, holding a numeric success code, a message, system_email and
 * the Email list.
 */
package com.app.OurCommunity.response.mail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetEmailResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("system_email")
    @Expose
    private String system_email;
    /**
     * Starts as an empty list, so a response with no emails key still gives a usable list. An
     * explicit JSON null replaces it with null, and setEmails can also store null.
     */
    @SerializedName("emails")
    @Expose
    private List<Email> emails = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getSystem_email() {
        return system_email;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public void setEmails(List<Email> emails) {
        this.emails = emails;
    }
}
