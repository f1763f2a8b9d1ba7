/*
 * Shows the facilities of the logged-in user's estate and lets the user call a facility, open its
 * details, start a chat or open a help document. onCreateView binds the views and sets up Prefs,
 * then getdata prepares the header and list, reads the saved login JSON and asks the presenter for
 * facilities. The presenter answers through onSuccess or onError, and onSuccess keeps the response
 * in facilityResponse. FacilityItem and showCallingDialog read that response by adapter position,
 * so they depend on a successful load having happened first.
 */
package com.app.OurCommunity.view.fragment.facility;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.facility.AdapterFacilityListing;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.OnFacilityCallingClick;
import com.app.OurCommunity.other.CustomTextView;
import com.app.OurCommunity.presenters.facility.getfacility.GetFacilityPresenter;
import com.app.OurCommunity.presenters.facility.getfacility.GetFacilityPresenterImplt;
import com.app.OurCommunity.presenters.facility.getfacility.GetFacilityView;
import com.app.OurCommunity.response.facility.GetFacilityResponse;
import com.app.OurCommunity.response.home.RulesPdfResponse;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.view.activity.chat.ChatActivity;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * Acts as the presenter's view, receiving load results, and as the adapter's click listener for
 * item and call taps.
 */
public class FacilityListingFragment extends Fragment implements GetFacilityView, OnFacilityCallingClick {
    GetFacilityPresenter getFacilityPresenter;
    LoginResponse userdetail;
    CustomLoaderDialog customLoaderDialog;
    ViewUtils viewUtils;
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.facility_list)
    RecyclerView facility_list;
    AdapterFacilityListing adapterFacilityListing;
    @BindView(R.id.option_image)
    ImageView option_image;
    Dialog editInfoDialog;
    /**
     * Last response passed to onSuccess, or null before any load, and indexed by the adapter
     * positions that FacilityItem and showCallingDialog receive.
     */
    GetFacilityResponse facilityResponse;
    /**
     * Starts empty and is set only when open_tool finds a matching entry, so a file name found on
     * one click is kept for later clicks.
     */
    String tooltip="";
    @BindView(R.id.tv_chat)
    RelativeLayout tv_chat;
    public static FacilityListingFragment newInstance() {
        return new FacilityListingFragment();
    }


    public FacilityListingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facility_listing, container, false);
        ButterKnife.bind(this, view);
        // Prefs must be built before getdata reads the saved login and before open_tool reads the
        // saved tooltip JSON.
        new Prefs.Builder()
                .setContext(getActivity())
                .build();
        getdata();
        return view;
    }

    public void getdata() {
        option_image.setVisibility(View.VISIBLE);
        option_image.setImageResource(R.drawable.black_info);
        customLoaderDialog = new CustomLoaderDialog(getActivity());
        viewUtils = new ViewUtils(getActivity());
        viewUtils.statusbar_color();
        title.setText("Facilities");
        // The layout manager is set before the request, so the adapter attached in onSuccess can
        // lay out its rows.
        recycleview_list();
        // When nothing usable is stored, userdetail ends up null and getfacility makes no request.
        userdetail = new Gson().fromJson(
                Prefs.getString("loginresponse", ""), LoginResponse.class);

        getfacility();
    }

    public void getfacility() {
        // Without login data no request is sent and the loader is never shown, so the list stays
        // empty.
        if (userdetail != null && userdetail.getData() != null) {
            // Shown only when a request runs, and hidden by onSuccess or onError.
            customLoaderDialog.show(false);

            getFacilityPresenter = new GetFacilityPresenterImplt(this);
            // The first login data entry's id is turned into a String by appending it to an empty
            // string.
            getFacilityPresenter.getfacility(userdetail.getData().get(0).getId() + "");
            // The chat entry is hidden only when the live chat flag is "0"; any other value leaves
            // it as the layout set it.
            if (userdetail.getData().get(0).getEstatefeature().getLiveChat().equalsIgnoreCase("0")) {
                tv_chat.setVisibility(View.GONE);
            }
        }

    }

    @OnClick(R.id.rv_left)
    void rv_leftClick() {
        // Back closes the whole host activity rather than popping a fragment.
        getActivity().finish();
    }

    public void recycleview_list() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                getActivity());
        facility_list.setLayoutManager(layoutManager);
    }

    @Override
    public void onSuccess(GetFacilityResponse getFacilityResponse) {
        // Stored before the checks, so even an empty response replaces the previous one.
        facilityResponse=getFacilityResponse;
        customLoaderDialog.hide();
        // With a null or empty list the list view's visibility and adapter are left unchanged.
        if (getFacilityResponse != null && getFacilityResponse.getData() != null && getFacilityResponse.getData().size() > 0) {
            facility_list.setVisibility(View.VISIBLE);
            // When the fragment is detached no new adapter is built, so setAdapter receives the
            // previous adapter, or null on the first load.
            if (getActivity() != null) {
                adapterFacilityListing = new AdapterFacilityListing(getActivity(), getFacilityResponse.getData(), this);
            }
            facility_list.setAdapter(adapterFacilityListing);


        }

    }

    /**
     * Left empty because the loader is shown in getfacility and hidden in onSuccess and onError.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(String message) {
        // The loader is hidden before the toast, and the toast is skipped when the fragment has no
        // activity.
        customLoaderDialog.hide();
        if (getActivity() != null) {
            ViewUtils.showToast(getActivity(), message);
        }
    }

    /**
     * Only the position is used to pick the numbers; the id is passed on unchanged.
     */
    @Override
    public void Calling(int position, String id) {
        showCallingDialog(position, id);
    }

    @Override
    public void FacilityItem(int position) {
        // The detail is added on top of the list instead of replacing it, and the back stack entry
        // named after its class lets back return to the list.
        FacilityDetailFragment facilityDetailFragment = FacilityDetailFragment.newInstance();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The selected item goes to the detail fragment as a Serializable under the key
        // "facilityResponse".
        bundle.putSerializable("facilityResponse", facilityResponse.getData().get(position));
        facilityDetailFragment.setArguments(bundle);
        transaction.add(R.id.frame_container, facilityDetailFragment);
        transaction.addToBackStack(facilityDetailFragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Builds a dialog with up to three booking numbers for the item at position. A null or empty
     * number hides its row. Otherwise one leading '0' is dropped and "+" plus the matching country
     * code and a space is put in front, so code "91" with number "0123456" shows "+91 123456".
     */
    private void showCallingDialog(int position, final String id) {

        editInfoDialog = new Dialog(getActivity());
        editInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editInfoDialog.setCancelable(true);
        editInfoDialog.setContentView(R.layout.includefacility);
        editInfoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout tv_cancel = editInfoDialog.findViewById(R.id.tv_cancel);
        CustomTextView call1 = editInfoDialog.findViewById(R.id.call1);
        CustomTextView call2 = editInfoDialog.findViewById(R.id.call2);
        CustomTextView call3 = editInfoDialog.findViewById(R.id.call3);
        final RelativeLayout calling1 = editInfoDialog.findViewById(R.id.calling1);
        final RelativeLayout calling2 = editInfoDialog.findViewById(R.id.calling2);
        final RelativeLayout calling3 = editInfoDialog.findViewById(R.id.calling3);
        // With no response loaded, the rows keep their layout text and get no listeners, and only
        // cancel works.
        if (facilityResponse != null && facilityResponse.getData() != null) {
            if (facilityResponse.getData().get(position).getBookingContactNumber1()!=null) {
                if (!facilityResponse.getData().get(position).getBookingContactNumber1().equalsIgnoreCase("")) {
                    String phoneNumber=facilityResponse.getData().get(position).getBookingContactNumber1();
                // charAt(0) is safe here because the empty case was excluded just above.
                if(phoneNumber.charAt(0)=='0')
                {
                    String number=phoneNumber.substring(1);
                    call1.setText("+"+facilityResponse.getData().get(position).getBooking_country_code_1() + " " + number);

                }else {
                    call1.setText("+"+facilityResponse.getData().get(position).getBooking_country_code_1()+" " +facilityResponse.getData().get(position).getBookingContactNumber1());
                }
            } else {
                    calling1.setVisibility(View.GONE);
                }
            } else {
                calling1.setVisibility(View.GONE);
            }

            if (facilityResponse.getData().get(position).getBookingContactNumber2()!=null) {
                if (!facilityResponse.getData().get(position).getBookingContactNumber2().equalsIgnoreCase("")) {
                    String phoneNumber=facilityResponse.getData().get(position).getBookingContactNumber2();
                    if(phoneNumber.charAt(0)=='0')
                    {
                        String number=phoneNumber.substring(1);
                        call2.setText("+"+facilityResponse.getData().get(position).getBooking_country_code_2() + " " + number);

                    }else {
                        call2.setText("+"+facilityResponse.getData().get(position).getBooking_country_code_2()+" " +facilityResponse.getData().get(position).getBookingContactNumber2());
                    }
                } else {
                    calling2.setVisibility(View.GONE);
                }
            } else {
                calling2.setVisibility(View.GONE);
            }

            if (facilityResponse.getData().get(position).getBookingContactNumber3()!=null) {
                if (!facilityResponse.getData().get(position).getBookingContactNumber3().equalsIgnoreCase("")) {
                    String phoneNumber=facilityResponse.getData().get(position).getBookingContactNumber3();
                    if(phoneNumber.charAt(0)=='0')
                    {
                        String number=phoneNumber.substring(1);
                        call3.setText("+"+facilityResponse.getData().get(position).getBooking_country_code_3() + " " + number);

                    }else {
                        call3.setText("+"+facilityResponse.getData().get(position).getBooking_country_code_3()+" " +facilityResponse.getData().get(position).getBookingContactNumber3());
                    }
                } else {
                    calling3.setVisibility(View.GONE);
                }
            } else {
                calling3.setVisibility(View.GONE);
            }
            // The dialled number is read from the shown text, so "+91 123456" becomes "tel:+91
            // 123456". ACTION_DIAL opens the dialer with the number filled in and does not place
            // the call.
            call1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);

                    intent.setData(Uri.parse("tel:" + call1.getText().toString().trim()));
                    startActivity(intent);
                }
            });

            call2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);

                    intent.setData(Uri.parse("tel:" + call2.getText().toString().trim()));
                    startActivity(intent);
                }
            });

            call3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);

                    intent.setData(Uri.parse("tel:" + call3.getText().toString().trim()));
                    startActivity(intent);
                }
            });
        }


        // Cancel only dismisses the dialog; a new dialog is built on each Calling event.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editInfoDialog.dismiss();
            }
        });
        editInfoDialog.show();


    }
    @OnClick(R.id.tv_chat)
    void tv_chat_manager() {
        // The chat entry can only be tapped while visible, which getfacility rules out when live
        // chat is "0".
        startActivity(new Intent(getActivity(), ChatActivity.class));
    }

    @OnClick(R.id.option_image)
    void white_infoClick() {
        open_tool();
    }
    /**
     * Reads the saved tooltip JSON and looks for the entry whose feature equals "Booking
     * Facilities", ignoring case; if several match, the last one wins. An empty name shows a
     * notice toast. Otherwise WebViewerActivity opens with the file name as title, and docURL and
     * bucket both get RestClient.apiUrl plus "public/uploads/tooltips/" plus the name.
     */
    public void open_tool() {
        RulesPdfResponse rulesPdfResponse = new Gson().fromJson(
                Prefs.getString("tool_tip", ""), RulesPdfResponse.class);
        if (rulesPdfResponse != null && rulesPdfResponse.getData() != null) {
            for (int i = 0; i < rulesPdfResponse.getData().size(); i++) {
                if (rulesPdfResponse.getData().get(i).getFeature().equalsIgnoreCase("Booking Facilities")) {
                    tooltip = rulesPdfResponse.getData().get(i).getFileName();

                }

            }

        }
        // A matching entry may set tooltip to null, in which case nothing happens.
        if (tooltip != null) {

            if (tooltip.equalsIgnoreCase("")) {
                ViewUtils.showToast(getActivity(), getString(R.string.tool_tip_message));
            } else {
                Intent intent = new Intent(getActivity(), WebViewerActivity.class);
                intent.putExtra("titleMsg", tooltip);
                intent.putExtra("docURL", RestClient.apiUrl + "public/uploads/tooltips/" + "" + (tooltip));
                intent.putExtra("bucket", RestClient.apiUrl + "public/uploads/tooltips/" + "" + (tooltip));
                startActivity(intent);

            }
        }
    }
}
