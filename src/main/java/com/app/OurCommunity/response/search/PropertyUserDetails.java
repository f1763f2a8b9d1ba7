/*
 * One entry of SearchResponse's propertyUserDetails list, with six String keys: id,
 * propertyNumber, name, surName, userCategory and estateName. It has the same keys as UsersDetail
 * but is a separate class, so a change to one is not reflected in the other.
 */
package com.app.OurCommunity.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertyUserDetails {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("propertyNumber")
    @Expose
    private String propertyNumber;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The JSON key is surName with a capital N, and Gson matches keys case-sensitively.
     */
    @SerializedName("surName")
    @Expose
    private String surName;
    @SerializedName("userCategory")
    @Expose
    private String userCategory;
    @SerializedName("estateName")
    @Expose
    private String estateName;

    public String getId() {
        return id;
    }

    public String getPropertyNumber() {
        return propertyNumber;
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
}
