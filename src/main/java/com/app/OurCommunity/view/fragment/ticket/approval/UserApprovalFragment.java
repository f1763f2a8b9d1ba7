/*
 * Shows one user-approval request and lets a permitted user accept or reject it. onCreateView
 * binds the views and calls getdata, which reads the "requesttype", "requestid" and "userType"
 * arguments and passes them to getdetail. getdetail sends the request through
 * NewsDetailPresenterImplt; the result comes back in onSuccess(NewGeneralDetailResponse) and
 * setdetaildata renders it. Accept and reject open a confirmation dialog, and only its OK button
 * calls setaction, which sends the decision through UserApprovalPresenterImplt;
 * onSuccess(PostResponse) then posts a sticky "refreshpet" event and leaves through rv_leftClick.
 * The fields loginResponse and newGeneralDetailResponse are filled while loading and read later,
 * and the loader shown before each request is hidden by the success or error callback.
 */
package com.app.OurCommunity.view.fragment.ticket.approval;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenter;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenterImplt;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationView;
import com.app.OurCommunity.presenters.tickets.newsgeneraldetail.NewsDetailPresenterImplt;
import com.app.OurCommunity.presenters.tickets.newsgeneraldetail.NewsDetailView;
import com.app.OurCommunity.presenters.tickets.userapproval.UserApprovalPresenterImplt;
import com.app.OurCommunity.presenters.tickets.userapproval.UserApprovalView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.create.createnotification.NotificationResponse;
import com.app.OurCommunity.response.home.Pdf;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.RequestDetail;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.view.activity.ticket.UserProfileActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements three callback interfaces so the presenters it creates can all report to this
 * fragment; onSuccess is overloaded, so the response type passed in decides which handler runs.
 */
