package com.app.OurCommunity.presenters.home.userdetail;

import com.app.OurCommunity.response.login.LoginResponse;

/**
 * Progress callbacks plus one result: a LoginResponse on success, else an error message.
 */
public interface UserDetailView {

    void showProgress();

    void hideProgress();

    void onSuccess(LoginResponse loginResponse);

    void onError(String error);
}
