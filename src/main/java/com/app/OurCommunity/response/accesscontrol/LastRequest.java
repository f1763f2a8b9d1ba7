/*
 * Details of one visit request: who visits whom, the reason, the expected time window, whether
 * repeat entry is allowed, and one flag per weekday. Gson fills it from the lastRequest object of
 * GetVisitorHistoryResponse; it is Serializable and holds only String and int fields, so it
 * travels with its parent.
 */
package com.app.OurCommunity.response.accesscontrol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastRequest implements Serializable {

    @SerializedName("visitId")
    @Expose
    private String visitId;
    @SerializedName("visitorId")
    @Expose
    private String visitorId;
    @SerializedName("hostId")
    @Expose
    private String hostId;
    @SerializedName("reason")
    @Expose
    private String reason;
    /**
     * Start and end stay raw strings; comparing or formatting them is left to the code that reads
     * them.
     */
    @SerializedName("expectedStartTime")
    @Expose
    private String expectedStartTime;
    @SerializedName("expectedEndTime")
    @Expose
    private String expectedEndTime;
    /**
     * Numeric flag taken straight from the reply; a missing key gives 0.
     */
    @SerializedName("isMultipleEntry")
    @Expose
    private int isMultipleEntry;
    /**
     * Seven independent int flags from Monday to Sunday with no combined day mask, so checking a
     * day means reading its own getter; any day missing from the reply reads 0.
     */
    @SerializedName("monday")
    @Expose
    private int monday;
    @SerializedName("tuesday")
    @Expose
    private int tuesday;
    @SerializedName("wednesday")
    @Expose
    private int wednesday;
    @SerializedName("thursday")
    @Expose
    private int thursday;
    @SerializedName("friday")
    @Expose
    private int friday;
    @SerializedName("saturday")
    @Expose
    private int saturday;
    @SerializedName("sunday")
    @Expose
    private int sunday;
    @SerializedName("smartprotectvisitdetail")
    @Expose
    private String smartprotectvisitdetail;

    public String getVisitId() {
        return visitId;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public String getHostId() {
        return hostId;
    }

    public String getReason() {
        return reason;
    }

    public String getExpectedStartTime() {
        return expectedStartTime;
    }

    public String getExpectedEndTime() {
        return expectedEndTime;
    }

    public int getIsMultipleEntry() {
        return isMultipleEntry;
    }

    public int getMonday() {
        return monday;
    }

    public int getTuesday() {
        return tuesday;
    }

    public int getWednesday() {
        return wednesday;
    }

    public int getThursday() {
        return thursday;
    }

    public int getFriday() {
        return friday;
    }

    public int getSaturday() {
        return saturday;
    }

    public int getSunday() {
        return sunday;
    }

    public String getSmartprotectvisitdetail() {
        return smartprotectvisitdetail;
    }
}
