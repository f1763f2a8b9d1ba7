/*
 * Hosts a two-page pager for visitor access: an introduction page, then user validation. The
 * adapter builds pages through the child fragment manager. It passes the authorisation response
 * read from this fragment's arguments to the validation page. The intro page advances the pager by
 * calling stepNext.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.response.accesscontrol.UserAuthorisationResponse;

public class AccessSliderFragment extends Fragment {

    @BindView(R.id.view_pager)
    public ViewPager view_pager;

    @BindView(R.id.title)
    CustomTextView title;

    ViewUtils viewUtils;
    UserAuthorisationResponse userAuthorisationResponse;


    public static AccessSliderFragment newInstance() {
        AccessSliderFragment fragment= new AccessSliderFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_access_slider, container, false);
        ButterKnife.bind(this,view);

        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();

        title.setText("Visitor Access");

        // The arguments must hold this key; the adapter reads this field when it builds the
        // validation page.
        userAuthorisationResponse = (UserAuthorisationResponse) getArguments().getSerializable("userAuthorisationResponse");

        if (getActivity() != null) {
            // Pages are managed by this fragment's own manager, so they go and come back with it.
            // AccessSliderContentFragment reaches this slider as its parent.
            view_pager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        }

        return view;
    }

    /**
     * Moves directly to page 1, the validation page, whichever page is current.
     */
    public void stepNext() {
        view_pager.setCurrentItem(1);
    }

    /**
     * Pops the top back stack entry when there is more than one; otherwise finishes the activity.
     * For example, with exactly one entry the count 1 is not above 1, so the activity closes.
     */
    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        FragmentTransaction trasection = getActivity().getSupportFragmentManager().beginTransaction();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
            trasection.commit();
        }
        else {
            getActivity().finish();
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position. With
         * getCount fixed at 2, positions are only 0 and 1, so the default branch is never reached.
         */
        @Override
        public Fragment getItem(int pos) {
            switch (pos) {
                case 0:
                    return AccessSliderContentFragment.newInstance();
                case 1:
                    return ValidateUserFragment.newInstance(userAuthorisationResponse);
                default:
                    return ValidateUserFragment.newInstance(userAuthorisationResponse);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
