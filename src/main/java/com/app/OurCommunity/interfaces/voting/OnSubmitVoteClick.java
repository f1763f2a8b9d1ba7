/*
 * Callback carrying just the position whose vote is submitted.
 */
package com.app.OurCommunity.interfaces.voting;

public interface OnSubmitVoteClick {
    void onSubmitVoteClick(int position);
}
