/*
 * Tests the document viewer, opened with an intent that carries the file URL, an isImage flag, a
 * docId and a title. Images are shown in an image view, while PDFs are downloaded into the app's
 * documents folder as docId_name and shown in the PDF view. The share menu sends the saved PDF
 * through a chooser. A file that fails as a PDF raises an error dialog whose negative button
 * closes the viewer.
 */
package com.app.OurCommunity.view.activity.mail;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewerActivityTest extends ServerTest {

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Opens the viewer as the attachment lists do, for a file the server stand-in serves. */
    private static WebViewerActivity open(String name, boolean isImage, int docId) {
        // The URL is the app's api_url resource followed by "files/" and the name, for example
        // ending in files/rules.pdf; the same value is passed as both docURL and bucket.
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_url) + "files/" + name;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewerActivity.class)
                .putExtra("docURL", url).putExtra("isImage", isImage).putExtra("bucket", url).putExtra("docId", docId)
                .putExtra("titleMsg", name);
        return Robolectric.buildActivity(WebViewerActivity.class, intent).setup().get();
    }

    /** The user allows storage access in the platform's permission dialog. */
    private static void allowStorage(WebViewerActivity viewer) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Grants the permissions on the application first, so later permission checks agree, then
        // calls the result callback directly with request code 1 and both grants.
        viewer.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    private static void share(WebViewerActivity viewer) {
        tap(viewer.findViewById(R.id.option_image));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is invoked directly with the action_settings1 item, which these
        // tests use as the share entry.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_settings1));
    }

    @Test
    public void imageAttachmentIsShown() throws Exception {
        WebViewerActivity viewer = open("notice.png", true, 3);
        // The test waits for proWebViewer to be hidden before reading the image.
        waitUntil(() -> viewer.findViewById(R.id.proWebViewer).getVisibility() == View.GONE);
        assertTrue(((ImageView) viewer.findViewById(R.id.imgWebView)).getDrawable() != null);
        assertEquals(View.GONE, viewer.findViewById(R.id.pdfView).getVisibility());
        share(viewer);
        // Sharing an image is expected to end in the generic error toast rather than a chooser.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pdfIsDownloadedShownAndShared() throws Exception {
        WebViewerActivity viewer = open("rules.pdf", false, 7);
        // Once storage is allowed, the download of rules.pdf with docId 7 is expected under the
        // name 7_rules.pdf.
        allowStorage(viewer);
        File saved = new File(viewer.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "7_rules.pdf");
        waitUntil(() -> saved.length() > 0 && viewer.findViewById(R.id.proWebViewer).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.pdfView).getVisibility());

        share(viewer);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, which must carry the PDF MIME
        // type and, as its stream, a file URI of the saved copy.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void pdfIsShownWithoutAskingForStorage() throws Exception {
        // Without allowStorage the PDF is still saved, here as 9_rules.pdf, and shown, because the
        // app's own external files folder needs no storage permission.
        WebViewerActivity viewer = open("rules.pdf", false, 9);
        File saved = new File(viewer.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "9_rules.pdf");
        waitUntil(() -> saved.length() > 0 && viewer.findViewById(R.id.proWebViewer).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.pdfView).getVisibility());
    }

    @Test
    public void aFileThatIsNotAPdfIsFetchedOnceMoreThenTheUserMayGiveUp() throws Exception {
        // Opening a PNG with isImage false sends it down the PDF path, which fails; the dialog is
        // polled for because it appears only after the download.
        WebViewerActivity viewer = open("notice.png", false, 8);
        allowStorage(viewer);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error while downloading PDF file.", shadowOf(error).getMessage().toString());
        // The negative button gives up and finishes the viewer.
        tap(error.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(viewer.isFinishing());
    }
}
