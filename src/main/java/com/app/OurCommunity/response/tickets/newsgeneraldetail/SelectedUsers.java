/*
 * Describes one user picked for a request, with id, names, user category, estate and property
 * number, all Strings. It is Serializable because RequestDetail holds a list of it; a field whose
 * type is not Serializable would make serializing a RequestDetail throw NotSerializableException.
 */
package com.app.OurCommunity.response.tickets.newsgeneraldetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SelectedUsers implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("surName")
    @Expose
    private String surName;
    @SerializedName("userCategory")
    @Expose
    private String userCategory;
    @SerializedName("estateName")
    @Expose
    private String estateName;
    @SerializedName("propertyNumber")
    @Expose
    private String propertyNumber;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSurName() {
        return surName;
    }

    public String getUserCategory() {
        return userCategory;
    }

    public String getEstateName() {
        return estateName;
    }

    public String getPropertyNumber() {
        return propertyNumber;
    }
}
