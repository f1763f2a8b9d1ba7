/*
 * Builds the help and feedback screen without view binding. onCreate sets the layout, writes a
 * fixed title and a version label built from BuildConfig.VERSION_NAME, and attaches one plain
 * click listener per row. Each listener either finishes this screen or starts another activity.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.OurCommunity.BuildConfig;
import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.zendesk.sdk.requests.RequestActivity;

/**
 * Help and feedback hub from the drawer: replay the app tour, read the release notes, see the
 * upcoming features, or send a support request.
 */
public class HelpFeedbackActivity extends AppCompatActivity {

    ViewUtils viewUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_feedback);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        ((TextView) findViewById(R.id.title)).setText("Help & Feedback");
        ((TextView) findViewById(R.id.tv_version)).setText("Version " + BuildConfig.VERSION_NAME);
        // These are plain View.OnClickListener instances with no debouncing, so a quick double tap
        // can start the target activity twice. rv_left only finishes, which returns to the
        // activity that started this one.
        findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_app_tour).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpFeedbackActivity.this, ViewPagerActivity.class);
                // ViewPagerActivity reads this extra with a default of false and passes the same
                // value to every slide.
                intent.putExtra("fromInside", true);
                startActivity(intent);
            }
        });
        findViewById(R.id.ll_release_notes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HelpFeedbackActivity.this, ReleaseNoteActivity.class));
            }
        });
        findViewById(R.id.ll_upcoming_features).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HelpFeedbackActivity.this, UpCommingFeaturesActivity.class));
            }
        });
        findViewById(R.id.ll_contact_support).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts RequestActivity from the imported support SDK, with no extras.
                startActivity(new Intent(HelpFeedbackActivity.this, RequestActivity.class));
            }
        });
    }
}
