/*
 * Screen for filing a new community issue report, or editing one passed in through the intent. It
 * collects a category, an optional subcategory, an urgency, a description, an optional map
 * location and uploaded attachments. Each photo or PDF is uploaded as soon as it is picked, and
 * the server path that comes back is added to imageCapturingModelsList, behind a stub entry that
 * the adapter shows as the add button. On submit, those paths are joined and sent with the form
 * fields. A new report goes through AddReportPresenter, whose onSuccess and onError end the flow.
 * An edit, which setdata selects by setting update_report, is posted directly through RestClient.
 * Coordinates are read from the Prefs keys "latitude" and "longitude", which MapActivity is opened
 * to change.
 */
package com.app.OurCommunity.view.activity.create;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.ImageCapturingAdapters;
import com.app.OurCommunity.adapter.MenuAdapter;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.create.OnItemClickListener;
import com.app.OurCommunity.interfaces.create.OnRemovePictureClick;
import com.app.OurCommunity.model.ImageCapturingModel;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.other.MyEditView;
import com.app.OurCommunity.presenters.create.addreport.AddReportPresenter;
import com.app.OurCommunity.presenters.create.addreport.AddReportPresenterImplt;
import com.app.OurCommunity.presenters.create.addreport.AddReportView;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenter;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenterImplt;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.create.createnotification.NotificationResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.app.OurCommunity.webapi.ServiceGenerator;
import com.app.OurCommunity.webapi.WebApi;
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
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit.RetrofitError;
import retrofit.client.Response;

import retrofit2.Call;

/**
 * Implements OnRemovePictureClick so the attachment adapter can report removals, and AddReportView
 * and NotificationView so the two presenters can deliver their results back to this activity.
 */
public class ReportIssueActivity extends AppCompatActivity implements OnRemovePictureClick, AddReportView, NotificationView {

