/*
 * Carries only the most recent visit request as a nested LastRequest, which is null when the reply
 * lacks that key.
 */
package com.app.OurCommunity.response.accesscontrol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetVisitorHistoryResponse implements Serializable {

    @SerializedName("lastRequest")
    @Expose
    private LastRequest lastRequest;

    public LastRequest getLastRequest() {
        return lastRequest;
    }
}
