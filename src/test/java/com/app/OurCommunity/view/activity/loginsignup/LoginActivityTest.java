/*
 * Exercises the login screen against the test server. A good login lands on Home with the session
 * saved in Prefs, a wrong password shows the server's message, and an empty field is refused on
 * the spot. An account that has not seen the app tour is sent to it. The last test also shows that
 * once a session is stored, opening login again forwards straight to Home and closes itself.
 */
package com.app.OurCommunity.view.activity.loginsignup;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.drawer.ViewPagerActivity;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    @Test
    public void residentLogsInAndLandsOnHomeWithThreeTabs() throws Exception {
        Activity home = loginAs("resident@example.com", "secret1");
        assertTrue(home instanceof HomeActivity);
        assertTrue(Prefs.getBoolean("login", false));
        // The saved login response is kept as a JSON string, and the check only looks for the
        // user's first name inside it.
        assertTrue(Prefs.getString("loginresponse", "").contains("Jane"));
        TabLayout tabs = home.findViewById(R.id.tab);
        assertEquals(3, tabs.getTabCount());
    }

    @Test
    public void wrongPasswordStaysOnLoginWithTheServersMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText("resident@example.com");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        login.findViewById(R.id.tv_login).performClick();
        TextView message = login.findViewById(R.id.tv_message);
        // The message comes back after a network round trip, so the test polls until the text view
        // is non-empty instead of asserting right after the click.
        waitUntil(() -> message.getText().length() > 0);
        assertEquals("Invalid email or password", message.getText().toString());
        // No next started activity means the failed login left the user on this screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyFieldKeepsTheUserOnLoginWithoutAsking() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText("resident@example.com");
        login.findViewById(R.id.tv_login).performClick();
        TextView message = login.findViewById(R.id.tv_message);
        // Checked at once with no wait, because an empty password is rejected before any request
        // is made.
        assertEquals("Please enter your password.", message.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(Prefs.getBoolean("login", false));
    }

    @Test
    public void aUserWhoHasNotSeenTheTourIsTakenToItAndAStoredSessionSkipsLogin() throws Exception {
        Activity tour = loginAs("lee@example.com", "secret3");
        assertTrue(tour instanceof ViewPagerActivity);
        // The tour's data is saved under tool_tip at login and must mention homepage.pdf.
        assertTrue(Prefs.getString("tool_tip", "").contains("homepage.pdf"));
        // A fresh login screen built while the session is still in Prefs must forward to Home and
        // finish without any input.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
