/*
 * Shows the tour. onCreate reads one boolean from the launching intent and passes it to a
 * four-page FragmentPagerAdapter, which builds each slide with that same flag.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.view.fragment.slider.Slider1Fragment;
import com.app.OurCommunity.view.fragment.slider.Slider2Fragment;
import com.app.OurCommunity.view.fragment.slider.Slider3Fragment;
import com.app.OurCommunity.view.fragment.slider.Slider4Fragment;

/**
 * The app tour: four slides in a pager. After login or a property switch it starts without extras;
 * from Help and Feedback it gets "fromInside"=true, so the slides only close it again.
 */
public class ViewPagerActivity extends AppCompatActivity {

    public ViewPager view_pager;
    ViewUtils viewUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        // An absent extra reads as false.
        boolean fromInside = getIntent().getBooleanExtra("fromInside", false);
        view_pager = findViewById(R.id.view_pager);
        view_pager.setAdapter(new SliderAdapter(getSupportFragmentManager(), fromInside));
    }

    static class SliderAdapter extends FragmentPagerAdapter {
        /**
         * Fixed for the adapter's lifetime, so all four slides receive the same value.
         */
        private final boolean fromInside;

        SliderAdapter(FragmentManager manager, boolean fromInside) {
            // Only the visible slide is moved to resumed; the others stay at most started, so
            // slide code tied to onResume runs only when its page is shown.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fromInside = fromInside;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the manager holds no fragment for the
            // position, so slides restored after recreation are reused, not rebuilt. Positions 0
            // to 2 give slides 1 to 3, and default handles position 3.
            switch (position) {
                case 0:
                    return Slider1Fragment.newInstance(fromInside);
                case 1:
                    return Slider2Fragment.newInstance(fromInside);
                case 2:
                    return Slider3Fragment.newInstance(fromInside);
                default:
                    return Slider4Fragment.newInstance(fromInside);
            }
        }

        @Override
        public int getCount() {
            // Must match the switch above. A count of 5 would send position 4 to default and show
            // a second Slider4Fragment.
            return 4;
        }
    }
}
