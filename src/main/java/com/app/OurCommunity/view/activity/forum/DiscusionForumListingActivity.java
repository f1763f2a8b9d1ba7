package com.app.OurCommunity.view.activity.forum;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.view.fragment.forum.ForumListingFragment;

/**
 * Discussion forum: hosts ForumListingFragment (current and closed topics); detail screens are added on top of it.
 */
public class DiscusionForumListingActivity extends AppCompatActivity {
    ViewUtils viewUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discusion_forum_listing);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();

        // On recreation the fragment manager restores the screens itself.
        if (savedInstanceState != null) {
            return;
        }
        ForumListingFragment fragment = ForumListingFragment.newInstance();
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
