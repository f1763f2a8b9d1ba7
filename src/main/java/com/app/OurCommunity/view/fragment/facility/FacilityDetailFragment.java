/*
 * Shows one facility taken from the fragment arguments and lets the user book it or leave.
 * onCreateView reads the facility into datum, wires the back and booking buttons, then calls
 * showFacility, which fills the title, hours, picture, joined booking numbers and the contact and
 * document lists. openBooking hands the same datum to a new FacilityBookingFragment added on top
 * of this one. goBack either pops the back stack or finishes the activity. showFacility needs
 * datum to be set, so onCreateView calls it only when datum is non-null, and openBooking returns
 * early while it is null.
 */
package com.app.OurCommunity.view.fragment.facility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.facility.AdapterFacilityContact;
import com.app.OurCommunity.adapter.facility.AdapterFacilityDoc;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.response.facility.Datum;
import com.app.OurCommunity.webapi.RestClient;
import com.bumptech.glide.Glide;

/**
 * One facility: picture, business hours, booking numbers, additional contacts and documents.
 * "Book it here" opens FacilityBookingFragment for the same facility. The facility arrives in the
 * arguments under "facilityResponse" (set by FacilityListingFragment).
 */
public class FacilityDetailFragment extends Fragment {
    /**
     * Null when no arguments were passed or the key is absent; showFacility is then skipped and
     * openBooking returns early.
     */
    Datum datum;

    public static FacilityDetailFragment newInstance() {
        return new FacilityDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facility_detail, container, false);
        if (getArguments() != null) {
            // The cast throws ClassCastException if something other than a Datum was stored under
            // this key.
            datum = (Datum) getArguments().getSerializable("facilityResponse");
        }
        view.findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        view.findViewById(R.id.tv_book_facility).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBooking();
            }
        });
        // The listeners are wired before this check, so the back button still works on an empty
        // screen.
        if (datum != null) {
            showFacility(view);
        }
        return view;
    }

    /**
     * Assumes datum is non-null; it is only called from onCreateView after that check.
     */
    void showFacility(View view) {
        ((TextView) view.findViewById(R.id.title)).setText(datum.getFacilityName());
        ((TextView) view.findViewById(R.id.tv_facility_name)).setText(datum.getFacilityName());
        ((TextView) view.findViewById(R.id.tv_business_hours)).setText("Business hours: "
                + ViewUtils.booking_cover12HourFormat(datum.getBusinessStart()) + " to "
                + ViewUtils.booking_cover12HourFormat(datum.getBusinessClose()));

        // The picture view is made visible only for a non-empty file name; otherwise it keeps the
        // visibility the layout gives it.
        if (datum.getPicture() != null && !datum.getPicture().equalsIgnoreCase("")) {
            ImageView picture = view.findViewById(R.id.facility_picture);
            picture.setVisibility(View.VISIBLE);
            // A picture named 'pool.jpg' loads from RestClient.apiUrl followed by
            // 'public/uploads/FacilityServicePicture/pool.jpg'; Glide.with(this) ties the request
            // to this fragment's lifecycle.
            Glide.with(this).load(RestClient.apiUrl + "public/uploads/FacilityServicePicture/" + datum.getPicture()).into(picture);
        }

        // Booking numbers as "+<country code> <number>", one per line; empty ones are left out.
        StringBuilder numbers = new StringBuilder();
        appendNumber(numbers, datum.getBooking_country_code_1(), datum.getBookingContactNumber1());
        appendNumber(numbers, datum.getBooking_country_code_2(), datum.getBookingContactNumber2());
        appendNumber(numbers, datum.getBooking_country_code_3(), datum.getBookingContactNumber3());
        // When all three numbers are blank, the text view keeps its layout text.
        if (numbers.length() > 0) {
            ((TextView) view.findViewById(R.id.tv_booking_numbers)).setText("Booking contacts:\n" + numbers);
        }

        // Label and list are filled only for a non-empty list; a null or empty list leaves both as
        // the layout sets them.
        if (datum.getAdditionalContacts() != null && datum.getAdditionalContacts().size() > 0) {
            view.findViewById(R.id.tv_contacts_label).setVisibility(View.VISIBLE);
            RecyclerView contactList = view.findViewById(R.id.contact_list);
            contactList.setLayoutManager(new LinearLayoutManager(getActivity()));
            contactList.setAdapter(new AdapterFacilityContact(getActivity(), datum.getAdditionalContacts()));
        }
        if (datum.getAdditionalDocs() != null && datum.getAdditionalDocs().size() > 0) {
            view.findViewById(R.id.tv_documents_label).setVisibility(View.VISIBLE);
            RecyclerView documentList = view.findViewById(R.id.document_list);
            documentList.setLayoutManager(new LinearLayoutManager(getActivity()));
            documentList.setAdapter(new AdapterFacilityDoc(getActivity(), datum.getAdditionalDocs()));
        }
    }

    /**
     * Blank numbers are skipped. With codes '65', '', '' and numbers '61234567', null, ' 9876 ',
     * the builder ends as '+65 61234567' then a newline then '9876'.
     */
    void appendNumber(StringBuilder numbers, String countryCode, String number) {
        if (number == null || number.trim().length() == 0) {
            return;
        }
        // The separator goes before every entry but the first, so there is no leading or trailing
        // newline.
        if (numbers.length() > 0) {
            numbers.append("\n");
        }
        if (countryCode != null && countryCode.trim().length() > 0) {
            // Every '+' is removed from the code before a single one is prefixed, so '+65' and
            // '65' both print as '+65'.
            numbers.append("+").append(countryCode.replace("+", "").trim()).append(" ");
        }
        numbers.append(number.trim());
    }

    /**
     * FacilityBookingFragment.newInstance() sets no arguments; the booking screen reads the
     * facility from "facilityResponse".
     */
    void openBooking() {
        // A detached fragment or a missing facility opens nothing.
        if (getActivity() == null || datum == null) {
            return;
        }
        FacilityBookingFragment facilityBookingFragment = FacilityBookingFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("facilityResponse", datum);
        facilityBookingFragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // add, not replace, keeps this fragment underneath the booking screen, so popping the back
        // stack returns here.
        transaction.add(R.id.frame_container, facilityBookingFragment);
        // The entry is named 'FacilityBookingFragment', the class's simple name.
        transaction.addToBackStack(facilityBookingFragment.getClass().getSimpleName());
        transaction.commit();
    }

    void goBack() {
        if (getActivity() == null) {
            return;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // A count of 2 or more pops the top entry synchronously; a count of 1 or 0 finishes the
        // whole activity instead.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
        } else {
            getActivity().finish();
        }
    }
}
