/*
 * Robolectric tests for switching between a user's properties from the home drawer.
 * pickSecondProperty opens the switch screen from the drawer, checks that the resident has two
 * properties, picks the second and confirms with tv_user. The first test expects Home to restart
 * with the new property. The second marks that property's estate as suspended and expects a logout
 * offer. Each test changes store records and puts them back in a finally block, so later code sees
 * the original data.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SwitchPropertyActivityTest extends ServerTest {

    /** From Home's drawer to the switch screen, where the user picks the second property and confirms. */
    private static SwitchPropertyActivity pickSecondProperty(Activity home) throws Exception {
        // Child 1 of the drawer layout is the drawer panel that holds the switch-property entry.
        tap(((DrawerLayout) home.findViewById(R.id.drawer_layout)).getChildAt(1).findViewById(R.id.switch_property));
        SwitchPropertyActivity screen = (SwitchPropertyActivity) follow(home);
        RecyclerView list = screen.findViewById(R.id.iv_switch_property);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = row(list, 1).findViewById(R.id.propertyname);
        assertEquals("C7 Birch Estate", ((TextView) second).getText().toString());
        // Tapping the name selects the row, and tv_user confirms the choice.
        tap(second);
        tap(screen.findViewById(R.id.tv_user));
        return screen;
    }

    @Test
    public void aResidentSwitchesToTheirOtherPropertyAndHomeRestartsThere() throws Exception {
        try {
            SwitchPropertyActivity screen = pickSecondProperty(loginAs("resident@example.com", "secret1"));
            Activity home = follow(screen);
            assertTrue(home instanceof HomeActivity);
            // The saved login response now describes the second property's estate.
            assertTrue(Prefs.getString("loginresponse", "").contains("\"estatename\":\"Birch Estate\""));
            // Users 1 and 4 are the resident's two property accounts; the current flag moves from
            // 1 to 4.
            assertEquals(1, server.store().find("users", "id", "4").get("current").getAsInt());
            assertEquals(0, server.store().find("users", "id", "1").get("current").getAsInt());
            View drawer = ((DrawerLayout) home.findViewById(R.id.drawer_layout)).getChildAt(1);
            // The drawer label is "#" followed by the unit and estate name, and it updates only
            // after Home has loaded.
            waitUntil(() -> ((TextView) drawer.findViewById(R.id.tv_user_estatename)).getText().toString().equals("#C7 Birch Estate"));
        } finally {
            // Moves the current flag back to user 1 so other tests log in to the first property.
            server.store().find("users", "id", "1").addProperty("current", 1);
            server.store().find("users", "id", "4").addProperty("current", 0);
        }
    }

    @Test
    public void switchingToASuspendedCommunityOffersALogoutThatEndsTheSessionOnTheServerToo() throws Exception {
        JsonObject estate = server.store().find("estates", "id", "2");
        // Status "0" on estate 2, the second property's estate, makes the switch end in the
        // suspended-community dialog instead of Home.
        estate.addProperty("status", "0");
        try {
            // The stored device token is sent with the logout, so the server's devices list must
            // drop this token.
            Prefs.putString("devicetoken", "token-of-janes-phone");
            SwitchPropertyActivity screen = pickSecondProperty(loginAs("resident@example.com", "secret1"));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Dear Resident,"));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Activity login = follow(screen);
            assertTrue(login instanceof LoginActivity);
            // The login screen is left running, not finished straight after it starts.
            assertFalse(login.isFinishing());
            assertTrue(server.store().where("devices", d -> d.get("deviceToken").getAsString().equals("token-of-janes-phone")).isEmpty());
        } finally {
            estate.addProperty("status", "1");
        }
    }
}
