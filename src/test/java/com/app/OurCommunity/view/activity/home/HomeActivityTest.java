/*
 * Tests the home screen after login. It covers the drawer's profile fields and which entries it
 * offers, the tab bar, device registration and caching on start, and location written to
 * preferences. It also covers the help icons and their documents, and logout from both home's
 * drawer and the feed's. The drawer and the News tab share view ids, so drawer lookups go through
 * the drawer layout's second child instead of the whole activity. Much of the checking reads
 * preferences and the server's store, polled until background work has written to them.
 */
package com.app.OurCommunity.view.activity.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.drawer.VehicleInfoActivity;
import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.view.activity.new_homeview.HomeFeedActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends ServerTest {

    /** The drawer's own views (the News tab's fragment reuses some of their ids). */
    private static View drawer(Activity home) {
        // Child 0 of the drawer layout is the main content and child 1 the drawer panel, so
        // searching from here never hits the same id in the tab's fragment.
        return ((DrawerLayout) home.findViewById(R.id.drawer_layout)).getChildAt(1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsThreeTabsAndADrawerWithTheEntriesTheEstateAllows() throws Exception {
        Activity home = loginAs("resident@example.com", "secret1");
        View drawer = drawer(home);
        // The name is polled because the drawer fills in after login; the initials field holds the
        // first letters of the two name parts, separated by a space.
        waitUntil(() -> text(drawer, R.id.tv_user_name).equals("Jane Doe"));
        assertEquals("#A12 Oak Estate", text(drawer, R.id.tv_user_estatename));
        assertEquals("resident@example.com", text(drawer, R.id.tv_user_mail));
        assertEquals("J D", text(drawer, R.id.namefirstletter));
        TabLayout tabs = home.findViewById(R.id.tab);
        assertEquals("INFO", tabs.getTabAt(0).getText().toString());
        assertEquals("SERVICES", tabs.getTabAt(2).getText().toString());
        // Of the three tabs, index 1, the middle one, is selected on opening, between INFO and
        // SERVICES.
        assertEquals(1, tabs.getSelectedTabPosition());
        RecyclerView managers = home.findViewById(R.id.rv_management);
        waitUntil(() -> managers.getAdapter() != null);
        assertEquals(1, managers.getAdapter().getItemCount());

        tap(home.findViewById(R.id.back));
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.switch_property).getVisibility());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.ll_pet).getVisibility());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.addition_user).getVisibility());
        tap(drawer.findViewById(R.id.vehicle_info));
        // started returns the intent that home launched, so only its target class is compared; no
        // vehicle screen is run.
        assertEquals(VehicleInfoActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void anAdditionalUserWithOnePropertyIsOfferedNeitherSwitchingNorAdditionalUsers() throws Exception {
        server.store().find("users", "id", "5").addProperty("app_tour", 1);
        Activity home = loginAs("tom@example.com", "4821");
        View drawer = drawer(home);
        // This additional user has one property, so the switch and add-user entries are hidden
        // while the pet entry stays visible.
        assertEquals(View.GONE, drawer.findViewById(R.id.switch_property).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.addition_user).getVisibility());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.ll_pet).getVisibility());
    }

    @Test
    public void openingHomeRegistersTheDeviceCachesWhatToRestoreAndKeepsTheLocation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A known device token is stored before login so the device record it produces can be
        // looked up on the server afterwards.
        Prefs.putString("devicetoken", "token-of-this-phone");
        Activity home = loginAs("manager@example.com", "secret2");
        // Both preferences are written by work that runs after home opens, so the test waits for
        // both before reading the server.
        waitUntil(() -> !Prefs.getString("accesstoken", "").isEmpty() && !Prefs.getString("RESTORE_RESPONSE", "").isEmpty());
        // The security token is taken from user 2's device record with this token, and home must
        // have saved the same value as its access token.
        String security = server.store().where("devices", d -> d.get("userid").getAsString().equals("2")
                && d.get("deviceToken").getAsString().equals("token-of-this-phone")).get(0).get("securitytoken").getAsString();
        assertEquals(security, Prefs.getString("accesstoken", ""));
        assertTrue(Prefs.getString("RESTORE_RESPONSE", "").contains("\"approval\":1"));
        assertFalse(Prefs.getString("firebase_uid", "").isEmpty());

        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(-33.9249);
        here.setLongitude(18.4241);
        // The fix is fed in after home is open, and its coordinates must end up in preferences as
        // strings.
        shadowOf((LocationManager) home.getSystemService(Activity.LOCATION_SERVICE)).simulateLocation(here);
        waitUntil(() -> Prefs.getString("latitude", "").equals("-33.9249"));
        assertEquals("18.4241", Prefs.getString("longitude", ""));
    }

    @Test
    public void theHelpIconsOpenTheirFeaturesHelpDocumentOrSayThereIsNone() throws Exception {
        Activity home = loginAs("resident@example.com", "secret1");
        tap(home.findViewById(R.id.white_info));
        Intent viewer = started(home);
        assertEquals(WebViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("docURL").endsWith("/tooltips/menu.pdf"));
        // The dashboard's help icon reuses the white_info id of home's toolbar icon, so it is
        // searched for under the parent of homelayout to reach the second one.
        View dashboard = (View) home.findViewById(R.id.homelayout).getParent();
        tap(dashboard.findViewById(R.id.white_info));
        assertTrue(started(home).getStringExtra("docURL").endsWith("/tooltips/homepage.pdf"));

        // With the tool_tip preference removed, the help icon shows the tool tip message toast
        // instead of opening a document.
        Prefs.remove("tool_tip");
        // A fresh login activity is built and followed to obtain a home screen started after the
        // preference was removed.
        Activity again = follow(org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get());
        tap(again.findViewById(R.id.white_info));
        assertEquals(again.getString(R.string.tool_tip_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homesHelpIconShowsTheMenuHelpDocumentFromTheServer() throws Exception {
        // Storage permissions are granted so the viewer can save the downloaded document.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity home = loginAs("resident@example.com", "secret1");
        tap(home.findViewById(R.id.white_info));
        WebViewerActivity viewer = (WebViewerActivity) follow(home);
        PDFView pdf = viewer.findViewById(R.id.pdfView);
        // Once the download is done the PDF view is shown and the progress view hidden; both
        // conditions are awaited together.
        waitUntil(() -> pdf.getVisibility() == View.VISIBLE && viewer.findViewById(R.id.proWebViewer).getVisibility() == View.GONE);
        File saved = new File(viewer.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "0_menu.pdf");
        // The saved copy, named 0_menu.pdf in the app's documents directory, must match the stub
        // server's file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/resources/stubserver/files/menu.pdf")), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void loggingOutFromHomesOrTheFeedsDrawerUnregistersTheDeviceAndReturnsToLogin() throws Exception {
        Prefs.putString("devicetoken", "token-to-drop");
        Activity home = loginAs("resident@example.com", "secret1");
        waitUntil(() -> !Prefs.getString("accesstoken", "").isEmpty());
        tap(drawer(home).findViewById(R.id.ll_logout));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Logout goes through the confirmation dialog, so its positive button is pressed directly.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity login = follow(home);
        assertTrue(login instanceof LoginActivity);
        assertFalse(login.isFinishing());
        assertFalse(Prefs.getBoolean("login", true));
        // The device record registered with the token set before login must be gone from the
        // server.
        assertTrue(server.store().where("devices", d -> d.get("deviceToken").getAsString().equals("token-to-drop")).isEmpty());

        home = loginAs("resident@example.com", "secret1");
        ((TabLayout) home.findViewById(R.id.tab)).getTabAt(1).select();
        Activity feed = follow(home);
        assertTrue(feed instanceof HomeFeedActivity);
        tap(feed.findViewById(R.id.logout));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        login = follow(feed);
        assertTrue(login instanceof LoginActivity);
        assertFalse(login.isFinishing());
        assertFalse(Prefs.getBoolean("login", true));
    }
}
