/*
 * Shows upcoming features for the signed-in user and links to a support request screen. onCreate
 * binds the views, sets the list's layout manager, parses the stored login response and starts the
 * request. getUpcomingFeatures posts the first user record's id through RestClient and, in the
 * Retrofit callback, either fills the list or reports the problem. The suggest button opens the
 * Zendesk RequestActivity, and the back view finishes this activity.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterfeaturesList;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.upcommingfeatures.UpcomingFeatureListResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.zendesk.sdk.requests.RequestActivity;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UpCommingFeaturesActivity extends AppCompatActivity {

    @BindView(R.id.feature_list)
    RecyclerView feature_list;

    @BindView(R.id.title)
    CustomTextView title;

    AdapterfeaturesList adapterfeaturesList;
    ViewUtils viewUtils;

    CustomLoaderDialog customLoaderDialog;
    LoginResponse userdetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_comming_features);
        ButterKnife.bind(this);

        viewUtils=new ViewUtils(this);
        viewUtils.statusbar_color();

        customLoaderDialog = new CustomLoaderDialog(this);

        title.setText("Upcoming Features");
        recycleview();
        // Must run before getUpcomingFeatures, which reads the id from the first Datum of this
        // response.
        userdetail = new Gson().fromJson(Prefs.getString("loginresponse", ""),LoginResponse.class);
        getUpcomingFeatures();


    }

    public void recycleview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        feature_list.setLayoutManager(linearLayoutManager);
    }

    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        finish();
    }

    @OnClick(R.id.tv_suggest)
    void onSuggestSomethingClick() {
        // Opens the support request screen on top of this one without finishing it, so Back
        // returns here.
        Intent intent = new Intent(this, RequestActivity.class);
        startActivity(intent);



    }

    void getUpcomingFeatures() {
        // Shows the loader first. Both callback branches hide it, so the dialog closes on success
        // and on failure alike.
        customLoaderDialog.show(false);
        HashMap<String, String> param = new HashMap<>();
        param.put("userid", userdetail.getData().get(0).getId());
        RestClient.get(param).upComingFeatureList(param, new Callback<UpcomingFeatureListResponse>() {
            @Override
            public void success(UpcomingFeatureListResponse upcomingFeatureListResponse, Response response) {
                customLoaderDialog.hide();
                // Code 10 signs the user out and 1 sets a new adapter over the returned features.
                // Any other value toasts the server's message.
                if (upcomingFeatureListResponse.getSuccess() == 10) {
                    ViewUtils.logoutFromApp(UpCommingFeaturesActivity.this);
                } else if (upcomingFeatureListResponse.getSuccess() == 1) {
                    adapterfeaturesList = new AdapterfeaturesList(UpCommingFeaturesActivity.this, upcomingFeatureListResponse.getFeatures());
                    feature_list.setAdapter(adapterfeaturesList);
                } else {
                    ViewUtils.showToast(UpCommingFeaturesActivity.this, upcomingFeatureListResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network or conversion errors land here. The localized message is toasted and the
                // list stays unchanged.
                customLoaderDialog.hide();
                ViewUtils.showToast(UpCommingFeaturesActivity.this, error.getLocalizedMessage());
            }
        });

    }
}
