/*
 * Gson fills the annotated fields from the nearby-places response. Fields missing from the
 * response keep Java defaults, so lat and lng read 0.0 and isOpen_now reads false. The distance
 * and origin fields have no serialized name and are written through their setters.
 */
package com.app.OurCommunity.adapter.placedetail;

import com.app.OurCommunity.model.PlaceDetailModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One nearby place as WebApi.nearbyPlaces returns it, with its reviews. PlaceListAdapter stores the shown distance
 * and the origin it was measured from on it.
 */
public class Place {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("vicinity")
    @Expose
    private String vicinity;
    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;
    /**
     * Kept as text rather than a number, so callers parse or show it as given.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("open_now")
    @Expose
    private boolean open_now;
    @SerializedName("reviews")
    @Expose
    private List<PlaceDetailModel.Review> reviews;
    private String distance;
    /**
     * The origin the distance was measured from, stored beside it so both describe the same
     * position.
     */
    private double myLat;
    private double myLng;

    public String getName() {
        return name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getRating() {
        return rating;
    }

    public boolean isOpen_now() {
        return open_now;
    }

    public List<PlaceDetailModel.Review> getReviews() {
        return reviews;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setMyLat(double myLat) {
        this.myLat = myLat;
    }

    public void setMyLng(double myLng) {
        this.myLng = myLng;
    }
}
