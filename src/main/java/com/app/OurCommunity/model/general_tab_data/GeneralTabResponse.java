/*
 * Top-level reply for the general tab: an int success code and one nested GeneralData object,
 * which is null if absent.
 */
package com.app.OurCommunity.model.general_tab_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeneralTabResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("generalData")
    @Expose
    private GeneralData generalData;

    public int getSuccess() {
        return success;
    }

    public GeneralData getGeneralData() {
        return generalData;
    }
}
