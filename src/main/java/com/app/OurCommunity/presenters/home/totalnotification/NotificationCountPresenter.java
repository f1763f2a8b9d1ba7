/*
 * Requests the total notification count for the given user id.
 */
package com.app.OurCommunity.presenters.home.totalnotification;

public interface NotificationCountPresenter {

    void settotalcount(String userid);
}
