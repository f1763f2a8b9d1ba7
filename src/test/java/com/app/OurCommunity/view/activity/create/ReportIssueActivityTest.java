/*
 * Robolectric tests for the issue report form. They cover a full report with category,
 * subcategory, urgency, a photo, a PDF and a map location, the checks for a missing category and
 * description, and edits made from an issue's detail. deviceFiles must run before attaching. It
 * primes the content resolver so that the two fixed URIs open as a real PNG and a small PDF, and
 * the cursors from row report a path or a name for them. attach then plays the add tile, the
 * chooser dialog and the picker's result. The stored "ticketReports" records are checked
 * afterwards.
 */
package com.app.OurCommunity.view.activity.create;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.ticket.IssueReportActivity;
import com.app.OurCommunity.view.activity.ticket.IssueReportActivityTest;
import com.app.OurCommunity.view.fragment.ticket.report.ReportDetailFragmentTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportIssueActivityTest extends ServerTest {

    /**
     * PHOTO and PDF are the only URIs that deviceFiles primes, so attach only works with these
     * two.
     */
    public static final Uri PHOTO = Uri.parse("content://com.example.gallery/photos/7");
    static final Uri PDF = Uri.parse("content://com.android.providers.downloads.documents/document/12");

    /** A one-row cursor whose every column holds this text (the gallery's file path, the document's name). */
    static BaseCursor row(String value) {
        // Every column lookup returns index 0 and getString ignores the column. So one value
        // answers any query, whether it asks for a file path or a display name.
        return new BaseCursor() {
            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public int getColumnIndex(String column) {
                return 0;
            }

            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return value;
            }

            // close does nothing, so closing the cursor in the code under test does not affect
            // later queries.
            @Override
            public void close() {
            }
        };
    }

    /** Puts a photo and a PDF on the device, where the gallery and the file picker hand them out. */
    public static void deviceFiles() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 RGB PNG is written so that anything that decodes the photo gets a real image
        // instead of empty bytes.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // ISO_8859_1 maps each character to one byte, so the bytes begin with the PDF header text
        // exactly as written.
        byte[] pdf = "%PDF-1.4 plumber's quote".getBytes(StandardCharsets.ISO_8859_1);
        org.robolectric.shadows.ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // The supplier makes a new stream on each call, so the file can be opened more than once
        // and each read starts at the beginning.
        resolver.registerInputStreamSupplier(PHOTO, () -> new ByteArrayInputStream(png.toByteArray()));
        resolver.setCursor(PHOTO, row("/sdcard/DCIM/leak.jpg"));
        resolver.registerInputStreamSupplier(PDF, () -> new ByteArrayInputStream(pdf));
        // The PDF's cursor reports the name "quote.pdf". The test later expects a stored file name
        // ending in ".pdf".
        resolver.setCursor(PDF, row("quote.pdf"));
        // The permission is granted in advance, so any check for it in the code under test passes
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Adds an attachment as a user does: the add tile, one of the dialog's choices, then the picker's answer. */
    static void attach(Activity report, int choice, Uri picked) throws InterruptedException {
        RecyclerView strip = report.findViewById(R.id.horiImgCapturing);
        int before = strip.getAdapter().getItemCount();
        View add = report.findViewById(R.id.tvUpLoadImg);
        // When the add tile is hidden, the first row of the strip is tapped instead, which is
        // expected to open the same chooser.
        tap(add.getVisibility() == View.VISIBLE ? add : row(strip, 0));
        // choice is an index into the dialog's items: the test passes 1 with the photo and 2 with
        // the PDF.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        // The picked URI is returned as the result's data with RESULT_OK, which stands in for the
        // picker the form started.
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        waitUntil(() -> strip.getAdapter().getItemCount() == before + 1);
    }

    /** Drags the urgency slider's thumb from the left to near its right end. */
    static void dragSlider(SeekBar slider) {
        // A fixed 1000-pixel width, with a height of at most 100, gives the touch x values a known
        // scale. Without layout the slider's width would be 0.
        slider.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        slider.layout(0, 0, 1000, slider.getMeasuredHeight());
        float y = slider.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 900, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 900, y, 0));
    }

    static List<JsonObject> reports(String message) {
        // Returns every "ticketReports" record whose rMessage matches exactly. The list is empty
        // when none do.
        return server.store().where("ticketReports", r -> r.get("rMessage").getAsString().equals(message));
    }

    @Test
    public void residentReportsALeakWithPhotoPdfAndLocation() throws Exception {
        deviceFiles();
        CreationCenterctivity centre = CreationCenterctivityTest.openCreationCentre("resident@example.com", "secret1");
        tap(centre.findViewById(R.id.report_issue));
        ActivityController<ReportIssueActivity> controller = Robolectric.buildActivity(ReportIssueActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup();
        ReportIssueActivity report = controller.get();

        tap(report.findViewById(R.id.ed_title));
        clickMenuItem("Water");
        // The subcategory field is expected to appear only after a category such as "Water" is
        // picked.
        assertEquals(View.VISIBLE, report.findViewById(R.id.subcategory).getVisibility());
        tap(report.findViewById(R.id.subcategory));
        clickMenuItem("Leak");
        SeekBar urgency = report.findViewById(R.id.skSlider);
        dragSlider(urgency);
        assertEquals(100, urgency.getProgress());
        ((EditText) report.findViewById(R.id.message)).setText("Water is leaking from the meter at A12.");
        attach(report, 1, PHOTO);
        attach(report, 2, PDF);

        tap(report.findViewById(R.id.yes));
        // Choosing yes to a location must show the map section before the location icon can be
        // tapped.
        assertEquals(View.VISIBLE, report.findViewById(R.id.map_image_lay).getVisibility());
        tap(report.findViewById(R.id.ivUserLocation));
        Activity map = follow(report);
        ((EditText) map.findViewById(R.id.et_latitude)).setText("-33.9260");
        ((EditText) map.findViewById(R.id.et_longitude)).setText("18.4230");
        tap(map.findViewById(R.id.tv_save_location));
        assertTrue(map.isFinishing());
        // Pause then resume replays the lifecycle steps the form goes through when the map screen
        // closes over it.
        controller.pause().resume();

        tap(report.findViewById(R.id.submit));
        waitUntil(report::isFinishing);
        assertEquals("Thank you, your issue has been reported.", ShadowToast.getTextOfLatestToast());
        JsonObject stored = reports("Water is leaking from the meter at A12.").get(0);
        assertEquals("Water", stored.get("rType").getAsString());
        assertEquals("Leak", stored.get("sub_category").getAsString());
        assertEquals("100", stored.get("rUrgency").getAsString());
        assertEquals("-33.9260", stored.get("latitude").getAsString());
        // image holds the attached file names joined by commas. Two names are expected, with the
        // PDF's first even though the photo was attached first.
        String[] files = stored.get("image").getAsString().split(",");
        assertEquals(2, files.length);
        assertTrue(files[0].endsWith(".pdf"));
        // The second name must refer to a non-empty upload in the server's store.
        assertTrue(server.store().upload(files[1]).length > 0);
    }

    @Test
    public void aReportNeedsACategoryAndADescription() throws Exception {
        loginAs("resident@example.com", "secret1");
        ReportIssueActivity report = Robolectric.buildActivity(ReportIssueActivity.class).setup().get();
        int before = server.store().list("ticketReports").size();
        tap(report.findViewById(R.id.submit));
        assertEquals("Please add title.", ShadowToast.getTextOfLatestToast());
        tap(report.findViewById(R.id.ed_title));
        clickMenuItem("Noise Disturbance");
        tap(report.findViewById(R.id.submit));
        assertEquals("Please add description.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().list("ticketReports").size());
    }

    @Test
    public void authorEditsAPendingIssueFromItsDetail() throws Exception {
        IssueReportActivity issues = IssueReportActivityTest.issues("resident@example.com", "secret1", "2", "0", "0");
        View detail = ReportDetailFragmentTest.open(issues, "#REP1");
        // The notifycount view on the detail opens the menu that holds "Edit".
        tap(detail.findViewById(R.id.notifycount));
        clickMenuItem("Edit");
        ReportIssueActivity edit = (ReportIssueActivity) follow(issues);
        assertEquals("Maintenance", ((TextView) edit.findViewById(R.id.ed_title)).getText().toString());
        assertEquals("Update", ((TextView) edit.findViewById(R.id.submit)).getText().toString());
        // The edit form must be filled from the stored issue, including an urgency of 50 on the
        // slider.
        assertEquals(50, ((SeekBar) edit.findViewById(R.id.skSlider)).getProgress());
        EditText message = edit.findViewById(R.id.message);
        assertEquals("The street light outside A12 has been off for three nights.", message.getText().toString());
        message.setText("The street light outside A12 is still off.");
        tap(edit.findViewById(R.id.submit));

        waitUntil(edit::isFinishing);
        assertEquals("Your issue has been updated.", ShadowToast.getTextOfLatestToast());
        TextView shown = detail.findViewById(R.id.description);
        // The detail that is still open must refresh to show the edited message.
        waitUntil(() -> shown.getText().toString().equals("The street light outside A12 is still off."));
    }

    /**
     * No location step is taken, so a successful update must leave the seeded coordinates of rId
     * "1" unchanged.
     */
    @Test
    public void editingAnIssueKeepsItsSavedLocation() throws Exception {
        IssueReportActivity issues = IssueReportActivityTest.issues("resident@example.com", "secret1", "2", "0", "0");
        View detail = ReportDetailFragmentTest.open(issues, "#REP1");
        tap(detail.findViewById(R.id.notifycount));
        clickMenuItem("Edit");
        ReportIssueActivity edit = (ReportIssueActivity) follow(issues);
        ((EditText) edit.findViewById(R.id.message)).setText("The street light outside A12 is still off.");
        tap(edit.findViewById(R.id.submit));

        waitUntil(edit::isFinishing);
        assertEquals("Your issue has been updated.", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.store().find("ticketReports", "rId", "1");
        assertEquals("-33.9249", stored.get("latitude").getAsString());
        assertEquals("18.4241", stored.get("longitude").getAsString());
    }
}
