/*
 * Contract for sending an UpdateUserJson to change an additional user's details.
 */
package com.app.OurCommunity.presenters.additionaluser.edituser;

import com.app.OurCommunity.model.UpdateUserJson;

public interface EditUserPresenter {

    void edituser(UpdateUserJson updateUserJson);
}
