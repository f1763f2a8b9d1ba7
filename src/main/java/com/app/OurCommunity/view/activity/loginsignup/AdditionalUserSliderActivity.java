/*
 * Prompt that ActivityAddPetSliderActivity.setview opens when the estate allows additional users.
 * Add opens AdditionalUserActivity and keeps this screen on the back stack. Do later starts home
 * in a fresh task and finishes, so back cannot reach the earlier signup screens.
 */
package com.app.OurCommunity.view.activity.loginsignup;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.view.activity.drawer.AdditionalUserActivity;
import com.app.OurCommunity.view.activity.home.HomeActivity;

public class AdditionalUserSliderActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_user_slider);
        ButterKnife.bind(this);


    }

    @OnClick(R.id.tv_add_additional_user)
    void onAdditionalUser() {
        Intent intent = new Intent(this, AdditionalUserActivity.class);
        // additional_walk set to true tells AdditionalUserActivity that it was opened from this
        // prompt.
        intent.putExtra("additional_walk", true);
        startActivity(intent);
    }

    @OnClick(R.id.tv_do_later)
    void tvDoLater() {

        Intent intent = new Intent(this, HomeActivity.class);
        // Clearing the task leaves home as the only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

}
