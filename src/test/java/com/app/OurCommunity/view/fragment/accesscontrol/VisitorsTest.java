/*
 * Drives the resident's gate access screens against the test server: listing and filtering
 * visitors, and adding, editing, sharing and deleting them. It also covers unlinking the cell
 * number, reading gate messages, and requesting single or multiple entry visits. Setup links the
 * resident's number in the store, logs in, sets the access flag and opens the ACCESS tile. Every
 * helper then reads whatever view is shown on top of the access activity. The list helpers
 * tolerate that view not yet being the visitor list, so tests can wait on counts while screens
 * change. Date and time dialogs are answered through the latest-dialog shadow, in the order the
 * form opens them.
 */
package com.app.OurCommunity.view.fragment.accesscontrol;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.ShadowMediaStoreImages;
import com.app.OurCommunity.view.activity.accesscontrol.AccessControlActivity;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jane's visitors, once her cell number is linked to the gate system and she has accepted the terms. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaStoreImages.class)
public class VisitorsTest extends ServerTest {

    /**
     * The access activity, opened in setup; screen() reads its top view.
     */
    private AccessControlActivity access;

    @Before
    public void openVisitors() throws Exception {
        // Marks the resident's link record in the store as linked before logging in, so the access
        // screen opens with the linked user's visitors.
        server.store().find("accessLinks", "userid", "1").addProperty("status", "linked");
        Activity home = loginAs("resident@example.com", "secret1");
        // The unlink test expects the access flag to be turned back to false, so it is set to true
        // here first.
        Prefs.putBoolean("access_control", true);
        clickTile(home, "ACCESS");
        access = (AccessControlActivity) follow(home);
        // The fixture has two visitors, and tests rely on them being listed before they start.
        waitUntil(() -> count(visitors()) == 2);
    }

    /** The visitor list, once it is the screen on top. */
    private RecyclerView visitors() {
        // The lookup is repeated on each call because the top view changes as the tests move
        // between list, detail and form screens.
        RecyclerView list = screen().findViewById(R.id.acces_visitor_list);
        // Hands back an empty, adapterless list when the visitor list is not on top. count() then
        // returns -1, so waits keep polling instead of hitting a null view.
        return list != null && list.getAdapter() != null ? list : new RecyclerView(access);
    }

    /** The view of the access screen on top. */
    private View screen() {
        // Each call reflects the screen currently on top; a view kept from an earlier call may no
        // longer be shown.
        return shown(access);
    }

    private static int count(RecyclerView list) {
        // Returns -1 when there is no adapter, so "not loaded yet" is never mistaken for an empty
        // list of 0.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private View openVisitor(String name) {
        // Re-reads the list on every pass and returns the top view right after the tap, which is
        // the visitor's detail.
        for (int i = 0; i < count(visitors()); i++) {
            if (text(row(visitors(), i), R.id.name).equals(name)) {
                tap(row(visitors(), i));
                return screen();
            }
        }
        throw new AssertionError("no visitor " + name);
    }

    @Test
    public void residentFiltersTheirVisitorsByName() throws Exception {
        // The phone number is shown with the "+27" dialing code in front of it.
        assertEquals("+27 843334444", text(row(visitors(), 0), R.id.number));
        // Typing "mar" into the search field filters the list down to one row, with no search
        // button press.
        type(screen(), R.id.search, "mar");
        waitUntil(() -> count(visitors()) == 1);
        assertEquals("Mary Jones", text(row(visitors(), 0), R.id.name));
        assertEquals("CA 555-111", text(row(visitors(), 0), R.id.numberid));
    }

    @Test
    public void aVisitorsAfternoonTimeReadsOnTheTwelveHourClock() throws Exception {
        assertEquals("Mary Jones", text(row(visitors(), 1), R.id.name));
        // The visit time is shown on a twelve-hour clock with AM/PM, so the afternoon time appears
        // as "02:10 PM".
        assertEquals("Apr 28, 02:10 PM", text(row(visitors(), 1), R.id.date));
    }

