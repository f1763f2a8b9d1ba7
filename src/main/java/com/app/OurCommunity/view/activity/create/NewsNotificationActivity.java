/*
 * Builds a notice from the form and sends it either as a new notification or as an edit of an
 * existing one. onCreate wires the views and seeds the attachment list with a stub entry. It then
 * installs the radio listeners, fills the form from the intent in edit mode, and starts loading
 * the estate's residents. The chosen options live in plain string fields and in selectedUnitList.
 * tv_createnotificationClick checks those fields and packs them into one string map, which goes to
 * the presenter for a new notice or to the editnotification call for an edit; both replies end in
 * finishWith. Images and PDFs are uploaded as soon as they are picked, and the server path that
 * comes back is stored in imageCapturingModelsList, which is sent as the comma-joined "image"
 * field.
 */
package com.app.OurCommunity.view.activity.create;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.ImageCapturingAdapters;
import com.app.OurCommunity.adapter.UnitIdAdapter;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.create.OnItemClickListener;
import com.app.OurCommunity.interfaces.create.OnRefereshList;
import com.app.OurCommunity.interfaces.create.OnRemovePictureClick;
import com.app.OurCommunity.model.ImageCapturingModel;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenter;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenterImplt;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.create.createnotification.EstateUserResponse;
import com.app.OurCommunity.response.create.createnotification.NotificationResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.RequestDetail;
import com.app.OurCommunity.webapi.RestClient;
import com.app.OurCommunity.webapi.ServiceGenerator;
import com.app.OurCommunity.webapi.WebApi;
import com.chinalwb.are.AREditText;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.pixplicity.easyprefs.library.Prefs;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import retrofit2.Call;

/**
 * Manager's screen to write a news notification (title, rich-text body, attachments), choose its
 * audience (All / Owners / Tenants / Additional Users / Selected Residents with a unit picker) and
 * send it now or at a scheduled date and time. Opened with isEdit = true and
 * newGeneralDetailResponse from the notice detail, it edits that notice instead.
 */
public class NewsNotificationActivity extends AppCompatActivity implements OnRefereshList, OnRemovePictureClick, NotificationView {
    /**
     * Request codes that onActivityResult uses to tell a gallery image result from a PDF result.
     */
    private static final int SELECT_FILE = 2;
    private static final int SELECT_PDF = 3;

    /**
     * One flag per estate user, shared by reference with UnitIdAdapter.
     */
    public ArrayList<Boolean> tickCheck = new ArrayList<>();
    /**
     * Cleared and refilled together with tickCheck in resetTicks, so both lists always hold one
     * false per estate user after a reset.
     */
    public ArrayList<Boolean> tickCheckMulti = new ArrayList<>();
    /**
     * Ids of the chosen residents (as text) for the Selected Residents audience.
     */
    public ArrayList<String> selectedUnitList = new ArrayList<>();

    ViewUtils viewUtils;
    CustomLoaderDialog loadingDialog;
    /**
     * Parsed from the stored "loginresponse" preference; Gson yields null for an empty string,
     * which is why the network and submit methods return early when this is null.
     */
    LoginResponse loginResponse;
    /**
     * Starts as an empty response rather than null, so showUnitDialog can test getEstateUsers()
     * before the first network reply arrives.
     */
    EstateUserResponse estateUserResponse = new EstateUserResponse();
    NotificationPresenter notificationPresenter;
    /**
     * Only kept together with isEdit = true when it holds at least one request detail (see
     * showdata), and submit then reads its first entry.
     */
    NewGeneralDetailResponse newGeneralDetailResponse;
    boolean isEdit;

    TextView title, booking_date, tvUpLoadImg, tv_createnotification;
    EditText ev_title;
    AREditText mEditText;
    RadioGroup rbNotificationAudience, rb_send_type;
    /**
     * tempRadio is checked whenever the audience is reset to "0", which moves the visible
     * selection off selected_resident.
     */
    RadioButton all, owner, tenant, additional_user, selected_resident, tempRadio, rb_send_now, rb_schedule;
    LinearLayout lvTypeLay;
    RecyclerView horiImgCapturing;
    ImageCapturingAdapters imageCapturingAdapters;
    /**
     * Index 0 is always the stub entry added in onCreate, and real attachments follow it, so
     * refreshAttachments treats a size above 1 as having attachments.
     */
    ArrayList<ImageCapturingModel> imageCapturingModelsList = new ArrayList<>();
    Dialog dialog;
    UnitIdAdapter mUnitAdapter;

