/*
 * Contract for requesting counts by user id and user type.
 */
package com.app.OurCommunity.presenters.tickets.getcounts;

public interface CountPresenter {

    void setcount(String userid, String userType);
}
