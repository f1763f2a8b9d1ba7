/*
 * Contract for sending an UpdateProfileJson to update a profile.
 */
package com.app.OurCommunity.presenters.updateprofile;

import com.app.OurCommunity.model.UpdateProfileJson;

public interface UpdateProfilePresenter {

    void setUpdateProfileJson(UpdateProfileJson updateProfileJson);
}
