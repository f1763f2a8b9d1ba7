/*
 * Describes one file attached to an Email, read by Gson from the keys id, bucketPath and
 * finalname. All three are Strings that stay null when their key is missing.
 */
package com.app.OurCommunity.response.mail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attachment {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("bucketPath")
    @Expose
    private String bucketPath;
    @SerializedName("finalname")
    @Expose
    private String finalname;

    public String getId() {
        return id;
    }

    public String getBucketPath() {
        return bucketPath;
    }

    public String getFinalname() {
        return finalname;
    }
}
