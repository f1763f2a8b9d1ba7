/*
 * Sign-up payload whose fields Gson reads and writes under the listed keys, with a getter and
 * setter for each and no validation in between. Every value, including counts, years and ids, is a
 * String, so callers format and parse numbers themselves.
 */
package com.app.OurCommunity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, and every field is a String, so a whole instance can be written with Java
 * serialization.
 */
public class SignupJson implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("surName")
    @Expose
    private String surName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("countrycode")
    @Expose
    private String countrycode;
    /**
     * The key is snake_case ic_code while most keys here are camelCase; the annotation, not the
     * field name, fixes what goes over the wire.
     */
    @SerializedName("ic_code")
    @Expose
    private String ic_code;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * Ids are text here; Gson writes them as quoted JSON strings, not as numbers.
     */
    @SerializedName("estateId")
    @Expose
    private String estateId;
    @SerializedName("propertyId")
    @Expose
    private String propertyId;
    @SerializedName("propertyNumber")
    @Expose
    private String propertyNumber;
    @SerializedName("residenceType")
    @Expose
    private String residenceType;
    @SerializedName("rentalType")
    @Expose
    private String rentalType;
    @SerializedName("agencyName")
    @Expose
    private String agencyName;
    /**
     * A count kept as text; it is not tied to the single make, model, year and registration fields
     * below, which hold one vehicle's details.
     */
    @SerializedName("totalVehicle")
    @Expose
    private String totalVehicle;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("year")
    @Expose
    private String year;
    /**
     * Key spelled registerionNumber exactly; changing the spelling in the annotation would change
     * the JSON key that is sent and read.
     */
    @SerializedName("registerionNumber")
    @Expose
    private String registerionNumber;

    public String getName() {
        return name;
    }

    /**
     * Setters store the value as given: no trimming, null check or format check happens in this
     * class.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getSurName() {
        return surName;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The country code is held apart from phone; the class does not join the two.
     */
    public String getCountrycode() {
        return countrycode;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    /**
     * Getters return null for any field that was never set or was absent from the parsed JSON.
     */
    public String getIc_code() {
        return ic_code;
    }

    public void setIc_code(String ic_code) {
        this.ic_code = ic_code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEstateId() {
        return estateId;
    }

    public void setEstateId(String estateId) {
        this.estateId = estateId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getPropertyNumber() {
        return propertyNumber;
    }

    public void setPropertyNumber(String propertyNumber) {
        this.propertyNumber = propertyNumber;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    public String getRentalType() {
        return rentalType;
    }

    public void setRentalType(String rentalType) {
        this.rentalType = rentalType;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getTotalVehicle() {
        return totalVehicle;
    }

    public void setTotalVehicle(String totalVehicle) {
        this.totalVehicle = totalVehicle;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getRegisterionNumber() {
        return registerionNumber;
    }

    public void setRegisterionNumber(String registerionNumber) {
        this.registerionNumber = registerionNumber;
    }
}
