/*
 * Shows one visitor's details and the latest access request made for them, and lets the host
 * share, edit or delete either one. newInstance packs the visitor and the estate authorisation
 * into the arguments. onCreateView binds the views, then getdata fills the visitor fields and
 * calls getdetail, whose presenter answers through onSuccess(GetVisitorHistoryResponse); that
 * callback builds the access message, the day list and the QR bitmap that share() later sends.
 * Both delete paths share the delete_visitor flag, which the confirm dialog and
 * onSuccess(DeleteVisitorResponse) read to pick a branch. While registered, an EventBus subscriber
 * refreshes the visitor fields from any posted Datum.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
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
import com.app.OurCommunity.presenters.accesscontrol.accessdetail.AccessDetailPresenterImplt;
import com.app.OurCommunity.presenters.accesscontrol.accessdetail.AccessDetailView;
import com.app.OurCommunity.presenters.accesscontrol.deleterequest.DeleteRequestPresenterImplt;
import com.app.OurCommunity.presenters.accesscontrol.deleterequest.DeleteRequestView;
import com.app.OurCommunity.response.accesscontrol.Datum;
import com.app.OurCommunity.response.accesscontrol.DeleteVisitorResponse;
import com.app.OurCommunity.response.accesscontrol.GetVisitorHistoryResponse;
import com.app.OurCommunity.response.accesscontrol.UserAuthorisationResponse;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback target for two presenters, so the single onError, showProgress and
 * hideProgress methods serve both the history load and both kinds of delete.
 */
public class VisitorDetailFragment extends Fragment implements AccessDetailView, DeleteRequestView {

