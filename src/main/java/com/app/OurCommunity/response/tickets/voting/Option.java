/*
 * Holds one choice of a vote: the vote id vId, the option's own id, its text and totalcount, which
 * reads 0 when absent. It is Serializable because RequestDetail keeps a list of options.
 */
package com.app.OurCommunity.response.tickets.voting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Option implements Serializable {

    @SerializedName("vId")
    @Expose
    private String vId;
    @SerializedName("votingOptionsId")
    @Expose
    private String votingOptionsId;
    @SerializedName("option")
    @Expose
    private String option;
    @SerializedName("totalcount")
    @Expose
    private int totalcount;

    public String getvId() {
        return vId;
    }

    public String getVotingOptionsId() {
        return votingOptionsId;
    }

    public String getOption() {
        return option;
    }

    public int getTotalcount() {
        return totalcount;
    }
}
