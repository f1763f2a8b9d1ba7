/*
 * Builds and submits a voting item: a title, a rich-text description, two to five options,
 * uploaded photo or PDF attachments, an audience and either send-now or a scheduled date and time.
 * onCreate binds the views, then setRadiobutton, getresponse and showdata run in that order. The
 * adapters and the stub attachment entry exist before showdata fills them from an existing item
 * when the intent carries "isEdit" and "votingDetailResponse". Attachments are uploaded as soon as
 * they are picked, and only the returned server paths are kept in imageCapturingModelsList. On
 * submit, tv_createnotificationtClick checks the form, packs every field into a HashMap and hands
 * it to the add or the edit presenter. The result comes back through onSuccess or onError, which
 * hide the loader and, on success, close the screen.
 */
package com.app.OurCommunity.view.activity.create;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterVotingEstateUser;
import com.app.OurCommunity.adapter.AdapterVotingList;
import com.app.OurCommunity.adapter.ImageCapturingAdapters;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.customview.FontCache;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.OnVotingItemClick;
import com.app.OurCommunity.interfaces.create.OnItemClickListener;
import com.app.OurCommunity.interfaces.create.OnRefereshList;
import com.app.OurCommunity.interfaces.create.OnRemovePictureClick;
import com.app.OurCommunity.model.ImageCapturingModel;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.create.addvote.AddVotePresenter;
import com.app.OurCommunity.presenters.create.addvote.AddVotePresenterImplt;
import com.app.OurCommunity.presenters.create.addvote.AddVoteView;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenter;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenterImplt;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationView;
import com.app.OurCommunity.presenters.tickets.editvote.EditVotePresenterImplt;
import com.app.OurCommunity.presenters.tickets.editvote.EditVoteView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.create.createnotification.EstateUserResponse;
import com.app.OurCommunity.response.create.createnotification.NotificationResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.voting.VotingDetailResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.app.OurCommunity.webapi.ServiceGenerator;
import com.app.OurCommunity.webapi.WebApi;
import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentCenter;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentLeft;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentRight;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Bold;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_FontSize;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Italic;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Link;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_ListBullet;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_ListNumber;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Underline;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_UpdaterDefault;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.pixplicity.easyprefs.library.Prefs;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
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

