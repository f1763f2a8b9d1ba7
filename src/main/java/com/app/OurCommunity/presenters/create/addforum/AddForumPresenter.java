/*
 * Contract for posting a forum entry built as a parameter map.
 */
package com.app.OurCommunity.presenters.create.addforum;


import java.util.Map;

public interface AddForumPresenter {

    void addforum(Map<String, ?> params);
}
