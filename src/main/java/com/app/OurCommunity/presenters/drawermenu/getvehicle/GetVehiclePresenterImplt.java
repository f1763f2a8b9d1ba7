/*
 * Loads the vehicle list for a GetVehicleView. getvehicle puts its two ids into a new map, shows
 * progress and calls RestClient. The callback hides progress before passing the
 * VehicleListResponse or the error message.
 */
package com.app.OurCommunity.presenters.drawermenu.getvehicle;

import com.app.OurCommunity.response.vehicle.VehicleListResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GetVehiclePresenterImplt implements GetVehiclePresenter {

    private final GetVehicleView view;

    public GetVehiclePresenterImplt(GetVehicleView view) {
        this.view = view;
    }

    @Override
    public void getvehicle(String userid, String userId) {
        HashMap<String, String> params = new HashMap<>();
        // Both ids are sent, userid under "userid" and userId under "user_id"; for ("7", "9") the
        // map is {userid=7, user_id=9}.
        params.put("userid", userid);
        params.put("user_id", userId);
        view.showProgress();
        RestClient.get(params).getvehicle(params, new Callback<VehicleListResponse>() {
            @Override
            public void success(VehicleListResponse vehicleListResponse, Response response) {
                view.hideProgress();
                view.onSuccess(vehicleListResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
