/*
 * Screen for writing or editing a discussion topic, which has a title, a rich-text body, attached
 * images or PDFs, an audience, and either send-now or scheduled delivery. onCreate binds the
 * views, wires the radio groups, reads the saved login, starts loading the estate's users, and
 * then prefills the form from an optional serialized detail in the intent. Each attachment is
 * uploaded as soon as it is picked, and its server path goes into imageCapturingModelsList behind
 * a leading stub entry. Listeners and dialogs write string fields such as selectedAudience,
 * sendnow, isScheduled and selectedSchedule, and the Create handler reads them together, validates
 * them and passes a parameter map to the add or edit presenter. The presenter answers through
 * onSuccess or onError; on success the screen posts a sticky refresh event and closes.
 */
package com.app.OurCommunity.view.activity.forum;

import android.Manifest;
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
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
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
import com.app.OurCommunity.adapter.AdapterDiscussionUnitId;
import com.app.OurCommunity.adapter.ImageCapturingAdapters;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.customview.FontCache;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.create.OnItemClickListener;
import com.app.OurCommunity.interfaces.create.OnRefereshList;
import com.app.OurCommunity.interfaces.create.OnRemovePictureClick;
import com.app.OurCommunity.model.ImageCapturingModel;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.create.addforum.AddForumPresenter;
import com.app.OurCommunity.presenters.create.addforum.AddForumPresenterImplt;
import com.app.OurCommunity.presenters.create.addforum.AddForumView;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenter;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenterImplt;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationView;
import com.app.OurCommunity.presenters.forum.editforum.EditForumPresenterImplt;
import com.app.OurCommunity.presenters.forum.editforum.EditForumView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.create.createnotification.EstateUserResponse;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.RequestDetail;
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

/**
 * Implements the presenter view callbacks together with OnRefereshList and OnRemovePictureClick,
 * and hands itself to both the attachment adapter and the unit picker adapter.
 */
public class DiscussionForumActivity extends AppCompatActivity implements OnRefereshList, OnRemovePictureClick, AddForumView, NotificationView, EditForumView {

