/*
 * Robolectric tests for the first-login app tour, using the user lee, whose stored app_tour of 0
 * makes the login start the tour. toLastSlide clicks Next on the first three slides and checks the
 * pager position before each click. The tests then click Next on the last slide: with a valid
 * session it goes on to adding pets, and after the user record is removed it goes to login.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.loginsignup.ActivityAddPetSliderActivity;
import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerActivityTest extends ServerTest {

    /** The slide on screen. */
    private static View slide(ViewPagerActivity tour) {
        ViewPager pager = tour.view_pager;
        // A FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<item id>",
        // and the item id defaults to the position, so this finds the fragment of the current
        // page.
        return tour.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).getView();
    }

    /** Next on the first three slides, each moving the pager on by one; the last slide is left on screen. */
    private static ViewPagerActivity toLastSlide(Activity started) {
        // loginAs must have returned the tour itself, which holds only while lee's app_tour is 0.
        assertTrue(started instanceof ViewPagerActivity);
        ViewPagerActivity tour = (ViewPagerActivity) started;
        for (int page = 0; page < 3; page++) {
            assertEquals(page, tour.view_pager.getCurrentItem());
            tap(slide(tour).findViewById(R.id.next));
        }
        assertEquals(3, tour.view_pager.getCurrentItem());
        return tour;
    }

    @Test
    public void aNewResidentGoesThroughTheTourWhichTheServerMarksSeenAndIsOfferedToAddPets() throws Exception {
        try {
            ViewPagerActivity tour = toLastSlide(loginAs("lee@example.com", "secret3"));
            tap(slide(tour).findViewById(R.id.next));
            Activity next = follow(tour);
            assertTrue(next instanceof ActivityAddPetSliderActivity);
            assertTrue(tour.isFinishing());
            // Finishing the tour sets app_tour to 1 on the server; the finally block resets it to
            // 0 so lee sees the tour on the next login.
            assertEquals(1, server.store().find("users", "id", "3").get("app_tour").getAsInt());
        } finally {
            server.store().find("users", "id", "3").addProperty("app_tour", 0);
        }
    }

    @Test
    public void aSessionTheServerHasEndedDuringTheTourEndsAtLogin() throws Exception {
        ViewPagerActivity tour = toLastSlide(loginAs("lee@example.com", "secret3"));
        JsonObject lee = server.store().find("users", "id", "3");
        // User 3 is removed after reaching the last slide, so only the final Next meets the ended
        // session.
        server.store().list("users").remove(lee);
        try {
            tap(slide(tour).findViewById(R.id.next));
            Activity login = follow(tour);
            assertTrue(login instanceof LoginActivity);
            assertFalse(login.isFinishing());
            // Going to login clears the saved login response.
            assertEquals("", Prefs.getString("loginresponse", ""));
        } finally {
            // Restores user 3 whether or not the assertions passed.
            server.store().list("users").add(lee);
        }
    }
}