    @Test
    public void residentUnlinksTheirCellNumber() throws Exception {
        tap(screen().findViewById(R.id.filter_image));
        Dialog unlink = ShadowDialog.getLatestDialog();
        tap(unlink.findViewById(R.id.tvUnLink));
        // An empty number is rejected with a toast, and the dialog stays open for a second try.
        assertEquals("Please enter your mobile number.", ShadowToast.getTextOfLatestToast());
        type(unlink.getWindow().getDecorView(), R.id.edtContact, "0821234567");
        tap(unlink.findViewById(R.id.tvUnLink));
        // Unlinking finishes the access activity and deletes the link record from the store.
        waitUntil(access::isFinishing);
        assertNull(server.store().find("accessLinks", "userid", "1"));
        assertFalse(Prefs.getBoolean("access_control", true));
    }

    @Test
    public void residentAddsAVisitorOnceTheNameIsGiven() throws Exception {
        tap(screen().findViewById(R.id.tv_visitor));
        View form = screen();
        type(form, R.id.edtContact, "084 555 1234");
        tap(form.findViewById(R.id.tv_addvisitor));
        // A contact number alone is not enough: the name check fails first.
        assertEquals(access.getString(R.string.enter_name), ShadowToast.getTextOfLatestToast());
        type(form, R.id.name, "Ben");
        type(form, R.id.sur_name, "Cole");
        type(form, R.id.registedno, "ca 123-456");
        tap(form.findViewById(R.id.tv_addvisitor));
        waitUntil(() -> count(visitors()) == 3);
        JsonObject ben = server.store().find("visitors", "name", "Ben");
        // The number is stored in normalised form. For example, "084 555 1234" loses its spaces
        // and leading zero to become "845551234", with "27" as the dialing code. The vehicle
        // registration "ca 123-456" is stored upper-cased.
        assertEquals("845551234", ben.get("phoneNumber").getAsString());
        assertEquals("27", ben.get("dialingCode").getAsString());
        assertEquals("CA 123-456", ben.get("vehicleId").getAsString());
    }

