/*
 * Requests facility data for the given user id.
 */
package com.app.OurCommunity.presenters.facility.getfacility;

public interface GetFacilityPresenter {

    void getfacility(String userid);
}
