/*
 * Describes one person in an assignee list; id and userRole are primitive ints, so they read 0
 * when the JSON omits them and compare with ==.
 */
package com.app.OurCommunity.response.todotask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("surName")
    @Expose
    private String surName;
    @SerializedName("userRole")
    @Expose
    private int userRole;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSurName() {
        return surName;
    }

    public int getUserRole() {
        return userRole;
    }
}
