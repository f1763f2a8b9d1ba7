/*
 * Exercises the emergency numbers screen, reached from home through the security screen. The first
 * test grants location and call permissions and feeds in a simulated GPS fix, then clicks the
 * first number. A silent alert carrying the user and position must be stored on the server, and a
 * call intent must be started. The second test removes the user on the server after login and
 * expects opening the screen to end the session and return to login. Location also goes through
 * the ShadowFusedLocationProvider shadow registered on the class.
 */
package com.app.OurCommunity.view.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.ShadowFusedLocationProvider;
import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;
import com.app.OurCommunity.view.activity.security.HomeSecurityActivity;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFusedLocationProvider.class)
public class EmergencyNoActivityTest extends ServerTest {


    @Test
    public void residentCallsAnEmergencyNumberAndSendsASilentAlert() throws Exception {
        // Both permissions are granted before login, so neither the location read nor the call
        // depends on a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.9249);
        here.setLongitude(18.4241);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Simulated before login, the fix is already in place by the time the alert is sent.
        shadowOf(locations).simulateLocation(here);

        Activity home = loginAs("resident@example.com", "secret1");
        clickTile(home, "SECURITY");
        HomeSecurityActivity security = (HomeSecurityActivity) follow(home);
        security.findViewById(R.id.tv_emergency_numbers).performClick();
        EmergencyNoActivity numbers = (EmergencyNoActivity) follow(security);
        RecyclerView list = numbers.findViewById(R.id.emergencyno_list);
        // The list is awaited until exactly two entries are bound.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("215550100", ((TextView) row(list, 0).findViewById(R.id.tv_phone)).getText().toString());
        row(list, 0).performClick();
        waitUntil(() -> server.store().list("silentalerts").size() == 1);
        JsonObject alert = server.store().list("silentalerts").get(0).getAsJsonObject();
        assertEquals("1", alert.get("userid").getAsString());
        // The stored latitude is the string form of the simulated -33.9249; userid "1" is the
        // resident who logged in.
        assertEquals("-33.9249", alert.get("latitude").getAsString());
        assertEquals("3", alert.get("type").getAsString());
        // The call intent is polled for on its own, apart from the wait for the alert.
        waitUntil(() -> shadowOf(numbers).peekNextStartedActivity() != null);
        Intent call = shadowOf(numbers).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The row shows 215550100 while the dialled URI is tel:0215550100, so a leading 0 is added
        // to the shown number before calling.
        assertEquals("tel:0215550100", call.getDataString());
    }

    @Test
    public void accountRemovedOnTheServerEndsTheSession() throws Exception {
        Activity home = loginAs("resident@example.com", "secret1");
        clickTile(home, "SECURITY");
        HomeSecurityActivity security = (HomeSecurityActivity) follow(home);
        // The estate removes Jane's membership while she is in the app.
        server.store().remove("users", "id", "1");
        security.findViewById(R.id.tv_emergency_numbers).performClick();
        EmergencyNoActivity numbers = (EmergencyNoActivity) follow(security);
        assertTrue(follow(numbers) instanceof LoginActivity);
        assertTrue(numbers.isFinishing());
        // The default of true means the check fails if the login flag is simply absent; it must
        // have been written as false.
        assertFalse(Prefs.getBoolean("login", true));
    }
}