    /**
     * "0" until an audience is chosen; otherwise the audience name sent to the server.
     */
    String selectedAudience = "0";
    /**
     * "" until a send mode is chosen, "1" send now, "2" scheduled; isScheduled follows as "1"/"0".
     */
    String sendnow = "";
    String isScheduled = "";
    /**
     * selectedDate is year-month-day with dashes and selectedTime is HH:mm, whether they come from
     * the pickers or from the edited notice.
     */
    String selectedDate = "";
    String selectedTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_notification);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        loadingDialog = new CustomLoaderDialog(this);
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        title = findViewById(R.id.title);
        booking_date = findViewById(R.id.booking_date);
        tvUpLoadImg = findViewById(R.id.tvUpLoadImg);
        tv_createnotification = findViewById(R.id.tv_createnotification);
        ev_title = findViewById(R.id.ev_title);
        mEditText = findViewById(R.id.arEditText);
        rbNotificationAudience = findViewById(R.id.rbNotificationAudience);
        rb_send_type = findViewById(R.id.rb_send_type);
        all = findViewById(R.id.all);
        owner = findViewById(R.id.owner);
        tenant = findViewById(R.id.tenant);
        additional_user = findViewById(R.id.additional_user);
        selected_resident = findViewById(R.id.selected_resident);
        tempRadio = findViewById(R.id.tempRadio);
        rb_send_now = findViewById(R.id.rb_send_now);
        rb_schedule = findViewById(R.id.rb_schedule);
        lvTypeLay = findViewById(R.id.lvTypeLay);
        horiImgCapturing = findViewById(R.id.horiImgCapturing);

        findViewById(R.id.img_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvUpLoadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
        booking_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateTime();
            }
        });
        tv_createnotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_createnotificationClick();
            }
        });

        // The stub goes in first so that uploads can be inserted at index 1 behind it, and so
        // submit can skip it when it joins the paths.
        horiImgCapturing.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ImageCapturingModel stub = new ImageCapturingModel();
        stub.setStub(true);
        imageCapturingModelsList.add(stub);
        imageCapturingAdapters = new ImageCapturingAdapters(this, imageCapturingModelsList, this);
        horiImgCapturing.setAdapter(imageCapturingAdapters);
        // A tap reported by the strip's adapter opens the same source chooser as the upload label.
        imageCapturingAdapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectImage();
            }

            @Override
            public void onItemClick(View view, int position, View viewToSet) {
            }
        });
        // Listeners must be installed before showdata, because showdata only checks radio buttons
        // and relies on the send-type listener to set sendnow, isScheduled and the date row's
        // visibility.
        setRadiobutton();
        showdata();
        getEstateUsers();
    }

    public void setRadiobutton() {
        // Uses a click listener rather than the group listener, which has no branch for this id,
        // so tapping reopens the unit dialog even when the button is already checked; setChecked
        // in showdata does not trigger it.
        selected_resident.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedAudience = "Selected Residents";
                showUnitDialog();
            }
        });
        rbNotificationAudience.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.additional_user) {
                    selectedAudience = "Additional Users";
                } else if (checkedId == R.id.all) {
                    selectedAudience = "All";
                } else if (checkedId == R.id.owner) {
                    selectedAudience = "Owners";
                } else if (checkedId == R.id.tenant) {
                    selectedAudience = "Tenants";
                }
            }
        });
        rb_send_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Send now hides the date row; any selectedDate left over is ignored at submit,
                // because start_date and delivery_time are only filled when sendnow is "2".
                if (checkedId == R.id.rb_send_now) {
                    sendnow = "1";
                    isScheduled = "1";
                    lvTypeLay.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_schedule) {
                    sendnow = "2";
                    isScheduled = "0";
                    lvTypeLay.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Edit mode: fills the form from the notice being edited.
     */
    public void showdata() {
        // Any missing piece forces isEdit back to false, so the later get(0) reads on the detail
        // list only happen when an entry exists.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        newGeneralDetailResponse = (NewGeneralDetailResponse) getIntent().getSerializableExtra("newGeneralDetailResponse");
        if (!isEdit || newGeneralDetailResponse == null || newGeneralDetailResponse.getRequestDetails() == null
                || newGeneralDetailResponse.getRequestDetails().size() == 0) {
            isEdit = false;
            return;
        }
        tv_createnotification.setText("Update Notification");
        RequestDetail detail = newGeneralDetailResponse.getRequestDetails().get(0);
        if (detail.getTitle() != null) {
            // Backslashes are removed from the title, for example Gate\'s code becomes Gate's
            // code, and the cursor is put at the end.
            ev_title.setText(detail.getTitle().replace("\\", ""));
            ev_title.setSelection(ev_title.getText().length());
        }
        if (detail.getDescription() != null) {
            // Each occurrence of the R.string.pt and R.string.em texts is replaced with the
            // R.string.px text before the HTML is loaded into the rich-text editor.
            String html = detail.getDescription().replace(getString(R.string.pt), getString(R.string.px)).replace(getString(R.string.em), getString(R.string.px));
            mEditText.fromHtml(html);
        }
        // A null or unknown audience matches no branch, so selectedAudience stays "0" and submit
        // asks the user to choose one.
        String audience = detail.getAudience() == null ? "" : detail.getAudience();
        if (audience.equalsIgnoreCase("Additional Users")) {
            additional_user.setChecked(true);
            selectedAudience = "Additional Users";
        } else if (audience.equalsIgnoreCase("Selected Residents")) {
            selected_resident.setChecked(true);
            selectedAudience = "Selected Residents";
            // Stored as a JSON-like list, e.g. ["3","7"] -> 3 and 7.
            if (detail.getSelectedAudience() != null && detail.getSelectedAudience().length() > 0) {
                String temp = detail.getSelectedAudience().replace("\"", "").replace("[", "").replace("]", "");
                for (String id : temp.split(",")) {
                    // Blank pieces are skipped, so an empty list such as [] leaves
                    // selectedUnitList empty.
                    if (id.trim().length() > 0) {
                        selectedUnitList.add(id.trim());
                    }
                }
            }
        } else if (audience.equalsIgnoreCase("All")) {
            all.setChecked(true);
            selectedAudience = "All";
        } else if (audience.equalsIgnoreCase("Owners")) {
            owner.setChecked(true);
            selectedAudience = "Owners";
        } else if (audience.equalsIgnoreCase("Tenants")) {
            tenant.setChecked(true);
            selectedAudience = "Tenants";
        }
        if (detail.getImage() != null && detail.getImage().length() > 0) {
            // Empty pieces between commas are skipped, so "a.jpg,,b.pdf" adds two entries after
            // the stub, in the stored order.
            for (String path : detail.getImage().split(",")) {
                if (path.length() > 0) {
                    ImageCapturingModel model = new ImageCapturingModel();
                    model.setStub(false);
                    model.setImgPath(path);
                    imageCapturingModelsList.add(model);
                }
            }
            refreshAttachments();
        }
        // A stored start date selects Schedule, and the checked-change listener then sets sendnow
        // to "2" and shows the date row. The label shows the date in the stored order, not in the
        // day-first form that showDateTime writes.
        if (detail.getStartDate() != null && detail.getStartDate().length() > 0) {
            rb_schedule.setChecked(true);
            selectedDate = detail.getStartDate().replace("/", "-");
            selectedTime = detail.getDeliveryTime() == null ? "" : detail.getDeliveryTime();
            booking_date.setText(selectedDate + " " + selectedTime);
        } else {
            rb_send_now.setChecked(true);
        }
    }

    /**
     * Only the first login data entry supplies the user and estate ids.
     */
    public void getEstateUsers() {
        if (loginResponse == null || loginResponse.getData() == null) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userid", "" + loginResponse.getData().get(0).getId());
        hashMap.put("estateid", "" + loginResponse.getData().get(0).getEstateId());
        RestClient.get(hashMap).estateUser(hashMap, new Callback<EstateUserResponse>() {
            @Override
            public void success(EstateUserResponse response, Response raw) {
                if (response == null) {
                    return;
                }
                // A success code of 10 logs the user out. Code 1 with a user list replaces the
                // stored response and resizes the tick lists. A failure changes nothing, so
                // showUnitDialog will request the list again.
                if (response.getSuccess() == 10) {
                    ViewUtils.logoutFromApp(NewsNotificationActivity.this);
                } else if (response.getSuccess() == 1 && response.getEstateUsers() != null) {
                    estateUserResponse = response;
                    resetTicks();
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    /**
     * Both lists get one false per estate user, and both stay empty when the response holds no
     * users.
     */
    void resetTicks() {
        tickCheck.clear();
        tickCheckMulti.clear();
        if (estateUserResponse.getEstateUsers() != null) {
            for (int i = 0; i < estateUserResponse.getEstateUsers().size(); i++) {
                tickCheck.add(false);
                tickCheckMulti.add(false);
            }
        }
    }

    private void showUnitDialog() {
        // With no list loaded yet, this asks for it again, tells the user to retry, and undoes the
        // audience choice by checking tempRadio and resetting selectedAudience to "0".
        if (estateUserResponse.getEstateUsers() == null) {
            getEstateUsers();
            ViewUtils.showToast(this, "The resident list is still loading, please try again.");
            tempRadio.setChecked(true);
            selectedAudience = "0";
            return;
        }
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled, so only Done closes it, and Done always decides the
        // audience.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_unit_select_dialog);
        TextView tv_done = dialog.findViewById(R.id.tv_done);
        EditText search = dialog.findViewById(R.id.search);
        RecyclerView mUnitRecyclerView = dialog.findViewById(R.id.rv_unit);
        mUnitRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // When ids are already chosen, from edit mode or an earlier opening of the dialog, the
        // longer constructor receives selectedUnitList; otherwise the short one is used.
        if (selectedUnitList.size() > 0) {
            mUnitAdapter = new UnitIdAdapter(this, estateUserResponse.getEstateUsers(), "multi", this, selectedUnitList, true);
        } else {
            mUnitAdapter = new UnitIdAdapter(this, estateUserResponse.getEstateUsers(), "multi", this);
        }
        mUnitRecyclerView.setAdapter(mUnitAdapter);
        mUnitAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int userId) {
                // The adapter passes the resident's id; a second tap removes it again.
                if (selectedUnitList.contains("" + userId)) {
                    selectedUnitList.remove("" + userId);
                } else {
                    selectedUnitList.add("" + userId);
                }
            }

            @Override
            public void onItemClick(View view, int position, View viewToSet) {
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-runs the adapter's filter with the full search text.
                mUnitAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nobody chosen the audience is cleared again.
                if (selectedUnitList.size() > 0) {
                    selected_resident.setChecked(true);
                    selectedAudience = "Selected Residents";
                } else {
                    tempRadio.setChecked(true);
                    selectedAudience = "0";
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onRefereshList() {
        // The unit filter changed: the adapter starts a new selection.
        selectedUnitList.clear();
        // After this, Done resets the audience to "0" unless residents are tapped again.
        resetTicks();
    }

    private void showDateTime() {
        // The date picker and the time picker are chained, so the fields are only written once
        // both the date and the time have been set.
        final Calendar now = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                TimePickerDialog timePicker = new TimePickerDialog(NewsNotificationActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        // Calendar months count from zero, hence the +1. For example, monthOfYear
                        // 0, day 5, hour 9 and minute 3 give month "01", day "05", selectedTime
                        // "09:03" and the label "05-01-<year> 09:03:00".
                        String month = String.format("%02d", monthOfYear + 1);
                        String day = String.format("%02d", dayOfMonth);
                        selectedDate = year + "-" + month + "-" + day;
                        selectedTime = String.format("%02d:%02d", hour, minute);
                        booking_date.setText(day + "-" + month + "-" + year + " " + selectedTime + ":00");
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
                timePicker.setTitle("Select Time");
                timePicker.show();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // Taking one second off the current time keeps today selectable while blocking earlier
        // days.
        picker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        picker.show();
    }

    void tv_createnotificationClick() {
        if (loginResponse == null || loginResponse.getData() == null) {
            return;
        }
        // Checks run in this order, and the first one that fails shows its toast and stops the
        // submit.
        if (ev_title.getText().toString().trim().length() == 0) {
            ViewUtils.showToast(this, "Please enter title.");
            return;
        } else if (mEditText.getText() == null || mEditText.getText().toString().trim().length() == 0) {
            ViewUtils.showToast(this, "Please enter the notification text.");
            return;
        } else if (selectedAudience.equalsIgnoreCase("0")) {
            ViewUtils.showToast(this, "Please select audience type.");
            return;
        } else if (sendnow.equalsIgnoreCase("")) {
            ViewUtils.showToast(this, "Please choose when to send the notification.");
            return;
        } else if (sendnow.equalsIgnoreCase("2") && selectedDate.length() == 0) {
            ViewUtils.showToast(this, "Please select date and time.");
            return;
        }
        String selectedResidents = "";
        if (selectedAudience.equalsIgnoreCase("Selected Residents")) {
            // Residents are sent comma-joined, for example ["3","7"] becomes "3,7"; every other
            // audience sends an empty string.
            selectedResidents = TextUtils.join(",", selectedUnitList);
        }
        // Stub entries are skipped. For example, the list [stub, b.pdf, a.jpg] gives
        // "b.pdf,a.jpg".
        StringBuilder image = new StringBuilder();
        for (ImageCapturingModel model : imageCapturingModelsList) {
            if (!model.isStub()) {
                if (image.length() > 0) {
                    image.append(",");
                }
                image.append(model.getImgPath());
            }
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userid", "" + loginResponse.getData().get(0).getId());
        hashMap.put("estateid", "" + loginResponse.getData().get(0).getEstateId());
        hashMap.put("title", ev_title.getText().toString().trim());
        // The sub_title, schedule and status values are the same on every request.
        hashMap.put("sub_title", "abc");
        hashMap.put("description", mEditText.getHtml());
        hashMap.put("schedule", "Once");
        hashMap.put("image", image.toString());
        hashMap.put("audience", selectedAudience);
        // A send-now notice carries no date or time.
        hashMap.put("start_date", sendnow.equalsIgnoreCase("2") ? selectedDate : "");
        hashMap.put("delivery_time", sendnow.equalsIgnoreCase("2") ? selectedTime : "");
        hashMap.put("status", "1");
        hashMap.put("is_scheduled", isScheduled);
        hashMap.put("sendnow", sendnow);
        hashMap.put("user_id", "" + loginResponse.getData().get(0).getUserId());
        hashMap.put("sender_role", "" + loginResponse.getData().get(0).getUserRole());
        hashMap.put("selected_audience", selectedResidents);
        // The loader is shown before either path is taken and is hidden again in onSuccess or
        // onError.
        loadingDialog.show(false);
        if (isEdit) {
            // The edit targets the id of the first request detail, which showdata has made sure
            // exists.
            hashMap.put("notificationid", "" + newGeneralDetailResponse.getRequestDetails().get(0).getId());
            editNotification(hashMap);
        } else {
            // A new presenter is built with this activity as its NotificationView for each create
            // request.
            notificationPresenter = new NotificationPresenterImplt(this);
            notificationPresenter.createnotification(hashMap);
        }
    }

    void editNotification(HashMap<String, String> hashMap) {
        // The edit reply and a failed edit go through the same handlers that the NotificationView
        // methods use.
        RestClient.get(hashMap).editnotification(hashMap, new Callback<PostResponse>() {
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

    /**
     * Reply to an edit.
     */
    public void onSuccess(PostResponse postResponse) {
        loadingDialog.hide();
        // Here the success code arrives as text, and a missing code ends the handling once the
        // loader is hidden.
        if (postResponse == null || postResponse.getSuccess() == null) {
            return;
        }
        finishWith(postResponse.getSuccess(), postResponse.getMessage());
    }

    /**
     * Reply to a new notification.
     */
    public void onSuccess(NotificationResponse notificationResponse) {
        loadingDialog.hide();
        if (notificationResponse == null) {
            return;
        }
        // The numeric code is turned into text so both kinds of reply share finishWith.
        finishWith("" + notificationResponse.getSuccess(), notificationResponse.getMessage());
    }

    /**
     * Code "10" logs the user out without showing a toast. Otherwise the message is shown, and
     * only code "1" posts the refresh events and closes the screen, so any other code keeps the
     * form open for another try.
     */
    void finishWith(String success, String message) {
        if (success.equalsIgnoreCase("10")) {
            ViewUtils.logoutFromApp(this);
            return;
        }
        if (message != null) {
            ViewUtils.showToast(this, message);
        }
        if (success.equalsIgnoreCase("1")) {
            if (isEdit) {
                // The notice detail reloads from this.
                EventBus.getDefault().postSticky(new MessageEvent("update_create_notification"));
            }
            // The notices list reloads from this.
            EventBus.getDefault().postSticky(new MessageEvent("delete_create_notification"));
            finish();
        }
    }

    /**
     * Hides the loader and shows the message when there is one.
     */
    public void onError(String message) {
        loadingDialog.hide();
        if (message != null) {
            ViewUtils.showToast(this, message);
        }
    }

    /**
     * The loader is handled directly through loadingDialog, so these two callbacks do nothing.
     */
    public void showProgress() {
    }

    public void hideProgress() {
    }

    void refreshAttachments() {
        // With only the stub entry left, the upload label replaces the strip; the adapter is told
        // about changes in either case.
        if (imageCapturingModelsList.size() > 1) {
            tvUpLoadImg.setVisibility(View.GONE);
            horiImgCapturing.setVisibility(View.VISIBLE);
        } else {
            horiImgCapturing.setVisibility(View.GONE);
            tvUpLoadImg.setVisibility(View.VISIBLE);
        }
        imageCapturingAdapters.notifyDataSetChanged();
    }

    @Override
    public void onPictureRemoveClick(int position) {
        // Only the visibility is switched here, when just the stub entry is left; the list itself
        // is not changed by this method.
        if (imageCapturingModelsList.size() == 1) {
            tvUpLoadImg.setVisibility(View.VISIBLE);
            horiImgCapturing.setVisibility(View.GONE);
        }
    }

    private void selectImage() {
        // The option index picks the branch: 0 camera, 1 gallery, 2 PDF, and anything else,
        // including Cancel, closes the chooser.
        final CharSequence[] options = {"Take Photo", "Choose From Gallery", "Choose Pdf", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    // The camera needs both permissions. When both are granted, the captured URI
                    // goes straight to uploadImage; when either is permanently denied, an alert is
                    // shown; any other outcome does nothing.
                    Dexter.withActivity(NewsNotificationActivity.this)
                            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        RxImagePicker.with(NewsNotificationActivity.this).requestImage(Sources.CAMERA).subscribe(new Consumer<Uri>() {
                                            @Override
                                            public void accept(Uri uri) throws Exception {
                                                uploadImage(uri);
                                            }
                                        });
                                    } else if (report.isAnyPermissionPermanentlyDenied()) {
                                        ViewUtils.permissionCompulsoryAlert(NewsNotificationActivity.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // The request continues without showing an explanation first.
                                    token.continuePermissionRequest();
                                }
                            }).check();
                } else if (item == 1) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SELECT_FILE);
                } else if (item == 2) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, SELECT_PDF);
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI is ignored.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == SELECT_FILE) {
            uploadImage(data.getData());
        } else if (requestCode == SELECT_PDF) {
            uploadPdf(data.getData());
        }
    }

    /**
     * Decodes the image, turns it upright from its EXIF orientation, compresses it as JPEG and
     * uploads it as the multipart field "image".
     */
    void uploadImage(Uri uri) {
        // The URI is opened twice, once to decode the bitmap and once for orientation() to read
        // EXIF. The JPEG is encoded before the connection check, so with no connection the work is
        // dropped and only the internet dialog appears.
        byte[] bytes;
        try {
            InputStream input = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            if (input != null) {
                input.close();
            }
            if (bitmap == null) {
                ViewUtils.showToast(this, "This image could not be read.");
                return;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation(uri));
            // A new bitmap is always built, even when the rotation is 0.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG quality 50 trades picture detail for a smaller upload.
            rotated.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            bytes = stream.toByteArray();
        } catch (IOException e) {
            ViewUtils.showToast(this, "This image could not be read.");
            return;
        }
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
            return;
        }
        loadingDialog.show(false);
        Call<JsonElement> call = ServiceGenerator.createService(WebApi.class, this).uploadPhoto(
                MultipartBody.Part.createFormData("image", ".png", RequestBody.create(MediaType.parse("multipart/form-data"), bytes)));
        call.enqueue(new retrofit2.Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                loadingDialog.hide();
                // The server's JSON is handed to addUploaded, which looks for the path under
                // "uploadedimage".
                addUploaded(response.body(), "uploadedimage", null);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                loadingDialog.hide();
                ViewUtils.showToast(NewsNotificationActivity.this, "Something went wrong please try again later.");
            }
        });
    }

    /**
     * Maps the EXIF orientation to the degrees that uploadImage rotates by. Only the three plain
     * rotations give 90, 180 or 270; mirrored values, a missing tag, a null stream or a read error
     * all give 0.
     */
    int orientation(Uri uri) {
        try {
            InputStream input = getContentResolver().openInputStream(uri);
            if (input == null) {
                return 0;
            }
            int value = new ExifInterface(input).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            input.close();
            if (value == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            } else if (value == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            } else if (value == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            }
        } catch (IOException e) {
            return 0;
        }
        return 0;
    }

    /**
     * Uploads the chosen PDF as the multipart field "pdf_file".
     */
    void uploadPdf(Uri uri) {
        String displayName = null;
        // The display name comes from the provider when it offers that column, and stays null
        // otherwise, so the attachment then keeps no name.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
            cursor.close();
        }
        byte[] bytes;
        try {
            InputStream input = getContentResolver().openInputStream(uri);
            if (input == null) {
                return;
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // The whole file is read into memory in 1024-byte chunks until read returns -1.
            byte[] chunk = new byte[1024];
            int len;
            while ((len = input.read(chunk)) != -1) {
                buffer.write(chunk, 0, len);
            }
            input.close();
            bytes = buffer.toByteArray();
        } catch (IOException e) {
            ViewUtils.showToast(this, "This file could not be read.");
            return;
        }
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
            return;
        }
        loadingDialog.show(false);
        // A final copy of the name is made so the upload callback can use it.
        final String name = displayName;
        Call<JsonElement> call = ServiceGenerator.createService(WebApi.class, this).addPdf(
                MultipartBody.Part.createFormData("pdf_file", ".pdf", RequestBody.create(MediaType.parse("multipart/form-data"), bytes)));
        call.enqueue(new retrofit2.Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                loadingDialog.hide();
                // PDFs are read back under "uploadedpdf" and keep their display name.
                addUploaded(response.body(), "uploadedpdf", name);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                loadingDialog.hide();
                ViewUtils.showToast(NewsNotificationActivity.this, "Something went wrong please try again later.");
            }
        });
    }

    /**
     * Accepts only a JSON object with success equal to 1 that also has pathKey. For example,
     * {"success":1,"uploadedpdf":"x.pdf"} adds an entry with path x.pdf, and any other reply shows
     * an error toast.
     */
    void addUploaded(JsonElement body, String pathKey, String displayName) {
        if (body == null || !body.isJsonObject()) {
            ViewUtils.showToast(this, "Something went wrong please try again later.");
            return;
        }
        JsonObject obj = body.getAsJsonObject();
        if (obj.has("success") && obj.get("success").getAsInt() == 1 && obj.has(pathKey)) {
            ImageCapturingModel model = new ImageCapturingModel();
            model.setStub(false);
            model.setImgPath(obj.get(pathKey).getAsString());
            if (displayName != null) {
                model.setImgName(displayName);
            }
            // Inserting at index 1 keeps the stub first and puts the newest upload directly after
            // it.
            imageCapturingModelsList.add(1, model);
            refreshAttachments();
        } else {
            ViewUtils.showToast(this, "Something went wrong please try again later.");
        }
    }
}
