package com.app.OurCommunity.presenters.facility.getfacility;

import com.app.OurCommunity.response.facility.GetFacilityResponse;

/**
 * Screen callbacks: progress on and off, then a facility response or an error message.
 */
public interface GetFacilityView {

    void showProgress();

    void hideProgress();

    void onSuccess(GetFacilityResponse getFacilityResponse);

    void onError(String error);
}
