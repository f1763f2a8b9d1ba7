package com.app.OurCommunity.view.activity.ticket;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.view.fragment.ticket.report.ReportListingFragment;

/**
 * Hosts ReportListingFragment (reported issues) and passes the category, type, userType and is_archive extras to it unchanged. Missing
 * extras arrive as null.
 */
public class IssueReportActivity extends AppCompatActivity {
    ViewUtils viewUtils;
    String category, type, userType, isArchive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_report);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        category = getIntent().getStringExtra("category");
        type = getIntent().getStringExtra("type");
        userType = getIntent().getStringExtra("userType");
        isArchive = getIntent().getStringExtra("is_archive");

        if (savedInstanceState != null) {
            return;
        }
        ReportListingFragment fragment = ReportListingFragment.newInstance(category, type, userType, isArchive);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frame_container, fragment);
        // The list itself is on the back stack, so a count of 1 means only the list is shown.
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops only when a screen sits above the list; otherwise back closes the activity instead
        // of leaving an empty container.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStackImmediate();
            fragmentTransaction.commit();
        } else {
            finish();
        }
    }
}
