/*
 * One additional user as returned in AdditionalUserListResponse: an id, name and surname, email, a
 * cell number with a separate icCode, and an image value. All fields are read-only Strings filled
 * by Gson, so even the id stays text.
 */
package com.app.OurCommunity.response.additionaluser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdditionaluserList {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("surName")
    @Expose
    private String surName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * cell and icCode arrive as separate keys and nothing here joins them.
     */
    @SerializedName("cell")
    @Expose
    private String cell;
    @SerializedName("icCode")
    @Expose
    private String icCode;
    @SerializedName("image")
    @Expose
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSurName() {
        return surName;
    }

    public String getEmail() {
        return email;
    }

    public String getCell() {
        return cell;
    }

    public String getIcCode() {
        return icCode;
    }

    public String getImage() {
        return image;
    }
}
