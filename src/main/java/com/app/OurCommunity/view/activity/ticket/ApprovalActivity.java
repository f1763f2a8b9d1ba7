/*
 * Hosts the approval screens. onCreate reads category, userType, type and is_archive from the
 * intent, builds an ApprovalListingFragment from them and puts it into frame_container as the
 * first back-stack entry. Back pops fragments pushed above that entry, and it finishes the
 * activity once only the listing is left.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.view.fragment.ticket.approval.ApprovalListingFragment;

public class ApprovalActivity extends AppCompatActivity {
    ViewUtils viewUtils;
    String category,type,userType,isArchive;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);
        viewUtils=new ViewUtils(this);
        viewUtils.statusbar_color();
        category=getIntent().getStringExtra("category");
        userType=getIntent().getStringExtra("userType");
        type=getIntent().getStringExtra("type");
        isArchive=getIntent().getStringExtra("is_archive");
        // After recreation the fragment manager restores its own fragments and back stack, so
        // adding the listing again would stack a second copy.
        if(savedInstanceState!=null) return;
        ApprovalListingFragment approvalListingFragment = ApprovalListingFragment.newInstance(category,type,userType,isArchive);
        FragmentManager manager=getSupportFragmentManager();
        FragmentTransaction transaction=manager.beginTransaction();
        transaction.add(R.id.frame_container,approvalListingFragment);
        // The listing is itself a back-stack entry, so the count is 1 while it is shown alone;
        // onBackPressed uses that as its floor.
        transaction.addToBackStack(approvalListingFragment.getClass().getSimpleName());
        transaction.commit();
    }
    // on Back press Handle
    @Override
    public void onBackPressed() {
        FragmentManager manager;
        FragmentTransaction transaction;
        manager=getSupportFragmentManager();
        transaction=manager.beginTransaction();
        // With a count of 2 (the listing plus one later fragment) the top entry is popped. With a
        // count of 1, popping would leave frame_container empty, so the activity finishes instead.
        if(manager.getBackStackEntryCount()>1){
            // handle back press on different fragment
            manager.popBackStackImmediate();
            transaction.commit();
        }else {
            finish();
        }
    }
}
