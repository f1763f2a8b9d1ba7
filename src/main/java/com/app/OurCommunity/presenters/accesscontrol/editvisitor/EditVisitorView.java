/*
 * Callbacks for the edit-visitor screen; success delivers a CreateVisitorResponse, the type shared
 * with adding a visitor.
 */
package com.app.OurCommunity.presenters.accesscontrol.editvisitor;

import com.app.OurCommunity.response.accesscontrol.CreateVisitorResponse;

public interface EditVisitorView {

    void showProgress();

    void hideProgress();

    void onSuccess(CreateVisitorResponse createVisitorResponse);

    void onError(String error);
}
