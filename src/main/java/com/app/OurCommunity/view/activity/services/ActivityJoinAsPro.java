/*
 * Shows one FragmentServiceProviderJoinPro in the shared fragment container layout and colours the
 * status bar through ViewUtils. Back pops fragments until only the first is left, then finishes
 * the activity.
 */
package com.app.OurCommunity.view.activity.services;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.view.fragment.services.FragmentServiceProviderJoinPro;

public class ActivityJoinAsPro extends AppCompatActivity {
    ViewUtils viewUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();

        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // here again would stack a duplicate.
        if (savedInstanceState != null) return;
        FragmentServiceProviderJoinPro fragmentServiceProviderJoinPro = FragmentServiceProviderJoinPro.newInstance();
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragmentHolder, fragmentServiceProviderJoinPro);
        // The first fragment is also a back stack entry, which is why Back finishes at a count of
        // one rather than zero.
        transaction.addToBackStack(fragmentServiceProviderJoinPro.getClass().getSimpleName());
        transaction.commit();
    }
    @Override
    public void onBackPressed() {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        final FragmentManager fragmentManager = this.getSupportFragmentManager();
        if(fragmentManager.getBackStackEntryCount()>1) {
            fragmentManager.popBackStackImmediate();
            transaction.commit();
        }else{
            finish();
        }
    }
}
