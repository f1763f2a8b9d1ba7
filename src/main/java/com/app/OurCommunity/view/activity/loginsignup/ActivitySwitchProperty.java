/*
 * Shows the activity_switch_property2 layout, with no bound views and no input handling of its
 * own.
 */
package com.app.OurCommunity.view.activity.loginsignup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.OurCommunity.R;

public class ActivitySwitchProperty extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_property2);
    }

}
