/*
 * One estate resident from EstateUserResponse, with a numeric id, name, surname and
 * propertyNumber.
 */
package com.app.OurCommunity.response.create.createnotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EstateUser {

    /**
     * Unlike the String ids elsewhere, this id is an int: a missing key gives 0 and a non-numeric
     * value makes Gson fail the whole parse.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("surName")
    @Expose
    private String surName;
    @SerializedName("propertyNumber")
    @Expose
    private String propertyNumber;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSurName() {
        return surName;
    }

    public String getPropertyNumber() {
        return propertyNumber;
    }
}
