/*
 * Runs the main screen shown after login: a three-page tabbed pager and a side drawer of profile
 * and settings links. onCreate reads the saved login response from Prefs. When that response holds
 * user data, it refreshes the device token and restores notification settings. A successful token
 * refresh stores the new access token and fills the drawer header, and a "userdetail" EventBus
 * message reloads the header later. Location fixes, Firebase anonymous sign-in and the launcher
 * badge count run beside this flow and write their results to Prefs or the icon. Logout goes from
 * a confirm dialog to the logout presenter, and the PostResponse callback ends the session.
 */
package com.app.OurCommunity.view.activity.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.logout.LogoutPresenter;
import com.app.OurCommunity.presenters.logout.LogoutPresenterImplt;
import com.app.OurCommunity.presenters.logout.LogoutView;
import com.app.OurCommunity.presenters.updatetoken.UpdateTokenPresenter;
import com.app.OurCommunity.presenters.updatetoken.UpdateTokenPresenterImplt;
import com.app.OurCommunity.presenters.updatetoken.UpdateTokenView;
import com.app.OurCommunity.response.BadgeCount;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.home.RestoreNotification;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.login.UpdateTokenResponse;
import com.app.OurCommunity.view.activity.drawer.AdditionalUserActivity;
import com.app.OurCommunity.view.activity.drawer.EditProfileActivity;
import com.app.OurCommunity.view.activity.drawer.HelpFeedbackActivity;
import com.app.OurCommunity.view.activity.drawer.NotificationPrefrencesActivity;
import com.app.OurCommunity.view.activity.drawer.SwitchPropertyActivity;
import com.app.OurCommunity.view.activity.drawer.VehicleInfoActivity;
import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.view.activity.new_homeview.HomeFeedActivity;
import com.app.OurCommunity.view.activity.pet.PetInformationActivity;
import com.app.OurCommunity.view.fragment.home.HomeFragment;
import com.app.OurCommunity.view.fragment.home.InfoFragment;
import com.app.OurCommunity.view.fragment.home.ServicesFragment;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as the callback target for both presenters and the location manager, so showProgress,
 * hideProgress and onError serve both presenters; the two onSuccess overloads are told apart only
 * by their argument type.
 */
