/*
 * Robolectric tests for the facilities screen: the list, the call-number dialog, the detail page
 * with contacts and documents, and the booking form with its checks. openFacilities logs in, opens
 * the screen through the home entry R.id.booking and waits for the list adapter. Detail and
 * booking are fragments placed in frame_container; top returns the view of the fragment there only
 * when it has the requested type, and null otherwise, so waitUntil can poll it. pickDate and
 * pickTime set a value on the picker dialog and confirm it with the positive button.
 */
package com.app.OurCommunity.view.activity.facility;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.view.fragment.facility.FacilityBookingFragment;
import com.app.OurCommunity.view.fragment.facility.FacilityDetailFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaciltyActivityTest extends ServerTest {

    private static FaciltyActivity openFacilities() throws Exception {
        FaciltyActivity facilities = (FaciltyActivity) fromHome(loginAs("resident@example.com", "secret1"), R.id.booking);
        RecyclerView list = facilities.findViewById(R.id.facility_list);
        waitUntil(() -> list.getAdapter() != null);
        return facilities;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View top(FaciltyActivity facilities, Class<? extends Fragment> type) {
        Fragment top = facilities.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Returns null when the container is empty or holds a different fragment type.
        return type.isInstance(top) ? top.getView() : null;
    }

    /** From the list, opens the Clubhouse's detail and its booking form. */
    private static View bookClubhouse(FaciltyActivity facilities) throws Exception {
        // iv_info on the Clubhouse row opens its detail, where tv_book_facility opens the booking
        // form.
        tap(row(facilities.findViewById(R.id.facility_list), 0).findViewById(R.id.iv_info));
        waitUntil(() -> top(facilities, FacilityDetailFragment.class) != null);
        tap(top(facilities, FacilityDetailFragment.class).findViewById(R.id.tv_book_facility));
        waitUntil(() -> top(facilities, FacilityBookingFragment.class) != null);
        return top(facilities, FacilityBookingFragment.class);
    }

    private static void pickDate(View form, int year, int month, int day) {
        tap(form.findViewById(R.id.ll_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so month 5 is June, which is why the booking toast
        // shows month 06.
        picker.updateDate(year, month, day);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void pickTime(View form, int field, int hour) {
        tap(form.findViewById(field));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The hour is given on a 24-hour clock with minute 0; the form shows it in 12-hour form,
        // e.g. 14 is shown as "02:00 PM", while the toast and the server use "14:00".
        picker.updateTime(hour, 0);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void residentSeesTheFacilitiesAndCallsTheBookingContact() throws Exception {
        FaciltyActivity facilities = openFacilities();
        RecyclerView list = facilities.findViewById(R.id.facility_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Clubhouse", text(row(list, 0), R.id.facility_name));
        assertEquals("Tennis court", text(row(list, 1), R.id.facility_name));

        tap(row(list, 0).findViewById(R.id.iv_calling));
        Dialog numbers = ShadowDialog.getLatestDialog();
        assertEquals("+27 215550120", text(numbers.findViewById(R.id.calling1), R.id.call1));
        assertEquals("+27 821110000", text(numbers.findViewById(R.id.calling2), R.id.call2));
        // The Clubhouse has two booking numbers, so the third slot is hidden.
        assertEquals(View.GONE, numbers.findViewById(R.id.calling3).getVisibility());
        numbers.findViewById(R.id.call1).performClick();
        Intent dial = shadowOf(facilities).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI keeps the number exactly as shown, space included.
        assertEquals("tel:+27 215550120", dial.getData().toString());
    }

    @Test
    public void facilityDetailShowsItsContactsAndDocuments() throws Exception {
        FaciltyActivity facilities = openFacilities();
        // Tapping the picture opens the same detail fragment that iv_info opens.
        tap(row(facilities.findViewById(R.id.facility_list), 0).findViewById(R.id.facility_pic));
        waitUntil(() -> top(facilities, FacilityDetailFragment.class) != null);
        View detail = top(facilities, FacilityDetailFragment.class);
        assertEquals("Clubhouse", text(detail, R.id.tv_facility_name));
        assertTrue(text(detail, R.id.tv_booking_numbers).contains("+27 215550120"));
        RecyclerView contacts = detail.findViewById(R.id.contact_list);
        // Contact rows reuse the facility_name id for the contact's name and role.
        assertEquals("Ruth Adams - Clubhouse manager", text(row(contacts, 0), R.id.facility_name));
        RecyclerView documents = detail.findViewById(R.id.document_list);
        row(documents, 0).performClick();
        Intent viewer = shadowOf(facilities).getNextStartedActivity();
        assertEquals(WebViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // A document row opens WebViewerActivity with the document's address in the docURL extra.
        assertTrue(viewer.getStringExtra("docURL").endsWith("/clubhouse_rules.pdf"));
    }

    @Test
    public void residentBooksTheClubhouse() throws Exception {
        FaciltyActivity facilities = openFacilities();
        View form = bookClubhouse(facilities);
        pickDate(form, 2030, 5, 15);
        pickTime(form, R.id.start_time, 14);
        pickTime(form, R.id.end_time, 16);
        assertEquals("02:00 PM", text(form, R.id.ss_time));
        ((EditText) form.findViewById(R.id.message)).setText("Book club");
        tap(form.findViewById(R.id.tv_report));
        // A successful booking finishes this screen and starts a new FaciltyActivity.
        waitUntil(facilities::isFinishing);
        assertEquals("Clubhouse is booked for you on 2030-06-15 from 14:00 to 16:00.", ShadowToast.getTextOfLatestToast());
        assertEquals(FaciltyActivity.class.getName(), shadowOf(facilities).getNextStartedActivity().getComponent().getClassName());
        // The booking is found by its message, which is unique among the stored bookings.
        List<JsonObject> booked = server.store().where("facilityBookings", b -> b.get("message").getAsString().equals("Book club"));
        assertEquals("1", booked.get(0).get("userid").getAsString());
        assertEquals("14:00", booked.get(0).get("startTime").getAsString());
    }

    @Test
    public void aLaterStartClearsAnEndTimeThatIsNoLongerAfterIt() throws Exception {
        FaciltyActivity facilities = openFacilities();
        View form = bookClubhouse(facilities);
        int before = server.store().list("facilityBookings").size();
        pickDate(form, 2030, 5, 15);
        pickTime(form, R.id.start_time, 14);
        pickTime(form, R.id.end_time, 16);
        // A start of 17:00 is later than the chosen end of 16:00, so the end time is cleared and a
        // toast explains why.
        pickTime(form, R.id.start_time, 17);
        assertEquals("05:00 PM", text(form, R.id.ss_time));
        assertEquals("", text(form, R.id.end_times));
        assertEquals("End time should be greater than start time.", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.message)).setText("Evening");
        tap(form.findViewById(R.id.tv_report));
        // Submitting without an end time is refused locally, and no booking is stored.
        assertEquals("Please select an end time", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().list("facilityBookings").size());
    }

    @Test
    public void bookingNeedsADateAndATimeThatIsFree() throws Exception {
        FaciltyActivity facilities = openFacilities();
        View form = bookClubhouse(facilities);
        // Choosing a time before a date only shows a toast.
        tap(form.findViewById(R.id.start_time));
        assertEquals("Please select date.", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tv_report));
        assertEquals("Please select a booking date", ShadowToast.getTextOfLatestToast());

        int before = server.store().list("facilityBookings").size();
        pickDate(form, 2030, 5, 15);
        pickTime(form, R.id.start_time, 11);
        pickTime(form, R.id.end_time, 13);
        ((EditText) form.findViewById(R.id.message)).setText("Lunch");
        tap(form.findViewById(R.id.tv_report));
        // 11:00 to 13:00 overlaps an existing Clubhouse booking from 10:00 to 12:00 on that date.
        // String.valueOf turns a missing toast text into "null", so startsWith cannot throw while
        // polling.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Clubhouse is already booked from 10:00 to 12:00"));
        // The refused booking adds nothing to the store.
        assertEquals(before, server.store().list("facilityBookings").size());
    }
}
