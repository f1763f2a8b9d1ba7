/*
 * Sends a single-field form map holding the user id through RestClient and passes the facility
 * response, or the Retrofit error message, to a GetFacilityView.
 */
package com.app.OurCommunity.presenters.facility.getfacility;

import com.app.OurCommunity.response.facility.GetFacilityResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GetFacilityPresenterImplt implements GetFacilityPresenter {

    private final GetFacilityView view;

    public GetFacilityPresenterImplt(GetFacilityView view) {
        this.view = view;
    }

    @Override
    public void getfacility(String userid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        // Progress is shown before the asynchronous call starts; both callbacks hide it before
        // delivering the result, so it is cleared on either path.
        view.showProgress();
        RestClient.get(params).getfacility(params, new Callback<GetFacilityResponse>() {
            @Override
            public void success(GetFacilityResponse getFacilityResponse, Response response) {
                view.hideProgress();
                // The body is forwarded as is, with no check of its contents or of null.
                view.onSuccess(getFacilityResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
