/*
 * Decides at launch between resuming a stored session and showing the login form. A login request
 * carries the typed credentials and the stored FCM device token. On success, saveSession stores
 * the session, loadToolTips caches the help documents, and route opens the next screen, each step
 * calling the next from its callback. fetchDeviceToken runs alongside the form, so a quick login
 * may go out with the token stored earlier, or an empty one, if the new token has not arrived yet.
 */
package com.app.OurCommunity.view.activity.loginsignup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.drawer.ViewPagerActivity;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Launcher. A stored session goes straight to HomeActivity; otherwise the user logs in with email
 * (or username) and password. A successful login stores the session the rest of the app reads from
 * Prefs and routes as SwitchPropertyActivity does: the tour when app_tour is 0, else HomeActivity.
 */
public class LoginActivity extends AppCompatActivity {

    EditText et_email;
    EditText et_password;
    TextView tv_message;
    ViewUtils viewUtils;
    private CustomLoaderDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty or missing stored value makes Gson return null, which the check below treats as
        // no session.
        LoginResponse stored = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        // The launch skips the form only when all three hold: the login flag is set, the session
        // parses, and it holds at least one property.
        if (Prefs.getBoolean("login", false) && stored != null && stored.getData() != null && stored.getData().size() > 0) {
            Intent intent = new Intent(this, HomeActivity.class);
            // Clearing the task removes this screen from the back stack, so Back from the home
            // screen exits the app instead of returning here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        loadingDialog = new CustomLoaderDialog(this);

        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        tv_message = findViewById(R.id.tv_message);

        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterationActivity.class));
            }
        });
        fetchDeviceToken();
    }

    /**
     * Stores the FCM token under "devicetoken" (sent at login, token update and logout). Without an
     * initialised Firebase app the token stays as stored before.
     */
    private void fetchDeviceToken() {
        try {
            // getInstance throws IllegalStateException when no Firebase app is initialised; the
            // exception is caught so the launch goes on.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    Prefs.putString("devicetoken", instanceIdResult.getToken());
                }
            });
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors appear inline in tv_message rather than as toasts, and login() hides it again before
     * each request.
     */
    private void showMessage(String message) {
        tv_message.setText(message);
        tv_message.setVisibility(View.VISIBLE);
    }

    void login() {
        String email = et_email.getText().toString().trim();
        // Unlike the email, the password is not trimmed, so surrounding spaces are sent as typed.
        String password = et_password.getText().toString();
        if (email.length() == 0) {
            showMessage("Please enter your email or username.");
            return;
        }
        if (password.length() == 0) {
            showMessage("Please enter your password.");
            return;
        }
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
            return;
        }
        tv_message.setVisibility(View.GONE);
        loadingDialog.show(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("deviceToken", Prefs.getString("devicetoken", ""));
        params.put("deviceType", "2");
        RestClient.get(params).login(params, new Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse loginResponse, Response response) {
                loadingDialog.hide();
                // A success code other than "1" or an empty data list shows the server's message;
                // a null body shows nothing and leaves the form as it was.
                if (loginResponse != null && loginResponse.getSuccess() != null && loginResponse.getSuccess().equalsIgnoreCase("1")
                        && loginResponse.getData() != null && loginResponse.getData().size() > 0) {
                    saveSession(loginResponse);
                } else if (loginResponse != null) {
                    showMessage(loginResponse.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();
                showMessage(error.getLocalizedMessage());
            }
        });
    }

    /**
     * Every property of the user goes to "estateproperties"; the session ("loginresponse") holds only
     * the first, the one the server made current, as after a property switch.
     */
    private void saveSession(LoginResponse loginResponse) {
        List<Datum> properties = loginResponse.getData();
        Prefs.putString("estateproperties", new Gson().toJson(properties));
        List<Datum> current = new ArrayList<Datum>();
        // A user with properties A, B and C gets all three saved under estateproperties, while the
        // stored loginresponse is rewritten to hold only A.
        current.add(properties.get(0));
        loginResponse.setData(current);
        Prefs.putString("loginresponse", new Gson().toJson(loginResponse));
        // The login flag is written last, after both JSON values, which are the ones the launch
        // check in onCreate reads.
        Prefs.putBoolean("login", true);
        loadToolTips(current.get(0));
    }

    /**
     * The feature help documents are cached under "tool_tip" before leaving; a failed call leaves the
     * earlier cache and still goes on.
     */
    private void loadToolTips(final Datum datum) {
        // The loader is shown again because the login callback hid it just before calling
        // saveSession.
        loadingDialog.show(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", String.valueOf(datum.getId()));
        RestClient.get(params).tooltip(params, new Callback<RulesPdfResponse>() {
            @Override
            public void success(RulesPdfResponse rulesPdfResponse, Response response) {
                loadingDialog.hide();
                if (rulesPdfResponse != null && rulesPdfResponse.getData() != null) {
                    Prefs.putString("tool_tip", new Gson().toJson(rulesPdfResponse));
                }
                route(datum);
            }

            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();
                route(datum);
            }
        });
    }

    private void route(Datum datum) {
        // The tour screen is started without clearing the task, unlike HomeActivity; this screen
        // finishes in both cases.
        if (datum.getApp_tour() == 0) {
            startActivity(new Intent(this, ViewPagerActivity.class));
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }
}
