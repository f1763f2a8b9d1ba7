package com.app.OurCommunity.view.activity.pulsefibre;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * Hosts the partner's product list (OrderProductFragment). Extras "marketpartnerid" and
 * "titlename" are optional: the order flow restarts this screen in a new task without them, and
 * the fragment then uses the partner last opened (Prefs "for_return_home_marketpartnerid").
 */
public class OrderProductActivity extends AppCompatActivity {
    ViewUtils viewUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_product);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();

        String marketpartnerid = getIntent().getStringExtra("marketpartnerid");
        if (marketpartnerid != null) {
            Prefs.putString("for_return_home_marketpartnerid", marketpartnerid);
            String titlename = getIntent().getStringExtra("titlename");
            Prefs.putString("for_return_home_titlename", titlename != null ? titlename : "");
        }

        // On recreation the fragment manager restores the screens itself.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = OrderProductFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_container, fragment);
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStackImmediate();
        } else {
            // Restarted by the order flow in a fresh task, back would leave the app; home is
            // opened instead.
            if (isTaskRoot()) {
                startActivity(new Intent(this, HomeActivity.class));
            }
            finish();
        }
    }
}
