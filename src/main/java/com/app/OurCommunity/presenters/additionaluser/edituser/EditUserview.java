/*
 * Callbacks for editing an additional user; success reuses the add-user response type
 * AddAdditionalUserResponse.
 */
package com.app.OurCommunity.presenters.additionaluser.edituser;

import com.app.OurCommunity.response.additionaluser.AddAdditionalUserResponse;

public interface EditUserview {

    void showProgress();

    void hideProgress();

    void onSuccess(AddAdditionalUserResponse addAdditionalUserResponse);

    void onError(String error);
}
