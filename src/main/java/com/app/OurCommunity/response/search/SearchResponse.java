/*
 * Gson target for a search that returns four separate result lists: users, pets, vehicles and
 * property users. Each list is null when its key is missing. The setters let callers replace a
 * list after parsing.
 */
package com.app.OurCommunity.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {

    /**
     * success is an int, so an absent key reads as 0.
     */
    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("usersDetails")
    @Expose
    private List<UsersDetail> usersDetails;
    @SerializedName("usersPet")
    @Expose
    private List<UsersPet> usersPet;
    @SerializedName("usersVehicle")
    @Expose
    private List<UsersVehicle> usersVehicle;
    @SerializedName("propertyUserDetails")
    @Expose
    private List<PropertyUserDetails> propertyUserDetails;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<UsersDetail> getUsersDetails() {
        return usersDetails;
    }

    /**
     * Each setter stores the given reference directly, so later changes to the passed list show up
     * through the matching getter.
     */
    public void setUsersDetails(List<UsersDetail> usersDetails) {
        this.usersDetails = usersDetails;
    }

    public List<UsersPet> getUsersPet() {
        return usersPet;
    }

    public void setUsersPet(List<UsersPet> usersPet) {
        this.usersPet = usersPet;
    }

    public List<UsersVehicle> getUsersVehicle() {
        return usersVehicle;
    }

    public void setUsersVehicle(List<UsersVehicle> usersVehicle) {
        this.usersVehicle = usersVehicle;
    }

    public List<PropertyUserDetails> getPropertyUserDetails() {
        return propertyUserDetails;
    }

    public void setPropertyUserDetails(List<PropertyUserDetails> propertyUserDetails) {
        this.propertyUserDetails = propertyUserDetails;
    }
}
