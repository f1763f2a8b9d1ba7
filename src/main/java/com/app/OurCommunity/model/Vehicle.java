/*
 * Vehicle entry that Gson writes under make, year, model and numberPlate, plus an addInfo flag. It
 * differs from user_detail.Vehicle, which reads makeYear and regNumber instead.
 */
package com.app.OurCommunity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vehicle {

    /**
     * Primitive boolean: it defaults to false and is written as false even if setAddInfo is never
     * called, and it has no getter.
     */
    @SerializedName("addInfo")
    @Expose
    private boolean addInfo;
    @SerializedName("make")
    @Expose
    private String make;
    /**
     * The year is text, so no range or format check applies.
     */
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("numberPlate")
    @Expose
    private String numberPlate;

    public void setAddInfo(boolean addInfo) {
        this.addInfo = addInfo;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }
}
