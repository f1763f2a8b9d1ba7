/*
 * Robolectric tests drive the profile editor against the server stub that ServerTest exposes as
 * server, and check both the toasts shown and the user records in server.store(). Each test logs
 * in through loginAs, opens the editor from the home screen, edits fields and taps save. A save
 * that passes the form checks opens a password dialog, which confirmWith fills and submits. The
 * static home field keeps the logged-in home screen, so reopen can open the editor again later in
 * the same test. Gallery is registered as a content provider so the photo test has a picture to
 * pick.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.customview.PasswordDialog;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest extends ServerTest {

    /**
     * Written by openProfile and read by reopen, so reopen is only valid after an openProfile call
     * in the same test.
     */
    private static Activity home;

    /**
     * Logs in, keeps the resulting home screen in home, and opens the editor from it.
     */
    private static EditProfileActivity openProfile(String email, String password) throws InterruptedException {
        home = loginAs(email, password);
        return reopen();
    }

    /**
     * Clicks the edit-profile entry on the stored home screen and casts whatever follow reports to
     * the editor, so a different screen fails with a ClassCastException.
     */
    private static EditProfileActivity reopen() throws InterruptedException {
        home.findViewById(R.id.ll_edit_profile).performClick();
        return (EditProfileActivity) follow(home);
    }

    /** Types the current password into the dialog the save opens and submits it. */
    private static void confirmWith(String password) {
        // Takes the most recent dialog, so it must run right after the save click, before anything
        // else shows a dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        ((EditText) find(root, EditText.class, null)).setText(password);
        // The password goes into the first EditText found in the dialog's view tree; the button is
        // matched by its visible label, not by an id.
        find(root, Button.class, "Submit").performClick();
    }

    /**
     * Depth-first search that visits children in index order and returns the first view of the
     * given type and, when text is non-null, with exactly that label; it returns null when nothing
     * matches. The label check casts to Button, so a non-null text must come with type Button or a
     * subclass.
     */
    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((Button) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void residentChangesNameAndPhoneConfirmedByCurrentPassword() throws Exception {
        EditProfileActivity profile = openProfile("resident@example.com", "secret1");
        EditText name = profile.findViewById(R.id.name);
        assertEquals("Jane", name.getText().toString());
        name.setText("Janet");
        ((EditText) profile.findViewById(R.id.edtContact)).setText("0820001111");
        profile.findViewById(R.id.next_save).performClick();
        confirmWith("secret1");
        // Waits for the editor to finish before reading the store.
        waitUntil(profile::isFinishing);
        assertEquals("Your profile has been updated.", ShadowToast.getTextOfLatestToast());
        // The resident is the user with id 1 in the store, and the contact field is saved as cell.
        assertEquals("Janet", server.store().find("users", "id", "1").get("name").getAsString());
        assertEquals("0820001111", server.store().find("users", "id", "1").get("cell").getAsString());
    }

    @Test
    public void newEmailWaitsForItsLinkWhichCanBeSentAgain() throws Exception {
        EditProfileActivity profile = openProfile("resident@example.com", "secret1");
        ((EditText) profile.findViewById(R.id.email)).setText("jane.doe@example.com");
        profile.findViewById(R.id.next_save).performClick();
        confirmWith("secret1");
        waitUntil(profile::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("confirm your new email address"));

        // The first editor has finished, so reopen starts a fresh one from the same home screen.
        EditProfileActivity again = reopen();
        waitUntil(() -> again.findViewById(R.id.verify_mail_layout).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.resend).performClick();
        waitUntil(() -> "The confirmation link has been sent again to jane.doe@example.com.".equals(ShadowToast.getTextOfLatestToast()));
        // Two outbox messages name the new address: one sent on saving and one sent by the resend.
        assertEquals(2, server.store().where("outbox", o -> o.toString().contains("jane.doe@example.com")).size());
    }

    @Test
    public void photoFromTheGalleryIsUploadedAndBecomesTheProfilePicture() throws Exception {
        // Grants both permissions up front so the picture flow is not stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(Gallery.class, "media");
        EditProfileActivity profile = openProfile("resident@example.com", "secret1");
        profile.findViewById(R.id.ib_update_image).performClick();
        // Item 1, the second entry of the chooser list, is taken as the gallery choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick;
        // Skips any other activities started for a result until the ACTION_PICK request is
        // reached.
        do {
            pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        } while (!Intent.ACTION_PICK.equals(pick.getAction()));
        Uri picture = Uri.parse("content://media/external/images/media/1");
        // The resolver returns this file's stream whenever the activity opens the picked URI.
        shadowOf(profile.getContentResolver()).registerInputStream(picture, new FileInputStream(Gallery.PICTURE));
        // Replies to the pick request as the gallery would, with the picture's URI as the result
        // data.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // userimage stays empty until the upload completes; its final value must equal user 1's
        // image field and name an upload the store holds.
        waitUntil(() -> !Prefs.getString("userimage", "").isEmpty());
        String image = Prefs.getString("userimage", "");
        assertEquals(image, server.store().find("users", "id", "1").get("image").getAsString());
        assertNotNull(server.store().upload(image));
    }

    @Test
    public void formChecksComeFirstAndAWrongCurrentPasswordIsRefused() throws Exception {
        EditProfileActivity profile = openProfile("resident@example.com", "secret1");
        EditText surname = profile.findViewById(R.id.surnamename);
        surname.setText("");
        // Form checks run before any dialog opens, so each result can be checked right after the
        // tap.
        tap(profile.findViewById(R.id.next_save));
        assertEquals("Please enter a surname", ShadowToast.getTextOfLatestToast());
        // No password dialog means the empty surname stopped the save before it reached the
        // server.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PasswordDialog);

        surname.setText("Doe");
        ((EditText) profile.findViewById(R.id.password)).setText("newsecret");
        ((EditText) profile.findViewById(R.id.confirm)).setText("other");
        tap(profile.findViewById(R.id.next_save));
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());

        ((EditText) profile.findViewById(R.id.confirm)).setText("newsecret");
        profile.findViewById(R.id.next_save).performClick();
        confirmWith("wrong");
        waitUntil(() -> "Your current password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(profile.isFinishing());
        // A wrong current password leaves the stored password unchanged and keeps the editor open.
        assertEquals("secret1", server.store().find("users", "id", "1").get("password").getAsString());
    }

    @Test
    public void aConfirmationDifferingOnlyInCaseIsRefused() throws Exception {
        EditProfileActivity profile = openProfile("resident@example.com", "secret1");
        ((EditText) profile.findViewById(R.id.password)).setText("NewPass1");
        ((EditText) profile.findViewById(R.id.confirm)).setText("newpass1");
        tap(profile.findViewById(R.id.next_save));
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PasswordDialog);
        assertFalse(profile.isFinishing());
        assertEquals("secret1", server.store().find("users", "id", "1").get("password").getAsString());
    }

    /** The device's gallery (MediaStore): one picture, with its file path. */
    public static class Gallery extends ContentProvider {
        /**
         * A relative path, resolved against the directory the tests run from.
         */
        private static final File PICTURE = new File("stubs/resources/stubserver/files/notice.png");

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{PICTURE.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
