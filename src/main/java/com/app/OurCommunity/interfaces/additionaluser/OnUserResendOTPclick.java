/*
 * Callback with position, id, country code and phone number strings for a resend.
 */
package com.app.OurCommunity.interfaces.additionaluser;

public interface OnUserResendOTPclick {
    void resendOTP(int postion, String id, String countycode, String phoneno);
}
