/*
 * Per-estate settings nested in UserAuthorisationResponse, giving branding (logo and name) and the
 * contact, email and note for people who are not registered. The class is Serializable and holds
 * only String and int fields, so it can be serialized along with its parent.
 */
package com.app.OurCommunity.response.accesscontrol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EstateSettings implements Serializable {

    @SerializedName("company_logo")
    @Expose
    private String company_logo;
    @SerializedName("company_name")
    @Expose
    private String company_name;
    /**
     * An int flag rather than a boolean; a missing key reads as 0.
     */
    @SerializedName("idNumberRequired")
    @Expose
    private int idNumberRequired;
    @SerializedName("notRegisteredContact")
    @Expose
    private String notRegisteredContact;
    @SerializedName("notRegisteredEmail")
    @Expose
    private String notRegisteredEmail;
    @SerializedName("notRegisteredNote")
    @Expose
    private String notRegisteredNote;

    public String getCompany_logo() {
        return company_logo;
    }

    public String getCompany_name() {
        return company_name;
    }

    public int getIdNumberRequired() {
        return idNumberRequired;
    }

    public String getNotRegisteredContact() {
        return notRegisteredContact;
    }

    public String getNotRegisteredEmail() {
        return notRegisteredEmail;
    }

    public String getNotRegisteredNote() {
        return notRegisteredNote;
    }
}
