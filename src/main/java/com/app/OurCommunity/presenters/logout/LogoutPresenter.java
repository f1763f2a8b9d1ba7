/*
 * Sends a logout request for a user id and device token.
 */
package com.app.OurCommunity.presenters.logout;

public interface LogoutPresenter {

    void setlogout(String userid, String deviceToken);
}
