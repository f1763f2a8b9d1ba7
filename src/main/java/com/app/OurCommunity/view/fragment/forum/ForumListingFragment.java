/*
 * Shows a forum screen with two lists, open and closed forums, loaded by ForumListPresenterImplt
 * for the user id read from the stored login JSON. onSuccess switches between the lists, an empty
 * state and a "moreview" restore option. For users with role 14, the stored RESTORE_RESPONSE forum
 * count can hide that option. Tapping a row pushes ForumDetailFragment with the forum's request
 * id. The moreview tap or fetch() calls the restore API and shows a popup; its OK button requests
 * a restore notification, saves it to RESTORE_RESPONSE and hides moreview. While started, the
 * fragment reloads on two EventBus messages.
 */
package com.app.OurCommunity.view.fragment.forum;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.forums.AdapterCloseForum;
import com.app.OurCommunity.adapter.forums.AdapterCurrentForum;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.Fetchmore;
import com.app.OurCommunity.interfaces.forum.OnForumCloseClick;
import com.app.OurCommunity.interfaces.forum.OnForumListClick;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.forum.getlist.ForumListPresenterImplt;
import com.app.OurCommunity.presenters.forum.getlist.ForumListView;
import com.app.OurCommunity.response.RestoreData;
import com.app.OurCommunity.response.forum.Forum;
import com.app.OurCommunity.response.forum.ForumListingResponse;
import com.app.OurCommunity.response.home.Pdf;
import com.app.OurCommunity.response.home.RestoreNotification;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as its own presenter view and as the row-click and fetch callback that both adapters
 * receive.
 */
