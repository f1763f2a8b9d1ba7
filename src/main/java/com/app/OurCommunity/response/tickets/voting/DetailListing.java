/*
 * Splits voting rows into two lists of NewVotingList, one under votingList and one under
 * closevotingList; either is null when its key is absent.
 */
package com.app.OurCommunity.response.tickets.voting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailListing {

    @SerializedName("votingList")
    @Expose
    private List<NewVotingList> votingList;
    @SerializedName("closevotingList")
    @Expose
    private List<NewVotingList> closevotingList;

    public List<NewVotingList> getVotingList() {
        return votingList;
    }

    public List<NewVotingList> getClosevotingList() {
        return closevotingList;
    }
}
