/*
 * Shows the first onboarding slide and handles its Next and Skip buttons. newInstance stores the
 * fromInside flag in the arguments Bundle, onCreateView binds the click handlers and reads the
 * flag back, and the Skip handler uses it to choose the exit path. Next moves the host's pager
 * forward, so the host must be a ViewPagerActivity or the cast throws.
 */
package com.app.OurCommunity.view.fragment.slider;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.view.activity.drawer.ViewPagerActivity;
import com.app.OurCommunity.view.activity.home.HomeActivity;

public class Slider1Fragment extends Fragment{

    /**
     * Stays false until onCreateView reads the argument; Skip reads it to choose between closing
     * the host and opening the home screen.
     */
    boolean fromInside;
    public Slider1Fragment() {
        // Required empty public constructor
    }

    public static Slider1Fragment newInstance(boolean fromInside) {

        Slider1Fragment fragment = new Slider1Fragment();
        Bundle arguments = new Bundle();

        // Keeping the flag in arguments rather than a field lets it survive the system recreating
        // the fragment through the empty constructor.
        arguments.putBoolean("fromInside", fromInside);
        fragment.setArguments(arguments);

        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.slide1, container, false);
        ButterKnife.bind(this, view);
        fromInside = getArguments().getBoolean("fromInside", false);

        return view;
    }



    @OnClick(R.id.next)
    void onNextBtnClick() {
        ((ViewPagerActivity) getActivity()).view_pager.setCurrentItem(1);
    }

    @OnClick(R.id.text3)
    void onSkipBtnClick() {

        if (fromInside)
        {
            getActivity().finish();
        }
        else {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            // NEW_TASK with CLEAR_TASK drops every activity in the task, so Back from HomeActivity
            // cannot return to the slides.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        }
    }

}
