/*
 * Shows a summary of one claim and sends the manager's decision to the server through
 * InsuranceActionPresenterImplt, using a field map built by approveClick or sendClick. The claim
 * arrives as a serialized NewGeneralDetailResponse argument, and the logged-in user is read from
 * JSON stored in Prefs. Both are read in onCreateView before setdata fills the summary. Replies
 * come back through onSuccess or onError, which hide the loader. On success the fragment posts
 * EventBus refresh events for the list and the detail, then leaves the screen through
 * onBackBtnClick.
 */
package com.app.OurCommunity.view.fragment.ticket.insurance;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.presenters.tickets.insuranceaction.InsuranceActionPresenterImplt;
import com.app.OurCommunity.presenters.tickets.insuranceaction.InsuranceActionView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.RequestDetail;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Manager's approval of an insurance claim, opened from InsuranceDetailFragment's Approve button.
 * The normal view approves the claim (action 1); its forward button switches to the fill-detail
 * view, which approves it and forwards it to the insurer by e-mail (action 4). Back from the
 * fill-detail view returns to the normal view (handled by InsuranceActivity).
 */
public class InsuranceForwardFragment extends Fragment implements InsuranceActionView {
    /**
     * These two containers make up the screen's two modes; the forward button, onBackBtnClick and
     * onSuccess switch between them or test ll_fill_detail_view's visibility.
     */
    public LinearLayout ll_fill_detail_view;
    public LinearLayout ll_normal_view;
    TextView refrence, sendby, description;
    EditText ev_contact, ev_email, ev_message;
    CustomLoaderDialog customLoaderDialog;
    ViewUtils viewUtils;
    LoginResponse loginResponse;
    /**
     * The claim passed to newInstance; it stays null when the fragment is created without
     * arguments.
     */
    NewGeneralDetailResponse newGeneralDetailResponse;

    public InsuranceForwardFragment() {
    }

