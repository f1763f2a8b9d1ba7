/*
 * Shows one reported issue, fetched by the request id and type held in the fragment arguments, and
 * lets a permitted user change its status. getdata prepares preferences, the comment list and the
 * loader, then getdetail sends the logged-in user's id with the request to
 * NewsDetailPresenterImplt. Its callback, onSuccess(NewGeneralDetailResponse), keeps the response
 * and calls setdetaildata, which fills the views from the first request detail. The mark-as
 * buttons go through popup and action to ReportActionPresenterImplt, whose onSuccess(PostResponse)
 * posts a sticky "refresh_issue_list" event and navigates back. From onStart the fragment listens
 * on EventBus and reloads through getdata when an issue-detail or forum-comment event arrives.
 */
package com.app.OurCommunity.view.fragment.ticket.report;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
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
import com.app.OurCommunity.presenters.tickets.newsgeneraldetail.NewsDetailPresenterImplt;
import com.app.OurCommunity.presenters.tickets.newsgeneraldetail.NewsDetailView;
import com.app.OurCommunity.presenters.tickets.reportaction.ReportActionPresenterImplt;
import com.app.OurCommunity.presenters.tickets.reportaction.ReportActionView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.create.createnotification.NotificationResponse;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;
import com.app.OurCommunity.view.activity.create.ReportIssueActivity;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.view.activity.ticket.FarwordIssueActivity;
import com.app.OurCommunity.view.activity.ticket.UserProfileActivity;
import com.app.OurCommunity.view.activity.ticket.ViewFullCommentActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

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
 * Acts as the callback view for three presenters (detail, notification and report action) and as
 * the click listener handed to AdapterComment, so every network result for this screen lands in
 * one of its onSuccess or onError overloads.
 */
public class ReportDetailFragment extends Fragment implements NewsDetailView, NotificationView, ReportActionView, OnCommentListClick {

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * input comes from the arguments bundle instead.
     */
    public ReportDetailFragment() {

    }

    /**
     * Returns an instance with no arguments, so the caller must set "requesttype", "requestid" and
     * "userType" before the fragment is shown, because getdata reads all three from
     * getArguments().
     */
    public static ReportDetailFragment newInstance() {
        return new ReportDetailFragment();
    }

    @BindView(R.id.title)
    CustomTextView title;

