/*
 * Contract for loading the additional-user list for one userid value.
 */
package com.app.OurCommunity.presenters.additionaluser.getuserlist;

public interface GetAddUserPresenter {

    void getAdditionaluser(String userid);
}
