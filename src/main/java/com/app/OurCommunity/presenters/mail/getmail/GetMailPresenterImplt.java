/*
 * Fetches mail with a caller-built parameter map and passes the GetEmailResponse, or the error
 * message, to a GetMailView after hiding progress.
 */
package com.app.OurCommunity.presenters.mail.getmail;

import com.app.OurCommunity.response.mail.GetEmailResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GetMailPresenterImplt {

    private final GetMailView view;

    public GetMailPresenterImplt(GetMailView view) {
        this.view = view;
    }

    /**
     * The caller supplies every field; the same map reaches RestClient.get and the getemail
     * endpoint.
     */
    public void getemail(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).getemail(params, new Callback<GetEmailResponse>() {
            @Override
            public void success(GetEmailResponse getEmailResponse, Response response) {
                view.hideProgress();
                view.onSuccess(getEmailResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                // Only the message string crosses to the view.
                view.onError(error.getMessage());
            }
        });
    }
}
