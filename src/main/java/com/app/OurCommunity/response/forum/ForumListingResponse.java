/*
 * Forum list reply split into open forums and closedForums, both lists of Forum, plus a numeric
 * success flag.
 */
package com.app.OurCommunity.response.forum;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ForumListingResponse {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("forums")
    @Expose
    private List<Forum> forums;
    @SerializedName("closedForums")
    @Expose
    private List<Forum> closedForums;

    public int getSuccess() {
        return success;
    }

    public List<Forum> getForums() {
        return forums;
    }

    /**
     * Setters let a caller replace either list after parsing; the object keeps the reference it is
     * given, not a copy.
     */
    public void setForums(List<Forum> forums) {
        this.forums = forums;
    }

    public List<Forum> getClosedForums() {
        return closedForums;
    }

    public void setClosedForums(List<Forum> closedForums) {
        this.closedForums = closedForums;
    }
}
