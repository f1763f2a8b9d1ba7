/*
 * Service-provider entry read by Gson: id, contact and provider names, first contact number and
 * email, icCode, logo and website, all as strings, plus a select flag. select is the only mutable
 * field.
 */
package com.app.OurCommunity.model.getServiceProvider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    /**
     * id is a String here, unlike the int id of complex_search.Detail.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("contactName")
    @Expose
    private String contactName;
    @SerializedName("providerName")
    @Expose
    private String providerName;
    @SerializedName("contact1")
    @Expose
    private String contact1;
    @SerializedName("email1")
    @Expose
    private String email1;
    @SerializedName("icCode")
    @Expose
    private String icCode;
    @SerializedName("providerLogo")
    @Expose
    private String providerLogo;
    @SerializedName("website")
    @Expose
    private String website;
    /**
     * Mapped to the select key, so it is read from JSON and written back if the object is
     * serialized again; a missing key leaves it false.
     */
    @SerializedName("select")
    @Expose
    private boolean select;

    public String getId() {
        return id;
    }

    public String getContactName() {
        return contactName;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getContact1() {
        return contact1;
    }

    public String getEmail1() {
        return email1;
    }

    public String getIcCode() {
        return icCode;
    }

    public String getProviderLogo() {
        return providerLogo;
    }

    public String getWebsite() {
        return website;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
