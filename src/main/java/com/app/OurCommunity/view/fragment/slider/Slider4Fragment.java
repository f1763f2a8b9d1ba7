/*
 * Shows the last onboarding slide and, when it was reached from outside the app, reports the
 * finished tour to the server before routing the user on. onCreateView reads fromInside from the
 * arguments and parses the logged-in user from the JSON stored under "loginresponse" in
 * preferences. The loader dialog and that user are shared by updateTourStatus and setview. Next
 * either closes the host or calls updateTourStatus, whose callback picks the next screen from the
 * user's estate feature flags and residence type. setview then makes the final choice between the
 * additional-user slides and HomeActivity.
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
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.response.PostResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.loginsignup.ActivityAddPetSliderActivity;
import com.app.OurCommunity.view.activity.loginsignup.AdditionalUserSliderActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Slider4Fragment extends Fragment {

    boolean fromInside;
    public Slider4Fragment() {
        // Required empty public constructor
    }


    /**
     * Created in onCreateView; updateTourStatus creates it again if it is still null before
     * showing it.
     */
    CustomLoaderDialog loadingDialog;
    public static Slider4Fragment newInstance(boolean fromInside) {

        Slider4Fragment fragment = new Slider4Fragment();
        Bundle arguments = new Bundle();

        arguments.putBoolean("fromInside", fromInside);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Snapshot of the stored login response; the server call and every routing decision read the
     * first entry of its data list.
     */
    LoginResponse currentUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.slide4, container, false);
        ButterKnife.bind(this, view);

        loadingDialog = new CustomLoaderDialog(getActivity());
        fromInside = getArguments().getBoolean("fromInside", false);
        currentUser = new Gson().fromJson(Prefs.getString("loginresponse",""), LoginResponse.class);
        return view;
    }

    @OnClick(R.id.next)
    void onNextBtnClick() {

        // Inside the app no server call is made and the host simply closes.
        if (fromInside)
        {
            getActivity().finish();
        }
        else {

            updateTourStatus();

        }

    }

    @OnClick(R.id.text3)
    void onSkipBtnClick() {

        // As on the other slides: inside the app, finishing the host is enough. Otherwise
        // HomeActivity opens in a cleared task, which also removes the host.
        if (fromInside) {
            getActivity().finish();
        } else {
            Intent i = new Intent(getActivity(), HomeActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }
    }



    /**
     * Sends the first data entry's id as "userid" to the updateAppTour endpoint and routes on the
     * reply. The call is asynchronous, so the fragment may be detached when it returns.
     */
    void updateTourStatus()
    {
        if (loadingDialog == null)
        {
            loadingDialog = new CustomLoaderDialog(getActivity());
        }
        loadingDialog.show(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",currentUser.getData().get(0).getId());
        RestClient.get(params).updateAppTour(params, new Callback<PostResponse>() {
            @Override
            public void success(PostResponse postResponse, Response response) {
                // Without an activity no screen can be started, so the callback stops here and
                // leaves the loader untouched.
                if (getActivity() == null) {
                    return;
                }
                // Success code "10" hides the loader, logs the user out and returns at once.
                if (postResponse.getSuccess().equalsIgnoreCase("10")) {
                    loadingDialog.hide();
                    ViewUtils.logoutFromApp(getActivity());
                    return;
                } else {
                    // A pet approval flag of "1" sends the user to the add-pet slides first; any
                    // other value goes on to the residence-type check.
                    if (currentUser.getData().get(0).getEstatefeature().getPetApprovals().equalsIgnoreCase("1")) {
                        Intent i = new Intent(getActivity(), ActivityAddPetSliderActivity.class);
                        startActivity(i);
                        getActivity().finish();
                    } else {
                        if (currentUser != null && currentUser.getData() != null) {
                            // Residence type "add_user" goes straight to HomeActivity, and other
                            // types defer to setview.
                            if (currentUser.getData().get(0).getResidenceType().equalsIgnoreCase("add_user")) {
                                Intent i = new Intent(getActivity(), HomeActivity.class);
                                startActivity(i);
                                getActivity().finish();
                            } else {
                                setview();
                            }
                        }
                    }
                }
                // Runs after every branch except code "10", so the loader is hidden even after the
                // host has been told to finish.
                loadingDialog.hide();
            }

            @Override
            public void failure(RetrofitError error) {
                if (getActivity() == null) {
                    return;
                }
                // On any failure the user moves on to the add-pet slides in a fresh task, whatever
                // the feature flags say.
                Intent i = new Intent(getActivity(), ActivityAddPetSliderActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                getActivity().finish();

                loadingDialog.hide();
            }
        });
    }

    /**
     * Final routing step: an additional-user flag of "1" opens the additional-user slides,
     * otherwise HomeActivity opens. Without user data nothing starts and the host stays open.
     */
    public void setview() {
        if (currentUser != null && currentUser.getData() != null) {
            if (currentUser.getData().get(0).getEstatefeature().getAdditionalUser().equalsIgnoreCase("1")) {
                startActivity(new Intent(getActivity(), AdditionalUserSliderActivity.class));
                getActivity().finish();
            } else {
                startActivity(new Intent(getActivity(), HomeActivity.class));
                getActivity().finish();
            }
        }
    }

}
