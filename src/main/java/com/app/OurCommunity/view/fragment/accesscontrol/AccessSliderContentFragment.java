/*
 * Shows the first page of the visitor access slider, whose next button asks the parent slider to
 * move to the following page.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;

public class AccessSliderContentFragment extends Fragment {

    public static AccessSliderContentFragment newInstance() {
        AccessSliderContentFragment fragment= new AccessSliderContentFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_access_slider_content, container, false);
        ButterKnife.bind(this,view);

        return view;
    }

    @OnClick(R.id.tv_next)
    void rv_leftClick() {
        // The page is held by the AccessSliderFragment's pager.
        AccessSliderFragment fragment = (AccessSliderFragment) getParentFragment();
        // Requires this fragment to be hosted as a child of AccessSliderFragment; stepNext moves
        // the pager to page 1, the validation page.
        fragment.stepNext();
    }
}
