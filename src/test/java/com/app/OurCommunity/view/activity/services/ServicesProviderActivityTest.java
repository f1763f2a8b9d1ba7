/*
 * Holds the shared navigation helpers for the services area and tests the provider directory
 * itself. servicesEntry logs in as the resident and opens an entry on Home's services tab.
 * pickCategory then taps a grid cell and returns the provider list it leads to, so other tests
 * chain the two helpers. The tests check the category count and the row texts. They also check the
 * dial intent built from a provider's number and a provider whose cell number was removed from the
 * store.
 */
package com.app.OurCommunity.view.activity.services;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServicesProviderActivityTest extends ServerTest {

    /** Logs in as the resident, opens Home's SERVICES tab and taps one of its entries. */
    static Activity servicesEntry(int entry) throws InterruptedException {
        Activity home = loginAs("resident@example.com", "secret1");
        TabLayout tabs = home.findViewById(R.id.tab);
        // The tab at index 2 is the services tab; clicking its tab view selects it before the
        // entry view inside it is clicked.
        tabs.getTabAt(2).view.performClick();
        home.findViewById(entry).performClick();
        return follow(home);
    }

    /** Taps a category of the grid once it has loaded and lets its icon's turn play out. */
    static ServiceProviderListActivity pickCategory(Activity categories, int position) throws InterruptedException {
        GridView grid = categories.findViewById(R.id.gridServiceList);
        waitUntil(() -> grid.getAdapter() != null);
        // The grid is measured and laid out at a fixed 1080 by 1920, so its cells are created as
        // child views before the item click is simulated.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        shadowOf(grid).performItemClick(position);
        // Idling the main looper for one second runs the posted and delayed work the click queued,
        // so the list activity has been started before follow looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return follow(categories, ServiceProviderListActivity.class);
    }

    /**
     * Reads the text of a TextView inside a row; the cast throws if the id belongs to another kind
     * of view.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void residentBrowsesACategorysProvidersAndCallsOne() throws Exception {
        Activity categories = servicesEntry(R.id.ll_find_service);
        assertTrue(categories instanceof ServicesProviderActivity);
        GridView grid = categories.findViewById(R.id.gridServiceList);
        waitUntil(() -> grid.getAdapter() != null);
        // The stored categories give four grid cells; category 0 is titled Plumbing and lists two
        // providers.
        assertEquals(4, grid.getAdapter().getCount());

        Activity providers = pickCategory(categories, 0);
        assertEquals("Plumbing", ((TextView) providers.findViewById(R.id.title)).getText().toString());
        RecyclerView list = providers.findViewById(R.id.provider_list);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("QuickFix Plumbing", text(first, R.id.tvSPCmpName));
        assertEquals("0821234000", text(first, R.id.tvSerProviderCall));
        assertEquals("N/A", text(row(list, 1), R.id.tvSerProvidersite));

        first.findViewById(R.id.ll_call).performClick();
        Intent dial = shadowOf(providers).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call control starts a dial intent rather than placing a call. The shown number
        // 0821234000 is dialled as tel:+27821234000, with its leading 0 replaced by +27.
        assertEquals("tel:+27821234000", dial.getData().toString());
    }

    @Test
    public void aProviderWithoutACellNumberStillShowsItsEmailAndSite() throws Exception {
        // Removing contact1 from provider id 2 before the list loads means the row is built from
        // the altered record, and it must still fill its email and show N/A for the site.
        server.store().find("serviceProviders", "id", "2").remove("contact1");
        Activity providers = pickCategory(servicesEntry(R.id.ll_find_service), 0);
        RecyclerView list = providers.findViewById(R.id.provider_list);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("hello@drainmasters.example", text(row(list, 1), R.id.tvSerProviderEmail));
        assertEquals("N/A", text(row(list, 1), R.id.tvSerProvidersite));
    }
}