public class AddVotingItemsActivity extends AppCompatActivity implements OnRefereshList, OnRemovePictureClick,
        AddVoteView, OnVotingItemClick, NotificationView, EditVoteView {

    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.ev_title)
    EditText ev_title;
    @BindView(R.id.horiImgCapturing)
    RecyclerView horiImgCapturing;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.rb_send_now)
    RadioButton rb_send_now;
    @BindView(R.id.rb_schedule)
    RadioButton rb_schedule;
    @BindView(R.id.additional_user)
    RadioButton additional_user;
    @BindView(R.id.selected_resident)
    RadioButton selected_resident;
    @BindView(R.id.all)
    RadioButton all;
    @BindView(R.id.owner)
    RadioButton owner;
    @BindView(R.id.tenant)
    RadioButton tenant;
    /**
     * Extra button in the audience group that the unit dialog checks when no unit was chosen,
     * which moves the group's selection off selected_resident.
     */
    @BindView(R.id.tempRadio)
    RadioButton tempRadio;
    /**
     * Send-now / schedule group; its listener in setRadiobutton sets sendnow and isScheduled and
     * shows or hides lvTypeLay.
     */
    @BindView(R.id.rb_send_type)
    RadioGroup rb_send_type;
    @BindView(R.id.rbNotificationAudience)
    RadioGroup rbNotificationAudience;
    @BindView(R.id.message)
    EditText message;
    @BindView(R.id.lvTypeLay)
    LinearLayout lvTypeLay;
    /**
     * Tapping it opens the period dialog, which writes "Once Off" here. A scheduled submit is
     * refused while it is empty.
     */
    @BindView(R.id.scheduletype)
    EditText scheduletype;
    @BindView(R.id.voting_list)
    RecyclerView voting_list;
    /**
     * Shows the picked schedule as day-month-year plus time. A scheduled submit is refused while
     * it is empty.
     */
    @BindView(R.id.booking_date)
    CustomTextView booking_date;


    @BindView(R.id.arEditText)
    AREditText mEditText;
    @BindView(R.id.areToolbar)
    IARE_Toolbar mToolbar;
    @BindView(R.id.addvote)
    CustomTextView addvote;

    /**
     * Layout manager and adapter of the unit-selection dialog; setDialogRecyclerView creates them
     * again each time the dialog opens.
     */
    private RecyclerView.LayoutManager mUnitLayoutManager;
    private AdapterVotingEstateUser mUnitAdapter;


    /**
     * Parsed from the "loginresponse" preference in getresponse. Every request takes the user and
     * estate ids from its first data entry.
     */
    LoginResponse loginResponse;
    CustomLoaderDialog loadingDialog;
    /**
     * Replaced by the body returned from getEstateUsers. Its user list feeds the unit dialog
     * adapter and sets how many entries the tick lists get.
     */
    EstateUserResponse estateUserResponse = new EstateUserResponse();
    ViewUtils viewUtils;
    /**
     * "0" means no audience is chosen, and submit refuses it. Otherwise it holds the label sent as
     * "audience", such as "All" or "Selected Residents".
     */
    String selectedAudience = "0";
    private RecyclerView mUnitRecyclerView;
    /**
     * Two parallel lists of flags, one false entry per estate user, filled when the user list
     * arrives and refilled by onRefereshList.
     */
    public ArrayList<Boolean> tickCheck = new ArrayList<>();
    public ArrayList<Boolean> tickCheckMulti = new ArrayList<>();
    /**
     * dialog is the unit-selection dialog from showUnitDialog; notificationDialog is the period
     * dialog from showNotificationDialog.
     */
    Dialog dialog, notificationDialog;
    NotificationPresenter notificationPresenter;
    /**
     * Set to "1", "2" or "3" by the period dialog, and to "1" when showdata loads a scheduled
     * item.
     */
    String notificatoinPeriodSelected = "";
    /**
     * "" until a send type is picked, "1" for send now and "2" for scheduled. isScheduled takes
     * the opposite flag: "1" with send now and "0" with a schedule.
     */
    String sendnow = "";
    String isScheduled = "";
    String selectedSchedule = "0";
    /**
     * Server path of the last uploaded image, as read from the "uploadedimage" field.
     */
    String imagePath = "";
    private ImageCapturingAdapters imageCapturingAdapters;
    /**
     * JPEG bytes handed from compressImage or onActivityResult to uploadImage, which sends
     * whatever this holds at call time.
     */
    private byte[] byteImage;
    /**
     * Starts with one stub entry added in getresponse. Uploads are inserted at index 1, behind the
     * stub, and submit skips stub entries when it joins the paths.
     */
    private ArrayList<ImageCapturingModel> imageCapturingModelsList = new ArrayList<>();
    AddVotePresenter addVotePresenter;
    AdapterVotingList adapterVotingList;
    /**
     * The same list instance is given to AdapterVotingList, so every change here must be followed
     * by adapterVotingList.notifyDataSetChanged. Submit needs at least two entries, and
     * onAddOptionClick stops adding at five.
     */
    List<String> optionsList = new ArrayList<>();
    /**
     * Flipped on each tap of selected_resident, then overwritten by the dialog's Done button from
     * whether any unit was picked.
     */
    boolean isSelectedResidentCheck = false;
    /**
     * Picked units stored as the string form of adapter positions, for example "3". In edit mode
     * showdata seeds it from the server's selected audience string. Submit joins it with commas.
     */
    public ArrayList<String> selectedUnitList = new ArrayList<>();
    VotingDetailResponse votingDetailResponse;
    boolean isEdit;
    @BindView(R.id.tvUpLoadImg)
    CustomTextView tvUpLoadImg;
    String pdfPath;
    /**
     * Taken once when the activity is created; the date picker opens on this day.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * selectedDate is "yyyy-MM-dd" and selectedTime is "HH:mm", both built in showDateTime or
     * loaded by showdata. They stay empty for send-now and go out as start_date and delivery_time.
     */
    String selectedDate = "";
    String selectedTime = "";

    /**
     * Order matters here. setRadiobutton attaches the group listeners before showdata checks
     * buttons, so those setChecked calls also run the listeners. getresponse must run before
     * showdata, because showdata notifies adapters that getresponse creates and inserts
     * attachments behind the stub that getresponse adds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_voting_items);
        ButterKnife.bind(this);
        viewUtils = new ViewUtils(this);
        loadingDialog = new CustomLoaderDialog(this);
        viewUtils.statusbar_color();
        title.setText("Voting Item");
        setRadiobutton();
        getresponse();
        showdata();
        // On every touch the message field's parent is told not to intercept. Returning false
        // leaves the event to the scroll view's normal handling.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                message.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Same request from the message field itself, so a drag inside it scrolls the field's text
        // rather than the whole form.
        message.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                message.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Runs after ButterKnife.bind, because it uses the bound editor and toolbar.
        setEditor();
    }


    /**
     * Builds the formatting toolbar for the description editor and links it to mEditText. The item
     * held in mAre_textColor is the bold tool. The bold, italic and underline tools get an updater
     * with two colours for their button states, and the other tools use their defaults. The order
     * of the addToolbarItem calls is the order of the buttons. getHtml later reads the description
     * from this editor.
     */
    private void setEditor() {
        IARE_ToolItem mAre_textColor = new ARE_ToolItem_Bold();
        mAre_textColor.setToolItemUpdater(new ARE_ToolItem_UpdaterDefault(mAre_textColor, Color.parseColor("#9BDB3B"), Color.parseColor("#F2F4F6")));

        IARE_ToolItem mAre_textItalic = new ARE_ToolItem_Italic();
        mAre_textItalic.setToolItemUpdater(new ARE_ToolItem_UpdaterDefault(mAre_textItalic, Color.parseColor("#9BDB3B"), Color.parseColor("#F2F4F6")));

        IARE_ToolItem mAre_textUnderline = new ARE_ToolItem_Underline();
        mAre_textUnderline.setToolItemUpdater(new ARE_ToolItem_UpdaterDefault(mAre_textUnderline, Color.parseColor("#9BDB3B"), Color.parseColor("#F2F4F6")));

        ARE_ToolItem_ListNumber mAre_listNumber = new ARE_ToolItem_ListNumber();
        ARE_ToolItem_ListBullet mAre_listBullet = new ARE_ToolItem_ListBullet();
        ARE_ToolItem_Link mAre_link = new ARE_ToolItem_Link();
        ARE_ToolItem_AlignmentLeft mAre_alignmentLeft = new ARE_ToolItem_AlignmentLeft();
        ARE_ToolItem_AlignmentCenter mAre_alignmentCenter = new ARE_ToolItem_AlignmentCenter();
        ARE_ToolItem_AlignmentRight mAre_alignmentRight = new ARE_ToolItem_AlignmentRight();
        ARE_ToolItem_FontSize mAre_fontSize = new ARE_ToolItem_FontSize();

        mToolbar.addToolbarItem(mAre_textColor);
        mToolbar.addToolbarItem(mAre_textItalic);
        mToolbar.addToolbarItem(mAre_textUnderline);
        mToolbar.addToolbarItem(mAre_listNumber);
        mToolbar.addToolbarItem(mAre_listBullet);
        mToolbar.addToolbarItem(mAre_fontSize);
        mToolbar.addToolbarItem(mAre_link);
        mToolbar.addToolbarItem(mAre_alignmentLeft);
        mToolbar.addToolbarItem(mAre_alignmentCenter);
        mToolbar.addToolbarItem(mAre_alignmentRight);

        mEditText.setToolbar(mToolbar);
        mEditText.setTextSize(14);
        mEditText.setHintTextColor(getColor(R.color.color_hint_gray));
        // Loads the regular text typeface through FontCache, using the name in the
        // pro_text_regular string resource, and applies it to the editor.
        Typeface font = FontCache.getTypeface(getResources().getString(R.string.pro_text_regular), this);

        mEditText.setTypeface(font);
    }

    /**
     * Runs only in edit mode with a detail object in the intent, and reads only the first request
     * detail. It fills the title, description, audience, options, attachments and schedule, and
     * sets the same state fields the listeners would set. An audience text matching none of the
     * five labels leaves selectedAudience at "0", so submit asks for an audience again.
     */
    public void showdata() {
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        votingDetailResponse = (VotingDetailResponse) getIntent().getSerializableExtra("votingDetailResponse");
        if (isEdit && votingDetailResponse != null) {
            if (votingDetailResponse.getRequestDetails() != null) {
                if (votingDetailResponse.getRequestDetails().get(0) != null) {
                    if (votingDetailResponse.getRequestDetails().get(0).getTitle() != null) {
                        ev_title.setText(votingDetailResponse.getRequestDetails().get(0).getTitle());
                    }
                    // Puts the cursor after the loaded title, or at position 0 when there was
                    // none.
                    ev_title.setSelection(ev_title.getText().length());
                    if (votingDetailResponse.getRequestDetails().get(0).getDescription() != null) {
                        // Replaces the text of the pt and em string resources with that of the px
                        // resource throughout the stored HTML before it is parsed into the editor.
                        String mHtml = votingDetailResponse.getRequestDetails().get(0).getDescription().replace(getString(R.string.pt), getString(R.string.px)).replace(getString(R.string.em), getString(R.string.px));
                        mEditText.fromHtml(mHtml);
                        mEditText.useSoftwareLayerOnAndroid8();
                    }
                    if (votingDetailResponse.getRequestDetails().get(0).getAudience() != null) {
                        if (votingDetailResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Additional Users")) {
                            additional_user.setChecked(true);
                            selectedAudience = "Additional Users";
                        } else if (votingDetailResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Selected Residents")) {
                            selected_resident.setChecked(true);
                            selectedAudience = "Selected Residents";
                            if (votingDetailResponse.getRequestDetails().get(0).getSelectedAudience() != null) {
                                if (votingDetailResponse.getRequestDetails().get(0).getSelectedAudience().length() > 0) {
                                    // The stored selection is a bracketed, quoted list. For
                                    // example ["2","5"] loses its quotes and brackets to give 2,5,
                                    // which splits into "2" and "5" in selectedUnitList.
                                    String temp = votingDetailResponse.getRequestDetails().get(0).getSelectedAudience().replace("\"", "")
                                            .replace("[", "").replace("]", "");
                                    String stringData[] = temp.split(",");
                                    selectedUnitList.addAll(Arrays.asList(stringData));
                                }
                            }
                        } else if (votingDetailResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("All")) {
                            all.setChecked(true);
                            selectedAudience = "All";
                        } else if (votingDetailResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Owners")) {
                            owner.setChecked(true);
                            selectedAudience = "Owners";
                        } else if (votingDetailResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Tenants")) {
                            tenant.setChecked(true);
                            selectedAudience = "Tenants";
                        }
                    }

                    if (votingDetailResponse.getRequestDetails().get(0).getOptions() != null) {
                        // Copies each option text in server order. The adapter shares optionsList,
                        // so one notify after the loop shows them all.
                        if (votingDetailResponse.getRequestDetails().get(0).getOptions().size() > 0) {
                            for (int i = 0; i < votingDetailResponse.getRequestDetails().get(0).getOptions().size(); i++) {
                                optionsList.add(votingDetailResponse.getRequestDetails().get(0).getOptions().get(i).getOption());
                            }
                        }
                        adapterVotingList.notifyDataSetChanged();
                    }
                    if (votingDetailResponse.getRequestDetails().get(0).getImage() != null) {
                        // The stored image field is comma-separated; each piece becomes a non-stub
                        // entry holding that path.
                        String[] tempImages = votingDetailResponse.getRequestDetails().get(0).getImage().split(",");
                        for (int i = 0; i < tempImages.length; i++) {
                            ImageCapturingModel imageCapturingModel = new ImageCapturingModel();
                            imageCapturingModel.setStub(false);
                            imageCapturingModel.setImgPath(tempImages[i]);
                            // Each server path is inserted after the ones before it, so the
                            // stored order is kept. "a.jpg,b.jpg,c.jpg" becomes [stub, a, b, c],
                            // and a later submit sends "a.jpg,b.jpg,c.jpg".
                            imageCapturingModelsList.add(i + 1, imageCapturingModel);
                        }

                        // Size above 1 means at least one attachment sits beside the stub, so the
                        // strip replaces the upload prompt.
                        if (imageCapturingModelsList.size() > 1) {
                            tvUpLoadImg.setVisibility(View.GONE);
                            horiImgCapturing.setVisibility(View.VISIBLE);
                        } else {
                            horiImgCapturing.setVisibility(View.GONE);
                            tvUpLoadImg.setVisibility(View.VISIBLE);
                        }
                        imageCapturingAdapters.notifyDataSetChanged();
                    }
                    // A non-empty start date means the item was scheduled. Every "/" in it becomes
                    // "-" to match the form showDateTime produces, and the delivery time is shown
                    // next to it in booking_date.
                    if (votingDetailResponse.getRequestDetails().get(0).getStartDate() != null) {
                        if (votingDetailResponse.getRequestDetails().get(0).getStartDate().length() > 0) {
                            sendnow = "2";
                            isScheduled = "0";
                            rb_schedule.setChecked(true);
                            lvTypeLay.setVisibility(View.VISIBLE);
                            selectedDate = votingDetailResponse.getRequestDetails().get(0).getStartDate().replace("/", "-");
                            selectedTime = votingDetailResponse.getRequestDetails().get(0).getDeliveryTime();
                            // Forced to "Once Off" and "1", the only choice the period dialog
                            // offers.
                            scheduletype.setText("Once Off");
                            notificatoinPeriodSelected = "1";
                            booking_date.setText(selectedDate + " " + selectedTime);
                        } else {
                            sendnow = "1";
                            isScheduled = "1";
                            rb_send_now.setChecked(true);
                            lvTypeLay.setVisibility(View.GONE);
                        }

                    } else {
                        sendnow = "1";
                        isScheduled = "1";
                        rb_send_now.setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Sets up the Prefs library, restores the login from its stored JSON and prepares both lists.
     * The options adapter gets optionsList itself. The attachment adapter gets
     * imageCapturingModelsList after the stub is added, and a tap on any of its items opens
     * selectImage. It ends by requesting the estate users.
     */
    public void getresponse() {
        new Prefs.Builder().setContext(this).build();
        // With no stored login, the empty default makes Gson return null, which getEstateUsers
        // checks before reading ids.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        horiImgCapturing.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        horiImgCapturing.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        voting_list.setLayoutManager(layoutManager);


        adapterVotingList = new AdapterVotingList(this, optionsList, this);
        voting_list.setAdapter(adapterVotingList);

        ImageCapturingModel imageCapturingModel = new ImageCapturingModel();
        imageCapturingModel.setStub(true);
        imageCapturingModelsList.add(imageCapturingModel);

        imageCapturingAdapters = new ImageCapturingAdapters(this, imageCapturingModelsList, this);
        horiImgCapturing.setAdapter(imageCapturingAdapters);

        imageCapturingAdapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectImage();
            }

            @Override
            public void onItemClick(View view, int position, View viewToSet) {

            }
        });
        getEstateUsers();
    }

    /**
     * Validates in this order: title, at least two options, an audience, then either schedule type
     * and date (scheduled) or any send choice at all. For example, title "Lift repair", options
     * Yes and No, audience All and send-now give sendnow "1", is_scheduled "1", empty start_date
     * and delivery_time, and empty selected_audience. Edit mode adds votingid and uses the edit
     * presenter; otherwise the add presenter runs.
     */
    @OnClick(R.id.tv_createnotification)
    void tv_createnotificationtClick() {
        if (ev_title.getText().toString().length() == 0) {
            Toast.makeText(this, R.string.set_title, Toast.LENGTH_SHORT).show();
        } else if (optionsList.size() < 2) {
            Toast.makeText(this, R.string.voting_options, Toast.LENGTH_SHORT).show();
        } else if (selectedAudience.equalsIgnoreCase("0")) {
            Toast.makeText(this, R.string.select_audiancetype, Toast.LENGTH_SHORT).show();
        } else {
            HashMap hashMap = new HashMap();
            if (sendnow.equalsIgnoreCase("2")) {
                if (scheduletype.getText().toString().length() == 0) {
                    Toast.makeText(this, R.string.schedule_type, Toast.LENGTH_SHORT).show();
                    return;
                } else if (booking_date.getText().toString().length() == 0) {
                    Toast.makeText(this, R.string.select_data, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (sendnow.equalsIgnoreCase("")) {
                Toast.makeText(this, R.string.send_notify, Toast.LENGTH_SHORT).show();
                return;
            }

            // Only Selected Residents sends units: ["2","5"] becomes "2,5". Every join in the loop
            // gives the same whole-list result, and other audiences send "".
            String witn = "";
            if (selectedAudience.equalsIgnoreCase("Selected Residents")) {
                if (selectedUnitList.size() > 0) {
                    for (int i = 0; i < selectedUnitList.size(); i++) {
                        witn = TextUtils.join(",", selectedUnitList);
                    }
                }
            }

            // Comma-joins the options with no trailing comma, for example Yes, No and Maybe become
            // "Yes,No,Maybe".
            String votingOptions = "";
            if (optionsList.size() > 0) {
                for (int i = 0; i < optionsList.size(); i++) {
                    if (i == optionsList.size() - 1) {
                        votingOptions = votingOptions + optionsList.get(i);
                    } else {
                        votingOptions = votingOptions + optionsList.get(i) + ",";
                    }
                }
            }
            // userid comes from getId and user_id from getUserId of the same first login entry;
            // both keys are sent.
            hashMap.put("userid", loginResponse.getData().get(0).getId());
            hashMap.put("estateid", loginResponse.getData().get(0).getEstateId());
            hashMap.put("title", ev_title.getText().toString());
            // sub_title and schedule are sent as the fixed values shown; the description is the
            // editor's HTML.
            hashMap.put("sub_title", "abc");
            hashMap.put("description", mEditText.getHtml());
            hashMap.put("schedule", "Once");
            hashMap.put("options", votingOptions);
            // Joins the path of every non-stub entry in list order. Uploads go in at index 1, so
            // the newest picked file comes first: picking A then B gives "B,A".
            String finalImage = "";
            for (int a = 0; a < imageCapturingModelsList.size(); a++) {
                if (!imageCapturingModelsList.get(a).isStub()) {
                    if (finalImage.length() > 0)
                        finalImage = finalImage + ("," + imageCapturingModelsList.get(a).getImgPath());
                    else
                        finalImage = imageCapturingModelsList.get(a).getImgPath();
                }
            }
            hashMap.put("image", finalImage);
            hashMap.put("audience", selectedAudience);

            hashMap.put("start_date", selectedDate);
            hashMap.put("delivery_time", selectedTime);
            hashMap.put("status", "1");
            hashMap.put("is_scheduled", isScheduled);
            hashMap.put("sendnow", sendnow);
            hashMap.put("user_id", loginResponse.getData().get(0).getUserId());
            hashMap.put("sender_role", loginResponse.getData().get(0).getUserRole());
            hashMap.put("selected_audience", witn);
            if (isEdit) {
                hashMap.put("votingid", votingDetailResponse.getRequestDetails().get(0).getvId());
                EditvotePresenter(hashMap);
            } else {
                setCreateNotifyPresenter(hashMap);
            }
        }
    }


    /**
     * Shows the blocking loader, which onSuccess or onError hides, and sends the map through a new
     * add presenter each time, with this activity as its view.
     */
    public void setCreateNotifyPresenter(HashMap hashMap) {
        loadingDialog.show(false);
        addVotePresenter = new AddVotePresenterImplt(this);
        addVotePresenter.addvote(hashMap);
    }

    /**
     * Same as setCreateNotifyPresenter, but through a new edit presenter; the map already holds
     * votingid.
     */
    public void EditvotePresenter(HashMap hashMap) {
        loadingDialog.show(false);
        EditVotePresenterImplt presenter = new EditVotePresenterImplt(this);
        presenter.editvote(hashMap);
    }


    /**
     * Fetches the estate's users for the unit dialog. The loader is shown first and hidden on
     * every path. Without login data the map goes out empty. A failure keeps the previous
     * estateUserResponse and leaves the tick lists as they were.
     */
    public void getEstateUsers() {
        loadingDialog.show(false);
        HashMap hashMap = new HashMap();
        if (loginResponse != null) {
            if (loginResponse.getData() != null) {
                hashMap.put("userid", loginResponse.getData().get(0).getId());
                hashMap.put("estateid", loginResponse.getData().get(0).getEstateId());
            }
        }
        RestClient.get(hashMap).estateUser(hashMap, new Callback<EstateUserResponse>() {
            @Override
            public void success(EstateUserResponse estateUserResponse, Response response) {
                AddVotingItemsActivity.this.estateUserResponse = estateUserResponse;
                // Success code 10 hides the loader, logs the user out and returns. Code 1 sizes
                // both tick lists to one false entry per estate user.
                if (estateUserResponse.getSuccess() == 10) {
                    loadingDialog.hide();
                    ViewUtils.logoutFromApp(AddVotingItemsActivity.this);
                    return;
                } else if (estateUserResponse.getSuccess() == 1) {
                    for (int i = 0; i < estateUserResponse.getEstateUsers().size(); i++) {
                        tickCheck.add(false);
                        tickCheckMulti.add(false);
                    }
                }
                loadingDialog.hide();
            }

            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();
            }
        });
    }


    /**
     * Wires the three audience and send-type inputs. selected_resident has its own click listener
     * because the group listener has no branch for its id. Each tap opens the multi-select unit
     * dialog and sets the audience label, while the dialog's Done button decides whether the
     * choice is kept.
     */
    public void setRadiobutton() {
        selected_resident.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isSelectedResidentCheck) {
                    isSelectedResidentCheck = false;
                } else {
                    isSelectedResidentCheck = true;
                }
                showUnitDialog("multi");
                selectedAudience = "Selected Residents";
            }
        });

        // Maps the checked button to the label sent as audience. The ids of selected_resident and
        // tempRadio have no branch here and leave selectedAudience unchanged.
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
        // Keeps sendnow, isScheduled and the schedule row in step with the chosen send type.
        rb_send_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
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
     * Opens a dialog that cannot be cancelled, so Done is the only way out. Typing in the search
     * box passes the text to the unit adapter's filter.
     */
    private void showUnitDialog(final String type) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_unit_select_dialog);

        TextView tv_done = dialog.findViewById(R.id.tv_done);
        EditText search = dialog.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                mUnitAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With units picked, the Selected Residents choice stands. With none, tempRadio
                // takes the group's check and the audience goes back to "0", so submit asks for an
                // audience again.
                if (selectedUnitList.size() > 0) {
                    isSelectedResidentCheck = true;
                } else {
                    isSelectedResidentCheck = false;
                    tempRadio.setChecked(true);
                    selectedAudience = "0";
                }

                selected_resident.setChecked(isSelectedResidentCheck);
                dialog.dismiss();
            }
        });

        // The list and its adapter are built before the dialog is shown.
        setDialogRecyclerView(type);
        dialog.show();
    }


    /**
     * Creates a fresh adapter over the estate users each time. In edit mode the constructor also
     * receives selectedUnitList and isEdit. Clicks record positions as strings, and passing a
     * String makes remove pick List.remove(Object), not remove(int). In multi mode a click toggles
     * its position. In single mode at most one stays: with ["4"], a click on 7 drops index 0 and
     * gives ["7"], and a second click on 7 gives [].
     */
    private void setDialogRecyclerView(final String type) {

        mUnitRecyclerView = dialog.findViewById(R.id.rv_unit);
        mUnitRecyclerView.setHasFixedSize(true);
        mUnitLayoutManager = new LinearLayoutManager(this);
        mUnitRecyclerView.setLayoutManager(mUnitLayoutManager);
        if (isEdit) {
            mUnitAdapter = new AdapterVotingEstateUser(this, estateUserResponse.getEstateUsers(), type, this, selectedUnitList, isEdit);
        } else {
            mUnitAdapter = new AdapterVotingEstateUser(this, estateUserResponse.getEstateUsers(), type, this);
        }
        mUnitRecyclerView.setAdapter(mUnitAdapter);
        mUnitAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (type.equalsIgnoreCase("multi")) {
                    if (selectedUnitList.contains("" + position)) {
                        selectedUnitList.remove("" + position);
                    } else {
                        selectedUnitList.add("" + position);
                    }
                } else if (type.equalsIgnoreCase("single")) {
                    if (selectedUnitList.contains("" + position)) {
                        selectedUnitList.remove("" + position);
                    } else {
                        if (selectedUnitList.size() > 0) {
                            selectedUnitList.remove(0);
                        }
                        selectedUnitList.add("" + position);
                    }
                }
            }

            @Override
            public void onItemClick(View view, int position, View viewToSet) {

            }
        });
    }

    @OnClick(R.id.img_left)
    void rv_leftClick() {
        finish();
    }

    @OnClick(R.id.tvUpLoadImg)
    void tvUpLoadImgClick() {
        selectImage();
    }

    @OnClick(R.id.ll_date)
    void ll_datetClick() {
        showDateTime();
    }

    @OnClick(R.id.scheduletype)
    void scheduletypeClick() {
        showNotificationDialog();
    }

    /**
     * Period picker. The monthly and yearly rows are hidden, so the relabelled first row is the
     * only choice on screen; it sets period "1" and fills scheduletype. The hidden rows' listeners
     * would set "2" with "Weekly" and "3" with "Monthly".
     */
    private void showNotificationDialog() {
        notificationDialog = new Dialog(this);
        notificationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        notificationDialog.setCancelable(true);
        notificationDialog.setContentView(R.layout.custom_notification_period_dialog);

        TextView tv_daily = notificationDialog.findViewById(R.id.tv_daily);
        TextView tv_monthly = notificationDialog.findViewById(R.id.tv_monthly);
        TextView tv_yearly = notificationDialog.findViewById(R.id.tv_yearly);

        tv_daily.setText("Once Off");
        tv_monthly.setVisibility(View.GONE);
        tv_yearly.setVisibility(View.GONE);

        tv_daily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notificatoinPeriodSelected = "1";
                notificationDialog.dismiss();
                scheduletype.setText("Once Off");
            }
        });
        tv_monthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notificatoinPeriodSelected = "2";
                notificationDialog.dismiss();
                scheduletype.setText("Weekly");
            }
        });

        tv_yearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notificatoinPeriodSelected = "3";
                notificationDialog.dismiss();
                scheduletype.setText("Monthly");
            }
        });
        notificationDialog.show();
    }

    /**
     * Clears every picked unit and rebuilds both tick lists with one false per estate user; 12
     * users give 12 false entries in each list.
     */
    @Override
    public void onRefereshList() {
        selectedUnitList.clear();
        tickCheck.clear();
        tickCheckMulti.clear();
        for (int i = 0; i < estateUserResponse.getEstateUsers().size(); i++) {
            tickCheck.add(false);
            tickCheckMulti.add(false);
        }
    }

    /**
     * Shows a date picker and, after a date is set, a 24-hour time picker that starts at the
     * current time. Each part is zero-padded to two digits. With month index 2, day 7, hour 9 and
     * minute 5, selectedDate is year-03-07, selectedTime is 09:05 and booking_date shows
     * 07-03-year 09:05:00.
     */
    private void showDateTime() {
        DatePickerDialog picker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(AddVotingItemsActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // monthOfYear counts from 0, so one is added before padding.
                        String m_d = String.valueOf(monthOfYear + 1);
                        String m_day = String.valueOf(dayOfMonth);
                        String hourOfDay = String.valueOf(selectedHour);
                        String minuts = String.valueOf(selectedMinute);

                        if (m_d.length() == 1) {
                            m_d = "0" + m_d;
                        }

                        if (m_day.length() == 1) {
                            m_day = "0" + m_day;
                        }

                        if (hourOfDay.length() == 1) {
                            hourOfDay = "0" + hourOfDay;
                        }

                        if (minuts.length() == 1) {
                            minuts = "0" + minuts;
                        }

                        selectedDate = year + "-" + m_d + "-" + m_day;
                        selectedTime = hourOfDay + ":" + minuts;
                        booking_date.setText(m_day + "-" + m_d + "-" + year + " " + hourOfDay + ":" + minuts + ":00");
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        picker.show();
        // Set after show on the picker's DatePicker, so days before today cannot be picked.
        picker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
    }

    /**
     * Offers camera, gallery, PDF or cancel, and compares the tapped label with the take_pic,
     * choose_photo, choose_pdf and cancel string resources. Each source first asks for its
     * permissions through Dexter. Camera images come back through RxImagePicker; gallery and PDF
     * picks come back to onActivityResult with request codes 2 and 3.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose From Gallery", "Choose Pdf", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.add_photo);

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (options[item].equals(getString(R.string.take_pic))) {
                    Dexter.withActivity(AddVotingItemsActivity.this)
                            .withPermissions(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    // check if all permissions are granted
                                    if (report.areAllPermissionsGranted()) {
                                        // Decodes the returned image, closes its stream, then
                                        // compresses and uploads it through compressImage. Errors
                                        // are only printed.
                                        RxImagePicker.with(AddVotingItemsActivity.this).requestImage(Sources.CAMERA).subscribe(new Consumer<Uri>() {
                                            @Override
                                            public void accept(Uri uri) throws Exception {
                                                try {
                                                    InputStream input = getContentResolver().openInputStream(uri);
                                                    Bitmap bitmap = BitmapFactory.decodeStream(input);
                                                    if (input != null) {
                                                        input.close();
                                                    }
                                                    compressImage(bitmap, uri);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                    // check for permanent denial of any permission
                                    else if (report.isAnyPermissionPermanentlyDenied()) {
                                        // Only a permanent denial shows the app's permission
                                        // alert; an ordinary denial does nothing.
                                        ViewUtils.permissionCompulsoryAlert(AddVotingItemsActivity.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Continues the request so the system permission prompt still
                                    // appears, without a rationale screen first.
                                    token.continuePermissionRequest();
                                }
                            }).check();
                } else if (options[item].equals(getString(R.string.choose_photo))) {
                    Dexter.withActivity(AddVotingItemsActivity.this)
                            .withPermission(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    Intent intent = new Intent(Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    // Request code 2 is handled by the gallery branch of
                                    // onActivityResult.
                                    startActivityForResult(intent, 2);
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    if (response.isPermanentlyDenied()) {
                                        ViewUtils.permissionCompulsoryAlert(AddVotingItemsActivity.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                } else if (options[item].equals(getString(R.string.choose_pdf))) {
                    Dexter.withActivity(AddVotingItemsActivity.this)
                            .withPermission(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    Intent intent;
                                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("application/pdf");
                                    // Request code 3 is handled by the PDF branch of
                                    // onActivityResult.
                                    startActivityForResult(intent, 3);
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    if (response.isPermanentlyDenied()) {
                                        ViewUtils.permissionCompulsoryAlert(AddVotingItemsActivity.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                } else if (options[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * True only when both the storage permission (heightcheck) and the camera permission
     * (widthcheck) are granted.
     */
    private boolean checkPermission() {
        boolean heightcheck = ContextCompat.checkSelfPermission(AddVotingItemsActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean widthcheck = ContextCompat.checkSelfPermission(AddVotingItemsActivity.this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (heightcheck && widthcheck) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Code 1 takes a thumbnail bitmap from the extras and JPEG-encodes it at quality 90. Code 2
     * decodes the picked gallery image and passes it through compressImage. Code 3, whenever data
     * is present, takes the PDF's display name and uploads its content. Every image path ends in
     * uploadImage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            byteImage = stream.toByteArray();
            uploadImage();
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        InputStream input = getContentResolver().openInputStream(data.getData());
                        Bitmap bitmap = BitmapFactory.decodeStream(input);
                        if (input != null) {
                            input.close();
                        }
                        compressImage(bitmap, data.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == 3) {
            if (data != null) {
                Uri myPath = data.getData();
                String uriString = myPath.toString();
                File myFile = new File(uriString);
                String displayName = null;

                // Content URIs get the name from the OpenableColumns.DISPLAY_NAME column of the
                // first row; file URIs use the last path segment; any other scheme sends a null
                // name.
                if (uriString.startsWith("content://")) {
                    Cursor cursor = null;
                    try {
                        cursor = getContentResolver().query(myPath, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        }
                    } finally {
                        cursor.close();
                    }
                } else if (uriString.startsWith("file://")) {
                    displayName = myFile.getName();
                }
                uploadPDFToServer(data.getData(), displayName);
            }

        }
    }

    /**
     * Rotates the bitmap by the EXIF angle of the file behind the URI, encodes it as JPEG at
     * quality 50 into byteImage, then uploads it. With ROTATE_90, a 4000x3000 bitmap becomes
     * 3000x4000 before encoding.
     */
    public void compressImage(Bitmap bitmapImage, Uri uri) {
        Matrix matrix = new Matrix();
        matrix.postRotate(getImageOrientation(getRealPathFromURI(uri)));
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmapImage, 0, 0, bitmapImage.getWidth(), bitmapImage.getHeight(), matrix, true);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byteImage = stream.toByteArray();
        uploadImage();
    }

    /**
     * Maps the EXIF orientation tag to a clockwise angle of 0, 90, 180 or 270. Any other tag
     * value, an unreadable file or a null path, which makes new File throw NullPointerException,
     * gives 0.
     */
    public static int getImageOrientation(String imagePath) {
        int rotate = 0;
        try {

            File imageFile = new File(imagePath);
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Reads the MediaStore DATA column from the first row of the URI's query, and closes the
     * cursor in finally whether or not a value is returned.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Sends byteImage as the multipart part "image" with file name ".png". On success code 1, the
     * returned "uploadedimage" path becomes a new entry at index 1, just behind the stub, and the
     * strip is shown. A missing body shows a toast. Errors and failures hide the loader and leave
     * the list as it was. Offline, only the internet dialog is shown.
     */
    private void uploadImage() {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            loadingDialog.show(false);
            Call<JsonElement> call = ServiceGenerator.createService(WebApi.class, this).uploadPhoto(MultipartBody.Part.createFormData("image", ".png", RequestBody.create(MediaType.parse("multipart/form-data"), byteImage)));
            call.enqueue(new retrofit2.Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                    try {
                        loadingDialog.hide();
                        if (response.body() != null) {
                            JsonObject obj = response.body().getAsJsonObject();
                            Log.i("EditProfileActivity", "image upload response " + obj);
                            if (obj.get("success").getAsInt() == 1) {
                                imagePath = obj.get("uploadedimage").getAsString();
                                ImageCapturingModel imageCapturingModel = new ImageCapturingModel();
                                imageCapturingModel.setStub(false);
                                imageCapturingModel.setImgPath(imagePath);
                                // Index 1 keeps the stub first and puts the newest upload ahead of
                                // earlier ones: uploading A then B gives [stub, B, A].
                                imageCapturingModelsList.add(1, imageCapturingModel);
                                if (imageCapturingModelsList.size() > 1) {
                                    tvUpLoadImg.setVisibility(View.GONE);
                                    horiImgCapturing.setVisibility(View.VISIBLE);
                                } else {
                                    horiImgCapturing.setVisibility(View.GONE);
                                    tvUpLoadImg.setVisibility(View.VISIBLE);
                                }
                                imageCapturingAdapters.notifyDataSetChanged();
                            }
                        } else {
                            ViewUtils.showToast(AddVotingItemsActivity.this, "Something went wrong please try again later.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadingDialog.hide();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    loadingDialog.hide();
                    Log.e("Upload", "error : " + t.getMessage());
                }
            });
        }
    }

    /**
     * Reads the whole picked file into memory and sends it as the part "pdf_file" with file name
     * ".pdf". If the stream cannot be opened, the loader is hidden and nothing is sent. On success
     * code 1, the returned "uploadedpdf" path and the display name are stored on a new entry at
     * index 1, like an image.
     */
    private void uploadPDFToServer(final Uri uri, final String displayName) {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            loadingDialog.show(false);
            WebApi multipartApi = ServiceGenerator.createService(WebApi.class, this);
            InputStream iStream = null;
            try {
                iStream = getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                loadingDialog.hide();
                return;
            }
            byte[] inputData = new byte[0];
            try {
                inputData = getBytes(iStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (iStream != null) {
                    try {
                        iStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            Call<JsonElement> call = multipartApi.addPdf(MultipartBody.Part.createFormData("pdf_file", ".pdf", RequestBody.create(MediaType.parse("multipart/form-data"), inputData)));
            call.enqueue(new retrofit2.Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                    if (response.body() == null) {
                        loadingDialog.hide();
                        ViewUtils.showToast(AddVotingItemsActivity.this, "Something went wrong please try again later.");
                        return;
                    }
                    JsonObject obj = response.body().getAsJsonObject();
                    Log.i("EditProfileActivity", "image upload response " + obj);
                    loadingDialog.hide();
                    if (obj.get("success").getAsInt() == 1) {
                        pdfPath = obj.get("uploadedpdf").getAsString();
                        ImageCapturingModel imageCapturingModel = new ImageCapturingModel();
                        imageCapturingModel.setStub(false);
                        imageCapturingModel.setImgPath(pdfPath);
                        imageCapturingModel.setImgName(displayName);
                        imageCapturingModelsList.add(1, imageCapturingModel);
                        if (imageCapturingModelsList.size() > 1) {
                            tvUpLoadImg.setVisibility(View.GONE);
                            horiImgCapturing.setVisibility(View.VISIBLE);
                        } else {
                            horiImgCapturing.setVisibility(View.GONE);
                            tvUpLoadImg.setVisibility(View.VISIBLE);
                        }
                        imageCapturingAdapters.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    loadingDialog.hide();
                    Log.e("Upload", "error : " + t.getMessage());
                }
            });
        }
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1; a 2500-byte file is read as
     * 1024, 1024 and 452 bytes. It does not close the stream; uploadPDFToServer does that.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Changes only visibility: when one entry remains in the list, the upload prompt comes back
     * and the strip is hidden.
     */
    @Override
    public void onPictureRemoveClick(int position) {
        if ((imageCapturingModelsList != null) && (imageCapturingModelsList.size() == 1)) {
            tvUpLoadImg.setVisibility(View.VISIBLE);
            horiImgCapturing.setVisibility(View.GONE);
        }
    }

    /**
     * Empty; the loader is shown directly by the methods that start requests and hidden in
     * onSuccess and onError.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Result of an add or edit request. The loader is hidden first in every case. A "10" success
     * code logs the user out. Any other response posts the refresh event in edit mode, shows the
     * server message when there is one, and closes the screen. A null response only hides the
     * loader and keeps the form open.
     */
    @Override
    public void onSuccess(PostResponse postResponse) {
        loadingDialog.hide();
        if (postResponse != null) {
            if (postResponse.getSuccess() != null && postResponse.getSuccess().equalsIgnoreCase("10")) {
                ViewUtils.logoutFromApp(AddVotingItemsActivity.this);
            } else {
                if (isEdit) {
                    // Posted sticky, so a subscriber that registers after this activity finishes
                    // still receives "update_voting_page".
                    EventBus.getDefault().postSticky(new MessageEvent("update_voting_page"));
                }
                if (postResponse.getMessage() != null) {
                    ViewUtils.showToast(this, postResponse.getMessage());
                }
                finish();
            }
        }
    }

    /**
     * Hides the loader and shows the message; the form stays filled so the user can retry.
     */
    @Override
    public void onError(String message) {
        loadingDialog.hide();
        ViewUtils.showToast(this, message);

    }

    /**
     * Below five options, opens an input dialog; blank text shows a toast and adds nothing. A new
     * option goes to the end of optionsList, the adapter is notified, the button text becomes "+
     * Add another option" and the soft keyboard is toggled.
     */
    @OnClick(R.id.addvote)
    void onAddOptionClick() {
        if (optionsList.size() < 5) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            final EditText edittext = new EditText(this);
            edittext.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            builder.setTitle("Add a vote option");
            builder.setView(edittext);
            builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (edittext.getText().toString().equalsIgnoreCase("")) {
                        ViewUtils.showToast(AddVotingItemsActivity.this, "Please enter your vote.");
                    } else {
                        String value = edittext.getText().toString();
                        optionsList.add(value);
                        adapterVotingList.notifyDataSetChanged();
                        dialog.dismiss();
                        addvote.setText("+ Add another option");
                        ((InputMethodManager) getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                }
            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });

            builder.show();
        } else {
            ViewUtils.showToast(this, "You can add maximum 5 votes.");
        }
    }

    /**
     * Opens the same kind of dialog prefilled with the option at position, with every backslash
     * removed, so a stored It\'s is shown as It's. Confirming replaces that entry in place with
     * the typed text and refreshes the list.
     */
    @Override
    public void onVotingItemClick(final int position) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        builder.setTitle("Add a vote option");
        edittext.setText(optionsList.get(position).replace("\\", ""));
        edittext.setSelection(edittext.getText().length());
        builder.setView(edittext);
        builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String value = edittext.getText().toString();
                optionsList.set(position, value);
                adapterVotingList.notifyDataSetChanged();
                dialog.dismiss();
                addvote.setText("+ Add another option");
                ((InputMethodManager) getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Creates a notification presenter with this activity as its view and sends the map; the
     * presenter's reply arrives in onSuccess(NotificationResponse).
     */
    public void setNotificationDialog(HashMap hashMap) {
        notificationPresenter = new NotificationPresenterImplt(this);
        notificationPresenter.createnotification(hashMap);
    }

    /**
     * Reply from the notification presenter; nothing is done with it.
     */
    @Override
    public void onSuccess(NotificationResponse postResponse) {

    }
}