public class ForumListingFragment extends Fragment implements OnForumListClick, OnForumCloseClick, ForumListView, Fetchmore {

    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.currentdiscussion)
    CustomTextView currentdiscussion;
    @BindView(R.id.iv_close)
    CustomTextView iv_close;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    @BindView(R.id.moreview)
    LinearLayout moreview;
    @BindView(R.id.iv_current_list)
    RecyclerView iv_current_list;
    @BindView(R.id.iv_close_list)
    RecyclerView iv_close_list;
    /**
     * Both adapters are rebuilt on every successful load rather than updated.
     */
    AdapterCurrentForum adapterCurrentForum;
    @BindView(R.id.option_image)
    ImageView option_image;
    AdapterCloseForum adapterCloseForum;
    ViewUtils viewUtils;
    @BindView(R.id.progressbar)
    ConstraintLayout progressbar;
    @BindView(R.id.layout_view)
    LinearLayout layout_view;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    LoginResponse loginResponse;
    RestoreNotification restoreNotification;
    /**
     * String form of the stored forum count, for example 3 becomes "3". It stays "" unless the
     * user has role 14, and it is compared with "0" and passed to the adapters.
     */
    String restore_notification = "";
    private CustomLoaderDialog loadingDialog;
    /**
     * Keeps the lists from the last response so the click handlers can map an adapter position to
     * a forum; this is separate from onSuccess's parameter of the same name.
     */
    ForumListingResponse forumListingResponse = new ForumListingResponse();
    /**
     * Keeps the last matched tooltip file name across calls to open_tool().
     */
    String tooltip="";

    public static ForumListingFragment newInstance() {
        return new ForumListingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum_listing, container, false);
        // Fields must be bound before the setup calls below use them.
        ButterKnife.bind(this, view);
        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        title.setText("Discussion Forum");
        loadingDialog = new CustomLoaderDialog(getActivity());
        // Layout managers are set before getdata(), because the request's reply attaches adapters
        // to these lists.
        recycleview_list();
        closerecycleview_list();
        getdata();
        // Shown after the request starts; onSuccess and onError hide it.
        progressbar.setVisibility(View.VISIBLE);
        return view;
    }

    public void getdata() {
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);
        Gson gson = new Gson();
        String json = Prefs.getString("loginresponse", "");
        // With the "" default, Gson returns null, so a missing login skips the role check and the
        // request.
        loginResponse = gson.fromJson(json, LoginResponse.class);
        if (loginResponse != null) {
            if (loginResponse.getData() != null) {
                // Only the first data entry's role is checked; role 14 is the only one that reads
                // stored restore state.
                if (loginResponse.getData().get(0).getUserRole() == 14 ) {


                    Gson gsonn = new Gson();
                    String RESTORE_RESPONSE = Prefs.getString("RESTORE_RESPONSE", "");
                    restoreNotification = gsonn.fromJson(RESTORE_RESPONSE, RestoreNotification.class);
                    restore_notification = restoreNotification.getForum() + "";
                    // A stored forum count of 0 hides the moreview option.
                    if (restoreNotification.getForum() == 0) {
                        moreview.setVisibility(View.GONE);

                    }
                }
            }
        }
        // getforumlisting() reads the stored restore state again before it sends the request.
        getforumlisting();
    }

    public void getforumlisting() {
        if (loginResponse != null) {
            if (loginResponse.getData() != null) {
                if (loginResponse.getData().get(0).getUserRole() == 14 ) {


                    Gson gsonn = new Gson();
                    String RESTORE_RESPONSE = Prefs.getString("RESTORE_RESPONSE", "");
                    restoreNotification = gsonn.fromJson(RESTORE_RESPONSE, RestoreNotification.class);
                    restore_notification = restoreNotification.getForum() + "";
                    if (restoreNotification.getForum() == 0) {
                        moreview.setVisibility(View.GONE);

                    }
                }
            }
        }
        if (loginResponse != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userid", loginResponse.getData().get(0).getId());
            // A new presenter is made per request with this fragment as its view, so the result
            // arrives in onSuccess or onError.
            ForumListPresenterImplt forumListPresenterImplt = new ForumListPresenterImplt(this);
            forumListPresenterImplt.forumlisting(params);
        }
    }

    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        // The back control closes the host activity, not just this fragment.
        getActivity().finish();
    }

    public void recycleview_list() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        iv_current_list.setLayoutManager(mLayoutManager);
    }

    public void closerecycleview_list() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        iv_close_list.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onSuccess(ForumListingResponse forumListingResponse) {
        layout_view.setVisibility(View.VISIBLE);
        if (forumListingResponse != null) {
            // Success code 10 logs the user out and skips all list handling.
            if (forumListingResponse.getSuccess() == 10) {
                ViewUtils.logoutFromApp(getActivity());
                return;
            }
            // Either list being non-empty shows the scroll view. When both are empty, moreview
            // shows unless the flag is "0"; for example, a non-role-14 user with flag "" sees it.
            if (forumListingResponse.getForums().size() > 0 || forumListingResponse.getClosedForums().size() > 0) {
                nodata.setVisibility(View.GONE);
                scroll_view.setVisibility(View.VISIBLE);
                moreview.setVisibility(View.GONE);

            } else {
                nodata.setVisibility(View.VISIBLE);
                scroll_view.setVisibility(View.GONE);
                if (!restore_notification.equalsIgnoreCase("0")) {
                    moreview.setVisibility(View.VISIBLE);

                }
            }
            if (forumListingResponse.getForums() != null) {
                if (forumListingResponse.getForums().size() > 0) {
                    iv_current_list.setVisibility(View.VISIBLE);
                    // Save the list for OnForumlistClick's position lookup.
                    this.forumListingResponse.setForums(forumListingResponse.getForums());
                    currentdiscussion.setVisibility(View.VISIBLE);
                    if (forumListingResponse != null) {
                        // When closed forums exist, the current-forum adapter gets "0" as its
                        // restore flag and moreview is hidden; otherwise it gets
                        // restore_notification.
                        if (forumListingResponse.getClosedForums().size() > 0) {


                            if (getActivity() != null) {
                                moreview.setVisibility(View.GONE);
                                adapterCurrentForum = new AdapterCurrentForum(getActivity(), forumListingResponse.getForums(), this, "0", loginResponse.getData().get(0).getUserRole(), this);
                                iv_current_list.setAdapter(adapterCurrentForum);
                            }

                        } else {
                            if (getActivity() != null) {
                                adapterCurrentForum = new AdapterCurrentForum(getActivity(), forumListingResponse.getForums(), this, restore_notification, loginResponse.getData().get(0).getUserRole(), this);
                                iv_current_list.setAdapter(adapterCurrentForum);
                            }
                        }
                    }

                } else {
                    // The progress bar is hidden here only when there are no current forums;
                    // otherwise it is hidden in the closed-forum branch below.
                    progressbar.setVisibility(View.GONE);
                    iv_current_list.setVisibility(View.GONE);
                    currentdiscussion.setVisibility(View.GONE);
                }
            } else {
                progressbar.setVisibility(View.GONE);
                iv_current_list.setVisibility(View.GONE);
                currentdiscussion.setVisibility(View.GONE);
            }

            if (forumListingResponse.getClosedForums() != null) {

                if (forumListingResponse.getClosedForums().size() > 0) {
                    // Save the list for OnForumCloseClick's position lookup.
                    this.forumListingResponse.setClosedForums(forumListingResponse.getClosedForums());
                    iv_close.setVisibility(View.VISIBLE);


                    if (getActivity() != null) {

                        if (loginResponse != null && loginResponse.getData() != null) {
                            adapterCloseForum = new AdapterCloseForum(getActivity(), forumListingResponse.getClosedForums(), this, restore_notification, loginResponse.getData().get(0).getUserRole(), this);
                        }
                    }
                    // setAdapter runs even when no new adapter was made, so it then reattaches the
                    // previous adapter, or null.
                    iv_close_list.setAdapter(adapterCloseForum);
                } else {
                    if (getActivity() != null) {

                        if (loginResponse != null && loginResponse.getData() != null) {
                            // An empty closed list still gets an adapter, with flag "0", while its
                            // header is hidden.
                            adapterCloseForum = new AdapterCloseForum(getActivity(), forumListingResponse.getClosedForums(), this, "0", loginResponse.getData().get(0).getUserRole(), this);
                        }
                    }
                    iv_close_list.setAdapter(adapterCloseForum);

                    iv_close.setVisibility(View.GONE);

                }
                progressbar.setVisibility(View.GONE);

            } else {

                iv_close.setVisibility(View.GONE);


            }

        }

    }

    @Override
    public void onError(String message) {
        // Both the loader dialog and the inline progress bar are hidden.
        loadingDialog.hide();
        progressbar.setVisibility(View.GONE);
    }

    /**
     * The presenter's progress callbacks do nothing; this fragment drives the progress bar itself.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void OnForumCloseClick(int position) {
        if (forumListingResponse != null) {
            if (forumListingResponse.getClosedForums() != null) {
                if (forumListingResponse.getClosedForums().get(position) != null) {
                    // Stores close_forum true for a closed forum; OnForumlistClick stores false,
                    // and both store forum true.
                    Prefs.putBoolean("close_forum", true);
                    Prefs.putBoolean("forum", true);

                    ForumDetailFragment fragment = ForumDetailFragment.newInstance();
                    Bundle args = new Bundle();
                    // The request type is the fixed "3", and the request id is turned into a
                    // string by concatenation.
                    args.putString("requesttype", "3");
                    args.putString("requestid", forumListingResponse.getClosedForums().get(position).getRequestId() + "");
                    fragment.setArguments(args);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // add, not replace, keeps this fragment underneath; the back stack entry lets
                    // back navigation return here.
                    transaction.add(R.id.frame_container, fragment);
                    transaction.addToBackStack(fragment.getClass().getSimpleName());
                    transaction.commit();
                }
            }

        }
    }

    @Override
    public void OnForumlistClick(int position) {

        if (forumListingResponse != null) {
            if (forumListingResponse.getForums() != null) {
                if (forumListingResponse.getForums().get(position) != null) {
                    Prefs.putBoolean("close_forum", false);
                    Prefs.putBoolean("forum", true);

                    ForumDetailFragment fragment = ForumDetailFragment.newInstance();
                    Bundle args = new Bundle();
                    args.putString("requesttype", "3");
                    args.putString("requestid", forumListingResponse.getForums().get(position).getRequestId() + "");
                    fragment.setArguments(args);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.frame_container, fragment);
                    transaction.addToBackStack(fragment.getClass().getSimpleName());
                    transaction.commit();
                }
            }

        }
    }

    /*----------- EventBus ---------*/
    @Override
    public void onStart() {
        super.onStart();
        // The check avoids a second registration when onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistering in onStop limits event delivery to the started period.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Messages are matched by substring. The delete event is also removed from the sticky
        // store so a later register does not deliver it again; both messages reload the lists.
        if (event.message.contains("delete_forum_notification")) {
            EventBus.getDefault().removeStickyEvent(event);
            getdata();
        } else if (event.message.contains("refersh_comment_list")) {

            getdata();
        }
    }
    /*----------- EventBus ---------*/


    @OnClick(R.id.option_image)
    void white_infoClick() {
        open_tool();
    }

    public void open_tool() {
        Gson gson = new Gson();

        // The tooltip list is read from stored JSON; a missing entry gives null and leaves tooltip
        // unchanged.
        RulesPdfResponse json = gson.fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);
        if (json != null) {
            if (json.getData() != null) {
                for (int i = 0; i < json.getData().size(); i++) {
                    // If several entries match, the last one wins.
                    if (json.getData().get(i).getFeature().equalsIgnoreCase("Discussion Forum")) {
                        tooltip = json.getData().get(i).getFileName();
                    }
                }
            }
        }

        if(tooltip!=null){
            // An empty name shows a toast instead of opening the viewer.
            if (tooltip.equalsIgnoreCase("")) {

                ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
            } else {
                Intent intent = new Intent(getActivity(), WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);

                // Both extras get the same URL: the API base, the tooltip folder and the file
                // name.
                intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                startActivity(intent);

            }
        }


    }
    @Override
    public void fetch(int position) {
        // The adapter's position is ignored; any fetch request triggers the same restore call.
        getRestore(loginResponse);
    }
    public void getRestore(LoginResponse loginResponse)
    {
        // The dialog stays up until either callback hides it.
        loadingDialog.show(true);
        HashMap<String, String> params = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            // Without login data the request is sent with only the type parameter.
            params.put("userid", loginResponse.getData().get(0).getId());
        }
        // The request type is the fixed "7".
        params.put("type", "7");
        RestClient.get(params).getrestore(params, new Callback<RestoreData>() {
            @Override
            public void success(RestoreData restoreData, Response response) {
                loadingDialog.hide();
                if (restoreData != null) {
                    if (restoreData.getSuccess() != null) {
                        // The popup appears only when success is the string "1" and a message is
                        // present.
                        if (restoreData.getSuccess().equalsIgnoreCase("1")) {
                            if (restoreData.getMessage() != null) {
                                showpopup();
                            }
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {

                loadingDialog.hide();
            }
        });


    }
    @OnClick(R.id.moreview)
    void moreview()
    {
        getRestore(loginResponse);
    }

    private void restorenotification() {


        HashMap<String, String> params = new HashMap<>();

        if (loginResponse != null) {
            if (loginResponse.getData() != null) {
                params.put("userid", loginResponse.getData().get(0).getId());
            }
        }
        RestClient.get(params).restorenotification(params, new Callback<RestoreNotification>() {
            @Override
            public void success(RestoreNotification restoreNotification, Response response) {
                if (restoreNotification != null) {
                    // On success code 1, the whole response is saved as RESTORE_RESPONSE, and
                    // getdata() later reads its forum count from there.
                    if (restoreNotification.getSuccess() == 1) {
                        Gson jsonn = new Gson();
                        Prefs.putString("RESTORE_RESPONSE", jsonn.toJson(restoreNotification));
                        moreview.setVisibility(View.GONE);



                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure, the error text is shown as a toast, and moreview stays visible.
                ViewUtils.showToast(getActivity(), error.getLocalizedMessage());
            }
        });

    }
    public void showpopup() {
        if (getActivity() != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

            dialogBuilder.setTitle("");
            dialogBuilder.setMessage(R.string.fetch_more_data);
            // The dialog cannot be cancelled, so the only way out is OK, which dismisses it and
            // calls restorenotification().
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    restorenotification();
                }
            });

            dialogBuilder.show();
        }
    }
}
