/*
 * Callbacks for adding an additional user; success delivers an AddAdditionalUserResponse, also
 * used by the edit-user flow.
 */
package com.app.OurCommunity.presenters.additionaluser.adduser;

import com.app.OurCommunity.response.additionaluser.AddAdditionalUserResponse;

public interface AddUserView {

    void showProgress();

    void hideProgress();

    void onSuccess(AddAdditionalUserResponse addAdditionalUserResponse);

    void onError(String error);
}
