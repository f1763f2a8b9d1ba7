/*
 * Tests the nearby-places screen opened from Home's NEARBY tile. With a simulated location,
 * choosing a kind of place lists places from the server, tapping one shows its reviews, and Back
 * steps from reviews to places to kinds while the title follows each level. With no known
 * location, choosing a kind shows a toast and no list.
 */
package com.app.OurCommunity.view.activity.nearbyplaces;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearbyPlacesActivityTest extends ServerTest {

    /** Taps a row of the kinds-of-place list as a user does. */
    private static void pick(ListView list, int position) {
        // A very tall exact height lets rows far down the list be laid out, so the clicked
        // position has a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // performItemClick goes through the list's item click listener, as a real tap does.
        shadowOf(list).performItemClick(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void residentPicksRestaurantsSeesTheNearestFirstAndReadsAPlacesReviews() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity home = loginAs("resident@example.com", "secret1");
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(-33.9249);
        here.setLongitude(18.4241);
        // The fix is set on the location manager before the nearby screen opens, so that the
        // screen starts with a known position.
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        clickTile(home, "NEARBY");
        Activity nearby = follow(home);
        assertTrue(nearby instanceof NearbyPlacesActivity);
        ListView kinds = nearby.findViewById(R.id.lv_categories);
        // The second row of the kinds list must be Restaurant, which is the kind picked next.
        assertEquals("Restaurant", ((com.app.OurCommunity.model.GooglePlaceCategies) kinds.getItemAtPosition(1)).getText());
        pick(kinds, 1);

        RecyclerView places = nearby.findViewById(R.id.rv_places);
        // The places come from a request, so the test waits for exactly two rows.
        waitUntil(() -> places.getAdapter().getItemCount() == 2);
        View first = row(places, 0);
        // Cafe Uno is expected first, as the place nearest the simulated point.
        assertEquals("Cafe Uno", text(first, R.id.txtName));
        assertEquals("Open", text(first, R.id.txtOpenNow));
        assertEquals("Harbour Grill", text(row(places, 1), R.id.txtName));
        assertEquals("Restaurant", ((TextView) nearby.findViewById(R.id.title)).getText().toString());

        // Opening a place replaces the list with its reviews and sets the title to the place's
        // name.
        first.performClick();
        RecyclerView reviews = nearby.findViewById(R.id.rv_reviews);
        assertEquals(2, reviews.getAdapter().getItemCount());
        assertEquals("Jane Doe", text(row(reviews, 0), R.id.txt_nearby_place_name));
        assertEquals("Great coffee and quick service.", text(row(reviews, 0), R.id.txt_nearby_address));
        assertEquals("Cafe Uno", ((TextView) nearby.findViewById(R.id.title)).getText().toString());

        // The first Back returns from the reviews to the places list; the second returns to the
        // kinds list and restores the Nearby Places title.
        nearby.onBackPressed();
        assertEquals(View.VISIBLE, places.getVisibility());
        nearby.onBackPressed();
        assertEquals(View.VISIBLE, kinds.getVisibility());
        assertEquals("Nearby Places", ((TextView) nearby.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void withoutAKnownLocationTheUserIsAskedToAllowIt() throws Exception {
        Activity home = loginAs("resident@example.com", "secret1");
        clickTile(home, "NEARBY");
        Activity nearby = follow(home);
        pick(nearby.findViewById(R.id.lv_categories), 1);
        // This test grants no location permission and simulates no fix, so picking a kind must
        // show this toast and keep the places list hidden.
        assertEquals("Your location is not known yet. Please allow location access and try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, nearby.findViewById(R.id.rv_places).getVisibility());
    }
}
