/*
 * Requests the detail record for the given user id.
 */
package com.app.OurCommunity.presenters.home.userdetail;

public interface UserDetailPresenter {

    void setuserdetailt(String userid);
}
