/*
 * Screen with a single logout control that acts as the view for a logout presenter. onCreate loads
 * the stored login response. Tapping the control plays a rotate animation, and logout runs only
 * when the animation ends. logout checks connectivity, shows the loader and sends the user id and
 * stored device token to the presenter, which answers through onSuccess or onError. Both callbacks
 * hide the loader. A reply code of 10 hands off to ViewUtils.logoutFromApp. Any other code clears
 * notifications, marks the user logged out and restarts at the login screen in a fresh task.
 */
package com.app.OurCommunity.view.activity.loginsignup;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.presenters.logout.LogoutPresenter;
import com.app.OurCommunity.presenters.logout.LogoutPresenterImplt;
import com.app.OurCommunity.presenters.logout.LogoutView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

public class ActivityForceLogout extends AppCompatActivity implements LogoutView {


    @BindView(R.id.tv_logout)
    RelativeLayout tv_logout;
    ViewUtils viewUtils;
    private CustomLoaderDialog loadingDialog;
    LogoutPresenter logoutPresenter;
    /**
     * Supplies the user id that logout sends to the server.
     */
    LoginResponse loginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_logout);
        ButterKnife.bind(this);
        viewUtils = new ViewUtils(this);
        loadingDialog = new CustomLoaderDialog(this);
        viewUtils.statusbar_color();
        String json = Prefs.getString("loginresponse", "");
        loginResponse = new Gson().fromJson(json, LoginResponse.class);
    }

    @OnClick(R.id.tv_logout)
    void creation_centreClick() {
        // The request waits for this animation to end, so the tap shows visible feedback before
        // anything is sent.
        Animation anim = AnimationUtils.loadAnimation(ActivityForceLogout.this, com.app.OurCommunity.R.anim.rotate1);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                logout();
            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationStart(Animation animation) {
            }
        });
        tv_logout.startAnimation(anim);

    }


    private void logout() {
        // When offline, the internet dialog is shown and nothing is sent. The user must tap again
        // to retry.
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            loadingDialog.show(true);
            // A new presenter is created on each attempt, with this activity as its view.
            logoutPresenter = new LogoutPresenterImplt(this);
            logoutPresenter.setlogout(String.valueOf(loginResponse.getData().get(0).getId()),Prefs.getString("devicetoken",""));
        }
    }

    /**
     * Progress is shown through loadingDialog instead, so this callback and hideProgress do
     * nothing.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * The parameter shadows the loginResponse field. Here it holds the logout reply, not the
     * stored login.
     */
    @Override
    public void onSuccess(PostResponse loginResponse) {
        loadingDialog.hide();
        if (loginResponse != null) {

            // The success field is compared as text, ignoring case. Only "10" takes the shared
            // logout helper, and every other value takes the local branch below.
            if (loginResponse.getSuccess().equalsIgnoreCase("10")) {
                ViewUtils.logoutFromApp(ActivityForceLogout.this);

            } else {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                // The stored login flag is cleared before the login screen starts in a fresh task,
                // so back cannot return here.
                Prefs.putBoolean("login", false);
                Intent i = new Intent(this, LoginActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        }

    }

    /**
     * A failure only hides the loader. The user stays on this screen and can tap logout again.
     */
    @Override
    public void onError(String error) {
        loadingDialog.hide();

    }
}