public class UserApprovalFragment extends Fragment implements NewsDetailView,UserApprovalView, NotificationView {
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.accept)
    RelativeLayout accept;
    @BindView(R.id.reject)
    RelativeLayout reject;
    /**
     * Parsed from the "loginresponse" preference in getdetail and null until then; each method
     * that reads it checks for null first.
     */
    LoginResponse loginResponse;
    /**
     * Assigned only in onSuccess, and only when the detail list has at least one entry, so while
     * this is non-null its get(0) is defined.
     */
    NewGeneralDetailResponse newGeneralDetailResponse;
    @BindView(R.id.currentstatus)
    CustomTextView currentstatus;
    @BindView(R.id.statusimage)
    ImageView statusimage;
    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.statuslayout)
    LinearLayout statuslayout;
    @BindView(R.id.user_img)
    ImageView user_img;
    @BindView(R.id.name)
    CustomTextView name;
    @BindView(R.id.email)
    CustomTextView email;
    @BindView(R.id.phoneno)
    CustomTextView phoneno;
    @BindView(R.id.community)
    CustomTextView community;
    @BindView(R.id.street)
    CustomTextView street;
    @BindView(R.id.propertyno)
    CustomTextView propertyno;
    @BindView(R.id.residencetype)
    CustomTextView residencetype;
    @BindView(R.id.tv_viewprofile)
    RelativeLayout tv_viewprofile;
    @BindView(R.id.sentto)
    CustomTextView sentto;
    @BindView(R.id.refrence)
    CustomTextView refrence;
    @BindView(R.id.sendby)
    CustomTextView sendby;
    /**
     * Both request values come from the fragment arguments in getdata and are only forwarded to
     * getdetail.
     */
    String requesttype;
    String requestid;
    CustomLoaderDialog customLoaderDialog;
    ViewUtils viewUtils;
    @BindView(R.id.s_image)
    ImageView s_image;
    @BindView(R.id.userstatus)
    CustomTextView userstatus;
    @BindView(R.id.acceptrules)
    CustomTextView acceptrules;
    @BindView(R.id.relative_lay)
    LinearLayout relative_lay;
    @BindView(R.id.option_image)
    ImageView option_image;
    @BindView(R.id.action_by_user)
    LinearLayout action_by_user;
    /**
     * From the "userType" argument; sent to the server as "notificationType" and used by open_tool
     * to choose the tooltip feature.
     */
    String userType;
    NotificationPresenter notificationPresenter;
    /**
     * Empty string means "no tooltip found" to open_tool; being a field, it keeps the last matched
     * file name between calls, since the loop only overwrites it on a match.
     */
    String tooltip="";
    /**
     * getdata reads getArguments(), so the caller must attach a Bundle with "requesttype",
     * "requestid" and "userType" to the returned fragment before it is shown.
     */
    public static UserApprovalFragment newInstance() {
        return new UserApprovalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_approval, container, false);
        // Binding has to happen before any bound view is touched; option_image and title just
        // below are the first uses.
        ButterKnife.bind(this, view);
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);
        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        title.setText("Approvals");
        // Starts the load asynchronously; the view is returned at once and setdetaildata fills it
        // when the response arrives.
        getdata();
        return view;
    }

    public void getdata() {
        // Initialises Prefs with the activity context so the getString calls in getdetail and
        // open_tool can read stored values.
        new Prefs.Builder()
                .setContext(getActivity())
                .build();
        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        // Every later show and hide goes through this one loader, so getdata must run before
        // setaction or any callback.
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        customLoaderDialog.show(false);

        // A missing key gives null from the Bundle, and that null is passed unchanged into the
        // request map.
        requesttype=getArguments().getString("requesttype");
        requestid=getArguments().getString("requestid");
        userType=getArguments().getString("userType");
        getdetail(requesttype,requestid);
    }
    @OnClick(R.id.tv_viewprofile)
    void tv_viewprofileClick() {
        Intent intent = new Intent(getActivity(), UserProfileActivity.class);
        if(newGeneralDetailResponse!=null&&newGeneralDetailResponse.getRequestDetails()!=null&&newGeneralDetailResponse.getRequestDetails().get(0)!=null) {
            intent.putExtra("residentid", "" + newGeneralDetailResponse.getRequestDetails().get(0).getId());

        }

        startActivity(intent);

    }
    @OnClick(R.id.option_image)
    void option_imageClick() {
        open_tool();
    }

    /**
     * Reads the cached tooltip list from the "tool_tip" preference; an absent value is an empty
     * string, which Gson parses to null, so the loop is skipped. With userType "2" it matches
     * feature "Tickets", otherwise "Actions", ignoring case. There is no break, so the last match
     * wins: if entries 1 and 3 both match, entry 3's file name is used.
     */
    public void open_tool() {
        RulesPdfResponse rulesPdfResponse = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);
        if (rulesPdfResponse != null) {
            if (rulesPdfResponse.getData() != null) {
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
            }
        }
        // An empty name shows the "no tooltip" toast; otherwise the file opens in the web viewer.
        // For a file "a.pdf" the URL is RestClient.apiUrl + "public/uploads/tooltips/a.pdf",
        // passed as both "docURL" and "bucket", with the bare file name as the title.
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
     * Back action, also used after a successful decision. With two or more back-stack entries it
     * pops to the previous fragment synchronously; with one or none it starts HomeActivity and
     * finishes the current activity.
     */
    @OnClick(R.id.rv_left)
    void rv_leftClick() {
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

    /**
     * Accept and reject share one confirmation path; only the title, wording and type string
     * differ, and the type string goes to the server unchanged as "approvedOrReject".
     */
    @OnClick(R.id.accept)
    void setacceptClick() {
        action("Accept!", "Please NOTE that once you make a decision you cannot UNDO the decision. All management and the resident will be notified of the decision made. \n" + "Are you sure you would like to ACCEPT this item?", "1");
    }

    @OnClick(R.id.reject)
    void setrejectClick() {

        action("Reject!", "Please NOTE that once you make a decision you cannot UNDO the decision. All management and the resident will be notified of the decision made. \n" + "Are you sure you would like to REJECT this item?", "2");
    }

    /**
     * Nothing is sent unless the user confirms: OK calls setaction, while Cancel only closes the
     * dialog. The title parameter hides the bound title field inside this method.
     */
    public void action(String title, String message, String type) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setTitle(title);

        builder1.setMessage(message);


        builder1.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // setaction shows the loader and starts the request before the dialog is
                        // dismissed; the result arrives later in onSuccess(PostResponse) or
                        // onError.
                        setaction(type);
                        dialog.dismiss();
                    }
                });


        builder1.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Requires newGeneralDetailResponse to hold at least one entry, because it is read with get(0)
     * and no check. Without stored login data, "userid" is left out of the request. Those fields
     * are filled by getdetail and by onSuccess when the detail list is non-empty.
     */
    public void setaction(String APPROVEDORREJECT) {
        HashMap hasmap = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            hasmap.put("userid", "" + loginResponse.getData().get(0).getId());
        }
        hasmap.put("approvedOrReject", APPROVEDORREJECT);// 1 = accept, 2 = reject
        hasmap.put("otheruserid", "" + newGeneralDetailResponse.getRequestDetails().get(0).getId());
        // The loader stays up until onSuccess(PostResponse) or onError hides it.
        customLoaderDialog.show(false);
        new UserApprovalPresenterImplt(this).userapproval(hasmap);
    }

    /**
     * Parses the stored login data first, because setdetaildata and setaction read loginResponse
     * later. The map carries "userid" only when login data exists (the raw id, whereas setaction
     * sends it as a string), plus "requestType", "notificationType" set from userType, and
     * "requestId".
     */
    public void getdetail(String requesttype, String requestid) {
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        customLoaderDialog.show(false);
        HashMap map = new HashMap<>();
        if (loginResponse != null && loginResponse.getData() != null) {
            map.put("userid", loginResponse.getData().get(0).getId());
        }
        map.put("requestType", requesttype);
        map.put("notificationType", userType);
        map.put("requestId", requestid);
        NewsDetailPresenterImplt newsDetailPresenterImplt = new NewsDetailPresenterImplt(this);
        // The reply arrives in onSuccess(NewGeneralDetailResponse) or onError, both of which hide
        // the loader shown above.
        newsDetailPresenterImplt.newgenraldetail(map);
    }

    @Override
    public void onSuccess(NewGeneralDetailResponse newGeneralDetailResponse) {
        customLoaderDialog.hide();

        if (newGeneralDetailResponse != null) {
            if (newGeneralDetailResponse.getRequestDetails() != null) {
                if (newGeneralDetailResponse.getRequestDetails().size() > 0) {

                    this.newGeneralDetailResponse = newGeneralDetailResponse;
                    setdetaildata(newGeneralDetailResponse);
                } else {
                    ViewUtils.showToast(getActivity(), "This request does not exist anymore.");

                }

            }

        }
    }

    @Override
    public void onSuccess(PostResponse postResponse) {


        customLoaderDialog.hide();
        if (postResponse != null) {
            if (postResponse.getSuccess() != null) {
                if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                    EventBus.getDefault().postSticky(new MessageEvent("refreshpet"));
                    // After the fragment is detached getActivity() is null, so both the toast and
                    // the back navigation, which each need an activity, are skipped.
                    if (getActivity() != null) {
                        if (postResponse != null) {
                            ViewUtils.showToast(getActivity(), postResponse.getMessage());
                        }
                    }

                    if (getActivity() != null) {
                        rv_leftClick();
                    }

                }
            }
        }
    }
    public void setNotificationDialog(HashMap hasmap) {
        notificationPresenter = new NotificationPresenterImplt(this);
        notificationPresenter.createnotification(hasmap);
    }
    @Override
    public void onError(String er) {
        customLoaderDialog.hide();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSuccess(NotificationResponse postResponse) {
    }

    /**
     * Renders the first request entry only, repeating the null and non-empty checks onSuccess
     * already made.
     */
    public void setdetaildata(NewGeneralDetailResponse newGeneralDetailResponse) {
        if (newGeneralDetailResponse != null) {
            if (newGeneralDetailResponse.getRequestDetails() != null) {
                if (newGeneralDetailResponse.getRequestDetails().size() > 0) {
                    // The details container is made visible only here, after a non-empty response.
                    relative_lay.setVisibility(View.VISIBLE);
                    // Posts the same sticky "refreshpet" event on every load, just as after a
                    // decision.
                    EventBus.getDefault().postSticky(new MessageEvent("refreshpet"));
                    // An id of 42 shows " Reference: #REG42", with the leading space kept.
                    refrence.setText(" Reference: #REG" + newGeneralDetailResponse.getRequestDetails().get(0).getId());

                    // updatedAt must match "yyyy-MM-dd HH:mm:ss"; on a ParseException the stack
                    // trace is printed and sentto keeps its previous text. The output format uses
                    // the default locale for the month name and AM/PM marker.
                    String original_date_time = newGeneralDetailResponse.getRequestDetails().get(0).getUpdatedAt();
                    SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = null;
                    try {
                        date = inputFormatter.parse(original_date_time);
                        String formattedDate;
                        // 12-hour clock with the marker: 14:07 prints as "02:07 PM".
                        SimpleDateFormat outputFormatter = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
                        formattedDate = outputFormatter.format(date);
                        sentto.setText("Sent on: " + formattedDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Buttons follow the status field here (0 shows them), but when login data
                    // exists the role check at the end overrides this using the approved field
                    // instead.
                    if (newGeneralDetailResponse.getRequestDetails().get(0).getStatus() == 0) {
                        accept.setVisibility(View.VISIBLE);
                        reject.setVisibility(View.VISIBLE);

                    } else {
                        accept.setVisibility(View.GONE);
                        reject.setVisibility(View.GONE);
                    }

                    // A non-empty image name loads from RestClient.apiUrl + "public/uploads/" +
                    // name, fitted and centre-cropped, with a placeholder while loading; an empty
                    // name hides the avatar, and nothing here makes it visible again.
                    if (newGeneralDetailResponse.getRequestDetails().get(0).getImage().length() > 0) {
                        Picasso.with(getActivity())
                                .load(RestClient.apiUrl + "public/uploads/" + newGeneralDetailResponse.getRequestDetails().get(0).getImage()).fit().centerCrop()
                                .placeholder(R.drawable.pet_no_image)
                                .into(user_img);

                    } else {
                        user_img.setVisibility(View.GONE);
                    }
                    name.setText(newGeneralDetailResponse.getRequestDetails().get(0).getName() + " " + newGeneralDetailResponse.getRequestDetails().get(0).getSurName());
                    email.setText(newGeneralDetailResponse.getRequestDetails().get(0).getEmail());
                    phoneno.setText(newGeneralDetailResponse.getRequestDetails().get(0).getCell());
                    community.setText(newGeneralDetailResponse.getRequestDetails().get(0).getEstateName());
                    street.setText(newGeneralDetailResponse.getRequestDetails().get(0).getStreetNumber());
                    // The property number is shown with a "#" prefix, so 12 becomes "#12".
                    propertyno.setText("#" + newGeneralDetailResponse.getRequestDetails().get(0).getProperty_number());
                    // "add_user" shows "Additional User"; otherwise userCategory "Owner" or
                    // "Tenant", ignoring case, is shown as written, and any other category becomes
                    // "Resident". A null residence type leaves the text as it was.
                    if (newGeneralDetailResponse.getRequestDetails().get(0).getResidenceType() != null) {
                        if (newGeneralDetailResponse.getRequestDetails().get(0).getResidenceType().equalsIgnoreCase("add_user")) {
                            residencetype.setText("Additional User");
                        } else {
                            if (newGeneralDetailResponse.getRequestDetails().get(0).getUserCategory().equalsIgnoreCase("Owner")) {
                                residencetype.setText("Owner");

                            } else if (newGeneralDetailResponse.getRequestDetails().get(0).getUserCategory().equalsIgnoreCase("Tenant")) {
                                residencetype.setText("Tenant");
                            } else {
                                residencetype.setText("Resident");
                            }
                        }
                    }
                    // Removes every backslash from the whole line, so a stored name "O\'Neil"
                    // shows as "O'Neil".
                    sendby.setText(("Sent by: " + newGeneralDetailResponse.getRequestDetails().get(0).getName() + " " + newGeneralDetailResponse.getRequestDetails().get(0).getSurName()).replace("\\", ""));
                    // approved 0 is shown as pending and 1 as approved; every other value falls to
                    // the rejected branch.
                    if (newGeneralDetailResponse.getRequestDetails().get(0).getApproved() == 0) {
                        currentstatus.setText("Pending");
                        statusimage.setImageResource(R.drawable.iconwatch);
                        statuslayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.pending_color));
                        view_status.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.pending_color));
                        // Pending requests hide the "action by" row because no decision has been
                        // made yet.
                        action_by_user.setVisibility(View.GONE);
                    } else {
                        if (newGeneralDetailResponse.getRequestDetails().get(0).getApproved() == 1) {
                            currentstatus.setText("Approved");
                            statusimage.setImageResource(R.drawable.icon_solve);
                            statuslayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_dark_btn));
                            view_status.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_dark_btn));
                         
                            action_by_user.setVisibility(View.VISIBLE);
                            // The row's icon, tint and text are set only while the fragment is
                            // attached to an activity.
                            if (getActivity() != null) {
                                s_image.setImageResource(R.drawable.icon_solve);
                                // MULTIPLY tints the icon by multiplying its pixels with the
                                // colour.
                                s_image.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_green_icons), android.graphics.PorterDuff.Mode.MULTIPLY);
                                // An otp of "1" gives a fixed message; any other otp value, or
                                // none, shows actionMadeByUsername instead, and an empty name
                                // hides the whole row.
                                if (newGeneralDetailResponse.getRequestDetails().get(0).getOtp() != null) {
                                    if (newGeneralDetailResponse.getRequestDetails().get(0).getOtp().equalsIgnoreCase("1")) {
                                        userstatus.setText("Resident was approved because they used an OTP");
                                        userstatus.setTextColor(getResources().getColor(R.color.color_green_icons));


                                    } else {
                                        if (newGeneralDetailResponse.getRequestDetails().get(0).getActionMadeByUsername().equalsIgnoreCase("")) {
                                            action_by_user.setVisibility(View.GONE);
                                        } else {
                                            userstatus.setText(newGeneralDetailResponse.getRequestDetails().get(0).getActionMadeByUsername());
                                            userstatus.setTextColor(getResources().getColor(R.color.color_green_icons));
                                        }
                                    }
                                } else {
                                    if (newGeneralDetailResponse.getRequestDetails().get(0).getActionMadeByUsername().equalsIgnoreCase("")) {
                                        action_by_user.setVisibility(View.GONE);
                                    } else {
                                        userstatus.setText(newGeneralDetailResponse.getRequestDetails().get(0).getActionMadeByUsername());
                                        userstatus.setTextColor(getResources().getColor(R.color.color_green_icons));
                                    }
                                }
                            }


                        } else {

                          currentstatus.setText("Rejected");
                            statusimage.setImageResource(R.drawable.cross_icon);
                            statuslayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color._colordark_red));
                            view_status.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color._colordark_red));

                            action_by_user.setVisibility(View.VISIBLE);
                            if (getActivity() != null) {
                                s_image.setImageResource(R.drawable.cross_icon);
                                s_image.setColorFilter(ContextCompat.getColor(getActivity(), R.color._colordark_red), android.graphics.PorterDuff.Mode.MULTIPLY);
                                // A rejected request shows who acted in red, and hides the row
                                // when that name is empty.
                                if (newGeneralDetailResponse.getRequestDetails().get(0).getActionMadeByUsername().equalsIgnoreCase("")) {
                                    action_by_user.setVisibility(View.GONE);
                                } else {
                                    userstatus.setText(newGeneralDetailResponse.getRequestDetails().get(0).getActionMadeByUsername());
                                    userstatus.setTextColor(getResources().getColor(R.color._colordark_red));
                                }
                            }
                        }
                    }
                    // Has the final say on the buttons whenever login data exists. Role 14 gets
                    // the profile link, plus accept and reject only while approved is 0; any other
                    // role loses the buttons and the link. Without login data the status-based
                    // visibility set above stays.
                    if (loginResponse != null && loginResponse.getData() != null) {

                        if (loginResponse.getData().get(0).getUserRole() == 14) {
                            tv_viewprofile.setVisibility(View.VISIBLE);
                            if (newGeneralDetailResponse.getRequestDetails().get(0).getApproved() == 0) {
                                accept.setVisibility(View.VISIBLE);
                                reject.setVisibility(View.VISIBLE);
                            } else {
                                accept.setVisibility(View.GONE);
                                reject.setVisibility(View.GONE);
                            }
                        } else {
                            accept.setVisibility(View.GONE);
                            reject.setVisibility(View.GONE);
                            tv_viewprofile.setVisibility(View.GONE);
                        }
                    }

                }
            }
        }


    }


}
