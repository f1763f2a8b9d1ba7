/*
 * Read-only search hit with id, name, surname, property number and a user_role code, filled by
 * Gson.
 */
package com.app.OurCommunity.model.complex_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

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
    /**
     * Primitive int, so a missing user_role key leaves 0, the same as a real 0; id behaves the
     * same way.
     */
    @SerializedName("user_role")
    @Expose
    private int user_role;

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

    public int getUser_role() {
        return user_role;
    }
}
