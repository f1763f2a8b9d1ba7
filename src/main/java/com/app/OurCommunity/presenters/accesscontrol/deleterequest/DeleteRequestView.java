/*
 * Receives results for both delete endpoints; onSuccess carries a DeleteVisitorResponse in either
 * case.
 */
package com.app.OurCommunity.presenters.accesscontrol.deleterequest;

import com.app.OurCommunity.response.accesscontrol.DeleteVisitorResponse;

public interface DeleteRequestView {

    void showProgress();

    void hideProgress();

    void onSuccess(DeleteVisitorResponse deleteVisitorResponse);

    void onError(String error);
}
