/*
 * Runs one paged search from user, estate, text, type, page and limit.
 */
package com.app.OurCommunity.presenters.search;

public interface SearchPresenter {

    void getsearch(String userid, String estateid, String search, String type, String page, String limit);
}