    public static InsuranceForwardFragment newInstance(NewGeneralDetailResponse newGeneralDetailResponse) {
        InsuranceForwardFragment fragment = new InsuranceForwardFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreateView, and the response object must be
        // Serializable to go into the Bundle.
        args.putSerializable("insuranceResponse", newGeneralDetailResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insurance_forward, container, false);
        ll_fill_detail_view = view.findViewById(R.id.ll_fill_detail_view);
        ll_normal_view = view.findViewById(R.id.ll_normal_view);
        refrence = view.findViewById(R.id.refrence);
        sendby = view.findViewById(R.id.sendby);
        description = view.findViewById(R.id.description);
        ev_contact = view.findViewById(R.id.ev_contact);
        ev_email = view.findViewById(R.id.ev_email);
        ev_message = view.findViewById(R.id.ev_message);
        view.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackBtnClick();
            }
        });
        view.findViewById(R.id.tv_approve_only).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                approveClick();
            }
        });
        // Switching to the fill-detail form sends no request; only tv_send in that form does.
        view.findViewById(R.id.tv_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_normal_view.setVisibility(View.GONE);
                ll_fill_detail_view.setVisibility(View.VISIBLE);
            }
        });
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendClick();
            }
        });
        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        // The login is stored as JSON under "loginresponse". If that key is missing, Gson gets an
        // empty string and returns null, and approveClick and sendClick then do nothing.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        if (getArguments() != null) {
            newGeneralDetailResponse = (NewGeneralDetailResponse) getArguments().getSerializable("insuranceResponse");
        }
        // Runs after the views are found and the argument is read, because setdata needs both.
        setdata();
        return view;
    }

    /**
     * Returns the first request detail, or null when there is no response, no list or an empty
     * list; every caller checks for null or runs only after such a check.
     */
    private RequestDetail claim() {
        if (newGeneralDetailResponse != null && newGeneralDetailResponse.getRequestDetails() != null
                && newGeneralDetailResponse.getRequestDetails().size() > 0) {
            return newGeneralDetailResponse.getRequestDetails().get(0);
        }
        return null;
    }

    /**
     * When there is no claim this returns early and leaves the summary views as the layout defined
     * them.
     */
    public void setdata() {
        RequestDetail detail = claim();
        if (detail == null) {
            return;
        }
        // For insureId 42 this shows "Reference: #INS42".
        refrence.setText("Reference: #INS" + detail.getInsureId());
        // Name "Ann", surname "Lee" and property "12" give "Sent by - Ann Lee (Property 12)".
        // Backslashes are removed from the name part only, so "O\'Neil" shows as "O'Neil".
        sendby.setText(("Sent by - " + detail.getName() + " " + detail.getSurName()).replace("\\", "")
                + " (Property " + detail.getProperty_number() + ")");
        // A missing or empty message hides the description instead of showing a blank line.
        if (detail.getInsureMessage() != null && detail.getInsureMessage().length() > 0) {
            description.setVisibility(View.VISIBLE);
            description.setText(detail.getInsureMessage().replace("\\", ""));
        } else {
            description.setVisibility(View.GONE);
        }
    }

    void onBackBtnClick() {
        // From the fill-detail view, back first returns to the normal view.
        if (ll_fill_detail_view.getVisibility() == View.VISIBLE) {
            ll_fill_detail_view.setVisibility(View.GONE);
            ll_normal_view.setVisibility(View.VISIBLE);
            return;
        }
        // Outside the fill-detail mode, back pops the top fragment when there is more than one
        // back stack entry, and otherwise finishes the host activity.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStackImmediate();
        } else {
            getActivity().finish();
        }
    }

    void approveClick() {
        // Does nothing, with no message, if there is no claim or no login, so the dialog can never
        // send a request without a user id or claim id.
        if (claim() == null || loginResponse == null || loginResponse.getData() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Confirm!");
        builder.setMessage("Are you sure you would like to APPROVE this item?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                HashMap<String, String> hashMap = new HashMap<>();
                // Uses the first entry of the login data as the acting user.
                hashMap.put("userid", "" + loginResponse.getData().get(0).getId());
                // Action "1" approves only. sendClick uses "4", which also carries the insurer
                // contact fields.
                hashMap.put("action", "1");
                // claim() is evaluated again when OK is tapped; it gives the same entry as at the
                // check above because newGeneralDetailResponse is only set in onCreateView.
                hashMap.put("insureId", "" + claim().getInsureId());
                action(hashMap);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    void sendClick() {
        if (claim() == null || loginResponse == null || loginResponse.getData() == null) {
            return;
        }
        // Trimmed values are both validated and sent, so input made only of spaces counts as
        // empty.
        String contact = ev_contact.getText().toString().trim();
        String email = ev_email.getText().toString().trim();
        String message = ev_message.getText().toString().trim();
        // The checks run in order and stop at the first failure with a toast, sending nothing. For
        // example, a filled contact with email "abc" fails at the validity check before the
        // message is looked at.
        if (contact.length() == 0) {
            ViewUtils.showToast(getActivity(), "Please enter contact name.");
        } else if (email.length() == 0) {
            ViewUtils.showToast(getActivity(), "Please enter email address.");
        } else if (!ViewUtils.isEmailValid(email)) {
            ViewUtils.showToast(getActivity(), "Please enter valid email address.");
        } else if (message.length() == 0) {
            ViewUtils.showToast(getActivity(), "Please add detail.");
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("userid", "" + loginResponse.getData().get(0).getId());
            // Action "4" sends the claim with the contact name, insurer e-mail and comments
            // entered in the fill-detail form.
            hashMap.put("action", "4");
            hashMap.put("insureId", "" + claim().getInsureId());
            hashMap.put("name", contact);
            hashMap.put("insurance_email", email);
            hashMap.put("comments", message);
            action(hashMap);
        }
    }

    /**
     * Shows the loader and starts a request through a new presenter on each call; the loader is
     * hidden again in onSuccess or onError.
     */
    public void action(HashMap<String, String> hashMap) {
        customLoaderDialog.show(false);
        InsuranceActionPresenterImplt insuranceActionPresenterImplt = new InsuranceActionPresenterImplt(this);
        insuranceActionPresenterImplt.insuranceaction(hashMap);
    }

    @Override
    public void onSuccess(PostResponse postResponse) {
        // The loader is hidden first, so it also closes when the reply is empty and the method
        // returns early.
        customLoaderDialog.hide();
        if (postResponse == null || postResponse.getSuccess() == null) {
            return;
        }
        // Success code "10" logs the user out, "1" means the action was applied, and any other
        // code only shows the server's message.
        if (postResponse.getSuccess().equalsIgnoreCase("10")) {
            ViewUtils.logoutFromApp(getActivity());
        } else if (postResponse.getSuccess().equalsIgnoreCase("1")) {
            // The list refresh is posted sticky, while the detail refresh is a plain post.
            EventBus.getDefault().postSticky(new MessageEvent("refresh_insurance_list"));
            // The claim detail underneath reloads and shows the new status.
            EventBus.getDefault().post(new MessageEvent("REFRESH_INSURANCE_Detail"));
            // The events above are still posted when the fragment is no longer attached; only the
            // UI steps below are skipped.
            if (getActivity() == null) {
                return;
            }
            ViewUtils.showToast(getActivity(), postResponse.getMessage());
            // Hiding the form first makes onBackBtnClick skip its switch back to the normal mode
            // and leave this screen instead.
            ll_fill_detail_view.setVisibility(View.GONE);
            onBackBtnClick();
        } else if (postResponse.getMessage() != null) {
            ViewUtils.showToast(getActivity(), postResponse.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        // Hides the loader and shows the message only while the fragment is attached and the
        // message is not null.
        customLoaderDialog.hide();
        if (getActivity() != null && message != null) {
            ViewUtils.showToast(getActivity(), message);
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
