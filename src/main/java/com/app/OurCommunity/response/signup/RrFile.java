/*
 * Wraps a single String read from the JSON key rrFiles, which is null when the key is absent.
 */
package com.app.OurCommunity.response.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RrFile {

    @SerializedName("rrFiles")
    @Expose
    private String rrFiles;

    public String getRrFiles() {
        return rrFiles;
    }
}
