/*
 * Shows a support screen for requesting access. Tapping the request row opens a dialog that offers
 * to email or phone the support contact passed in the fragment arguments. Tapping the info icon
 * opens a tooltip document. onCreateView must run first, because it binds the views and reads the
 * "email" and "number" arguments that the dialog buttons use later. The tooltip file name comes
 * from JSON cached in preferences under "tool_tip" and is kept in the tooltip field between taps,
 * while the back control either pops one back-stack entry or finishes the host activity.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

public class ImportantNoticeFragment extends Fragment  {


    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.tv_request)
    RelativeLayout tv_request;
    @BindView(R.id.option_image)
    ImageView option_image;

    /**
     * Filled from the arguments in onCreateView and read only when a dialog button is tapped, so
     * their values are fixed for the fragment's view lifetime.
     */
    String email,phonenumber;
    ViewUtils viewUtils;
    /**
     * Holds the last matched tooltip file name across taps; starting empty makes the first tap
     * show the "no tooltip" toast unless a match is found.
     */
    String tooltip="";

    public static ImportantNoticeFragment newInstance() {
        return new ImportantNoticeFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_important_notice, container, false);
        ButterKnife.bind(this, v);
        viewUtils = new ViewUtils(getActivity());
        // Initialises the preference store before open_tool reads the cached tooltip JSON from it.
        new Prefs.Builder().setContext(getActivity()).build();
        viewUtils.statusbar_color();
        title.setText("Request Access");
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);
        // The caller must supply an arguments Bundle with "email" and "number" keys; newInstance
        // itself sets no arguments.
        email = getArguments().getString("email");
        phonenumber = getArguments().getString("number");
        // Installs a VM policy built with no detections enabled, replacing any process-wide VM
        // policy set earlier.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        return v;
    }


    @OnClick(R.id.rv_left)
    void onBackButtonClick() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        // Two or more entries pop the top one synchronously; with one or none the activity
        // finishes, e.g. a count of 1 finishes rather than popping the only entry.
        if (count > 1) {
            fm.popBackStackImmediate();
            ft.commit();
        } else {
            getActivity().finish();
        }
    }


    @OnClick(R.id.tv_request)
    void tv_reportClick() {
        errorAlert("Please Call -"+phonenumber+"\nOr Email -"+email+"\n\nIf you call or email support, please provide your property number, community name, full name, cellphone and email to verify your identity.");
    }

    /**
     * Builds a three-button dialog (Email, Call, Cancel) under a centred custom title; the message
     * is the contact text built in tv_reportClick.
     */
    public void errorAlert(String message) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        TextView title = new TextView(getActivity());
        title.setText("For Support:");
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(20);
        alertDialogBuilder.setCustomTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("Email", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The send intent is addressed to the stored email, restricted to a single mail
                // app package and wrapped in a chooser.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{ImportantNoticeFragment.this.email});
                email.setType("text/html");
                email.setPackage("com.google.android.gm");
                startActivity(Intent.createChooser(email, "Send mail"));
            }
        });
        alertDialogBuilder.setNegativeButton("Call", (dialog, which) -> {
            String phone = phonenumber;
            // ACTION_DIAL only opens the dialer with the number filled in, e.g. "0123" becomes
            // "tel:0123"; no call is placed and no call permission is needed.
            String dial = "tel:" + phone;
            Intent call = new Intent(Intent.ACTION_DIAL);
            call.setData(Uri.parse(dial));
            startActivity(call);
            dialog.dismiss();
        });

        alertDialogBuilder.setNeutralButton("Cancel", (dialog, which) -> dialog.dismiss());
        // show() must come before findViewById, because the message view exists only once the
        // dialog has been created.
        AlertDialog alertDialog = alertDialogBuilder.show();
        TextView messageText = alertDialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
    }



    @OnClick(R.id.option_image)
    void white_infoClick() {
        open_tool();
    }

    public void open_tool() {

        // With nothing cached the empty string parses to null in Gson, so the lookup below is
        // skipped and the previous tooltip value stays.
        String response = Prefs.getString("tool_tip", "");
        Gson gson = new Gson();
        RulesPdfResponse pdf = gson.fromJson(response, RulesPdfResponse.class);

        if (pdf!=null) {
            if (pdf.getData() != null) {
                for (int i = 0; i < pdf.getData().size(); i++) {
                    // The match ignores case and every entry is checked, so the last match wins,
                    // e.g. entries "Gate" and "ACCESS CONTROL" select the second's file name.
                    if (pdf.getData().get(i).getFeature().equalsIgnoreCase("Access Control")) {
                        tooltip = pdf.getData().get(i).getFileName();
                    }
                }
            }
        }
        // If a matching entry had a null file name, the tap does nothing at all.
        if(tooltip!=null) {
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(getActivity(),getString(R.string.tool_tip_message));
            } else {
                Intent intent = new Intent(getActivity(), WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);
                // docURL and bucket both receive the API base URL, the tooltips upload path and
                // the file name.
                intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                startActivity(intent);
            }
        }
    }

}