    /**
     * Rebuilt from stored JSON on every getdata call; the first entry of its data list supplies
     * the user id, estate id, host name and telephone used in requests and in the share text.
     */
    LoginResponse loginResponse;
    @BindView(R.id.date)
    CustomTextView dates;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.option_image)
    ImageView option_image;
    @BindView(R.id.delete_lay)
    ImageView delete_lay;
    @BindView(R.id.name)
    CustomTextView name;
    @BindView(R.id.number)
    CustomTextView number;
    @BindView(R.id.numberid)
    CustomTextView numberid;
    @BindView(R.id.last_request)
    CustomTextView last_request;
    @BindView(R.id.iv_barcode)
    ImageView iv_barcode;
    @BindView(R.id.tv_visitorcode)
    CustomTextView tv_visitorcode;
    @BindView(R.id.tv_visitorcode2)
    CustomTextView tv_visitorcode2;
    @BindView(R.id.tv_visitorcode3)
    CustomTextView tv_visitorcode3;
    @BindView(R.id.tv_visitorcode4)
    CustomTextView tv_visitorcode4;
    @BindView(R.id.tv_visitorcode5)
    CustomTextView tv_visitorcode5;
    @BindView(R.id.tv_visitorcode6)
    CustomTextView tv_visitorcode6;
    @BindView(R.id.tv_visitorcode7)
    CustomTextView tv_visitorcode7;
    @BindView(R.id.tv_visitorcode8)
    CustomTextView tv_visitorcode8;
    @BindView(R.id.tv_visitorcode9)
    CustomTextView tv_visitorcode9;
    @BindView(R.id.edit_latestrequet)
    RelativeLayout edit_latestrequet;
    @BindView(R.id.detailview)
    LinearLayout detailview;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    @BindView(R.id.edit)
    ImageView edit;
    String attr1 = "";
    /**
     * attr2 receives the "code" value from the last request's visit detail JSON and drives both
     * the pin text and the QR image; as a field it keeps its old value when a later parse fails.
     */
    String attr2 = "";
    @BindView(R.id.tv_imp_notice)
    CustomTextView tv_imp_notice;
    /**
     * Stays null until a history response with a last request arrives; share() sends whatever it
     * holds at that moment.
     */
    String sharecontent;
    /**
     * Hold the already formatted start and end times, whose pattern depends on whether the last
     * request allows multiple entries.
     */
    String startdate = "";
    String enddate = "";
    /**
     * Comma-joined names of the days enabled on the last request, rebuilt on each history
     * response.
     */
    String mon = "";
    ViewUtils viewUtils;
    UserAuthorisationResponse userAuthorisationResponse;
    /**
     * The visitor passed in through the arguments; getdetail and deleteVisitor take their ids from
     * it.
     */
    Datum datum;
    /**
     * Set by onSuccess(GetVisitorHistoryResponse); the access, edit and request-delete handlers
     * read its last request.
     */
    GetVisitorHistoryResponse getVisitorHistoryResponse;
    String imagepath = "";


    private CustomLoaderDialog loadingDialog;
    /**
     * Set by whichever delete control was tapped, then read when the dialog's ok is pressed and
     * again when the delete response arrives.
     */
    boolean delete_visitor = false;

    // Storage Permissions
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 1;

    /**
     * The two argument keys must match the ones getdata reads back; both objects travel as
     * Serializable extras.
     */
    public static VisitorDetailFragment newInstance(Datum datum
            , UserAuthorisationResponse userAuthorisationResponse
    ) {
        VisitorDetailFragment fragment = new VisitorDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("datum", datum);
        bundle.putSerializable("userAuthorisationResponse", userAuthorisationResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound and the loader is created before getdata runs, because getdata writes
        // into bound views and ends in getdetail, which shows the loader.
        View v = inflater.inflate(R.layout.fragment_visitor_detail, container, false);
        ButterKnife.bind(this, v);

        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        loadingDialog = new CustomLoaderDialog(getActivity());

        title.setText("Request Access");
        getdata();

        askPermissions();


        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);


        // userAuthorisationResponse is only set inside getdata, so this load must stay after that
        // call; the logo URL is the API base, the estate files folder and the company logo name.
        Glide
                .with(this)
                .load(RestClient.apiUrl + "public/uploads/EstateFiles/" + userAuthorisationResponse.getEstateSettings().getCompany_logo())
                .placeholder(R.drawable.our_community)
                .into(img_logo);
        return v;
    }

    // Requests the storage permission, showing a rationale first when needed
    private void askPermissions() {
        // Nothing happens when write access is already granted; otherwise either a rationale
        // dialog is shown first or the request goes straight out, both using request code 1.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You need to give permission to access storage in order to work this feature.");

                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // The system prompt is only raised from this button; tapping CANCEL leaves the
                // permission ungranted.
                builder.setPositiveButton("GIVE PERMISSION", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(
                                getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                STORAGE_PERMISSION_REQUEST_CODE
                        );
                    }
                });
                builder.show();
            } else {
                ActivityCompat.requestPermissions(
                        getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        STORAGE_PERMISSION_REQUEST_CODE
                );
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    int writeResult = grantResults[0];
                }
            }
        }
    }


    /**
     * Handles the back control and is also called after a visitor is deleted: with more than one
     * back stack entry the top entry is popped at once, otherwise the host activity is closed.
     */
    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
            ft.commit();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Runs on view creation and again after a request delete succeeds; every call re-reads the
     * arguments and stored login, refills the visitor fields and ends by requesting fresh history.
     */
    public void getdata() {
        datum = (Datum) getArguments().getSerializable("datum");
        userAuthorisationResponse = (UserAuthorisationResponse) getArguments().getSerializable("userAuthorisationResponse");
        Glide
                .with(this)
                .load(RestClient.apiUrl + "public/uploads/EstateFiles/" + userAuthorisationResponse.getEstateSettings().getCompany_logo())
                .into(img_logo);
        // Login data is read from the preference stored as JSON under "loginresponse".
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

        if (datum != null) {
            // A null name leaves the view untouched, an empty one hides it, otherwise name and
            // surname are joined by a space.
            if (datum.getName() != null) {
                if (datum.getName().length() > 0) {
                    name.setText(datum.getName() + " " + datum.getSurname());
                } else {
                    name.setVisibility(View.GONE);
                }
            }

            delete_lay.setVisibility(View.VISIBLE);

            if (datum.getPhoneNumber() != null) {
                number.setVisibility(View.VISIBLE);
                String onprempts = datum.getPhoneNumber();
                // A leading zero is dropped before the dialing code is prefixed; with dialing code
                // "44" and phone "0700" the view shows "+44 700", while "700" would show the same
                // text unchanged.
                if (onprempts.length() > 0 && onprempts.charAt(0) == '0') {
                    String result = onprempts.substring(1);
                    number.setText("+" + datum.getDialingCode() + " " + result);
                } else {
                    number.setText("+" + datum.getDialingCode() + " " + datum.getPhoneNumber());
                }

            } else {
                number.setVisibility(View.GONE);
            }


            // The server sends dates as "yyyy-MM-dd HH:mm:ss"; only the display pattern differs.
            String inputPattern = "yyyy-MM-dd HH:mm:ss";
            // Hours use 12-hour "hh" alongside an "a" marker, so an afternoon time reads like
            // "02:30 PM".
            String outputPattern = "dd MMM yyyy, hh:mm a";
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

            Date date = null;
            String str = null;

            try {
                date = inputFormat.parse(datum.getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            str = outputFormat.format(date);
            dates.setText(str);


            // Same rule as the name: null leaves the view as laid out, empty hides it.
            if (datum.getVehicleId() != null) {
                if (datum.getVehicleId().length() > 0) {
                    numberid.setText(datum.getVehicleId());
                } else {
                    numberid.setVisibility(View.GONE);
                }
            }
        }
        // Called last so the header fields are filled before the network result, which arrives in
        // onSuccess.
        getdetail();
    }


    /**
     * Shows the loader before the call; it is hidden again by onSuccess only when the response is
     * non-null, or by onError.
     */
    public void getdetail() {
        loadingDialog.show(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", loginResponse.getData().get(0).getId());
        params.put("visitor_id", datum.getVisitorId());
        params.put("host_id", datum.getHostId());
        new AccessDetailPresenterImplt(this).detailvisitor(params);
    }

    /**
     * Clearing the flag makes the shared confirm dialog delete the last request instead of the
     * visitor.
     */
    @OnClick(R.id.ll_delete)
    void ll_delete() {
        delete_visitor = false;
        Deletepop_up();
    }


    @OnClick(R.id.delete_lay)
    void delete_lay() {
        // This handler sets delete_visitor, and the request delete handler sets it back to false.
        // After this icon has been tapped, the confirm dialog deletes the visitor rather than
        // the request.
        delete_visitor = true;
        Deletepop_up();
    }


    /**
     * The ok handler reads delete_visitor when tapped, not when the dialog is built, so the value
     * set by the tapped control decides which delete runs.
     */
    public void Deletepop_up() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure want to delete?");
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (delete_visitor) {
                    deleteVisitor();
                } else {
                    deleterequest();
                }
            }
        });
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.show();
    }

    /**
     * Sends ids from the login, the last request and the authorisation; "visit_id" is put twice
     * and HashMap keeps the later value, so the last request's visit id is what goes out.
     */
    public void deleterequest() {
        loadingDialog.show(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", loginResponse.getData().get(0).getId());
        params.put("host_id", getVisitorHistoryResponse.getLastRequest().getHostId());
        params.put("estate_id", loginResponse.getData().get(0).getEstateId());
        params.put("HostId", userAuthorisationResponse.getStringHostId());

        params.put("visit_id", getVisitorHistoryResponse.getLastRequest().getVisitorId());

        try {
            // VisitId comes from the last request's visit detail JSON; a JSONException only skips
            // that key and the delete is still sent.
            JSONObject jsonObject = new JSONObject(getVisitorHistoryResponse.getLastRequest().getSmartprotectvisitdetail());
            if (getVisitorHistoryResponse != null && getVisitorHistoryResponse.getLastRequest() != null) {
                params.put("VisitId", jsonObject.getString("VisitId"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("visit_id", getVisitorHistoryResponse.getLastRequest().getVisitId());
        new DeleteRequestPresenterImplt(this).deleterequest(params);

    }

    /**
     * Builds the visitor delete from login ids, the visitor id and the VisitorId inside the
     * visitor's detail JSON; a JSONException drops only that key, and the loader is shown once the
     * parameters are built.
     */
    public void deleteVisitor() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", loginResponse.getData().get(0).getId());
        params.put("estate_id", loginResponse.getData().get(0).getEstateId());
        params.put("visitor_id", datum.getVisitorId());
        try {
            JSONObject jsonObject = new JSONObject(datum.getSmartprotectdetail());
            params.put("VisitorId", jsonObject.getString("VisitorId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog.show(false);

        new DeleteRequestPresenterImplt(this).deletevisitor(params);
    }

    /**
     * With a loaded last request the add-access screen opens prefilled from it; with no history or
     * no last request it opens empty through Add_Request.
     */
    @OnClick(R.id.tv_getaccess)
    void tv_getaccessClick() {
        if (getVisitorHistoryResponse != null) {
            if (getVisitorHistoryResponse.getLastRequest() != null) {
                AddAccessFragment fragment = AddAccessFragment.newInstance(datum, userAuthorisationResponse, getVisitorHistoryResponse);
                final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                // add rather than replace keeps this fragment and its views alive underneath, and
                // the back stack entry is named after the new fragment's class.
                ft.add(R.id.frame_container, fragment);
                ft.addToBackStack(fragment.getClass().getSimpleName());
                ft.commit();
            } else {
                Add_Request();
            }
        } else {
            Add_Request();
        }
    }

    /**
     * Opens the add-access screen for this visitor with no previous request, so it starts blank.
     */
    public void Add_Request() {
        AddAccessFragment fragment = AddAccessFragment.newInstance(datum, userAuthorisationResponse, null);
        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.frame_container, fragment);
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }

    @OnClick(R.id.edit_latestrequet)
    void edit_latestrequetClick() {
        // Passes the loaded history as it stands; it is null if no history response has arrived
        // yet.
        AddAccessFragment fragment = AddAccessFragment.newInstance(datum, userAuthorisationResponse, getVisitorHistoryResponse);
        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.frame_container, fragment);
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }

    @OnClick(R.id.edit)
    void editClick() {
        final FragmentTransaction ft;

        // The true flag and the visitor are handed to the visitor form; the screen is stacked on
        // top the same way as the access screens.
        AddVisitorFragment fragment = AddVisitorFragment.newInstance(true, userAuthorisationResponse, datum);
        ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.frame_container, fragment);
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }

    @OnClick(R.id.tv_imp_notice)
    void tv_imp_notice() {
        // The support text combines the contact number and email from the estate settings, and the
        // same two values are reused by the dialog's Call and Email buttons.
        errorAlert("Please Call -" + userAuthorisationResponse.getEstateSettings().getNotRegisteredContact() + "\nOr Email -" + userAuthorisationResponse.getEstateSettings().getNotRegisteredEmail()
                + "\n\nIf you call or email support, please provide your property number, community name, full name, cellphone and email to verify your identity.");
    }

    /**
     * Shows a support dialog with a custom centred title and three buttons: Email, Call and
     * Cancel.
     */
    public void errorAlert(String msg) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        TextView title = new TextView(getActivity());
        title.setText("For Support:");
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(20);
        alertDialog.setCustomTitle(title);

        alertDialog.setMessage(msg);

        alertDialog.setPositiveButton("Email", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String mEmail = userAuthorisationResponse.getEstateSettings().getNotRegisteredEmail();
                // The send intent carries only the recipient, is limited to one mail app package
                // and is wrapped in a chooser.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mEmail});
                emailIntent.setType("text/html");
                emailIntent.setPackage("com.google.android.gm");
                startActivity(Intent.createChooser(emailIntent, "Send mail"));
            }
        });

        alertDialog.setNegativeButton("Call", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String phoneNo = userAuthorisationResponse.getEstateSettings().getNotRegisteredContact();
                // ACTION_DIAL only fills the dialer with the number, so no call permission is
                // needed; the user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNo));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        alertDialog.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = alertDialog.show();

        // The message view exists only once the dialog is shown, so it is looked up after show()
        // to centre it.
        TextView textView = alert.findViewById(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
    }

    @Override
    public void onSuccess(GetVisitorHistoryResponse getVisitorHistoryResponse) {
        this.getVisitorHistoryResponse = getVisitorHistoryResponse;

        if (getVisitorHistoryResponse != null) {
            loadingDialog.hide();
            if (getVisitorHistoryResponse.getLastRequest() != null) {
                detailview.setVisibility(View.VISIBLE);
                last_request.setVisibility(View.VISIBLE);
                // Multi-entry visits show only a time of day, since the days are listed
                // separately; other visits show full date and time. For a start of "... 07:05:00"
                // a multi-entry visit shows "07:05".
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm");
                SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");
                if (getVisitorHistoryResponse.getLastRequest().getIsMultipleEntry() == 1) {
                    try {
                        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date oneWayTripDate = input.parse(getVisitorHistoryResponse.getLastRequest().getExpectedStartTime());
                        startdate = inputFormat.format(oneWayTripDate);
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }

                    try {
                        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date oneWayTripDate = input.parse(getVisitorHistoryResponse.getLastRequest().getExpectedEndTime());
                        enddate = inputFormat.format(oneWayTripDate);
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    try {
                        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date oneWayTripDate = input.parse(getVisitorHistoryResponse.getLastRequest().getExpectedStartTime());
                        startdate = outputFormat.format(oneWayTripDate);
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }

                    try {
                        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date oneWayTripDate = input.parse(getVisitorHistoryResponse.getLastRequest().getExpectedEndTime());
                        enddate = outputFormat.format(oneWayTripDate);
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                }

                // A missing or malformed visit detail hides the barcode view; attr2 then keeps
                // whatever value it had before.
                try {
                    JSONObject jsonObject = new JSONObject(getVisitorHistoryResponse.getLastRequest().getSmartprotectvisitdetail());
                    attr2 = jsonObject.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                    iv_barcode.setVisibility(View.GONE);
                }

                // The pin message joins the host's name from login data with a shared link that
                // ends in the access code.
                String mpin = "Dear visitor, " + loginResponse.getData().get(0).getName() + " has granted you access and has sent you an access pin: https://new.atthegate.biz/visitor/shared?code=" + attr2 + ".";
                tv_visitorcode.setText(mpin + " You can also make use of the QR Code below: ");

                tv_visitorcode2.setText("Please use the QR Code (or pin) for your entry at " + loginResponse.getData().get(0).getEstatename());
                tv_visitorcode3.setText("Please note that the visit is set for the following time: ");

                // Reset first because the field survives between responses; each enabled day after
                // Monday is added with a leading comma, so Tuesday and Friday alone give
                // ",Tuesday,Friday", which the next check trims to "Tuesday,Friday".
                mon = "";
                if (getVisitorHistoryResponse.getLastRequest().getMonday() == 1) {
                    mon = "Monday";
                }
                if (getVisitorHistoryResponse.getLastRequest().getTuesday() == 1) {
                    mon = mon + ",Tuesday";
                }
                if (getVisitorHistoryResponse.getLastRequest().getWednesday() == 1) {
                    mon = mon + ",Wednesday";
                }
                if (getVisitorHistoryResponse.getLastRequest().getThursday() == 1) {
                    mon = mon + ",Thursday";
                }
                if (getVisitorHistoryResponse.getLastRequest().getFriday() == 1) {
                    mon = mon + ",Friday";
                }
                if (getVisitorHistoryResponse.getLastRequest().getSaturday() == 1) {
                    mon = mon + ",Saturday";
                }
                if (getVisitorHistoryResponse.getLastRequest().getSunday() == 1) {
                    mon = mon + ",Sunday";
                }
                if (mon.startsWith(",")) {
                    mon = mon.substring(1);
                }

                if (mon.endsWith(",")) {
                    mon = mon.substring(0, mon.length() - 1);
                }


                // For multi-entry visits the separate start and end views are hidden and the times
                // are folded into the day line, such as "Monday,Friday\n from 07:00 to 18:00".
                if (getVisitorHistoryResponse.getLastRequest().getIsMultipleEntry() == 1) {
                    tv_visitorcode4.setVisibility(View.GONE);
                    tv_visitorcode5.setVisibility(View.GONE);
                    tv_visitorcode6.setText(mon + "\n from " + startdate + " to " + enddate);
                } else {
                    tv_visitorcode4.setText(startdate);
                    tv_visitorcode5.setText(enddate);
                    tv_visitorcode6.setText(mon);
                }
                tv_visitorcode7.setText("Contact your host on " + loginResponse.getData().get(0).getTelephone() + " if this needs to be updated.");

                tv_visitorcode8.setText("Sent via their community app created by HomeHub.  https://www.homehub.example");

                tv_visitorcode9.setText("Powered by " + userAuthorisationResponse.getEstateSettings().getCompany_name());


                // The share text repeats the visible lines separated by blank lines; the
                // multi-entry form uses the day line, the other form uses the start and end lines
                // and leaves the day list out.
                if (getVisitorHistoryResponse.getLastRequest().getIsMultipleEntry() == 1) {
                    sharecontent = mpin + "\n\n" + tv_visitorcode2.getText().toString().trim() + "\n\n" + tv_visitorcode3.getText().toString().trim() + "\n\n" + tv_visitorcode6.getText().toString().trim() + "\n\n" + tv_visitorcode7.getText().toString().trim() + "\n\n" + tv_visitorcode8.getText().toString().trim() + "\n\n" + tv_visitorcode9.getText().toString().trim();

                } else {
                    sharecontent = mpin + "\n\n" + tv_visitorcode2.getText().toString().trim() + "\n\n" + tv_visitorcode3.getText().toString().trim() + "\n\n" + tv_visitorcode4.getText().toString().trim() + "\n\n" + tv_visitorcode5.getText().toString().trim() + "\n\n" +

                            tv_visitorcode7.getText().toString().trim() + "\n\n" + tv_visitorcode8.getText().toString().trim() + "\n\n" + tv_visitorcode9.getText().toString().trim();
                }

                // The QR image is drawn only for a non-empty code, as a 512 by 512 matrix copied
                // pixel by pixel into a two-colour RGB_565 bitmap, which needs no alpha; that is
                // 262,144 setPixel calls on the main thread.
                if (attr2 != null && !attr2.equalsIgnoreCase("")) {
                    iv_barcode.setVisibility(View.VISIBLE);
                    String qr = attr2;
                    QRCodeWriter writer = new QRCodeWriter();
                    try {
                        BitMatrix bitMatrix = writer.encode(qr, BarcodeFormat.QR_CODE, 512, 512);
                        int width = bitMatrix.getWidth();
                        int height = bitMatrix.getHeight();
                        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                        for (int x = 0; x < width; x++) {
                            for (int y = 0; y < height; y++) {
                                bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                            }
                        }
                        iv_barcode.setImageBitmap(bmp);

                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Without a last request the request details, their heading and the notice link
                // are all hidden.
                detailview.setVisibility(View.GONE);
                last_request.setVisibility(View.GONE);
                tv_imp_notice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccess(DeleteVisitorResponse postResponse) {
        loadingDialog.hide();
        if (delete_visitor) {
            if (postResponse.getSuccess() == 1) {
                EventBus.getDefault().postSticky(new MessageEvent("refersh_visitors"));
                rv_leftClick();
            } else {
                ViewUtils.showToast(getActivity(), postResponse.getMessage());
            }
        } else {
            if (postResponse != null) {
                getdata();
            }
        }
    }

    @Override
    public void onError(String msg) {
        loadingDialog.hide();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Asks for confirmation before handing the access message to another app.
     */
    @OnClick(R.id.tv_share)
    void tv_shareClick() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(getActivity());
        myAlertDialog.setTitle("");
        myAlertDialog.setMessage("Would you like to share the access code via another app?");
        myAlertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                share();
            }

        });

        myAlertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });
        myAlertDialog.show();

    }

    public void share() {
        // Installs a VM policy built with no detections, replacing any VM checks for the whole
        // process before the share intent is sent.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        try {
            Intent share_intent = new Intent(Intent.ACTION_SEND);
            share_intent.putExtra(Intent.EXTRA_TEXT, sharecontent);
            // A barcode never laid out has no size and so no picture; the text is shared alone.
            if (iv_barcode.getWidth() > 0 && iv_barcode.getHeight() > 0) {
                Bitmap myBitmap = getBitmapFromView(iv_barcode);
                // The image travels as a content URI from the media store, so the read grant flag
                // below lets the receiving app open it.
                share_intent.putExtra(Intent.EXTRA_STREAM, getImageUri(getContext(), myBitmap));
            }
            share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A wildcard type allows the message text and the optional image in one intent.
            share_intent.setType("*/*");
            startActivity(Intent.createChooser(share_intent, "Share with"));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Saves the bitmap into the device image store with a title of "IMG_" and the current time,
     * then turns the returned path string into a URI.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "IMG_" + Calendar.getInstance().getTime(), null);
        return Uri.parse(path);
    }


    /**
     * Bitmap.createBitmap throws on a zero width or height, which is why share() checks the
     * barcode's size before calling this.
     */
    private Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw blue background on the canvas
            canvas.drawColor(Color.BLUE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof Datum) {
            EventBus.getDefault().removeStickyEvent(event);
            // This local visitor shadows the field, so the field and the ids later requests read
            // from it stay as they were.
            Datum datum = (Datum) event;

            if (datum != null) {
                if (datum.getName() != null) {
                    if (datum.getName().length() > 0) {
                        name.setText(datum.getName() + " " + datum.getSurname());
                    } else {
                        name.setVisibility(View.GONE);
                    }
                }

                if (datum.getPhoneNumber() != null) {
                    if (datum.getPhoneNumber().length() > 0) {
                        // Unlike getdata, the number is shown as received, without a dialing code
                        // or removal of a leading zero.
                        number.setText(datum.getPhoneNumber());
                    } else {
                        number.setVisibility(View.GONE);
                    }
                }


                if (datum.getVehicleId() != null) {
                    if (datum.getVehicleId().length() > 0) {
                        numberid.setVisibility(View.VISIBLE);
                        numberid.setText(datum.getVehicleId());
                    } else {
                        numberid.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    @OnClick(R.id.white_info)
    void white_infoClick() {
        open_tool();
    }

    /**
     * Kept as a field, so a file name found once stays in use even if a later lookup finds no
     * match.
     */
    String tooltip="";
    public void open_tool() {
        // Help entries come from JSON stored under "tool_tip"; the loop does not stop at a match,
        // so the last entry whose feature is "Access Control" wins.
        RulesPdfResponse getPdfResponse = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);
        if (getPdfResponse != null && getPdfResponse.getData() != null) {
            for (int i = 0; i < getPdfResponse.getData().size(); i++) {
                if (getPdfResponse.getData().get(i).getFeature().equalsIgnoreCase("Access Control")) {
                    tooltip = getPdfResponse.getData().get(i).getFileName();
                }
            }
        }

        if (tooltip != null) {
            // An empty name means no help file is known and a toast is shown; otherwise the file
            // opens in the web viewer with the same tooltip URL passed as both document and
            // bucket.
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

}