    @Test
    public void residentSharesTheAccessPinThenDeletesTheVisitor() throws Exception {
        View detail = openVisitor("Mary Jones");
        // The shared link holding the access code appears only after the visitor's request loads.
        waitUntil(() -> text(detail, R.id.tv_visitorcode).contains("code="));
        assertTrue(text(detail, R.id.tv_visitorcode).contains("https://new.atthegate.biz/visitor/shared?code=482913"));
        tap(detail.findViewById(R.id.tv_share));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent chooser = shadowOf(access).getNextStartedActivity();
        // Other activities may have been started before the share. Intents are skipped until the
        // chooser is found.
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(access).getNextStartedActivity();
        }
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("code=482913"));
        // The shared intent must carry an image stream with content behind it, as well as the link
        // text.
        assertTrue(ShadowMediaStoreImages.image(share.getParcelableExtra(Intent.EXTRA_STREAM)).length > 0);

        tap(detail.findViewById(R.id.delete_lay));
        // Confirming with the positive button deletes the visitor record, and the assertion below
        // checks that its visits are gone too.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> server.store().find("visitors", "visitorId", "1") == null);
        // Deleting one of the two visitors leaves one row in the list.
        waitUntil(() -> count(visitors()) == 1);
        assertTrue(server.store().where("visits", v -> v.get("visitorId").getAsString().equals("1")).isEmpty());
    }

    @Test
    public void residentReadsTheGateMessages() throws Exception {
        tap(screen().findViewById(R.id.tvclickUnLink));
        RecyclerView messages = screen().findViewById(R.id.acces_message_list);
        waitUntil(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 2);
        assertEquals("Visitor arrived", text(row(messages, 0), R.id.tv_title));
        assertEquals("Mary Jones entered through the main gate.", text(row(messages, 0), R.id.tv_message));
        assertEquals("Access created", text(row(messages, 1), R.id.tv_title));
    }

    @Test
    public void residentEditsAVisitorsCar() throws Exception {
        // Taps the edit icon on the matching row itself rather than opening the visitor's detail
        // first.
        for (int i = 0; i < count(visitors()); i++) {
            if (text(row(visitors(), i), R.id.name).equals("Peter Nkosi")) {
                tap(row(visitors(), i).findViewById(R.id.edit));
            }
        }
        View form = screen();
        assertEquals("Update", text(form, R.id.update));
        // The edit form shows the stored number without the dialing code.
        assertEquals("843334444", text(form, R.id.edtContact));
        type(form, R.id.registedno, "CA 777-888");
        tap(form.findViewById(R.id.tv_addvisitor));
        waitUntil(() -> server.store().find("visitors", "visitorId", "2").get("vehicleId").getAsString().equals("CA 777-888"));
        // After the update the list still has two visitors, and the edited one shows its new
        // registration in the first row.
        waitUntil(() -> count(visitors()) == 2 && text(row(visitors(), 0), R.id.numberid).equals("CA 777-888"));
    }

    @Test
    public void aSecondEditFromTheVisitorsPageKeepsTheFirstEditsEmail() throws Exception {
        tap(openVisitor("Mary Jones").findViewById(R.id.edit));
        type(screen(), R.id.email_address, "mary.jones@example.com");
        tap(screen().findViewById(R.id.tv_addvisitor));
        waitUntil(() -> server.store().find("visitors", "visitorId", "1").get("email").getAsString().equals("mary.jones@example.com"));
        // Waits until the edit form is gone, so the next edit starts from the visitor's page.
        waitUntil(() -> screen().findViewById(R.id.email_address) == null);
        tap(screen().findViewById(R.id.edit));
        // The second edit form must show the email saved by the first edit.
        assertEquals("mary.jones@example.com", text(screen(), R.id.email_address));
    }

    @Test
    public void residentGivesAVisitorSingleEntryAccessThatKeepsItsReasonWhenEdited() throws Exception {
        View detail = openVisitor("Peter Nkosi");
        // Waits for the detail to load with its detailview section hidden before asking for
        // access.
        waitUntil(() -> detail.findViewById(R.id.detailview).getVisibility() == View.GONE);
        tap(detail.findViewById(R.id.tv_getaccess));
        View form = screen();
        // The visit is set for tomorrow so the chosen times lie in the future.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tap(form.findViewById(R.id.tv_entry_date_time));
        // Each date field opens a date picker followed by a time picker, so both are answered in
        // turn.
        pickDateAndTime(tomorrow, 10, 0);
        tap(form.findViewById(R.id.tv_visit_duration));
        pickDateAndTime(tomorrow, 12, 30);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        // The entry field shows the chosen date and time in "yyyy-MM-dd HH:mm:ss" form.
        assertEquals(day + " 10:00:00", text(form, R.id.tv_entry_date_time));
        tap(form.findViewById(R.id.tv_helper));
        tap(form.findViewById(R.id.tv_request));
        // Waits until the server has stored the visit along with its smartprotectvisitdetail,
        // which holds the access code.
        waitUntil(() -> !server.store().where("visits", v -> v.get("visitorId").getAsString().equals("2") && v.has("smartprotectvisitdetail")).isEmpty());
        JsonObject visit = server.store().where("visits", v -> v.get("visitorId").getAsString().equals("2")).get(0);
        assertEquals(day + " 12:30:00", visit.get("expectedEndTime").getAsString());
        // The tap on tv_helper sets the visit's reason to "Helper". A single-entry visit is stored
        // with isMultipleEntry 0.
        assertEquals("Helper", visit.get("reason").getAsString());
        assertEquals(0, visit.get("isMultipleEntry").getAsInt());
        // The smartprotectvisitdetail field is a JSON string. The code read from it must appear in
        // the detail's shared link.
        String code = new org.json.JSONObject(visit.get("smartprotectvisitdetail").getAsString()).getString("code");
        waitUntil(() -> text(screen(), R.id.tv_visitorcode).contains("code=" + code));
        tap(screen().findViewById(R.id.edit_latestrequet));
        View edit = screen();
        assertEquals("Update Request", text(edit, R.id.request));
        tap(edit.findViewById(R.id.tv_entry_date_time));
        pickDateAndTime(tomorrow, 9, 0);
        tap(edit.findViewById(R.id.tv_visit_duration));
        pickDateAndTime(tomorrow, 16, 0);
        tap(edit.findViewById(R.id.tv_request));
        String end = day + " 16:00:00";
        // After the edit, exactly one visit of this visitor carries the new end time.
        waitUntil(() -> server.store().where("visits", v -> v.get("visitorId").getAsString().equals("2")
                && v.get("expectedEndTime").getAsString().equals(end)).size() == 1);
        // The edit never touches the reason field, yet the stored reason stays "Helper".
        assertEquals("Helper", server.store().find("visits", "visitorId", "2").get("reason").getAsString());
    }

    @Test
    public void multipleEntryAccessNeedsADayOfTheWeekAndTimesAndIsForToday() throws Exception {
        View detail = openVisitor("Mary Jones");
        waitUntil(() -> text(detail, R.id.tv_visitorcode).contains("code="));
        tap(detail.findViewById(R.id.edit_latestrequet));
        View form = screen();
        assertEquals("Update Request", text(form, R.id.request));
        tap(form.findViewById(R.id.tv_multiple_entry));
        tap(form.findViewById(R.id.tv_mon));
        tap(form.findViewById(R.id.tv_request));
        // With one day tapped the form still reports no day chosen. A second day tap below lets it
        // pass on to the start-time check.
        assertEquals("Please select the day/s of the week", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.tv_wed));
        tap(form.findViewById(R.id.tv_request));
        assertEquals("Please select start time", ShadowToast.getTextOfLatestToast());
        // A request that fails these checks leaves the stored visit as single entry.
        assertEquals(0, server.store().find("visits", "visitId", "1").get("isMultipleEntry").getAsInt());
        tap(form.findViewById(R.id.tv_entry_date_time));
        // Multiple-entry fields ask only for a time, not a date.
        pickTime(9, 5);
        tap(form.findViewById(R.id.tv_visit_duration));
        pickTime(17, 0);
        tap(form.findViewById(R.id.tv_request));
        waitUntil(() -> server.store().find("visits", "visitId", "1").get("isMultipleEntry").getAsInt() == 1);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        // A multiple-entry visit starts on today's date at the picked time, for example today + "
        // 09:05:00".
        assertEquals(today + " 09:05:00", server.store().find("visits", "visitId", "1").get("expectedStartTime").getAsString());
    }

    private static void pickTime(int hour, int minute) {
        // The cast fails if the latest dialog is not a time picker.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Answers the date picker, then the time picker it opens. */
    private static void pickDateAndTime(Calendar day, int hour, int minute) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Confirming the date opens the time picker, which pickTime then answers.
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        pickTime(hour, minute);
    }

    @Test
    public void cancellingTheVisitorDeleteThenDeletingTheRequestKeepsTheVisitor() throws Exception {
        View detail = openVisitor("Mary Jones");
        waitUntil(() -> text(detail, R.id.tv_visitorcode).contains("code="));
        tap(detail.findViewById(R.id.delete_lay));
        // The neutral button cancels the visitor delete, leaving the detail open.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL));
        tap(detail.findViewById(R.id.ll_delete));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> server.store().find("visits", "visitId", "1") == null);
        // Deleting the request removes only visit 1; visitor 1 stays in the store.
        assertFalse(server.store().where("visitors", v -> v.get("visitorId").getAsString().equals("1")).isEmpty());
    }
}
