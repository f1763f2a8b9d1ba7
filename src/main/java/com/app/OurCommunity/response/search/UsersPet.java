/*
 * One entry of SearchResponse's usersPet list: id, petName and breedName together with name,
 * surName, estateName and propertyNumber. All are Strings that stay null when their key is absent.
 */
package com.app.OurCommunity.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UsersPet {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("petName")
    @Expose
    private String petName;
    @SerializedName("breedName")
    @Expose
    private String breedName;
    /**
     * name and surName are separate keys from petName, and Gson fills each only from its exact
     * key.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("surName")
    @Expose
    private String surName;
    @SerializedName("estateName")
    @Expose
    private String estateName;
    @SerializedName("propertyNumber")
    @Expose
    private String propertyNumber;

    public String getId() {
        return id;
    }

    public String getPetName() {
        return petName;
    }

    public String getBreedName() {
        return breedName;
    }

    public String getName() {
        return name;
    }

    public String getSurName() {
        return surName;
    }

    public String getEstateName() {
        return estateName;
    }

    public String getPropertyNumber() {
        return propertyNumber;
    }
}
