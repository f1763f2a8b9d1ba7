/*
 * Lets a signed-in user edit their profile: it fills the form from the login response cached in
 * preferences, checks the edits, asks for the current password in a dialog, and hands the
 * assembled UpdateProfileJson to a presenter that takes this activity as its view. A photo takes
 * its own path: the camera or gallery image is rotated by its EXIF orientation, JPEG-encoded into
 * byteImage and uploaded as multipart. The returned file name is saved to the profile at once and
 * also kept in imagePath for the next form submit. Country selections arrive as EventBus events
 * while the activity is registered, and a status request made on creation decides whether the
 * email verification section shows.
 */
package com.app.OurCommunity.view.activity.drawer;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.customview.PasswordDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.model.CountryList;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.model.UpdateProfileJson;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.updateprofile.UpdateProfilePresenter;
import com.app.OurCommunity.presenters.updateprofile.UpdateProfilePresenterImplt;
import com.app.OurCommunity.presenters.updateprofile.UpdateProfileView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.countrycode.CountryCodeActivity;
import com.app.OurCommunity.view.fragment.home.HomeFragment;
import com.app.OurCommunity.webapi.RestClient;
import com.app.OurCommunity.webapi.ServiceGenerator;
import com.app.OurCommunity.webapi.WebApi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.pixplicity.easyprefs.library.Prefs;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;

import retrofit2.Call;
import retrofit2.Response;

