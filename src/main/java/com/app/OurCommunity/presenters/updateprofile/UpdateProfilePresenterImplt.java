/*
 * Sends a profile update whose content is an UpdateProfileJson object rather than a parameter map,
 * and relays the PostResponse or an error message to an UpdateProfileView. Progress is shown
 * before the call and hidden in whichever callback fires.
 */
package com.app.OurCommunity.presenters.updateprofile;

import com.app.OurCommunity.model.UpdateProfileJson;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.Collections;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UpdateProfilePresenterImplt implements UpdateProfilePresenter {

    private final UpdateProfileView view;

    public UpdateProfilePresenterImplt(UpdateProfileView view) {
        this.view = view;
    }

    @Override
    public void setUpdateProfileJson(UpdateProfileJson updateProfileJson) {
        view.showProgress();
        // RestClient.get receives an empty map here, since the profile data travels in the
        // UpdateProfileJson argument, not in a map.
        RestClient.get(Collections.<String, String>emptyMap()).updateprofile(updateProfileJson, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                view.hideProgress();
                view.onSuccess(postResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                // Only the message text of the failure reaches the view.
                view.onError(error.getMessage());
            }
        });
    }
}
