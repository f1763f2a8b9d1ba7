/*
 * Holds one vehicle found by a search, as Gson fills it from JSON: each field takes the value
 * under the key in its @SerializedName, and a key missing from the reply leaves that field null.
 */
package com.app.OurCommunity.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UsersVehicle {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("regNumber")
    @Expose
    private String regNumber;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    /**
     * The owner's names, estate name and property number arrive flat on the vehicle rather than as
     * a nested object, and every field is a String, the id included.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("surName")
    @Expose
    private String surName;
    @SerializedName("estateName")
    @Expose
    private String estateName;
    @SerializedName("propertyNumber")
    @Expose
    private String propertyNumber;

    public String getId() {
        return id;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getSurName() {
        return surName;
    }

    public String getEstateName() {
        return estateName;
    }

    public String getPropertyNumber() {
        return propertyNumber;
    }
}
