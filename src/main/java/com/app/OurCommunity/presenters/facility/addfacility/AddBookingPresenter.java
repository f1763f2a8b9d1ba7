/*
 * Sends one facility booking request built from user, facility, date, times and message.
 */
package com.app.OurCommunity.presenters.facility.addfacility;

public interface AddBookingPresenter {

    void addfacility(String userid, String facilityId, String bookingDate, String startTime, String endTime, String message);
}
