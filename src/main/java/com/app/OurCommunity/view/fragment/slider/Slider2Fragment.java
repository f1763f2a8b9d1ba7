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

/**
 * Second intro slide. Next moves to the third slide; Skip follows the same fromInside rule as the
 * other slides.
 */
public class Slider2Fragment extends Fragment {

    boolean fromInside;

    public Slider2Fragment() {
        // Required empty public constructor
    }

    public static Slider2Fragment newInstance(boolean fromInside) {
        Slider2Fragment fragment = new Slider2Fragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("fromInside", fromInside);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slide2, container, false);
        ButterKnife.bind(this, view);
        fromInside = getArguments().getBoolean("fromInside", false);
        return view;
    }

    @OnClick(R.id.next)
    void onNextBtnClick() {
        ((ViewPagerActivity) getActivity()).view_pager.setCurrentItem(2);
    }

    @OnClick(R.id.text3)
    void onSkipBtnClick() {
        if (fromInside) {
            getActivity().finish();
        } else {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        }
    }
}
