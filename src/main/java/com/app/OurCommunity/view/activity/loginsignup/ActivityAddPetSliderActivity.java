/*
 * Shows the add-pet prompt after login and decides where the user goes next. onCreate rebuilds the
 * saved login response from preferences into currentUser, and both click handlers read it. Add
 * pets opens the pet information screen and leaves this prompt open. Do later goes straight home
 * for an add_user residence type; otherwise it hands off to setview, which chooses the
 * additional-user prompt or home from the estate feature flag.
 */
package com.app.OurCommunity.view.activity.loginsignup;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.pet.PetInformationActivity;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

public class ActivityAddPetSliderActivity extends AppCompatActivity {


    /**
     * May be null. addLater and setview both check it before reading the first data entry.
     */
    LoginResponse currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pet_slider);
        ButterKnife.bind(this);
        String json = Prefs.getString("loginresponse", "");
        currentUser = new Gson().fromJson(json, LoginResponse.class);

    }

    @OnClick(R.id.tv_add_pets)
    void addPets() {
        Intent intent = new Intent(this, PetInformationActivity.class);
        // pet_walk set to true tells PetInformationActivity that it was opened from this prompt.
        // This activity is not finished, so back can return here.
        intent.putExtra("pet_walk", true);
        startActivity(intent);
    }

    @OnClick(R.id.tv_do_later)
    void addLater() {
        if(currentUser!=null){
            // Only the first entry of the data list is checked. A residence type of add_user, in
            // any letter case, skips the additional-user prompt.
            boolean is_additional = currentUser.getData().get(0).getResidenceType().equalsIgnoreCase("add_user");
            if(is_additional){
                Intent intent = new Intent(this, HomeActivity.class);
                // Clearing the task leaves home as the only activity, so back cannot reach the
                // signup screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }else {
                // This is not an add_user residence, so setview picks the destination.
                setview();
            }
        }else {
            // There is no stored login. setview then does nothing and this screen stays open.
            setview();
        }

    }

    /**
     * Chooses between the additional-user prompt and home. If there is no login or no data list,
     * nothing happens.
     */
    public void setview(){
        if(currentUser!=null&&currentUser.getData()!=null){
            // The additional-user prompt opens only when the estate feature's additionalUser value
            // equals "1", ignoring case.
            boolean is_additional_flow = currentUser.getData().get(0).getEstatefeature().getAdditionalUser().equalsIgnoreCase("1");
            if(is_additional_flow){
                Intent intent = new Intent(this, AdditionalUserSliderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }else {
                // Unlike the other branches, no task-clearing flags are set here, so home starts
                // on the existing stack and only this screen is finished.
                startActivity(new Intent(this,HomeActivity.class));
                finish();
            }
        }

    }

}
