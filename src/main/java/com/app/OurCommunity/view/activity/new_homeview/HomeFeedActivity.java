/*
 * Hosts the home feed screen and its side navigation drawer. onCreate restores the signed-in user
 * from the "loginresponse" preference and adds the feed fragment on first creation. show_view then
 * decides which drawer rows are visible, and setImage fills the drawer header with name, property,
 * e-mail and either a photo or initials. Drawer rows open other screens; the logout row asks for
 * confirmation before passing the user id and device token to a LogoutPresenterImplt, whose result
 * comes back through onSuccess or onError. The parsed login data in userdetail is shared by all of
 * these steps and is always read from its first entry.
 */
package com.app.OurCommunity.view.activity.new_homeview;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.logout.LogoutPresenter;
import com.app.OurCommunity.presenters.logout.LogoutPresenterImplt;
import com.app.OurCommunity.presenters.logout.LogoutView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.drawer.AdditionalUserActivity;
import com.app.OurCommunity.view.activity.drawer.EditProfileActivity;
import com.app.OurCommunity.view.activity.drawer.HelpFeedbackActivity;
import com.app.OurCommunity.view.activity.drawer.NotificationPrefrencesActivity;
import com.app.OurCommunity.view.activity.drawer.SwitchPropertyActivity;
import com.app.OurCommunity.view.activity.drawer.VehicleInfoActivity;
import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;
import com.app.OurCommunity.view.activity.pet.PetInformationActivity;
import com.app.OurCommunity.view.fragment.home.HomeFeedFragment;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.List;

