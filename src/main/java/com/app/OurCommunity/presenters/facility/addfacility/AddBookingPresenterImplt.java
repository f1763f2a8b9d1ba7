/*
 * Turns booking fields into a form map, sends it through RestClient and reports the outcome to an
 * AddBookingView. The view sees showProgress first, then hideProgress, then exactly one of
 * onSuccess or onError.
 */
package com.app.OurCommunity.presenters.facility.addfacility;

import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.webapi.RestClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddBookingPresenterImplt implements AddBookingPresenter {

    private final AddBookingView view;

    public AddBookingPresenterImplt(AddBookingView view) {
        this.view = view;
    }

    @Override
    public void addfacility(String userid, String facilityId, String bookingDate, String startTime, String endTime, String message) {
        // Keys are the server's field names, so renaming one changes the request; values are
        // stored exactly as given.
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("facility_id", facilityId);
        params.put("booking_date", bookingDate);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("message", message);
        view.showProgress();
        // The same map goes to RestClient.get and to the endpoint call.
        RestClient.get(params).addfacility(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                view.hideProgress();
                // A refusal (the slot is taken, outside business hours) is shown as the server's message.
                if (postResponse != null && !"1".equals(postResponse.getSuccess()) && postResponse.getMessage() != null) {
                    view.onError(postResponse.getMessage());
                } else {
                    // Reached when the body is null, success is "1", or message is null; e.g.
                    // success "0" with no message still lands here.
                    view.onSuccess(postResponse);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideProgress();
                view.onError(error.getMessage());
            }
        });
    }
}
