/*
 * Shows the third onboarding slide and reads the fromInside flag that newInstance stored in its
 * arguments. Next moves the host ViewPagerActivity's pager to index 3, which is the fourth slide
 * because pages count from zero. When the slides were opened from inside the app, Skip only closes
 * the host. Otherwise it starts HomeActivity in a fresh task and then finishes the host.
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

public class Slider3Fragment extends Fragment {

    /**
     * Read in onCreateView, with a default of false when the argument is absent; only the Skip
     * handler uses it.
     */
    boolean fromInside;
    public Slider3Fragment() {
        // Required empty public constructor
    }


    public static Slider3Fragment newInstance(boolean fromInside) {

        Slider3Fragment fragment = new Slider3Fragment();
        Bundle arguments = new Bundle();

        arguments.putBoolean("fromInside", fromInside);
        fragment.setArguments(arguments);

        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.slide3, container, false);
        // Binding must happen before any click can arrive, because the handlers are private to the
        // package and reached only through the binding.
        ButterKnife.bind(this, view);
        fromInside = getArguments().getBoolean("fromInside", false);

        return view;
    }

    @OnClick(R.id.next)
    void onNextBtnClick() {
        ((ViewPagerActivity) getActivity()).view_pager.setCurrentItem(3);
    }

    @OnClick(R.id.text3)
    void onSkipBtnClick() {

        if (fromInside)
        {
            getActivity().finish();
        }
        else {

            Intent intent = new Intent(getActivity(), HomeActivity.class);
            // Clearing the task removes the slides from the back stack, so Back from HomeActivity
            // leaves the app instead.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
        }

    }

}