public class HomeFeedActivity extends AppCompatActivity implements LogoutView {
    @BindView(R.id.option_menu)
    TextView option_menu;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.tv_user_name)
    CustomTextView tv_user_name;

    @BindView(R.id.addition_user)
    RelativeLayout addition_user;

    @BindView(R.id.ll_pet)
    RelativeLayout ll_pet;
    @BindView(R.id.switch_property)
    RelativeLayout switch_property;

    @BindView(R.id.tv_user_estatename)
    CustomTextView tv_user_estatename;

    @BindView(R.id.tv_user_mail)
    CustomTextView tv_user_mail;

    @BindView(R.id.namefirstletter)
    CustomTextView namefirstletter;

    @BindView(R.id.user_img)
    CircleImageView user_img;

    @BindView(R.id.text_name)
    LinearLayout text_name;
    /**
     * Parsed from preferences in onCreate. It stays null when nothing is stored, because Gson
     * returns null for an empty string.
     */
    LoginResponse userdetail;
    /**
     * Estate property list read from the "estateproperties" preference; only its size is used, to
     * decide whether switching property is offered.
     */
    List<Datum> data;
    ViewUtils viewUtils;
    LogoutPresenter logoutPresenter;
    /**
     * Shown when a logout request starts and hidden by whichever of onSuccess or onError answers
     * it.
     */
    private CustomLoaderDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_feed);
        ButterKnife.bind(this);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        loadingDialog = new CustomLoaderDialog(this);

        // Locks the drawer closed so swipe gestures cannot open it. openDrawer called from code
        // still works, so the drawer opens only through the menu icon and the left header control.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        String details = Prefs.getString("loginresponse", "");
        userdetail = new Gson().fromJson(details, LoginResponse.class);
        // Only on first creation. After a configuration change the FragmentManager restores the
        // fragment itself, and adding it again would put a second copy into fragmentHolder.
        if (savedInstanceState == null) {
            HomeFeedFragment homeFeedFragment = HomeFeedFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragmentHolder, homeFeedFragment);
            // Putting the first fragment on the back stack makes the entry count start at 1.
            // onBackPressed relies on this to finish the activity instead of popping the feed and
            // leaving the holder empty.
            transaction.addToBackStack(homeFeedFragment.getClass().getSimpleName());
            transaction.commit();
        }
        // Both calls come after userdetail is parsed because both read it.
        show_view();
        setImage(userdetail);
    }

    public void show_view() {
        String json = Prefs.getString("estateproperties", "");
        Gson gson = new Gson();

        // The TypeToken keeps the generic List<Datum> type that a plain class literal would lose
        // to erasure, so Gson builds Datum elements rather than generic maps.
        Type type = new TypeToken<List<Datum>>() {
        }.getType();
        data = gson.fromJson(json, type);
        // With no stored list, switch_property keeps the visibility the layout gives it. With two
        // or more properties the row is shown; with zero or one it is hidden.
        if (data != null) {
            if (data.size() > 1) {
                switch_property.setVisibility(View.VISIBLE);
            } else switch_property.setVisibility(View.GONE);
        }

        if (userdetail != null && userdetail.getData() != null) {
            // A user whose residence type is "add_user" never sees the additional-user row,
            // whatever the estate flag says. For any other user the row shows only when the flag
            // is the string "1".
            if (userdetail.getData().get(0).getResidenceType().equalsIgnoreCase("add_user")) {
                addition_user.setVisibility(View.GONE);
            } else {
                if (userdetail.getData().get(0).getEstatefeature().getAdditionalUser().equalsIgnoreCase("1")) {
                    addition_user.setVisibility(View.VISIBLE);
                } else addition_user.setVisibility(View.GONE);
            }

            // The pet row depends only on the estate's pet approvals flag and is shown only for
            // "1".
            if (userdetail.getData().get(0).getEstatefeature().getPetApprovals().equalsIgnoreCase("1")) {
                ll_pet.setVisibility(View.VISIBLE);
            } else ll_pet.setVisibility(View.GONE);
        }


    }

    /**
     * Initials shared by the Glide failure callback and the empty-image branch. They start as
     * empty strings, so a missing name or surname leaves that side blank: name "Ann" with no
     * surname gives "A ".
     */
    String first = "", second = "";

    /**
     * Takes one of three paths. A non-empty image name loads the photo and falls back to initials
     * if loading fails; an empty or null image name shows initials straight away. Initials are the
     * first character of name and of surname joined by a space, so "Ann" and "Lee" give "A L".
     */
    public void setImage(LoginResponse userdetail) {
        if (userdetail != null && userdetail.getData() != null && userdetail.getData().size() > 0) {
            tv_user_name.setText(userdetail.getData().get(0).getName() + " " + userdetail.getData().get(0).getSurName());
            tv_user_estatename.setText("#" + userdetail.getData().get(0).getPropertyNumber() + " " + userdetail.getData().get(0).getEstatename());
            tv_user_mail.setText(userdetail.getData().get(0).getEmail());
            if (userdetail.getData().get(0).getImage() != null) {

                if (!userdetail.getData().get(0).getImage().equalsIgnoreCase("")) {
                    user_img.setVisibility(View.VISIBLE);
                    text_name.setVisibility(View.GONE);
                    // The photo address is RestClient.apiUrl followed by "public/uploads/" and the
                    // stored file name. Using the application context ties the request to the
                    // app's lifetime rather than to this activity's.
                    Glide.with(getApplicationContext()).load(RestClient.apiUrl + "public/uploads/" + userdetail.getData().get(0).getImage()).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            user_img.setVisibility(View.GONE);
                            text_name.setVisibility(View.VISIBLE);
                            if (userdetail.getData().get(0).getName() != null && userdetail.getData().get(0).getName().length() > 0)
                                first = userdetail.getData().get(0).getName().substring(0, 1);
                            if (userdetail.getData().get(0).getSurName() != null && userdetail.getData().get(0).getSurName().length() > 0)
                                second = userdetail.getData().get(0).getSurName().substring(0, 1);
                            namefirstletter.setText(first + " " + second);
                            // Returning false leaves Glide to carry on with its normal handling of
                            // the failure.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide place the loaded drawable into user_img
                            // as usual.
                            return false;
                        }
                    }).into(user_img);
                } else {
                    user_img.setVisibility(View.GONE);
                    text_name.setVisibility(View.VISIBLE);
                    if (userdetail.getData().get(0).getName() != null && userdetail.getData().get(0).getName().length() > 0)
                        first = userdetail.getData().get(0).getName().substring(0, 1);
                    if (userdetail.getData().get(0).getSurName() != null && userdetail.getData().get(0).getSurName().length() > 0)
                        second = userdetail.getData().get(0).getSurName().substring(0, 1);
                    namefirstletter.setText(first + " " + second);
                }
            } else {
                user_img.setVisibility(View.GONE);
                text_name.setVisibility(View.VISIBLE);

                // This branch builds the initials in local variables instead of the shared fields;
                // the displayed result follows the same rule.
                String yourString = userdetail.getData().get(0).getName();
                String firstLetter = yourString != null && yourString.length() > 0 ? yourString.substring(0, 1) : "";
                String yourlastString = userdetail.getData().get(0).getSurName();
                String lastLetter = yourlastString != null && yourlastString.length() > 0 ? yourlastString.substring(0, 1) : "";
                namefirstletter.setText(firstLetter + " " + lastLetter);
            }
        }
    }

    @OnClick(R.id.option_menu)
    void onSkipClick() {
        // The drawer toggles only after the rotate animation ends, so the menu icon finishes
        // turning before the drawer moves.
        Animation rotateAnimation1 = AnimationUtils.loadAnimation(HomeFeedActivity.this,
                R.anim.rotate1);
        rotateAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setDrawer_layout();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        option_menu.startAnimation(rotateAnimation1);

    }


    /**
     * Toggles the start-side drawer. It is called by the menu icon after its animation and by the
     * left header control straight away.
     */
    public void setDrawer_layout() {
        if (drawer_layout.isDrawerOpen(Gravity.START)) {
            drawer_layout.closeDrawer(Gravity.START);
        } else {
            drawer_layout.openDrawer(Gravity.START);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentManager fragmentManager = getSupportFragmentManager();
        int stackCount = fragmentManager.getBackStackEntryCount();
        // More than one entry means a screen sits above the feed, so only that screen is popped,
        // synchronously. With the feed alone, back leaves the activity instead.
        if (stackCount > 1) {
            fragmentManager.popBackStackImmediate();
            transaction.commit();
        } else finish();
    }

    @OnClick(R.id.rv_left)
    void onNextBtnClick() {
        setDrawer_layout();
    }

    @OnClick(R.id.ll_edit_profile)
    void ll_edit_profileClick() {
        startActivity(new Intent(HomeFeedActivity.this, EditProfileActivity.class));
    }

    @OnClick(R.id.vehicle_info)
    void vehicle_infoClick() {
        startActivity(new Intent(HomeFeedActivity.this, VehicleInfoActivity.class));
    }

    @OnClick(R.id.ll_pet)
    void ll_petClick() {
        startActivity(new Intent(HomeFeedActivity.this, PetInformationActivity.class));
    }

    @OnClick(R.id.addition_user)
    void addition_userClick() {
        startActivity(new Intent(HomeFeedActivity.this, AdditionalUserActivity.class));
    }

    @OnClick(R.id.help_feedbacks)
    void help_feedbackClick() {
        startActivity(new Intent(HomeFeedActivity.this, HelpFeedbackActivity.class));
    }

    @OnClick(R.id.notification)
    void notificationClick() {
        startActivity(new Intent(HomeFeedActivity.this, NotificationPrefrencesActivity.class));
    }

    @OnClick(R.id.switch_property)
    void switch_propertyClick() {
        startActivity(new Intent(HomeFeedActivity.this, SwitchPropertyActivity.class));
    }

    /**
     * A second view id that leads to the same help screen as help_feedbacks.
     */
    @OnClick(R.id.help_feedback)
    void help_feedback() {
        help_feedbackClick();
    }

    @OnClick(R.id.logout)
    void logoutClick() {
        // Logout needs confirmation. Only the positive button closes the drawers and starts the
        // request; cancel just dismisses the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(R.string.logot);
        // Add the buttons
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                drawer_layout.closeDrawers();
                // logout task here:
                logout();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    private void logout() {
        // Without a connection no request is made, and ViewUtils shows its internet dialog with
        // argument 0 instead.
        if (!viewUtils.IsInternetOn())
            viewUtils.DialogInternet(0);
        else {
            // A new presenter is created for each attempt with this activity as its view, so the
            // result arrives in onSuccess or onError. The device token falls back to an empty
            // string when none was stored.
            loadingDialog.show(true);
            logoutPresenter = new LogoutPresenterImplt(this);
            logoutPresenter.setlogout(String.valueOf(userdetail.getData().get(0).getId()), Prefs.getString("devicetoken", ""));
        }
    }

    @Override
    public void onSuccess(PostResponse postResponse) {
        loadingDialog.hide();
        // A null response only hides the loader. A success value of "10" hands logout to
        // ViewUtils.logoutFromApp; any other value clears notifications and the login flag here
        // and restarts at the login screen.
        if (postResponse != null) {
            if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                ViewUtils.logoutFromApp(this);
            } else {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                Prefs.putBoolean("login", false);
                Intent intent = new Intent(HomeFeedActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the task, so pressing back on the
                // login screen cannot return to this activity or any screen left above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        loadingDialog.hide();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


}
