/*
 * One category of a contracted provider, carrying only its image value under the cat_img key.
 */
package com.app.OurCommunity.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProviderCategory {

    @SerializedName("cat_img")
    @Expose
    private String cat_img;

    public String getCat_img() {
        return cat_img;
    }
}