    /**
     * Horizontal strip of attachments. It and tvUpLoadImg are shown alternately, and the strip
     * appears only when the list holds something besides the stub.
     */
    @BindView(R.id.horiImgCapturing)
    RecyclerView horiImgCapturing;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.rb_send_now)
    RadioButton rb_send_now;
    @BindView(R.id.rb_schedule)
    RadioButton rb_schedule;
    @BindView(R.id.tenant)
    RadioButton tenant;
    @BindView(R.id.all)
    RadioButton all;
    @BindView(R.id.owner)
    RadioButton owner;
    /**
     * Gets checked when the resident picker closes with no unit chosen, so that selected_resident
     * is unchecked at the same time as selectedAudience is reset.
     */
    @BindView(R.id.tempRadio)
    RadioButton tempRadio;
    @BindView(R.id.additional_user)
    RadioButton additional_user;
    @BindView(R.id.selected_resident)
    RadioButton selected_resident;
    @BindView(R.id.rbNotificationAudience)
    RadioGroup rbNotificationAudience;
    @BindView(R.id.rb_send_type)
    RadioGroup rb_send_type;
    /**
     * Schedule section, visible only while scheduled delivery is chosen or has been restored by
     * getdata.
     */
    @BindView(R.id.lvTypeLay)
    LinearLayout lvTypeLay;
    @BindView(R.id.rb_one_time_notification)
    RadioButton rb_one_time_notification;
    @BindView(R.id.rb_schedule_notification)
    RadioButton rb_schedule_notification;
    @BindView(R.id.rb_notification_type)
    RadioGroup rb_notification_type;
    /**
     * The only text field whose emptiness is checked on submit; the body from mEditText is sent as
     * HTML without any check.
     */
    @BindView(R.id.ev_title)
    EditText ev_title;
    /**
     * Tapping it opens the period dialog. Its text only shows the chosen period; the value sent is
     * kept in notificatoinPeriodSelected.
     */
    @BindView(R.id.scheduletype)
    EditText scheduletype;
    /**
     * Shows the picked moment as day-month-year plus time. Submit only checks that it is non-empty
     * when scheduling, while the values actually sent are selectedDate and selectedTime.
     */
    @BindView(R.id.booking_date)
    CustomTextView booking_date;
    /**
     * Rich-text body configured in setEditor; its HTML becomes the description parameter.
     */
    @BindView(R.id.arEditText)
    AREditText mEditText;
    @BindView(R.id.areToolbar)
    IARE_Toolbar mToolbar;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.message)
    EditText message;
    /**
     * Upload prompt, shown in place of the strip while the list holds only the stub.
     */
    @BindView(R.id.tvUpLoadImg)
    CustomTextView tvUpLoadImg;

    ViewUtils viewUtils;
    CustomLoaderDialog loadingDialog;
    LoginResponse loginResponse;
    /**
     * Audience label sent to the server. "0" means nothing is chosen and blocks submit; the other
     * values are the labels that the radio listeners write and that getdata reads back, so a saved
     * audience round-trips.
     */
    String selectedAudience = "0";

    private RecyclerView.LayoutManager mUnitLayoutManager;
    private RecyclerView mUnitRecyclerView;
    private AdapterDiscussionUnitId mUnitAdapter;

    /**
     * Starts as an empty response so the field is not null before the call returns. The estate
     * user call replaces it, and its user list then feeds the unit picker and sets the size of the
     * tick lists.
     */
    EstateUserResponse estateUserResponse = new EstateUserResponse();
    /**
     * One false flag per estate user, appended by getEstateUsers and rebuilt by onRefereshList.
     * Both lists are public and always grow or reset together.
     */
    public ArrayList<Boolean> tickCheck = new ArrayList<>();
    public ArrayList<Boolean> tickCheckMulti = new ArrayList<>();
    Dialog dialog;
    /**
     * Period code from the period dialog: empty until one is picked, and "1" for Once Off. Submit
     * requires it only when selectedSchedule is "2".
     */
    String notificatoinPeriodSelected = "";
    /**
     * Delivery choice: "" means none, "1" means send now and "2" means scheduled. isScheduled is
     * set next to it, "1" with send now and "0" with scheduled, and both go to the server exactly
     * as stored.
     */
    String sendnow = "";
    String isScheduled = "";
    /**
     * Schedule kind: "0" means none, "Once" means one-time and "2" means repeating. Submit checks
     * it only when sendnow is "2".
     */
    String selectedSchedule = "0";
    String imagePath = "";
    /**
     * JPEG bytes passed from compressImage to uploadImage. The field is rewritten just before each
     * upload, so it only ever holds the latest image.
     */
    private byte[] byteImage;
    /**
     * Attachment entries. Index 0 holds the stub added in getresponse, and uploaded or saved paths
     * follow it; on submit every non-stub path is joined with commas.
     */
    private ArrayList<ImageCapturingModel> imageCapturingModelsList = new ArrayList<>();
    private ImageCapturingAdapters imageCapturingAdapters;

    /**
     * Whether selected_resident should stay checked. The picker's Done and dismiss handlers set it
     * from whether selectedUnitList has any entries.
     */
    boolean isSelectedResidentCheck = false;
    Dialog notificationDialog;
    /**
     * Chosen units stored as strings, either picker positions or entries parsed from the saved
     * audience in edit mode. Because they are strings, remove("" + position) removes by value;
     * passing the int itself would call remove(int) and remove by index.
     */
    public ArrayList<String> selectedUnitList = new ArrayList<>();
    /**
     * Created once, so the date picker opens on the day the activity was created.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Year-month-day with zero padding from the picker, or the saved start date with slashes
     * turned into dashes; sent as start_date.
     */
    String selectedDate = "";
    String selectedTime = "";
    String pdfPath;
    boolean isDiscussion,isEdit;
    /**
     * Edit data from the intent, null when creating a topic. Submit reads the forum id from it
     * when isEdit is set.
     */
    NewGeneralDetailResponse newGeneralDetailResponse;
    AddForumPresenter addForumPresenter;
    NotificationPresenter notificationPresenter;

    /**
     * Order matters here. ButterKnife.bind must run before any view is touched, and setRadiobutton
     * must run before getdata so the listeners already exist when getdata checks buttons.
     * getresponse must also run before getdata, because getdata inserts after the stub and
     * notifies the adapter that getresponse creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion_forum);
        ButterKnife.bind(this);
        viewUtils = new ViewUtils(DiscussionForumActivity.this);
        loadingDialog = new CustomLoaderDialog(DiscussionForumActivity.this);
        viewUtils.statusbar_color();

        title.setText("Discussion Topic");
        setRadiobutton();
        getresponse();
        getdata();

        // Both listeners tell message's parent not to intercept the gesture, so a drag inside the
        // message field scrolls the field rather than the whole ScrollView. Returning false leaves
        // the touch to normal handling.
        scrollView.setOnTouchListener((v, event) -> {
            message.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        message.setOnTouchListener((v, event) -> {
            message.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        // Runs after getdata may already have loaded saved HTML, so the toolbar, text size and
        // typeface are applied to an editor that can already hold text.
        setEditor();
    }
    /**
     * Builds the rich-text toolbar. Bold, italic and underline each get an updater given two
     * colours for their button state, while the list, font size, link and alignment items keep
     * their defaults. Items appear in the order they are added, and setToolbar ties the toolbar to
     * the editor so its buttons act on the editor's text.
     */
    private void setEditor()
    {
        IARE_ToolItem iareToolItem1 = new ARE_ToolItem_Bold();
        iareToolItem1.setToolItemUpdater(new ARE_ToolItem_UpdaterDefault(iareToolItem1,
                Color.parseColor("#9BDB3B"),
                Color.parseColor("#F2F4F6")));

        IARE_ToolItem iareToolItem2 = new ARE_ToolItem_Italic();
        iareToolItem2.setToolItemUpdater(new ARE_ToolItem_UpdaterDefault(iareToolItem2,
                Color.parseColor("#9BDB3B"),
                Color.parseColor("#F2F4F6")));

        IARE_ToolItem iareToolItem3 = new ARE_ToolItem_Underline();
        iareToolItem3.setToolItemUpdater(new ARE_ToolItem_UpdaterDefault(iareToolItem3,
                Color.parseColor("#9BDB3B"),
                Color.parseColor("#F2F4F6")));


        IARE_ToolItem ulli = new ARE_ToolItem_ListNumber();
        IARE_ToolItem oli = new ARE_ToolItem_ListBullet();
        IARE_ToolItem hyperlink = new ARE_ToolItem_Link();
        IARE_ToolItem left = new ARE_ToolItem_AlignmentLeft();
        IARE_ToolItem center = new ARE_ToolItem_AlignmentCenter();
        IARE_ToolItem right = new ARE_ToolItem_AlignmentRight();
        IARE_ToolItem fontSize = new ARE_ToolItem_FontSize();

        mToolbar.addToolbarItem(iareToolItem1);
        mToolbar.addToolbarItem(iareToolItem2);
        mToolbar.addToolbarItem(iareToolItem3);
        mToolbar.addToolbarItem(ulli);
        mToolbar.addToolbarItem(oli);
        mToolbar.addToolbarItem(fontSize);

        mToolbar.addToolbarItem(hyperlink);
        mToolbar.addToolbarItem(left);
        mToolbar.addToolbarItem(center);
        mToolbar.addToolbarItem(right);


        mEditText.setToolbar(mToolbar);
        mEditText.setTextSize(14);
        mEditText.setHintTextColor(getColor(R.color.color_hint_gray));
        Typeface typeface = FontCache.getTypeface(getResources().getString(R.string.pro_text_regular), this);
        mEditText.setTypeface(typeface);
    }

    /**
     * Prefills the form in edit mode from the "data" extra; without that extra nothing changes and
     * the form stays blank. Only the first request detail is read, so the extra must contain at
     * least one.
     */
    public void getdata() {
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        newGeneralDetailResponse = (NewGeneralDetailResponse) getIntent().getSerializableExtra("data");

        if (newGeneralDetailResponse != null) {

            if (newGeneralDetailResponse.getRequestDetails().get(0).getTitle() != null) {
                ev_title.setText(newGeneralDetailResponse.getRequestDetails().get(0).getTitle());
            }

            if (newGeneralDetailResponse.getRequestDetails().get(0).getDescription() != null) {
                // The units named by R.string.pt and R.string.em are replaced with the one named
                // by R.string.px before the HTML is parsed into the editor.
                String description = newGeneralDetailResponse.getRequestDetails().get(0).getDescription().replace(getString(R.string.pt), getString(R.string.px)).replace(getString(R.string.em), getString(R.string.px));
                mEditText.fromHtml(description);
                mEditText.useSoftwareLayerOnAndroid8();
            }

            // Audience labels are compared ignoring case. An unrecognised label leaves
            // selectedAudience at "0", so submit will ask for an audience.
            if (newGeneralDetailResponse.getRequestDetails().get(0).getAudience() != null) {
                if (newGeneralDetailResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Additional Users")) {
                    additional_user.setChecked(true);
                    selectedAudience = "Additional Users";
                } else if (newGeneralDetailResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Selected Residents")) {
                    selected_resident.setChecked(true);
                    selectedAudience = "Selected Residents";

                    if (newGeneralDetailResponse.getRequestDetails().get(0).getSelectedAudience() != null && newGeneralDetailResponse.getRequestDetails().get(0).getSelectedAudience().length() > 0) {

                        // The saved list is stripped of quotes and brackets and split on commas,
                        // so ["4","9"] becomes 4,9 and then 4 and 9. The length check matters
                        // because splitting an empty string yields one empty element, which would
                        // otherwise be added as a unit.
                        String selected_resident = newGeneralDetailResponse.getRequestDetails().get(0).getSelectedAudience().replace("\"", "").replace("[", "").replace("]", "");
                        String[] stringList = selected_resident.split(",");
                        if (selected_resident.length() > 0) selectedUnitList.addAll(Arrays.asList(stringList));
                    }

                } else if (newGeneralDetailResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("All")) {
                    all.setChecked(true);
                    selectedAudience = "All";
                } else if (newGeneralDetailResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Owners")) {
                    owner.setChecked(true);
                    selectedAudience = "Owners";
                } else if (newGeneralDetailResponse.getRequestDetails().get(0).getAudience().equalsIgnoreCase("Tenants")) {
                    tenant.setChecked(true);
                    selectedAudience = "Tenants";
                }
            }

            // Saved attachment paths arrive comma-separated in one string, and each becomes a
            // non-stub entry.
            if (newGeneralDetailResponse.getRequestDetails().get(0).getImage() != null) {
                String image = newGeneralDetailResponse.getRequestDetails().get(0).getImage();
                String[] images = image.split(",");
                for (int i = 0; i < images.length; i++) {
                    ImageCapturingModel newImage = new ImageCapturingModel();
                    newImage.setStub(false);
                    newImage.setImgPath(images[i]);
                    // Each saved path goes in after the previous one, just behind the "add" stub,
                    // so the stub stays first and the saved order is kept. For example,
                    // "a.jpg,b.jpg" becomes stub, a.jpg, b.jpg. This needs getresponse() to have
                    // added the stub already; on an empty list add(i + 1, …) throws
                    // IndexOutOfBoundsException.
                    imageCapturingModelsList.add(i + 1, newImage);
                }
                // Anything beyond the stub means there is something to show, so the strip replaces
                // the upload prompt.
                if (imageCapturingModelsList.size() > 1) {

                    tvUpLoadImg.setVisibility(View.GONE);
                    horiImgCapturing.setVisibility(View.VISIBLE);

                } else {
                    horiImgCapturing.setVisibility(View.GONE);
                    tvUpLoadImg.setVisibility(View.VISIBLE);
                }
                imageCapturingAdapters.notifyDataSetChanged();
            }

            // A non-empty start date means the topic was scheduled, so the schedule radio, the
            // Once Off period and the date label are restored; with selectedSchedule at "Once" and
            // a filled label, submit's schedule checks pass unchanged. Slashes in the date become
            // dashes, so a/b/c turns into a-b-c, and the delivery time is used as stored.
            if (newGeneralDetailResponse.getRequestDetails().get(0).getStartDate() != null) {
                if (newGeneralDetailResponse.getRequestDetails().get(0).getStartDate().length() > 0) {
                    sendnow = "2";
                    isScheduled = "0";
                    selectedSchedule = "Once";
                    rb_schedule.setChecked(true);
                    lvTypeLay.setVisibility(View.VISIBLE);

                    selectedDate = newGeneralDetailResponse.getRequestDetails().get(0).getStartDate().replace("/", "-");
                    selectedTime = newGeneralDetailResponse.getRequestDetails().get(0).getDeliveryTime();
                    scheduletype.setText("Once Off");
                    notificatoinPeriodSelected = "1";
                    booking_date.setText(selectedDate + " " + selectedTime);
                } else {
                    lvTypeLay.setVisibility(View.GONE);
                    sendnow = "1";
                    isScheduled = "1";
                    rb_send_now.setChecked(true);
                }
            } else {
                sendnow = "1";
                isScheduled = "1";
                rb_send_now.setChecked(true);
            }
        }
    }

    /**
     * Initialises Prefs and parses the login JSON stored under "loginresponse"; every request map
     * later takes its ids from it. Then it sets up the attachment strip with its stub and adapter
     * and starts loading estate users, which needs loginResponse to be parsed first.
     */
    public void getresponse() {
        new Prefs.Builder().setContext(this).build();
        String loginresponse = Prefs.getString("loginresponse", "");
        loginResponse = new Gson().fromJson(loginresponse, LoginResponse.class);
        horiImgCapturing.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        horiImgCapturing.setHasFixedSize(true);
        // first entry is the "add" placeholder, uploaded files are inserted after it
        ImageCapturingModel newImage = new ImageCapturingModel();
        newImage.setStub(true);
        imageCapturingModelsList.add(newImage);
        imageCapturingAdapters = new ImageCapturingAdapters(DiscussionForumActivity.this, imageCapturingModelsList, DiscussionForumActivity.this);
        horiImgCapturing.setAdapter(imageCapturingAdapters);
        // A tap on an adapter item opens the same source chooser as the upload prompt; the
        // three-argument overload is not used here.
        imageCapturingAdapters.setOnItemClickListener(new com.app.OurCommunity.interfaces.create.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectImage();
            }

            @Override
            public void onItemClick(View view, int position, View view1) {

            }
        });
        getEstateUsers();
    }

    /**
     * Validates in a fixed order and stops at the first problem with a toast: title, then
     * audience, then delivery. Scheduled delivery needs a schedule kind, a period when the kind is
     * "2", and a picked date, and having no delivery choice at all is also rejected.
     */
    @OnClick(R.id.tv_create)
    void tv_createnotificationtClick() {
        if (ev_title.getText().toString().length() == 0) {
            Toast.makeText(this, getResources().getString(R.string.set_title), Toast.LENGTH_SHORT).show();
        } else if (selectedAudience.equalsIgnoreCase("0")) {
            Toast.makeText(DiscussionForumActivity.this, getResources().getString(R.string.select_audiancetype), Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, String> map = new HashMap<>();
            if (sendnow.equalsIgnoreCase("2")) {
                if (selectedSchedule.equalsIgnoreCase("0")) {
                    Toast.makeText(DiscussionForumActivity.this, getResources().getString(R.string.nottfy_secudele), Toast.LENGTH_SHORT).show();
                    return;
                } else if (selectedSchedule.equalsIgnoreCase("2")) {
                    if (notificatoinPeriodSelected.length() == 0) {
                        Toast.makeText(DiscussionForumActivity.this, getResources().getString(R.string.select_type), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (booking_date.getText().toString().length() == 0) {
                    Toast.makeText(DiscussionForumActivity.this, getResources().getString(R.string.select_data), Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (sendnow.equalsIgnoreCase("")) {
                Toast.makeText(DiscussionForumActivity.this, getResources().getString(R.string.send_notify), Toast.LENGTH_SHORT).show();
                return;
            }

            // For Selected Residents the units are joined with commas, so ["3","7"] gives 3,7. For
            // any other audience selected_audience is sent empty.
            String selectedAudienceIds = "";
            if (selectedAudience.equalsIgnoreCase("Selected Residents") && selectedUnitList.size() > 0) {
                for (int i = 0; i < selectedUnitList.size(); i++) {
                    if (i == selectedUnitList.size() - 1) {
                        selectedAudienceIds += selectedUnitList.get(i);
                    } else {
                        selectedAudienceIds += selectedUnitList.get(i) + ",";
                    }
                }
            }

            // Ids come from the first login data entry. sub_title, schedule and status are fixed
            // values, and start_date and delivery_time are sent even in send-now mode, empty
            // unless a date was picked or loaded.
            map.put("userid", loginResponse.getData().get(0).getId());
            map.put("estateid", loginResponse.getData().get(0).getEstateId());
            map.put("title", ev_title.getText().toString());
            map.put("sub_title", "abc");
            map.put("description", mEditText.getHtml());
            map.put("schedule", "Once");
            // Every non-stub path is joined in list order. For example, stub, b.pdf, a.jpg gives
            // b.pdf,a.jpg; because uploads are inserted at index 1, the newest upload comes first.
            String image = "";
            for (int i = 0; i < imageCapturingModelsList.size(); i++) {
                if (!imageCapturingModelsList.get(i).isStub()) {
                    if (image.length() > 0) {
                        image = image + "," + imageCapturingModelsList.get(i).getImgPath();
                    } else {
                        image = imageCapturingModelsList.get(i).getImgPath();
                    }
                }
            }
            map.put("image", image);
            map.put("audience", selectedAudience);
            map.put("start_date", selectedDate);
            map.put("delivery_time", selectedTime);
            map.put("status", "1");
            map.put("is_scheduled", isScheduled);
            map.put("sendnow", sendnow);
            map.put("user_id", loginResponse.getData().get(0).getUserId());
            map.put("sender_role", ""+loginResponse.getData().get(0).getUserRole());
            map.put("selected_audience", selectedAudienceIds);

            // Editing adds the loaded forum id as forumid and goes through the edit presenter;
            // otherwise a new topic is created.
            if (isEdit) {
                map.put("forumid", newGeneralDetailResponse.getRequestDetails().get(0).getFId());
                EditforumPresenter(map);
            } else {
                setCreateNotifyPresenter(map);
            }
        }
    }
    /**
     * Shows the loader, which onSuccess or onError later hides, and sends the map through a new
     * AddForumPresenterImplt that has this activity as its view.
     */
    public void setCreateNotifyPresenter(HashMap map) {
        loadingDialog.show(false);
        addForumPresenter = new AddForumPresenterImplt(this);
        addForumPresenter.addforum(map);
    }

    /**
     * Same flow as creation, except that the map, which now carries forumid, goes through a new
     * EditForumPresenterImplt.
     */
    public void EditforumPresenter(HashMap map) {
        loadingDialog.show(false);
        EditForumPresenterImplt presenter = new EditForumPresenterImplt(this);
        presenter.editforum(map);
    }

    /**
     * Fetches the estate's users through the Retrofit 1 callback API and hides the loader on every
     * path. On failure estateUserResponse keeps its previous value and the tick lists are left
     * unchanged. Each successful call appends to tickCheck and tickCheckMulti instead of replacing
     * them.
     */
    public void getEstateUsers() {
        loadingDialog.show(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", loginResponse.getData().get(0).getId());
        map.put("estateid", loginResponse.getData().get(0).getEstateId());

        RestClient.get(map).estateUser(map, new Callback<EstateUserResponse>() {
            @Override
            public void success(EstateUserResponse response, Response response2) {
                estateUserResponse = response;
                // A success code of 10 hides the loader and sends the user through logoutFromApp().
                // A code of 1 adds one false flag per estate user to both tick lists.
                if (estateUserResponse.getSuccess() == 10) {
                    loadingDialog.hide();
                    ViewUtils.logoutFromApp(DiscussionForumActivity.this);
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
     * Registers the listeners that turn radio choices into the string fields read on submit.
     * selected_resident uses a click listener rather than the group listener, so tapping it again
     * reopens the unit picker even when it is already checked.
     */
    public void setRadiobutton() {

        selected_resident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle is only provisional, because the picker's Done and dismiss handlers
                // overwrite the flag based on whether any unit was chosen.
                if (isSelectedResidentCheck) {
                    isSelectedResidentCheck = false;

                } else {
                    isSelectedResidentCheck = true;
                }
                showUnitDialog("multi");
                selectedAudience = "Selected Residents";
            }
        });

        // Selected Residents has no branch here; its label is set by the click listener above.
        rbNotificationAudience.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.additional_user) {
                    selectedAudience = "Additional Users";
                } else if (i == R.id.all) {
                    selectedAudience = "All";
                } else if (i == R.id.owner) {
                    selectedAudience = "Owners";
                } else if (i == R.id.tenant) {
                    selectedAudience = "Tenants";
                }
            }
        });

        // One-time hides the period field. Repeating shows and focuses it and makes a period
        // required on submit.
        rb_notification_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_one_time_notification) {
                    scheduletype.setVisibility(View.GONE);
                    selectedSchedule = "Once";
                } else if (i == R.id.rb_schedule_notification) {
                    scheduletype.setVisibility(View.VISIBLE);
                    scheduletype.requestFocus();
                    selectedSchedule = "2";
                }
            }
        });

        // Switching to send now hides the schedule section but keeps any picked date in
        // selectedDate and selectedTime.
        rb_send_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_send_now) {
                    lvTypeLay.setVisibility(View.GONE);
                    sendnow = "1";
                    isScheduled = "1";
                } else if (i == R.id.rb_schedule) {
                    lvTypeLay.setVisibility(View.VISIBLE);
                    sendnow = "2";
                    isScheduled = "0";
                }
            }
        });
    }

    /**
     * Builds a new unit picker each time it opens. The picker is not cancelable, so Back does not
     * close it and the user leaves through Done. The list is set up before show(), so mUnitAdapter
     * exists before the search field can run its filter.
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mUnitAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // With no unit chosen, closing the picker resets selectedAudience to "0" and checks
        // tempRadio, so submit asks for an audience again. dismiss() also fires the dismiss
        // listener below, which repeats the same steps.
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Runs on every dismissal, including the one from Done, so the audience state is
        // consistent however the picker closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (selectedUnitList.size() > 0) {
                    isSelectedResidentCheck = true;
                } else {
                    isSelectedResidentCheck = false;
                    tempRadio.setChecked(true);
                    selectedAudience = "0";
                }
                selected_resident.setChecked(isSelectedResidentCheck);
            }
        });
        setDialogRecyclerView(type);

        dialog.show();
    }

    /**
     * Lists the estate users in the picker. In edit mode the adapter also receives
     * selectedUnitList and the edit flag; otherwise it receives only the users, the mode and this
     * activity.
     */
    private void setDialogRecyclerView(final String type)
    {
        mUnitRecyclerView = dialog.findViewById(R.id.rv_unit);
        mUnitRecyclerView.setHasFixedSize(true);
        mUnitLayoutManager = new LinearLayoutManager(this);
        mUnitRecyclerView.setLayoutManager(mUnitLayoutManager);

        if(isEdit) {
            mUnitAdapter = new AdapterDiscussionUnitId(DiscussionForumActivity.this, estateUserResponse.getEstateUsers(), type,this,selectedUnitList,isEdit);
        }
        else {
            mUnitAdapter = new AdapterDiscussionUnitId(DiscussionForumActivity.this, estateUserResponse.getEstateUsers(), type,this);
        }
        mUnitRecyclerView.setAdapter(mUnitAdapter);
        mUnitAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In multi mode a tap toggles the position in or out. In single mode at most one
                // entry is kept: with ["2"], a tap on 5 removes index 0 and adds "5", giving
                // ["5"], and a second tap on 5 empties the list.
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
            public void onItemClick(View view, int position, View view1) {

            }
        });
    }

    /**
     * Closes the screen without sending anything.
     */
    @OnClick(R.id.rv_left)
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
     * Reuses the period dialog layout, showing only its first option relabelled Once Off; picking
     * it sets the period code to "1" and updates the field's text. The dialog can be cancelled,
     * which leaves the previous period unchanged.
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
            public void onClick(View view) {
                notificatoinPeriodSelected = "1";
                notificationDialog.dismiss();
                scheduletype.setText("Once Off");
            }
        });

        tv_monthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notificatoinPeriodSelected = "2";
                notificationDialog.dismiss();
                scheduletype.setText("Weekly");
            }
        });

        tv_yearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notificatoinPeriodSelected = "3";
                notificationDialog.dismiss();
                scheduletype.setText("Monthly");
            }
        });

        notificationDialog.show();
    }

    /**
     * Clears the unit selection and rebuilds both tick lists with one false flag per estate user,
     * so they again match the length of the user list.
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
     * Chains a date picker into a 24-hour time picker that starts at the current hour and minute.
     * selectedDate, selectedTime and the label are written only once a time is set, so cancelling
     * the time picker keeps the earlier values.
     */
    private void showDateTime() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                int sHour = calendar.get(Calendar.HOUR_OF_DAY);
                int sMinute = calendar.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(DiscussionForumActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // The picker's month is zero-based, so one is added, and all four parts
                        // are padded to two digits. Month index 2, day 5, hour 9 and minute 7 give
                        // a date ending -03-05, the time 09:07, and a label starting 05-03- and
                        // ending 09:07:00.
                        String month = String.valueOf(monthOfYear + 1);
                        String day = String.valueOf(dayOfMonth);
                        String hour = String.valueOf(selectedHour);
                        String minute = String.valueOf(selectedMinute);
                        if (month.length() == 1) {
                            month = "0" + month;
                        }
                        if (day.length() == 1) {
                            day = "0" + day;
                        }

                        if (hour.length() == 1) {
                            hour = "0" + hour;
                        }
                        if (minute.length() == 1) {
                            minute = "0" + minute;
                        }
                        selectedDate = year + "-" + month + "-" + day;
                        selectedTime = hour + ":" + minute;
                        booking_date.setText(day + "-" + month + "-" + year + " " + hour + ":" + minute + ":" + "00");
                    }
                }, sHour, sMinute, true);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

        // The minimum is one second before now, so today stays selectable while earlier days are
        // blocked. Only the date is limited; a past time on today is still accepted.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
    }

    /**
     * Offers camera, gallery, PDF or cancel, and a choice runs only when the tapped label equals
     * the matching string resource. Gallery and PDF results come back through onActivityResult
     * with request codes 2 and 3, while the camera result arrives through RxImagePicker and goes
     * straight to compressImage.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose From Gallery", "Choose Pdf", "Cancel"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(DiscussionForumActivity.this);
        builder.setTitle(R.string.add_photo);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getString(R.string.take_pic))) {
                    // The camera path needs both camera and storage permission. A permanent denial
                    // shows the settings alert; any other partial grant does nothing.
                    Dexter.withActivity(DiscussionForumActivity.this)
                            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        RxImagePicker.with(DiscussionForumActivity.this)
                                                .requestImage(Sources.CAMERA)
                                                .subscribe(new io.reactivex.functions.Consumer<Uri>() {
                                                    @Override
                                                    public void accept(Uri uri) throws Exception {
                                                        try {
                                                            InputStream imageStream = getContentResolver().openInputStream(uri);
                                                            // getting a bitmap from the stream
                                                            Bitmap img = BitmapFactory.decodeStream(imageStream);

                                                            if (imageStream != null) {
                                                                imageStream.close();
                                                            }
                                                            compressImage(img, uri);

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                    } else if (report.isAnyPermissionPermanentlyDenied()) {
                                        ViewUtils.permissionCompulsoryAlert(DiscussionForumActivity.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Continuing lets the system permission prompt appear without
                                    // showing an explanation first.
                                    token.continuePermissionRequest();
                                }
                            })
                            .check();
                } else if (options[item].equals(getString(R.string.choose_photo))) {
                    Dexter.withActivity(DiscussionForumActivity.this)
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    Intent intent = new Intent(
                                            Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent, 2);
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    if (response.isPermanentlyDenied()) {
                                        // navigate user to app settings
                                        ViewUtils.permissionCompulsoryAlert(DiscussionForumActivity.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                } else if (options[item].equals(getString(R.string.choose_pdf))) {
                    Dexter.withActivity(DiscussionForumActivity.this)
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);

                                    galleryIntent.setType("application/pdf");

                                    DiscussionForumActivity.this.startActivityForResult(galleryIntent, 3);
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    if (response.isPermanentlyDenied()) {
                                        // navigate user to app settings
                                        ViewUtils.permissionCompulsoryAlert(DiscussionForumActivity.this);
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
     * Returns true only when both storage and camera permission are already granted; it does not
     * request anything.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(DiscussionForumActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(DiscussionForumActivity.this, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Request code 2 is a gallery image, which is decoded and passed to compressImage; code 3 is a
     * PDF, which is uploaded with its display name. An exception while reading the image is caught
     * and printed, and nothing is uploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                try {
                    InputStream imageStream = getContentResolver().openInputStream(data.getData());
                    // getting a bitmap from the stream
                    Bitmap img = BitmapFactory.decodeStream(imageStream);

                    if (imageStream != null) {
                        imageStream.close();
                    }
                    compressImage(img, data.getData());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 3) {
            // This branch does not check resultCode; a cancelled picker is stopped by the null
            // data check instead.
            if (data == null) {
                return;
            }
            Uri returnUri = data.getData();
            String uriString = returnUri.toString();
            File myFile = new File(uriString);
            String displayName = null;

            // For content URIs the display name comes from the provider's DISPLAY_NAME column, and
            // for file URIs from the last path segment. Any other scheme leaves the name null.
            if (uriString.startsWith("content://")) {
                Cursor cursor = null;
                try {
                    cursor = getContentResolver().query(returnUri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (uriString.startsWith("file://")) {
                displayName = myFile.getName();
            }
            uploadPDFToServer(data.getData(), displayName);
        }
    }

    /**
     * Rotates the bitmap by its EXIF orientation, so ORIENTATION_ROTATE_90 turns it 90 degrees,
     * then encodes it as JPEG at quality 50 into byteImage and starts the upload. If the file path
     * lookup throws, the exception is caught and the rotation falls back to 0.
     */
    public void compressImage(Bitmap bitmapImage, Uri selectedImageUri) {
        Matrix matrix = new Matrix();
        String fileNamePath = null;
        try {
            fileNamePath = getRealPathFromURI(selectedImageUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int rotation = fileNamePath != null ? getImageOrientation(fileNamePath) : 0;
        matrix.postRotate(rotation);
        // With a 90 or 270 degree matrix the new bitmap has width and height swapped; with 0 it
        // has the same size as the source.
        Bitmap rotatedImg = Bitmap.createBitmap(bitmapImage, 0, 0, bitmapImage.getWidth(), bitmapImage.getHeight(), matrix, true);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        rotatedImg.compress(Bitmap.CompressFormat.JPEG, 50, out);

        byteImage = out.toByteArray();
        uploadImage();
    }

    /**
     * Maps only the three plain rotation tags to degrees. Normal or flipped orientations, missing
     * tags and IO errors all give 0.
     */
    public static int getImageOrientation(String path) {
        int rotate = 0;
        try {
            File imageFile = new File(path);

            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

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

                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    rotate = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Reads the MediaStore DATA column from the first row. The cursor is closed in finally even
     * when the column lookup throws, and the exception is left for the caller.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(contentUri, proj, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Without a connection only the internet dialog is shown. Otherwise byteImage is sent as the
     * multipart field "image"; on success code 1 the returned "uploadedimage" path is inserted at
     * index 1, right behind the stub, so the newest image comes first.
     */
    private void uploadImage() {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            loadingDialog.show(false);
            WebApi apiClient = ServiceGenerator.createService(WebApi.class, DiscussionForumActivity.this);
            Call<JsonElement> call = apiClient.uploadPhoto(
                    MultipartBody.Part.createFormData("image", ".png", RequestBody.create(MediaType.parse("multipart/form-data"), byteImage))
            );
            call.enqueue(new retrofit2.Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                    try {
                        loadingDialog.hide();
                        // A null body shows a toast, while any success code other than 1 only
                        // hides the loader. An exception while reading the JSON is caught and also
                        // hides it.
                        if (response.body() != null) {
                            JsonObject sucessObject = response.body().getAsJsonObject();
                            Log.i("EditProfileActivity", "image upload response " + sucessObject);
                            if (sucessObject.get("success").getAsInt() == 1) {
                                imagePath = sucessObject.get("uploadedimage").getAsString();

                                ImageCapturingModel newImage = new ImageCapturingModel();
                                newImage.setStub(false);
                                newImage.setImgPath(imagePath);
                                imageCapturingModelsList.add(1, newImage);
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
                            ViewUtils.showToast(DiscussionForumActivity.this, "Something went wrong please try again later.");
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
     * Reads the whole file into memory and sends it as "pdf_file". If the stream cannot be opened
     * or read, fileBytes keeps its empty initial array and that empty array is sent. The stream is
     * closed in finally whatever happens.
     */
    private void uploadPDFToServer(Uri filePath, String displayname) {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            loadingDialog.show(false);
            WebApi apiClient = ServiceGenerator.createService(WebApi.class, DiscussionForumActivity.this);
            byte[] fileBytes = new byte[0];
            InputStream iStream = null;
            try {
                iStream = getContentResolver().openInputStream(filePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                if (iStream != null) {
                    fileBytes = getBytes(iStream);
                }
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
            Call<JsonElement> call = apiClient.addPdf(
                    MultipartBody.Part.createFormData("pdf_file", ".pdf", RequestBody.create(MediaType.parse("multipart/form-data"), fileBytes))
            );

            call.enqueue(new retrofit2.Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {

                    // A null body only hides the loader and shows no message.
                    if (response.body() == null) {
                        loadingDialog.hide();
                        return;
                    }
                    JsonObject sucessObject = response.body().getAsJsonObject();
                    Log.i("EditProfileActivity", "image upload response " + sucessObject);
                    loadingDialog.hide();
                    // On success code 1 the entry stores both the server path and the display
                    // name, then goes in at index 1 like an image.
                    if (sucessObject.get("success").getAsInt() == 1) {
                        pdfPath = sucessObject.get("uploadedpdf").getAsString();

                        ImageCapturingModel newPdf = new ImageCapturingModel();
                        newPdf.setStub(false);
                        newPdf.setImgPath(pdfPath);
                        newPdf.setImgName(displayname);
                        imageCapturingModelsList.add(1, newPdf);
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
     * Copies the stream in 1024-byte chunks until read returns -1. It does not close the stream;
     * the caller does that in its finally block.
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
     * Only changes visibility. When the list holds a single entry, the stub, the upload prompt
     * replaces the strip; the list itself is not changed here.
     */
    @Override
    public void onPictureRemoveClick(int removePosition) {
        if (imageCapturingModelsList != null && imageCapturingModelsList.size() == 1) {
            tvUpLoadImg.setVisibility(View.VISIBLE);
            horiImgCapturing.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the loader, and success "10" logs out. Any other value posts a sticky
     * update_forum_page event, which a subscriber that registers later still receives, then shows
     * the server message and closes the screen. A null response leaves the screen open.
     */
    @Override
    public void onSuccess(PostResponse postResponse) {
        loadingDialog.hide();
        if (postResponse != null) {
            if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                ViewUtils.logoutFromApp(DiscussionForumActivity.this);
            } else {
                EventBus.getDefault().postSticky(new MessageEvent("update_forum_page"));
                ViewUtils.showToast(DiscussionForumActivity.this, postResponse.getMessage());
                finish();
            }
        }
    }

    @Override
    public void onSuccess(com.app.OurCommunity.response.create.createnotification.NotificationResponse postResponse) {

    }

    /**
     * Hides the loader and shows the message; the form keeps its contents, so the user can correct
     * it and submit again.
     */
    @Override
    public void onError(String msg) {
        loadingDialog.hide();
        ViewUtils.showToast(DiscussionForumActivity.this, msg);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Sends the map through a new NotificationPresenterImplt with this activity as its view. No
     * loader is shown here, and the NotificationResponse callback above ignores the result.
     */
    public void setNotificationDialog(HashMap map) {
        notificationPresenter = new NotificationPresenterImplt(this);
        notificationPresenter.createnotification(map);
    }
}
