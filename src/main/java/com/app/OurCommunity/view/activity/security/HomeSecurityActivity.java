/*
 * Shows two entries, each opening another screen: the emergency numbers screen, and the security
 * tickets screen with a fixed set of extras. The stored login is parsed once in onCreate and is
 * read only when the tickets entry is tapped, to choose the userType extra.
 */
package com.app.OurCommunity.view.activity.security;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.home.EmergencyNoActivity;
import com.app.OurCommunity.view.activity.ticket.SecurityActivity;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * The home screen's "Security" entry: leads to the estate's emergency numbers (call plus silent
 * location alert) and to the security tickets (tip-offs, panic and community alerts).
 */
public class HomeSecurityActivity extends AppCompatActivity {
    ViewUtils viewUtils;
    LoginResponse loginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_security);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        // Gson returns null for an empty string, so with no saved login this field is null and the
        // tap handler falls back to the non-manager value.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

        findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_emergency_numbers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeSecurityActivity.this, EmergencyNoActivity.class));
            }
        });
        findViewById(R.id.tv_security_reports).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Managers (role 14) see the estate's security tickets as actions ("1"); everyone
                // else sees their own ("2"), as on the tickets screen.
                String userType = "2";
                // Each level is checked for null or emptiness before the first data entry is read,
                // so a missing login or an empty data list falls through to "2".
                if (loginResponse != null && loginResponse.getData() != null && !loginResponse.getData().isEmpty()
                        && loginResponse.getData().get(0).getUserRole() == 14) {
                    userType = "1";
                }
                // Category, type and is_archive are the same fixed values on every tap; only
                // userType varies.
                startActivity(new Intent(HomeSecurityActivity.this, SecurityActivity.class)
                        .putExtra("category", "6")
                        .putExtra("type", "0")
                        .putExtra("userType", userType)
                        .putExtra("is_archive", "0"));
            }
        });
    }
}
