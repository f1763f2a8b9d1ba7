/*
 * Shows the whole comment thread of one request or forum and lets the user post a text comment or
 * an image comment to it. onCreate binds the views and calls getdata, which reads the intent
 * extras and the stored login and then calls getCommentList; the presenter answers in
 * onSuccess(CommentListResponse), which builds the adapter. A tap on send either uploads the
 * chosen image first and posts the comment once the server returns its path, or posts the text at
 * once. sendComment adds a local copy to the shared commentListResponse before the server call and
 * picks the presenter method from the "screen" extra. Images come from the camera through
 * RxImagePicker or from the gallery through request code 2, and both paths fill byteImage through
 * compressImage.
 */
package com.app.OurCommunity.view.activity.ticket;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterComment;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.voting.OnCommentListClick;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenter;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationPresenterImplt;
import com.app.OurCommunity.presenters.create.sendnotification.NotificationView;
import com.app.OurCommunity.presenters.tickets.addreportcomment.AddReportCommentPresenterImplt;
import com.app.OurCommunity.presenters.tickets.addreportcomment.AddReportCommentView;
import com.app.OurCommunity.presenters.tickets.reportcomment.ReportCommentPresenterImplt;
import com.app.OurCommunity.presenters.tickets.reportcomment.ReportCommentView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.create.createnotification.NotificationResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.response.tickets.comments.CommentListResponse;
import com.app.OurCommunity.response.tickets.newsgeneraldetail.Comment;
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
import java.io.IOException;
import java.io.InputStream;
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
 * Serves as the callback target of the comment-list, add-comment and notification presenters; the
 * three onSuccess overloads differ only in parameter type, so each presenter's result reaches the
 * overload for its response class.
 */
public class ViewFullCommentActivity extends AppCompatActivity implements ReportCommentView, OnCommentListClick, AddReportCommentView, NotificationView {
    @BindView(R.id.title)
    CustomTextView title;

    @BindView(R.id.commentslist)
    RecyclerView commentslist;

    @BindView(R.id.sendcomment)
    RelativeLayout sendcomment;

    @BindView(R.id.edt_message)
    EditText edt_message;

