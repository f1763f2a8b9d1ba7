/*
 * Shows one insurance claim fetched from the server and lets the viewer act on it. onCreateView
 * binds the views and calls getdata, which reads the fragment arguments and asks
 * NewsDetailPresenterImplt for the claim. The reply arrives in
 * onSuccess(NewGeneralDetailResponse), which keeps it in newGeneralDetailResponse and renders it
 * through setdetaildata. Reject and mark-important go through a confirmation popup and then
 * action, whose reply arrives in onSuccess(PostResponse); approve opens InsuranceForwardFragment
 * instead. EventBus messages received between onStart and onDestroy trigger a full reload, and the
 * loader dialog is shown before the detail and action requests and hidden in their callbacks.
 */
package com.app.OurCommunity.view.fragment.ticket.insurance;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterComment;
import com.app.OurCommunity.adapter.ImageViewPager;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.voting.OnCommentListClick;
import com.app.OurCommunity.model.ActionRequiredNotificationsPojo;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.model.ShareImageModel;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenter;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenterImplt;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationView;
import com.app.OurCommunity.presenters.tickets.insuranceaction.InsuranceActionPresenterImplt;
import com.app.OurCommunity.presenters.tickets.insuranceaction.InsuranceActionView;
import com.app.OurCommunity.presenters.tickets.newsgeneraldetail.NewsDetailPresenterImplt;
import com.app.OurCommunity.presenters.tickets.newsgeneraldetail.NewsDetailView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.create.createnotification.NotificationResponse;
import com.app.OurCommunity.response.home.Pdf;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.RequestDetail;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.insurance.ActivityInsuranceClameActivity;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.view.activity.ticket.UserProfileActivity;
import com.app.OurCommunity.view.activity.ticket.ViewFullCommentActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters (claim detail, claim action, notification) and as the
 * comment adapter's click listener, so every network reply and comment tap comes back through the
 * callbacks below.
 */
public class InsuranceDetailFragment extends Fragment implements NewsDetailView, InsuranceActionView, NotificationView, OnCommentListClick {
    public InsuranceDetailFragment() {
    }

