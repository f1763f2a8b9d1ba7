/*
 * Loads one approval request by its id and shows it, letting a manager decide it or its author
 * open the edit screen. onCreateView binds the views and click handlers, then getdata reads the
 * arguments and the saved login and asks the presenter for the detail, whose answer arrives in
 * onSuccess(NewGeneralDetailResponse). That method keeps the response and fills the screen through
 * setdetaildata, setStatus and setImages. The kept response and loginResponse are shared state
 * that setaction, optionClick and viewProfileClick read later, so those act on a request only
 * after a detail has loaded. A decision goes through confirm and then setaction, whose answer is
 * handled by onSuccess(PostResponse); EventBus messages received between onStart and onDestroy
 * reload the detail.
 */
package com.app.OurCommunity.view.fragment.ticket.approval;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterComment;
import com.app.OurCommunity.adapter.ImageViewPager;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.voting.OnCommentListClick;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.presenters.tickets.newsgeneraldetail.NewsDetailPresenterImplt;
import com.app.OurCommunity.presenters.tickets.newsgeneraldetail.NewsDetailView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.RequestDetail;
import com.app.OurCommunity.view.activity.create.CreateGeneralApprovalActivity;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.view.activity.ticket.UserProfileActivity;
import com.app.OurCommunity.view.activity.ticket.ViewFullCommentActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * One alteration (general approval) request: type, urgency, message, attachments, status and
 * comments. A manager (role 14) in Actions accepts (1) or rejects (2) a pending request; the author
 * can edit it while it is pending. Arguments: requesttype, requestid, userType.
 */
public class ApprovalDetailFragment extends Fragment implements NewsDetailView, OnCommentListClick {
    TextView title, currentstatus, userstatus, refrence, types, priority, sendby, datetime, description;
    TextView accept, reject, tv_viewprofile;
    ImageView option_image;
    LinearLayout detail_layout, statuslayout, action_by_user, layout_buttons;
    ViewPager pager;
    RecyclerView commentslist;
    CustomLoaderDialog customLoaderDialog;
    ViewUtils viewUtils;
    LoginResponse loginResponse;
    /**
     * Null until a detail answer with at least one request detail arrives; an answer with an empty
     * list leaves the previous value in place.
     */
    NewGeneralDetailResponse newGeneralDetailResponse;
    String requesttype, requestid, userType;
    /**
     * Stays false until setdetaildata decides it, so the popup's edit item is hidden if the menu
     * opens before the detail loads.
     */
    boolean show_option = false;
    /**
     * Kept between calls of open_tool, which overwrites it only when a matching entry is found, so
     * a file name found earlier is reused when a later lookup finds none.
     */
    String tooltip = "";

    public ApprovalDetailFragment() {
    }

