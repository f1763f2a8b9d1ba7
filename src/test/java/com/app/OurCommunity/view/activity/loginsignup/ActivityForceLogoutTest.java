/*
 * Checks the forced-logout screen end to end: log in with a stored device token, tap logout, then
 * expect the login screen, a login flag written as false and no server device record with that
 * token.
 */
package com.app.OurCommunity.view.activity.loginsignup;

import android.app.Activity;
import android.os.Looper;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityForceLogoutTest extends ServerTest {

    @Test
    public void theForcedLogoutScreenLogsOutOnTheServerAndReturnsToLogin() throws Exception {
        // Stored before login so the server's device list can be searched for this exact token
        // afterwards.
        Prefs.putString("devicetoken", "token-of-a-shared-phone");
        loginAs("resident@example.com", "secret1");
        Activity screen = Robolectric.buildActivity(ActivityForceLogout.class).setup().get();
        tap(screen.findViewById(R.id.tv_logout));
        // Moves the main looper on by two seconds so that delayed work after the tap runs before
        // the next screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity login = follow(screen);
        assertTrue(login instanceof LoginActivity);
        assertFalse(login.isFinishing());
        // A default of true makes this fail unless the login flag was actually written as false.
        assertFalse(Prefs.getBoolean("login", true));
        assertTrue(server.store().where("devices", d -> d.get("deviceToken").getAsString().equals("token-of-a-shared-phone")).isEmpty());
    }
}
