/*
 * Contract for plain and search list requests, each taking a parameter map.
 */
package com.app.OurCommunity.presenters.tickets.newsgeneral;


import java.util.Map;

public interface NewsGeneralListPresenter {

    void newgenral(Map<String, ?> params);

    void newgenralsearch(Map<String, ?> params);
}
