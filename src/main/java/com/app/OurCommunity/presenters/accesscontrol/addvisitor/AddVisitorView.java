/*
 * What the add-visitor screen must handle: progress toggling, the created-visitor response, or the
 * call's error message.
 */
package com.app.OurCommunity.presenters.accesscontrol.addvisitor;

import com.app.OurCommunity.response.accesscontrol.CreateVisitorResponse;

public interface AddVisitorView {

    void showProgress();

    void hideProgress();

    void onSuccess(CreateVisitorResponse createVisitorResponse);

    void onError(String error);
}