    /**
     * ButterKnife fills these view fields during the bind call in onCreate. They are null before
     * that, so no method that touches them may run earlier.
     */
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.ed_title)
    CustomTextView ed_title;
    /**
     * Multi-line description field; the touch listeners set in onCreate let it scroll inside
     * scroll_view.
     */
    @BindView(R.id.message)
    MyEditView message;
    @BindView(R.id.submit)
    CustomTextView submit;
    /**
     * Checking yes shows the map preview and loads the Prefs coordinates. On an edit submit, a
     * checked no clears the coordinates.
     */
    @BindView(R.id.yes)
    RadioButton yes;
    @BindView(R.id.no)
    RadioButton no;
    @BindView(R.id.subcategory)
    LinearLayout subcategory;
    @BindView(R.id.subcategory_other)
    LinearLayout subcategory_other;
    /**
     * Urgency slider; onStopTrackingTouch snaps a dragged value to 0, 50 or 100, and that value is
     * sent as the urgency.
     */
    @BindView(R.id.skSlider)
    SeekBar skSlider;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.horiImgCapturing)
    RecyclerView horiImgCapturing;
    @BindView(R.id.tvUpLoadImg)
    CustomTextView tvUpLoadImg;
    /**
     * Holds the static map preview; it is visible only while the yes option is selected.
     */
    @BindView(R.id.map_image_lay)
    RelativeLayout map_image_lay;
    @BindView(R.id.radioUserLocation)
    RadioGroup radioUserLocation;
    @BindView(R.id.tv_your_location)
    CustomTextView tv_your_location;
    @BindView(R.id.ivUserLocation)
    ImageView ivUserLocation;
    @BindView(R.id.sub_title)
    CustomTextView sub_title;
    @BindView(R.id.sub_title_other)
    MyEditView sub_title_other;
    /**
     * Backing list shared with imageCapturingAdapters. The stub from setImagesAdapter sits at
     * index 0. Every insert in this class goes to index 1 or later, so uploads added while the
     * screen is open appear newest first behind the stub.
     */
    private ArrayList<ImageCapturingModel> imageCapturingModelsList = new ArrayList<>();
    private ImageCapturingAdapters imageCapturingAdapters;
    /**
     * Hand-off buffer from compressImage or onActivityResult to uploadImage; each new pick
     * overwrites it.
     */
    private byte[] byteImage;
    CustomLoaderDialog loadingDialog;
    /**
     * Server path of the last uploaded image, taken from the "uploadedimage" field of the upload
     * response.
     */
    String imagePath = "";
    /**
     * Server path of the last uploaded PDF, taken from the "uploadedpdf" field of the upload
     * response.
     */
    String pdfPath;
    /**
     * Coordinates kept as strings; an empty string means no location. onResume, the radio
     * listener, setdata and the submit handler all write them.
     */
    String latitude = "", longitude = "";
    /**
     * Set only by the radio listener, and read only on the new-report submit path to decide
     * whether coordinates are sent.
     */
    boolean isLocationSelected;
    AddReportPresenter addReportPresenter;
    /**
     * Non-null only when the intent carries "reportissueResponse". Only the first request detail
     * in it is ever read.
     */
    NewGeneralDetailResponse newGeneralDetailResponse;
    /**
     * Parsed from Prefs in setImagesAdapter. The submit handler reads the user ids from
     * getData().get(0).
     */
    LoginResponse loginResponse;
    /**
     * Shared by initMenuPopupWindow and WaterPopupWindow; each click replaces it with a newly
     * built window.
     */
    private PopupWindow settingMenuPopWindow = null;
    /**
     * Set by setdata when editing. It chooses the update request on submit and makes onResume keep
     * the saved coordinates until the map is opened.
     */
    boolean update_report = false;
    /**
     * Set when MapActivity is launched, so onResume then loads the coordinates the map stored in
     * Prefs, even in edit mode.
     */
    boolean mapOpened = false;
    /**
     * Subcategory sent with the report, filled by the water/electricity pop-up, by setdata, or
     * from the Other text field at submit.
     */
    String subcategory_data = "";
    /**
     * Selects the list WaterPopupWindow offers: true gives the water items, false gives the
     * electricity items.
     */
    boolean water = false;
    ViewUtils viewUtils;
    /**
     * Attachment paths split from the saved report's comma-separated image string in setdata.
     */
    ArrayList<String> items;
    /**
     * Rebuilt from the attachment list on each submit and sent as the "image" value.
     */
    String imageIds = "";
    NotificationPresenter notificationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be inflated and bound before viewUtils, the title or the adapter touch them;
        // a different order leaves the bound fields null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_issue);
        ButterKnife.bind(ReportIssueActivity.this);
        viewUtils = new ViewUtils(this);
        loadingDialog = new CustomLoaderDialog(this);
        viewUtils.statusbar_color();
        title.setText("Report An Issue");
        // Prefs must be initialised before any Prefs.getString call; setImagesAdapter reads the
        // login response and coordinates from it.
        new Prefs.Builder().setContext(this).build();
        // Also adds the stub, wires the listeners and ends by calling setdata, so the edit data
        // arrives after all of these are in place.
        setImagesAdapter();

        // Asks the description's parent not to intercept the gesture. Returning false leaves the
        // event unconsumed, so normal scrolling and editing still happen.
        scroll_view.setOnTouchListener((v, event) -> {
            message.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        message.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                message.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * Switches the screen to edit mode when the intent carries a report: it fills every field from
     * the first request detail and sets update_report. It needs the stub already in
     * imageCapturingModelsList and the radio listener already registered, which setImagesAdapter
     * provides by calling it last.
     */
    public void setdata() {
        newGeneralDetailResponse = (NewGeneralDetailResponse) getIntent().getSerializableExtra("reportissueResponse");
        if (newGeneralDetailResponse != null) {
            if (newGeneralDetailResponse.getRequestDetails() != null) {
                // Reads entry 0 of the request details, so edit mode needs at least one detail in
                // the list.
                ed_title.setText(newGeneralDetailResponse.getRequestDetails().get(0).getrType());
                submit.setText("Update");

                // A null subcategory leaves both subcategory rows as the layout defines them; an
                // empty one hides both.
                if (newGeneralDetailResponse.getRequestDetails().get(0).getSub_category() != null) {
                    if (newGeneralDetailResponse.getRequestDetails().get(0).getSub_category().equalsIgnoreCase("")) {
                        subcategory.setVisibility(View.GONE);
                        subcategory_other.setVisibility(View.GONE);
                    } else {
                        // Branches on the category text just set from the saved report, compared
                        // case-insensitively, so "water" also matches.
                        if (ed_title.getText().toString().equalsIgnoreCase("Other")) {
                            subcategory.setVisibility(View.GONE);
                            subcategory_other.setVisibility(View.VISIBLE);
                            sub_title_other.setText(newGeneralDetailResponse.getRequestDetails().get(0).getSub_category());
                            subcategory_data = newGeneralDetailResponse.getRequestDetails().get(0).getSub_category();
                        } else if (ed_title.getText().toString().equalsIgnoreCase("Electricity")) {
                            subcategory.setVisibility(View.VISIBLE);
                            subcategory_other.setVisibility(View.GONE);
                            sub_title.setText(newGeneralDetailResponse.getRequestDetails().get(0).getSub_category());
                            subcategory_data = newGeneralDetailResponse.getRequestDetails().get(0).getSub_category();
                        } else if (ed_title.getText().toString().equalsIgnoreCase("Water")) {
                            subcategory.setVisibility(View.VISIBLE);
                            subcategory_other.setVisibility(View.GONE);
                            sub_title.setText(newGeneralDetailResponse.getRequestDetails().get(0).getSub_category());
                            subcategory_data = newGeneralDetailResponse.getRequestDetails().get(0).getSub_category();
                            // Makes a later tap on the subcategory row offer the water items
                            // instead of the electricity ones.
                            water = true;
                        } else {
                            subcategory.setVisibility(View.GONE);
                            subcategory_other.setVisibility(View.GONE);
                            subcategory_data = "";
                        }
                    }
                }


                // Maps the stored urgency text to the slider: "100" gives 100, "50" gives 50, and
                // any other text, such as "0" or "75", gives 0.
                if (newGeneralDetailResponse.getRequestDetails().get(0).getrUrgency().equalsIgnoreCase("100")) {
                    skSlider.setProgress(100);
                }
                else if (newGeneralDetailResponse.getRequestDetails().get(0).getrUrgency().equalsIgnoreCase("50")) {
                    skSlider.setProgress(50);
                }
                else {
                    skSlider.setProgress(0);
                }
                update_report = true;

                message.setText(newGeneralDetailResponse.getRequestDetails().get(0).getrMessage());
                // Splitting "a.png,b.pdf" gives two paths. Splitting an empty string gives one
                // empty element, which the check below treats as no attachments.
                items = new ArrayList<>(Arrays.asList(newGeneralDetailResponse.getRequestDetails().get(0).getImage().split(",")));
                if (items.size() > 0) {
                    if (!items.get(0).equalsIgnoreCase("")) {
                        for (int i = 0; i < items.size(); i++) {
                            ImageCapturingModel imageCapturingModel = new ImageCapturingModel();
                            imageCapturingModel.setStub(false);
                            imageCapturingModel.setImgPath(items.get(i));
                            // Each saved attachment is inserted after the ones before it,
                            // behind the stub, so the stored order is kept. For example, "a,b,c"
                            // becomes stub, a, b, c. This only works because setImagesAdapter has
                            // already put the stub at index 0; on an empty list, add(i + 1, ...)
                            // throws IndexOutOfBoundsException.
                            imageCapturingModelsList.add(i + 1, imageCapturingModel);
                        }
                        // Shows the thumbnail strip when anything besides the stub is listed;
                        // otherwise it shows the upload prompt instead.
                        if (imageCapturingModelsList.size() > 1) {
                            tvUpLoadImg.setVisibility(View.GONE);
                            horiImgCapturing.setVisibility(View.VISIBLE);
                        }
                        else {
                            horiImgCapturing.setVisibility(View.GONE);
                            tvUpLoadImg.setVisibility(View.VISIBLE);
                        }
                        imageCapturingAdapters.notifyDataSetChanged();
                    }
                }


                // Only when both coordinates are empty is the report treated as having no
                // location; one empty coordinate still takes the else branch.
                if (newGeneralDetailResponse.getRequestDetails().get(0).getLatitude().equalsIgnoreCase("")
                        && newGeneralDetailResponse.getRequestDetails().get(0).getLongitude().equalsIgnoreCase("")) {
                    latitude = "";
                    longitude = "";
                }
                else {
                    // Checking yes fires the radio listener, which loads the Prefs coordinates and
                    // sets isLocationSelected. The assignments below then replace those
                    // coordinates with the saved report's, so they must stay after this call.
                    yes.setChecked(true);
                    map_image_lay.setVisibility(View.VISIBLE);
                    tv_your_location.setVisibility(View.GONE);
                    // The progress bar is hidden whether the map image loads or fails.
                    Picasso.with(this).load(ViewUtils.getMapURL(newGeneralDetailResponse.getRequestDetails().get(0).getLatitude(), newGeneralDetailResponse.getRequestDetails().get(0).getLongitude())).into(ivUserLocation, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            progressBar.setVisibility(View.GONE);
                        }
                    });

                    latitude = newGeneralDetailResponse.getRequestDetails().get(0).getLatitude();
                    longitude = newGeneralDetailResponse.getRequestDetails().get(0).getLongitude();
                }
            }
        }
    }

    @OnClick(R.id.ed_title)
    void onTitleClick() {
        initMenuPopupWindow();
        if (settingMenuPopWindow.isShowing()) {
            settingMenuPopWindow.dismiss();
        }
        else {
            settingMenuPopWindow.showAsDropDown(ed_title);
        }
    }

    @OnClick(R.id.subcategory)
    void subcategoryClick() {
        WaterPopupWindow();
        if (settingMenuPopWindow.isShowing()) {
            settingMenuPopWindow.dismiss();
        }
        else {
            settingMenuPopWindow.showAsDropDown(subcategory);
        }
    }


    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        // Closes the screen without saving; uploaded attachments stay on the server and are simply
        // not referenced.
        finish();
    }

    @OnClick(R.id.submit)
    void tv_submitClick() {
        if (ed_title.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Please add title.", Toast.LENGTH_SHORT).show();
        }
        else if (message.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(this, "Please add description.", Toast.LENGTH_SHORT).show();
        }
        else {
            if (update_report) {
                HashMap<String, String> map = new HashMap<>();
                // Needs loginResponse with at least one data entry; it was parsed from Prefs in
                // setImagesAdapter.
                map.put("userid", loginResponse.getData().get(0).getId() + "");
                map.put("r_type", ed_title.getText().toString());
                // Normally 0, 50 or 100 because of the snap in onStopTrackingTouch, but a value
                // set by setdata is sent as it is.
                map.put("r_urgency", String.valueOf(skSlider.getProgress()));
                map.put("r_message", message.getText().toString().trim());
                // A non-empty Other text replaces subcategory_data. This applies even if the
                // category was changed later and the Other field is now hidden.
                if (sub_title_other.getText().toString().length()>0){
                    subcategory_data = sub_title_other.getText().toString();
                }
                map.put("sub_category", subcategory_data);
                // Edit mode reads the no button rather than isLocationSelected. If neither button
                // is checked, the current coordinates are sent.
                if (no.isChecked()) {
                    latitude = "";
                    longitude = "";
                }
                map.put("latitude", latitude);
                map.put("longitude", longitude);


                // Builds a comma-separated list of every non-stub path, in list order, in a fresh
                // imageIds. For example, a list of stub, "b.png", "a.png" gives "b.png,a.png". PDF
                // paths are in the same list, so they are sent under "image" too.
                imageIds = "";
                for (int i = 0; i < imageCapturingModelsList.size(); i++) {
                    if (imageCapturingModelsList.get(i).isStub() == false) {
                        if (imageIds.length() > 0) {
                            imageIds += "," + imageCapturingModelsList.get(i).getImgPath();
                        } else {
                            imageIds = imageCapturingModelsList.get(i).getImgPath();
                        }
                    }
                }

                map.put("image", imageIds);
                // Identifies which saved report the update replaces.
                map.put("r_id", String.valueOf(newGeneralDetailResponse.getRequestDetails().get(0).getrId()));
                setUpdate_report(map);
            }
            else {
                HashMap<String, String> map = new HashMap<>();
                map.put("userid", loginResponse.getData().get(0).getId() + "");
                map.put("report_type", ed_title.getText().toString().trim());
                map.put("report_urgency", String.valueOf(skSlider.getProgress()));
                map.put("report_message", message.getText().toString().trim());
                map.put("user_id", loginResponse.getData().get(0).getUserId() + "");
                if (sub_title_other.getText().toString().length()>0){
                    subcategory_data = sub_title_other.getText().toString();
                }
                map.put("sub_category", subcategory_data);

                imageIds = "";
                for (int i = 0; i < imageCapturingModelsList.size(); i++) {
                    if (imageCapturingModelsList.get(i).isStub() == false) {
                        if (imageIds.length() > 0) {
                            imageIds += "," + imageCapturingModelsList.get(i).getImgPath();
                        } else {
                            imageIds = imageCapturingModelsList.get(i).getImgPath();
                        }
                    }
                }

                map.put("image", imageIds);
                // Without a selected location, the new-report request has no latitude or longitude
                // keys at all, rather than empty ones.
                if (isLocationSelected) {
                    map.put("latitude", latitude);
                    map.put("longitude", longitude);
                }
                setReportPresenter(map);
            }
        }
    }

    /**
     * Posts the edit through the older callback-style Retrofit client. The loading dialog shown
     * here is hidden in both callbacks.
     */
    public void setUpdate_report(HashMap<String, String> map) {
        loadingDialog.show(false);
        RestClient.get(map).update_report(map, new retrofit.Callback<PostResponse>() {
            @Override
            public void success(PostResponse updateTenantResponse, Response response) {
                loadingDialog.hide();
                // A success code of "10" logs the user out. "1" shows the server message, posts
                // the event and closes the screen. Any other code only hides the dialog and keeps
                // the screen open with no message.
                if (updateTenantResponse != null && updateTenantResponse.getSuccess().equalsIgnoreCase("10")) {
                    ViewUtils.logoutFromApp(ReportIssueActivity.this);
                }
                else if (updateTenantResponse != null) {
                    if (updateTenantResponse.getSuccess().equalsIgnoreCase("1")) {
                        ViewUtils.showToast(ReportIssueActivity.this, updateTenantResponse.getMessage());
                        // Posted as sticky, so a subscriber that registers after this screen
                        // finishes still receives the "update_issue_detail" event.
                        EventBus.getDefault().postSticky(new MessageEvent("update_issue_detail"));
                        finish();
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                loadingDialog.hide();
                ViewUtils.showToast(ReportIssueActivity.this, retrofitError.getLocalizedMessage());
            }
        });
    }

    /**
     * Creates a new presenter for each submit. The result arrives in onSuccess(PostResponse) or
     * onError, and each of them hides the dialog shown here.
     */
    public void setReportPresenter(HashMap<String, String> map) {
        loadingDialog.show(false);
        addReportPresenter = new AddReportPresenterImplt(this);
        addReportPresenter.addReport(map);
    }

    /**
     * This runs on every return to the screen, including the first one straight after onCreate.
     * The Prefs coordinates replace any latitude and longitude set earlier, for example after
     * coming back from MapActivity, except in update mode before the map has been opened, where
     * the saved report's coordinates are kept.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (update_report && !mapOpened) {
            return;
        }
        // Prefs returns "" for a missing key, so with no stored location both coordinates are
        // empty and the map URL is still requested.
        latitude = Prefs.getString("latitude", "");
        longitude = Prefs.getString("longitude", "");
        Picasso.with(this).load(ViewUtils.getMapURL(latitude, longitude)).into(ivUserLocation, new Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    @OnClick(R.id.tvUpLoadImg)
    void tvUpLoadImgClick() {
        selectImage();
    }

    /*-----------------------------------------set image adapter---------------------------*/
    public void setImagesAdapter() {

        new Prefs.Builder().setContext(this).build();

        // Read once per screen; the submit handler depends on it being non-null.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        horiImgCapturing.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        horiImgCapturing.setHasFixedSize(true);
        /*add stub model for placing add image button at first position in recycler view*/
        ImageCapturingModel imageCapturingModel = new ImageCapturingModel();
        // The stub must be added before setdata runs, because setdata inserts saved attachments
        // from index 1 onward.
        imageCapturingModel.setStub(true);
        imageCapturingModelsList.add(imageCapturingModel);

        // The adapter gets the same list object, so later inserts become visible once
        // notifyDataSetChanged is called. Passing this also makes the activity its removal
        // listener.
        imageCapturingAdapters = new ImageCapturingAdapters(this, imageCapturingModelsList, this);
        horiImgCapturing.setAdapter(imageCapturingAdapters);

        // This listener ignores the position and opens the attachment chooser for any item click
        // the adapter reports.
        imageCapturingAdapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectImage();
            }

            @Override
            public void onItemClick(View view, int position, View viewToSet) {

            }
        });


        skSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Snaps the released value to three steps. For example, 10 becomes 0, 30 becomes 50,
            // 60 becomes 50, 75 becomes 50 because the 51–75 branch is checked first, and 80
            // becomes 100.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();

                if (progress >= 0 && progress < 25) {
                    progress = 0;
                }

                else if (progress >= 25 && progress <= 50) {
                    progress = 50;
                }

                else if (progress >= 51 && progress <= 75) {
                    progress = 50;
                }

                else if (progress >= 75 && progress <= 100) {
                    progress = 100;
                }
                // Moves the thumb to the snapped value; this triggers onProgressChanged, which
                // does nothing.
                seekBar.setProgress(progress);
            }
        });


        // Yes shows the map and reloads the coordinates from Prefs. Any other checked id hides the
        // map and clears both coordinates.
        radioUserLocation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if (checkId == yes.getId()) {
                    map_image_lay.setVisibility(View.VISIBLE);
                    isLocationSelected = true;
                    latitude = Prefs.getString("latitude", "");
                    longitude = Prefs.getString("longitude", "");
                    Picasso.with(ReportIssueActivity.this).load(ViewUtils.getMapURL(latitude, longitude)).into(ivUserLocation, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                }
                else {
                    map_image_lay.setVisibility(View.GONE);
                    isLocationSelected = false;
                    latitude = "";
                    longitude = "";
                }
            }
        });
        // Runs last, so edit data sees the stub in the list and fires the radio listener already
        // registered above.
        setdata();

    }



    @OnClick(R.id.ivUserLocation)
    void onUserLocationClick() {
        mapOpened = true;
        startActivity(new Intent(this, MapActivity.class).putExtra("lat", latitude).putExtra("lng", longitude));
    }


    /**
     * Offers four actions in a dialog: camera, gallery, PDF or cancel. Camera images are
     * compressed and uploaded directly; gallery and PDF picks come back through onActivityResult
     * with request codes 2 and 3.
     */
    private void selectImage() {

        final CharSequence[] options = {"Take Photo", "Choose From Gallery", "Choose Pdf","Cancel"};// create a menuOption Array

        AlertDialog.Builder builder = new AlertDialog.Builder(ReportIssueActivity.this);         // create a menuOption for a Dialog
        builder.setTitle(R.string.add_photo);         // set the title to the menuOption dialog

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // An option acts only when its label equals the text of the matching string
                // resource. The dialog closes on any tap, so a label that matches nothing simply
                // does nothing.
                if (options[item].equals(getString(R.string.take_pic))) {
                    // The camera needs both CAMERA and WRITE_EXTERNAL_STORAGE. If either was
                    // denied once and not permanently, nothing happens; if either was permanently
                    // denied, a settings alert is shown.
                    Dexter.withActivity(ReportIssueActivity.this)
                            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                        RxImagePicker.with(ReportIssueActivity.this).requestImage(Sources.CAMERA)
                                                .subscribe(new Consumer<Uri>() {
                                                    @Override
                                                    public void accept(Uri uri) throws Exception {
                                                        try {
                                                            // The image is decoded and the stream closed before
                                                            // compressImage rotates, compresses and uploads it.
                                                            InputStream inputStream = getContentResolver().openInputStream(uri);
                                                            Bitmap yourSelectedImage = BitmapFactory.decodeStream(inputStream);
                                                            if (inputStream != null) {
                                                                inputStream.close();
                                                            }
                                                            compressImage(yourSelectedImage, uri);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                    } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                        ViewUtils.permissionCompulsoryAlert(ReportIssueActivity.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(
                                        List<PermissionRequest> list,
                                        PermissionToken permissionToken
                                ) {
                                    // Continues the system request without showing a rationale of
                                    // its own.
                                    permissionToken.continuePermissionRequest();
                                }
                            }).check();
                }
                else if (options[item].equals(getString(R.string.choose_photo))) {
                    // The gallery pick returns through onActivityResult with request code 2.
                    Dexter.withActivity(ReportIssueActivity.this)
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(pickPhoto, 2);

                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    if (response.isPermanentlyDenied()) {
                                        ViewUtils.permissionCompulsoryAlert(ReportIssueActivity.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }

                else if (options[item].equals(getString(R.string.choose_pdf))) {
                    // The PDF pick returns through onActivityResult with request code 3.
                    Dexter.withActivity(ReportIssueActivity.this)
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("application/pdf");
                                    startActivityForResult(intent, 3);
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    if (response.isPermanentlyDenied()) {
                                        ViewUtils.permissionCompulsoryAlert(ReportIssueActivity.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }
                else if (options[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    private boolean checkPermission() {
        // Returns true only when both storage and camera permissions are already granted.
        int result = ContextCompat.checkSelfPermission(ReportIssueActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(ReportIssueActivity.this, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Compresses the thumbnail at JPEG quality 90, without the EXIF rotation step that
            // compressImage applies.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            byteImage = bytes.toByteArray();
            uploadImage();
        }
        else if (requestCode == 2) {
            // A cancelled or empty gallery result is ignored.
            if (resultCode == RESULT_OK && data != null) {
                try {
                    final Uri imageUri = data.getData();
                    final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                    Bitmap yourSelectedImage = BitmapFactory.decodeStream(imageStream);
                    if (imageStream != null) {
                        imageStream.close();
                    }
                    compressImage(yourSelectedImage, data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        else if (requestCode == 3) {//pdf result
            // The PDF branch runs whenever data is non-null, whatever the result code.
            if (data != null) {
                Uri uri = data.getData();

                File myFile = new File(uri.toString());
                String displayName = null;
                if (uri.toString().startsWith("content://")) {
                    ContentResolver mContentResolver;
                    mContentResolver = this.getContentResolver();
                    Cursor c = null;
                    try {
                        // Reads DISPLAY_NAME from the first row; the cursor is closed in finally
                        // even if the read throws.
                        c = mContentResolver.query(uri, null, null, null, null);
                        if (c != null && c.moveToFirst()) {
                            displayName = c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                } else if (uri.toString().startsWith("file://")) {
                    displayName = myFile.getName();
                }

                // The display name is null for other URI schemes or an empty cursor; it is stored
                // with the PDF entry.
                uploadPDFToServer(data.getData(), displayName);
            }

        }


    }

    public void compressImage(Bitmap yourSelectedImage, Uri uri) {

        Matrix matrix = new Matrix();
        int rotation = 0;
        try {
            // Any failure to resolve a file path or read EXIF leaves the rotation at 0, so the
            // image is sent unrotated.
            rotation = getImageOrientation(getRealPathFromURI(uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, an EXIF tag of ROTATE_90 gives 90 degrees, and a 4000x3000 bitmap becomes
        // 3000x4000 in the createBitmap call below.
        matrix.postRotate(rotation);
        yourSelectedImage = Bitmap.createBitmap(yourSelectedImage, 0, 0, yourSelectedImage.getWidth(), yourSelectedImage.getHeight(), matrix, true);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        yourSelectedImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
        byteImage = bytes.toByteArray();
        /*calling method to upload image on server*/
        uploadImage();
    }


    /**
     * Converts the EXIF orientation tag into clockwise degrees: 90, 180 or 270. Any other value,
     * such as normal or a flip, gives 0, and so does an IOException while reading the file.
     */
    public static int getImageOrientation(String imagePath) {
        int rotate = 0;
        try {
            // A null path makes the File constructor throw NullPointerException, which is not
            // caught here; compressImage catches it and uses 0.
            File imageFile = new File(imagePath);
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
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Looks up the MediaStore DATA column of the URI and returns its first row as a file path. A
     * null cursor or an empty result throws, and compressImage then keeps rotation 0.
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
     * method to use upload picture on server
     */
    private void uploadImage() {
        // Offline, an internet dialog is shown and nothing is uploaded; byteImage keeps the
        // compressed image.
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        }
        else {
            loadingDialog.show(false);
            // Sends byteImage as the multipart form field "image" through the retrofit2 service.
            Call<JsonElement> call = ServiceGenerator.createService(WebApi.class, ReportIssueActivity.this)
                    .uploadPhoto(MultipartBody.Part
                            .createFormData("image", ".png", RequestBody
                                    .create(MediaType.parse("multipart/form-data"), byteImage)));

            call.enqueue(new retrofit2.Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                    try {
                        loadingDialog.hide();
                        // A null body shows a generic toast; a body whose success is not 1 only
                        // hides the dialog, with no message.
                        if (response.body() != null) {
                            JsonObject jsonObject = response.body().getAsJsonObject();
                            Log.i("EditProfileActivity", "image upload response " + jsonObject);
                            // On success, the returned path is inserted at index 1, right behind
                            // the stub, so the newest upload appears first.
                            if (jsonObject.get("success").getAsInt() == 1) {
                                imagePath = jsonObject.get("uploadedimage").getAsString();
                                ImageCapturingModel imageCapturingModel = new ImageCapturingModel();
                                imageCapturingModel.setStub(false);
                                imageCapturingModel.setImgPath(imagePath);
                                imageCapturingModelsList.add(1, imageCapturingModel);
                                if (imageCapturingModelsList.size() > 1) {
                                    tvUpLoadImg.setVisibility(View.GONE);
                                    horiImgCapturing.setVisibility(View.VISIBLE);
                                }
                                else {
                                    horiImgCapturing.setVisibility(View.GONE);
                                    tvUpLoadImg.setVisibility(View.VISIBLE);
                                }
                                imageCapturingAdapters.notifyDataSetChanged();
                            }
                        }
                        else {
                            ViewUtils.showToast(ReportIssueActivity.this, "Something went wrong please try again later.");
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

    private void uploadPDFToServer(Uri fileUri, final String displayName) {

        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        }
        else {
            loadingDialog.show(false);
            WebApi server = ServiceGenerator.createService(WebApi.class, ReportIssueActivity.this);
            byte[] pdfData = new byte[0];
            InputStream iStream = null;
            try {
                iStream = getContentResolver().openInputStream(fileUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // If the URI cannot be opened, the dialog shown above is hidden and no request is
            // made.
            if (iStream == null) {
                loadingDialog.hide();
                return;
            }
            // The stream is closed in finally whether or not reading succeeds.
            try {
                pdfData = getBytes(iStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    iStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            Call<JsonElement> call = server.addPdf(MultipartBody.Part
                    .createFormData("pdf_file", ".pdf", RequestBody
                            .create(MediaType.parse("multipart/form-data"), pdfData)));
            call.enqueue(new retrofit2.Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                    // A null body hides the dialog and shows a generic toast.
                    if (response.body() == null) {
                        loadingDialog.hide();
                        ViewUtils.showToast(ReportIssueActivity.this, "Something went wrong please try again later.");
                        return;
                    }
                    JsonObject jsonObject = response.body().getAsJsonObject();
                    Log.i("EditProfileActivity", "image upload response " + jsonObject);
                    loadingDialog.hide();
                    // Only success == 1 adds the entry. The display name is kept so the adapter
                    // can show it next to the PDF path.
                    if (jsonObject.get("success").getAsInt() == 1) {
                        pdfPath = jsonObject.get("uploadedpdf").getAsString();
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
     * Copies the stream to a byte array in chunks of up to 1024 bytes until read returns -1. For
     * example, 2500 bytes are read as 1024, 1024 and 452. The stream is not closed here; the
     * caller closes it.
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


    @Override
    public void onPictureRemoveClick(int position) {
        if (imageCapturingModelsList != null) {
            if (imageCapturingModelsList.size() == 1) {
                tvUpLoadImg.setVisibility(View.VISIBLE);
                horiImgCapturing.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSuccess(PostResponse postResponse) {
        loadingDialog.hide();
        if (postResponse != null) {
            if(postResponse.getSuccess()!=null) {
                if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                    ViewUtils.logoutFromApp(this);
                    return;
                }
            }
            if (postResponse.getMessage() != null) {
                ViewUtils.showToast(this, postResponse.getMessage());
            }
            finish();
        }
    }


    @Override
    public void onError(String message) {
        loadingDialog.hide();
        ViewUtils.showToast(this, message);
    }

    /**
     * Creates a new presenter for each call; its result arrives in
     * onSuccess(NotificationResponse), which does nothing.
     */
    public void setNotificationDialog(HashMap<String, String> map) {
        notificationPresenter = new NotificationPresenterImplt(this);
        notificationPresenter.createnotification(map);
    }

    @Override
    public void onSuccess(NotificationResponse notificationResponse) {

    }


    /**
     * Builds a pop-up of twelve fixed categories. Choosing one sets the title and shows the
     * subcategory row for Water or Electricity, or the free-text row for Other.
     */
    private void initMenuPopupWindow() {
        View v = LayoutInflater.from(this).inflate(R.layout.altretion_approval_pop_up_window, null);
        final ListView listViewListView = (ListView) v.findViewById(R.id.listViewAltApp);
        settingMenuPopWindow = new PopupWindow(v);
        // Being focusable, the window takes taps and the back key while it is showing.
        settingMenuPopWindow.setFocusable(true);
        final ArrayList<Object> data = new ArrayList<>();
        data.add("Maintenance");
        data.add("Landscaping");
        data.add("Noise Disturbance");
        data.add("Security Concern");
        data.add("Water");
        data.add("Electricity");
        data.add("Refuse Removal");
        data.add("Roads");
        data.add("Stormwater");
        data.add("Sewer");
        data.add("Clubhouse");
        data.add("Other");
        MenuAdapter imageAdapter = new MenuAdapter(this, data, R.layout.pop_over_list_item, R.id.tvPopOverViewListItem);
        listViewListView.setAdapter(imageAdapter);
        ViewGroup.LayoutParams layoutParams = listViewListView.getLayoutParams();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        // Limits the list to half the screen height; for example, a 1920-pixel-tall display gives
        // 960 pixels.
        layoutParams.height = height / 2;
        listViewListView.setLayoutParams(layoutParams);
        listViewListView.requestLayout();
        listViewListView.measure(0, 0);
        settingMenuPopWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        settingMenuPopWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With a background set and outside touches enabled, a tap outside the window dismisses
        // it.
        settingMenuPopWindow.setBackgroundDrawable(getResources().getDrawable(R.color.trans));
        settingMenuPopWindow.setOutsideTouchable(true);
        listViewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                settingMenuPopWindow.dismiss();
                ed_title.setText(data.get(position).toString());
                // Clears the shown subcategory so that a choice for the previous category is not
                // displayed under the new one.
                sub_title.setText("");

                if (ed_title.getText().toString().equalsIgnoreCase("Water")) {
                    // Only Water and Electricity change the flag; they are also the only choices
                    // that show the subcategory row that uses it.
                    water = true;
                    subcategory.setVisibility(View.VISIBLE);
                    subcategory_other.setVisibility(View.GONE);
                }
                else if (ed_title.getText().toString().equalsIgnoreCase("Electricity")) {
                    water = false;
                    subcategory.setVisibility(View.VISIBLE);
                    subcategory_other.setVisibility(View.GONE);
                }
                else if (ed_title.getText().toString().equalsIgnoreCase("Other")) {
                    subcategory_other.setVisibility(View.VISIBLE);
                    subcategory.setVisibility(View.GONE);
                }
                else {
                    subcategory.setVisibility(View.GONE);
                    subcategory_other.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the subcategory pop-up from the water flag. Unlike the category menu, it keeps the
     * list's own height instead of capping it at half the screen.
     */
    private void WaterPopupWindow() {
        View v = LayoutInflater.from(this).inflate(R.layout.altretion_approval_pop_up_window, null);
        final ListView listViewListView = (ListView) v.findViewById(R.id.listViewAltApp);
        settingMenuPopWindow = new PopupWindow(v);
        settingMenuPopWindow.setFocusable(true);
        final ArrayList<Object> data;
        if (water) {
            data = new ArrayList<>();
            data.add("Water Meters");
            data.add("Main Lines");
            data.add("Leak");
        }
        else {
            data = new ArrayList<>();
            data.add("Substations");
            data.add("Street lights");
            data.add("Street Kiosk");
        }

        MenuAdapter imageAdapter = new MenuAdapter(this, data, R.layout.pop_over_list_item, R.id.tvPopOverViewListItem);
        listViewListView.setAdapter(imageAdapter);
        ViewGroup.LayoutParams layoutParams = listViewListView.getLayoutParams();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        listViewListView.setLayoutParams(layoutParams);
        listViewListView.requestLayout();
        listViewListView.measure(0, 0);
        settingMenuPopWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        settingMenuPopWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        settingMenuPopWindow.setBackgroundDrawable(getResources().getDrawable(R.color.trans));
        settingMenuPopWindow.setOutsideTouchable(true);

        listViewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                settingMenuPopWindow.dismiss();
                // Sets both the shown text and subcategory_data; at submit, a non-empty Other text
                // would still take precedence.
                sub_title.setText(data.get(position).toString());
                subcategory_data = sub_title.getText().toString();
            }
        });
    }


}
