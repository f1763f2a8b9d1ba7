/*
 * One document of a facility, holding only its file name; it is Serializable so it can go along
 * with the facility record.
 */
package com.app.OurCommunity.response.facility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdditionalDoc implements Serializable {

    @SerializedName("filename")
    @Expose
    private String filename;

    public String getFilename() {
        return filename;
    }
}
