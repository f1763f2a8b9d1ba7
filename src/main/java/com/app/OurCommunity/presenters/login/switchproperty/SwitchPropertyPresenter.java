/*
 * Sends a property switch request for the given user id.
 */
package com.app.OurCommunity.presenters.login.switchproperty;

public interface SwitchPropertyPresenter {

    void setproperty(String userid);
}
