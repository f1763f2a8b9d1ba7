/*
 * Contract for casting a vote described by a parameter map.
 */
package com.app.OurCommunity.presenters.create.addvote;


import java.util.Map;

public interface AddVotePresenter {

    void addvote(Map<String, ?> params);
}
