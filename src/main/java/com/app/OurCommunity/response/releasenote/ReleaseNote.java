/*
 * One release note entry with version, releaseDate and description, all kept as raw Strings.
 * releaseDate is not parsed into a date type, so any ordering or formatting is up to whoever reads
 * it.
 */
package com.app.OurCommunity.response.releasenote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReleaseNote {

    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("releaseDate")
    @Expose
    private String releaseDate;
    @SerializedName("description")
    @Expose
    private String description;

    public String getVersion() {
        return version;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getDescription() {
        return description;
    }
}
