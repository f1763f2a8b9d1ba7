/*
 * Full profile of a user as Gson reads it: name, surname, email, cell, icCode, property number and
 * an int role, plus lists of vehicles, pets and additional users. All access is read-only, and
 * each list is null rather than empty when its key is missing.
 */
package com.app.OurCommunity.model.user_detail;

import com.app.OurCommunity.response.additionaluser.AdditionaluserList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDetail {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("surName")
    @Expose
    private String surName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("cell")
    @Expose
    private String cell;
    @SerializedName("icCode")
    @Expose
    private String icCode;
    @SerializedName("propertyNumber")
    @Expose
    private String propertyNumber;
    /**
     * Primitive int, so a missing role key gives 0.
     */
    @SerializedName("role")
    @Expose
    private int role;
    /**
     * Fully qualified so the type reads as user_detail.Vehicle, with makeYear and regNumber keys,
     * and not model.Vehicle.
     */
    @SerializedName("vehicles")
    @Expose
    private List<com.app.OurCommunity.model.user_detail.Vehicle> vehicles;
    @SerializedName("petDetails")
    @Expose
    private List<PetDetail> petDetails;
    @SerializedName("additionalUsers")
    @Expose
    private List<AdditionaluserList> additionalUsers;

    public String getName() {
        return name;
    }

    public String getSurName() {
        return surName;
    }

    public String getEmail() {
        return email;
    }

    public String getCell() {
        return cell;
    }

    public String getIcCode() {
        return icCode;
    }

    public String getPropertyNumber() {
        return propertyNumber;
    }

    public int getRole() {
        return role;
    }

    public List<com.app.OurCommunity.model.user_detail.Vehicle> getVehicles() {
        return vehicles;
    }

    public List<PetDetail> getPetDetails() {
        return petDetails;
    }

    public List<AdditionaluserList> getAdditionalUsers() {
        return additionalUsers;
    }
}
