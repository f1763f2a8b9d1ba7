/*
 * Tests the community mail screen against the test server. Reading a mail marks it read on the
 * server and clears its unread dot, and attachments open as pictures or in the PDF viewer.
 * Mark-all-as-read updates every unread mail, sharing the mail address validates the address
 * first, and a stored session for an unknown user is sent back to login. Helpers open the screen
 * from Home and wait for the list, find a row by its shown mail number, return the detail view
 * only while it is on top, and lay out the attachment pager.
 */
package com.app.OurCommunity.view.activity.mail;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;
import com.app.OurCommunity.view.fragment.mail.MailDetailFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MailActivityTest extends ServerTest {

    private static MailActivity openMail(String email, String password) throws Exception {
        // Opened through Home's layoutmail tile; callers get the screen only after the list has
        // items.
        MailActivity mail = (MailActivity) fromHome(loginAs(email, password), R.id.layoutmail);
        RecyclerView list = mail.findViewById(R.id.lstMails);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return mail;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static boolean readBy(String emId, String userid) {
        JsonArray readBy = server.store().find("mails", "emId", emId).getAsJsonArray("readBy");
        // Searches the JSON text of the readBy array for the quoted id, so that "1" does not match
        // "11" or "21".
        return readBy.toString().contains("\"" + userid + "\"");
    }

    /** The row of a mail in the list, by its number. */
    private static View mailRow(RecyclerView list, String number) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row is matched on the text in its emailid view, such as "#EMA3"; if no row
            // matches, an AssertionError is thrown.
            if (text(row(list, i), R.id.emailid).equals(number)) {
                return row(list, i);
            }
        }
        throw new AssertionError("no mail " + number);
    }

    private static View detail(MailActivity mail) {
        Fragment top = mail.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Returns null while the list is still on top, which lets waitUntil poll for the detail to
        // open.
        return top instanceof MailDetailFragment ? top.getView() : null;
    }

    @Test
    public void residentReadsAnUnreadMailAndOpensAnAttachment() throws Exception {
        MailActivity mail = openMail("resident@example.com", "secret1");
        RecyclerView list = mail.findViewById(R.id.lstMails);
        assertEquals(3, list.getAdapter().getItemCount());
        // The resident's own system mail address is read from the whole window, not from the list.
        assertEquals("a12.1@oakestate.ourcommunity.example", text(mail.getWindow().getDecorView(), R.id.system_mail));
        View water = mailRow(list, "#EMA3");
        // The pink circle marks a mail as unread.
        assertEquals(View.VISIBLE, water.findViewById(R.id.pink_circle).getVisibility());

        water.performClick();
        waitUntil(() -> detail(mail) != null);
        assertEquals("Water off on Friday", text(detail(mail), R.id.tv_subject));
        assertTrue(text(detail(mail), R.id.tv_content).contains("switch off the water"));
        // Opening the mail must add user 1 to mail 3's readBy list on the server; only then is the
        // unread dot expected to disappear from the list.
        waitUntil(() -> readBy("3", "1"));
        waitUntil(() -> mailRow(list, "#EMA3").findViewById(R.id.pink_circle).getVisibility() == View.GONE);

        // rv_left returns from the detail to the list before another mail is opened.
        tap(detail(mail).findViewById(R.id.rv_left));
        tap(mailRow(list, "#EMA1"));
        waitUntil(() -> detail(mail) != null);
        attachments(mail).findViewById(R.id.tv_view_pdf).performClick();
        Intent viewer = shadowOf(mail).getNextStartedActivity();
        assertEquals(WebViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // Only the file name at the end of the URL is compared.
        assertTrue(viewer.getStringExtra("docURL").endsWith("/newsletter_april.pdf"));
    }

    @Test
    public void aMailsPictureShowsAndItsPdfOpensInTheViewer() throws Exception {
        // Granted before the screen opens, because the PDF viewer reached at the end saves a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MailActivity mail = openMail("resident@example.com", "secret1");
        RecyclerView list = mail.findViewById(R.id.lstMails);
        tap(mailRow(list, "#EMA3"));
        waitUntil(() -> detail(mail) != null);
        ImageView picture = attachments(mail).findViewById(R.id.image);
        // The picture loads after the detail opens, so the test polls until the image view has a
        // drawable.
        waitUntil(() -> picture.getDrawable() != null);

        tap(detail(mail).findViewById(R.id.rv_left));
        tap(mailRow(list, "#EMA1"));
        waitUntil(() -> detail(mail) != null);
        attachments(mail).findViewById(R.id.tv_view_pdf).performClick();
        WebViewerActivity viewer = (WebViewerActivity) follow(mail);
        // The download follows the docId_name pattern, so the newsletter_april.pdf attachment of a
        // mail with doc id 1 is saved as 1_newsletter_april.pdf in the documents folder.
        File saved = new File(viewer.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "1_newsletter_april.pdf");
        // The test ends only once the file has bytes and the PDF view is visible.
        waitUntil(() -> saved.length() > 0 && viewer.findViewById(R.id.pdfView).getVisibility() == View.VISIBLE);
    }

    /** The open mail's attachment pager, laid out as on a phone so that its pages are made. */
    private static ViewPager attachments(MailActivity mail) {
        ViewPager attachments = detail(mail).findViewById(R.id.attachment_pager);
        // Fixed 1080 by 600 pixel EXACTLY specs, with a matching layout at the origin, give the
        // pager the same size whatever the test device configuration.
        attachments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        attachments.layout(0, 0, 1080, 600);
        return attachments;
    }

    @Test
    public void markAllAsReadClearsTheUnreadMails() throws Exception {
        loginAs("lee@example.com", "secret3");
        // Lee has not seen the app tour yet, so the mail screen is opened as Home's mail button does.
        MailActivity mail = Robolectric.buildActivity(MailActivity.class).setup().get();
        RecyclerView list = mail.findViewById(R.id.lstMails);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        // option_image opens the options menu, from which choose picks mark_as_read.
        tap(mail.findViewById(R.id.option_image));
        choose(R.id.mark_as_read);
        // User 3 is the signed-in account; both unread mails, 3 and 4, must now list it in readBy.
        waitUntil(() -> readBy("3", "3") && readBy("4", "3"));
        waitUntil(() -> mailRow(list, "#EMA4").findViewById(R.id.pink_circle).getVisibility() == View.GONE
                && mailRow(list, "#EMA3").findViewById(R.id.pink_circle).getVisibility() == View.GONE);
    }

    @Test
    public void residentSharesTheirMailAddressAfterAMistypedOne() throws Exception {
        MailActivity mail = openMail("resident@example.com", "secret1");
        tap(mail.findViewById(R.id.ll_share));
        Dialog share = ShadowDialog.getLatestDialog();
        EditText address = share.findViewById(R.id.email_address);
        // An address with no top-level domain is rejected with a toast and the dialog stays open.
        address.setText("friend@example");
        share.findViewById(R.id.share).performClick();
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isShowing());

        address.setText("friend@example.com");
        share.findViewById(R.id.share).performClick();
        waitUntil(() -> "Your community mail address has been shared with friend@example.com.".equals(ShadowToast.getTextOfLatestToast()));
        // The corrected address leads to an outbox message on the server that contains the
        // resident's community mail address.
        JsonObject sent = server.store().find("outbox", "to", "friend@example.com");
        assertTrue(sent.get("text").getAsString().contains("a12.1@oakestate.ourcommunity.example"));
    }

    @Test
    public void anEndedSessionLogsOut() throws Exception {
        loginAs("resident@example.com", "secret1");
        // Rewrites the stored user id in the saved login JSON so that "id":"1" becomes "id":"99",
        // leaving a session for a user the server does not have.
        Prefs.putString("loginresponse", Prefs.getString("loginresponse", "").replace("\"id\":\"1\"", "\"id\":\"99\""));
        MailActivity mail = Robolectric.buildActivity(MailActivity.class).setup().get();
        // Opening mail with that session must send the user to login.
        assertTrue(follow(mail) instanceof LoginActivity);
    }
}
