/*
 * Runs three authorisation-related requests, authorisation, sendotp and resendotp, against
 * RestClient and reports each to one AuthorisationView. Every method shows progress and passes the
 * caller's map to both RestClient.get and the endpoint. On completion it hides progress before
 * calling onSuccess or onError. All three deliver a UserAuthorisationResponse, so the view's
 * onSuccess cannot tell which request produced it, and a screen that issues more than one has to
 * track that itself.
 */
package com.app.OurCommunity.presenters.accesscontrol.authorisation;

import com.app.OurCommunity.response.accesscontrol.UserAuthorisationResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AuthorisationPresenterImplt {

    private final AuthorisationView view;

    public AuthorisationPresenterImplt(AuthorisationView view) {
        this.view = view;
    }

    public void authorisation(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).authorisation(params, new Callback<UserAuthorisationResponse>() {
            @Override
            public void success(UserAuthorisationResponse userAuthorisationResponse, Response response) {
                view.hideProgress();
                view.onSuccess(userAuthorisationResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }

    /**
     * Same flow as authorisation, but against the sendotp endpoint.
     */
    public void sendotp(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).sendotp(params, new Callback<UserAuthorisationResponse>() {
            @Override
            public void success(UserAuthorisationResponse userAuthorisationResponse, Response response) {
                view.hideProgress();
                view.onSuccess(userAuthorisationResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }

    /**
     * Same flow against the resendotp endpoint. Calling it while another request is pending shows
     * progress again, and each reply calls hideProgress on its own.
     */
    public void resendotp(Map<String, ?> params) {
        view.showProgress();
        RestClient.get(params).resendotp(params, new Callback<UserAuthorisationResponse>() {
            @Override
            public void success(UserAuthorisationResponse userAuthorisationResponse, Response response) {
                view.hideProgress();
                view.onSuccess(userAuthorisationResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
