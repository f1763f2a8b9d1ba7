/*
 * Lets a user pick one of the estate properties stored in preferences and switch the active login
 * to it. onCreate loads the stored login response and property list into the RecyclerView, and the
 * adapter reports taps through OnPropertyClick, which records the position and saves the property
 * id under "property_id". Pressing tv_user checks the chosen property's estate status and either
 * sends the switch request through SwitchPropertyPresenterImplt or shows a dialog offering Logout
 * or Vote. On a successful switch the chosen Datum becomes the stored login, and the user moves on
 * to ViewPagerActivity or HomeActivity depending on getApp_tour.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterSwitchProperty;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.OnSwitchPropertyClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.login.switchproperty.SwitchPropertyPresenter;
import com.app.OurCommunity.presenters.login.switchproperty.SwitchPropertyPresenterImplt;
import com.app.OurCommunity.presenters.login.switchproperty.SwitchPropertyView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.login.LoginVoteResponse;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SwitchPropertyActivity extends AppCompatActivity implements OnSwitchPropertyClick, SwitchPropertyView {

    @BindView(R.id.iv_switch_property)
    RecyclerView iv_switch_property;

    @BindView(R.id.title)
    CustomTextView title;

    AdapterSwitchProperty adapterSwitchProperty;
    /**
     * The login response as stored when the screen opened. logout() and UserVote() read the user
     * id and estate id from its first Datum, so they act for the pre-switch user.
     */
    LoginResponse loginResponses;
    private CustomLoaderDialog loadingDialog;
    ViewUtils viewUtils;

    /**
     * -1 means no property has been tapped yet, and tv_userClick will not continue until
     * OnPropertyClick sets a real position.
     */
    int selectedPosition = -1;

    SwitchPropertyPresenter switchPropertyPresenter;
    /**
     * Replaced in recycleview_list by the list parsed from preferences. onSuccess and tv_userClick
     * index it with selectedPosition.
     */
    List<Datum> data = new ArrayList<Datum>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_property);
        ButterKnife.bind(this);

        viewUtils=new ViewUtils(this);
        viewUtils.statusbar_color();

        loadingDialog = new CustomLoaderDialog(SwitchPropertyActivity.this);

        title.setText("Switch Property");
        recycleview_list();

    }


    /**
     * Parses "estateproperties" through a TypeToken, since a plain class literal cannot carry the
     * List<Datum> element type. Gson returns null for an empty string, so a missing preference
     * falls into the null check below and the adapter gets an empty list.
     */
    public void recycleview_list() {
        loginResponses = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        Type listType = new TypeToken<List<Datum>>() {
        }.getType();
        data = new Gson().fromJson(Prefs.getString("estateproperties", ""), listType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        iv_switch_property.setLayoutManager(linearLayoutManager);
        if (data == null)
            data = new ArrayList<>();

        adapterSwitchProperty = new AdapterSwitchProperty(SwitchPropertyActivity.this, data, SwitchPropertyActivity.this);
        iv_switch_property.setAdapter(adapterSwitchProperty);
    }


    @OnClick(R.id.rv_left)
    void tv_vehicleClick() {
        finish();
    }

    @OnClick(R.id.tv_user)
    void tv_userClick() {
        // Example: with no tap yet, selectedPosition is -1, so the user gets only this toast and
        // no request is sent.
        if (selectedPosition == -1) {
            ViewUtils.showToast(this, "Please select any property first.");
        } else {
            // A null estatestatus, or "1" in any letter case, switches right away. Any other
            // value, for example "0", shows the Logout/Vote dialog, whose message is built from
            // two string resources.
            if (data.get(selectedPosition).getEstatestatus() != null) {
                if (data.get(selectedPosition).getEstatestatus().equalsIgnoreCase("1"))
                    changeUserExistingUserId();
                else {
                    String msg = "Dear Resident,\n\n" + getString(R.string.switch_content) + "\n\n" + getString(R.string.switch_content2);
                    errorAlert(msg);

                }
            } else {
                changeUserExistingUserId();
            }
        }
    }

    public void changeUserExistingUserId() {
        // Sends the id last saved by OnPropertyClick, not the list position. The answer comes back
        // through onSuccess or onError, and both of them hide this loader.
        loadingDialog.show(false);
        switchPropertyPresenter = new SwitchPropertyPresenterImplt(this);
        switchPropertyPresenter.setproperty(Prefs.getString("property_id", ""));
    }

    @Override
    public void OnPropertyClick(int position, int id) {
        // Each tap overwrites both the position and the stored id, so only the last tapped
        // property counts.
        selectedPosition = position;
        Prefs.putString("property_id", String.valueOf(id));
    }

    /**
     * Left empty because loadingDialog is shown and hidden directly by this activity.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSuccess(PostResponse postResponse) {
        loadingDialog.hide();
        if (postResponse != null) {
            // Only a non-null code other than "1" counts as failure here. A null code or "1" takes
            // the success path, and a null postResponse does nothing beyond hiding the loader.
            if (postResponse.getSuccess() != null&& !postResponse.getSuccess().equalsIgnoreCase("1")) {
                    ViewUtils.showToast(this, postResponse.getMessage());
            } else {
                // Builds a new LoginResponse whose data list holds only the selected Datum.
                // Screens that later read "loginresponse" then see the switched property as
                // element 0.
                LoginResponse loginResponse = new LoginResponse();
                List<Datum> data1 = new ArrayList<Datum>();
                data1.add(data.get(selectedPosition));
                loginResponse.setData(data1);
                Prefs.putString("loginresponse", new Gson().toJson(loginResponse));
                Prefs.putBoolean("login", true);
                if (loginResponse.getData() != null) {
                    // An app_tour of 0 sends the user to ViewPagerActivity. Otherwise HomeActivity
                    // opens in a cleared task, so Back cannot return to this screen.
                    if (loginResponse.getData().get(0).getApp_tour() == 0) {
                        Intent intent = new Intent(SwitchPropertyActivity.this, ViewPagerActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(this, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }

    }

    @Override
    public void onError(String message) {
        loadingDialog.hide();
        ViewUtils.showToast(this, message);
    }

    /**
     * The empty title leaves only the message. Logout dismisses the dialog and calls logout().
     * Vote calls UserVote(), which itself calls logout() after a successful vote.
     */
    public void errorAlert(String message) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(SwitchPropertyActivity.this);
        builder1.setTitle("");
        builder1.setMessage(message);

        builder1.setPositiveButton("Logout", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                logout();
            }
        });
        builder1.setNegativeButton("Vote", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UserVote();

            }
        });

        builder1.show();
    }


    /**
     * Shows the internet dialog when offline. Otherwise it posts the user id and the stored device
     * token. Response code "10" goes through the app-wide logout. Any other code cancels all
     * notifications, clears the login flag and opens LoginActivity.
     */
    private void logout() {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            loadingDialog.show(true);
            HashMap<String, String> param = new HashMap<>();
            param.put("userid", loginResponses.getData().get(0).getId());
            param.put("deviceToken", Prefs.getString("devicetoken", ""));
            RestClient.get(param).logout(param, new Callback<PostResponse>() {
                @Override
                public void success(PostResponse postResponse, Response response) {
                    loadingDialog.hide();
                    if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                        ViewUtils.logoutFromApp(SwitchPropertyActivity.this);
                    } else {
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancelAll();
                        Prefs.putBoolean("login", false);
                        Intent intent = new Intent(SwitchPropertyActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();

                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    loadingDialog.hide();
                    ViewUtils.showToast(SwitchPropertyActivity.this, error.getLocalizedMessage());
                }
            });
        }
    }

    /**
     * Posts the current user's id and estate id. The vote response body is not read, and any
     * successful reply leads straight to logout(), so voting always ends in a logout attempt.
     */
    private void UserVote() {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            loadingDialog.show(true);
            HashMap<String, String> param = new HashMap<>();
            param.put("userid", loginResponses.getData().get(0).getId());
            param.put("estateid", loginResponses.getData().get(0).getEstateId());
            RestClient.get(param).uservote(param, new Callback<LoginVoteResponse>() {
                @Override
                public void success(LoginVoteResponse loginVoteResponse, Response response) {
                    loadingDialog.hide();
                    logout();
                }

                @Override
                public void failure(RetrofitError error) {
                    loadingDialog.hide();
                    ViewUtils.showToast(SwitchPropertyActivity.this, error.getLocalizedMessage());
                }
            });
        }
    }
}