public class EditProfileActivity extends AppCompatActivity implements UpdateProfileView {
    @BindView(R.id.user_img)
    CircleImageView user_img;
    @BindView(R.id.ib_update_image)
    ImageButton ib_update_image;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.namefirstletter)
    CustomTextView namefirstletter;

    @BindView(R.id.verify_mail_layout)
    RelativeLayout verify_mail_layout;

    @BindView(R.id.surnamename)
    EditText surnamename;

    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.et_country_code)
    CustomTextView et_country_code;

    @BindView(R.id.edtContact)
    EditText edtContact;

    @BindView(R.id.confirm)
    EditText confirm;

    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.location)
    EditText location;
    @BindView(R.id.title)
    CustomTextView title;

    @BindView(R.id.tv_user_name)
    CustomTextView tv_user_name;

    /**
     * Most recent encoded photo, written by compressImage or the camera-thumbnail branch of
     * onActivityResult just before uploadImage sends it; each new pick replaces it.
     */
    private byte[] byteImage;
    private CustomLoaderDialog loadingDialog;
    ViewUtils viewUtils;
    UpdateProfilePresenter updateProfilePresenter;
    LoginResponse userdetail;
    @BindView(R.id.text_name)
    LinearLayout text_name;
    /**
     * Letter code and dial code sent with the profile update; these defaults hold until getdata
     * reads the stored profile or a CountryList event replaces both together, which keeps the pair
     * consistent.
     */
    String icCode = "ZA";

    String countryCode = "27";
    /**
     * Server-side file name of the profile image, set from the stored login and overwritten by a
     * successful upload; when it is empty the update request sets isimageupload to 2.
     */
    String imagePath = "";

    /**
     * Initials shown when there is no image; each stays empty when the matching name part is null
     * or empty.
     */
    String first = "";
    String second = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Binding must come before getdata, which writes into the bound views.
        ButterKnife.bind(this);
        // getdata must run before updateEmailStatus because it creates loadingDialog and loads
        // userdetail, which the status request needs for the user id.
        getdata();
        updateEmailStatus();
    }


    public void getdata() {
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        title.setText("Profile");
        loadingDialog = new CustomLoaderDialog(this);

        // Restores the user from the JSON saved under loginresponse; the null checks below cover
        // the case where no login is stored, leaving the form empty and the default codes in
        // place. Only the first entry of the data list is used anywhere in this screen.
        userdetail = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

        if (userdetail != null && userdetail.getData() != null) {

            tv_user_name.setText("Change Image");
            name.setText(userdetail.getData().get(0).getName());
            surnamename.setText(userdetail.getData().get(0).getSurName());
            email.setText(userdetail.getData().get(0).getEmail());
            // The stored dial code is shown with a leading plus, and the letter code is looked up
            // from that dial code so the two stay paired; for example a stored 27 is shown as +27.
            et_country_code.setText("+" + userdetail.getData().get(0).getIcCode());
            edtContact.setText(userdetail.getData().get(0).getCell());
            // Location is for display only; it joins property number and estate name with a space
            // and is not put into the update request.
            location.setText(userdetail.getData().get(0).getPropertyNumber() + " " + userdetail.getData().get(0).getEstatename());
            countryCode = userdetail.getData().get(0).getIcCode();
            icCode = ViewUtils.getICCode(countryCode, this);
            imagePath = userdetail.getData().get(0).getImage();

        }


        // Chooses between the remote photo and an initials badge: a non-null, non-empty image name
        // loads the photo, while a null or empty one shows initials, e.g. a name starting with N
        // and a surname starting with S show "N S".
        if (userdetail !=null && userdetail.getData()!=null){
            if (userdetail.getData().get(0).getImage()!=null){
                if (!userdetail.getData().get(0).getImage().equalsIgnoreCase("")) {
                    user_img.setVisibility(View.VISIBLE);
                    text_name.setVisibility(View.GONE);
                    // The URL is the API base, then public/uploads/, then the stored file name.
                    Glide.with(this).load(RestClient.apiUrl + "public/uploads/" + userdetail.getData().get(0).getImage())
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // If the download fails, the screen falls back to the same
                                    // initials badge used when no image is stored; returning false
                                    // leaves Glide's own failure handling in place.
                                    user_img.setVisibility(View.GONE);
                                    text_name.setVisibility(View.VISIBLE);
                                    if (userdetail.getData().get(0).getName()!=null && userdetail.getData().get(0).getName().length()>0)
                                        first = userdetail.getData().get(0).getName().substring(0,1);
                                    if (userdetail.getData().get(0).getSurName()!=null && userdetail.getData().get(0).getSurName().length()>0)
                                        second = userdetail.getData().get(0).getSurName().substring(0,1);

                                    namefirstletter.setText(first+" "+second);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Returning false lets Glide put the loaded drawable into
                                    // user_img itself.
                                    return false;
                                }
                            }).into(user_img);
                } else {
                    user_img.setVisibility(View.GONE);
                    text_name.setVisibility(View.VISIBLE);
                    if (userdetail.getData().get(0).getName()!=null && userdetail.getData().get(0).getName().length()>0)
                        first = userdetail.getData().get(0).getName().substring(0,1);
                    if (userdetail.getData().get(0).getSurName()!=null && userdetail.getData().get(0).getSurName().length()>0)
                        second = userdetail.getData().get(0).getSurName().substring(0,1);

                    namefirstletter.setText(first+" "+second);

                }
            }else {
                user_img.setVisibility(View.GONE);
                text_name.setVisibility(View.VISIBLE);
                if (userdetail.getData().get(0).getName()!=null && userdetail.getData().get(0).getName().length()>0)
                    first = userdetail.getData().get(0).getName().substring(0,1);
                if (userdetail.getData().get(0).getSurName()!=null && userdetail.getData().get(0).getSurName().length()>0)
                    second = userdetail.getData().get(0).getSurName().substring(0,1);
                namefirstletter.setText(first+" "+second);
            }
        }
    }

    @OnClick(R.id.next_save)
    void next_saveClick(){
        // Checks run in this order and stop at the first failure with a toast: name, surname,
        // empty email, email format, phone, then the password pair. A blank password skips the
        // pair and an empty new password is sent; for example password abc with an empty confirm
        // field shows the confirm prompt, and abc against abd shows the mismatch message.
        if (name.getText().toString().equalsIgnoreCase("")){
            ViewUtils.showToast(this,getString(R.string.name_enter));
        }else if (surnamename.getText().toString().equalsIgnoreCase("")){
            ViewUtils.showToast(this,getString(R.string.enter_surname));
        }else if (email.getText().toString().equalsIgnoreCase("")){
            ViewUtils.showToast(this,getString(R.string.enter_email));
        }else if (! Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()){
            ViewUtils.showToast(this,getString(R.string.enter_valid_email));
        } else if (edtContact.getText().toString().equalsIgnoreCase("")){
            ViewUtils.showToast(this,getString(R.string.enter_phoneno));
        }else if (password.getText().length() > 0)  {
            if (confirm.getText().toString().equalsIgnoreCase("")) {
                ViewUtils.showToast(this, "Please enter confirm password");
            } else if (!password.getText().toString().equals(confirm.getText().toString())) {
                ViewUtils.showToast(this, getString(R.string.not_match));
            } else {
                // Both valid paths end in the same dialog, so nothing is sent until the current
                // password has been entered.
                setpasswordpopup();
            }
        } else {
            setpasswordpopup();
        }


    }


    public void setpasswordpopup(){
        // onSubmitPassword receives what the user typed as the current password; it goes out as
        // the old password next to any new one.
        PasswordDialog dialog=new PasswordDialog(this) {
            @Override
            public void onSubmitPassword(String passwordString) {
                hideKeyBoardFromCurrentFocus(EditProfileActivity.this);
                UpdateProfileJson updateProfileJson = new UpdateProfileJson();
                if (userdetail != null && userdetail.getData() != null) {
                    // Two id fields are filled from different getters, getUserId and getId, and
                    // both are left unset when no login is stored.
                    updateProfileJson.setUser_id(String.valueOf(userdetail.getData().get(0).getUserId()));
                    updateProfileJson.setUserid(String.valueOf(userdetail.getData().get(0).getId()));
                }
                // The trimmed phone number fills both phone fields.
                updateProfileJson.setPhoneNo(edtContact.getText().toString().trim());
                updateProfileJson.setPhone(edtContact.getText().toString().trim());
                updateProfileJson.setName(name.getText().toString().trim());
                updateProfileJson.setIc_code(icCode);
                updateProfileJson.setCountrycode(countryCode);
                updateProfileJson.setImage(imagePath);
                // The flag is 1 when an image name is present, either from the stored login or
                // from a finished upload, and 2 when imagePath is empty.
                if (imagePath.length() >0 )
                    updateProfileJson.setIsimageupload("1");
                else {
                    updateProfileJson.setIsimageupload("2");
                }

                updateProfileJson.setSur_name(surnamename.getText().toString().trim());
                updateProfileJson.setNew_email(email.getText().toString());
                updateProfileJson.setNewpassword(password.getText().toString());
                updateProfileJson.setOldPassword(passwordString);
                setUpdateProfilePresenter(updateProfileJson);
                // The dialog closes once the request is handed off, not when it completes; the
                // loader shown in setUpdateProfilePresenter covers the wait.
                dismiss();
            }
        };
        dialog.initDialog();
        dialog.show();
    }

    public void setUpdateProfilePresenter(UpdateProfileJson updateProfileJson) {
        // The loader stays up until onSuccess hides it.
        loadingDialog.show(false);
        // A new presenter is built for each submit with this activity as its view, so results come
        // back through the UpdateProfileView methods below.
        updateProfilePresenter = new UpdateProfilePresenterImplt(this);
        updateProfilePresenter.setUpdateProfileJson(updateProfileJson);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onSuccess(PostResponse postResponse) {
        // Code 10 signs the user out and returns before any toast; code 1 shows the server message
        // and closes the screen; any other code shows the message and leaves the form open for
        // another try.
        loadingDialog.hide();
        if (postResponse.getSuccess().equalsIgnoreCase("10")){
            ViewUtils.logoutFromApp(this);
            return;
        }
        if (postResponse.getSuccess().equalsIgnoreCase("1")) {
            ViewUtils.showToast(this, postResponse.getMessage());
            finish();
        } else {
            ViewUtils.showToast(this, postResponse.getMessage());
        }
    }

    @Override
    public void onError(String message) {
    }

    public void hideKeyBoardFromCurrentFocus(Activity activity) {
        try {
            // Any failure here, such as there being no focused view, is caught and ignored so the
            // submit flow goes on.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.ib_update_image)
    void onClick(){
        selectImage();
    }

    @OnClick(R.id.change_image)
    void onChangeImageClick(){
        selectImage();
    }

    @OnClick(R.id.user_img)
    void onUserImageClick(){
        selectImage();
    }

    @OnClick(R.id.resend)
    void resendClick(){
        resendverifylink();
    }

    @OnClick(R.id.rv_left)
    void rv_leftClick(){
        finish();
    }

    @OnClick(R.id.et_country_code)
    void et_country_codeClick(){
        // Started without a request code, so nothing comes back through onActivityResult; the
        // codes change only through onEventMainThread.
        startActivity(new Intent(EditProfileActivity.this, CountryCodeActivity.class));
    }

    private void selectImage() {
        final CharSequence[] options = { "Take Photo", "Choose From Gallery","Cancel" };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.add_photo);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The tapped option is compared with string resources to pick a branch; a choice
                // that matches none of them does nothing.
                if (options[item].equals(getString(R.string.take_pic))) {
                    // Both storage and camera must be granted for either source; if they are not,
                    // both are requested with code 1 and this tap does nothing more, so the user
                    // must choose again after granting.
                    if (!checkPermission()){
                        ActivityCompat.requestPermissions(EditProfileActivity.this,
                                new String[]{WRITE_EXTERNAL_STORAGE,CAMERA},1);
                    }else {
                        // The camera photo arrives as a content URI; it is decoded, the stream is
                        // closed, and compressImage rotates, previews and uploads it. Any error is
                        // printed and that pick is dropped.
                        RxImagePicker.with(EditProfileActivity.this).requestImage(Sources.CAMERA).subscribe(new Consumer<Uri>() {
                            @Override
                            public void accept(Uri uri) throws Exception {
                                try {
                                    InputStream inputStream = getContentResolver().openInputStream(uri);
                                    Bitmap mBitmap = BitmapFactory.decodeStream(inputStream);
                                    if(inputStream!=null) inputStream.close();
                                    compressImage(mBitmap, uri);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } else if (options[item].equals(getString(R.string.choose_photo))) {
                    if (!checkPermission()){
                        ActivityCompat.requestPermissions(EditProfileActivity.this,
                                new String[]{WRITE_EXTERNAL_STORAGE,CAMERA},1);
                    }else {
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 2 routes the chosen image to the gallery branch of
                        // onActivityResult.
                        startActivityForResult(photoPickerIntent, 2);
                    }
                } else if (options[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private boolean checkPermission(){
        int permissionStorage = ContextCompat.checkSelfPermission(this,
                WRITE_EXTERNAL_STORAGE);

        int permissionCamera = ContextCompat.checkSelfPermission(this,
                CAMERA);
        return permissionStorage == PackageManager.PERMISSION_GRANTED && permissionCamera == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 takes a thumbnail bitmap from the result extras and uploads it at JPEG quality 90
        // with no rotation; code 2 decodes the picked URI and goes through compressImage.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                user_img.setImageBitmap(thumbnail);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                thumbnail.compress(Bitmap.CompressFormat.JPEG,90,stream);
                byteImage = stream.toByteArray();
                uploadImage();
            }

        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK && data != null) {
                try {
                    InputStream inputStream = getContentResolver().openInputStream(data.getData());
                    Bitmap mBitmap = BitmapFactory.decodeStream(inputStream);
                    if(inputStream!=null) inputStream.close();

                    // The URI is passed along so its file path can be looked up for the EXIF
                    // orientation.
                    compressImage(mBitmap, data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void compressImage(Bitmap bitmapImage, Uri imageUri) {
        int rotate = 0;
        Matrix matrix = new Matrix();
        try {
            // If the path lookup or the EXIF read throws, rotate stays 0 and the bitmap is used as
            // decoded.
            rotate = getImageOrientation(getRealPathFromURI(imageUri));
        } catch (Exception e) {
            e.printStackTrace();
        }
        matrix.postRotate(rotate);
        // Applies the rotation to a new bitmap; for example EXIF rotate-90 on a 4000x3000 bitmap
        // gives 3000x4000, which is previewed before the upload.
        Bitmap rotateBitmap = Bitmap.createBitmap(bitmapImage, 0, 0, bitmapImage.getWidth(),
                bitmapImage.getHeight(), matrix,true);
        user_img.setImageBitmap(rotateBitmap);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 50 keeps the upload small; the bytes replace byteImage and uploadImage sends
        // them right away.
        rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byteImage = stream.toByteArray();
        uploadImage();
    }

    public static int getImageOrientation(String imagePath) {
        int rotate = 0;
        try {
            File imageFile = new File(imagePath);
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            // Only the three plain rotations map to degrees; normal, flipped or missing
            // orientation, and any IOException, give 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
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
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }


    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            // Asks the content resolver for the file-path column of the URI; moveToFirst selects
            // the first row, and the finally block closes the cursor even after the return.
            cursor = getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void uploadImage() {
        loadingDialog.show(false);
        // Without a connection the loader is hidden and the no-internet dialog shown, and no
        // request is made.
        if (!viewUtils.IsInternetOn()) {
            loadingDialog.hide();
            viewUtils.DialogInternet(0);
        } else {
            // The bytes go in one multipart part named image; the call runs asynchronously and its
            // callbacks hide the loader.
            Call<JsonElement> call = ServiceGenerator.createService(WebApi.class,this)
                    .uploadPhoto(MultipartBody.Part.createFormData("image",".png",
                            RequestBody.create(MediaType.parse("multipart/form-data"),byteImage)));
            call.enqueue(new retrofit2.Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        loadingDialog.hide();
                        if (response.body()!=null){
                            JsonObject jsonObject  = response.body().getAsJsonObject();
                            Log.i("EditProfileActivity", "image upload response " + jsonObject);
                            // Only success 1 goes on: the returned uploadedimage name replaces
                            // imagePath and is saved to the profile at once. Any other code ends
                            // after the loader is hidden, and an empty body shows a toast.
                            if (jsonObject.get("success").getAsInt() == 1){
                                imagePath = jsonObject.get("uploadedimage").getAsString();
                                uploadProfilePicture(imagePath);
                            }
                        }else {
                            ViewUtils.showToast(EditProfileActivity.this,"Something went wrong please try again later.");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        loadingDialog.hide();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    loadingDialog.hide();
                    Log.e("Upload", "error : "+t.getMessage());
                }
            });
        }
    }

    void uploadProfilePicture(final String imageurl) {
        // Sends the user id, when a login is stored, and the uploaded file name to the image edit
        // call.
        HashMap mParam = new HashMap<>();

        if (userdetail != null && userdetail.getData() != null) {
            mParam.put("userid", userdetail.getData().get(0).getId());
        }
        mParam.put("image", imageurl);
        if (loadingDialog == null)
            loadingDialog = new CustomLoaderDialog(this);

        loadingDialog.show(false);
        RestClient.get(mParam).editProfileImage(mParam, new retrofit.Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, retrofit.client.Response response) {
                // Code 10 signs the user out, the same as in onSuccess.
                if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                    loadingDialog.hide();
                    ViewUtils.logoutFromApp(EditProfileActivity.this);
                    return;
                }
                // For a non-empty name the image is cached under userimage and a sticky
                // MessageEvent is posted, so subscribers that register later still receive it; a
                // HomeFragment instance built here is handed the login response read again from
                // preferences.
                if (!imageurl.equalsIgnoreCase("")) {
                    Prefs.putString("userimage", imageurl);


                    HomeFragment fragment = new HomeFragment();
                    fragment.setUserDetailPresenter(new Gson().fromJson(
                            Prefs.getString("loginresponse", ""), LoginResponse.class));
                    EventBus.getDefault().postSticky(new MessageEvent("userimage"));
                }


                loadingDialog.hide();
            }

            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();

            }
        });
    }
    public void updateEmailStatus(){
        loadingDialog.show(false);
        HashMap mParam = new HashMap<>();
        if (userdetail != null && userdetail.getData() != null) {
            // The status request only needs the user id; with no stored login it is sent with an
            // empty map.
            mParam.put("userid", userdetail.getData().get(0).getId());
        }
        RestClient.get(mParam).updatedEmailStatus(mParam, new retrofit.Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, retrofit.client.Response response) {
                loadingDialog.hide();
                // isEmailChange 1 shows the verification section and any other value hides it; on
                // failure the section keeps its layout default.
                if (postResponse.getIsEmailChange()==1){
                    verify_mail_layout.setVisibility(View.VISIBLE);
                }else {
                    verify_mail_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();
            }
        });
    }

    public void resendverifylink(){
        // The loader is created here if it is still missing.
        if (loadingDialog == null)
            loadingDialog = new CustomLoaderDialog(this);

        loadingDialog.show(false);
        HashMap mParam = new HashMap<>();
        if (userdetail != null && userdetail.getData() != null) {
            mParam.put("userid", userdetail.getData().get(0).getId());
        }
        RestClient.get(mParam).resentEmailchangeRequest(mParam, new retrofit.Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, retrofit.client.Response response) {
                loadingDialog.hide();
                // On success the server message is toasted; on failure the error's localized
                // message is shown instead.
                if (postResponse!=null){
                    ViewUtils.showToast(EditProfileActivity.this,postResponse.getMessage());
                }

            }
            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();
                ViewUtils.showToast(EditProfileActivity.this,error.getLocalizedMessage());

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from onStart until destruction; the isRegistered checks stop repeated
        // onStart calls from registering twice.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    // Called when a CountryList event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CountryList event) {
        // Removing the sticky copy stops the same selection from being replayed on the next
        // registration; the shown dial code and both stored codes are then updated together, e.g.
        // a code of 44 is shown as +44.
        EventBus.getDefault().removeStickyEvent(event);
        et_country_code.setText("+" + event.getCodeTelePhone());
        countryCode = event.getCodeTelePhone();
        icCode = event.getIc_code();
    }
}
