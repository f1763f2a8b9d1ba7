/*
 * Holds the title and description of one item in the upcoming feature list; both are Strings and
 * stay null if the reply omits them.
 */
package com.app.OurCommunity.response.upcommingfeatures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feature {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
