/*
 * Holds the details Gson reads from the data object of a GetVisitRequestResponse: name, idNumber,
 * image, additionalInfo and status, all as Strings. status stays text, so a numeric status such as
 * 2 arrives as "2". Any missing key leaves its field null.
 */
package com.app.OurCommunity.response.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("idNumber")
    @Expose
    private String idNumber;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("additionalInfo")
    @Expose
    private String additionalInfo;
    @SerializedName("status")
    @Expose
    private String status;

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getImage() {
        return image;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getStatus() {
        return status;
    }
}
