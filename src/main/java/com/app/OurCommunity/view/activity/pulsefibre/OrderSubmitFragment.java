package com.app.OurCommunity.view.activity.pulsefibre;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.view.activity.home.HomeActivity;

/**
 * Confirmation shown after an order is submitted. PlaceOrderStep3 starts it with an Intent in a
 * new task, so despite its name it is an activity. From here the user goes to the order history
 * or back home.
 */
public class OrderSubmitFragment extends AppCompatActivity {
    ViewUtils viewUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_order_submit);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();

        findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goHome();
            }
        });
        findViewById(R.id.tv_go_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goHome();
            }
        });
        findViewById(R.id.tv_view_orders).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OrderSubmitFragment.this, OrderHistoryActivity.class));
                finish();
            }
        });
    }

    void goHome() {
        startActivity(new Intent(this, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void onBackPressed() {
        goHome();
    }
}