    /**
     * The caller sets the arguments (requesttype, requestid, userType) before the view is created.
     */
    public static ApprovalDetailFragment newInstance() {
        return new ApprovalDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_approval_detail, container, false);
        title = view.findViewById(R.id.title);
        currentstatus = view.findViewById(R.id.currentstatus);
        userstatus = view.findViewById(R.id.userstatus);
        refrence = view.findViewById(R.id.refrence);
        types = view.findViewById(R.id.types);
        priority = view.findViewById(R.id.priority);
        sendby = view.findViewById(R.id.sendby);
        datetime = view.findViewById(R.id.datetime);
        description = view.findViewById(R.id.description);
        accept = view.findViewById(R.id.accept);
        reject = view.findViewById(R.id.reject);
        tv_viewprofile = view.findViewById(R.id.tv_viewprofile);
        option_image = view.findViewById(R.id.option_image);
        detail_layout = view.findViewById(R.id.detail_layout);
        statuslayout = view.findViewById(R.id.statuslayout);
        action_by_user = view.findViewById(R.id.action_by_user);
        layout_buttons = view.findViewById(R.id.layout_buttons);
        pager = view.findViewById(R.id.pager);
        commentslist = view.findViewById(R.id.commentslist);
        // A RecyclerView lays out no rows without a layout manager, so this must be set before any
        // adapter is given in setdetaildata.
        commentslist.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_leftClick();
            }
        });
        option_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionClick();
            }
        });
        // The button only opens the confirmation dialog; nothing is sent unless its OK button is
        // pressed, which passes the code on to setaction.
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm("Accept!", "Please NOTE that once you make a decision you cannot UNDO the decision. All management and the resident will be notified of the decision made. \nAre you sure you would like to ACCEPT this item?", "1");
            }
        });
        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm("Reject!", "Please NOTE that once you make a decision you cannot UNDO the decision. All management and the resident will be notified of the decision made. \nAre you sure you would like to REJECT this item?", "2");
            }
        });
        tv_viewprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewProfileClick();
            }
        });
        view.findViewById(R.id.comment_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment_layoutClick();
            }
        });
        option_image.setImageResource(R.drawable.three_dot);
        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        title.setText("Approvals");
        // Runs on every view creation, so a recreated view fetches the detail again instead of
        // showing stale data.
        getdata();
        return view;
    }

    public void getdata() {
        // getArguments() must not be null here; a missing key gives null, which is put into the
        // request map as it is.
        requesttype = getArguments().getString("requesttype");
        requestid = getArguments().getString("requestid");
        userType = getArguments().getString("userType");
        // An empty preference string makes Gson return null, which the next check turns into an
        // early return with no loader shown.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        if (loginResponse == null || loginResponse.getData() == null) {
            return;
        }
        // The loader stays up until onSuccess or onError hides it.
        customLoaderDialog.show(false);
        HashMap<String, String> map = new HashMap<>();
        // The first entry of the login data is taken as the current user; the same get(0) is used
        // wherever the user id or role is needed.
        map.put("userid", "" + loginResponse.getData().get(0).getId());
        map.put("requestType", requesttype);
        map.put("notificationType", userType);
        map.put("requestId", requestid);
        // The presenter gets this fragment as its view, so the answer comes back through
        // onSuccess(NewGeneralDetailResponse) or onError.
        new NewsDetailPresenterImplt(this).newgenraldetail(map);
    }

    void rv_leftClick() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Pops back to the list when there is one underneath; otherwise (opened from a push
        // notification) returns to Home.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            // The immediate variant removes this fragment before the method returns, which
            // onSuccess relies on after a decision.
            fragmentManager.popBackStackImmediate();
        } else {
            startActivity(new Intent(getActivity(), HomeActivity.class));
            getActivity().finish();
        }
    }

    void optionClick() {
        PopupMenu popup = new PopupMenu(getActivity(), option_image);
        popup.inflate(R.menu.menu_onlyedit);
        // Only the edit item depends on show_option; the other items of the menu stay as the menu
        // resource sets them.
        popup.getMenu().findItem(R.id.action_settings1).setVisible(show_option);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_settings1) {
                    Intent intent = new Intent(getActivity(), CreateGeneralApprovalActivity.class);
                    // Hands the edit screen the response as last loaded, so it starts from the
                    // values shown here.
                    intent.putExtra("generalResponse", newGeneralDetailResponse);
                    startActivity(intent);
                    return true;
                } else if (item.getItemId() == R.id.action_pdf) {
                    open_tool();
                    return true;
                }
                // Any other item is left unhandled so the popup's default handling applies.
                return false;
            }
        });
        popup.show();
    }

    void viewProfileClick() {
        Intent intent = new Intent(getActivity(), UserProfileActivity.class);
        // With no loaded detail the profile screen is still started, just without a residentid
        // extra.
        if (newGeneralDetailResponse != null && newGeneralDetailResponse.getRequestDetails() != null
                && newGeneralDetailResponse.getRequestDetails().size() > 0) {
            intent.putExtra("residentid", "" + newGeneralDetailResponse.getRequestDetails().get(0).getUserDetailsId());
        }
        startActivity(intent);
    }

    void comment_layoutClick() {
        // This preference is set to false every time the comment screen is opened from here.
        Prefs.putBoolean("close_forum", false);
        startActivity(new Intent(getActivity(), ViewFullCommentActivity.class)
                .putExtra("screen", "request_approval")
                .putExtra("requestId", requestid)
                .putExtra("requestType", requesttype));
    }

    @Override
    public void OnCommentListClick() {
        // Taps on a comment row, wired in by passing this fragment to AdapterComment, open the
        // same full comment screen as the comment area.
        comment_layoutClick();
    }

    void confirm(String dialogTitle, String message, final String approvedOrReject) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(dialogTitle);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The dialog is dismissed first so only the loader shows while the decision is
                // sent.
                dialog.dismiss();
                setaction(approvedOrReject);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Cancelling sends nothing and leaves the buttons as they were.
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Sends the manager's decision: 1 = accept, 2 = reject.
     */
    public void setaction(String approvedOrReject) {
        // Without a loaded detail there is no ar_id to send, so the method returns before showing
        // the loader.
        if (newGeneralDetailResponse == null || newGeneralDetailResponse.getRequestDetails() == null
                || newGeneralDetailResponse.getRequestDetails().size() == 0) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // loginResponse is set here, because a detail can only have loaded after getdata passed
        // its login check.
        params.put("userid", "" + loginResponse.getData().get(0).getId());
        params.put("approvedOrReject", approvedOrReject);
        params.put("ar_id", "" + newGeneralDetailResponse.getRequestDetails().get(0).getArId());
        customLoaderDialog.show(false);
        // Retrofit 1 delivers both callbacks on the main thread on Android, so onSuccess and
        // onError can touch views directly.
        RestClient.get(params).generalapproval(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                onSuccess(postResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                onError(error.getLocalizedMessage());
            }
        });
    }

    public void onSuccess(PostResponse postResponse) {
        // Hidden before any check so that every outcome, a null answer included, removes the
        // loader.
        customLoaderDialog.hide();
        if (postResponse == null || postResponse.getSuccess() == null) {
            return;
        }
        // Success code "10" logs the user out, "1" confirms the decision, and any other code only
        // shows the server's message when there is one.
        if (postResponse.getSuccess().equalsIgnoreCase("10")) {
            ViewUtils.logoutFromApp(getActivity());
        } else if (postResponse.getSuccess().equalsIgnoreCase("1")) {
            // Posted sticky, so a subscriber that registers after this still receives it.
            EventBus.getDefault().postSticky(new MessageEvent("refreshpet"));
            if (getActivity() != null) {
                ViewUtils.showToast(getActivity(), postResponse.getMessage());
                // Leaves the screen by the back arrow's logic: back to the list if one lies
                // underneath, else to Home.
                rv_leftClick();
            }
        } else if (getActivity() != null && postResponse.getMessage() != null) {
            ViewUtils.showToast(getActivity(), postResponse.getMessage());
        }
    }

    @Override
    public void onSuccess(NewGeneralDetailResponse newGeneralDetailResponse) {
        customLoaderDialog.hide();
        // A missing detail list is ignored silently, with no toast.
        if (newGeneralDetailResponse == null || newGeneralDetailResponse.getRequestDetails() == null) {
            return;
        }
        if (newGeneralDetailResponse.getRequestDetails().size() > 0) {
            this.newGeneralDetailResponse = newGeneralDetailResponse;
            // Only the first request detail is shown; any further entries are ignored.
            setdetaildata(newGeneralDetailResponse.getRequestDetails().get(0));
        } else {
            ViewUtils.showToast(getActivity(), "This request does not exist anymore.");
        }
    }

    @Override
    public void onError(String message) {
        customLoaderDialog.hide();
        if (getActivity() != null && message != null) {
            ViewUtils.showToast(getActivity(), message);
        }
    }

    /**
     * Progress is driven by customLoaderDialog in getdata, setaction and the answer handlers, so
     * this and hideProgress do nothing.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    public void setdetaildata(RequestDetail detail) {
        // An answer can arrive after the fragment has left its activity, and the colour lookups
        // and adapters below need one, so it stops here.
        if (getActivity() == null) {
            return;
        }
        // The approvals list refreshes its read state from this.
        EventBus.getDefault().postSticky(new MessageEvent("refreshpet"));
        detail_layout.setVisibility(View.VISIBLE);
        // For example an ar id of 57 shows as "Reference: #APP57".
        refrence.setText("Reference: #APP" + detail.getArId());
        // Removes every backslash, so text stored as Owner\'s shows as Owner's.
        types.setText(detail.getArType() == null ? "" : detail.getArType().replace("\\", ""));
        // New requests store the label (Low/Medium/High), edited ones the slider value (0/50/100).
        String urgency = detail.getArUrgency() == null ? "" : detail.getArUrgency();
        // High is checked first and Medium second; anything else, including an empty, "0" or "Low"
        // value, falls through to Low, while "50" gives Medium.
        if (urgency.equalsIgnoreCase("100") || urgency.contains("High")) {
            priority.setText("High Priority");
            priority.setTextColor(Color.parseColor("#c23f3f"));
        } else if (urgency.equalsIgnoreCase("50") || urgency.contains("Medium")) {
            priority.setText("Medium Priority");
            priority.setTextColor(Color.parseColor("#FF801E"));
        } else {
            priority.setText("Low Priority");
            priority.setTextColor(Color.parseColor("#2fba82"));
        }
        // Backslashes are removed from the name part only, not from the property number.
        sendby.setText(("Sent by - " + detail.getName() + " " + detail.getSurName()).replace("\\", "")
                + " (Property " + detail.getProperty_number() + ")");
        datetime.setText(formatDate(detail.getUpdatedAt()));
        // The description is hidden for a null or empty message so no blank block remains.
        if (detail.getArMessage() != null && detail.getArMessage().length() > 0) {
            description.setVisibility(View.VISIBLE);
            description.setText(detail.getArMessage().replace("\\", ""));
        } else {
            description.setVisibility(View.GONE);
        }
        setImages(detail.getImage());
        setStatus(detail.getStatus(), detail.getStatusChangedByUsername());
        if (detail.getComments() != null && detail.getComments().size() > 0) {
            // The adapter gets this fragment as its listener, so row taps reach
            // OnCommentListClick.
            commentslist.setAdapter(new AdapterComment(getActivity(), detail.getComments(), "" + loginResponse.getData().get(0).getId(), this));
        } else {
            // Clearing the adapter removes the comments of an earlier load when the request now
            // has none.
            commentslist.setAdapter(null);
        }

        // Only the author may edit, and only while the request is pending.
        show_option = ("" + detail.getUserDetailsId()).equals("" + loginResponse.getData().get(0).getId())
                && detail.getStatus() == 0;

        // A null userType does not equal "2", so a role 14 user opened without that argument also
        // gets the manager layout.
        boolean manager = loginResponse.getData().get(0).getUserRole() == 14 && !"2".equalsIgnoreCase(userType);
        if (manager) {
            layout_buttons.setVisibility(View.VISIBLE);
            tv_viewprofile.setVisibility(View.VISIBLE);
            // After a decision the buttons disappear, but the button layout and the profile link
            // stay visible.
            int visibility = detail.getStatus() == 0 ? View.VISIBLE : View.GONE;
            accept.setVisibility(visibility);
            reject.setVisibility(visibility);
        } else {
            // The profile link's visibility is left as it is for anyone who is not a manager.
            layout_buttons.setVisibility(View.GONE);
        }
    }

    void setStatus(int status, String changedBy) {
        int color;
        // Only 0 and 1 have their own label; every other value, 2 or any unexpected one, is shown
        // as Rejected.
        if (status == 0) {
            currentstatus.setText("Pending");
            color = ContextCompat.getColor(getActivity(), R.color.pending_color);
        } else if (status == 1) {
            currentstatus.setText("Approved");
            color = ContextCompat.getColor(getActivity(), R.color.color_dark_btn);
        } else {
            currentstatus.setText("Rejected");
            color = ContextCompat.getColor(getActivity(), R.color._colordark_red);
        }
        statuslayout.setBackgroundColor(color);
        // The name of the user who changed the status is shown only for a decided request with a
        // non-empty name.
        if (status == 0 || changedBy == null || changedBy.equalsIgnoreCase("")) {
            action_by_user.setVisibility(View.GONE);
        } else {
            action_by_user.setVisibility(View.VISIBLE);
            userstatus.setText(changedBy);
            // The name takes the same colour as the status band, so the two always match.
            userstatus.setTextColor(color);
        }
    }

    void setImages(String image) {
        // A null or empty attachment string hides the pager entirely.
        if (image == null || image.length() == 0) {
            pager.setVisibility(View.GONE);
            return;
        }
        // One page per comma-separated entry (images or PDFs).
        pager.setVisibility(View.VISIBLE);
        Prefs.putBoolean("fromtodo", false);
        // split drops trailing empty entries, so "a.jpg,b.pdf" gives two pages and "a.jpg," gives
        // one.
        pager.setAdapter(new ImageViewPager(getActivity(), image.split(",")));
    }

    static String formatDate(String serverDate) {
        // A missing date leaves the date line blank, without the "Sent on:" prefix.
        if (serverDate == null) {
            return "";
        }
        try {
            // The formatter uses the device's default locale and time zone; parse reads only the
            // start of the text, so extra trailing characters are ignored.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(serverDate);
            return "Sent on: " + new SimpleDateFormat("dd MMM yyyy, HH:mm").format(date);
        } catch (ParseException e) {
            // Text that does not start with the expected pattern is shown raw after the prefix
            // instead of failing.
            return "Sent on: " + serverDate;
        }
    }

    public void open_tool() {
        // An empty preference makes Gson return null, and the lookup is then skipped.
        RulesPdfResponse rulesPdfResponse = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);
        if (rulesPdfResponse != null && rulesPdfResponse.getData() != null) {
            // userType "2" looks up the Tickets entry; every other value, null included, looks up
            // Actions.
            String feature = "2".equalsIgnoreCase(userType) ? "Tickets" : "Actions";
            // The loop does not stop at a match, so when several entries share the feature, the
            // last one wins.
            for (int i = 0; i < rulesPdfResponse.getData().size(); i++) {
                if (rulesPdfResponse.getData().get(i).getFeature().equalsIgnoreCase(feature)) {
                    tooltip = rulesPdfResponse.getData().get(i).getFileName();
                }
            }
        }
        if (tooltip == null || tooltip.equalsIgnoreCase("")) {
            ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
        } else {
            Intent intent = new Intent(getActivity(), WebViewerActivity.class);
            intent.putExtra("titleMsg", tooltip);
            // RestClient.apiUrl is set when a RestClient is constructed; both extras carry the
            // same address.
            intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
            intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
            startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, so the check keeps it from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy means events still reload the detail while the fragment
        // is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN thread mode lets getdata show the loader and later fill views on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Reload after an edit (CreateGeneralApprovalActivity) or a new comment.
        if (event.message.contains("update_general_detail")) {
            // The sticky event is removed so it is not delivered again on a later registration;
            // forum_comment events are not removed. Both checks match substrings, not whole
            // messages.
            EventBus.getDefault().removeStickyEvent(event);
            getdata();
        } else if (event.message.contains("forum_comment")) {
            getdata();
        }
    }
}
