/*
 * Profile-update payload filled only through setters; Gson reads the fields when building the
 * JSON, and there are no getters. Some values have two separate fields under different keys
 * (user_id and userid, phone and phoneNo), and setting one leaves the other null.
 */
package com.app.OurCommunity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileJson {

    /**
     * user_id and userid are distinct keys; with Gson's default settings a null field is left out
     * of the JSON, so only the ones set are sent.
     */
    @SerializedName("user_id")
    @Expose
    private String user_id;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sur_name")
    @Expose
    private String sur_name;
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
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * A flag kept as a String, not a boolean, so it is sent as quoted text.
     */
    @SerializedName("isimageupload")
    @Expose
    private String isimageupload;
    @SerializedName("new_email")
    @Expose
    private String new_email;
    /**
     * The key casing differs from oldPassword's; each annotation must match the server's key
     * exactly.
     */
    @SerializedName("newpassword")
    @Expose
    private String newpassword;
    @SerializedName("oldPassword")
    @Expose
    private String oldPassword;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSur_name(String sur_name) {
        this.sur_name = sur_name;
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

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsimageupload(String isimageupload) {
        this.isimageupload = isimageupload;
    }

    public void setNew_email(String new_email) {
        this.new_email = new_email;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