public class HomeActivity extends AppCompatActivity implements UpdateTokenView, LogoutView, LocationListener {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.switch_property)
    RelativeLayout switch_property;
    @BindView(R.id.tv_user_name)
    CustomTextView tv_user_name;
    @BindView(R.id.tv_user_estatename)
    CustomTextView tv_user_estatename;
    @BindView(R.id.tv_user_mail)
    CustomTextView tv_user_mail;
    @BindView(R.id.user_img)
    CircleImageView user_img;
    @BindView(R.id.text_name)
    LinearLayout text_name;
    @BindView(R.id.namefirstletter)
    CustomTextView namefirstletter;
    Context context;
    LogoutPresenter logoutPresenter;
    @BindView(R.id.ll_pet)
    RelativeLayout ll_pet;
    @BindView(R.id.addition_user)
    RelativeLayout addition_user;
    private CustomLoaderDialog loadingDialog;
    /**
     * Order matches the tab positions built in setupViewPager: index 0 INFO, 1 News, 2 SERVICES.
     */
    public int[] tabIcons = {R.drawable.icon_info, R.drawable.icon_home, R.drawable.icon_service};
    private TabLayout tabLayout;
    private ViewPager mViewPager;
    private ViewPagerAdapter viewpager_adapter;
    UpdateTokenPresenter updateTokenPresenter;
    ViewUtils viewUtils;
    /**
     * Parsed from the "loginresponse" preference. Every reader takes getData().get(0) as the
     * current user, so a non-null but empty list would throw there.
     */
    LoginResponse userdetail;
    List<Datum> data;
    /**
     * Initials are fields rather than locals so the Glide failure callback in setimage can write
     * them. A name that is null or empty leaves the value from an earlier call in place.
     */
    String first = "";
    String second = "";
    /**
     * Gates whether selecting the News tab opens HomeFeedActivity. setview clears it, and
     * selecting any other tab sets it back to true.
     */
    boolean show_home = true;
    /**
     * Empty until the first location fix arrives in onLocationChanged.
     */
    String latitude = "";
    String longitude = "";
    private FirebaseAuth mAuth;
    LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // requestPermissions returns before the user answers, so getlocation runs with whatever
        // permission is already granted. Without it, the SecurityException is caught inside
        // getlocation and no listener is registered.
        getpermission();
        getlocation();
        // Prefs must be built before the first read below; the "loginresponse" lookup depends on
        // it.
        new Prefs.Builder()
                .setContext(this)
                .build();
        loadingDialog = new CustomLoaderDialog(this);
        viewUtils = new ViewUtils(this);
        mAuth = FirebaseAuth.getInstance();
        viewUtils.statusbar_color();

        // The drawer cannot be opened by swiping; it opens only through setDrawer_layout, from the
        // back button click.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // A missing key yields "", which Gson turns into null, hence the null checks that follow.
        userdetail = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

        // The token refresh and notification restore need a user id. viewpager, show_view and
        // getcount run even without login data, and getcount then sends an empty map.
        if (userdetail != null && userdetail.getData() != null) {
            update_token();
            restorenotification();
        }
        viewpager();

        show_view();
        getcount(userdetail);
    }

    /**
     * Fetches the saved notification state for the user and caches the whole response as JSON
     * under "RESTORE_RESPONSE", but only when success equals 1.
     */
    private void restorenotification() {
        HashMap<String, Object> nameValuePairs = new HashMap<String, Object>();
        if (userdetail != null && userdetail.getData() != null) {
            nameValuePairs.put("userid", userdetail.getData().get(0).getId());
        }
        RestClient.get(nameValuePairs).restorenotification(nameValuePairs, new Callback<RestoreNotification>() {

            @Override
            public void success(RestoreNotification response, Response response2) {
                if (response != null && response.getSuccess()==1) {
                    Prefs.putString("RESTORE_RESPONSE", new Gson().toJson(response));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Any network failure is shown to the user as a toast with the error message.
                loadingDialog.hide();
                ViewUtils.showToast(HomeActivity.this, error.getLocalizedMessage());
            }
        });
    }

    /**
     * Reads the unread count for the user and mirrors it on the launcher icon. For example, a
     * badge of 3 sets 3, while 0 or less removes the badge. Exceptions from the badge library are
     * caught and printed, and a network failure is ignored.
     */
    public void getcount(LoginResponse loginResponse) {
        HashMap<String, Object> nameValuePairs = new HashMap<String, Object>();
        if (loginResponse != null && loginResponse.getData() != null) {
            nameValuePairs.put("userid", loginResponse.getData().get(0).getId());
        }

        RestClient.get(nameValuePairs).getcount(nameValuePairs, new Callback<BadgeCount>() {

            @Override
            public void success(BadgeCount response, Response response2) {
                if (response != null && response.getSuccess()==1) {
                    try {
                        if (response.getBadge() > 0) {
                            ShortcutBadger.applyCount(HomeActivity.this, response.getBadge());
                        } else {
                            ShortcutBadger.removeCount(HomeActivity.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }


    /**
     * Sets drawer row visibility from stored data. The switch-property row shows only when more
     * than one property is saved; if that list is absent, the row keeps its layout default.
     */
    public void show_view() {
        data = new Gson().fromJson(Prefs.getString("estateproperties", ""), new TypeToken<List<Datum>>() {
        }.getType());

        if (data != null) {
            if (data.size() > 1) {
                switch_property.setVisibility(View.VISIBLE);
            } else {
                switch_property.setVisibility(View.GONE);
            }
        }

        // For example, residence type "owner" with additionalUser "1" shows the additional-user
        // row, while type "add_user" hides it whatever the feature flag says. The pet row depends
        // only on petApprovals being "1".
        if (userdetail != null && userdetail.getData() != null) {
            if (userdetail.getData().get(0).getResidenceType().equalsIgnoreCase("add_user")) {
                addition_user.setVisibility(View.GONE);
            } else {
                if (userdetail.getData().get(0).getEstatefeature().getAdditionalUser().equalsIgnoreCase("1")) {
                    addition_user.setVisibility(View.VISIBLE);
                } else {
                    addition_user.setVisibility(View.GONE);
                }
            }

            if (userdetail.getData().get(0).getEstatefeature().getPetApprovals().equalsIgnoreCase("1")) {
                ll_pet.setVisibility(View.VISIBLE);
            } else {
                ll_pet.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Listens on the network provider for updates at least 5000 ms and 5 m apart, with this
     * activity as listener. onDestroy removes it.
     */
    public void getlocation() {
        try {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 5, this);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks only when neither fine nor coarse location is granted, requesting both under request
     * code 101.
     */
    public void getpermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);

        }
    }

    /**
     * Sends the stored device token, the user id as text, the fixed values "2", "" and "1", and
     * the device ANDROID_ID. The caller must make sure userdetail has at least one entry.
     */
    public void update_token() {
        updateTokenPresenter = new UpdateTokenPresenterImplt(this);
        updateTokenPresenter.setupdatetoken(Prefs.getString("devicetoken", ""), userdetail.getData().get(0).getId() + "", "2", "", "1", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * Fills the drawer header with full name, "#<propertyNumber> <estatename>" (for example
     * property 12 in estate "Oak" gives "#12 Oak") and email. The avatar is either the uploaded
     * photo or the initials view; the two views are always toggled as a pair.
     */
    public void setimage(LoginResponse userdetail) {
        if (userdetail != null && userdetail.getData() != null && userdetail.getData().size() > 0) {
            tv_user_name.setText(userdetail.getData().get(0).getName() + " " + userdetail.getData().get(0).getSurName());
            tv_user_estatename.setText("#" + userdetail.getData().get(0).getPropertyNumber() + " " + userdetail.getData().get(0).getEstatename());
            tv_user_mail.setText(userdetail.getData().get(0).getEmail());

            // A null image shows initials and skips Glide. An empty image also shows initials, but
            // Glide still loads the bare "public/uploads/" URL, and its failure path repeats the
            // initials.
            if (userdetail.getData().get(0).getImage() != null) {
                if (!userdetail.getData().get(0).getImage().equalsIgnoreCase("")) {
                    user_img.setVisibility(View.VISIBLE);
                    text_name.setVisibility(View.GONE);
                } else {
                    user_img.setVisibility(View.GONE);
                    text_name.setVisibility(View.VISIBLE);
                    if (userdetail.getData().get(0).getName() != null && userdetail.getData().get(0).getName().length() > 0) {
                        // For example, "Jane" and "Doe" produce "J D"; an empty surname produces
                        // "J ".
                        first = userdetail.getData().get(0).getName().substring(0, 1);
                    }
                    if (userdetail.getData().get(0).getSurName() != null && userdetail.getData().get(0).getSurName().length() > 0) {
                        second = userdetail.getData().get(0).getSurName().substring(0, 1);
                    }
                    namefirstletter.setText(first + " " + second);
                }

                // The photo URL is the API base plus "public/uploads/" plus the stored file name.
                Glide.with(getApplicationContext()).
                        load(RestClient.apiUrl + "public/uploads/" + userdetail.getData().get(0).getImage()).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        user_img.setVisibility(View.GONE);
                        text_name.setVisibility(View.VISIBLE);

                        if (userdetail.getData().get(0).getName() != null && userdetail.getData().get(0).getName().length() > 0) {
                            first = userdetail.getData().get(0).getName().substring(0, 1);
                        }
                        if (userdetail.getData().get(0).getSurName() != null && userdetail.getData().get(0).getSurName().length() > 0) {
                            second = userdetail.getData().get(0).getSurName().substring(0, 1);
                        }

                        namefirstletter.setText(first + " " + second);

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the drawable into user_img as usual.
                        return false;
                    }
                }).into(user_img);
            } else {
                user_img.setVisibility(View.GONE);
                text_name.setVisibility(View.VISIBLE);
                String firstletter = userdetail.getData().get(0).getName() != null && userdetail.getData().get(0).getName().length() > 0 ? userdetail.getData().get(0).getName().substring(0, 1) : "";
                String secondletter = userdetail.getData().get(0).getSurName() != null && userdetail.getData().get(0).getSurName().length() > 0 ? userdetail.getData().get(0).getSurName().substring(0, 1) : "";
                namefirstletter.setText(firstletter + " " + secondletter);
            }
        }
    }

    /**
     * Asks for confirmation first. Yes closes the dialog and drawer and then calls logout; Cancel
     * only dismisses.
     */
    @OnClick(R.id.ll_logout)
    void logoutClick() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(R.string.logot);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                drawer_layout.closeDrawers();
                logout();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Checks connectivity before calling the server. The loader shown here is hidden again in
     * onSuccess or onError.
     */
    private void logout() {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            loadingDialog.show(true);
            logoutPresenter = new LogoutPresenterImplt(this);
            logoutPresenter.setlogout(String.valueOf(userdetail.getData().get(0).getId()), Prefs.getString("devicetoken", ""));
        }
    }

    /**
     * The "back" view toggles the drawer instead of leaving the screen.
     */
    @OnClick(R.id.back)
    void onNextBtnClick() {
        setDrawer_layout();
    }

    @OnClick(R.id.ll_edit_profile)
    void ll_edit_profileClick() {
        startActivity(new Intent(HomeActivity.this, EditProfileActivity.class));
    }

    @OnClick(R.id.vehicle_info)
    void vehicle_infoClick() {
        startActivity(new Intent(HomeActivity.this, VehicleInfoActivity.class));
    }

    @OnClick(R.id.ll_pet)
    void ll_petClick() {
        startActivity(new Intent(HomeActivity.this, PetInformationActivity.class));
    }

    @OnClick(R.id.addition_user)
    void addition_userClick() {
        startActivity(new Intent(HomeActivity.this, AdditionalUserActivity.class));
    }

    @OnClick(R.id.help_feedback)
    void help_feedbackClick() {
        startActivity(new Intent(HomeActivity.this, HelpFeedbackActivity.class));
    }

    @OnClick(R.id.notification)
    void notificationClick() {
        startActivity(new Intent(HomeActivity.this, NotificationPrefrencesActivity.class));
    }

    @OnClick(R.id.switch_property)
    void switch_propertyClick() {
        startActivity(new Intent(HomeActivity.this, SwitchPropertyActivity.class));
    }

    /**
     * A second view, "text", opens the same help screen.
     */
    @OnClick(R.id.text)
    void help_feedback() {
        help_feedbackClick();
    }

    public void setDrawer_layout() {
        // Toggles the start-side drawer based on its current state.
        if (drawer_layout.isDrawerOpen(Gravity.START)) {
            drawer_layout.closeDrawer(Gravity.START);
        } else {
            drawer_layout.openDrawer(Gravity.START);
        }
    }

    /**
     * The offscreen limit of 3 exceeds the two neighbours a middle page needs, so all three
     * fragments stay alive. The pager starts on index 1, News. Tab icons are set only after
     * setupWithViewPager, because that call creates the tabs from the adapter.
     */
    public void viewpager() {
        viewpager_adapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setOffscreenPageLimit(3);
        setupViewPager(mViewPager);
        tabLayout = (TabLayout) findViewById(R.id.tab);
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(1);
        setupTabIcons();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matches on the title given in setupViewPager, ignoring case. For example, moving
                // from INFO to News with show_home true opens the feed. After setview has cleared
                // the flag, the same move does not, and picking INFO or SERVICES restores it.
                if (tab.getText().toString().equalsIgnoreCase("News")) {
                    if (show_home) {
                        Intent intent = new Intent(HomeActivity.this, HomeFeedActivity.class);
                        startActivity(intent);
                    }
                } else {
                    show_home = true;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabs) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping News while it is already selected always opens the feed, regardless of
                // show_home.
                if (tab.getText().toString().equalsIgnoreCase("News")) {
                    Intent intent = new Intent(HomeActivity.this, HomeFeedActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Moves to News without opening the feed, because the flag is false when the selection event
     * fires. If the pager is already on page 1, no event fires and the flag stays false until
     * another tab is chosen.
     */
    public void setview() {
        show_home = false;
        mViewPager.setCurrentItem(1);
    }

    /**
     * Assumes exactly the three tabs from setupViewPager, since getTabAt(0..2) would return null
     * otherwise. Each icon is tinted the same colour using SRC_IN.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(0).getIcon().setColorFilter(Color.parseColor("#277539"), PorterDuff.Mode.SRC_IN);
        tabLayout.getTabAt(1).getIcon().setColorFilter(Color.parseColor("#277539"), PorterDuff.Mode.SRC_IN);
        tabLayout.getTabAt(2).getIcon().setColorFilter(Color.parseColor("#277539"), PorterDuff.Mode.SRC_IN);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    /**
     * Insertion order fixes positions: 0 INFO, 1 News, 2 SERVICES. These titles become the tab
     * labels that the tab listener compares against.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new InfoFragment(), "INFO");
        adapter.addFragment(new HomeFragment(), "News");
        adapter.addFragment(new ServicesFragment(), "SERVICES");

        viewPager.setAdapter(adapter);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    /**
     * Handles the logout result. Firebase is signed out for any non-null response. Code "10" goes
     * through ViewUtils.logoutFromApp; any other code clears the "login" flag, opens LoginActivity
     * and finishes this screen. A null response only hides the loader.
     */
    @Override
    public void onSuccess(PostResponse postResponse) {
        loadingDialog.hide();
        if (postResponse != null) {
            FirebaseAuth.getInstance().signOut();
            if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                ViewUtils.logoutFromApp(HomeActivity.this);
            } else {
                Prefs.putBoolean("login", false);
                startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                finish();
            }
        }
    }

    /**
     * Code "10" forces the same app logout. Code "1" saves the security token as "accesstoken" and
     * only then fills the header. Any other code leaves the header empty until a "userdetail"
     * event arrives.
     */
    @Override
    public void onSuccess(UpdateTokenResponse updateTokenResponse) {
        if (updateTokenResponse != null) {
            if (updateTokenResponse.getSuccess() != null && updateTokenResponse.getSuccess().equalsIgnoreCase("10")) {
                ViewUtils.logoutFromApp(HomeActivity.this);
            } else if (updateTokenResponse.getSuccess() != null && updateTokenResponse.getSuccess().equalsIgnoreCase("1")) {
                Prefs.putString("accesstoken", updateTokenResponse.getSecuritytoken());
                setimage(userdetail);
            }
        }
    }

    /**
     * Shared by both presenters: hides the loader and shows the message as a toast.
     */
    @Override
    public void onError(String error) {
        loadingDialog.hide();
        ViewUtils.showToast(HomeActivity.this, error);
    }


    /**
     * Keeps two parallel lists indexed by page. addFragment appends to both, so titles and
     * fragments stay aligned. The fragments are created up front and held here, and getItem
     * returns the held instance.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            super.startUpdate(container);
        }
    }

    /**
     * Stores coordinates as strings under "latitude" and "longitude" in Prefs; a null location is
     * ignored.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            Prefs.putString("latitude", latitude);
            Prefs.putString("longitude", longitude);
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Ends the activity directly instead of running the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Caches the current Firebase uid. Anonymous sign-in runs only when there is no user (or an
     * empty uid) and no uid cached from before. For example, a missing user with a cached uid
     * skips sign-in.
     */
    @Override
    public void onStart() {
        super.onStart();
        FirebaseUser currentUser = mAuth.getCurrentUser();
        if (currentUser != null) {
            Prefs.putString("firebase_uid", currentUser.getUid());
        }

        if ((currentUser == null || currentUser.getUid().equalsIgnoreCase("")) && Prefs.getString("firebase_uid", "").equalsIgnoreCase("")) {
            loginToFirebaseAnonymously();
        }

        // EventBus rejects a second registration of the same subscriber. This check lets onStart
        // run again after onStop, since unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void loginToFirebaseAnonymously() {
        // The activity-scoped listener is dropped when the activity stops. The uid is cached only
        // when sign-in succeeds and a user is present.
        mAuth.signInAnonymously().addOnCompleteListener(HomeActivity.this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    FirebaseUser user = mAuth.getCurrentUser();
                    if (user != null) {
                        Prefs.putString("firebase_uid", user.getUid());
                    }
                }
            }
        });
    }

    /**
     * Releases both listeners registered during the lifetime: location updates and the EventBus
     * subscription.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Delivered on the main thread. Only the "userdetail" message matters here: it rereads the
     * saved login, refills the header and recomputes the drawer row visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        String msgReceived = event.message;
        if (msgReceived.equalsIgnoreCase("userdetail")) {
            userdetail = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
            setimage(userdetail);
            show_view();
        }
    }

    /**
     * Kept as a field, so a file name found by an earlier open_tool call persists when later
     * stored data has no "Menu" entry.
     */
    String tooltip = "";

    @OnClick(R.id.white_info)
    void white_infoClick() {
        open_tool();
    }

    /**
     * Scans the stored "tool_tip" list for the feature "Menu", ignoring case, and the last match
     * wins. An empty name shows a toast. Otherwise WebViewerActivity opens with the name as title,
     * and docURL and bucket both point to the tooltips upload folder; for example, "menu.pdf"
     * becomes the API base plus "public/uploads/tooltips/menu.pdf".
     */
    public void open_tool() {
        RulesPdfResponse data = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);
        if (data != null && data.getData() != null) {
            for (int i = 0; i < data.getData().size(); i++) {
                if (data.getData().get(i).getFeature().equalsIgnoreCase("Menu")) {
                    tooltip = data.getData().get(i).getFileName();
                }
            }
        }
        if (tooltip != null) {
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(HomeActivity.this, getString(R.string.tool_tip_message));
            } else {
                Intent intent = new Intent(HomeActivity.this, WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);
                intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                startActivity(intent);
            }
        }
    }
}
