package com.app.OurCommunity.presenters.mail.getmail;

import com.app.OurCommunity.response.mail.GetEmailResponse;

/**
 * Progress callbacks plus one result: an email response on success, else an error message.
 */
public interface GetMailView {

    void showProgress();

    void hideProgress();

    void onSuccess(GetEmailResponse getEmailResponse);

    void onError(String error);
}
