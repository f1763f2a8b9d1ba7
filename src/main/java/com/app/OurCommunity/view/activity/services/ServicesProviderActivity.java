/*
 * Loads the service categories for the logged-in user from the server into a grid, and opens the
 * provider list for a tapped category once a rotate animation on its icon has finished. The user
 * id comes from the login JSON cached in preferences. The server response is kept in a field so
 * the item click handler can read the category name, id and logo at the tapped index. An incoming
 * "requestQuotes" flag decides whether a HashMap received in the intent's bundle is passed on to
 * the next screen. Both the bound left view and the action bar home item leave the screen.
 */
package com.app.OurCommunity.view.activity.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.model.get_services.GetServicesResponse;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;


public class ServicesProviderActivity extends AppCompatActivity {

    /**
     * Looked up with findViewById in onCreate rather than bound with an annotation.
     */
    private GridView gridServiceList = null;
    /**
     * Starts as an empty response and is replaced when the request succeeds; the click handler
     * always reads categories from whatever is stored here.
     */
    GetServicesResponse getServicesResponse = new GetServicesResponse();
    ServicesListAdapter servicesListAdapter;
    @BindView(R.id.rv_left)
    LinearLayout rv_left;
    @BindView(R.id.title)
    CustomTextView title;
    ViewUtils viewUtils;
    private LoginResponse currentUser = null;
    private Bundle bundle = new Bundle();
    /**
     * Replaced by the "HashMap" entry of the incoming bundle when there is one, otherwise stays
     * this empty map; forwarded unchanged only in quote-request mode.
     */
    HashMap sendinghHashMap = new HashMap();
    /**
     * Read from the "requestQuotes" extra with a default of false; selects which intent the item
     * click builds.
     */
    private boolean isRequestQuotes;
    private CustomLoaderDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services_main);
        ButterKnife.bind(this);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();

        title.setText("Services");
        // The parsed user may be null, so the request below adds "userid" only when both the user
        // and its data are present.
        currentUser = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

        loadingDialog = new CustomLoaderDialog(this);

        gridServiceList = (GridView) findViewById(R.id.gridServiceList);
        isRequestQuotes = getIntent().getBooleanExtra("requestQuotes", false);
        bundle = getIntent().getBundleExtra("bundle");
        // Without a bundle extra the empty map from the field initializer is kept.
        if (bundle != null)
            sendinghHashMap = (HashMap) bundle.getSerializable("HashMap");
        setUpActionBar();

        HashMap hashMap = new HashMap();
        // The id is taken from the first entry of the user's data list; with no stored user the
        // request goes out with an empty map.
        if (currentUser != null && currentUser.getData() != null) {
            hashMap.put("userid", "" + currentUser.getData().get(0).getId());
        }

        // Shown before the call and hidden in both the success and the failure callback, so it
        // never outlives the request.
        loadingDialog.show(false);
        RestClient.get(hashMap).getServices(hashMap, new Callback<GetServicesResponse>() {
            @Override
            public void success(GetServicesResponse getServicesResponse, Response response) {
                loadingDialog.hide();
                // A success code of 10 logs the user out instead of filling the grid; every other
                // code shows the categories.
                if (getServicesResponse.getSuccess() == 10) {
                    ViewUtils.logoutFromApp(ServicesProviderActivity.this);
                } else {
                    // The callback parameter shadows the field, so the field is set through the
                    // outer instance for the click handler to use later.
                    ServicesProviderActivity.this.getServicesResponse = getServicesResponse;
                    servicesListAdapter = new ServicesListAdapter(ServicesProviderActivity.this, getServicesResponse);
                    gridServiceList.setAdapter(servicesListAdapter);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();
                // On failure the grid keeps no adapter and only the error's localized message is
                // shown.
                ViewUtils.showToast(ServicesProviderActivity.this, error.getLocalizedMessage());
            }
        });


        // The index i is final so the animation listener can use it; navigation starts in
        // onAnimationEnd, not at the moment of the tap.
        gridServiceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                Animation myFadeInAnimation
                        = AnimationUtils.loadAnimation(ServicesProviderActivity.this, R.anim.rotate);
                myFadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Both branches open the same list screen with the same title, service id,
                        // type "1", forCurrent "0" and logo; quote mode also sets requestQuotes
                        // true and wraps the incoming map in a fresh bundle.
                        if (isRequestQuotes) {
                            Intent intent = new Intent(ServicesProviderActivity.this, ServiceProviderListActivity.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putSerializable("HashMap", sendinghHashMap);
                            intent.putExtra("requestQuotes", true);
                            // The "" + prefix turns the value into a string, so a null name
                            // arrives as the text "null".
                            intent.putExtra("title", "" + getServicesResponse.getDetails().get(i).getServiceCatname());
                            intent.putExtra("serviceId", "" + getServicesResponse.getDetails().get(i).getServiceCatid());
                            intent.putExtra("type", "1");
                            intent.putExtra("forCurrent", "0");
                            intent.putExtra("bundle", bundle1);
                            intent.putExtra("provider_logo", getServicesResponse.getDetails().get(i).getServiceLogo());

                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ServicesProviderActivity.this, ServiceProviderListActivity.class);
                            intent.putExtra("requestQuotes", false);
                            intent.putExtra("title", "" + getServicesResponse.getDetails().get(i).getServiceCatname());
                            intent.putExtra("serviceId", "" + getServicesResponse.getDetails().get(i).getServiceCatid());
                            intent.putExtra("type", "1");
                            intent.putExtra("forCurrent", "0");
                            intent.putExtra("provider_logo", getServicesResponse.getDetails().get(i).getServiceLogo());


                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // The animation runs on the icon inside the tapped cell, so the grid item layout
                // must contain this view id.
                ImageView imageView = (ImageView) view.findViewById(R.id.imgSerIconMain);
                imageView.startAnimation(myFadeInAnimation);
            }
        });

    }

    /**
     * The left view of the layout works as a back button and closes the screen.
     */
    @OnClick(R.id.rv_left)
    void callUs() {
        finish();
    }


    /**
     * Replaces the action bar content with a custom layout that shows the activity label in the
     * subtitle and hides the main title and the right icon.
     */
    private void setUpActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(18);
            View customView = LayoutInflater.from(this).inflate(R.layout.actionbar_layout, null);
            TextView tv_title = (TextView) customView.findViewById(R.id.title);
            TextView subTitle = (TextView) customView.findViewById(R.id.subTitle);
            ImageView imgRightIcon = (ImageView) customView.findViewById(R.id.imgRightIcon);
            subTitle.setText(getTitle());
            tv_title.setVisibility(View.GONE);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT
            );
            actionBar.setCustomView(customView, layoutParams);
            // INVISIBLE rather than GONE keeps the icon's space in the custom layout.
            imgRightIcon.setVisibility(View.INVISIBLE);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setElevation(0);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            // A flat bar, elevation 0, with the login button color as its background.
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.login_bt)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the options menu has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            hideKeyBoardFromCurrentFocus(this);
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    public void hideKeyBoardFromCurrentFocus(Activity activity) {
        // When no view has focus, getCurrentFocus returns null and the exception is caught and
        // ignored, so the keyboard is left as it is.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

}