    @BindView(R.id.option_image)
    ImageView option_image;
    @BindView(R.id.datetime)
    CustomTextView datetime;
    @BindView(R.id.refrence)
    CustomTextView refrence;
    @BindView(R.id.sendby)
    CustomTextView sendby;
    @BindView(R.id.types)
    CustomTextView types;
    @BindView(R.id.description)
    CustomTextView description;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabDots)
    TabLayout tabDots;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.priority)
    CustomTextView priority;
    @BindView(R.id.statusimage)
    ImageView statusimage;
    @BindView(R.id.userstatus)
    CustomTextView userstatus;
    @BindView(R.id.currentstatus)
    CustomTextView currentstatus;
    @BindView(R.id.statuslayout)
    LinearLayout statuslayout;
    @BindView(R.id.commentslist)
    RecyclerView commentslist;
    @BindView(R.id.detail_layout)
    LinearLayout detail_layout;
    @BindView(R.id.btn_forward)
    RelativeLayout btn_forward;
    @BindView(R.id.view_status)
    View view_status;

    @BindView(R.id.sendcomment)
    RelativeLayout sendcomment;
    @BindView(R.id.mark_as_Resolved)
    RelativeLayout mark_as_Resolved;
    @BindView(R.id.mark_as_impts)
    RelativeLayout mark_as_impts;
    @BindView(R.id.markasread)
    RelativeLayout markasread;
    @BindView(R.id.button_layouts)
    LinearLayout button_layouts;

    /**
     * Shown before each detail or action request and hidden at the start of every presenter
     * callback, so each request path must end in onSuccess or onError to clear it.
     */
    CustomLoaderDialog customLoaderDialog;
    /**
     * Holds the last loaded detail and is assigned only when it has at least one request detail,
     * so later get(0) calls on it are valid; it stays null until the first such load, which the
     * profile and edit actions depend on.
     */
    NewGeneralDetailResponse newGeneralDetailResponse;
    @BindView(R.id.s_image)
    ImageView s_image;

    @BindView(R.id.tv_viewprofile)
    RelativeLayout tv_viewprofile;

    @BindView(R.id.action_by_user)
    LinearLayout action_by_user;
    /**
     * Set by setdetaildata and read by the options menu; it is null before the first load, which
     * Boolean.TRUE.equals treats the same as false.
     */
    Boolean show_option;
    LoginResponse loginResponse;
    /**
     * userType comes from the arguments; the value "2" hides the action buttons and makes
     * open_tool look for the "Tickets" help entry. tooltip keeps the last matched help file name,
     * and empty means none was found.
     */
    String dates, userType, tooltip = "";
    ViewUtils viewUtils;
    /**
     * Kept from the arguments so that reloads, the comment screen, forwarding and the action
     * payload all refer to the same request.
     */
    String requestid,requesttype;

    @BindView(R.id.mapImageLay)
    LinearLayout mapImageLay;

    ImageViewPager imageViewPager;
    NotificationPresenter notificationPresenter;

    /**
     * Views are bound before getdata runs because getdata sets the layout manager and the title on
     * bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_report_detail, container, false);
        ButterKnife.bind(this, v);
        getdata();
        return v;

    }


    /**
     * Also called again by the EventBus handler to reload, so it rebuilds the loader and ViewUtils
     * and re-reads the arguments each time.
     */
    public void getdata() {
        // Prefs is initialised with the activity context here, before getdetail reads the stored
        // login response from it.
        new Prefs.Builder()
                .setContext(getActivity())
                .build();
        recycleview_list();

        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        // The loader must exist before getdetail, which shows it right away.
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        title.setText("Reported Issue");
        requesttype = getArguments().getString("requesttype");
        requestid = getArguments().getString("requestid");
        userType = getArguments().getString("userType");
        getdetail(requesttype, requestid);
    }

    /**
     * Builds the detail request from the stored login JSON plus the request fields, then hands it
     * to a fresh presenter; the result comes back asynchronously in
     * onSuccess(NewGeneralDetailResponse) or onError.
     */
    public void getdetail(String requesttype, String requestid) {

        // Also caches the login response in a field, which popup and setdetaildata later read for
        // the user id and role.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        HashMap map = new HashMap<>();
        // Without a stored login the method returns before the loader is shown, so no request is
        // made and the screen keeps its empty layout.
        if (loginResponse == null || loginResponse.getData() == null) return;
        customLoaderDialog.show(false);
        map.put("userid", loginResponse.getData().get(0).getId());
        map.put("requestType", requesttype);
        map.put("notificationType", userType);
        map.put("requestId", requestid);
        new NewsDetailPresenterImplt(ReportDetailFragment.this).newgenraldetail(map);
    }


    /**
     * Only sets a vertical layout manager; the adapter is attached later in setdetaildata once the
     * comments are known.
     */
    public void recycleview_list() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        commentslist.setLayoutManager(layoutManager);


    }

    /**
     * Pops this screen when the back stack has more than one entry; otherwise it opens
     * HomeActivity and finishes the host, so the user lands on the home screen rather than an
     * empty container. onSuccess(PostResponse) also calls this after a successful status change.
     */
    @OnClick(R.id.rv_left)
    void rv_leftClick() {

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fm = getActivity().getSupportFragmentManager();

        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
            ft.commitAllowingStateLoss();
        } else {
            startActivity(new Intent(getActivity(), HomeActivity.class));
            getActivity().finish();

        }

    }

    /**
     * Clears the "close_forum" flag, then opens the full comment screen tagged "report_noti" with
     * this request's id and type. The adapter callback OnCommentListClick routes here too.
     */
    @OnClick(R.id.comment_layout)
    void comment_layoutClick() {
        Prefs.putBoolean("close_forum", false);
        startActivity(new Intent(getActivity(), ViewFullCommentActivity.class).putExtra("screen", "report_noti").putExtra("requestId", requestid).putExtra("requestType", requesttype));
    }


    /**
     * The three mark-as handlers differ only in the code passed to popup, which becomes
     * approvedOrReject: "3" here, "2" for important and "1" for resolved. These match the statuses
     * that setdetaildata labels Read, Important and Resolved.
     */
    @OnClick(R.id.markasread)
    void markasreadClick() {
        popup("3", "Are you sure you want to mark it as read?");

    }

    @OnClick(R.id.mark_as_impts)
    void mark_as_imptsClick() {
        popup("2", "Are you sure you want to mark it as important?");
    }


    @OnClick(R.id.mark_as_Resolved)
    void mark_as_ResolvedClick() {
        popup("1", "Are you sure you want to mark it as resolved?");
    }

    /**
     * Forwarding needs only the request id, passed under the key "requestID".
     */
    @OnClick(R.id.btn_forward)
    void btn_forwardClick() {
        startActivity(new Intent(getActivity(), FarwordIssueActivity.class).putExtra("requestID", requestid));

    }


    /**
     * Asks for confirmation. Only OK builds the action payload: the user id as a string, the type
     * code and the request id as reportid. It then shows the loader and sends the payload; Cancel
     * just closes the dialog. It relies on loginResponse having been set by getdetail.
     */
    public void popup(final String type, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Confirm!");

        builder.setMessage(message);


        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                HashMap map = new HashMap<>();
                map.put("userid", "" + loginResponse.getData().get(0).getId());
                map.put("approvedOrReject", type);
                map.put("reportid", requestid);
                customLoaderDialog.show(false);

                action(map);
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

    /**
     * Each call creates its own presenter; the reply arrives in onSuccess(PostResponse) or
     * onError.
     */
    public void action(HashMap hasmap) {
        new ReportActionPresenterImplt(this).reportaction(hasmap);
    }


    /**
     * The resident id is added only after a detail with a non-null first entry has loaded; before
     * that the profile screen opens with no id extra.
     */
    @OnClick(R.id.tv_viewprofile)
    void tv_viewprofileClick() {
        Intent i = new Intent(getActivity(), UserProfileActivity.class);
        if (newGeneralDetailResponse != null) if (newGeneralDetailResponse.getRequestDetails() != null) if (newGeneralDetailResponse.getRequestDetails().get(0) != null)
            i.putExtra("residentid", "" + newGeneralDetailResponse.getRequestDetails().get(0).getUserDetailsId());
        startActivity(i);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Handles the reply to a status change. The loader is hidden first so that no branch leaves it
     * showing.
     */
    @Override
    public void onSuccess(PostResponse postResponse) {
        customLoaderDialog.hide();

        if (postResponse != null) {
            if (postResponse.getSuccess() != null) {


                // A success code of "10" logs the user out and returns before the server message
                // is shown.
                if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                    if (getActivity() != null)
                        ViewUtils.logoutFromApp(getActivity());
                    return;
                }


                if (getActivity() != null)
                    ViewUtils.showToast(getActivity(), postResponse.getMessage());


                // Only code "1" refreshes and leaves. The event is sticky so the issue list
                // receives it even if it registers after the post, and rv_leftClick then leaves
                // this screen.
                if (postResponse.getSuccess().equalsIgnoreCase("1")) {


                    EventBus.getDefault().postSticky(new MessageEvent("refresh_issue_list"));


                    if (getActivity() != null)
                        rv_leftClick();
                }
            }
        }
    }

    /**
     * Sends the map to a new NotificationPresenterImplt; its reply goes to
     * onSuccess(NotificationResponse), which takes no action here.
     */
    public void setNotificationDialog(HashMap hasmap) {
        notificationPresenter = new NotificationPresenterImplt(this);
        notificationPresenter.createnotification(hasmap);
    }


    /**
     * A null response only hides the loader; an empty request list shows a toast and keeps the
     * previously loaded detail, if any.
     */
    @Override
    public void onSuccess(NewGeneralDetailResponse newGeneralDetailResponse) {
        customLoaderDialog.hide();
        if (newGeneralDetailResponse != null) {
            if (newGeneralDetailResponse.getRequestDetails().size() > 0) {
                this.newGeneralDetailResponse = newGeneralDetailResponse;

                setdetaildata(newGeneralDetailResponse);
            } else {
                ViewUtils.showToast(getActivity(), "This request does not exist anymore.");

            }
        }

    }

    /**
     * Hides the loader only; the error message is not shown to the user.
     */
    @Override
    public void onError(String message) {
        customLoaderDialog.hide();

    }

    /**
     * Opens the options menu anchored on option_image. The edit entry is visible only when
     * show_option is true.
     */
    @OnClick(R.id.notifycount)
    void notifycountClick() {

        PopupMenu popup = new PopupMenu(getActivity(), option_image);
        popup.inflate(R.menu.menu_onlyedit);
        if (Boolean.TRUE.equals(show_option)) {
            popup.getMenu().findItem(R.id.action_settings1).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.action_settings1).setVisible(false);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_settings1:
                        Intent intent = new Intent(getActivity(), ReportIssueActivity.class);
                        // The whole response is passed as an extra so ReportIssueActivity can
                        // prefill the edit form, which requires the response type to be Parcelable
                        // or Serializable.
                        intent.putExtra("reportissueResponse", newGeneralDetailResponse);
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
        //displaying the popup
        popup.show();
    }


    /**
     * Looks up the help document for this screen in the stored "tool_tip" JSON. When userType is
     * "2" it matches the feature "Tickets", otherwise "Actions". The loop does not break, so the
     * last matching entry wins.
     */
    public void open_tool() {
        RulesPdfResponse rulesPdfResponse = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);
        if (rulesPdfResponse != null) if (rulesPdfResponse.getData() != null)
            for (int i = 0; i < rulesPdfResponse.getData().size(); i++) {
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
        // With no match, tooltip keeps its previous value (empty on first use) and a toast is
        // shown. Otherwise the file name becomes the title, and RestClient.apiUrl plus
        // "public/uploads/tooltips/" plus the name, for example ending in "tooltips/guide.pdf", is
        // passed as both docURL and bucket.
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
     * Fills every section from the first request detail. The caller guarantees the list is
     * non-empty, and loginResponse must already be set by getdetail.
     */
    public void setdetaildata(final NewGeneralDetailResponse newGeneralDetailResponse) {
        // Posted on each successful load, so the issue list also refreshes whenever a detail is
        // opened or reloaded.
        EventBus.getDefault().postSticky(new MessageEvent("refresh_issue_list"));
        detail_layout.setVisibility(View.VISIBLE);

        // The comment-entry row is shown whenever the comment list is non-null. An adapter is
        // built only for a non-empty list and only while attached to an activity, with the current
        // user id passed so the adapter can compare it with comment authors.
        if (newGeneralDetailResponse.getRequestDetails().get(0).getComments() != null) {
            if (newGeneralDetailResponse.getRequestDetails().get(0).getComments().size() > 0) {
                sendcomment.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    adapterComment = new AdapterComment(getActivity(), newGeneralDetailResponse.getRequestDetails().get(0).getComments(), "" + loginResponse.getData().get(0).getId(), this);
                }
                commentslist.setAdapter(adapterComment);

            } else {
                sendcomment.setVisibility(View.VISIBLE);
            }
        }


        // The three-dot icon is shown in every branch; only show_option differs. It is true only
        // when the viewer wrote the report and its status is 0, which setdetaildata labels
        // Pending.
        if (newGeneralDetailResponse.getRequestDetails().get(0).getUserDetailsId().equals(loginResponse.getData().get(0).getId())) {

            if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 0) {
                option_image.setVisibility(View.VISIBLE);
                option_image.setImageResource(R.drawable.three_dot);

                show_option = true;
            } else {
                option_image.setVisibility(View.VISIBLE);
                option_image.setImageResource(R.drawable.three_dot);

                show_option = false;
            }
        } else {
            option_image.setVisibility(View.VISIBLE);
            option_image.setImageResource(R.drawable.three_dot);

            show_option = false;
        }
        // Urgency "0", "50" and "100" map to low, medium and high. Any other value leaves the
        // layout text unchanged, and any exception, such as a null urgency, is swallowed the same
        // way.
        try {
            if (newGeneralDetailResponse.getRequestDetails().get(0).getrUrgency().equalsIgnoreCase("0")) {
                priority.setText("Low Priority");
                priority.setTextColor(Color.parseColor("#39D193"));
            } else if (newGeneralDetailResponse.getRequestDetails().get(0).getrUrgency().equalsIgnoreCase("50")) {
                priority.setText("Medium Priority");
                priority.setTextColor(Color.parseColor("#FF801E"));
            } else if (newGeneralDetailResponse.getRequestDetails().get(0).getrUrgency().equalsIgnoreCase("100")) {
                priority.setText("High Priority");
                priority.setTextColor(Color.parseColor("#c23f3f"));
            }
        } catch (Exception e) {
        }

        // Status 0 is Pending and hides the acted-by row. 1, 2 and 3 are Resolved, Important and
        // Read, and any other value falls through to Forward. For non-zero statuses the small icon
        // is tinted with MULTIPLY, and the acted-by row shows who changed the status, or is hidden
        // when that name is empty.
        if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 0) {

            currentstatus.setText("Pending");
            statusimage.setImageResource(R.drawable.iconwatch);
            statuslayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.pending_color));
            view_status.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.pending_color));
            action_by_user.setVisibility(View.GONE);
        } else if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 1) {

            currentstatus.setText("Resolved");
            statusimage.setImageResource(R.drawable.icon_solve);
            statuslayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_dark_btn));
            view_status.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_dark_btn));
            action_by_user.setVisibility(View.VISIBLE);

            if (getActivity() != null) {
                s_image.setImageResource(R.drawable.icon_solve);
                s_image.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_green_icons), PorterDuff.Mode.MULTIPLY);
                if (newGeneralDetailResponse.getRequestDetails().get(0).getStatusChangedByUsername().equalsIgnoreCase("")) {
                    action_by_user.setVisibility(View.GONE);
                } else {
                    userstatus.setText(newGeneralDetailResponse.getRequestDetails().get(0).getStatusChangedByUsername());
                    userstatus.setTextColor(getResources().getColor(R.color.color_green_icons));

                }
            }
        } else if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 2) {

            currentstatus.setText("Important");
            statusimage.setImageResource(R.drawable.icon_important);
            statuslayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_light_yellow));
            view_status.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_light_yellow));
            action_by_user.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                s_image.setImageResource(R.drawable.icon_important);
                s_image.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_light_yellow), PorterDuff.Mode.MULTIPLY);
                if (newGeneralDetailResponse.getRequestDetails().get(0).getStatusChangedByUsername().equalsIgnoreCase("")) {
                    action_by_user.setVisibility(View.GONE);
                } else {
                    userstatus.setText(newGeneralDetailResponse.getRequestDetails().get(0).getStatusChangedByUsername());
                    userstatus.setTextColor(getResources().getColor(R.color.color_light_yellow));

                }
            }
        } else if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 3) {

            currentstatus.setText("Read");
            statusimage.setImageResource(R.drawable.eye_icon);
            statuslayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_blue));
            view_status.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_blue));
            action_by_user.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                s_image.setImageResource(R.drawable.eye_icon);
                s_image.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_blue), PorterDuff.Mode.MULTIPLY);
                if (newGeneralDetailResponse.getRequestDetails().get(0).getStatusChangedByUsername().equalsIgnoreCase("")) {
                    action_by_user.setVisibility(View.GONE);
                } else {
                    userstatus.setText(newGeneralDetailResponse.getRequestDetails().get(0).getStatusChangedByUsername());
                    userstatus.setTextColor(getResources().getColor(R.color.color_blue));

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
                s_image.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_verylight_pink), PorterDuff.Mode.MULTIPLY);

                if (newGeneralDetailResponse.getRequestDetails().get(0).getStatusChangedByUsername().equalsIgnoreCase("")) {
                    action_by_user.setVisibility(View.GONE);
                } else {
                    userstatus.setText(newGeneralDetailResponse.getRequestDetails().get(0).getStatusChangedByUsername());
                    userstatus.setTextColor(getResources().getColor(R.color.color_verylight_pink));

                }
            }
        }


        // A non-empty image string is wrapped in a single ImgArr, and setRecyclerView splits it on
        // commas, so "a.jpg,b.pdf" becomes two pager pages. A null or empty string hides the pager
        // and its dots.
        if (newGeneralDetailResponse.getRequestDetails().get(0).getImage() != null) {
            if (newGeneralDetailResponse.getRequestDetails().get(0).getImage().length() == 0) {
                pager.setVisibility(View.GONE);
                tabDots.setVisibility(View.GONE);
            } else {
                pager.setVisibility(View.VISIBLE);
                ArrayList<ActionRequiredNotificationsPojo.ImgArr> imgArrs = new ArrayList<>();
                ActionRequiredNotificationsPojo.ImgArr imgArr = new ActionRequiredNotificationsPojo.ImgArr();
                imgArr.setImagePath(newGeneralDetailResponse.getRequestDetails().get(0).getImage());
                imgArrs.add(imgArr);
                setRecyclerView(imgArrs);
            }
        } else {
            pager.setVisibility(View.GONE);
            tabDots.setVisibility(View.GONE);
        }
        // The map block appears only when latitude and longitude are both non-empty strings.
        // Tapping it opens an ACTION_VIEW map query at those coordinates, labelled with the
        // reporter's name and surname.
        if (newGeneralDetailResponse.getRequestDetails().get(0).getLatitude() != null && newGeneralDetailResponse.getRequestDetails().get(0).getLongitude() != null) {
            if (newGeneralDetailResponse.getRequestDetails().get(0).getLatitude().length() > 0 && newGeneralDetailResponse.getRequestDetails().get(0).getLongitude().length() > 0) {
                mapImageLay.setVisibility(View.VISIBLE);
                mapImageLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String geoUri = "http://maps.google.com/maps?q=loc:" + newGeneralDetailResponse.getRequestDetails().get(0).getLatitude() + "," + newGeneralDetailResponse.getRequestDetails().get(0).getLongitude() + " (" + newGeneralDetailResponse.getRequestDetails().get(0).getName() + " " + newGeneralDetailResponse.getRequestDetails().get(0).getSurName() + ")";
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                        startActivity(intent);

                    }
                });
                // The static map thumbnail comes from ViewUtils.getMapURL; both Picasso callbacks
                // are empty, so a failed load leaves the image view as it was.
                Picasso.with(getActivity()).load(ViewUtils.getMapURL(newGeneralDetailResponse.getRequestDetails().get(0).getLatitude(), newGeneralDetailResponse.getRequestDetails().get(0).getLongitude())).into(location, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                    }
                });


            } else {
                mapImageLay.setVisibility(View.GONE);
            }
        } else {
            mapImageLay.setVisibility(View.GONE);
        }
        // For example, rId 42 gives "Reference: #REP42". The sender line joins first name, surname
        // and property number as "Sent by: F S(Property7)" and then strips every backslash from
        // the whole string.
        refrence.setText("Reference: #REP" + newGeneralDetailResponse.getRequestDetails().get(0).getrId());
        sendby.setText(("Sent by: " + newGeneralDetailResponse.getRequestDetails().get(0).getName() + " " + newGeneralDetailResponse.getRequestDetails().get(0).getSurName() + "(Property" + newGeneralDetailResponse.getRequestDetails().get(0).getProperty_number() + ")").replace("\\", ""));


        // The type line is rType with backslashes removed, plus " - " and the subcategory when
        // that is non-empty; for example "Noise" and "Night" give "Noise - Night". When rType is
        // null, types keeps its previous text.
        if (newGeneralDetailResponse.getRequestDetails().get(0).getSub_category() != null) {
            if (newGeneralDetailResponse.getRequestDetails().get(0).getSub_category().equalsIgnoreCase("")) {
                if (newGeneralDetailResponse.getRequestDetails().get(0).getrType() != null) {

                    types.setText(newGeneralDetailResponse.getRequestDetails().get(0).getrType().replace("\\", ""));
                }
            } else {
                if (newGeneralDetailResponse.getRequestDetails().get(0).getrType() != null) {
                    types.setText(newGeneralDetailResponse.getRequestDetails().get(0).getrType().replace("\\", "") + " - " + newGeneralDetailResponse.getRequestDetails().get(0).getSub_category());
                }
            }
        } else {
            if (newGeneralDetailResponse.getRequestDetails().get(0).getrType() != null) {
                types.setText(newGeneralDetailResponse.getRequestDetails().get(0).getrType().replace("\\", ""));
            }
        }

        String reg = newGeneralDetailResponse.getRequestDetails().get(0).getUpdatedAt();
        // Converts the server's "yyyy-MM-dd HH:mm:ss" into "dd MMM yyyy, hh:mm a" in the device
        // locale. If parsing fails, the stack trace is printed and the date line is left
        // unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both formats use the device default time zone, so the clock time is shown as sent, with
        // no zone conversion.
        try {
            Date date = sdf.parse(reg);
            SimpleDateFormat simpl = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            String formatedDate = simpl.format(date);
            datetime.setText("Sent on: " + formatedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The description is shown only when non-empty. A null message leaves its visibility as it
        // was.
        if (newGeneralDetailResponse.getRequestDetails().get(0).getrMessage() != null) {
            if (newGeneralDetailResponse.getRequestDetails().get(0).getrMessage().length() > 0) {
                description.setVisibility(View.VISIBLE);
                description.setText(newGeneralDetailResponse.getRequestDetails().get(0).getrMessage().replace("\\", ""));
            } else {
                description.setVisibility(View.GONE);
            }
        }
        // The action row is hidden for userType "2" and for any role other than 14. Otherwise it
        // is shown, the whole row is hidden for status 1, and for status 2, 3 or 4 only the button
        // matching the current status is hidden.
        if (userType.equalsIgnoreCase("2")) {
            button_layouts.setVisibility(View.GONE);
        } else {
            if (loginResponse.getData().get(0).getUserRole() != 14) {
                button_layouts.setVisibility(View.GONE);
            } else {
                button_layouts.setVisibility(View.VISIBLE);
                if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 1) {
                    button_layouts.setVisibility(View.GONE);
                } else if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 2) {
                    mark_as_impts.setVisibility(View.GONE);
                } else if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 3) {
                    markasread.setVisibility(View.GONE);
                } else if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 4) {
                    btn_forward.setVisibility(View.GONE);
                }
            }
        }


    }


    /**
     * setRecyclerView appends one entry per attachment here on each call; the list is not cleared
     * in this class.
     */
    List<ShareImageModel> imageViewsInstance = new ArrayList<>();

    /**
     * Splits the comma-separated path of the first ImgArr into page sources for ImageViewPager. A
     * null or empty path leaves images as an empty array, so the adapter gets no pages. The dots
     * are bound to the pager so they follow the page count and selection.
     */
    private void setRecyclerView(final ArrayList<ActionRequiredNotificationsPojo.ImgArr> imgArr) {
        String images[] = {};
        if (imgArr.get(0).getImagePath() == null) {
            pager.setVisibility(View.GONE);
        }
        if (imgArr.get(0).getImagePath() != null) {
            if (imgArr.get(0).getImagePath().length() == 0) {
                pager.setVisibility(View.GONE);
                tabDots.setVisibility(View.GONE);
            } else
                images = imgArr.get(0).getImagePath().split(",");
        }
        // Clears the "fromtodo" preference each time the attachment pager is set up.
        Prefs.putBoolean("fromtodo", false);
        if (getActivity() != null) {
            imageViewPager = new ImageViewPager(getActivity(), images);
            pager.setAdapter(imageViewPager);
        }
        tabDots.setupWithViewPager(pager, true);

        // Each attachment gets a model with its index and loaded set to false; the image flag is
        // set only when the name does not contain ".pdf". For example, "x.jpg,y.pdf" marks
        // position 0 as an image and leaves position 1 unflagged.
        if (images != null && images.length > 0) {
            for (int i = 0; i < images.length; i++) {
                ShareImageModel shareImageModel = new ShareImageModel();
                shareImageModel.setImageLoaded(false);
                shareImageModel.setPosition(i);
                if (!images[i].contains(".pdf")) {
                    shareImageModel.setImage(true);
                }
                imageViewsInstance.add(shareImageModel);
            }
        }

        // All three page callbacks are empty, so page changes have no side effects here.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Treats timeStamp as seconds, multiplying it by 1000, and formats it with the given pattern
     * in the default zone; for example, 60 becomes 60000 ms after the epoch. Any exception, such
     * as an invalid pattern, is printed and an empty string is returned.
     */
    public String getDate(long timeStamp, String dateFormate) {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormate);
            sdf.setTimeZone(TimeZone.getDefault());
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            calendar.setTimeInMillis(timeStamp * 1000L);
            String date_time = sdf.format(calendar.getTime());
            calendar.clear();
            return date_time;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Created in setdetaildata only when there are comments and the fragment is attached; it stays
     * null otherwise.
     */
    AdapterComment adapterComment;

    /**
     * Tapping a comment in the adapter opens the same full comment screen as the comment row.
     */
    @Override
    public void OnCommentListClick() {

        comment_layoutClick();
    }

    /**
     * onStart can run several times in a fragment's life, and EventBus throws if an already
     * registered subscriber registers again, so registration is checked first.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering only in onDestroy keeps the subscription alive while the fragment is stopped,
     * so matching events still trigger a reload in the background.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Runs on the main thread because getdata touches views. Matching uses contains, so any
     * message that includes either key triggers a full reload through getdata, which re-reads the
     * arguments and fetches again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {

        if (event.message.contains("update_issue_detail")) {
            getdata();
        } else if (event.message.contains("forum_comment")) {
            getdata();
        }
    }

    /**
     * Nothing is done with the notification result.
     */
    @Override
    public void onSuccess(NotificationResponse postResponse) {

    }
}
