/*
 * Hosts the insurance screens. onCreate reads category, userType, type and is_archive from the
 * intent and adds an InsuranceListingFragment built from them to frame_container as the first
 * back-stack entry. Back first closes an InsuranceForwardFragment's detail form, then pops
 * fragments above the listing, and finishes the activity when only the listing is left. The back
 * handler reads the public ll_fill_detail_view and ll_normal_view fields of
 * InsuranceForwardFragment.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.view.fragment.ticket.insurance.InsuranceForwardFragment;
import com.app.OurCommunity.view.fragment.ticket.insurance.InsuranceListingFragment;

public class InsuranceActivity extends AppCompatActivity {
    ViewUtils viewUtils;
    String category,type,userType,isArchive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        viewUtils=new ViewUtils(this);
        viewUtils.statusbar_color();
        category=getIntent().getStringExtra("category");
        userType=getIntent().getStringExtra("userType");
        type=getIntent().getStringExtra("type");
        isArchive=getIntent().getStringExtra("is_archive");
        // On recreation the fragment manager has already restored the listing and the back stack,
        // so adding it again is skipped.
        if(savedInstanceState!=null) return;
        Fragment insuranceListingFragment = InsuranceListingFragment.newInstance(category,type,userType,isArchive);
        FragmentManager manager=getSupportFragmentManager();
        FragmentTransaction transaction=manager.beginTransaction();
        transaction.add(R.id.frame_container,insuranceListingFragment);
        transaction.addToBackStack(insuranceListingFragment.getClass().getSimpleName());
        transaction.commit();
    }
    // on Back press Handle
    @Override
    public void onBackPressed() {
        // findFragmentById returns the fragment most recently added to frame_container, which is
        // the one on top.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // While InsuranceForwardFragment shows its detail form, back returns to its normal view
        if (currentFragment instanceof InsuranceForwardFragment){
            InsuranceForwardFragment insuranceForwardFragment = (InsuranceForwardFragment) currentFragment;
            // The press ends here without touching the back stack. A second press, with the form
            // now hidden, falls through to the pop below.
            if(insuranceForwardFragment.ll_fill_detail_view.getVisibility()==View.VISIBLE){
                insuranceForwardFragment.ll_fill_detail_view.setVisibility(View.GONE);
                insuranceForwardFragment.ll_normal_view.setVisibility(View.VISIBLE);
                return;
            }

        }
        FragmentManager manager;
        FragmentTransaction transaction;
        manager=getSupportFragmentManager();
        transaction=manager.beginTransaction();
        // The listing is entry 1, so a count above 1 means a later fragment is on top, and that
        // fragment is popped. At a count of 1 the activity finishes rather than leave
        // frame_container empty.
        if(manager.getBackStackEntryCount()>1){
            // handle back press on different fragment
            manager.popBackStackImmediate();
            transaction.commit();
        }else {
            finish();
        }
    }
}
