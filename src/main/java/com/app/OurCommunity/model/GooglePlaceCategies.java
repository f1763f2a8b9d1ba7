/*
 * JSON item whose text is read through a getter, while the int type is a public field that
 * defaults to 0.
 */
package com.app.OurCommunity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GooglePlaceCategies {

    @SerializedName("type")
    @Expose
    public int type;
    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
