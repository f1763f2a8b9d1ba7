/*
 * Maps one property entry of that reply; estateId, propertyId and propertyNumber are all kept as
 * Strings, so they must be parsed before any numeric use and are null when absent.
 */
package com.app.OurCommunity.response.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Propertys {

    @SerializedName("estateId")
    @Expose
    private String estateId;
    @SerializedName("propertyId")
    @Expose
    private String propertyId;
    @SerializedName("propertyNumber")
    @Expose
    private String propertyNumber;

    public String getEstateId() {
        return estateId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getPropertyNumber() {
        return propertyNumber;
    }
}
