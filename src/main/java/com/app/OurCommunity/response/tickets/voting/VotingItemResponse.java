/*
 * Wraps one voting DetailListing, from this package, under the detailListing key; it is null when
 * absent.
 */
package com.app.OurCommunity.response.tickets.voting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VotingItemResponse {

    @SerializedName("detailListing")
    @Expose
    private DetailListing detailListing;

    public DetailListing getDetailListing() {
        return detailListing;
    }
}
