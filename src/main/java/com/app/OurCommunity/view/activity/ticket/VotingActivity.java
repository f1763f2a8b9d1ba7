/*
 * Hosts the voting list screen. It passes four intent string extras to a VotingListFragment that
 * it adds once into frame_container. Back presses pop that container's back stack while more than
 * one entry remains, and otherwise close the activity.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.view.fragment.ticket.voting.VotingListFragment;

public class VotingActivity extends AppCompatActivity {
    ViewUtils viewUtils;
    String userType, category, type, isArchive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voting);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        category = getIntent().getStringExtra("category");
        type = getIntent().getStringExtra("type");
        userType = getIntent().getStringExtra("userType");
        isArchive = getIntent().getStringExtra("is_archive");

        // After recreation, the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate. The extras above are still read every time.
        if (savedInstanceState != null) return;
        VotingListFragment fragment = VotingListFragment.newInstance(category, type, userType, isArchive);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frame_container, fragment);
        // The first fragment is placed on the back stack too, so the count is 1 while only the
        // list shows.
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }


    @Override
    public void onBackPressed() {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With a count of 2, a pop returns to the list. With a count of 1, the activity finishes
        // rather than popping to an empty container.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStackImmediate();
            fragmentTransaction.commit();
        } else {
            finish();
        }
    }
}
