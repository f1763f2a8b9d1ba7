/*
 * Manages the additional users linked to the logged-in account: it loads them through a presenter,
 * lists them in a RecyclerView, and offers one dialog for adding or editing a user, a confirm box
 * for deleting, and an OTP resend. Requests show the shared loader, and each presenter reports
 * back through the view callbacks implemented here, which hide it again; a success code of 10 logs
 * the user out and 1 means success. The logged-in user's id, estate and property come from login
 * JSON stored in Prefs. Picking a photo triggers an upload whose returned file name becomes
 * imagePath, which the next add or update sends. EventBus events bring back the country chosen in
 * the picker and reload the list after a delete.
 */
package com.app.OurCommunity.view.activity.drawer;

import static android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterAdditionalUser;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.additionaluser.OnUserDeleteClick;
import com.app.OurCommunity.interfaces.additionaluser.OnUserEditClick;
import com.app.OurCommunity.interfaces.additionaluser.OnUserResendOTPclick;
import com.app.OurCommunity.model.AddUserJson;
import com.app.OurCommunity.model.CountryList;
import com.app.OurCommunity.model.MessageEvent;
import com.app.OurCommunity.model.UpdateUserJson;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.additionaluser.adduser.AddUserPresenter;
import com.app.OurCommunity.presenters.additionaluser.adduser.AddUserPresenterImplt;
import com.app.OurCommunity.presenters.additionaluser.adduser.AddUserView;
import com.app.OurCommunity.presenters.additionaluser.deleteuser.DeleteUserPresenterImplt;
import com.app.OurCommunity.presenters.additionaluser.deleteuser.DeleteUserView;
import com.app.OurCommunity.presenters.additionaluser.edituser.EditUserPresenter;
import com.app.OurCommunity.presenters.additionaluser.edituser.EditUserPresenterImplt;
import com.app.OurCommunity.presenters.additionaluser.edituser.EditUserview;
import com.app.OurCommunity.presenters.additionaluser.getuserlist.GetAddUserPresenter;
import com.app.OurCommunity.presenters.additionaluser.getuserlist.GetAddUserPresenterImplt;
import com.app.OurCommunity.presenters.additionaluser.getuserlist.GetAddUserView;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.additionaluser.AddAdditionalUserResponse;
import com.app.OurCommunity.response.additionaluser.AdditionalUserListResponse;
import com.app.OurCommunity.response.additionaluser.AdditionaluserList;
import com.app.OurCommunity.response.home.Pdf;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.Datum;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.countrycode.CountryCodeActivity;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.app.OurCommunity.webapi.ServiceGenerator;
import com.app.OurCommunity.webapi.WebApi;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the view for the list, add, edit and delete/OTP presenters, and as the edit, delete
 * and resend listener handed to the row adapter.
 */
public class AdditionalUserActivity extends AppCompatActivity implements GetAddUserView, OnUserResendOTPclick, OnUserEditClick, OnUserDeleteClick, AddUserView, EditUserview, DeleteUserView {


    /**
     * Header icon, switched to the info drawable and made visible on every list load.
     */
    @BindView(R.id.option_image)
    ImageView option_image;

