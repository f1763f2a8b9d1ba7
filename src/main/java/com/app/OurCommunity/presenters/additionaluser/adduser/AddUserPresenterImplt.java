/*
 * Adds an additional user by posting an AddUserJson through RestClient and reporting to an
 * AddUserView. Unlike the map-based presenters, the request content is a model object, so
 * RestClient.get receives an empty map instead. Progress shows before the call and is hidden in
 * both callback paths before onSuccess or onError.
 */
package com.app.OurCommunity.presenters.additionaluser.adduser;

import com.app.OurCommunity.model.AddUserJson;
import com.app.OurCommunity.response.additionaluser.AddAdditionalUserResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Collections;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddUserPresenterImplt implements AddUserPresenter {

    private final AddUserView view;

    public AddUserPresenterImplt(AddUserView view) {
        this.view = view;
    }

    @Override
    public void adduser(AddUserJson addUserJson) {
        view.showProgress();
        // The empty map is immutable and carries nothing; the user data travels only in
        // addUserJson.
        RestClient.get(Collections.<String, String>emptyMap()).adduser(addUserJson, new Callback<AddAdditionalUserResponse>() {
            @Override
            public void success(AddAdditionalUserResponse addAdditionalUserResponse, Response response) {
                view.hideProgress();
                view.onSuccess(addAdditionalUserResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
