/*
 * Updates an additional user by sending an UpdateUserJson through RestClient and reports to an
 * EditUserview. As in the add-user flow, the data travels in the model object and RestClient.get
 * gets only an immutable empty map. Progress is shown first and hidden in both callback paths
 * before the AddAdditionalUserResponse or the error text is delivered.
 */
package com.app.OurCommunity.presenters.additionaluser.edituser;

import com.app.OurCommunity.model.UpdateUserJson;
import com.app.OurCommunity.response.additionaluser.AddAdditionalUserResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Collections;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EditUserPresenterImplt implements EditUserPresenter {

    private final EditUserview view;

    public EditUserPresenterImplt(EditUserview view) {
        this.view = view;
    }

    @Override
    public void edituser(UpdateUserJson updateUserJson) {
        view.showProgress();
        RestClient.get(Collections.<String, String>emptyMap()).edituser(updateUserJson, new Callback<AddAdditionalUserResponse>() {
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
