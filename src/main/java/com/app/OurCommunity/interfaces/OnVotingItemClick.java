/*
 * Callback carrying only an int position to the implementer.
 */
package com.app.OurCommunity.interfaces;

public interface OnVotingItemClick {
    void onVotingItemClick(int position);
}
