/*
 * Walks a resident through the visitor-access screens against the test server. The tests cover
 * three paths: linking a cell number with a texted one-time code, accepting both sets of terms
 * before the visitor list loads, and being told how to register when the gate system does not know
 * the number. screen finds a fragment of a given class among the activity's fragments and their
 * child managers, so tests can also reach pager pages. The link's state is held in the store's
 * accessLinks record for user 1, which the tests read or set before logging in.
 */
package com.app.OurCommunity.view.activity.accesscontrol;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.fragment.accesscontrol.AccessMainFragment;
import com.app.OurCommunity.view.fragment.accesscontrol.ValidateUserFragment;
import com.app.OurCommunity.view.fragment.accesscontrol.VisitorListFragment;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccessControlActivityTest extends ServerTest {


    /** The screen of the given kind among the activity's fragments (pager pages included). */
    static <T extends Fragment> T screen(AccessControlActivity access, Class<T> kind) {
        shown(access);
        for (Fragment f : access.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return kind.cast(f);
            }
            // Only one level of child fragments is searched, and the first match in
            // fragment-manager order wins.
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (kind.isInstance(page)) {
                    return kind.cast(page);
                }
            }
        }
        // Throwing instead of returning null makes a missing screen fail the test at the lookup
        // itself.
        throw new AssertionError("no " + kind.getSimpleName());
    }

    @Test
    public void residentProvesTheirCellNumberWithTheTextedCode() throws Exception {
        Activity home = loginAs("resident@example.com", "secret1");
        clickTile(home, "ACCESS");
        AccessControlActivity access = (AccessControlActivity) follow(home);
        assertEquals("Visitor Access", ((TextView) shown(access).findViewById(R.id.title)).getText().toString());
        tap(shown(access).findViewById(R.id.tv_next));
        View validate = screen(access, ValidateUserFragment.class).getView();
        tap(validate.findViewById(R.id.tv_report));
        // With the number field empty, the tap only shows a toast and no code is requested.
        assertEquals(access.getString(R.string.enter_access_mobileno), ShadowToast.getTextOfLatestToast());

        ((EditText) validate.findViewById(R.id.edtContact)).setText("082 123 4567");
        tap(validate.findViewById(R.id.tv_report));
        // The code dialog appears only after the server answers, so the wait is for the dialog
        // that has a confirm button rather than for any dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvconfirm) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        // The code is read from the server's own record, because it is generated there and texted
        // rather than shown on screen.
        String code = server.store().find("accessLinks", "userid", "1").get("otp").getAsString();
        ((EditText) otp.findViewById(R.id.edtIdnumber)).setText(code);
        tap(otp.findViewById(R.id.tvconfirm));
        // Confirming starts a new instance of the activity and finishes the old one; the new
        // instance shows the main access screen because the link is now stored as linked.
        AccessControlActivity authorised = (AccessControlActivity) follow(access);
        assertTrue(access.isFinishing());
        assertEquals("linked", server.store().find("accessLinks", "userid", "1").get("status").getAsString());
        screen(authorised, AccessMainFragment.class);
    }

    @Test
    public void linkedResidentAcceptsBothTermsAndSeesTheirVisitors() throws Exception {
        // Marking the link as linked before login makes the activity open directly on the terms
        // screen.
        server.store().find("accessLinks", "userid", "1").addProperty("status", "linked");
        Activity home = loginAs("resident@example.com", "secret1");
        clickTile(home, "ACCESS");
        AccessControlActivity access = (AccessControlActivity) follow(home);
        View terms = screen(access, AccessMainFragment.class).getView();
        tap(terms.findViewById(R.id.checked_lay));
        tap(terms.findViewById(R.id.tv_continue));
        // With only one of the two boxes ticked, continuing just shows a toast and the
        // access_control preference stays false.
        assertEquals(access.getString(R.string.check_terms), ShadowToast.getTextOfLatestToast());
        assertFalse(Prefs.getBoolean("access_control", false));
        tap(terms.findViewById(R.id.checked_lay2));
        tap(terms.findViewById(R.id.tv_continue));
        assertTrue(Prefs.getBoolean("access_control", false));
        RecyclerView visitors = screen(access, VisitorListFragment.class).getView().findViewById(R.id.acces_visitor_list);
        // Visitors load from the server after the terms are accepted, so the wait ends once both
        // stored visitors are listed.
        waitUntil(() -> visitors.getAdapter() != null && visitors.getAdapter().getItemCount() == 2);
    }

    @Test
    public void numberUnknownToTheGateSystemShowsHowToRegister() throws Exception {
        Activity home = loginAs("resident@example.com", "secret1");
        clickTile(home, "ACCESS");
        AccessControlActivity access = (AccessControlActivity) follow(home);
        tap(shown(access).findViewById(R.id.tv_next));
        View validate = screen(access, ValidateUserFragment.class).getView();
        ((EditText) validate.findViewById(R.id.edtContact)).setText("0831239999");
        tap(validate.findViewById(R.id.tv_report));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        String message = ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message.contains("Ask the estate office to add your cell number to the gate system."));
        assertTrue(message.contains("Phone Support: 0215550110"));
        // The number is rejected, so the link record stays pending.
        assertEquals("pending", server.store().find("accessLinks", "userid", "1").get("status").getAsString());
    }
}
