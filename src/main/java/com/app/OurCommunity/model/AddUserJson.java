/*
 * Outgoing JSON body for a user. It has only setters, so values are set one by one and the object
 * is then serialised. Each field's JSON key is fixed by @SerializedName, so renaming a field
 * leaves the wire format unchanged. @Expose matters only to a Gson built to skip fields without
 * it.
 */
package com.app.OurCommunity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddUserJson {

    /**
     * Unset fields stay null, and Gson leaves null fields out of its output unless built with
     * serializeNulls.
     */
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sur_name")
    @Expose
    private String sur_name;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * phone and phoneNo are separate keys, and setting one does not fill the other; the same holds
     * for ic_code and countrycode.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("phoneNo")
    @Expose
    private String phoneNo;
    @SerializedName("ic_code")
    @Expose
    private String ic_code;
    @SerializedName("countrycode")
    @Expose
    private String countrycode;
    @SerializedName("estate_id")
    @Expose
    private String estate_id;
    @SerializedName("property_id")
    @Expose
    private String property_id;
    @SerializedName("image")
    @Expose
    private String image;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSur_name(String sur_name) {
        this.sur_name = sur_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setIc_code(String ic_code) {
        this.ic_code = ic_code;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public void setEstate_id(String estate_id) {
        this.estate_id = estate_id;
    }

    public void setProperty_id(String property_id) {
        this.property_id = property_id;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