    @BindView(R.id.title)
    CustomTextView title;
    /**
     * Shown together with ll_no_data when the list is empty, and hidden otherwise.
     */
    @BindView(R.id.nouser_content)
    CustomTextView nouser_content;
    @BindView(R.id.tv_vehicle_count)
    CustomTextView tv_vehicle_count;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Tapping it opens the dialog in add mode; it is hidden whenever the list comes back empty.
     */
    @BindView(R.id.count_veh)
    RelativeLayout count_veh;
    @BindView(R.id.vehicle_info_list)
    RecyclerView vehicle_info_list;
    ViewUtils viewUtils;
    /**
     * Country pair sent with add and update requests: reset to these defaults when the add dialog
     * opens, taken from the row when editing, and replaced by CountryList events from the picker.
     */
    String icCode = "ZA";
    String countrycode = "27";
    /**
     * Parsed from the stored login JSON; the first element of its data supplies the user, estate
     * and property ids for every request.
     */
    LoginResponse userdetail;
    /**
     * The most recently opened add or edit dialog; a successful add dismisses it.
     */
    Dialog editInfoDialog;
    /**
     * Kept as fields rather than dialog locals so that image results and country events arriving
     * after the dialog opened can update it.
     */
    CircleImageView mUserPhotoIv;
    CustomTextView mCountryCode;
    GetAddUserPresenter getAddUserPresenter;
    CustomLoaderDialog customLoaderDialog;
    /**
     * Server-side file name of the user's photo: the row's image when editing, the upload
     * response's name after a new photo, and empty for a new user until an upload succeeds.
     */
    String imagePath = "";
    /**
     * False at start so the first load shows the loader; the refresh event sets it true so later
     * silent reloads skip it.
     */
    boolean show_loader = false;
    int isNewImage = 2;
    AddUserPresenter addUserPresenter;
    EditUserPresenter editUserPresenter;
    /**
     * Set just before an OTP request so the shared PostResponse callback can tell that result
     * apart from a delete; cleared once the result or an error arrives.
     */
    boolean sendotp;
    /**
     * Local copy of the last loaded list, used to prefill the edit dialog by row position.
     */
    private ArrayList<AdditionaluserList> additionaluserList = new ArrayList<>();
    AdapterAdditionalUser adapterAdditionalUser;
    /**
     * JPEG bytes of the most recently picked photo, which uploadImage sends.
     */
    private byte[] byteImage;
    /**
     * Latest list response; a successful delete removes the row from its list before notifying the
     * adapter.
     */
    AdditionalUserListResponse additionalUserListResponse;
    /**
     * Row position confirmed for deletion, read when the delete succeeds.
     */
    int deletedposition;
    /**
     * File name of this screen's help document; it stays empty when no entry matches, which leads
     * to a toast instead.
     */
    String tooltip = "";
    RulesPdfResponse rulesPdfResponse;


    /**
     * Views must be bound before getuserlist, because it touches bound views straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_user);
        ButterKnife.bind(this);
        getuserlist();
    }

    /**
     * Sets up the header, loader and layout manager, reads the stored login and tooltip data, then
     * requests the list; reloads call it again, so each call rebuilds these helpers. Without
     * stored login data no request is sent and no loader appears.
     */
    public void getuserlist() {
        // Prefs has to be built before the getString calls below can read anything.
        new Prefs.Builder().setContext(this).build();
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        title.setText("Additional Users");
        customLoaderDialog = new CustomLoaderDialog(AdditionalUserActivity.this);

        recycleview_list();

        // With nothing stored, the empty default parses to null, which the check below guards
        // against.
        userdetail = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);

        rulesPdfResponse = new Gson().fromJson(Prefs.getString("tool_tip", ""), RulesPdfResponse.class);


