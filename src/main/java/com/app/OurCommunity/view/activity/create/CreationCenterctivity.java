/*
 * Reads the stored login once in onCreate. From the first login entry it decides which creation
 * entries to show, then gives each entry a click that starts its screen. Visibility is set only
 * here, so a changed stored login takes effect only when the screen is created again. Report Issue
 * and General Approval have no flag and are never hidden by this code.
 */
package com.app.OurCommunity.view.activity.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.forum.DiscussionForumActivity;
import com.app.OurCommunity.view.activity.insurance.ActivityInsuranceClameActivity;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * Creation Centre, opened from Home: one entry per thing a user can create. Managers (role 14)
 * also get News &amp; Notification and Voting Item; estate feature flags hide what the estate does
 * not use.
 */
public class CreationCenterctivity extends AppCompatActivity {
    ViewUtils viewUtils;
    LoginResponse loginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_centre);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        // loginResponse can be null here; the checks below treat that as having no login data.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

        View createNotification = findViewById(R.id.create_notification);
        View createVoting = findViewById(R.id.create_voting);
        View insuranceClaim = findViewById(R.id.insurance_claim);
        View createForum = findViewById(R.id.create_forum);
        // Stays false without login data, so the two manager-only entries are hidden then.
        boolean manager = false;
        // The flags start true, so with no login data or no estate features, the insurance and
        // forum entries stay visible.
        boolean notification = true, voting = true, insurance = true, forum = true;
        if (loginResponse != null && loginResponse.getData() != null && loginResponse.getData().size() > 0) {
            // Only the first login entry decides: role 14 counts as manager, and any other role
            // does not.
            manager = loginResponse.getData().get(0).getUserRole() == 14;
            if (loginResponse.getData().get(0).getEstatefeature() != null) {
                // A flag is on only for the string "1", compared ignoring case. Null or any other
                // value hides that entry. E.g. votingItems "0" hides Voting Item, even for a
                // manager.
                notification = "1".equalsIgnoreCase(loginResponse.getData().get(0).getEstatefeature().getNotification());
                voting = "1".equalsIgnoreCase(loginResponse.getData().get(0).getEstatefeature().getVotingItems());
                insurance = "1".equalsIgnoreCase(loginResponse.getData().get(0).getEstatefeature().getInsuranceClaim());
                forum = "1".equalsIgnoreCase(loginResponse.getData().get(0).getEstatefeature().getDiscussionForum());
            }
        }
        // Manager entries need both the role and the estate flag: role 14 with notification "0"
        // gives GONE.
        createNotification.setVisibility(manager && notification ? View.VISIBLE : View.GONE);
        createVoting.setVisibility(manager && voting ? View.VISIBLE : View.GONE);
        insuranceClaim.setVisibility(insurance ? View.VISIBLE : View.GONE);
        createForum.setVisibility(forum ? View.VISIBLE : View.GONE);

        findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        createNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CreationCenterctivity.this, NewsNotificationActivity.class));
            }
        });
        createVoting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CreationCenterctivity.this, AddVotingItemsActivity.class));
            }
        });
        // Report Issue and General Approval are gated by neither role nor flag.
        findViewById(R.id.report_issue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CreationCenterctivity.this, ReportIssueActivity.class));
            }
        });
        findViewById(R.id.general_approval).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CreationCenterctivity.this, CreateGeneralApprovalActivity.class));
            }
        });
        insuranceClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CreationCenterctivity.this, ActivityInsuranceClameActivity.class));
            }
        });
        createForum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CreationCenterctivity.this, DiscussionForumActivity.class));
            }
        });
    }
}
