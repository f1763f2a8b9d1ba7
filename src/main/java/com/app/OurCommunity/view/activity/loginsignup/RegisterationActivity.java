/*
 * Hosts the registration fragments under a toolbar titled Registration. On first creation it adds
 * Signup1Fragment to frame_container and records it on the back stack. After recreation the
 * fragment manager restores the existing stack, so nothing is added twice. The toolbar's left
 * button and system back follow one rule: with more than one back-stack entry, return to the
 * previous step; otherwise finish. hidetoolbar removes the toolbar from the layout.
 */
package com.app.OurCommunity.view.activity.loginsignup;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.view.fragment.registration.Signup1Fragment;

public class RegisterationActivity extends AppCompatActivity {

    @BindView(R.id.title)
    CustomTextView title;

    @BindView(R.id.actionbar_layout_new)
    View actionbar_layout_new;
    ViewUtils viewUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registeration);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        ButterKnife.bind(this);
        title.setText("Registration");
        // A non-null state means the activity is being recreated and its fragments are already
        // restored.
        if (savedInstanceState == null) {
            Signup1Fragment fragment = Signup1Fragment.newInstance();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frame_container, fragment);
            // Because the first step is on the back stack, the count is 1 there. That is why the
            // back handlers compare against 1 rather than 0.
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        }
    }

    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        final FragmentManager manager = getSupportFragmentManager();
        // Example: with Signup1 and one later step the count is 2, so back returns to Signup1. At
        // a count of 1 the activity finishes instead of leaving an empty container.
        if (manager.getBackStackEntryCount() > 1) {
            // The pop runs synchronously, so the previous step is showing before this method
            // returns.
            manager.popBackStackImmediate();
            fragmentTransaction.commit();
        } else {
            finish();
        }
    }

    public void hidetoolbar() {
        // GONE also releases the toolbar's space in the layout, unlike INVISIBLE.
        actionbar_layout_new.setVisibility(View.GONE);
    }

    /**
     * Overrides the default so that finishing happens only at the first step.
     */
    @Override
    public void onBackPressed() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        final FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStackImmediate();
            fragmentTransaction.commit();
        } else {
            finish();
        }
    }
}
