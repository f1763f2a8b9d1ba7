/*
 * Pairs a vote label with an int color; there is no JSON mapping, and color stays 0 until setColor
 * is called.
 */
package com.app.OurCommunity.model;

public class VotingItemList {

    private int color;
    private String vote;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getVote() {
        return vote;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }
}