    @BindView(R.id.send)
    CustomTextView send;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.rl_commentImageView)
    RelativeLayout rl_commentImageView;

    @BindView(R.id.iv_commentImage)
    ImageView iv_commentImage;

    @BindView(R.id.iv_add)
    ImageView iv_add;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * Filled from the intent extras in getdata; screenName decides which fields sendComment sends
     * and which presenter method it calls.
     */
    String requestId, screenName, requestType;
    /**
     * Holds the list the adapter shows; onSuccess replaces its comments only when the server
     * returns a non-empty list, and sendComment appends local copies to whatever list it holds at
     * that time.
     */
    CommentListResponse commentListResponse = new CommentListResponse();
    CustomLoaderDialog customLoaderDialog;
    LoginResponse loginResponse;
    ViewUtils viewUtils;
    AdapterComment adapterComment;
    NotificationPresenter notificationPresenter;
    /**
     * Server path of the uploaded image, sent as the "image" field; sendClick and closeClick set
     * it to "" so that text comments carry no image.
     */
    String imagePath;
    /**
     * JPEG bytes of the image waiting to be sent, written by compressImage or by request code 1 in
     * onActivityResult and read only by uploadImage.
     */
    private byte[] byteImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_full_comment);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because getdata and the methods it calls use the bound
        // views.
        getdata();

    }

    public void recycleview_list() {
        LinearLayoutManager commentListLayoutManager = new LinearLayoutManager(ViewFullCommentActivity.this);
        commentslist.setLayoutManager(commentListLayoutManager);
    }

    public void getdata() {
        title.setText("Comments");
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        customLoaderDialog = new CustomLoaderDialog(this);
        requestId = getIntent().getStringExtra("requestId");
        screenName = getIntent().getStringExtra("screen");
        requestType = getIntent().getStringExtra("requestType");
        // With the "close_forum" preference set, the input row is hidden, so the user can read the
        // thread but cannot post to it.
        if (Prefs.getBoolean("close_forum", false)) {
            sendcomment.setVisibility(View.GONE);
        } else {
            sendcomment.setVisibility(View.VISIBLE);
        }
        // The stored login JSON supplies the user id, role, estate, name and image; getCommentList
        // checks it for null, but the later methods read getData().get(0) directly.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

        // The layout manager has to be in place before onSuccess attaches an adapter.
        recycleview_list();
        getCommentList();
    }


    /**
     * Asks for page 1 with a limit of 1000, so the thread arrives in one response; the loader
     * shown here is hidden again in onSuccess or onError.
     */
    public void getCommentList() {
        HashMap hasmap = new HashMap();
        // The user id is added only when a login with data exists; the other fields are always
        // sent, even when the extras are null.
        if (loginResponse != null && loginResponse.getData() != null)
            hasmap.put("userid", loginResponse.getData().get(0).getId());
        hasmap.put("request_id", requestId);
        hasmap.put("request_type", requestType);
        hasmap.put("page", "1");
        hasmap.put("limit", "1000");
        customLoaderDialog.show(false);
        new ReportCommentPresenterImplt(this).reportcomment(hasmap);
    }

    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        onBackPressed();
    }

    @Override
    public void OnCommentListClick() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Handles the list result: with success 1 and at least one comment it stores the list and
     * rebuilds the adapter with the current user id as a string. With success 1 and an empty or
     * null list, the screen stays as it was.
     */
    @Override
    public void onSuccess(CommentListResponse commentListResponse) {

        customLoaderDialog.hide();

        if (commentListResponse != null) {
            if (commentListResponse.getSuccess() == 1) {
                if (commentListResponse.getComments() != null && commentListResponse.getComments().size() > 0) {
                    this.commentListResponse.setComments(commentListResponse.getComments());
                    adapterComment = new AdapterComment(ViewFullCommentActivity.this, commentListResponse.getComments(), "" + loginResponse.getData().get(0).getId(), this);
                    commentslist.setAdapter(adapterComment);
                    // When the "forum" preference is set, the id of the last comment is reported
                    // as read; for a list of 5 comments this is get(4).getId().
                    if (Prefs.getBoolean("forum", false))
                        updateCommentReadCount(commentListResponse.getComments().get(commentListResponse.getComments().size() - 1).getId());
                }
            } else {
                // Failure messages are shown only while the forum is open, so a closed forum shows
                // no toast.
                if (!Prefs.getBoolean("close_forum", false)) {
                    ViewUtils.showToast(ViewFullCommentActivity.this, commentListResponse.getMessage());
                }
            }
        }
    }

    @Override
    public void showProgress() {

    }

    /**
     * Result of any of the add-comment calls; a success value of "10" starts the logout, and the
     * sticky "forum_comment" event is posted in every case where success is non-null, so
     * subscribers that register later still receive it.
     */
    @Override
    public void onSuccess(PostResponse postResponse) {
        if (postResponse != null && postResponse.getSuccess() != null) {
            if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                ViewUtils.logoutFromApp(this);
            }
            EventBus.getDefault().postSticky(new MessageEvent("forum_comment"));
        }
    }

    @Override
    public void onSuccess(NotificationResponse postResponse) {

    }

    /**
     * Only hides the loader; a comment that sendComment already added locally stays in the list.
     */
    @Override
    public void onError(String message) {
        customLoaderDialog.hide();
    }


    /**
     * Creates a new presenter on each call; its result arrives in onSuccess(NotificationResponse).
     */
    public void setNotificationDialog(HashMap map) {
        notificationPresenter = new NotificationPresenterImplt(this);
        notificationPresenter.createnotification(map);
    }

    @OnClick(R.id.send)
    void sendClick() {

        // A visible preview means an image is waiting, so the upload runs first and its success
        // handler calls sendComment. Without a preview, an empty text box makes the tap do
        // nothing.
        if (rl_commentImageView.getVisibility() == View.VISIBLE) {
            uploadImage();
        } else {
            if (edt_message.getText().toString().length() > 0) {
                imagePath = "";
                sendComment();
            }

        }

    }

    /**
     * Builds the request fields: "forumdetail" sends f_id and no role or estate, and every other
     * screen sends request_id, userrole and estate_id. Then it adds a local copy of the comment so
     * it appears at once, and finally routes the request.
     */
    public void sendComment() {
        HashMap hasmap = new HashMap();
        if (screenName.equalsIgnoreCase("forumdetail")) {
            hasmap.put("userid", loginResponse.getData().get(0).getId());
            hasmap.put("f_id", requestId);
            hasmap.put("comment", edt_message.getText().toString());
            hasmap.put("image", imagePath);
        } else {
            hasmap.put("userid", loginResponse.getData().get(0).getId());
            hasmap.put("request_id", requestId);
            hasmap.put("userrole", loginResponse.getData().get(0).getUserRole());
            hasmap.put("estate_id", loginResponse.getData().get(0).getEstateId());
            hasmap.put("comment", edt_message.getText().toString());
            hasmap.put("image", imagePath);
        }

        Time time = null;
        time = new Time(Time.getCurrentTimezone());
        time.setToNow();

        // Time.month is zero-based
        String date = time.year + "-" + appendZero((time.month + 1) + "") + "-" + appendZero(time.monthDay + "");
        // %k gives the hour without a leading zero (a leading space instead), so 9:05:07 is
        // formatted as " 9:05:07".
        String time_format = time.format("%k:%M:%S");

        Comment comment = new Comment();
        comment.setComment(edt_message.getText().toString());
        comment.setCreatedAt(date + " " + time_format);
        comment.setCommentImage(imagePath);
        comment.setImage(loginResponse.getData().get(0).getImage());
        comment.setCommentedBy(loginResponse.getData().get(0).getId());
        comment.setName(loginResponse.getData().get(0).getName() + " " + loginResponse.getData().get(0).getSurName());
        // The local copy uses the login's name, image and id, which makes the adapter treat it as
        // the current user's own comment.
        commentListResponse.getComments().add(comment);
        adapterComment = new AdapterComment(ViewFullCommentActivity.this, commentListResponse.getComments(), "" + loginResponse.getData().get(0).getId(), this);
        commentslist.setAdapter(adapterComment);
        // Scrolls to the last position, which is the comment just added.
        commentslist.scrollToPosition(commentslist.getAdapter().getItemCount() - 1);

        // The text is cleared only after both the request map and the local comment have read it;
        // clearing it earlier would send an empty comment.
        edt_message.setText("");
        // The match ignores case; any screen name not listed here, "forumdetail" included, goes to
        // the forum call.
        if (screenName.equalsIgnoreCase("report_noti")) {
            report_add_comment(hasmap);
        } else if (screenName.equalsIgnoreCase("pet_req")) {
            pet_add_comment(hasmap);
        } else if (screenName.equalsIgnoreCase("request_approval")) {
            general_add_comment(hasmap);
        } else if (screenName.equalsIgnoreCase("insurance")) {
            insurance_add_comment(hasmap);
        } else {
            form_add_comment(hasmap);
        }
    }

    /**
     * Each of these helpers creates a new presenter bound to this activity, so the server result
     * always arrives in onSuccess(PostResponse) or onError.
     */
    public void report_add_comment(HashMap addCommentHasmap) {
        AddReportCommentPresenterImplt addReportCommentPresenterImplt = new AddReportCommentPresenterImplt(this);
        addReportCommentPresenterImplt.addcomment(addCommentHasmap);
    }

    public void pet_add_comment(HashMap addCommentHasmap) {
        AddReportCommentPresenterImplt addReportCommentPresenterImplt = new AddReportCommentPresenterImplt(this);
        addReportCommentPresenterImplt.addpetcomment(addCommentHasmap);
    }

    public void general_add_comment(HashMap addCommentHasmap) {
        AddReportCommentPresenterImplt addReportCommentPresenterImplt = new AddReportCommentPresenterImplt(this);
        addReportCommentPresenterImplt.addgeneralcomment(addCommentHasmap);
    }

    public void insurance_add_comment(HashMap addCommentHasmap) {
        AddReportCommentPresenterImplt addReportCommentPresenterImplt = new AddReportCommentPresenterImplt(this);
        addReportCommentPresenterImplt.addinsurancecomment(addCommentHasmap);
    }

    public void form_add_comment(HashMap addCommentHasmap) {
        AddReportCommentPresenterImplt addReportCommentPresenterImplt = new AddReportCommentPresenterImplt(this);
        addReportCommentPresenterImplt.addforumcomment(addCommentHasmap);
    }

    /**
     * Pads a one-character value with a leading zero, so "7" becomes "07"; "12" and the empty
     * string come back unchanged.
     */
    String appendZero(String date) {
        if (date.length() == 1)
            return ("0" + date);
        else
            return date;
    }


    public void updateCommentReadCount(int commentId) {

        HashMap hashMap = new HashMap();
        // An id of 0 is treated as no comment, and nothing is sent.
        if (commentId == 0) {
            return;
        }
        hashMap.put("userid", loginResponse.getData().get(0).getId());
        hashMap.put("forum_id", requestId);
        hashMap.put("commentid", commentId);
        // Uses the older callback-based client; a success of "10" logs the user out and skips the
        // rest of the handler.
        RestClient.get(hashMap).updateReadComment(hashMap, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse commentListResponse, Response response) {
                if (commentListResponse != null && commentListResponse.getSuccess() != null && commentListResponse.getSuccess().equalsIgnoreCase("10")) {
                    ViewUtils.logoutFromApp(ViewFullCommentActivity.this);
                    return;
                }
                // Clearing "forum" stops the next list load from reporting the read again; failure
                // leaves the flag set, so the next successful load tries again.
                Prefs.putBoolean("forum", false);
                EventBus.getDefault().postSticky(new MessageEvent("refersh_comment_list"));
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }


    @OnClick(R.id.iv_add)
    void addClick() {
        selectImage();
    }

    private void selectImage() {

        // The click handler compares these labels with the string resources take_pic, choose_photo
        // and cancel, so a label that differs from its resource text makes that option do nothing.
        final CharSequence[] options = {"Take Photo", "Choose From Gallery", "Cancel"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.add_photo);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getString(R.string.take_pic))) {
                    // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE. The picker
                    // opens only when all are granted, a permanent denial shows the compulsory
                    // alert, and an ordinary denial does nothing.
                    Dexter.withActivity(ViewFullCommentActivity.this)
                            .withPermissions(CAMERA, WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {


                                RxImagePicker.with(ViewFullCommentActivity.this).requestImage(Sources.CAMERA).subscribe(new Consumer<Uri>() {
                                    @Override
                                    public void accept(Uri uri) throws Exception {
                                        try {
                                            InputStream inputStream = getContentResolver().openInputStream(uri);
                                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                            if (inputStream != null)
                                                inputStream.close();
                                            compressImage(bitmap, uri);
                                        } catch (Exception ee) {
                                            ee.printStackTrace();
                                        }
                                    }
                                });
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                ViewUtils.permissionCompulsoryAlert(ViewFullCommentActivity.this);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continuing the request lets the system permission dialog appear
                            // without a custom rationale screen.
                            token.continuePermissionRequest();
                        }
                    }).check();
                } else if (options[item].equals(getString(R.string.choose_photo))) {
                    // The gallery needs only storage permission; once it is granted, the pick
                    // activity starts with request code 2, which onActivityResult handles.
                    Dexter.withActivity(ViewFullCommentActivity.this)
                            .withPermission(WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            if (response.isPermanentlyDenied()) {
                                ViewUtils.permissionCompulsoryAlert(ViewFullCommentActivity.this);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();
                        }

                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            Intent pickIntent = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickIntent, 2);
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
     * Rotates the bitmap by the EXIF orientation of the image's file. At 90 degrees a 400x300
     * bitmap becomes 300x400. It then shows the result, hides the text box so the next send takes
     * the upload path, and stores the bitmap as JPEG at quality 50 in byteImage.
     */
    public void compressImage(Bitmap bitmap, Uri selectedImageUri) {
        Matrix matrix = new Matrix();
        int orientation = getImageOrientation(getRealPathFromURI(selectedImageUri));
        matrix.postRotate(orientation);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        iv_commentImage.setImageBitmap(scaledBitmap);

        edt_message.setText("");
        edt_message.setVisibility(View.GONE);
        rl_commentImageView.setVisibility(View.VISIBLE);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
        byteImage = bos.toByteArray();

    }


    /**
     * Turns the EXIF orientation tag into degrees for the Matrix. Normal, mirrored and other
     * unlisted values give 0, and so does an IOException, or a NullPointerException such as one
     * from a null path.
     */
    public static int getImageOrientation(String imagePath) {
        int rotate = 0;
        try {

            File imageFile = new File(imagePath);
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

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
     * Reads the DATA column of the first row. A null cursor or a missing column throws out of this
     * method into the caller's try block, and the cursor is closed in every case where it was
     * opened.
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
     * The loader is shown at once. Without a connection it is hidden again and the internet dialog
     * appears. Otherwise byteImage is sent as the multipart part "image" with the file name
     * ".png".
     */
    private void uploadImage() {
        customLoaderDialog.show(false);

        if (!viewUtils.IsInternetOn()) {
            customLoaderDialog.hide();
            viewUtils.DialogInternet(0);
        } else {
            WebApi service = ServiceGenerator.createService(WebApi.class, this);

            Call<JsonElement> call = service.uploadPhoto(
                    MultipartBody.Part.createFormData("image", ".png",
                            RequestBody.create(MediaType.parse("multipart/form-data"), byteImage)));

            call.enqueue(new retrofit2.Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                    try {
                        customLoaderDialog.hide();
                        // Only a body with success 1 leads on to sendComment; any other success
                        // value hides the loader and keeps the preview, and a missing key throws
                        // into the catch below.
                        if (response.body() != null) {
                            JsonObject responseObj = response.body().getAsJsonObject();
                            int success = responseObj.get("success").getAsInt();
                            if (success == 1) {
                                // The returned path becomes the "image" field; the text box was
                                // already cleared in compressImage, so an image comment is sent
                                // without text.
                                imagePath = responseObj.get("uploadedimage").getAsString();
                                edt_message.setText("");
                                // Switching the preview off returns sendClick to the text path, so
                                // a later tap does not upload the same bytes again.
                                if (rl_commentImageView.getVisibility() == View.VISIBLE) {
                                    rl_commentImageView.setVisibility(View.GONE);
                                    edt_message.setVisibility(View.VISIBLE);
                                }
                                sendComment();
                            }
                        } else {
                            ViewUtils.showToast(ViewFullCommentActivity.this, "Something went wrong please try again later.");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        customLoaderDialog.hide();
                    }

                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // On failure the preview and byteImage stay in place, so a new tap on send
                    // retries the same image.
                    customLoaderDialog.hide();
                    Log.e("Upload", "error : " + t.getMessage());

                }
            });

        }

    }

    /**
     * Drops the pending image: the preview is hidden and reset to the placeholder, and imagePath
     * is cleared. byteImage keeps its bytes, but sendClick no longer reaches uploadImage while the
     * preview is hidden.
     */
    @OnClick(R.id.iv_close)
    void closeClick() {
        rl_commentImageView.setVisibility(View.GONE);
        edt_message.setVisibility(View.VISIBLE);
        iv_commentImage.setImageDrawable(getDrawable(R.drawable.ic_baseline_insert_photo_24));
        imagePath = "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Request code 1 reads a Bitmap from the "data" extra and stores it as JPEG at quality 90
        // with no EXIF rotation. Request code 2 goes through compressImage. Other codes and
        // cancelled results are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            Bitmap pic = (Bitmap) imageReturnedIntent.getExtras().get("data");

            iv_commentImage.setImageBitmap(pic);
            edt_message.setText("");
            edt_message.setVisibility(View.GONE);
            rl_commentImageView.setVisibility(View.VISIBLE);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            pic.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            byteImage = bos.toByteArray();


        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && null != imageReturnedIntent) {


            try {


                // The stream is closed before compressImage runs; a failure while opening,
                // decoding or rotating is caught below, and no preview appears.
                InputStream inputStream = getContentResolver().openInputStream(imageReturnedIntent.getData());
                // Decode stream to bitmap and display in ImageView
                Bitmap image = BitmapFactory.decodeStream(inputStream);
                if (inputStream != null)
                    inputStream.close();

                compressImage(image, imageReturnedIntent.getData());


            } catch (Exception ee) {
                ee.printStackTrace();
            }


        }
    }
}
