/*
 * Gson model of one entry in a vehicle list reply. Each field is filled from the JSON key of the
 * same name, and there are only getters, so values are read-only after parsing.
 */
package com.app.OurCommunity.response.vehicle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleList {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    /**
     * The year and the registration stay as the JSON strings and are not parsed.
     */
    @SerializedName("makeYear")
    @Expose
    private String makeYear;
    @SerializedName("regNumber")
    @Expose
    private String regNumber;

    public int getId() {
        return id;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getMakeYear() {
        return makeYear;
    }

    public String getRegNumber() {
        return regNumber;
    }
}
