/*
 * One document entry from GeneralTabDataResponse, pairing a name with a separate fileName; the two
 * keys are read independently.
 */
package com.app.OurCommunity.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Document {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("fileName")
    @Expose
    private String fileName;

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }
}