    /**
     * Returns a fragment with no arguments; getdata reads requesttype, requestid and userType from
     * getArguments(), so the caller must attach a Bundle holding them before the view is created.
     */
    public static InsuranceDetailFragment newInstance() {

        InsuranceDetailFragment fragment = new InsuranceDetailFragment();
        return fragment;
    }

    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.priority)
    CustomTextView priority;
    @BindView(R.id.option_image)
    ImageView option_image;
    @BindView(R.id.refrence)
    CustomTextView refrence;
    @BindView(R.id.description)
    CustomTextView description;
    @BindView(R.id.datetime)
    CustomTextView datetime;
    @BindView(R.id.commentslist)
    RecyclerView commentslist;
    /**
     * Parsed from the "loginresponse" preference in getdetail; the first entry of its data list
     * supplies the user id sent with each request and the role checked in setdetaildata.
     */
    LoginResponse loginResponse;
    @BindView(R.id.currentstatus)
    CustomTextView currentstatus;
    @BindView(R.id.statuslayout)
    LinearLayout statuslayout;
    @BindView(R.id.detail_layout)
    LinearLayout detail_layout;
    @BindView(R.id.statusimage)
    ImageView statusimage;
    @BindView(R.id.sendby)
    CustomTextView sendby;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabDots)
    TabLayout tabDots;
    @BindView(R.id.sendcomment)
    RelativeLayout sendcomment;
    /**
     * Copied from the arguments in getdata. userType decides both the tooltip feature chosen in
     * open_tool and whether the action buttons appear; the value "2" hides them.
     */
    String requesttype, requestid, userType;
    CustomLoaderDialog customLoaderDialog;
    /**
     * One tracking entry per pager page; setRecyclerView appends to it on each render rather than
     * replacing it.
     */
    List<ShareImageModel> imageViewsInstance = new ArrayList<>();
    ImageViewPager imageViewPager;
    AdapterComment adapterComment;
    /**
     * Set only when a reply holds at least one request detail, so it stays null until the first
     * successful load; the popup, the edit menu item, approve and view-profile all read its first
     * detail.
     */
    NewGeneralDetailResponse newGeneralDetailResponse;
    String dates;
    @BindView(R.id.reject)
    RelativeLayout reject;
    @BindView(R.id.tv_approve)
    RelativeLayout tv_approve;
    @BindView(R.id.tv_viewprofile)
    RelativeLayout tv_viewprofile;
    @BindView(R.id.action_by_user)
    LinearLayout action_by_user;
    @BindView(R.id.userstatus)
    CustomTextView userstatus;
    @BindView(R.id.s_image)
    ImageView s_image;
    @BindView(R.id.types)
    CustomTextView types;
    @BindView(R.id.layout_buttons)
    LinearLayout layout_buttons;
    @BindView(R.id.view_status)
    View view_status;
    /**
     * Controls whether the edit entry shows in the options menu; setdetaildata turns it on only
     * for the claim's own author while the status is 0.
     */
    Boolean show_option = false;
    @BindView(R.id.mark_as_impt)
    RelativeLayout mark_as_impt;
    /**
     * Holds the file name of the last matching tooltip document; it keeps its value between calls
     * to open_tool.
     */
    String tooltip = "";
    ViewUtils viewUtils;

    @OnClick(R.id.back_btn)
    void onBackBtnClick() {
        // With more than one back stack entry another screen sits under this one, so it is popped;
        // with one or none, this is the bottom screen and the app returns to HomeActivity and
        // closes the current activity.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStackImmediate();
            transaction.commitAllowingStateLoss();
        } else {
            startActivity(new Intent(getActivity(), HomeActivity.class));
            getActivity().finish();
        }
    }

    @OnClick(R.id.tv_viewprofile)
    void tv_viewprofileClick() {
        Intent intent = new Intent(getActivity(), UserProfileActivity.class);
        // The profile screen is opened even when no detail is loaded yet, only without the
        // residentid extra; the id is turned into a String by concatenation.
        if (newGeneralDetailResponse != null && newGeneralDetailResponse.getRequestDetails() != null && newGeneralDetailResponse.getRequestDetails().get(0) != null) {
            intent.putExtra("residentid", "" + newGeneralDetailResponse.getRequestDetails().get(0).getUserDetailsId());
        }
        startActivity(intent);
    }

    @OnClick(R.id.mark_as_impt)
    void mark_as_imptClick() {
        popup("3", "Are you sure you would like to mark the item as IMPORTANT?");
    }

    @OnClick(R.id.reject)
    void rejectClick() {
        popup("2", "Are you sure you would like to REJECT this item?");
    }

    /**
     * Builds a confirmation dialog; only OK sends anything. type is the action code passed to the
     * server ("3" for mark as important, "2" for reject, as the callers' messages show). OK needs
     * loginResponse and newGeneralDetailResponse to be loaded, since it reads the first entry of
     * each.
     */
    public void popup(final String type, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Confirm!");
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The request body carries the current user id, the action code and the claim's
                // insureId; the server's reply reaches onSuccess(PostResponse).
                HashMap hashMap = new HashMap<>();
                hashMap.put("userid", loginResponse.getData().get(0).getId());
                hashMap.put("action", type);
                hashMap.put("insureId", newGeneralDetailResponse.getRequestDetails().get(0).getInsureId());
                customLoaderDialog.show(false);
                action(hashMap);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void OnCommentListClick() {
        // The comment adapter reports a tap through this callback, and it opens the same full
        // comment screen as the comment area.
        comment_layoutClick();
    }

    @OnClick(R.id.option_image)
    void notifycountClick() {
        // The options menu always holds the tooltip entry, and the edit entry is shown or hidden
        // from show_option on each open, so it reflects the latest load.
        PopupMenu popup = new PopupMenu(getActivity(), option_image);
        popup.inflate(R.menu.menu_onlyedit);
        if (show_option) {
            popup.getMenu().findItem(R.id.action_settings1).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.action_settings1).setVisible(false);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_settings1:
                        // Editing passes the whole loaded response to the claim activity, so this
                        // entry only makes sense after a successful load, which is also when
                        // show_option can become true.
                        Intent intent = new Intent(getActivity(), ActivityInsuranceClameActivity.class);
                        intent.putExtra("insuranceResponse", newGeneralDetailResponse);
                        startActivity(intent);
                        return true;

                    case R.id.action_pdf:
                        open_tool();
                        return true;

                    default:
                        return false;
                }
            }
        });

        popup.show();
    }

    /**
     * Reads the tooltip list cached as JSON under "tool_tip" and picks the document for this user
     * type: the "Tickets" feature when userType is "2", otherwise "Actions". The loop keeps the
     * last match, so with two matching entries the later file name wins. An empty name shows a
     * toast; a non-empty name opens the web viewer at the tooltips upload path under
     * RestClient.apiUrl.
     */
    public void open_tool() {
        RulesPdfResponse rulesPdfResponse = new Gson().fromJson(
                Prefs.getString("tool_tip", ""), RulesPdfResponse.class);
        if (rulesPdfResponse != null && rulesPdfResponse.getData() != null) {
            for (int i = 0; i < rulesPdfResponse.getData().size(); i++) {
                // userType is compared on each pass, so a null userType argument would throw here
                // once any entries are cached.
                if (userType.equalsIgnoreCase("2")) {
                    if (rulesPdfResponse.getData().get(i).getFeature().equalsIgnoreCase("Tickets")) {
                        tooltip = rulesPdfResponse.getData().get(i).getFileName();
                    }
                } else {
                    if (rulesPdfResponse.getData().get(i).getFeature().equalsIgnoreCase("Actions")) {
                        tooltip = rulesPdfResponse.getData().get(i).getFileName();
                    }
                }
            }
        }
        if (tooltip != null) {
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
            } else {
                Intent intent = new Intent(getActivity(), WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);
                intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                startActivity(intent);
            }
        }
    }

    /**
     * Creates a fresh action presenter for each request; the loader is shown here as well, so it
     * is visible however this method is reached. The result comes back through
     * onSuccess(PostResponse) or onError.
     */
    public void action(HashMap hasmap) {
        customLoaderDialog.show(false);
        InsuranceActionPresenterImplt insuranceActionPresenterImplt = new InsuranceActionPresenterImplt(this);
        insuranceActionPresenterImplt.insuranceaction(hasmap);
    }

    @OnClick(R.id.tv_approve)
    void tv_approveClick() {
        // Adds the forward screen on top of this one instead of replacing it, and records it on
        // the back stack under its class name so back returns here.
        InsuranceForwardFragment createTicketFragment = InsuranceForwardFragment.newInstance(newGeneralDetailResponse);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_container, createTicketFragment);
        transaction.addToBackStack(createTicketFragment.getClass().getSimpleName());
        transaction.commit();
    }

    @OnClick(R.id.comment_layout)
    void comment_layoutClick() {
        // Clears the "close_forum" flag before opening the comment screen, then passes the screen
        // name "insurance" with the request id and type so that screen can load the same claim's
        // comments.
        Prefs.putBoolean("close_forum", false);
        startActivity(new Intent(getActivity(), ViewFullCommentActivity.class).putExtra("screen", "insurance").putExtra("requestId", requestid).putExtra("requestType", requesttype));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_insurance_detail, container, false);
        // Views must be bound before getdata runs, because it writes to the title, option image
        // and comment list straight away.
        ButterKnife.bind(this, view);
        getdata();
        return view;
    }

    NotificationPresenter notificationPresenter;

    /**
     * Also used as the reload path for EventBus messages. Prefs is built with the activity context
     * before any preference is read, the comment list gets its layout manager before an adapter is
     * set, and the loader dialog is created before getdetail shows it.
     */
    public void getdata() {

        new Prefs.Builder().setContext(getActivity()).build();
        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        title.setText("Claim");
        recycleview_list();
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        requesttype = getArguments().getString("requesttype");
        requestid = getArguments().getString("requestid");

        userType = getArguments().getString("userType");
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.three_dot);
        getdetail(requesttype, requestid);

    }


    /**
     * The login preference is parsed again on each load, so a changed login is picked up on
     * refresh. userType is sent as notificationType alongside the request type and id.
     */
    public void getdetail(String requesttype, String requestid) {

        loginResponse = new Gson().fromJson(
                Prefs.getString("loginresponse", ""),
                LoginResponse.class);
        customLoaderDialog.show(false);
        NewsDetailPresenterImplt newsDetailPresenterImplt = new NewsDetailPresenterImplt(this);
        HashMap hashMap = new HashMap();
        hashMap.put("userid", loginResponse.getData().get(0).getId());
        hashMap.put("requestType", requesttype);
        hashMap.put("notificationType", userType);

        hashMap.put("requestId", requestid);
        newsDetailPresenterImplt.newgenraldetail(hashMap);
    }

    public void recycleview_list() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        commentslist.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check stops a second registration when onStart runs again after the fragment was
        // stopped, since EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering in onDestroy rather than onStop keeps reloads flowing while the fragment
        // is stopped but still exists.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so getdata can touch views directly. A message containing either
     * "forum_comment" or "REFRESH_INSURANCE_Detail" refetches the whole claim.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.message.contains("forum_comment")) {
            getdata();
        } else if (event.message.contains("REFRESH_INSURANCE_Detail") ) {
            getdata();
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSuccess(PostResponse postResponse) {
        customLoaderDialog.hide();
        if (postResponse != null) {
            // A success code of "10" logs the user out. Code "1" tells the list to refresh through
            // a sticky event, shows the server message and leaves this screen. The loader is
            // hidden first, whatever the result.
            if (postResponse.getSuccess() != null && postResponse.getSuccess().equalsIgnoreCase("10")) {
                ViewUtils.logoutFromApp(getActivity());
            } else if (postResponse.getSuccess() != null && postResponse.getSuccess().equalsIgnoreCase("1")) {
                EventBus.getDefault().postSticky(new MessageEvent("refresh_insurance_list"));
                // The sticky refresh is posted before this check, so the list is told to refresh
                // even when the fragment has already been detached.
                if (getActivity() == null) {
                    return;
                }
                ViewUtils.showToast(getActivity(), postResponse.getMessage());
                onBackBtnClick();
            }
        }
    }

    @Override
    public void onError(String message) {
        // Only hides the loader; the error message is not shown to the user.
        customLoaderDialog.hide();
    }

    @Override
    public void onSuccess(NewGeneralDetailResponse newGeneralDetailResponse) {
        customLoaderDialog.hide();
        if (newGeneralDetailResponse != null) {
            // A non-null reply with an empty detail list leaves the earlier stored response and
            // view state untouched and only shows a toast.
            if (newGeneralDetailResponse.getRequestDetails().size() > 0) {
                this.newGeneralDetailResponse = newGeneralDetailResponse;
                detail_layout.setVisibility(View.VISIBLE);
                setdetaildata(newGeneralDetailResponse);
            } else {
                ViewUtils.showToast(getActivity(), "This request does not exist anymore.");
            }
        }
    }

    /**
     * Renders the first request detail. Each render posts a sticky "refresh_insurance_list"
     * message, so a list screen registering later still receives it.
     */
    public void setdetaildata(final NewGeneralDetailResponse newGeneralDetailResponse) {
        EventBus.getDefault().postSticky(new MessageEvent("refresh_insurance_list"));
        if (newGeneralDetailResponse != null && newGeneralDetailResponse.getRequestDetails() != null && newGeneralDetailResponse.getRequestDetails().size() > 0) {
            if (newGeneralDetailResponse.getRequestDetails().get(0).getInsureUrgency() != null) {
                // This text is always replaced by one of the three labels below. The match is
                // case-sensitive: "High" gives High Priority, "Medium" gives Medium Priority, and
                // anything else, such as "high" or "Urgent", gives Low Priority.
                priority.setText(newGeneralDetailResponse.getRequestDetails().get(0).getInsureUrgency().replace("\\", ""));
                if (newGeneralDetailResponse.getRequestDetails().get(0).getInsureUrgency().contains("High")) {
                    priority.setText("High Priority");
                    priority.setTextColor(Color.parseColor("#c23f3f"));
                } else if (newGeneralDetailResponse.getRequestDetails().get(0).getInsureUrgency().contains("Medium")) {
                    priority.setText("Medium Priority");
                    priority.setTextColor(Color.parseColor("#FF801E"));
                } else {
                    priority.setText("Low Priority");
                    priority.setTextColor(Color.parseColor("#2fba82"));
                }
            }
            // When the claim belongs to someone else, show_option keeps its earlier value, which
            // starts as false.
            if (newGeneralDetailResponse.getRequestDetails().get(0).getUserDetailsId().equals(loginResponse.getData().get(0).getId())) {
                if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 0) {
                    show_option = true;
                } else {
                    show_option = false;
                }
            }
            if (newGeneralDetailResponse.getRequestDetails().get(0).getComments() != null) {
                if (newGeneralDetailResponse.getRequestDetails().get(0).getComments().size() > 0) {
                    // The send-comment area is shown in both branches. If the activity is gone,
                    // the adapter from an earlier render, or null, is set again.
                    sendcomment.setVisibility(View.VISIBLE);

                    if (getActivity() != null) {
                        adapterComment = new AdapterComment(getActivity(), newGeneralDetailResponse.getRequestDetails().get(0).getComments(), loginResponse.getData().get(0).getId() + "", this);
                    }
                    commentslist.setAdapter(adapterComment);
                } else {
                    sendcomment.setVisibility(View.VISIBLE);
                }
            }

            // Status codes map to labels: 0 Pending, 1 Approved, 2 Rejected, 3 Important, and any
            // other value Forward. Every status except 0 shows who acted, tinted in that status's
            // color, unless the name is an empty string, which hides that row.
            if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 0) {
                currentstatus.setText("Pending");
                statusimage.setImageResource(R.drawable.iconwatch);
                statuslayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.pending_color));
                view_status.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.pending_color));
                action_by_user.setVisibility(View.GONE);
            } else if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 1) {
                currentstatus.setText("Approved");
                statusimage.setImageResource(R.drawable.icon_solve);
                statuslayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.app_main_color_100));
                view_status.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.app_main_color_100));
                action_by_user.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    s_image.setImageResource(R.drawable.icon_solve);
                    s_image.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_green_icons), android.graphics.PorterDuff.Mode.MULTIPLY);
                    if (newGeneralDetailResponse.getRequestDetails().get(0).getStatusChangedByUsername().equalsIgnoreCase("")) {
                        action_by_user.setVisibility(View.GONE);
                    } else {
                        userstatus.setText(newGeneralDetailResponse.getRequestDetails().get(0).getStatusChangedByUsername());
                        userstatus.setTextColor(getResources().getColor(R.color.color_green_icons));
                    }
                }
            } else if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 2) {
                currentstatus.setText("Rejected");
                statusimage.setImageResource(R.drawable.cross_icon);
                statuslayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color._colordark_red));
                view_status.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color._colordark_red));
                action_by_user.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    s_image.setImageResource(R.drawable.cross_icon);
                    s_image.setColorFilter(ContextCompat.getColor(getActivity(), R.color._colordark_red), android.graphics.PorterDuff.Mode.MULTIPLY);
                    if (newGeneralDetailResponse.getRequestDetails().get(0).getStatusChangedByUsername().equalsIgnoreCase("")) {
                        action_by_user.setVisibility(View.GONE);
                    } else {
                        userstatus.setText(newGeneralDetailResponse.getRequestDetails().get(0).getStatusChangedByUsername());
                        userstatus.setTextColor(getResources().getColor(R.color._colordark_red));
                    }
                }
            } else if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 3) {
                currentstatus.setText("Important");
                statusimage.setImageResource(R.drawable.icon_important);
                statuslayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_light_yellow));
                view_status.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_light_yellow));
                action_by_user.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    s_image.setImageResource(R.drawable.icon_important);
                    s_image.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_light_yellow), android.graphics.PorterDuff.Mode.MULTIPLY);
                    if (newGeneralDetailResponse.getRequestDetails().get(0).getStatusChangedByUsername().equalsIgnoreCase("")) {
                        action_by_user.setVisibility(View.GONE);
                    } else {
                        userstatus.setText(newGeneralDetailResponse.getRequestDetails().get(0).getStatusChangedByUsername());
                        userstatus.setTextColor(getResources().getColor(R.color.color_light_yellow));
                    }
                }
            } else {
                currentstatus.setText("Forward");
                statusimage.setImageResource(R.drawable.icon_farword);
                statuslayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_verylight_pink));
                view_status.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_verylight_pink));
                action_by_user.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    s_image.setImageResource(R.drawable.icon_farword);
                    s_image.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_verylight_pink), android.graphics.PorterDuff.Mode.MULTIPLY);
                    if (newGeneralDetailResponse.getRequestDetails().get(0).getStatusChangedByUsername().equalsIgnoreCase("")) {
                        action_by_user.setVisibility(View.GONE);
                    } else {
                        userstatus.setText(newGeneralDetailResponse.getRequestDetails().get(0).getStatusChangedByUsername());
                        userstatus.setTextColor(getResources().getColor(R.color.color_verylight_pink));
                    }
                }
            }
            // An empty or null image string hides the pager and its dots; otherwise the whole
            // comma-separated string is wrapped in a single entry and split into pages in
            // setRecyclerView.
            if (newGeneralDetailResponse.getRequestDetails().get(0).getImage() != null) {
                if (newGeneralDetailResponse.getRequestDetails().get(0).getImage().length() == 0) {
                    pager.setVisibility(View.GONE);
                    tabDots.setVisibility(View.GONE);
                } else {
                    pager.setVisibility(View.VISIBLE);
                    ArrayList<ActionRequiredNotificationsPojo.ImgArr> imgArrList = new ArrayList<ActionRequiredNotificationsPojo.ImgArr>();
                    ActionRequiredNotificationsPojo.ImgArr imgArr = new ActionRequiredNotificationsPojo.ImgArr();
                    imgArr.setImagePath(newGeneralDetailResponse.getRequestDetails().get(0).getImage());
                    imgArrList.add(imgArr);
                    setRecyclerView(imgArrList);
                }
            } else {
                pager.setVisibility(View.GONE);
                tabDots.setVisibility(View.GONE);
            }
            // The claim's insureId follows a fixed "#INS" prefix; an id of 42 shows " Reference:
            // #INS42".
            refrence.setText(" Reference: #INS" + newGeneralDetailResponse.getRequestDetails().get(0).getInsureId());
            // Backslashes are stripped from the name part only. Name "A", surname "B" and property
            // 7 give "Sent by  - A B(Property 7)", with no space before the parenthesis.
            sendby.setText(("Sent by  - " + newGeneralDetailResponse.getRequestDetails().get(0).getName() + " " + newGeneralDetailResponse.getRequestDetails().get(0).getSurName()).replace("\\", "") + "(Property " + newGeneralDetailResponse.getRequestDetails().get(0).getProperty_number() + ")");
            types.setText("Claim");
            String dateInString = newGeneralDetailResponse.getRequestDetails().get(0).getUpdatedAt();
            // updatedAt must be in the "yyyy-MM-dd HH:mm:ss" form; it is shown as day, short month
            // name, year and 12-hour time. If it does not parse, the stack trace is printed and
            // the date text is left as it was.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date;
            try {
                date = formatter.parse(dateInString);
                SimpleDateFormat formatter1 = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
                String s = formatter1.format(date);
                datetime.setText("Sent on: " + s);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A null message leaves the description's visibility unchanged; an empty one hides it.
            if (newGeneralDetailResponse.getRequestDetails().get(0).getInsureMessage() != null) {
                if (newGeneralDetailResponse.getRequestDetails().get(0).getInsureMessage().length() > 0) {
                    description.setVisibility(View.VISIBLE);
                    description.setText(newGeneralDetailResponse.getRequestDetails().get(0).getInsureMessage().replace("\\", ""));
                } else {
                    description.setVisibility(View.GONE);
                }
            }
        }
        // Action buttons appear only when userType is not "2" and the user's role is 14. Statuses
        // 1 and 2 leave only View Profile; status 3 offers approve and reject but not
        // mark-as-important. Status 0 and other values keep whatever the layout or an earlier
        // render set.
        if (userType.equalsIgnoreCase("2")) {
            layout_buttons.setVisibility(View.GONE);
        } else {
            if (loginResponse.getData().get(0).getUserRole() == 14) {
                layout_buttons.setVisibility(View.VISIBLE);
                if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 1) {
                    mark_as_impt.setVisibility(View.GONE);
                    tv_approve.setVisibility(View.GONE);
                    reject.setVisibility(View.GONE);
                    tv_viewprofile.setVisibility(View.VISIBLE);
                } else if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 2) {
                    mark_as_impt.setVisibility(View.GONE);
                    tv_approve.setVisibility(View.GONE);
                    reject.setVisibility(View.GONE);
                    tv_viewprofile.setVisibility(View.VISIBLE);
                } else if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 3) {
                    mark_as_impt.setVisibility(View.GONE);
                    tv_approve.setVisibility(View.VISIBLE);
                    reject.setVisibility(View.VISIBLE);
                }
            } else {
                layout_buttons.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Shows or hides the reject and approve buttons together, leaving mark-as-important and
     * view-profile as they are.
     */
    public void showaccept() {
        reject.setVisibility(View.VISIBLE);
        tv_approve.setVisibility(View.VISIBLE);
    }

    public void hideaccept() {
        reject.setVisibility(View.GONE);
        tv_approve.setVisibility(View.GONE);
    }

    /**
     * Splits the image path on commas, so "a.jpg,b.pdf" gives two pages. With a null or empty path
     * the array stays empty and the adapter gets no pages. The adapter is only set while attached
     * to an activity, but the dots are linked to the pager in either case.
     */
    private void setRecyclerView(final ArrayList<ActionRequiredNotificationsPojo.ImgArr> arrayList) {
        String[] images = {};
        if (arrayList.get(0).getImagePath() == null) {
            pager.setVisibility(View.GONE);
        }
        if (arrayList.get(0).getImagePath() != null) {
            if (arrayList.get(0).getImagePath().length() == 0) {
                pager.setVisibility(View.GONE);
                tabDots.setVisibility(View.GONE);
            } else {
                String imagepath = arrayList.get(0).getImagePath();
                images = imagepath.split(",");
            }
        }

        Prefs.putBoolean("fromtodo", false);

        if (getActivity() != null) {
            imageViewPager = new ImageViewPager(getActivity(), images);
            pager.setAdapter(imageViewPager);
        }
        tabDots.setupWithViewPager(pager, true);

        // track each page, marking entries that are not PDFs as images
        if (images != null && images.length > 0) {
            for (int i = 0; i < images.length; i++) {
                ShareImageModel shareImageModel = new ShareImageModel();
                shareImageModel.setImageLoaded(false);
                shareImageModel.setPosition(i);
                // Any entry whose path contains ".pdf" is left unmarked as an image; in the
                // example above the first page is marked as an image and the second is not. Every
                // entry starts as not loaded.
                if (!images[i].contains(".pdf")) {
                    shareImageModel.setImage(true);
                }
                imageViewsInstance.add(shareImageModel);
            }
        }

        // The listener's methods are all empty, and a new one is added on each render.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    //String Date from timeStamp
    public String getDate(long timeStamp, String dateFormate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormate);
            sdf.setTimeZone(TimeZone.getDefault());
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            calendar.setTimeInMillis(timeStamp * 1000);
            String date = sdf.format(calendar.getTime());
            calendar.clear();
            return date;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Creates a fresh notification presenter for each call; its reply arrives in
     * onSuccess(NotificationResponse), which does nothing with it.
     */
    public void setNotificationDialog(HashMap hasmap) {
        notificationPresenter = new NotificationPresenterImplt(this);
        notificationPresenter.createnotification(hasmap);
    }

    @Override
    public void onSuccess(NotificationResponse postResponse) {

    }
}
