/*
 * Sends a phone number and its icCode for validation.
 */
package com.app.OurCommunity.presenters.signup.validphoneno;

public interface ValidatePhoneNoPresenter {

    void setvalidnumber(String phoneNumber, String icCode);
}
