/*
 * Callbacks for the visitor list screen: progress on and off, then the list or an error message.
 */
package com.app.OurCommunity.presenters.accesscontrol.getvisitor;

import com.app.OurCommunity.response.accesscontrol.GetVisitorResponse;

public interface GetVisitorView {

    void showProgress();

    void hideProgress();

    void onSuccess(GetVisitorResponse getVisitorResponse);

    void onError(String error);
}
