package com.app.OurCommunity.view.activity.accesscontrol;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.presenters.accesscontrol.authorisation.AuthorisationPresenterImplt;
import com.app.OurCommunity.presenters.accesscontrol.authorisation.AuthorisationView;
import com.app.OurCommunity.response.accesscontrol.UserAuthorisationResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.fragment.accesscontrol.AccessMainFragment;
import com.app.OurCommunity.view.fragment.accesscontrol.AccessSliderFragment;
import com.app.OurCommunity.view.fragment.accesscontrol.VisitorListFragment;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

/**
 * Hosts the access-control fragments in R.id.frame_container. The "authorisation" extra
 * (UserAuthorisationResponse) decides the first screen: "3" opens the intro and identity check,
 * "1" opens the terms screen, or the visitor list once the terms were accepted (Prefs
 * "access_control"). Without that extra (e.g. from a push with "fromNotification") the
 * authorisation is asked from the server first.
 */
public class AccessControlActivity extends AppCompatActivity implements AuthorisationView {
    ViewUtils viewUtils;
    CustomLoaderDialog loadingDialog;
    LoginResponse loginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        loadingDialog = new CustomLoaderDialog(this);
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

        // On recreation the fragment manager restores the screens itself.
        if (savedInstanceState != null) {
            return;
        }
        UserAuthorisationResponse userAuthorisationResponse = (UserAuthorisationResponse) getIntent().getSerializableExtra("authorisation");
        if (userAuthorisationResponse != null) {
            showFirstScreen(userAuthorisationResponse);
        } else {
            checkauthorisation();
        }
    }

    /**
     * Same request as the home screen's access tile: the user id under "user_id" and "userid",
     * and an empty id number.
     */
    public void checkauthorisation() {
        if (loginResponse == null || loginResponse.getData() == null || loginResponse.getData().isEmpty()) {
            finish();
            return;
        }
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
            return;
        }
        loadingDialog.show(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", loginResponse.getData().get(0).getId());
        params.put("userid", loginResponse.getData().get(0).getId());
        params.put("id_number", "");
        new AuthorisationPresenterImplt(this).authorisation(params);
    }

    public void showFirstScreen(UserAuthorisationResponse userAuthorisationResponse) {
        Fragment fragment;
        if ("3".equalsIgnoreCase(userAuthorisationResponse.getSuccess())) {
            // AccessSliderFragment.newInstance() sets no arguments; the slider reads the response
            // from "userAuthorisationResponse".
            fragment = AccessSliderFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putSerializable("userAuthorisationResponse", userAuthorisationResponse);
            fragment.setArguments(bundle);
        } else if (Prefs.getBoolean("access_control", false)) {
            fragment = VisitorListFragment.newInstance(userAuthorisationResponse);
        } else {
            fragment = AccessMainFragment.newInstance(userAuthorisationResponse);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_container, fragment);
        // The first screen is on the back stack too, so a count of 1 means only it is shown.
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSuccess(UserAuthorisationResponse userAuthorisationResponse) {
        loadingDialog.hide();
        if (userAuthorisationResponse == null || userAuthorisationResponse.getSuccess() == null) {
            finish();
            return;
        }
        String success = userAuthorisationResponse.getSuccess();
        if (success.equalsIgnoreCase("1") || success.equalsIgnoreCase("3")) {
            showFirstScreen(userAuthorisationResponse);
        } else if (success.equalsIgnoreCase("10")) {
            ViewUtils.logoutFromApp(this);
        } else {
            ViewUtils.showToast(this, userAuthorisationResponse.getMessage());
            finish();
        }
    }

    @Override
    public void onError(String error) {
        loadingDialog.hide();
        ViewUtils.showToast(this, error);
        finish();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops only when a screen sits above the first one; otherwise back closes the activity
        // instead of leaving an empty container.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStackImmediate();
        } else {
            finish();
        }
    }
}
