/*
 * Callbacks for the create-visit screen; onSuccess gets the same response type that the
 * update-visit flow uses.
 */
package com.app.OurCommunity.presenters.accesscontrol.createvisit;

import com.app.OurCommunity.response.accesscontrol.CreateVisitResponse;

public interface CreateVisitView {

    void showProgress();

    void hideProgress();

    void onSuccess(CreateVisitResponse createVisitResponse);

    void onError(String error);
}
