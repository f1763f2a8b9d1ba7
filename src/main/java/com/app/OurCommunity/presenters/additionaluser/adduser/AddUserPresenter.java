/*
 * Contract for sending an AddUserJson body to add an additional user.
 */
package com.app.OurCommunity.presenters.additionaluser.adduser;

import com.app.OurCommunity.model.AddUserJson;

public interface AddUserPresenter {

    void adduser(AddUserJson addUserJson);
}
