/*
 * Gson model of the vehicle list reply: a success flag kept as a string, and the VehicleList
 * entries. Either is null when its key is absent.
 */
package com.app.OurCommunity.response.vehicle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleListResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("vehicleList")
    @Expose
    private List<VehicleList> vehicleList;

    public String getSuccess() {
        return success;
    }

    public List<VehicleList> getVehicleList() {
        return vehicleList;
    }
}
