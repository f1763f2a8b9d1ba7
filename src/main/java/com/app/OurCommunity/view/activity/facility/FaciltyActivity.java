package com.app.OurCommunity.view.activity.facility;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.view.fragment.facility.FacilityListingFragment;

/**
 * Facility booking: hosts FacilityListingFragment; facility detail and booking are added on top of it.
 */
public class FaciltyActivity extends AppCompatActivity {
    ViewUtils viewUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facilty);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();

        // On recreation the fragment manager restores the screens itself.
        if (savedInstanceState != null) {
            return;
        }
        FacilityListingFragment fragment = FacilityListingFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_container, fragment);
        // The first fragment is on the back stack too, so a count of 1 means only it is shown.
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops only when a screen sits above the first one; otherwise back closes the activity
        // instead of leaving an empty container.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStackImmediate();
        } else {
            finish();
        }
    }
}
