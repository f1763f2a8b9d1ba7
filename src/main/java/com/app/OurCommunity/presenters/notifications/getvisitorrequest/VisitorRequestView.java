package com.app.OurCommunity.presenters.notifications.getvisitorrequest;

import com.app.OurCommunity.response.notification.GetVisitRequestResponse;

/**
 * Screen callbacks: progress on and off, then either a visit request response or an error message.
 */
public interface VisitorRequestView {

    void showProgress();

    void hideProgress();

    void onSuccess(GetVisitRequestResponse getVisitRequestResponse);

    void onError(String error);
}
