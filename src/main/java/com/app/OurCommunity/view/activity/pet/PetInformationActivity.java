/*
 * Shows the logged-in user's pets and lets them add one through a dialog. The list comes from the
 * user-details call made with the user's own id as both requester and subject, and each load
 * builds a fresh SearchPetAdapter. The dialog checks its fields in order and passes coded values
 * to addPet. A successful add reloads the list through getPets. Both calls take the user id from
 * the stored login and log the user out when the server reports session code 10.
 */
package com.app.OurCommunity.view.activity.pet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.SearchPetAdapter;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.model.user_detail.UserDetailResponse;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The user's pets with their approval status, and a form to register another pet for the estate to
 * approve. Opened from the drawer (estates with pet approvals) and from the walkthrough
 * ("pet_walk"=true), which stays underneath and goes on when this closes.
 */
public class PetInformationActivity extends AppCompatActivity {

    RecyclerView rv_pets;
    TextView tv_no_pets;
    CustomLoaderDialog loadingDialog;
    /**
     * Parsed once from Prefs; getPets and addPet read its first data entry directly, so a stored
     * login with at least one entry is required.
     */
    LoginResponse loginResponse;
    ViewUtils viewUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_information);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        loadingDialog = new CustomLoaderDialog(this);
        loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        ((TextView) findViewById(R.id.title)).setText("Pet Information");
        rv_pets = findViewById(R.id.rv_pets);
        tv_no_pets = findViewById(R.id.tv_no_pets);
        rv_pets.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_add_pet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPetDialog();
            }
        });
        // Loaded once here; afterwards only a successful add reloads the list.
        getPets();
    }

    /**
     * The pets come with the user's own complete details.
     */
    void getPets() {
        // Without a connection a dialog is shown and no request is made, so the current list
        // stays.
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
            return;
        }
        loadingDialog.show(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", loginResponse.getData().get(0).getId());
        // Sending the user's own id as both ids asks for the user's own details, which include the
        // pets.
        params.put("otheruserid", loginResponse.getData().get(0).getId());
        RestClient.get(params).userCompleteDetailsNew(params, new Callback<UserDetailResponse>() {
            @Override
            public void success(UserDetailResponse userDetailResponse, Response response) {
                loadingDialog.hide();
                // Code 10 logs out before anything is drawn.
                if (userDetailResponse.getSuccess() == 10) {
                    ViewUtils.logoutFromApp(PetInformationActivity.this);
                    return;
                }
                // A new adapter replaces any previous one, so an empty result also clears pets
                // shown before.
                SearchPetAdapter adapter = new SearchPetAdapter(PetInformationActivity.this);
                rv_pets.setAdapter(adapter);
                // Pets are taken from the first user detail only, after checking each level for
                // null or empty.
                if (userDetailResponse.getSuccess() == 1 && userDetailResponse.getUserDetails() != null && userDetailResponse.getUserDetails().size() > 0
                        && userDetailResponse.getUserDetails().get(0).getPetDetails() != null && userDetailResponse.getUserDetails().get(0).getPetDetails().size() > 0) {
                    adapter.setData(userDetailResponse.getUserDetails().get(0).getPetDetails());
                    tv_no_pets.setVisibility(View.GONE);
                } else {
                    tv_no_pets.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();
                ViewUtils.showToast(PetInformationActivity.this, error.getLocalizedMessage());
            }
        });
    }

    /**
     * The dialog stays open on invalid input; only Cancel or a valid Save dismisses it.
     */
    void showAddPetDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_pet);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final EditText et_pet_name = dialog.findViewById(R.id.et_pet_name);
        final EditText et_breed = dialog.findViewById(R.id.et_breed);
        final RadioButton rb_male = dialog.findViewById(R.id.rb_male);
        final RadioButton rb_female = dialog.findViewById(R.id.rb_female);
        final CheckBox cb_sterilized = dialog.findViewById(R.id.cb_sterilized);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_pet_name.getText().toString().trim();
                String breed = et_breed.getText().toString().trim();
                // Checks run in order, so only the first missing field is reported.
                if (name.length() == 0) {
                    ViewUtils.showToast(PetInformationActivity.this, "Please enter the pet's name.");
                } else if (breed.length() == 0) {
                    ViewUtils.showToast(PetInformationActivity.this, "Please enter the breed.");
                } else if (!rb_male.isChecked() && !rb_female.isChecked()) {
                    ViewUtils.showToast(PetInformationActivity.this, "Please select the gender.");
                } else {
                    dialog.dismiss();
                    // For example male with sterilized unchecked sends gender "1" and sterilized
                    // "0"; female sends gender "2".
                    addPet(name, breed, rb_male.isChecked() ? "1" : "2", cb_sterilized.isChecked() ? "1" : "0");
                }
            }
        });
        dialog.show();
    }

    void addPet(String name, String breed, String gender, String sterilized) {
        if (!viewUtils.IsInternetOn()) {
            viewUtils.DialogInternet(0);
            return;
        }
        loadingDialog.show(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", loginResponse.getData().get(0).getId());
        params.put("pet_name", name);
        params.put("breed_name", breed);
        params.put("gender", gender);
        params.put("sterilized", sterilized);
        RestClient.get(params).addPet(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                loadingDialog.hide();
                // Here the success code is a string, compared ignoring case, and "10" logs out.
                if (postResponse.getSuccess() != null && postResponse.getSuccess().equalsIgnoreCase("10")) {
                    ViewUtils.logoutFromApp(PetInformationActivity.this);
                    return;
                }
                // The server's message is shown for every other outcome, but the list is reloaded
                // only on "1".
                ViewUtils.showToast(PetInformationActivity.this, postResponse.getMessage());
                if (postResponse.getSuccess() != null && postResponse.getSuccess().equalsIgnoreCase("1")) {
                    getPets();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                loadingDialog.hide();
                ViewUtils.showToast(PetInformationActivity.this, error.getLocalizedMessage());
            }
        });
    }
}
