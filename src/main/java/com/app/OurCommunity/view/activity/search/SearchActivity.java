/*
 * Hosts a four-page ViewPager of search fragments and keeps a row of four TextView tabs in step
 * with it. Tapping a tab only moves the pager; the pager's page-change listener then restyles the
 * tabs, so swipes and taps take the same path. The order of the tabs array, the adapter's position
 * switch and getCount must all agree on the same four positions.
 */
package com.app.OurCommunity.view.activity.search;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.view.fragment.search.PeopleSearchFragment;
import com.app.OurCommunity.view.fragment.search.PetSearchFragment;
import com.app.OurCommunity.view.fragment.search.PropertySearchFragment;
import com.app.OurCommunity.view.fragment.search.VehicleSearchFragment;

/**
 * Estate search with four pages: people, property, vehicle and pet. Each page is its own search
 * fragment; the tab row above the pager switches between them.
 */
public class SearchActivity extends AppCompatActivity {
    ViewUtils viewUtils;
    ViewPager searchPager;
    TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();

        findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchPager = findViewById(R.id.search_pager);
        tabs = new TextView[]{findViewById(R.id.tab_people), findViewById(R.id.tab_property),
                findViewById(R.id.tab_vehicle), findViewById(R.id.tab_pet)};

        // FragmentPagerAdapter calls getItem only for positions whose fragment the fragment
        // manager does not already hold, so after recreation the existing pages are reused rather
        // than rebuilt.
        searchPager.setAdapter(new SearchPagerAdapter(getSupportFragmentManager()));
        // All four pages are kept, so a search typed on one page survives a switch to another.
        searchPager.setOffscreenPageLimit(3);
        searchPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local because the anonymous listener cannot capture the changing
            // loop index.
            final int page = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchPager.setCurrentItem(page);
                }
            });
        }
        // The page listener does not fire for the page shown first, so the first tab's style is
        // set by hand here.
        selectTab(0);
    }

    /**
     * Bold black marks the tab at position and every other tab goes back to normal gray, so
     * exactly one tab is highlighted for any position from 0 to 3.
     */
    void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
            tabs[i].setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
    }

    private static class SearchPagerAdapter extends FragmentPagerAdapter {

        SearchPagerAdapter(FragmentManager fragmentManager) {
            // With this behavior only the visible page's fragment reaches the resumed state; the
            // other kept pages stay at started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 1, 2 or 3, including 0, yields the people search.
            switch (position) {
                case 1:
                    return PropertySearchFragment.newInstance();
                case 2:
                    return VehicleSearchFragment.newInstance();
                case 3:
                    return PetSearchFragment.newInstance();
                default:
                    return PeopleSearchFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return 4;
        }
    }
}
