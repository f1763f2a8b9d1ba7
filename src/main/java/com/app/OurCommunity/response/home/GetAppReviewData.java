/*
 * App review reply: a numeric success flag and a nested ReviewData with isactive and ratingstatus,
 * which is null when the data key is missing.
 */
package com.app.OurCommunity.response.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAppReviewData {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("data")
    @Expose
    private ReviewData data;

    public int getSuccess() {
        return success;
    }

    public ReviewData getData() {
        return data;
    }
}
