/*
 * Read-only pet entry: name, breed and image as strings, and gender, sterilized and status as int
 * codes.
 */
package com.app.OurCommunity.model.user_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PetDetail {

    @SerializedName("petName")
    @Expose
    private String petName;
    @SerializedName("breedName")
    @Expose
    private String breedName;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * These three ints default to 0 when their keys are missing, so an absent value reads the same
     * as a sent 0; the class attaches no meaning to the codes.
     */
    @SerializedName("gender")
    @Expose
    private int gender;
    @SerializedName("sterilized")
    @Expose
    private int sterilized;
    @SerializedName("status")
    @Expose
    private int status;

    public String getPetName() {
        return petName;
    }

    public String getBreedName() {
        return breedName;
    }

    public String getImage() {
        return image;
    }

    public int getGender() {
        return gender;
    }

    public int getSterilized() {
        return sterilized;
    }

    public int getStatus() {
        return status;
    }
}
