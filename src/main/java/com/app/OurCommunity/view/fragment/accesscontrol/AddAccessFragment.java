/*
 * Builds and submits a visitor access request: it creates a new visit, or updates the last one
 * when the visitor's history holds a last request. newInstance packs the visitor, authorisation
 * and history objects into the fragment arguments. onCreateView binds the views, builds Prefs and
 * calls setData, which reads those arguments and pre-fills reason, entry mode, times and weekdays
 * from the last request. Click handlers then change shared fields (reason, the two entry-mode
 * flags, the seven weekday flags and the start/end strings), and the pickers write times into the
 * two labels and check their order through printDifference. tvCreateVisit validates labels and
 * flags and hands a parameter map to a create or update presenter, whose result returns through
 * onSuccess or onError.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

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
import com.app.OurCommunity.presenters.accesscontrol.createvisit.CreateVisitPresenterImplt;
import com.app.OurCommunity.presenters.accesscontrol.createvisit.CreateVisitView;
import com.app.OurCommunity.presenters.accesscontrol.updatevisit.UpdateVisitPresenterImplt;
import com.app.OurCommunity.presenters.accesscontrol.updatevisit.UpdateVisitView;
import com.app.OurCommunity.response.accesscontrol.CreateVisitResponse;
import com.app.OurCommunity.response.accesscontrol.Datum;
import com.app.OurCommunity.response.accesscontrol.GetVisitorHistoryResponse;
import com.app.OurCommunity.response.accesscontrol.UserAuthorisationResponse;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both presenter callback interfaces so either presenter can report back here;
 * showProgress and hideProgress are empty because the loader dialog is shown and hidden directly
 * by this class.
 */
