/*
 * Creates a new approval request or edits an existing one, and uploads photos and PDFs that are
 * attached to it. onCreate binds the views and then calls getseekbar, which loads the saved login
 * session, sets up the attachment strip and urgency slider, and finally calls updatedata. If the
 * launching intent carries an earlier request, updatedata fills the form and switches the submit
 * button into update mode. Each upload's server path is added to imageCapturingModelsList, which
 * always keeps an "add" stub at index 0. On submit, the non-stub paths are joined with commas and
 * sent either through the add presenter or through the update call on RestClient, chosen by the
 * clickupdate flag.
 */
package com.app.OurCommunity.view.activity.create;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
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
import com.app.OurCommunity.presenters.create.addapproval.AddApprovalPresenter;
import com.app.OurCommunity.presenters.create.addapproval.AddApprovalPresenterImplt;
import com.app.OurCommunity.presenters.create.addapproval.AddApprovalView;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenter;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenterImplt;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.create.createnotification.NotificationResponse;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.NewGeneralDetailResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.RequestDetail;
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

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import retrofit2.Call;

/**
 * Screen for creating or updating a general approval request.
 */

public class CreateGeneralApprovalActivity extends AppCompatActivity implements OnRemovePictureClick, AddApprovalView, NotificationView {

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Set up in onCreate and used for the status bar colour, the internet check before each
     * upload, and the no-connection dialog.
     */
    ViewUtils viewUtils;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.ev_title)
    CustomTextView ev_title;
    @BindView(R.id.skSlider)
    SeekBar skSlider;
    @BindView(R.id.horiImgCapturing)
    RecyclerView horiImgCapturing;
    @BindView(R.id.submit)
    CustomTextView submit;
    /**
     * Becomes true only when setdata has loaded an existing request. tv_approvalClick reads it to
     * choose the update call instead of the add presenter. It is cleared after a successful
     * update.
     */
    boolean clickupdate = false;
    /**
     * Read from the "generalResponse" intent extra. setClickupdate takes ar_id from its first
     * request detail, so it must be set whenever clickupdate is true.
     */
    NewGeneralDetailResponse newGeneralDetailResponse;
    @BindView(R.id.message)
    MyEditView message;
    /**
     * Holds the most recently encoded JPEG. compressImage or the camera branch of onActivityResult
     * sets it, and uploadImage reads it, so it must be assigned before uploadImage runs.
     */
    private byte[] byteImage;
    AddApprovalPresenter addApprovalPresenter;
    CustomLoaderDialog loadingDialog;
    /**
     * Request codes that onActivityResult uses to tell the picker results apart. SELECT_FILE and
     * SELECT_PDF are passed to startActivityForResult in selectImage.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int SELECT_FILE = 2;
    private static final int SELECT_PDF = 3;
    @BindView(R.id.tvUpLoadImg)
    CustomTextView tvUpLoadImg;
    String imagePath = "";
    /**
     * Parsed from the "loginresponse" preference in getseekbar. Both submit paths read
     * getData().get(0) for the user ids, so a session with at least one entry is assumed.
     */
    LoginResponse loginResponse;
    /**
     * Index 0 is always the stub tile added in getseekbar. Real attachments sit at index 1 and
     * above, and the stub is skipped when paths are joined for submission.
     */
    private ArrayList<ImageCapturingModel> imageCapturingModelsList = new ArrayList<ImageCapturingModel>();
    private ImageCapturingAdapters imageCapturingAdapters;
    private PopupWindow settingMenuPopWindow = null;
    Dialog notificationDialog;
    NotificationPresenter notificationPresenter;
    /**
     * Urgency label sent as alter_type's companion alter_urgency when a new request is added. It
     * starts at "Low" and is kept in step with the slider by onStopTrackingTouch and setdata.
     */
    String urgent_progresbar="Low";
    /**
     * Filled in setdata from the comma-split image field of an existing request.
     */
    ArrayList<String> items;
    /**
     * Last server path returned for an uploaded PDF. It is added to the same attachment list as
     * images.
     */
    String pdfPath;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_general_approval);
        // ButterKnife must bind before any view field is used. Everything below reads the bound
        // views, and getseekbar relies on them too.
        ButterKnife.bind(this);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        loadingDialog = new CustomLoaderDialog(CreateGeneralApprovalActivity.this);
        title.setText("General Approval");
        //enabling scrolling with scroll view and editext together
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch ( View v, MotionEvent event ) {
                // Tells the edit text's parent not to intercept the gesture, so the ScrollView
                // does not take the drag away. Returning false still lets the touched view handle
                // the event normally.
                message.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        message.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch ( View v, MotionEvent event ) {
                message.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // Runs after binding and after the loader exists, because it builds the adapter and slider
        // listener and then calls updatedata, which fills those same views.
        getseekbar();
    }

    public void updatedata(){
        // With no such extra the result is null, and the screen stays in create mode with the
        // default title, slider and empty attachments.
        newGeneralDetailResponse=(NewGeneralDetailResponse)getIntent().getSerializableExtra("generalResponse");
        if(newGeneralDetailResponse!=null && newGeneralDetailResponse.getRequestDetails()!=null){
            setdata(newGeneralDetailResponse);
        }
    }
    /**
     * Fills the form from the first request detail, marks the screen as editing, and appends the
     * stored attachment paths after the stub. It depends on getseekbar having already added the
     * stub and created imageCapturingAdapters.
     */
    public void setdata(NewGeneralDetailResponse alterRequestResponseDetail) {
        if (alterRequestResponseDetail != null && alterRequestResponseDetail.getRequestDetails() != null) {
            if (alterRequestResponseDetail.getRequestDetails().get(0) != null ) {
                // Switching the button text and setting clickupdate together makes the next submit
                // go to setClickupdate.
                submit.setText("Update");
                clickupdate = true;
                ev_title.setText(alterRequestResponseDetail.getRequestDetails().get(0).getArType());
                message.setText(alterRequestResponseDetail.getRequestDetails().get(0).getArMessage());
                // Stored urgency is compared as text: "100" gives High, "50" gives Medium, and
                // anything else, for example "0" or "Low", falls back to progress 0 and "Low".
                // These strings match what setClickupdate sends, since it posts the raw slider
                // progress.
                if (alterRequestResponseDetail.getRequestDetails().get(0).getArUrgency().equalsIgnoreCase("100")) {
                    skSlider.setProgress(100);
                    urgent_progresbar = "High";
                } else if (alterRequestResponseDetail.getRequestDetails().get(0).getArUrgency().equalsIgnoreCase("50")) {
                    skSlider.setProgress(50);
                    urgent_progresbar = "Medium";
                } else {
                    skSlider.setProgress(0);
                    urgent_progresbar = "Low";
                }
            }
            // Splits the stored image field on commas. An empty field splits to a single "" entry,
            // which the check below treats as having no attachments.
            items = new ArrayList<String>(Arrays.asList(alterRequestResponseDetail.getRequestDetails().get(0).getImage().split(",")));
            if (items.size() > 0 && !items.get(0).equalsIgnoreCase("")) {
                for ( int i = 0; i < items.size(); i++ ) {
                    ImageCapturingModel imageCapturingModel = new ImageCapturingModel();
                    imageCapturingModel.setStub(false);
                    imageCapturingModel.setImgPath(items.get(i));
                    // Each entry is inserted after the previous one, so the stored order is kept.
                    // An image field of "a,b,c" leaves the list as stub, a, b, c, and a later
                    // submit sends "a,b,c".
                    imageCapturingModelsList.add(i + 1, imageCapturingModel);
                }
                // Shows the horizontal strip when the list holds more than just the stub,
                // otherwise shows the upload prompt. The same toggle is repeated after each
                // upload.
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
    }
    /**
     * Entry point for submitting a new request. The loader shown here is hidden in
     * onSuccess(PostResponse) when the presenter reports back.
     */
    public void setAddApprovalPresenter(HashMap params){
        loadingDialog.show(false);
        addApprovalPresenter = new AddApprovalPresenterImplt(this);
        addApprovalPresenter.addapproval(params);
    }

    /**
     * Builds a fresh popup through initMenuPopupWindow each time. Because that window has not been
     * shown yet, the drop-down branch is the one that runs on this click. An open menu is closed
     * by tapping outside or by picking an item.
     */
    @OnClick(R.id.ev_title)
    void onTitleClick(){
        initMenuPopupWindow();
        if (settingMenuPopWindow.isShowing()) {
            settingMenuPopWindow.dismiss();
        } else {
            settingMenuPopWindow.showAsDropDown(ev_title);
        }
    }

    /**
     * Despite its name, this sets up more than the slider. It loads the session, creates the
     * stub-led attachment list and adapter, routes taps on the strip to selectImage, installs the
     * urgency snapping listener, and ends by loading any existing request.
     */
    public void getseekbar() {
        // Prefs has to be built with a context before Prefs.getString can be called.
        new Prefs.Builder()
                .setContext(this)
                .build();
        String loginResp = Prefs.getString("loginresponse", "");
        Gson gson = new Gson();
        loginResponse = gson.fromJson(loginResp, LoginResponse.class);
        horiImgCapturing.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        horiImgCapturing.setHasFixedSize(true);
        ImageCapturingModel imageCapturingModel = new ImageCapturingModel();
        imageCapturingModel.setStub(true);
        // The stub is added first, so it stays at index 0. Uploads insert at index 1 and setdata
        // inserts from index 1, which rely on that position.
        imageCapturingModelsList.add(imageCapturingModel);
        imageCapturingAdapters = new ImageCapturingAdapters(this, imageCapturingModelsList, this);
        horiImgCapturing.setAdapter(imageCapturingAdapters);
        imageCapturingAdapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick ( View view, int position, View viewToSet ) {

            }

            @Override
            public void onItemClick ( View view, int position ) {
                selectImage();
            }
        });
        skSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged ( SeekBar seekBar, int progress, boolean fromUser ) {
            }

            @Override
            public void onStartTrackingTouch ( SeekBar seekBar ) {
            }

            // Snaps the released thumb to one of three stops. 0 to 24 become 0 and "Low", 25 to 75
            // become 50 and "Medium", and 76 to 100 become 100 and "High". For example, a release
            // at 30 moves to 50 as Medium and a release at 80 moves to 100 as High. A release at
            // exactly 75 is caught by the Medium branch, because that branch is tested before the
            // High one.
            @Override
            public void onStopTrackingTouch ( SeekBar seekBar ) {
                int progress = seekBar.getProgress();
                if(progress >= 0 && progress < 25 ){
                    seekBar.setProgress(0);
                    urgent_progresbar="Low";
                }
                else if(progress >= 25 && progress <= 50 ){
                    urgent_progresbar="Medium";
                    seekBar.setProgress(50);
                }
                else if(progress >= 51 && progress <= 75 ){
                    urgent_progresbar="Medium";
                    seekBar.setProgress(50);
                }
                else if(progress >= 75 && progress <= 100 ){
                    urgent_progresbar="High";
                    seekBar.setProgress(100);

                }
            }
        });
        // Called last so the adapter, stub and slider listener already exist when setdata writes
        // into them.
        updatedata();
    }

    /**
     * Shows a cancelable dialog with no title bar, built from the dialogalerttype layout. The
     * looked-up text views are not wired to anything here.
     */
    private void showNotificationDialog(){
            notificationDialog=new Dialog(this);
            notificationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            notificationDialog.setCancelable(true);
            notificationDialog.setContentView(R.layout.dialogalerttype);
            TextView tv_dish = notificationDialog.findViewById(R.id.tv_dish);
            TextView tv_frence = notificationDialog.findViewById(R.id.tv_frence);
            TextView tv_pool = notificationDialog.findViewById(R.id.tv_pool);
            TextView tv_painting = notificationDialog.findViewById(R.id.tv_painting);
            TextView tv_hous = notificationDialog.findViewById(R.id.tv_hous);
            TextView tv_awing = notificationDialog.findViewById(R.id.tv_awing);
            TextView tv_gutter = notificationDialog.findViewById(R.id.tv_gutter);
            TextView tv_patio = notificationDialog.findViewById(R.id.tv_patio);
            TextView tv_other = notificationDialog.findViewById(R.id.tv_other);
            notificationDialog.show();
    }

    /**
     * Submit handler. An empty title only shows a toast. Otherwise it builds the add parameters
     * and either sends them or, in edit mode, hands off to setClickupdate.
     */
    @OnClick(R.id.tv_approval)
    void tv_approvalClick() {
        if (ev_title.getText().toString().length() == 0) {
            Toast.makeText(this, R.string.set_title, Toast.LENGTH_SHORT).show();
        }
        else {
            HashMap params=new HashMap();
            // Two different ids are sent: userid comes from getId and user_id from getUserId of
            // the first login entry.
            params.put("userid",""+loginResponse.getData().get(0).getId());
            params.put("alter_type", ev_title.getText().toString());
            params.put("alter_urgency", urgent_progresbar);
            params.put("alter_message", message.getText().toString().trim());
            params.put("user_id", ""+loginResponse.getData().get(0).getUserId());
            String result = "";
            // Joins every non-stub path with commas in list order. For example, stub, "p2", "p1"
            // becomes "p2,p1", and a list holding only the stub gives "".
            for (int i = 0; i < imageCapturingModelsList.size(); i++) {
                if (!imageCapturingModelsList.get(i).isStub()) {
                    if (result.length() > 0) {
                        result += "," + imageCapturingModelsList.get(i).getImgPath();
                    } else {
                        result += imageCapturingModelsList.get(i).getImgPath();
                    }
                }
            }
            params.put("image",result);
            // In edit mode the map built above is not used; setClickupdate builds its own map with
            // the ar_ keys.
            if(clickupdate){
                setClickupdate();
                return;
            }
            setAddApprovalPresenter(params);
        }
    }

    /**
     * Sends the edited request through the older callback-style RestClient. It shows the loader
     * itself, because this path does not go through the presenter.
     */
    public void  setClickupdate(){
        loadingDialog.show(false);
        HashMap params=new HashMap();
        params.put("userid",""+loginResponse.getData().get(0).getId());
        // ar_id identifies which stored request is changed. It comes from the response loaded in
        // updatedata.
        params.put("ar_id",""+newGeneralDetailResponse.getRequestDetails().get(0).getArId());
        params.put("ar_type", ev_title.getText().toString());
        // Unlike the add path, urgency is sent as the numeric slider position as text, "0", "50"
        // or "100". setdata reads those same strings back when editing.
        params.put("ar_urgency",""+skSlider.getProgress());
        params.put("ar_message", message.getText().toString().trim());
        String result = "";
        for (int i = 0; i < imageCapturingModelsList.size(); i++) {
            if (!imageCapturingModelsList.get(i).isStub()) {
                if (result.length() > 0) {
                    result += "," + imageCapturingModelsList.get(i).getImgPath();
                } else {
                    result += imageCapturingModelsList.get(i).getImgPath();
                }
            }
        }
        params.put("image",result);
        RestClient.get(params).AlterupdateRequest(params, new Callback<PostResponse>() {
            @Override
            public void success ( PostResponse postResponse, Response response ) {
                loadingDialog.hide();
                if(postResponse!=null && postResponse.getSuccess()!=null){
                    // A success code of "10" logs the user out instead of showing the message. Any
                    // other code shows the server message, and only "1" closes the screen.
                    if(postResponse.getSuccess().equalsIgnoreCase("10")){
                        ViewUtils.logoutFromApp(CreateGeneralApprovalActivity.this);
                    }else{
                        ViewUtils.showToast(CreateGeneralApprovalActivity.this, postResponse.getMessage());
                        if(postResponse.getSuccess().equalsIgnoreCase("1")){
                            clickupdate=false;
                            // A sticky post lets a subscriber that registers after this screen
                            // finishes still receive "update_general_detail".
                            EventBus.getDefault().postSticky(new MessageEvent("update_general_detail"));
                            finish();
                        }
                    }
                }
            }

            @Override
            public void failure ( RetrofitError error ) {
                // On transport failure the loader is hidden, the localized error is shown, and the
                // form stays as it is so it can be resubmitted.
                loadingDialog.hide();
                ViewUtils.showToast(CreateGeneralApprovalActivity.this, error.getLocalizedMessage());
            }
        });
    }

    @OnClick(R.id.tvUpLoadImg)
    void tvUpLoadImgClick() {
        selectImage();
    }

    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        finish();
    }

    /**
     * Offers camera, gallery or PDF as the source, each behind a runtime permission request
     * through Dexter. An option only takes effect when its label equals the text of the matching
     * string resource, because the click handler compares the chosen label with getString values.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose From Gallery", "Choose Pdf", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.add_photo);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick ( DialogInterface dialog, int item ) {
                if (options[item].equals(getString(R.string.take_pic))) {
                    // The camera needs both CAMERA and WRITE_EXTERNAL_STORAGE. If only some are
                    // granted and none is permanently denied, nothing further happens.
                    Dexter.withActivity(CreateGeneralApprovalActivity.this)
                            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked ( MultiplePermissionsReport report ) {
                                    // check if all permissions are granted
                                    if (report.areAllPermissionsGranted()) {
                                        // The captured image arrives as a Uri, is decoded to a
                                        // bitmap, and goes through compressImage. compressImage
                                        // fixes the rotation and starts the upload. Any failure
                                        // here is only printed.
                                        RxImagePicker.with(CreateGeneralApprovalActivity.this).requestImage(Sources.CAMERA).subscribe(new Consumer<Uri>() {
                                            @Override
                                            public void accept ( Uri uri ) throws Exception {
                                                try {
                                                    InputStream inputStream = CreateGeneralApprovalActivity.this.getContentResolver().openInputStream(uri);
                                                    Bitmap bm = BitmapFactory.decodeStream(inputStream);
                                                    if (inputStream != null) {
                                                        inputStream.close();
                                                    }
                                                    compressImage(bm, uri);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    } else if (report.isAnyPermissionPermanentlyDenied()) {
                                        ViewUtils.permissionCompulsoryAlert(CreateGeneralApprovalActivity.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown ( List<PermissionRequest> permissions, PermissionToken token ) {
                                    // Continuing the token lets the system permission prompt
                                    // appear again without showing a custom rationale first.
                                    token.continuePermissionRequest();
                                }
                            }).check();
                } else if (options[item].equals(getString(R.string.choose_photo))) {
                    Dexter.withActivity(CreateGeneralApprovalActivity.this)
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted ( PermissionGrantedResponse response ) {
                                    // Picks from the device image store. The result comes back to
                                    // onActivityResult with SELECT_FILE.
                                    Intent intent = new Intent(Intent.ACTION_PICK,
                                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent, SELECT_FILE);
                                }

                                @Override
                                public void onPermissionDenied ( PermissionDeniedResponse response ) {
                                    if (response.isPermanentlyDenied()) {
                                        ViewUtils.permissionCompulsoryAlert(CreateGeneralApprovalActivity.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown ( PermissionRequest permission, PermissionToken token ) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                } else if (options[item].equals(getString(R.string.choose_pdf))) {
                    Dexter.withActivity(CreateGeneralApprovalActivity.this)
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted ( PermissionGrantedResponse response ) {
                                    // Opens any content provider filtered to PDFs. The result
                                    // comes back to onActivityResult with SELECT_PDF.
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("application/pdf");
                                    startActivityForResult(intent, SELECT_PDF);
                                }

                                @Override
                                public void onPermissionDenied ( PermissionDeniedResponse response ) {
                                    if (response.isPermanentlyDenied()) {
                                        ViewUtils.permissionCompulsoryAlert(CreateGeneralApprovalActivity.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown ( PermissionRequest permission, PermissionToken token ) {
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
     * Returns true only when both external storage write and camera are already granted.
     */
    private boolean checkPermission () {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }
    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the REQUEST_CAMERA result by taking the bitmap from the "data" extra. It is
        // encoded as JPEG at quality 90 and uploaded without the EXIF rotation step that
        // compressImage applies.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, bs);
            byteImage = bs.toByteArray();
            uploadImage();
        } else if (requestCode == SELECT_FILE) {
            try {
                // A cancelled pick returns a non-OK result and is ignored. Errors while decoding
                // or compressing are only printed.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    InputStream inputStream = getContentResolver().openInputStream(data.getData());
                    Bitmap bm = BitmapFactory.decodeStream(inputStream);
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    compressImage(bm, data.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == SELECT_PDF && data != null) {
            String displayName = null;
            Uri uri = data.getData();
            String uriString = uri.toString();
            File myFile = new File(uriString);
            if (uriString.startsWith("content://")) {
                Cursor cursor = null;
                try {
                    cursor = getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    cursor.close();
                }
            } else if (uriString.startsWith("file://")) {
                displayName = myFile.getName();
            }

            // The display name is kept with the uploaded PDF entry through setImgName.
            uploadPDFToServer(data.getData(), displayName);
        }
    }
    /**
     * Rotates the bitmap to match the EXIF orientation of the file behind the Uri, encodes it as
     * JPEG at quality 50 into byteImage, and then uploads it. For example, an image tagged
     * ROTATE_90 is turned 90 degrees before encoding.
     */
    public void compressImage ( Bitmap bitmapImage, Uri uri ) {
        Bitmap bm;
        Matrix matrix = new Matrix();
        matrix.postRotate(getImageOrientation(getRealPathFromURI(uri)));
        bm = Bitmap.createBitmap(bitmapImage, 0, 0, bitmapImage.getWidth(), bitmapImage.getHeight(), matrix, true);
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 50, bs);
        byteImage = bs.toByteArray();
        uploadImage();
    }
    /**
     * Maps the EXIF orientation tag to degrees. ROTATE_90, ROTATE_180 and ROTATE_270 give 90, 180
     * and 270. Normal, missing or any other tag values, including mirrored ones, give 0.
     */
    public static int getImageOrientation ( String imagePath ) {
        int rotate = 0;
        try {
            File imageFile = new File(imagePath);
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch ( orientation ) {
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
     * Resolves a media Uri to a file path by reading the MediaStore DATA column of the first row.
     * The cursor is closed in finally even when the lookup throws.
     */
    public String getRealPathFromURI ( Uri contentUri ) {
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
     * Sends byteImage as a multipart part named "image" with file name ".png". On success, the
     * returned server path is inserted at index 1 of the attachment list. Without a connection it
     * only shows the no-internet dialog and nothing is sent.
     */
    private void uploadImage () {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            loadingDialog.show(false);
            WebApi service = ServiceGenerator.createService(WebApi.class, CreateGeneralApprovalActivity.this);
            // create RequestBody instance from the image bytes
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), byteImage);
            // MultipartBody.Part is used to send also the file name
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", ".png", requestFile);
            // finally, execute the request
            Call<JsonElement> call = service.uploadPhoto(body);
            call.enqueue(new retrofit2.Callback<JsonElement>() {

                @Override
                public void onResponse ( Call<JsonElement> call, retrofit2.Response<JsonElement> response ) {
                    try {
                        loadingDialog.hide();
                        if (response.body() != null) {
                            JsonObject jsonObject = response.body().getAsJsonObject();
                            Log.i("EditProfileActivity", "image upload response " + jsonObject);
                            // Only success equal to 1 adds an attachment. Any other value just
                            // hides the loader, with no message shown.
                            if (jsonObject.get("success").getAsInt() == 1) {
                                imagePath = jsonObject.get("uploadedimage").getAsString();
                                ImageCapturingModel imageCapturingModel = new ImageCapturingModel();
                                imageCapturingModel.setStub(false);
                                imageCapturingModel.setImgPath(imagePath);
                                // Index 1 puts the newest upload right after the stub. Uploading
                                // "a" and then "b" gives stub, b, a, so the submitted image field
                                // is "b,a".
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

                            ViewUtils.showToast(CreateGeneralApprovalActivity.this, "Something went wrong please try again later.");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        loadingDialog.hide();
                    }
                }

                @Override
                public void onFailure ( Call<JsonElement> call, Throwable t ) {
                    loadingDialog.hide();
                    Log.e("Upload", "error : " + t.getMessage());
                }
            });
        }
    }

    /**
     * Reads the whole picked PDF into memory, sends it as part "pdf_file" with file name ".pdf",
     * and on success adds the returned path, with its display name, to the same list the images
     * use.
     */
    private void uploadPDFToServer ( Uri pdfFile, final String displayName) {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
        } else {
            loadingDialog.show(false);
            WebApi service = ServiceGenerator.createService(WebApi.class, this);
            // Starts as an empty array so the request body is always defined, even if the stream
            // could not be opened or read.
            byte[] bytes = new byte[0];
            InputStream iStream = null;
            try {
                iStream = CreateGeneralApprovalActivity.this.getContentResolver().openInputStream(pdfFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                if (iStream != null) {
                    bytes = getBytes(iStream);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (iStream != null) {
                        iStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
            MultipartBody.Part body = MultipartBody.Part.createFormData("pdf_file", ".pdf", requestFile);
            Call<JsonElement> call = service.addPdf(body);
            call.enqueue(new retrofit2.Callback<JsonElement>() {
                @Override
                public void onResponse ( Call<JsonElement> call, retrofit2.Response<JsonElement> response ) {
                        loadingDialog.hide();
                        if (response.body() == null) {
                            ViewUtils.showToast(CreateGeneralApprovalActivity.this, "Something went wrong please try again later.");
                            return;
                        }
                        JsonObject jsonObject = response.body().getAsJsonObject();
                        Log.i("EditProfileActivity", "image upload response " + jsonObject);
                        // As with images, only success equal to 1 adds the entry. Its path comes
                        // from "uploadedpdf" and it is submitted in the same comma-joined image
                        // field.
                        if (jsonObject.get("success").getAsInt() == 1) {
                            pdfPath = jsonObject.get("uploadedpdf").getAsString();
                            ImageCapturingModel imageCapturingModel = new ImageCapturingModel();
                            imageCapturingModel.setStub(false);
                            imageCapturingModel.setImgPath(pdfPath);
                            imageCapturingModel.setImgName(displayName);
                            // Inserted at index 1 like images, so attachments of both kinds appear
                            // newest first after the stub.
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
                public void onFailure ( Call<JsonElement> call, Throwable t ) {
                    loadingDialog.hide();
                    Log.e("Upload", "error : " + t.getMessage());
                }
            });
        }
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1 and returns everything read. For
     * example, a 2500-byte stream takes three reads of 1024, 1024 and 452 bytes.
     */
    public byte[] getBytes ( InputStream inputStream ) throws IOException {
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
        if ( imageCapturingModelsList != null && imageCapturingModelsList.size() == 1) {
            tvUpLoadImg.setVisibility(View.VISIBLE);
            horiImgCapturing.setVisibility(View.GONE);
            return;
        }
    }

    @Override
    public void onSuccess(PostResponse response) {
        loadingDialog.hide();
        if(response!=null){
            if(response.getSuccess()!=null ){
                if( response.getSuccess().equalsIgnoreCase("10")){
                    ViewUtils.logoutFromApp(this);
                    return;
                }
            }
            if(response.getMessage()!=null) {
               ViewUtils.showToast(this, response.getMessage());
            }
            finish();
        }
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Sends the given parameters through the notification presenter. Its reply arrives in
     * onSuccess(NotificationResponse).
     */
    public void setNotificationDialog(HashMap params) {
        notificationPresenter = new NotificationPresenterImplt(this);
        notificationPresenter.createnotification(params);
    }

    @Override
    public void onSuccess(NotificationResponse postResponse) {

    }

    /**
     * Builds the category drop-down from a fixed list of ten labels. The chosen label becomes the
     * title text, which is sent as alter_type or ar_type.
     */
    private void initMenuPopupWindow() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View popupWindowView = layoutInflater.inflate(R.layout.altretion_approval_pop_up_window, null);
        ListView listView = (ListView) popupWindowView.findViewById(R.id.listViewAltApp);
        settingMenuPopWindow = new PopupWindow(popupWindowView);
        settingMenuPopWindow.setFocusable(true);
        final ArrayList<String> data = new ArrayList<>();
        data.add("Satellite Dish Installation");
        data.add("Fence installation");
        data.add("Swimming pool/Jacuzzi");
        data.add("Painting");
        data.add("Wendy House");
        data.add("Awnings");
        data.add("Gutters & Drainpipes");
        data.add("Enclosing Patio");
        data.add("Access Control");
        data.add("Other");
        listView.setAdapter(new MenuAdapter(this, data, R.layout.pop_over_list_item, R.id.tvPopOverViewListItem));
        ViewGroup.LayoutParams layoutParam = listView.getLayoutParams();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Fixes the list to half the screen height. For example, a display 1920 pixels tall gives
        // a 960-pixel list, however many labels there are.
        layoutParam.height = size.y/2;
        listView.setLayoutParams(layoutParam);
        listView.requestLayout();
        listView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        settingMenuPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        settingMenuPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable plus outside-touchable is what lets a tap outside the popup
        // dismiss it.
        settingMenuPopWindow.setBackgroundDrawable(getResources().getDrawable(R.color.trans));
        settingMenuPopWindow.setOutsideTouchable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick ( AdapterView<?> parent, View view, int position, long id ) {
                // Dismisses first and then writes the chosen label into the title, which also
                // clears the empty-title check in tv_approvalClick.
                settingMenuPopWindow.dismiss();
                ev_title.setText(data.get(position));
            }
        });
    }
}