        if (userdetail != null && userdetail.getData() != null) {
            // A reload started by the refresh event skips the loader.
            if (!show_loader) {
                customLoaderDialog.show(false);
            }
            getAddUserPresenter = new GetAddUserPresenterImplt(AdditionalUserActivity.this);
            // The id is prefixed with an empty string to pass it as text; the result arrives in
            // onSuccess(AdditionalUserListResponse).
            getAddUserPresenter.getAdditionaluser("" + userdetail.getData().get(0).getId());
        }
    }

    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        finish();
    }

    /**
     * Passing -1 opens the dialog in add mode.
     */
    @OnClick(R.id.count_veh)
    void tv_vehicleClick() {
        showAdduserDialog(-1);
    }

    /**
     * Gives the list a vertical linear layout; the adapter is attached later, once data arrives.
     */
    public void recycleview_list() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        vehicle_info_list.setLayoutManager(layoutManager);
    }


    /**
     * Builds a fresh dialog on each call. A position of -1 means add mode; any other value indexes
     * additionaluserList and prefills the form for editing, so it has to be a valid row of the
     * last loaded list.
     */
    private void showAdduserDialog(final int position) {

        editInfoDialog = new Dialog(this);
        editInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editInfoDialog.setCancelable(true);
        editInfoDialog.setContentView(R.layout.add_additional_user_popup);
        editInfoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final EditText mNameEt = (EditText) editInfoDialog.findViewById(R.id.et_name);
        final EditText mSurNameEt = (EditText) editInfoDialog.findViewById(R.id.et_surname);
        final EditText mEmailEt = (EditText) editInfoDialog.findViewById(R.id.et_email);
        final EditText mPhoneEt = (EditText) editInfoDialog.findViewById(R.id.et_phone);
        CustomTextView changeImage = (CustomTextView) editInfoDialog.findViewById(R.id.changeimage);
        mCountryCode = (CustomTextView) editInfoDialog.findViewById(R.id.et_country_code);
        mUserPhotoIv = (CircleImageView) editInfoDialog.findViewById(R.id.iv_user_photo);

        ImageView ivClose = (ImageView) editInfoDialog.findViewById(R.id.iv_close);

        TextView textView = (TextView) editInfoDialog.findViewById(R.id.tv_heading);
        TextView tvAdditionAction = (TextView) editInfoDialog.findViewById(R.id.tv_addition_user_action);
        ProgressBar progressBar = (ProgressBar) editInfoDialog.findViewById(R.id.progress);
        // The chosen photo comes back through onActivityResult, which draws it into this dialog's
        // photo view.
        changeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        // The picker's choice arrives as a CountryList event, handled in onEventMainThread, which
        // updates this label.
        mCountryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AdditionalUserActivity.this, CountryCodeActivity.class));
            }
        });

        // Edit mode: countrycode takes the row's dialing code, and icCode is looked up from it
        // through ViewUtils.getICCode.
        if (position != -1) {
            mNameEt.setText(additionaluserList.get(position).getName());
            mSurNameEt.setText(additionaluserList.get(position).getSurName());
            mCountryCode.setText("+" + additionaluserList.get(position).getIcCode());
            countrycode = additionaluserList.get(position).getIcCode();
            icCode = ViewUtils.getICCode(additionaluserList.get(position).getIcCode(), this);

            mEmailEt.setText(additionaluserList.get(position).getEmail());
            mPhoneEt.setText(additionaluserList.get(position).getCell());
            countrycode = additionaluserList.get(position).getIcCode();
            icCode = ViewUtils.getICCode(additionaluserList.get(position).getIcCode(), this);


            // Keeps the existing image name so an update resends it unless a new upload replaces
            // it.
            imagePath = additionaluserList.get(position).getImage();
            Glide.with(this)
                    .load(RestClient.apiUrl + "public/uploads/" + imagePath)
                    .into(mUserPhotoIv);
            // INVISIBLE keeps the bar's layout space in edit mode, while add mode uses GONE to
            // drop it.
            progressBar.setVisibility(View.INVISIBLE);


            textView.setText("Edit Additional User");
            tvAdditionAction.setText("Update User");
        } else {
            // Resets the shared fields so values left over from an earlier edit or picker choice
            // don't carry into a new user.
            imagePath = "";
            icCode = "ZA";
            countrycode = "27";

            textView.setText("Add Additional User");
            tvAdditionAction.setText("Add User");

            progressBar.setVisibility(View.GONE);

            mUserPhotoIv.setBackgroundResource(R.drawable.pet_no_image);
        }
        RelativeLayout linearLayout = (RelativeLayout) editInfoDialog.findViewById(R.id.rl_additional_user_action);
        // Checks the fields in order and stops at the first failure with a toast. For example, a
        // name of only spaces trims to length 0 and shows enter_name before any other field is
        // checked.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNameEt.getText().toString().trim().length() <= 0) {
                    ViewUtils.showToast(AdditionalUserActivity.this, getString(R.string.enter_name));

                } else if (mSurNameEt.getText().toString().trim().length() <= 0) {
                    ViewUtils.showToast(AdditionalUserActivity.this, getString(R.string.enter_surname));
                } else if (mEmailEt.getText().toString().trim().length() == 0) {
                    ViewUtils.showToast(AdditionalUserActivity.this, getString(R.string.enter_email));
                } else if (!Patterns.EMAIL_ADDRESS.matcher(mEmailEt.getText().toString()).matches()) {

                    ViewUtils.showToast(AdditionalUserActivity.this, getString(R.string.enter_valid_email));
                }else if (mPhoneEt.getText().toString().length() == 0) {
                    ViewUtils.showToast(AdditionalUserActivity.this, "Please enter phone number");
                    mPhoneEt.requestFocus();
                } else {
                    // The position passed in decides between a create request and an update
                    // request.
                    if (position == -1) {


                        AddUserJson addUserJson = new AddUserJson();
                        if (userdetail != null && userdetail.getData() != null) {
                            addUserJson.setUserid("" + userdetail.getData().get(0).getId());
                        }
                        addUserJson.setName(mNameEt.getText().toString().trim());
                        addUserJson.setSur_name(mSurNameEt.getText().toString().trim());
                        addUserJson.setEmail(mEmailEt.getText().toString().trim());
                        addUserJson.setPhone(mPhoneEt.getText().toString().trim());
                        addUserJson.setPhoneNo(mPhoneEt.getText().toString().trim());
                        addUserJson.setIc_code(icCode);
                        addUserJson.setCountrycode(countrycode);
                        // Estate and property always come from the first login data element, so
                        // this line expects login data to be present.
                        addUserJson.setEstate_id("" + userdetail.getData().get(0).getEstateId());
                        addUserJson.setProperty_id("" + userdetail.getData().get(0).getPropertyId());
                        // Empty unless an upload finished before the button was pressed.
                        addUserJson.setImage(imagePath);
                        adduser(addUserJson);
                    } else {
                        UpdateUserJson updateUserJson = new UpdateUserJson();
                        if (userdetail != null && userdetail.getData() != null) {
                            updateUserJson.setUserid("" + userdetail.getData().get(0).getId());
                        }
                        updateUserJson.setName(mNameEt.getText().toString().trim());
                        updateUserJson.setSur_name(mSurNameEt.getText().toString().trim());
                        updateUserJson.setEmail(mEmailEt.getText().toString().trim());
                        updateUserJson.setPhone(mPhoneEt.getText().toString().trim());
                        updateUserJson.setPhoneNo(mPhoneEt.getText().toString().trim());
                        updateUserJson.setIc_code(icCode);
                        updateUserJson.setCountrycode(countrycode);
                        updateUserJson.setEstate_id("" + userdetail.getData().get(0).getEstateId());
                        updateUserJson.setProperty_id("" + userdetail.getData().get(0).getPropertyId());
                        updateUserJson.setImage(imagePath);
                        // The row's id tells the server which additional user to update.
                        updateUserJson.setAdditionalUserid("" + additionaluserList.get(position).getId());
                        edituser(updateUserJson);
                    }
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editInfoDialog.dismiss();
                // Also hides the soft keyboard that the form's fields may have left open.
                getWindow().setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
        editInfoDialog.show();
    }

    /**
     * Shows the loader and uses a fresh presenter for each request; its result comes back in
     * onSuccess(AddAdditionalUserResponse) or onError.
     */
    public void adduser(AddUserJson addUserJson) {
        customLoaderDialog.show(false);
        addUserPresenter = new AddUserPresenterImplt(AdditionalUserActivity.this);
        addUserPresenter.adduser(addUserJson);
    }

    /**
     * Works like adduser; the result returns through the EditUserview callbacks.
     */
    public void edituser(UpdateUserJson updateUserJson) {
        customLoaderDialog.show(false);
        editUserPresenter = new EditUserPresenterImplt(AdditionalUserActivity.this);
        editUserPresenter.edituser(updateUserJson);
    }

    /**
     * Left empty: progress is shown through customLoaderDialog in the request methods and hidden
     * in the callbacks.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Handles the list result: code 10 logs out, and code 1 rebuilds the adapter and the local
     * copy. Both the empty and the non-empty branch update the count; a null list changes nothing.
     */
    @Override
    public void onSuccess(AdditionalUserListResponse additionalUserListResponse) {
        customLoaderDialog.hide();

        this.additionalUserListResponse = additionalUserListResponse;
        if (additionalUserListResponse != null) {

            if (additionalUserListResponse.getSuccess() == 10) {
                ViewUtils.logoutFromApp(AdditionalUserActivity.this);

            } else if (additionalUserListResponse.getSuccess() == 1) {
                if (additionalUserListResponse.getAdditionaluserList() != null) {

                    if (additionalUserListResponse.getAdditionaluserList().size() > 0) {

                        ll_no_data.setVisibility(View.GONE);
                        nouser_content.setVisibility(View.GONE);
                        vehicle_info_list.setVisibility(View.VISIBLE);
                        count_veh.setVisibility(View.VISIBLE);

                        // A new adapter is created on every load, with this activity passed as the
                        // resend, edit and delete listener.
                        adapterAdditionalUser = new AdapterAdditionalUser(AdditionalUserActivity.this, additionalUserListResponse.getAdditionaluserList(), AdditionalUserActivity.this, AdditionalUserActivity.this, AdditionalUserActivity.this);
                        vehicle_info_list.setAdapter(adapterAdditionalUser);

                        // Refreshes the copy that the edit dialog reads by position.
                        additionaluserList.clear();
                        additionaluserList.addAll(additionalUserListResponse.getAdditionaluserList());

                    } else {

                        ll_no_data.setVisibility(View.VISIBLE);
                        nouser_content.setVisibility(View.VISIBLE);
                        vehicle_info_list.setVisibility(View.GONE);
                        count_veh.setVisibility(View.GONE);

                    }
                    tv_vehicle_count.setText("" + additionalUserListResponse.getAdditionaluserList().size());
                }
            }
        }
    }

    /**
     * Add result: code 1 reloads the list and closes the dialog, and any other code shows the
     * server's message.
     */
    @Override
    public void onSuccess(AddAdditionalUserResponse addAdditionalUserResponse) {
        customLoaderDialog.hide();
        if (addAdditionalUserResponse != null && addAdditionalUserResponse.getSuccess() == 10) {
            ViewUtils.logoutFromApp(this);
            return;
        }
        if (addAdditionalUserResponse.getSuccess() == 1) {

            // Reloading first brings the new user into the list; the dialog closes only after a
            // code of 1.
            getuserlist();
            editInfoDialog.dismiss();
        } else {
            ViewUtils.showToast(AdditionalUserActivity.this, addAdditionalUserResponse.getMessage());
        }
    }

    /**
     * Shared by every presenter. It hides the loader and clears the OTP flag, so a failed request
     * shows no message.
     */
    @Override
    public void onError(String error) {
        customLoaderDialog.hide();
        sendotp = false;
    }

    /**
     * Receives the string success code shared by the delete and OTP requests. "10" logs out. When
     * sendotp is set, the message is shown whatever the code; otherwise "1" is treated as a
     * finished delete. For example, with three rows and deletedposition 1, two rows remain, so the
     * list stays visible.
     */
    @Override
    public void onSuccess(PostResponse postResponse) {
        customLoaderDialog.hide();
        if (postResponse != null && postResponse.getSuccess() != null) {

            if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                ViewUtils.logoutFromApp(AdditionalUserActivity.this);
            } else {
                // OTP resend and delete both report through this callback
                if (sendotp) {
                    ViewUtils.showToast(AdditionalUserActivity.this, postResponse.getMessage());
                    sendotp = false;
                } else {
                    if (postResponse.getSuccess().equalsIgnoreCase("1")) {

                        // Posted sticky, so subscribers that register later also receive it; this
                        // activity's own subscriber reloads the list quietly.
                        EventBus.getDefault().postSticky(new MessageEvent("REFRESH_USER_COUNT"));
                        // Removes by index, so deletedposition must still match the row shown when
                        // the delete was confirmed.
                        additionalUserListResponse.getAdditionaluserList().remove(deletedposition);

                        if (additionalUserListResponse.getAdditionaluserList().size() > 0) {

                            ll_no_data.setVisibility(View.GONE);
                            nouser_content.setVisibility(View.GONE);
                            vehicle_info_list.setVisibility(View.VISIBLE);
                            count_veh.setVisibility(View.VISIBLE);

                        } else {

                            ll_no_data.setVisibility(View.VISIBLE);
                            nouser_content.setVisibility(View.VISIBLE);
                            vehicle_info_list.setVisibility(View.GONE);
                            count_veh.setVisibility(View.GONE);
                        }
                        // The adapter is told to redraw after the row has been removed from the
                        // response's list.
                        adapterAdditionalUser.notifyDataSetChanged();
                    }
                }
            }
        }
    }



    /**
     * Adapter callback for a row's delete action; it only forwards to the confirmation.
     */
    @Override
    public void userdelete(int postion, String Id) {
        delete(postion, Id);
    }
    /**
     * Asks for confirmation first. On yes, a non-null id sends a delete request with the owner's
     * userid and the row's additional_userid, and deletedposition is updated only when the id is
     * non-empty.
     */
    public void delete(int postion, String Id) {

        AlertDialog.Builder mAlertBuilder = new AlertDialog.Builder(
                AdditionalUserActivity.this);
        mAlertBuilder.setTitle("");
        mAlertBuilder.setMessage("Are you sure?");
        mAlertBuilder.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        if (Id != null) {

                            if (!Id.equalsIgnoreCase("")) {
                                deletedposition = postion;
                            }

                            HashMap hashMap = new HashMap();
                            hashMap.put("userid", userdetail.getData().get(0).getId());
                            hashMap.put("additional_userid", Id);
                            deleteuser(hashMap);
                        }
                    }
                });
        mAlertBuilder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        mAlertBuilder.show();
    }

    /**
     * The result comes back in onSuccess(PostResponse) with sendotp false, so it follows the
     * delete branch.
     */
    public void deleteuser(HashMap hashMap) {
        customLoaderDialog.show(false);
        DeleteUserPresenterImplt deleteUserPresenterImplt = new DeleteUserPresenterImplt(this);
        deleteUserPresenterImplt.deleteuser(hashMap);
    }

    /**
     * Opens the edit dialog only for rows that have a non-empty id.
     */
    @Override
    public void useredit(int postion, String id) {
        if (id != null && !id.equalsIgnoreCase("")) {
            showAdduserDialog(postion);
        }
    }

    /**
     * The flag is set before the request so the shared callback shows the message instead of
     * removing a row. userid is added only when login data exists, and the delete presenter sends
     * the request.
     */
    public void resendOtp(String id, String countrycode, String phoneid) {
        sendotp = true;
        HashMap hashMap = new HashMap();
        hashMap.put("additionalUserid", id);
        if (userdetail != null && userdetail.getData() != null) {
            hashMap.put("userid", userdetail.getData().get(0).getId());
        }
        hashMap.put("phoneNo", phoneid);
        hashMap.put("countrycode", countrycode);
        customLoaderDialog.show(false);
        DeleteUserPresenterImplt deleteUserPresenterImplt = new DeleteUserPresenterImplt(this);
        deleteUserPresenterImplt.sendotp_pinuser(hashMap);
    }

    /**
     * Compares the chosen label with the take_pic, choose_photo and cancel string resources, so a
     * branch runs only when those strings match the option labels. Camera uses request code 1 and
     * gallery code 2; without both permissions it only asks for them, and the user has to pick the
     * option again.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose From Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.add_photo);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getString(R.string.take_pic))) {
                    if (!checkPermission()) {
                        ActivityCompat.requestPermissions(AdditionalUserActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                    } else {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(cameraIntent, 1);
                    }
                } else if (options[item].equals(getString(R.string.choose_photo))) {
                    if (!checkPermission()) {
                        ActivityCompat.requestPermissions(AdditionalUserActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                    } else {
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(galleryIntent, 2);
                    }
                } else if (options[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    /**
     * Both storage-write and camera permissions must be granted for either source to start.
     */
    private boolean checkPermission() {
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return writePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Code 1 takes the camera's thumbnail bitmap from the "data" extra and compresses it at JPEG
     * quality 90; code 2 decodes the gallery image and hands it to compressImage. Both paths end
     * in uploadImage, and errors on the gallery path are only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            mUserPhotoIv.setImageBitmap(photo);


            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            byteImage = stream.toByteArray();
            uploadImage();
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            try {
                // The stream is closed right after decoding because the rotation step reads the
                // file through its path, not through this stream.
                InputStream inputStream = getContentResolver().openInputStream(data.getData());
                Bitmap image = BitmapFactory.decodeStream(inputStream);

                if (inputStream != null) {
                    inputStream.close();
                }
                compressImage(image, data.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Rotates the bitmap by its EXIF orientation before showing it, then encodes it as JPEG at
     * quality 50 and uploads it. For example, ORIENTATION_ROTATE_90 gives 90 degrees, so a 400x300
     * image becomes 300x400.
     */
    public void compressImage(Bitmap bitmapImage, Uri imageuri) {

        Matrix matrix = new Matrix();
        matrix.postRotate(getImageOrientation(getRealPathFromURI(imageuri)));

        Bitmap rotatedBitmap = Bitmap.createBitmap(
                bitmapImage, 0, 0, bitmapImage.getWidth(), bitmapImage.getHeight(),
                matrix, true);

        mUserPhotoIv.setImageBitmap(rotatedBitmap);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byteImage = stream.toByteArray();
        uploadImage();
    }


    /**
     * Maps the EXIF orientation tag to degrees: 90, 180 or 270. Any other tag value, a read
     * failure or a null path gives 0, which leaves the image unrotated.
     */
    public static int getImageOrientation(final String imagePath) {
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
     * Queries the media DATA column for the URI and returns the first row's file path; the finally
     * block closes the cursor even when the query or the column lookup throws.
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
     * Without internet it hides the loader and shows the network dialog. Otherwise it posts
     * byteImage as a multipart part named "image" with the file name ".png". On success code 1 it
     * stores the returned uploadedimage name in imagePath and reloads the photo from the server,
     * so the next add or update sends that name.
     */
    private void uploadImage() {
        customLoaderDialog.show(false);
        if (!viewUtils.IsInternetOn()) {
            customLoaderDialog.hide();
            viewUtils.DialogInternet(0);
        } else {

            MultipartBody.Part body = MultipartBody.Part.createFormData("image", ".png", RequestBody.create(MediaType.parse("multipart/form-data"), byteImage));
            WebApi client = ServiceGenerator.createService(WebApi.class, AdditionalUserActivity.this);
            Call<JsonElement> call = client.uploadPhoto(body);

            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        customLoaderDialog.hide();
                        if (response.body() != null) {
                            JsonObject jsonObject = response.body().getAsJsonObject();
                            Log.i("EditProfileActivity", "image upload response " + jsonObject);
                            if (jsonObject.get("success").getAsInt() == 1) {
                                imagePath = jsonObject.get("uploadedimage").getAsString();
                                Glide.with(AdditionalUserActivity.this)
                                        .load(RestClient.apiUrl + "public/uploads/" + imagePath)
                                        .into(mUserPhotoIv);
                            }
                        } else {
                            // A missing body, such as an error status, gets a generic toast, while
                            // parsing failures are only logged.
                            ViewUtils.showToast(AdditionalUserActivity.this, "Something went wrong please try again later.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        customLoaderDialog.hide();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {

                    customLoaderDialog.hide();
                    Log.e("Upload", "error : " + t.getMessage());
                }
            });

        }
    }

    /**
     * Adapter callback; resends the OTP only for rows with a non-empty id.
     */
    @Override
    public void resendOTP(int postion, String id, String countycode, String phoneno) {
        if (id != null && !id.equalsIgnoreCase("")) {
            resendOtp(id, countycode, phoneno);
        }
    }


    /**
     * Unregisters only here, so the activity keeps getting events while another screen, such as
     * the country picker, is in front.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * onStart runs on each return to this screen, so the check prevents registering twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Removes the sticky copy so it isn't delivered again on the next registration, then updates
     * the label and both country fields. This expects a dialog to have been opened already, since
     * mCountryCode is set only there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CountryList countryList) {
        EventBus.getDefault().removeStickyEvent(countryList);
        mCountryCode.setText("+" + countryList.getCodeTelePhone());
        icCode = countryList.getIc_code();
        countrycode = countryList.getCodeTelePhone();
    }

    /**
     * Reload requests set show_loader first, so the list refreshes without the loader.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent message) {
        if (message.message.equalsIgnoreCase("REFRESH_USER_COUNT")) {
            show_loader = true;
            getuserlist();
        }
    }

    /**
     * Opens this screen's help document.
     */
    @OnClick(R.id.white_info)
    void white_infoClick() {
        open_tool();

    }

    /**
     * Scans the stored tooltip entries for the feature "Additional Users", ignoring case; the last
     * match wins, and a value found earlier stays in the field. An empty name shows a toast, while
     * any other name opens the document under the tooltips upload path in WebViewerActivity.
     */
    public void open_tool() {

        if (rulesPdfResponse != null && rulesPdfResponse.getData() != null) {
            for (int i = 0; i < rulesPdfResponse.getData().size(); i++) {
                if (rulesPdfResponse.getData().get(i).getFeature().equalsIgnoreCase("Additional Users")) {
                    tooltip = rulesPdfResponse.getData().get(i).getFileName();
                }
            }
        }

        if (tooltip != null) {
            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(this, getString(R.string.tool_tip_message));
            } else {
                Intent intent = new Intent(this, WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);
                intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + tooltip);
                startActivity(intent);
            }
        }
    }
}
