/*
 * Shows the list of residents selected for an item, taken from whichever of three detail responses
 * was passed in the intent. onCreate binds the views and reads the three optional extras. It then
 * checks each extra in turn, and for each one whose first request detail has a non-empty
 * selected-user list it builds an AdapterSelectedAudiance on that list. Each check that passes
 * replaces the adapter set by an earlier one. If no extra qualifies, the list gets no adapter and
 * stays empty.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterSelectedAudiance;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;
import com.app.OurCommunity.response.tickets.voting.VotingDetailResponse;

public class ActivitySelectedAudianceActivity extends AppCompatActivity {
    @BindView(R.id.title)
    CustomTextView title;
    ViewUtils viewUtils;
    LoginResponse loginResponse;
    @BindView(R.id.audiance_list)
    RecyclerView audiance_list;
    AdapterSelectedAudiance adapterSelectedAudiance;
    VotingDetailResponse votingDetailResponse;
    NewGeneralDetailResponse forumListingResponse;
    NewGeneralDetailResponse personalNotiAlertResponse;
    CustomLoaderDialog customLoaderDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_audiance);
        // ButterKnife.bind must run after setContentView, because it looks up title and
        // audiance_list in the inflated layout, and title is used right after this.
        ButterKnife.bind(this);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        customLoaderDialog = new CustomLoaderDialog(this);
        title.setText("Selected Residents");

        // Each extra is optional: getSerializableExtra returns null for an absent key, and the
        // checks below rely on that. The casts assume the caller stored these exact response
        // classes under these keys.
        votingDetailResponse = (VotingDetailResponse) getIntent().getSerializableExtra("selectedaudiance");
        forumListingResponse = (NewGeneralDetailResponse) getIntent().getSerializableExtra("forumListingResponse");
        personalNotiAlertResponse = (NewGeneralDetailResponse) getIntent().getSerializableExtra("audiance");
        // Non-scrolling list of the selected residents
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        audiance_list.setLayoutManager(layoutManager);

        // The chain short-circuits, so getRequestDetails() is only indexed when the response and
        // its details are non-null. Only the first request detail's selected users are ever shown.
        if (votingDetailResponse != null && votingDetailResponse.getRequestDetails() != null
                && votingDetailResponse.getRequestDetails().get(0) != null && votingDetailResponse.getRequestDetails().get(0).getSelectedUsers() != null &&
                votingDetailResponse.getRequestDetails().get(0).getSelectedUsers().size() > 0) {
            adapterSelectedAudiance = new AdapterSelectedAudiance(this, votingDetailResponse.getRequestDetails().get(0).getSelectedUsers());
            audiance_list.setAdapter(adapterSelectedAudiance);
        }

        if (forumListingResponse != null && forumListingResponse.getRequestDetails() != null
                && forumListingResponse.getRequestDetails().get(0) != null && forumListingResponse.getRequestDetails().get(0).getSelectedUsers() != null &&
                forumListingResponse.getRequestDetails().get(0).getSelectedUsers().size() > 0) {
            adapterSelectedAudiance = new AdapterSelectedAudiance(this, forumListingResponse.getRequestDetails().get(0).getSelectedUsers());
            audiance_list.setAdapter(adapterSelectedAudiance);
        }

        // This check runs last, so when several extras are present the "audiance" adapter replaces
        // one from "forumListingResponse", which in turn replaces one from "selectedaudiance".
        if (personalNotiAlertResponse != null && personalNotiAlertResponse.getRequestDetails() != null
                && personalNotiAlertResponse.getRequestDetails().get(0) != null && personalNotiAlertResponse.getRequestDetails().get(0).getSelectedUsers() != null &&
                personalNotiAlertResponse.getRequestDetails().get(0).getSelectedUsers().size() > 0) {
            adapterSelectedAudiance = new AdapterSelectedAudiance(this, personalNotiAlertResponse.getRequestDetails().get(0).getSelectedUsers());
            audiance_list.setAdapter(adapterSelectedAudiance);
        }
    }
    // OnBack btn click
    @OnClick(R.id.rv_left)
    void onBackBtnClick() {
        finish();
    }
}
