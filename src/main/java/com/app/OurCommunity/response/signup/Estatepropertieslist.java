/*
 * Wraps a reply carrying a message plus two lists, one of Propertys and one of RrFile; Gson leaves
 * a list null rather than empty when its key is missing, so check before iterating.
 */
package com.app.OurCommunity.response.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Estatepropertieslist {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("propertys")
    @Expose
    private List<Propertys> propertys;
    @SerializedName("files")
    @Expose
    private List<RrFile> files;

    public String getMessage() {
        return message;
    }

    public List<Propertys> getPropertys() {
        return propertys;
    }

    public List<RrFile> getFiles() {
        return files;
    }
}
