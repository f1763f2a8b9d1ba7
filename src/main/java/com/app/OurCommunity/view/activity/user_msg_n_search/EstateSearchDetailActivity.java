/*
 * Shows one resident's profile, chosen by the "residentid" intent extra, and lets the signed-in
 * user call or message that resident. onCreate reads the resident id and the signed-in user saved
 * as JSON in preferences. It then builds three lists (additional users, vehicles, pets), binds the
 * views and their click handlers, and fetches the resident's details from the server. The fetched
 * response is kept in a field that the call and message handlers read later, so both buttons act
 * on whatever the latest success callback stored. Only the first entry of the response's user
 * details is ever read.
 */
package com.app.OurCommunity.view.activity.user_msg_n_search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.SearchAdditionalUserAdapter;
import com.app.OurCommunity.adapter.SearchPetAdapter;
import com.app.OurCommunity.adapter.SearchVehiclesAdapter;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.model.user_chat.Conversation;
import com.app.OurCommunity.model.user_detail.UserDetailResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EstateSearchDetailActivity extends AppCompatActivity {

    private LinearLayout mBackIv;
    private TextView mTitleTv, mNameTv, mEmailTv, mNumberTv, mUnitIdTv,mVehicleInfoHeaderTv,mPetsInfoHeaderTv,mAdditionalUserHeaderTv;
    private RecyclerView mAdditionalUserRecyclerView, mVehicleRecyclerView, mPetsRecyclerView;
    private SearchAdditionalUserAdapter mAdditionalUserAdapter;
    private SearchVehiclesAdapter mVehicleAdapter;
    private SearchPetAdapter mPetsAdapter;
    private RecyclerView.LayoutManager mAdditionalUserLayoutManager, mVehicleLayoutManager, mPetsLayoutManager;
    private LinearLayout mAdditionalUserLl, mVehicleInfoLl, mPetsInformationLl;
    /**
     * Shown when the detail request starts and hidden on every callback path: the logout status, a
     * normal response and a network failure.
     */
    private CustomLoaderDialog loadingDialog;
LinearLayout llMessage,llCall;
    /**
     * Stays null until the first success callback assigns it. The call and message handlers read
     * its first user detail.
     */
    UserDetailResponse userDetailResponse;
    /**
     * Id of the resident being shown. It is parsed as an int both for the visibility check in
     * findViews and as the conversation's receiver id.
     */
    private String othersResidentId = "";
    /**
     * Signed-in user read from the "loginresponse" preference. The first entry of its data list
     * supplies the id and role used throughout this screen.
     */
    private LoginResponse currentUser = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_detail);
        loadingDialog = new CustomLoaderDialog(this);
        othersResidentId = getIntent().getStringExtra("residentid");
        currentUser = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        // The order matters. The adapters must exist before getResidentData can hand them lists,
        // and findViews needs currentUser and othersResidentId for its visibility check.
        setRecyclerViews();
        findViews();
        getResidentData();
    }

    private void findViews() {
        mNameTv = findViewById(R.id.tv_name);
        mEmailTv = findViewById(R.id.tv_email);
        mNumberTv = findViewById(R.id.tv_number);
        mUnitIdTv = findViewById(R.id.tv_unitid);
        mTitleTv = findViewById(R.id.title);

        mAdditionalUserHeaderTv = findViewById(R.id.tv_additional_user_header);
        mPetsInfoHeaderTv = findViewById(R.id.tv_pets_information_header);
        mVehicleInfoHeaderTv = findViewById(R.id.tv_vehicle_information_header);

        llCall = findViewById(R.id.ll_call);
        llMessage = findViewById(R.id.ll_message);

        mAdditionalUserLl = findViewById(R.id.ll_additional_user);
        mVehicleInfoLl = findViewById(R.id.ll_vehicle_info);
        mPetsInformationLl = findViewById(R.id.ll_pets_info);

        mBackIv = findViewById(R.id.rv_left);

        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call. The number comes from ViewUtils.numberToDial using the first user
                    // detail's IC code and cell. Any exception thrown while building or starting
                    // the intent, including one from tapping before details have loaded, is caught
                    // below and its message shown as a toast.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ViewUtils.numberToDial(userDetailResponse.getUserDetails().get(0).getIcCode(), userDetailResponse.getUserDetails().get(0).getCell())));
                    startActivity(callIntent);
                } catch ( Exception e)
                {e.printStackTrace();
                Toast.makeText(EstateSearchDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Call and message appear only when the resident is someone other than the signed-in user.
        // Both ids are compared as parsed integers, so ids "07" and "7" count as the same user and
        // both buttons are hidden.
        if (Integer.parseInt(currentUser.getData().get(0).getId()) != Integer.parseInt(othersResidentId))
        {
            llMessage.setVisibility(View.VISIBLE);
            llCall.setVisibility(View.VISIBLE);
        }
        else
        {
            llMessage.setVisibility(View.GONE);
            llCall.setVisibility(View.GONE);
        }
        llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Messaging needs a successful fetch (status 1); until then a tap does nothing.
                // The Conversation takes the signed-in user as sender and this resident as
                // receiver, with the receiver's role and names from the first user detail. It is
                // passed to the chat screen under "message_list".
                if (userDetailResponse != null && userDetailResponse.getSuccess() == 1) {
                    Intent intent = new Intent(EstateSearchDetailActivity.this, ActivityUserMessageListFirebase.class);
                    Conversation conversation = new Conversation();
                    conversation.setSenderId(Integer.parseInt(currentUser.getData().get(0).getId()));
                    conversation.setSenderRole(currentUser.getData().get(0).getUserRole());
                    conversation.setReceiverId(Integer.parseInt(othersResidentId));
                    conversation.setUserRole(userDetailResponse.getUserDetails().get(0).getRole());
                    conversation.setName(userDetailResponse.getUserDetails().get(0).getName());
                    conversation.setSurName(userDetailResponse.getUserDetails().get(0).getSurName());
                    intent.putExtra("message_list", conversation);
                    startActivity(intent);
                }
            }
        });
        if (userDetailResponse != null) {
            Intent intent = new Intent(EstateSearchDetailActivity.this, ActivityUserMessageListFirebase.class);
            Conversation conversation = new Conversation();
            conversation.setSenderId(Integer.parseInt(currentUser.getData().get(0).getId()));
            conversation.setSenderRole(currentUser.getData().get(0).getUserRole());
            conversation.setReceiverId(Integer.parseInt(othersResidentId));
            conversation.setUserRole(userDetailResponse.getUserDetails().get(0).getRole());
            conversation.setName(userDetailResponse.getUserDetails().get(0).getName());
            conversation.setSurName(userDetailResponse.getUserDetails().get(0).getSurName());
            intent.putExtra("message_list", conversation);
            startActivity(intent);
        }
    }

    private void setRecyclerViews() {
        mAdditionalUserRecyclerView = findViewById(R.id.rv_additional_users);
        mAdditionalUserRecyclerView.setHasFixedSize(true);
        // This manager refuses scrolling in both directions, and nested scrolling is switched off
        // below, so the list itself never scrolls on touch. The vehicle and pet lists repeat the
        // same setup.
        LinearLayoutManager additionalUserLayoutManager = new LinearLayoutManager(EstateSearchDetailActivity.this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mAdditionalUserLayoutManager = additionalUserLayoutManager;
        mAdditionalUserRecyclerView.setLayoutManager(mAdditionalUserLayoutManager);
        // The adapter gets only the context here. Its rows arrive later through setData in
        // getResidentData's success callback.
        mAdditionalUserAdapter = new SearchAdditionalUserAdapter(EstateSearchDetailActivity.this);
        mAdditionalUserRecyclerView.setAdapter(mAdditionalUserAdapter);
        mAdditionalUserRecyclerView.setHasFixedSize(true);
        mAdditionalUserRecyclerView.setDrawingCacheEnabled(true);
        mAdditionalUserRecyclerView.setNestedScrollingEnabled(false);

        mVehicleRecyclerView = findViewById(R.id.rv_vehicles);
        mVehicleRecyclerView.setHasFixedSize(true);
        LinearLayoutManager vehicleLayoutManager = new LinearLayoutManager(EstateSearchDetailActivity.this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mVehicleLayoutManager = vehicleLayoutManager;
        mVehicleRecyclerView.setLayoutManager(mVehicleLayoutManager);
        mVehicleAdapter = new SearchVehiclesAdapter(EstateSearchDetailActivity.this);
        mVehicleRecyclerView.setAdapter(mVehicleAdapter);
        mVehicleRecyclerView.setHasFixedSize(true);
        mVehicleRecyclerView.setDrawingCacheEnabled(true);
        mVehicleRecyclerView.setNestedScrollingEnabled(false);

        mPetsRecyclerView = findViewById(R.id.rv_pets);
        mPetsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager petsLayoutManager = new LinearLayoutManager(EstateSearchDetailActivity.this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mPetsLayoutManager = petsLayoutManager;
        mPetsRecyclerView.setLayoutManager(mPetsLayoutManager);
        mPetsAdapter = new SearchPetAdapter(EstateSearchDetailActivity.this);
        mPetsRecyclerView.setAdapter(mPetsAdapter);
        mPetsRecyclerView.setHasFixedSize(true);
        mPetsRecyclerView.setDrawingCacheEnabled(true);
        mPetsRecyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * With no network connection this shows a toast and sends nothing, so the profile fields and
     * lists stay as the layout left them. Otherwise it sends the signed-in user's id as "userid"
     * and the resident id as "otheruserid" to userCompleteDetailsNew.
     */
    private void getResidentData() {
        if (!ViewUtils.isNetworkConnected(EstateSearchDetailActivity.this)) {
            ViewUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
            return;
        } else {
            loadingDialog.show(false);

            HashMap hashMap = new HashMap<>();
            hashMap.put("userid", currentUser.getData().get(0).getId());
            hashMap.put("otheruserid",othersResidentId);

            RestClient.get(hashMap).userCompleteDetailsNew(hashMap, new Callback<UserDetailResponse>() {

                @Override
                public void success(UserDetailResponse userDetailResponse, Response response) {
                    // The field is assigned before the status is checked, so any response replaces
                    // it. A response whose status is not 1 is still stored, but the message
                    // handler then ignores taps because of its own status check.
                    EstateSearchDetailActivity.this.userDetailResponse = userDetailResponse;
                    // Status 10 hides the loader, logs the user out and returns. Status 1
                    // fills the screen. Any other status leaves the views untouched and only hides
                    // the loader.
                    if (userDetailResponse.getSuccess() == 10) {
                        loadingDialog.hide();
                        ViewUtils.logoutFromApp(EstateSearchDetailActivity.this);
                        return;
                    }
                    else if(userDetailResponse.getSuccess() == 1) {
                       // Each of the three sections is hidden when its list is empty. A non-empty
                       // list makes the section visible and passes the list to that section's
                       // adapter.
                       if ( userDetailResponse.getUserDetails().get(0).getAdditionalUsers().size() == 0)
                       {
                           mAdditionalUserLl.setVisibility(View.GONE);
                       }
                       else
                       {
                           mAdditionalUserLl.setVisibility(View.VISIBLE);
                           mAdditionalUserAdapter.setData(userDetailResponse.getUserDetails().get(0).getAdditionalUsers());
                       }
                        if ( userDetailResponse.getUserDetails().get(0).getVehicles().size() == 0)
                        {
                            mVehicleInfoLl.setVisibility(View.GONE);
                        }
                        else
                        {
                            mVehicleInfoLl.setVisibility(View.VISIBLE);
                            mVehicleAdapter.setData(userDetailResponse.getUserDetails().get(0).getVehicles());
                        }
                        if ( userDetailResponse.getUserDetails().get(0).getPetDetails().size() == 0)
                        {
                            mPetsInformationLl.setVisibility(View.GONE);
                        }
                        else
                        {
                            mPetsInformationLl.setVisibility(View.VISIBLE);
                            mPetsAdapter.setData(userDetailResponse.getUserDetails().get(0).getPetDetails());
                        }
                        //set data to views
                        mNameTv.setText(userDetailResponse.getUserDetails().get(0).getName()+" "+userDetailResponse.getUserDetails().get(0).getSurName());
                        // The unit is shown with a leading '#', so property number 14 shows as
                        // "#14". The name line joins name and surname with a space, while the
                        // title above uses the first name alone.
                        mUnitIdTv.setText("#"+userDetailResponse.getUserDetails().get(0).getPropertyNumber());
                        mEmailTv.setText(userDetailResponse.getUserDetails().get(0).getEmail());
                        mNumberTv.setText(userDetailResponse.getUserDetails().get(0).getCell());
                        mTitleTv.setText(userDetailResponse.getUserDetails().get(0).getName());
                    }
                    loadingDialog.hide();
                }

                @Override
                public void failure(RetrofitError error) {
                    // On a network or conversion failure the loader is hidden and the error's
                    // localized message is toasted; the stored response is left unchanged.
                    loadingDialog.hide();

                    ViewUtils.showToast(EstateSearchDetailActivity.this, error.getLocalizedMessage());
                }
            });

        }
    }
}
