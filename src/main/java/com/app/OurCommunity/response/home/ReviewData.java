/*
 * Nested in GetAppReviewData, holding two int flags, isactive and ratingstatus; each reads 0 when
 * its key is missing.
 */
package com.app.OurCommunity.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewData {

    @SerializedName("isactive")
    @Expose
    private int isactive;
    @SerializedName("ratingstatus")
    @Expose
    private int ratingstatus;

    public int getIsactive() {
        return isactive;
    }

    public int getRatingstatus() {
        return ratingstatus;
    }
}
