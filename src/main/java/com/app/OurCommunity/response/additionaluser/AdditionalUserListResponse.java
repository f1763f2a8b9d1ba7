/*
 * Numeric success flag plus the additionaluserList array, parsed one AdditionaluserList per
 * element.
 */
package com.app.OurCommunity.response.additionaluser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdditionalUserListResponse {

    @SerializedName("success")
    @Expose
    private int success;
    /**
     * Null if the key is absent; despite the element type's name, each element is one user, not a
     * list.
     */
    @SerializedName("additionaluserList")
    @Expose
    private List<AdditionaluserList> additionaluserList;

    public int getSuccess() {
        return success;
    }

    public List<AdditionaluserList> getAdditionaluserList() {
        return additionaluserList;
    }
}
