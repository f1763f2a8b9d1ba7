/*
 * One user record parsed by Gson: account ids, role, estate id, name and status, personal and
 * contact details, property details, an app_tour flag, the estate's feature settings as a nested
 * Estatefeature and a list of latestnotifications. Everything is read-only after parsing; there
 * are no setters. Unlike the access-control and facility Datum classes of the same name, this one
 * is not Serializable, so it cannot go through Java serialization as it stands.
 */
package com.app.OurCommunity.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    /**
     * id and userId are two separate keys, both kept as text.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * An int, so a missing key reads as 0 and a non-numeric value makes Gson fail the whole parse.
     */
    @SerializedName("userRole")
    @Expose
    private int userRole;
    @SerializedName("estateId")
    @Expose
    private String estateId;
    @SerializedName("estatename")
    @Expose
    private String estatename;
    @SerializedName("estatestatus")
    @Expose
    private String estatestatus;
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
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("telephone")
    @Expose
    private String telephone;
    @SerializedName("propertyId")
    @Expose
    private String propertyId;
    @SerializedName("propertyNumber")
    @Expose
    private String propertyNumber;
    @SerializedName("residenceType")
    @Expose
    private String residenceType;
    /**
     * An int flag that reads 0 when the key is missing.
     */
    @SerializedName("app_tour")
    @Expose
    private int app_tour;
    /**
     * estatefeature and latestnotifications are each null when their keys are absent, so check
     * both before use.
     */
    @SerializedName("estatefeature")
    @Expose
    private Estatefeature estatefeature;
    @SerializedName("latestnotifications")
    @Expose
    private List<Latestnotification> latestnotifications;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserRole() {
        return userRole;
    }

    public String getEstateId() {
        return estateId;
    }

    public String getEstatename() {
        return estatename;
    }

    public String getEstatestatus() {
        return estatestatus;
    }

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

    public String getImage() {
        return image;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getPropertyNumber() {
        return propertyNumber;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public int getApp_tour() {
        return app_tour;
    }

    public Estatefeature getEstatefeature() {
        return estatefeature;
    }

    public List<Latestnotification> getLatestnotifications() {
        return latestnotifications;
    }
}
