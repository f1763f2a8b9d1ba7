package com.app.OurCommunity.view.activity.pulsefibre;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;

/**
 * Support for a completed partner order: the partner's support contacts ("SUPPORT_DATA", from
 * the stored partner details) and the order number ("ORDERID"). Numbers, e-mail addresses and
 * links in the text are tappable.
 */
public class SupportActivity extends AppCompatActivity {
    ViewUtils viewUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();

        findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        String orderId = getIntent().getStringExtra("ORDERID");
        String support = getIntent().getStringExtra("SUPPORT_DATA");
        ((TextView) findViewById(R.id.tv_order_id)).setText(orderId != null ? "Order #" + orderId : "");
        ((TextView) findViewById(R.id.tv_support)).setText(support != null && support.trim().length() > 0
                ? support : "No support details are available for this partner.");
    }
}
