/*
 * Collects an insurance claim's urgency, description and attachments, then sends them as a form to
 * an add or update endpoint. onCreate wires the views, puts the add tile into the attachment list
 * and calls setdata, which switches to edit mode when the intent carries a claim with at least one
 * detail. Photos and PDFs are picked through one dialog and uploaded one at a time. Each path the
 * server returns is inserted into the attachment list that both the RecyclerView adapter and
 * attachments() read. submitClick joins those paths into one comma-separated field and, on
 * success, posts EventBus events and closes the screen.
 */
package com.app.OurCommunity.view.activity.insurance;

import android.Manifest;
import android.app.AlertDialog;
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
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.ImageCapturingAdapters;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.create.OnItemClickListener;
import com.app.OurCommunity.interfaces.create.OnRemovePictureClick;
import com.app.OurCommunity.model.ImageCapturingModel;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.response.PostResponse;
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
 * Submit an insurance claim (urgency, description, photos / PDFs), or edit one when opened with
 * the extra "insuranceResponse" (NewGeneralDetailResponse of the claim) from the claim detail.
 */
public class ActivityInsuranceClameActivity extends AppCompatActivity implements OnRemovePictureClick {
    /**
     * Request codes let onActivityResult tell a gallery image from a PDF pick; the camera option
     * never reaches onActivityResult because RxImagePicker delivers its Uri directly.
     */
    private static final int SELECT_FILE = 2;
    private static final int SELECT_PDF = 3;
    ViewUtils viewUtils;
    CustomLoaderDialog loadingDialog;
    LoginResponse loginResponse;
    NewGeneralDetailResponse insuranceResponse;
    /**
     * Set only by setdata. submitClick reads it to choose updateinsurance over addinsurance and to
     * decide whether the detail refresh event is posted.
     */
    boolean isEdit;
    TextView title, tv_urgency, tvUpLoadImg, submit;
    SeekBar skSlider;
    EditText message;
    RecyclerView horiImgCapturing;
    ImageCapturingAdapters imageCapturingAdapters;
    /**
     * Index 0 is the stub "add" tile; attachments are inserted from index 1.
     */
    ArrayList<ImageCapturingModel> imageCapturingModelsList = new ArrayList<>();
    /**
     * Low, Medium or High, following the slider's three stops 0, 50 and 100.
     */
    String urgency = "Low";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_clame);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        loadingDialog = new CustomLoaderDialog(this);
        // The session comes from the stored JSON; an empty stored value makes Gson return null,
        // which submitClick checks before reading any id from it.
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        title = findViewById(R.id.title);
        tv_urgency = findViewById(R.id.tv_urgency);
        tvUpLoadImg = findViewById(R.id.tvUpLoadImg);
        submit = findViewById(R.id.submit);
        skSlider = findViewById(R.id.skSlider);
        message = findViewById(R.id.message);
        horiImgCapturing = findViewById(R.id.horiImgCapturing);
        findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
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
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitClick();
            }
        });
        skSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snaps to the nearest of the three stops.
                int progress = seekBar.getProgress();
                // A release at 20 gives Low, one at 60 gives Medium (the middle band covers 25 to
                // 75 inclusive), and one at 80 gives High.
                if (progress < 25) {
                    setUrgency(0);
                } else if (progress <= 75) {
                    setUrgency(50);
                } else {
                    setUrgency(100);
                }
            }
        });

        horiImgCapturing.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The stub is added first so it stays at index 0; addUploaded inserts each new attachment
        // at index 1, after it.
        ImageCapturingModel stub = new ImageCapturingModel();
        stub.setStub(true);
        imageCapturingModelsList.add(stub);
        imageCapturingAdapters = new ImageCapturingAdapters(this, imageCapturingModelsList, this);
        horiImgCapturing.setAdapter(imageCapturingAdapters);
        // Every tile, the stub or an attachment, opens the same picker dialog, because the
        // position is not used.
        imageCapturingAdapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectImage();
            }

            @Override
            public void onItemClick(View view, int position, View viewToSet) {
            }
        });
        // Runs last because it writes to the slider, the text field and the adapter's list, all
        // created above.
        setdata();
    }

    /**
     * Moves the slider to a stop and keeps the urgency string and its label in step with it; any
     * progress other than 50 or 100 maps to Low.
     */
    void setUrgency(int progress) {
        skSlider.setProgress(progress);
        urgency = progress == 100 ? "High" : progress == 50 ? "Medium" : "Low";
        tv_urgency.setText(urgency);
    }

    /**
     * Edit mode: fills the form from the claim being edited.
     */
    void setdata() {
        insuranceResponse = (NewGeneralDetailResponse) getIntent().getSerializableExtra("insuranceResponse");
        if (insuranceResponse == null || insuranceResponse.getRequestDetails() == null
                || insuranceResponse.getRequestDetails().size() == 0) {
            return;
        }
        isEdit = true;
        submit.setText("Update");
        RequestDetail detail = insuranceResponse.getRequestDetails().get(0);
        // The stored urgency may be a word or a number: "High" or "100" gives the top stop,
        // "Medium" or "50" the middle, and anything else, including null, falls to Low.
        String savedUrgency = detail.getInsureUrgency() == null ? "" : detail.getInsureUrgency();
        if (savedUrgency.contains("High") || savedUrgency.equalsIgnoreCase("100")) {
            setUrgency(100);
        } else if (savedUrgency.contains("Medium") || savedUrgency.equalsIgnoreCase("50")) {
            setUrgency(50);
        } else {
            setUrgency(0);
        }
        if (detail.getInsureMessage() != null) {
            // Backslashes are removed from the stored text before it is shown, so a stored it\'s
            // appears as it's.
            message.setText(detail.getInsureMessage().replace("\\", ""));
        }
        if (detail.getImage() != null && detail.getImage().length() > 0) {
            // The stored image field is a comma-separated list of paths, the same format
            // attachments() builds; empty pieces, such as after a trailing comma, are skipped.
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
    }

    void refreshAttachments() {
        // A size above 1 means at least one real attachment sits beside the stub at index 0;
        // otherwise the upload prompt replaces the strip.
        if (imageCapturingModelsList.size() > 1) {
            tvUpLoadImg.setVisibility(View.GONE);
            horiImgCapturing.setVisibility(View.VISIBLE);
        } else {
            horiImgCapturing.setVisibility(View.GONE);
            tvUpLoadImg.setVisibility(View.VISIBLE);
        }
        imageCapturingAdapters.notifyDataSetChanged();
    }

    /**
     * Joins the paths of every non-stub item with commas in list order: stub, a.jpg, b.pdf gives
     * "a.jpg,b.pdf", and a list holding only the stub gives an empty string.
     */
    String attachments() {
        StringBuilder result = new StringBuilder();
        for (ImageCapturingModel model : imageCapturingModelsList) {
            if (!model.isStub()) {
                if (result.length() > 0) {
                    result.append(",");
                }
                result.append(model.getImgPath());
            }
        }
        return result.toString();
    }

    void submitClick() {
        // Without a stored session the tap does nothing, since the user ids sent below come from
        // it.
        if (loginResponse == null || loginResponse.getData() == null) {
            return;
        }
        // A description of only spaces counts as empty, because the text is trimmed before the
        // check and again when it is sent.
        if (message.getText().toString().trim().length() == 0) {
            ViewUtils.showToast(this, "Please describe the claim.");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The ids come from the first Datum, which the login screen stores as the current
        // property.
        params.put("userid", "" + loginResponse.getData().get(0).getId());
        params.put("insure_urgency", urgency);
        params.put("insure_message", message.getText().toString().trim());
        params.put("image", attachments());
        loadingDialog.show(false);
        Callback<PostResponse> callback = new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                loadingDialog.hide();
                // Success code "10" forces a logout before any message is shown; "1" shows the
                // message and closes the screen; any other code only shows the server message.
                if (postResponse == null || postResponse.getSuccess() == null) {
                    return;
                }
                if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                    ViewUtils.logoutFromApp(ActivityInsuranceClameActivity.this);
                    return;
                }
                if (postResponse.getMessage() != null) {
                    ViewUtils.showToast(ActivityInsuranceClameActivity.this, postResponse.getMessage());
                }
                if (postResponse.getSuccess().equalsIgnoreCase("1")) {
                    if (isEdit) {
                        // The claim detail screen underneath reloads from this.
                        EventBus.getDefault().post(new MessageEvent("REFRESH_INSURANCE_Detail"));
                    }
                    // EventBus keeps a sticky event and delivers it to a subscriber that registers
                    // later, so the claim list can pick it up after it comes back to the front.
                    EventBus.getDefault().postSticky(new MessageEvent("refresh_insurance_list"));
                    finish();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();
                ViewUtils.showToast(ActivityInsuranceClameActivity.this, error.getLocalizedMessage());
            }
        };
        // Edit mode sends insure_id from the first request detail, which setdata has already
        // confirmed exists; a new claim sends user_id instead.
        if (isEdit) {
            params.put("insure_id", "" + insuranceResponse.getRequestDetails().get(0).getInsureId());
            RestClient.get(params).updateinsurance(params, callback);
        } else {
            params.put("user_id", "" + loginResponse.getData().get(0).getUserId());
            RestClient.get(params).addinsurance(params, callback);
        }
    }

    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose From Gallery", "Choose Pdf", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The item index follows the options array: 0 is the camera, 1 the gallery, 2 a
                // PDF and 3 Cancel.
                if (item == 0) {
                    // The camera path starts only when both permissions are granted, and it hands
                    // the captured Uri straight to uploadImage.
                    Dexter.withActivity(ActivityInsuranceClameActivity.this)
                            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        RxImagePicker.with(ActivityInsuranceClameActivity.this).requestImage(Sources.CAMERA).subscribe(new Consumer<Uri>() {
                                            @Override
                                            public void accept(Uri uri) throws Exception {
                                                uploadImage(uri);
                                            }
                                        });
                                    } else if (report.isAnyPermissionPermanentlyDenied()) {
                                        // A permission denied only this once leads to no action,
                                        // so the user can tap again and be asked again.
                                        ViewUtils.permissionCompulsoryAlert(ActivityInsuranceClameActivity.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Continuing the request lets the system permission dialog
                                    // appear instead of the request stopping here.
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
        // A cancelled pick, or a result with no Uri, ends here and adds nothing.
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
     * Decodes the picked image, turns it upright from its EXIF orientation, compresses it as JPEG
     * and uploads it as the multipart field "image"; the returned path becomes an attachment.
     */
    void uploadImage(Uri uri) {
        byte[] bytes;
        try {
            // The Uri is opened twice, here to decode the pixels and again in orientation() to
            // read EXIF, because decoding consumes this stream.
            InputStream input = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            if (input != null) {
                input.close();
            }
            // A stream that is not a decodable image gives a null bitmap, so the user gets the
            // toast and nothing is uploaded.
            if (bitmap == null) {
                ViewUtils.showToast(this, "This image could not be read.");
                return;
            }
            Matrix matrix = new Matrix();
            // With EXIF ROTATE_90, orientation returns 90 and the matrix turns the bitmap a
            // quarter turn; a normal or missing tag gives 0 and leaves it as it is.
            matrix.postRotate(orientation(uri));
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG quality 50 of 100 lowers the number of bytes sent.
            rotated.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            bytes = stream.toByteArray();
        } catch (IOException e) {
            ViewUtils.showToast(this, "This image could not be read.");
            return;
        }
        // Connectivity is checked only after the image is prepared, so without a connection the
        // prepared image is dropped and must be picked again.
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
                // The stored path comes back under "uploadedimage"; the PDF upload reads
                // "uploadedpdf" through the same addUploaded.
                addUploaded(response.body(), "uploadedimage", null);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                loadingDialog.hide();
                ViewUtils.showToast(ActivityInsuranceClameActivity.this, "Something went wrong please try again later.");
            }
        });
    }

    /**
     * Converts the EXIF orientation tag to degrees for the rotation matrix. Mirrored or transposed
     * tags, a null stream and any I/O error all give 0.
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
        // The provider's DISPLAY_NAME is read so the tile can show the file name; with no cursor,
        // no row or no such column the name stays null.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
            cursor.close();
        }
        byte[] bytes;
        try (InputStream input = getContentResolver().openInputStream(uri)) {
            if (input == null) {
                return;
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // The whole file is copied into memory in 1 KB chunks, because the request body is
            // built from a byte array.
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
        // Copied into a final local so the anonymous callback below can read it.
        final String name = displayName;
        Call<JsonElement> call = ServiceGenerator.createService(WebApi.class, this).addPdf(
                MultipartBody.Part.createFormData("pdf_file", ".pdf", RequestBody.create(MediaType.parse("multipart/form-data"), bytes)));
        call.enqueue(new retrofit2.Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                loadingDialog.hide();
                addUploaded(response.body(), "uploadedpdf", name);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                loadingDialog.hide();
                ViewUtils.showToast(ActivityInsuranceClameActivity.this, "Something went wrong please try again later.");
            }
        });
    }

    /**
     * Shared by both uploads: pathKey names the field that holds the stored path, and displayName
     * is non-null only for PDFs.
     */
    void addUploaded(JsonElement body, String pathKey, String displayName) {
        if (body == null || !body.isJsonObject()) {
            ViewUtils.showToast(this, "Something went wrong please try again later.");
            return;
        }
        JsonObject obj = body.getAsJsonObject();
        // The body must have success equal to 1 and contain pathKey:
        // {"success":1,"uploadedpdf":"x.pdf"} adds x.pdf, while success 0 or a missing key shows
        // the error toast.
        if (obj.has("success") && obj.get("success").getAsInt() == 1 && obj.has(pathKey)) {
            ImageCapturingModel model = new ImageCapturingModel();
            model.setStub(false);
            model.setImgPath(obj.get(pathKey).getAsString());
            if (displayName != null) {
                model.setImgName(displayName);
            }
            // Inserting at index 1 keeps the stub first and shows the newest upload right after
            // it.
            imageCapturingModelsList.add(1, model);
            refreshAttachments();
        } else {
            ViewUtils.showToast(this, "Something went wrong please try again later.");
        }
    }

    /**
     * Called through the OnRemovePictureClick interface; it checks only the list size and does not
     * change the list itself.
     */
    @Override
    public void onPictureRemoveClick(int position) {
        // Only the stub left: the upload prompt replaces the strip.
        if (imageCapturingModelsList.size() == 1) {
            tvUpLoadImg.setVisibility(View.VISIBLE);
            horiImgCapturing.setVisibility(View.GONE);
        }
    }
}
