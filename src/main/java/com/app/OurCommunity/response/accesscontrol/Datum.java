/*
 * One visitor record from the visitor list, filled by Gson and collected in GetVisitorResponse.
 * The name, contact, id-number and vehicle fields have setters, so a record can be edited in
 * place, while visitorId, hostId, date and smartprotectdetail stay as parsed. Implementing
 * Serializable lets a whole record go through Java serialization, which works because every field
 * is a String.
 */
package com.app.OurCommunity.response.accesscontrol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum implements Serializable {

    @SerializedName("visitorId")
    @Expose
    private String visitorId;
    @SerializedName("hostId")
    @Expose
    private String hostId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("surname")
    @Expose
    private String surname;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Kept apart from phoneNumber, so a full international number needs both fields.
     */
    @SerializedName("dialingCode")
    @Expose
    private String dialingCode;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("idNumber")
    @Expose
    private String idNumber;
    @SerializedName("vehicleId")
    @Expose
    private String vehicleId;
    /**
     * Stays the raw string from the reply; no date parsing or time-zone handling happens here.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("smartprotectdetail")
    @Expose
    private String smartprotectdetail;

    public String getVisitorId() {
        return visitorId;
    }

    public String getHostId() {
        return hostId;
    }

    public String getName() {
        return name;
    }

    /**
     * Setters change only this object in memory; nothing in this class sends the change anywhere.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDialingCode() {
        return dialingCode;
    }

    public void setDialingCode(String dialingCode) {
        this.dialingCode = dialingCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getDate() {
        return date;
    }

    public String getSmartprotectdetail() {
        return smartprotectdetail;
    }
}
