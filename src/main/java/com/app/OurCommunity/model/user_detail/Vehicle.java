/*
 * Read-only vehicle entry with make, makeYear, model and regNumber strings. Its keys differ from
 * model.Vehicle's year and numberPlate, so the two classes do not read the same JSON.
 */
package com.app.OurCommunity.model.user_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vehicle {

    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("makeYear")
    @Expose
    private String makeYear;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("regNumber")
    @Expose
    private String regNumber;

    public String getMake() {
        return make;
    }

    public String getMakeYear() {
        return makeYear;
    }

    public String getModel() {
        return model;
    }

    public String getRegNumber() {
        return regNumber;
    }
}
