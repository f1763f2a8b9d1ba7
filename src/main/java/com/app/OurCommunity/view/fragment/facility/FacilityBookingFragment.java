/*
 * Lets a user book one facility: it shows the facility record passed in the arguments, collects a
 * date, a start time, an end time and a message, and sends them through AddBookingPresenter, whose
 * outcome comes back through the AddBookingView callbacks onSuccess and onError. A date must be
 * chosen before either time picker opens, because both pickers parse the date text together with
 * the time text. End times are checked against the start time by printDifference, which also
 * stores the gap in the field different. The stored login and tooltip data are read from Prefs as
 * JSON. A contact dialog and a tooltip document viewer are opened from two icons.
 */
package com.app.OurCommunity.view.fragment.facility;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.other.MyEditView;
import com.app.OurCommunity.presenters.facility.addfacility.AddBookingPresenter;
import com.app.OurCommunity.presenters.facility.addfacility.AddBookingPresenterImplt;
import com.app.OurCommunity.presenters.facility.addfacility.AddBookingView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.facility.Datum;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.facility.FaciltyActivity;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FacilityBookingFragment extends Fragment implements AddBookingView {
    @BindView(R.id.title)
    CustomTextView title;
    ViewUtils viewUtils;
    @BindView(R.id.facility_pic)
    ImageView facility_pic;
    @BindView(R.id.iv_calling)
    ImageView iv_calling;
    @BindView(R.id.facility_name)
    CustomTextView facility_name;
    @BindView(R.id.start_end_time)
    CustomTextView start_end_time;
    @BindView(R.id.booking_date)
    CustomTextView booking_date;
    @BindView(R.id.ss_time)
    CustomTextView ss_time;
    @BindView(R.id.end_times)
    CustomTextView end_times;
    @BindView(R.id.message)
    MyEditView message;
    @BindView(R.id.option_image)
    ImageView option_image;
    /**
     * Seeds the date picker with the date at the moment the fragment is created; choosing a date
     * does not update it, so the picker always reopens on that date.
     */
    Calendar myCalendar = Calendar.getInstance();
    CustomLoaderDialog customLoaderDialog;
    AddBookingPresenter addBookingPresenter;
    Dialog editInfoDialog;
    LoginResponse loginResponse;
    /**
     * Facility record read from the arguments; getdata displays it and addfacility sends its id.
     */
    Datum datum;
    /**
     * Holds the tooltip file name between calls; it starts empty so open_tool shows a message when
     * no matching entry is found, but once set it keeps its value even if a later lookup finds
     * nothing.
     */
    String tooltip = "";
    /**
     * Milliseconds from start to end, as computed by the most recent printDifference call.
     */
    long different;

    public FacilityBookingFragment() {
    }

    public static FacilityBookingFragment newInstance() {
        FacilityBookingFragment fragment = new FacilityBookingFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facility_booking, container, false);
        ButterKnife.bind(this, view);
        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        title.setText("Book it here");
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        // newInstance sets no arguments, so the caller must supply a bundle holding a Serializable
        // Datum under "facilityResponse" before the view is created.
        datum = (Datum) getArguments().getSerializable("facilityResponse");
        // getdata also loads loginResponse, which addfacility later needs for the user id.
        getdata(datum);

        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);
        return view;
    }


    /**
     * Deserializes the stored login response, then fills in the name, opening hours and picture of
     * the facility, and wires the call icon. Each colon in the combined hours text is replaced by
     * h, so a text such as "9:30 AM to 5:00 PM" becomes "9h30 AM to 5h00 PM".
     */
    public void getdata(final Datum datum) {

        Gson gson = new Gson();
        String json = Prefs.getString("loginresponse", "");
        loginResponse = gson.fromJson(json, LoginResponse.class);

        if (datum != null) {
            facility_name.setText(datum.getFacilityName());
            String start_time = ViewUtils.booking_cover12HourFormat(datum.getBusinessStart());
            String end_time = ViewUtils.booking_cover12HourFormat(datum.getBusinessClose());

            start_end_time.setText(start_time + " to " + end_time);
            String s = start_end_time.getText().toString().replaceAll(":", "h");
            start_end_time.setText(s);
            // The picture is loaded only when the name is neither null nor empty; the URL is the
            // API base plus the facility picture upload folder.
            if (datum.getPicture() != null) {
                if (!datum.getPicture().equalsIgnoreCase("")) {
                    Glide.with(this)
                            .load(RestClient.apiUrl + "public/uploads/FacilityServicePicture/" + datum.getPicture())
                            .into(facility_pic);
                }
            }
        }

        // The listener passes the same datum on, which may be null; in that case the dialog opens
        // with no number filled in and no dial listeners.
        iv_calling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCallingDialog(datum);
            }
        });

    }


    @OnClick(R.id.ll_date)
    void ll_dateClick() {
        showDateTime();
    }

    /**
     * The date check comes first because the time handlers build their parse input from the
     * booking date text.
     */
    @OnClick(R.id.start_time)
    void sstart_timeClick() {
        if (booking_date.getText().toString().equalsIgnoreCase("")) {
            ViewUtils.showToast(getActivity(), "Please select date.");
        } else {
            show_timepopup();
        }
    }

    @OnClick(R.id.end_time)
    void end_timeClick() {
        if (booking_date.getText().toString().equalsIgnoreCase("")) {
            ViewUtils.showToast(getActivity(), "Please select date.");
        } else {
            show_endtimepopup();
        }
    }


    /**
     * Formats the chosen date as year-month-day with two-digit month and day; the picker's month
     * is zero-based, so monthOfYear 0 and day 5 become "01" and "05".
     */
    private void showDateTime() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, final int monthOfYear, final int dayOfMonth) {
                String str_month = String.valueOf(monthOfYear + 1);
                String str_day = String.valueOf(dayOfMonth);
                if (str_month.length() == 1) {
                    str_month = "0" + str_month;
                }
                if (str_day.length() == 1) {
                    str_day = "0" + str_day;
                }
                booking_date.setText(year + "-" + str_month + "-" + str_day);
            }

        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
        // Past dates cannot be picked
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
    }


    /**
     * Opens a 12-hour picker (last argument false) seeded with the current time, writes the chosen
     * time through cover12HourFormat, and re-checks an already chosen end time. If the new start
     * is not strictly before that end, the end time is cleared so the two never stay out of order.
     */
    public void show_timepopup() {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(final TimePicker timePicker, final int selectedHour, final int selectedMinute) {

                String str_Hour = String.valueOf(selectedHour);
                String str_min = String.valueOf(selectedMinute);
                if (str_Hour.length() == 1) {
                    str_Hour = "0" + str_Hour;
                }
                if (str_min.length() == 1) {
                    str_min = "0" + str_min;
                }

                ss_time.setText(ViewUtils.cover12HourFormat(str_Hour + ":" + str_min));
                if (!end_times.getText().toString().equalsIgnoreCase("")) {
                    // Parsing succeeds only when the date and time texts fit this pattern;
                    // otherwise the exception is caught and printed and both fields keep their
                    // current text.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
                    try {
                        Date date1 = format.parse(booking_date.getText().toString() + " " + ss_time.getText().toString());
                        Date date2 = format.parse(booking_date.getText().toString() + " " + end_times.getText().toString());
                        // printDifference already shows the error toast when it returns false.
                        if (!printDifference(date1, date2)) {
                            end_times.setText("");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, hour, minute, false);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    /**
     * Opens the same kind of picker for the end time but validates before storing: the time is
     * written only when it lies strictly after the start time, otherwise the field is emptied. If
     * no start time has been chosen yet, parsing the first date fails, so the end field is left as
     * it was.
     */
    public void show_endtimepopup() {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(final TimePicker timePicker, final int selectedHour, final int selectedMinute) {

                String str_Hour = String.valueOf(selectedHour);
                String str_min = String.valueOf(selectedMinute);
                if (str_Hour.length() == 1) {
                    str_Hour = "0" + str_Hour;
                }
                if (str_min.length() == 1) {
                    str_min = "0" + str_min;
                }

                // The end time is only accepted when it lies after the start time
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
                try {
                    Date date1 = format.parse(booking_date.getText().toString() + " " + ss_time.getText().toString());
                    Date date2 = format.parse(booking_date.getText().toString() + " " + ViewUtils.cover12HourFormat(str_Hour + ":" + str_min));

                    // For example, a start of 10:00 AM and a chosen 09:30 AM give a negative gap
                    // and clear the field; equal times give 0 and are also rejected.
                    if (printDifference(date1, date2)) {
                        end_times.setText(ViewUtils.cover12HourFormat(str_Hour + ":" + str_min));
                    } else {
                        end_times.setText("");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }, hour, minute, false);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();


    }

    /**
     * Returns true only when the end lies strictly after the start, and shows a toast otherwise.
     * Both dates share the booking date, so an end past midnight cannot be expressed: 11:00 PM to
     * 01:00 AM gives a negative gap and is refused.
     */
    public boolean printDifference(Date startDate, Date endDate) {
        different = endDate.getTime() - startDate.getTime();
        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        if (different > 0) {
            return true;
        } else {
            ViewUtils.showToast(getActivity(), "End time should be greater than start time.");
            return false;
        }

    }

    /**
     * Handles the back icon: with more than one back stack entry it pops one at once, otherwise it
     * finishes the host activity. The transaction begun here carries no operations and is
     * committed only in the pop branch.
     */
    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        FragmentTransaction fragmentTransaction;
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStackImmediate();
            fragmentTransaction.commit();
        } else {
            getActivity().finish();
        }
    }


    /**
     * Builds a dialog from the includefacility layout with up to three booking numbers. A row is
     * hidden when its number is null or empty. Otherwise it shows "+", the matching country code,
     * a space and the number, as with code 91 and number "0987", which is shown as "+91 987".
     */
    private void showCallingDialog(Datum datum) {
        editInfoDialog = new Dialog(getActivity());
        editInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editInfoDialog.setCancelable(true);
        editInfoDialog.setContentView(R.layout.includefacility);
        editInfoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout tv_close = editInfoDialog.findViewById(R.id.tv_cancel);
        CustomTextView call1 = editInfoDialog.findViewById(R.id.call1);
        CustomTextView call2 = editInfoDialog.findViewById(R.id.call2);
        CustomTextView call3 = editInfoDialog.findViewById(R.id.call3);
        RelativeLayout calling1 = editInfoDialog.findViewById(R.id.calling1);
        RelativeLayout calling2 = editInfoDialog.findViewById(R.id.calling2);
        RelativeLayout calling3 = editInfoDialog.findViewById(R.id.calling3);
        if (datum != null) {

            // A leading zero is dropped when the country code is prefixed
            if (datum.getBookingContactNumber1() != null) {
                if (!datum.getBookingContactNumber1().equalsIgnoreCase("")) {
                    String checkNumber = datum.getBookingContactNumber1();
                    // Only a single leading zero is removed; the length check is covered by the
                    // empty test just above.
                    if (checkNumber.charAt(0) == '0') {
                        String ZeroIgnore = checkNumber.substring(1);
                        call1.setText("+" + datum.getBooking_country_code_1() + " " + ZeroIgnore);
                    } else {
                        call1.setText("+" + datum.getBooking_country_code_1() + " " + datum.getBookingContactNumber1());
                    }
                } else {
                    calling1.setVisibility(View.GONE);
                }
            } else {
                calling1.setVisibility(View.GONE);
            }

            if (datum.getBookingContactNumber2() != null) {
                if (!datum.getBookingContactNumber2().equalsIgnoreCase("")) {
                    String checkNumber = datum.getBookingContactNumber2();
                    if (checkNumber.charAt(0) == '0') {
                        String ZeroIgnore = checkNumber.substring(1);
                        call2.setText("+" + datum.getBooking_country_code_2() + " " + ZeroIgnore);
                    } else {
                        call2.setText("+" + datum.getBooking_country_code_2() + " " + datum.getBookingContactNumber2());
                    }
                } else {
                    calling2.setVisibility(View.GONE);
                }
            } else {
                calling2.setVisibility(View.GONE);
            }
            if (datum.getBookingContactNumber3() != null) {
                if (!datum.getBookingContactNumber3().equalsIgnoreCase("")) {
                    String checkNumber = datum.getBookingContactNumber3();
                    if (checkNumber.charAt(0) == '0') {
                        String ZeroIgnore = checkNumber.substring(1);
                        call3.setText("+" + datum.getBooking_country_code_3() + " " + ZeroIgnore);
                    } else {
                        call3.setText("+" + datum.getBooking_country_code_3() + " " + datum.getBookingContactNumber3());
                    }
                } else {
                    calling3.setVisibility(View.GONE);
                }
            } else {
                calling3.setVisibility(View.GONE);
            }


            // Tapping a number opens the dialer pre-filled with the displayed text, trimmed, as a
            // tel: URI; ACTION_DIAL does not place the call itself.
            call1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + call1.getText().toString().trim()));
                    startActivity(intent);
                }
            });

            call2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + call2.getText().toString().trim()));
                    startActivity(intent);
                }
            });

            call3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + call3.getText().toString().trim()));
                    startActivity(intent);
                }
            });
        }
        // The close listener is set even when datum is null, so the dialog can always be
        // dismissed.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editInfoDialog.dismiss();
            }
        });
        editInfoDialog.show();
    }


    /**
     * Checks date, start time, end time and message in that order and shows a long toast for the
     * first empty one; only when all four are filled does it submit. The end time cannot be out of
     * order here, since both pickers clear it whenever the order check fails.
     */
    @OnClick(R.id.tv_report)
    void tv_bookingClick() {
        if (booking_date.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), R.string.booking_date, Toast.LENGTH_LONG).show();
        } else if (ss_time.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), R.string.start_time, Toast.LENGTH_LONG).show();
        } else if (end_times.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), R.string.end_time, Toast.LENGTH_LONG).show();
        } else if (message.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), R.string.add_info, Toast.LENGTH_LONG).show();
        } else {
            addfacility();
        }
    }


    /**
     * Hides the loader, and only a success value of "1" shows the server message, restarts
     * FaltyActivity and finishes the current activity; any other value leaves the screen as it is
     * with no message.
     */
    @Override
    public void onSuccess(PostResponse getFacilityResponse) {
        customLoaderDialog.hide();
        if (getFacilityResponse != null) {
            if (getFacilityResponse.getSuccess().equalsIgnoreCase("1")) {
                ViewUtils.showToast(getActivity(), getFacilityResponse.getMessage());
                startActivity(new Intent(getActivity(), FaciltyActivity.class));
                getActivity().finish();
            }
        }
    }

    /**
     * The loader is hidden first; the toast is skipped when the fragment has no activity to show
     * it in.
     */
    @Override
    public void onError(String message) {
        customLoaderDialog.hide();
        if (getActivity() != null) {
            ViewUtils.showToast(getActivity(), message);
        }
    }

    /**
     * Left empty; the loader is shown by addfacility and hidden by onSuccess and onError.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Shows the loader and creates a new presenter on each submit. It sends the id of the first
     * user in the login data, the facility id, the date, both times and the message, all as
     * trimmed strings. The result arrives at onSuccess or onError.
     */
    public void addfacility() {
        customLoaderDialog.show(false);
        addBookingPresenter = new AddBookingPresenterImplt(this);
        addBookingPresenter.addfacility(loginResponse.getData().get(0).getId() + "", datum.getId() + "", booking_date.getText().toString().trim(), ss_time.getText().toString().trim(), end_times.getText().toString().trim(), message.getText().toString().trim());

    }


    @OnClick(R.id.option_image)
    void white_infoClick() {
        open_tool();
    }


    /**
     * Reads the stored tooltip list and looks for the entry whose feature matches "Booking
     * Facilities", ignoring case; every entry is scanned, so the last match wins. An empty name
     * gives a toast; otherwise the viewer opens with the file name as title and the tooltip upload
     * URL under both docURL and bucket.
     */
    public void open_tool() {
        Gson gson = new Gson();
        String json = Prefs.getString("tool_tip", "");
        RulesPdfResponse pojoUser = gson.fromJson(json, RulesPdfResponse.class);

        if (pojoUser != null) {
            if (pojoUser.getData() != null) {
                for (int i = 0; i < pojoUser.getData().size(); i++) {
                    if (pojoUser.getData().get(i).getFeature().equalsIgnoreCase("Booking Facilities")) {
                        tooltip = pojoUser.getData().get(i).getFileName();
                    }
                }
            }
        }

        // getFileName can yield null, in which case nothing is shown at all.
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
}
