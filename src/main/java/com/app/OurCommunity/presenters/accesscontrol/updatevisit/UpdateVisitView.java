/*
 * Callbacks for the update-visit screen; onSuccess receives the create-visit response type.
 */
package com.app.OurCommunity.presenters.accesscontrol.updatevisit;

import com.app.OurCommunity.response.accesscontrol.CreateVisitResponse;

public interface UpdateVisitView {

    void showProgress();

    void hideProgress();

    void onSuccess(CreateVisitResponse createVisitResponse);

    void onError(String error);
}
