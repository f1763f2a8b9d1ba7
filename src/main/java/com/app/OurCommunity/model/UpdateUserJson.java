package com.app.OurCommunity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The additional user's details as AddUserJson sends them, for the user being edited. */
public class UpdateUserJson extends AddUserJson {

    @SerializedName("additionalUserid")
    @Expose
    private String additionalUserid;

    public void setAdditionalUserid(String additionalUserid) {
        this.additionalUserid = additionalUserid;
    }
}