public class AddAccessFragment extends Fragment implements CreateVisitView, UpdateVisitView {
    /**
     * File name of the Access Control help document, filled by open_tool; the field keeps its last
     * found value between calls, and an empty value means no document is available.
     */
    String tooltip = "";
    @BindView(R.id.img_logo)
    ImageView img_logo;
    @BindView(R.id.tv_multiple_entry)
    CustomTextView tv_multiple_entry;
    @BindView(R.id.tv_single_entry)
    CustomTextView tv_single_entry;
    @BindView(R.id.tv_entry_date_time)
    CustomTextView tv_entry_date_time;
    @BindView(R.id.tv_visit_duration)
    CustomTextView tv_visit_duration;
    @BindView(R.id.text4)
    CustomTextView text4;
    @BindView(R.id.week_lay)
    LinearLayout weekLay;
    @BindView(R.id.tv_mon)
    CustomTextView tvMon;
    @BindView(R.id.tv_tue)
    CustomTextView tvTue;
    @BindView(R.id.tv_wed)
    CustomTextView tvWed;
    @BindView(R.id.tv_thu)
    CustomTextView tvThu;
    @BindView(R.id.tv_fri)
    CustomTextView tvFri;
    @BindView(R.id.tv_sat)
    CustomTextView tvSat;
    @BindView(R.id.tv_sun)
    CustomTextView tvSun;
    @BindView(R.id.tv_request)
    RelativeLayout tv_request;
    @BindView(R.id.tv_contractor)
    CustomTextView tv_contractor;
    @BindView(R.id.tv_helper)
    CustomTextView tv_helper;
    @BindView(R.id.tv_frnds_family)
    CustomTextView tv_frnds_family;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.option_image)
    ImageView option_image;
    @BindView(R.id.request)
    CustomTextView request;
    /**
     * Sent as the request's reason; the default matches the Friends/Family button, and setData and
     * the three reason handlers keep it in step with whichever button is highlighted.
     */
    String reason = "Friends/Family";

    /**
     * True while multiple-entry mode is active; tvCreateVisit demands at least one weekday only
     * when it is set, and sends it as is_multiple_entry.
     */
    boolean ismultiple_entry = false;
    /**
     * Set by onMultipleEntryClick and setData, cleared by onSingleEntryClick. When true the label
     * clicks open only a time picker and tvCreateVisit sends start_time and end_time; when false
     * they open a date then time picker and the label text itself is sent.
     */
    Boolean single_entry = false;
    /**
     * Tells the shared picker callbacks which label to fill: true for tv_entry_date_time, false
     * for tv_visit_duration. showDateTime also uses it to choose the minimum selectable date.
     */
    boolean isEntryDateTime;
    /**
     * Last end-minus-start gap in milliseconds, written by printDifference.
     */
    long different;
    /**
     * Full date-times written by showDateTime alongside the labels; printDifference clears endTime
     * when the end is not after the start.
     */
    String startTime;
    String endTime;
    /**
     * Time-only values: the chosen clock time on today's date as yyyy-MM-dd HH:mm:ss, set by
     * timePicker or rebuilt by setData, and sent by tvCreateVisit while single_entry is true.
     */
    String start_time;
    String end_time;

    /**
     * Parsed from Prefs in setData; supplies estate_id and userid for the request from its first
     * data entry.
     */
    LoginResponse loginResponse;
    /**
     * Visitor being requested, read from the arguments; gives visitor_id and, through its
     * smartprotectdetail JSON string, VisitorId.
     */
    Datum datum;
    /**
     * Supplies the estate logo file name and the two host id forms sent with the request.
     */
    UserAuthorisationResponse userAuthorisationResponse;
    ViewUtils viewUtils;
    /**
     * Shown before a request is sent and hidden by onSuccess or onError.
     */
    CustomLoaderDialog customLoaderDialog;
    /**
     * Null, or without a last request, means submission creates a visit; otherwise the form is
     * pre-filled from the last request and submission updates that visit.
     */
    GetVisitorHistoryResponse getVisitorHistoryResponse;

    /**
     * All three objects go into the argument bundle as Serializable so setData can read them back
     * after the fragment is created; the history may be null, which puts the screen in create
     * mode.
     */
    public static AddAccessFragment newInstance(Datum response, UserAuthorisationResponse userAuthorisationResponse,
                                                GetVisitorHistoryResponse getVisitorHistoryResponse) {

        AddAccessFragment fragment = new AddAccessFragment();
        Bundle args = new Bundle();
        args.putSerializable("datum", response);
        args.putSerializable("userAuthorisationResponse", userAuthorisationResponse);
        args.putSerializable("getVisitorHistoryResponse", getVisitorHistoryResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_access, container, false);
        ButterKnife.bind(this, view);

        // Prefs must be built before setData runs, because setData reads the stored login response
        // from it.
        new Prefs.Builder()
                .setContext(getActivity())
                .build();
        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        title.setText("Request Access");
        setData();
        return view;
    }


    /**
     * Reads the arguments and fills the form. It runs from onCreateView and again from both
     * entry-mode handlers, and each run re-reads the arguments and overwrites reason, labels and
     * flags from the last request; without a last request the labels are left untouched.
     */
    public void setData() {
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);
        datum = (Datum) getArguments().getSerializable("datum");
        userAuthorisationResponse = (UserAuthorisationResponse) getArguments().getSerializable("userAuthorisationResponse");
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        // The logo URL joins the API base, the EstateFiles upload folder and the estate's logo
        // file name; the placeholder drawable shows while it loads.
        Glide.with(this).load(RestClient.apiUrl + "public/uploads/EstateFiles/" + userAuthorisationResponse.getEstateSettings().getCompany_logo()).placeholder(R.drawable.our_community).into(img_logo);
        // An empty stored value makes Gson return null, which tvCreateVisit later replaces with an
        // empty LoginResponse.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        getVisitorHistoryResponse = (GetVisitorHistoryResponse) getArguments().getSerializable("getVisitorHistoryResponse");
        if (getVisitorHistoryResponse != null) {
            if (getVisitorHistoryResponse.getLastRequest() != null) {
                // Raw expected times go into the labels first; the multiple-entry branch below
                // replaces them with clock times.
                tv_entry_date_time.setText(getVisitorHistoryResponse.getLastRequest().getExpectedStartTime());
                tv_visit_duration.setText(getVisitorHistoryResponse.getLastRequest().getExpectedEndTime());

                // Button text switches because submission will update this visit rather than
                // create one.
                request.setText("Update Request");
                // Reason matching ignores case; any value other than Contractor or Helper falls
                // back to Friends/Family with its matching backgrounds.
                if (getVisitorHistoryResponse.getLastRequest().getReason().equalsIgnoreCase("Contractor")) {
                    reason = "Contractor";
                    tv_contractor.setBackgroundResource(R.drawable.visitor_access_rounded_corner4_selected);
                    tv_helper.setBackgroundResource(R.drawable.visitor_access_rounded_corner5);
                    tv_frnds_family.setBackgroundResource(R.drawable.visitor_access_rounded_corner2_unselected);
                } else if (getVisitorHistoryResponse.getLastRequest().getReason().equalsIgnoreCase("Helper")) {
                    reason = "Helper";
                    tv_contractor.setBackgroundResource(R.drawable.visitor_access_rounded_corner4);
                    tv_helper.setBackgroundResource(R.drawable.visitor_access_rounded_corner5_selected);
                    tv_frnds_family.setBackgroundResource(R.drawable.visitor_access_rounded_corner2_unselected);
                } else {
                    reason = "Friends/Family";
                    tv_contractor.setBackgroundResource(R.drawable.visitor_access_rounded_corner4);
                    tv_helper.setBackgroundResource(R.drawable.visitor_access_rounded_corner5);
                    tv_frnds_family.setBackgroundResource(R.drawable.visitor_access_rounded_corner2);
                }

                // The flag is compared with 1; any other value is treated as single entry and
                // hides the weekday row and its heading.
                if (getVisitorHistoryResponse.getLastRequest().getIsMultipleEntry() == 1) {
                    weekLay.setVisibility(View.VISIBLE);
                    text4.setVisibility(View.VISIBLE);
                    ismultiple_entry = true;
                    single_entry = true;
                    tv_single_entry.setBackgroundResource(R.drawable.visitor_access_rounded_corner1_unselected);
                    tv_multiple_entry.setBackgroundResource(R.drawable.visitor_access_rounded_corner3_selected);

                    Calendar calendar = Calendar.getInstance();
                    String current_year = String.valueOf(calendar.get(Calendar.YEAR));
                    String current_month = String.valueOf(calendar.get(Calendar.MONTH));
                    String current_date = String.format("%02d", calendar.get(Calendar.DATE));

                    // Stored times are parsed as yyyy-MM-dd HH:mm:ss, and only their clock time is
                    // kept and moved to today's date, so an update is sent with today's date.
                    // Example: an expected start ending in 10:30:00 shows as 10:30 AM and
                    // start_time becomes today's date with 10:30:00. If parsing fails the trace is
                    // printed and the labels keep the raw strings.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date date = simpleDateFormat.parse(getVisitorHistoryResponse.getLastRequest().getExpectedStartTime());
                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
                        String time = sdf.format(date);
                        SimpleDateFormat simpDate = new SimpleDateFormat("HH:mm");

                        // This local shadows the field; only the this.start_time assignment below
                        // stores the result, and end_time follows the same pattern.
                        String start_time = simpDate.format(date);
                        tv_entry_date_time.setText(time);
                        Date d = new Date();
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(d);
                        // tmonth is the current month plus one, because Calendar months are
                        // zero-based, so the seventh month gives "07".
                        String tmonth = String.format("%02d", cal.get(Calendar.MONTH) + 1);
                        start_time = current_year + "-" + tmonth + "-" + current_date + " " + start_time + ":00";
                        this.start_time = start_time;
                        date = simpleDateFormat.parse(getVisitorHistoryResponse.getLastRequest().getExpectedEndTime());
                        sdf = new SimpleDateFormat("hh:mm a");
                        time = sdf.format(date);
                        simpDate = new SimpleDateFormat("HH:mm");
                        String end_time = simpDate.format(date);
                        tv_visit_duration.setText(time);
                        end_time = current_year + "-" + tmonth + "-" + current_date + " " + end_time + ":00";
                        this.end_time = end_time;

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Weekday flags come from the last request's 0/1 fields, 1 meaning selected;
                    // these flags are what tvCreateVisit validates and sends.
                    if (getVisitorHistoryResponse.getLastRequest().getMonday() == 1) {
                        isMonSelected = true;
                        tvMon.setBackgroundResource(R.drawable.visitor_access_rounded_corner4_selected);
                    } else {
                        tvMon.setBackgroundResource(R.drawable.visitor_access_rounded_corner4);
                        isMonSelected = false;
                    }

                    if (getVisitorHistoryResponse.getLastRequest().getTuesday() == 1) {
                        isTueSelected = true;
                        tvTue.setBackgroundResource(R.drawable.visitor_access_rounded_corner5_selected);
                    } else {
                        isTueSelected = false;
                    }

                    if (getVisitorHistoryResponse.getLastRequest().getWednesday() == 1) {
                        isWedSelected = true;
                        tvWed.setBackgroundResource(R.drawable.visitor_access_rounded_corner5_selected);
                    } else {
                        isWedSelected = false;
                    }

                    if (getVisitorHistoryResponse.getLastRequest().getThursday() == 1) {
                        isThuSelected = true;
                        tvThu.setBackgroundResource(R.drawable.visitor_access_rounded_corner5_selected);
                    } else {
                        isThuSelected = false;
                    }

                    if (getVisitorHistoryResponse.getLastRequest().getFriday() == 1) {
                        isFriSelected = true;
                        tvFri.setBackgroundResource(R.drawable.visitor_access_rounded_corner5_selected);
                    } else {
                        isFriSelected = false;
                    }

                    if (getVisitorHistoryResponse.getLastRequest().getSaturday() == 1) {
                        isSatSelected = true;
                        tvSat.setBackgroundResource(R.drawable.visitor_access_rounded_corner5_selected);
                    } else {
                        isSatSelected = false;
                    }

                    if (getVisitorHistoryResponse.getLastRequest().getSunday() == 1) {
                        isSunSelected = true;
                        tvSun.setBackgroundResource(R.drawable.visitor_access_rounded_corner2);
                    } else {
                        isSunSelected = false;
                    }
                } else {
                    weekLay.setVisibility(View.GONE);
                    text4.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Switches to single-entry mode. A last request that was multiple entry leaves clock times in
     * the labels, so they return to the placeholders; a single-entry last request is restored
     * through setData. Every weekday flag is then cleared, so the request sends false for each
     * day.
     */
    @OnClick(R.id.tv_single_entry)
    void onSingleEntryClick() {
        weekLay.setVisibility(View.GONE);
        text4.setVisibility(View.GONE);
        ismultiple_entry = false;

        if (getVisitorHistoryResponse != null && getVisitorHistoryResponse.getLastRequest() != null) {
            if (getVisitorHistoryResponse.getLastRequest().getIsMultipleEntry() == 1) {
                tv_entry_date_time.setText("Entry Date and Time");
                tv_visit_duration.setText("Visit Duration");
            } else {
                setData();
            }
        } else {
            tv_entry_date_time.setText("Entry Date and Time");
            tv_visit_duration.setText("Visit Duration");
        }
        single_entry = false;
        isMonSelected = false;
        isTueSelected = false;
        isWedSelected = false;
        isThuSelected = false;
        isFriSelected = false;
        isSatSelected = false;
        isSunSelected = false;
        tv_single_entry.setBackgroundResource(R.drawable.visitor_access_rounded_corner1);
        tv_multiple_entry.setBackgroundResource(R.drawable.visitor_access_rounded_corner3);
    }

    /**
     * Switches to multiple-entry mode. A last request already in that mode is restored through
     * setData; otherwise the labels become Start Time and End Time, which tvCreateVisit treats as
     * unset.
     */
    @OnClick(R.id.tv_multiple_entry)
    void onMultipleEntryClick() {
        // Monday counts as selected unless setData below restores the previous request's days, so
        // the weekday check in tvCreateVisit passes unless the user toggles it off.
        isMonSelected = true;
        if (getVisitorHistoryResponse != null && getVisitorHistoryResponse.getLastRequest() != null) {
            if (getVisitorHistoryResponse.getLastRequest().getIsMultipleEntry() == 1) {
                setData();
            } else {
                tv_entry_date_time.setText("Start Time");
                tv_visit_duration.setText("End Time");
            }
        } else {
            tv_entry_date_time.setText("Start Time");
            tv_visit_duration.setText("End Time");
        }
        single_entry = true;
        weekLay.setVisibility(View.VISIBLE);
        text4.setVisibility(View.VISIBLE);
        ismultiple_entry = true;
        tv_single_entry.setBackgroundResource(R.drawable.visitor_access_rounded_corner1_unselected);
        tv_multiple_entry.setBackgroundResource(R.drawable.visitor_access_rounded_corner3_selected);
    }

    /**
     * Each reason handler stores its value and highlights only its own button, using the same
     * backgrounds setData applies for that reason.
     */
    @OnClick(R.id.tv_contractor)
    void onTvContractorClick() {
        reason = "Contractor";
        tv_contractor.setBackgroundResource(R.drawable.visitor_access_rounded_corner4_selected);
        tv_helper.setBackgroundResource(R.drawable.visitor_access_rounded_corner5);
        tv_frnds_family.setBackgroundResource(R.drawable.visitor_access_rounded_corner2_unselected);
    }

    @OnClick(R.id.tv_helper)
    void onHelperClick() {
        reason = "Helper";
        tv_contractor.setBackgroundResource(R.drawable.visitor_access_rounded_corner4);
        tv_helper.setBackgroundResource(R.drawable.visitor_access_rounded_corner5_selected);
        tv_frnds_family.setBackgroundResource(R.drawable.visitor_access_rounded_corner2_unselected);
    }

    @OnClick(R.id.tv_frnds_family)
    void onFriendsFamilyClick() {
        reason = "Friends/Family";
        tv_contractor.setBackgroundResource(R.drawable.visitor_access_rounded_corner4);
        tv_helper.setBackgroundResource(R.drawable.visitor_access_rounded_corner5);
        tv_frnds_family.setBackgroundResource(R.drawable.visitor_access_rounded_corner2);
    }

    /**
     * With more than one back-stack entry the top entry is popped at once and the transaction
     * begun above is committed with no operations; with one entry or none the hosting activity is
     * finished instead.
     */
    @OnClick(R.id.back)
    void onBackButtonClick() {
        FragmentTransaction fragmentTransaction =
                getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStackImmediate();
            fragmentTransaction.commit();
        } else {
            getActivity().finish();
        }
    }

    /**
     * One flag per weekday, toggled by the day buttons, restored by setData, cleared by
     * onSingleEntryClick and sent as the monday to sunday fields.
     */
    boolean isMonSelected, isTueSelected, isWedSelected, isThuSelected,
            isFriSelected, isSatSelected, isSunSelected;

    /**
     * Each day handler flips its flag and swaps the button's background; Monday uses the corner4
     * pair, Sunday the corner2 pair and the other days the corner5 pair.
     */
    @OnClick(R.id.tv_mon)
    void onMondaySelected() {
        if (isMonSelected) {
            isMonSelected = false;
            tvMon.setBackgroundResource(R.drawable.visitor_access_rounded_corner4);
        } else {
            isMonSelected = true;
            tvMon.setBackgroundResource(R.drawable.visitor_access_rounded_corner4_selected);
        }
    }

    @OnClick(R.id.tv_tue)
    void onTuesdaySelected() {
        if (isTueSelected) {
            isTueSelected = false;
            tvTue.setBackgroundResource(R.drawable.visitor_access_rounded_corner5);
        } else {
            isTueSelected = true;
            tvTue.setBackgroundResource(R.drawable.visitor_access_rounded_corner5_selected);
        }
    }

    @OnClick(R.id.tv_wed)
    void onWebnesdayClick() {
        if (isWedSelected) {
            isWedSelected = false;
            tvWed.setBackgroundResource(R.drawable.visitor_access_rounded_corner5);
        } else {
            isWedSelected = true;
            tvWed.setBackgroundResource(R.drawable.visitor_access_rounded_corner5_selected);
        }
    }

    @OnClick(R.id.tv_thu)
    void onThursdayClick() {
        if (isThuSelected) {
            isThuSelected = false;
            tvThu.setBackgroundResource(R.drawable.visitor_access_rounded_corner5);
        } else {
            isThuSelected = true;
            tvThu.setBackgroundResource(R.drawable.visitor_access_rounded_corner5_selected);
        }
    }

    @OnClick(R.id.tv_fri)
    void onFridayClick() {
        if (isFriSelected) {
            isFriSelected = false;
            tvFri.setBackgroundResource(R.drawable.visitor_access_rounded_corner5);
        } else {
            isFriSelected = true;
            tvFri.setBackgroundResource(R.drawable.visitor_access_rounded_corner5_selected);
        }
    }

    @OnClick(R.id.tv_sat)
    void onSaturdayClick() {
        if (isSatSelected) {
            isSatSelected = false;
            tvSat.setBackgroundResource(R.drawable.visitor_access_rounded_corner5);
        } else {
            isSatSelected = true;
            tvSat.setBackgroundResource(R.drawable.visitor_access_rounded_corner5_selected);
        }
    }

    @OnClick(R.id.tv_sun)
    void onSundayClick() {
        if (isSunSelected) {
            isSunSelected = false;
            tvSun.setBackgroundResource(R.drawable.visitor_access_rounded_corner2_unselected);
        } else {
            isSunSelected = true;
            tvSun.setBackgroundResource(R.drawable.visitor_access_rounded_corner2);
        }
    }

    /**
     * Created once with the fragment, so the date dialog opens on the day the fragment was made,
     * which can differ from the current day.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Date part, yyyy-MM-dd, of whichever label showDateTime filled last; it sets the earliest
     * date for the end dialog. While it is empty the parse fails, the exception is caught and no
     * minimum is set.
     */
    String date_before = "";

    /**
     * Multiple-entry mode picks only a time; single-entry mode picks a date then a time. The flag
     * is set first so the shared callback fills the entry label.
     */
    @OnClick(R.id.tv_entry_date_time)
    void onEntryDateTimeClick() {
        if (!single_entry) {
            isEntryDateTime = true;
            showDateTime();
        } else {
            isEntryDateTime = true;
            timePicker();
        }
    }

    /**
     * Mirrors the entry click, but the false flag sends the result to the end label and to
     * end_time or endTime.
     */
    @OnClick(R.id.tv_visit_duration)
    void onVisitDurationClick() {
        if (!single_entry) {
            isEntryDateTime = false;
            showDateTime();
        } else {
            isEntryDateTime = false;
            timePicker();
        }
    }

    /**
     * Opens a 12-hour time dialog preset to the current time. On confirm it pads hour and minute,
     * shows the time in the chosen label, stores it on today's date in start_time or end_time,
     * then compares both labels.
     */
    public void timePicker() {
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);

        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Single digits get a leading zero, so hour 9 and minute 5 become 09 and 05.
                String hr = String.valueOf(selectedHour);
                String min = String.valueOf(selectedMinute);
                if (hr.length() == 1) {
                    hr = "0" + hr;
                }
                if (min.length() == 1) {
                    min = "0" + min;
                }

                Calendar calendar = Calendar.getInstance();
                String current_year = String.valueOf(calendar.get(Calendar.YEAR));
                String current_month = String.valueOf(calendar.get(Calendar.MONTH));
                String current_date = String.format("%02d", calendar.get(Calendar.DATE));

                Date d = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(d);
                String tmonth = String.format("%02d", cal.get(Calendar.MONTH) + 1);
                if (isEntryDateTime) {
                    tv_entry_date_time.setText(ViewUtils.cover12HourFormat(hr + ":" + min));
                    // The stored value is the picked clock time on today's date. For example,
                    // picking 9:05 on the fifth of the seventh month gives "<year>-07-05 09:05:00".
                    start_time = current_year + "-" + tmonth + "-" + current_date + " " + hr + ":" + min + ":00";
                } else {
                    tv_visit_duration.setText(ViewUtils.cover12HourFormat(hr + ":" + min));
                    end_time = current_year + "-" + tmonth + "-" + current_date + " " + hr + ":" + min + ":00";
                }
                // The order check runs only when both labels parse as hh:mm a; while either still
                // shows a placeholder such as Start Time the parse throws, the exception is caught
                // and nothing is compared.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
                Date date = null;
                try {
                    date = simpleDateFormat.parse(tv_entry_date_time.getText().toString());
                    Date date1 = simpleDateFormat.parse(tv_visit_duration.getText().toString());
                    printDifference(date, date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
        }, mHour, mMinute, false);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    //date and time picker
    private void showDateTime() {
        // Opens a date dialog and, once a date is chosen, a 12-hour time dialog preset to the
        // current time; the chosen moment is written as yyyy-MM-dd HH:mm:ss into the label and
        // into startTime or endTime, and both labels are then compared.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, final int year, final int monthOfYear,
                                          final int dayOfMonth) {
                        final Calendar c = Calendar.getInstance();
                        int mHour = c.get(Calendar.HOUR_OF_DAY);
                        int mMinute = c.get(Calendar.MINUTE);

                        TimePickerDialog mTimePicker;
                        mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                // The date dialog's month is zero-based, hence the plus one;
                                // month, day, hour and minute are then padded to two digits.
                                // Example: month index 6, day 5 and 14:03 give -07-05 14:03:00
                                // after the year.
                                String month = String.valueOf(monthOfYear + 1);
                                String day = String.valueOf(dayOfMonth);
                                String hr = String.valueOf(selectedHour);
                                String min = String.valueOf(selectedMinute);
                                if (month.length() == 1) {
                                    month = "0" + month;
                                }
                                if (day.length() == 1) {
                                    day = "0" + day;
                                }

                                if (hr.length() == 1) {
                                    hr = "0" + hr;
                                }
                                if (min.length() == 1) {
                                    min = "0" + min;
                                }
                                // Both branches record the picked date in date_before, so the end
                                // dialog's minimum follows whichever label was set last.
                                if (isEntryDateTime) {
                                    tv_entry_date_time.setText(year + "-" + month + "-" + day + " " + hr + ":" + min + ":00");
                                    startTime = year + "-" + month + "-" + day + " " + hr + ":" + min + ":00";
                                    date_before = year + "-" + month + "-" + day;
                                } else {
                                    tv_visit_duration.setText(year + "-" + month + "-" + day + " " + hr + ":" + min + ":00");
                                    endTime = year + "-" + month + "-" + day + " " + hr + ":" + min + ":00";
                                    date_before = year + "-" + month + "-" + day;
                                }
                                // Comparing needs both labels in yyyy-MM-dd HH:mm:ss form; a
                                // placeholder in either makes the parse throw, which is caught and
                                // skips the check.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date1 = null;
                                try {
                                    date1 = simpleDateFormat.parse(tv_entry_date_time.getText().toString());
                                    Date date2 = simpleDateFormat.parse(tv_visit_duration.getText().toString());
                                    printDifference(date1, date2);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, mHour, mMinute, false);
                        mTimePicker.setTitle("Select Time");
                        mTimePicker.show();


                    }

                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
        // The minimum date is applied after the dialog is shown. For the end label it is the start
        // of date_before's day; for the entry label it is now minus one second, which keeps today
        // selectable while blocking earlier days.
        if (!isEntryDateTime) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                if (date_before != null)
                    date = simpleDateFormat.parse(date_before);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null)
                datePickerDialog.getDatePicker().setMinDate(date.getTime());
        } else {
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        }

    }

    /**
     * Subtracts the start from the end in milliseconds. Zero or less means the end is not after
     * the start: a toast appears, endTime is cleared and the end label returns to Visit Duration,
     * which tvCreateVisit then rejects. Example: 09:00 AM to 08:30 AM gives -1,800,000 and resets
     * the end.
     */
    public void printDifference(Date startDate, Date endDate) {

        //milliseconds
        different = endDate.getTime() - startDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        if (different <= 0) {
            ViewUtils.showToast(getActivity(), "Duration time should be greater than visit start time.");
            endTime = "";
            tv_visit_duration.setText("Visit Duration");
        }
    }

    /**
     * Validates, builds the parameter map and sends it. Checks run in order, and the first failure
     * shows a toast and returns before the loader is shown or anything is sent.
     */
    @OnClick(R.id.tv_request)
    void tvCreateVisit() {
        // The non-short-circuit & evaluates every flag; the check fails only in multiple-entry
        // mode with no day selected.
        if (!isMonSelected & !isTueSelected & !isWedSelected & !isThuSelected & !isFriSelected
                & !isSatSelected & !isSunSelected & ismultiple_entry) {
            ViewUtils.showToast(getActivity(), "Please select the day/s of the week");
            return;
        }
        // Each placeholder text means its label was never set or was reset; matching ignores case.
        if (tv_entry_date_time.getText().toString().equalsIgnoreCase("Entry Date and Time")) {
            ViewUtils.showToast(getActivity(), "Please select entry date and time");
            return;
        }
        if (tv_entry_date_time.getText().toString().equalsIgnoreCase("Start Time")) {
            ViewUtils.showToast(getActivity(), "Please select start time");
            return;
        }
        if (tv_visit_duration.getText().toString().equalsIgnoreCase("End Time")) {
            ViewUtils.showToast(getActivity(), "Please select end time");
            return;
        }
        if (tv_visit_duration.getText().toString().equalsIgnoreCase("Visit Duration")) {
            ViewUtils.showToast(getActivity(), "Please select visit duration");
            return;
        }
        // Identical label texts mean the same start and end, for example both showing 10:30 AM,
        // and are refused.
        if (tv_entry_date_time.getText().toString().equals(tv_visit_duration.getText().toString())) {
            ViewUtils.showToast(getActivity(), "Please change end time.");
            return;
        }
        if (loginResponse == null) {
            loginResponse = new LoginResponse();
        }
        // The loader is shown here and again by addvisit or updatevisit; onSuccess or onError hide
        // it.
        customLoaderDialog.show(false);
        HashMap<String, Object> map = new HashMap<>();
        // estate_id is sent as a string, and userid later comes from the same first login data
        // entry.
        map.put("estate_id", "" + loginResponse.getData().get(0).getEstateId());
        // host_id and HostId carry the two host id forms from the authorisation response;
        // location_id and company_id are always sent empty.
        map.put("host_id", userAuthorisationResponse.getHostId());
        map.put("HostId", userAuthorisationResponse.getStringHostId());
        map.put("visitor_id", datum.getVisitorId());
        map.put("location_id", "");
        map.put("company_id", "");
        // While single_entry is true the time-only values on today's date are sent; otherwise the
        // full date-times are taken straight from the label text. The same pair fills both the
        // expected and the plain start and end keys.
        if (single_entry) {
            map.put("expected_start_time", start_time);
            map.put("expected_end_time", end_time);
        } else {
            map.put("expected_start_time", tv_entry_date_time.getText().toString());
            map.put("expected_end_time", tv_visit_duration.getText().toString());
        }

        if (single_entry) {
            map.put("start_time", start_time);
            map.put("end_time", end_time);
        } else {
            map.put("start_time", tv_entry_date_time.getText().toString());
            map.put("end_time", tv_visit_duration.getText().toString());
        }
        // Booleans go into the map as they are, and the reason is whichever button was chosen
        // last.
        map.put("is_multiple_entry", ismultiple_entry);
        map.put("reason", reason);
        map.put("monday", isMonSelected);
        map.put("tuesday", isTueSelected);
        map.put("wednesday", isWedSelected);
        map.put("thursday", isThuSelected);
        map.put("friday", isFriSelected);
        map.put("saturday", isSatSelected);
        map.put("sunday", isSunSelected);
        map.put("userid", loginResponse.getData().get(0).getId());

        // VisitorId is read from the JSON string held in datum; if it cannot be parsed or lacks
        // the key, the trace is printed and the request goes out without VisitorId.
        try {
            JSONObject jsonObject = new JSONObject(datum.getSmartprotectdetail());
            map.put("VisitorId", jsonObject.getString("VisitorId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With no earlier request this creates a visit; otherwise it updates the last
        // request.
        if (getVisitorHistoryResponse == null || getVisitorHistoryResponse.getLastRequest() == null) {
            addvisit(map);
        } else {
            try {
                // For an update, VisitId comes from the last request's JSON detail and visit_id
                // from the last request itself; a JSON failure drops only VisitId.
                JSONObject visitdetail = new JSONObject(getVisitorHistoryResponse.getLastRequest().getSmartprotectvisitdetail());
                if (getVisitorHistoryResponse != null) {
                    if (getVisitorHistoryResponse.getLastRequest() != null) {
                        map.put("VisitId", visitdetail.getString("VisitId"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put("visit_id", getVisitorHistoryResponse.getLastRequest().getVisitId());
            updatevisit(map);
        }
    }

    /**
     * Each call builds a new presenter bound to this fragment as its view, so the result comes
     * back through onSuccess or onError.
     */
    public void addvisit(HashMap<String, Object> map) {
        customLoaderDialog.show(false);
        CreateVisitPresenterImplt presenter = new CreateVisitPresenterImplt(this);
        presenter.addvisit(map);
    }

    /**
     * Same pattern as addvisit, through the update presenter.
     */
    public void updatevisit(HashMap<String, Object> map) {
        customLoaderDialog.show(false);
        UpdateVisitPresenterImplt updateVisitPresenterImplt = new UpdateVisitPresenterImplt(this);
        updateVisitPresenterImplt.updatevisit(map);
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Hides the loader; only a success value of 1 posts a sticky refresh event and adds the
     * visitor detail screen over this one in frame_container, while any other value leaves the
     * form as it is with no message.
     */
    @Override
    public void onSuccess(CreateVisitResponse resp) {
        customLoaderDialog.hide();
        if (resp.getSuccess() == 1) {
            EventBus.getDefault().postSticky(new MessageEvent("createrefersh_visitors"));
            VisitorDetailFragment visitorDetailFragment = VisitorDetailFragment.newInstance(datum, userAuthorisationResponse);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(R.id.frame_container, visitorDetailFragment);
            ft.commit();
        }
    }

    /**
     * Hides the loader and shows the presenter's message as a toast.
     */
    @Override
    public void onError(String message) {
        customLoaderDialog.hide();
        ViewUtils.showToast(getActivity(), message);
    }

    @OnClick(R.id.white_info)
    void white_infoClick() {
        open_tool();
    }

    /**
     * Reads the tooltip list saved in Prefs as JSON and takes the file name of each entry whose
     * feature is Access Control, ignoring case, so the last match wins. An empty name shows the
     * no-tooltip message; otherwise a viewer activity opens on that file in the tooltips upload
     * folder.
     */
    public void open_tool() {
        RulesPdfResponse resp;
        Gson gson = new Gson();
        String json = Prefs.getString("tool_tip", "");
        resp = gson.fromJson(json, RulesPdfResponse.class);
        if (resp != null) {
            if (resp.getData() != null) {
                for (int i = 0; i < resp.getData().size(); i++) {
                    if (resp.getData().get(i).getFeature().equalsIgnoreCase("Access Control")) {
                        tooltip = resp.getData().get(i).getFileName();
                    }
                }
            }
        }
        // A null file name from the data skips both the message and the viewer.
        if (tooltip != null) {
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
            } else {
                Intent intent = new Intent(getActivity(), WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);
                // docURL and bucket both receive the same URL built from the API base, the
                // tooltips folder and the file name.
                String base_url = RestClient.apiUrl + "public/uploads/tooltips/" + tooltip;
                intent.putExtra("docURL", base_url);

                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                startActivity(intent);
            }
        }

    }


}
