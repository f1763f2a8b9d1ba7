/*
 * Loads visitor requests using a map built by the caller, shows progress around the call, and
 * passes the GetVisitRequestResponse or error message to a VisitorRequestView.
 */
package com.app.OurCommunity.presenters.notifications.getvisitorrequest;

import com.app.OurCommunity.response.notification.GetVisitRequestResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VisitorRequestPresenterImplt {

    private final VisitorRequestView view;

    public VisitorRequestPresenterImplt(VisitorRequestView view) {
        this.view = view;
    }

    /**
     * Every request field must already be in params; this method only forwards them.
     */
    public void visitorrequest(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).visitorrequest(params, new Callback<GetVisitRequestResponse>() {
            @Override
            public void success(GetVisitRequestResponse getVisitRequestResponse, Response response) {
                view.hideProgress();
                // Delivered without checking the body.
                view.onSuccess(getVisitRequestResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
