/*
 * Shows a FragmentServiceProviderGetQuote in the shared fragment container and colours the status
 * bar. Back works like the join screen: it pops the back stack while more than one entry remains,
 * then finishes. Results of activities started from here are passed on to every attached fragment.
 */
package com.app.OurCommunity.view.activity.services;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.view.fragment.services.FragmentServiceProviderGetQuote;

public class ActivityServiceProviderGetQuote extends AppCompatActivity {
    ViewUtils viewUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();

        // A restored instance already has its fragment back from saved state, and adding it again
        // would duplicate it.
        if (savedInstanceState != null) return;
        FragmentServiceProviderGetQuote fragmentServiceProviderGetQuote = FragmentServiceProviderGetQuote.newInstance();
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragmentHolder, fragmentServiceProviderGetQuote);
        transaction.addToBackStack(fragmentServiceProviderGetQuote.getClass().getSimpleName());
        transaction.commit();
    }
    @Override
    public void onBackPressed() {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        final FragmentManager fragmentManager = this.getSupportFragmentManager();
        // The first fragment is itself a back stack entry, so a count of one means only it is
        // left, and Back closes the activity.
        if(fragmentManager.getBackStackEntryCount()>1) {
            fragmentManager.popBackStackImmediate();
            transaction.commit();
        }else{
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment receives every result, so each must check requestCode itself to ignore
        // results it did not ask for.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
