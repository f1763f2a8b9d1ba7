/*
 * One facility record from GetFacilityResponse: id, name, picture, business hours, up to three
 * booking numbers each paired with a country code, and lists of AdditionalContact and
 * AdditionalDoc. Everything is read-only after Gson fills it. Implementing Serializable lets a
 * whole record, lists included, go through Java serialization, which works because Gson fills List
 * fields with ArrayList and both element types are Serializable too.
 */
package com.app.OurCommunity.response.facility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Datum implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("facilityName")
    @Expose
    private String facilityName;
    @SerializedName("picture")
    @Expose
    private String picture;
    /**
     * Opening and closing times stay raw strings; no time parsing happens here.
     */
    @SerializedName("businessStart")
    @Expose
    private String businessStart;
    @SerializedName("businessClose")
    @Expose
    private String businessClose;
    /**
     * Three numbered slots rather than a list: bookingContactNumberN pairs with
     * booking_country_code_N, and any slot absent from the reply is null.
     */
    @SerializedName("bookingContactNumber1")
    @Expose
    private String bookingContactNumber1;
    @SerializedName("bookingContactNumber2")
    @Expose
    private String bookingContactNumber2;
    @SerializedName("bookingContactNumber3")
    @Expose
    private String bookingContactNumber3;
    @SerializedName("booking_country_code_1")
    @Expose
    private String booking_country_code_1;
    @SerializedName("booking_country_code_2")
    @Expose
    private String booking_country_code_2;
    @SerializedName("booking_country_code_3")
    @Expose
    private String booking_country_code_3;
    /**
     * Either list is null when its key is absent, so check before iterating.
     */
    @SerializedName("additionalContacts")
    @Expose
    private List<AdditionalContact> additionalContacts;
    @SerializedName("additionalDocs")
    @Expose
    private List<AdditionalDoc> additionalDocs;

    public String getId() {
        return id;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getPicture() {
        return picture;
    }

    public String getBusinessStart() {
        return businessStart;
    }

    public String getBusinessClose() {
        return businessClose;
    }

    public String getBookingContactNumber1() {
        return bookingContactNumber1;
    }

    public String getBookingContactNumber2() {
        return bookingContactNumber2;
    }

    public String getBookingContactNumber3() {
        return bookingContactNumber3;
    }

    public String getBooking_country_code_1() {
        return booking_country_code_1;
    }

    public String getBooking_country_code_2() {
        return booking_country_code_2;
    }

    public String getBooking_country_code_3() {
        return booking_country_code_3;
    }

    public List<AdditionalContact> getAdditionalContacts() {
        return additionalContacts;
    }

    public List<AdditionalDoc> getAdditionalDocs() {
        return additionalDocs;
    }
}
