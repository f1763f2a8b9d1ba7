/*
 * Wraps the list of ManagementDetail entries read from managementDetails; it is null, not empty,
 * when the key is missing.
 */
package com.app.OurCommunity.model.general_tab_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeneralData {

    @SerializedName("managementDetails")
    @Expose
    private List<ManagementDetail> managementDetails;

    public List<ManagementDetail> getManagementDetails() {
        return managementDetails;
    }
}
