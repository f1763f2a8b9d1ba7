/*
 * Drives the manager's search screen across its four pages: people, property, vehicle and pet.
 * Each page is a fragment using the same ids for its search box, search icon and result list. page
 * finds a page's view by fragment class, and searchFor types a query, taps search and waits for
 * exactly one result. The tests check matching rows, opening a profile from a person row, clearing
 * results on no match, and being sent to login once the manager's user record is gone.
 */
package com.app.OurCommunity.view.activity.search;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;
import com.app.OurCommunity.view.activity.ticket.UserProfileActivity;
import com.app.OurCommunity.view.fragment.search.PeopleSearchFragment;
import com.app.OurCommunity.view.fragment.search.PetSearchFragment;
import com.app.OurCommunity.view.fragment.search.PropertySearchFragment;
import com.app.OurCommunity.view.fragment.search.VehicleSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends ServerTest {


    /** The manager's SEARCH tile on Home. */
    private static Activity search() throws InterruptedException {
        Activity home = loginAs("manager@example.com", "secret2");
        clickTile(home, "SEARCH");
        return follow(home, SearchActivity.class);
    }

    private static View page(Activity search, Class<? extends Fragment> type) {
        // Looks through every fragment the activity holds and returns the view of the first one of
        // the wanted class; a page that was never added fails the test with its class name.
        for (Fragment f : ((AppCompatActivity) search).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Types the text in the page's search box and taps its search icon; waits for a single result row. */
    private static View searchFor(View page, String text) throws InterruptedException {
        ((EditText) page.findViewById(R.id.et_search)).setText(text);
        page.findViewById(R.id.iv_search).performClick();
        RecyclerView results = page.findViewById(R.id.rv_property_result);
        // Requiring exactly one row means a query that matches several rows, or leaves old results
        // showing, does not satisfy the wait.
        waitUntil(() -> results.getAdapter().getItemCount() == 1);
        return row(results, 0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void managerFindsAResidentByNameAndOpensTheProfile() throws Exception {
        Activity search = search();
        View people = page(search, PeopleSearchFragment.class);
        RecyclerView results = people.findViewById(R.id.rv_property_result);
        // The people page lists residents before any query; at least three must be present, so the
        // later single row shows the list was narrowed.
        waitUntil(() -> results.getAdapter().getItemCount() >= 3);

        // A lower-case surname fragment finds the resident, so the search matches part of a name
        // regardless of case.
        View lee = searchFor(people, "park");
        assertEquals("Lee Park", text(lee, R.id.name));
        assertEquals("Unit B4", text(lee, R.id.rv_unit));
        lee.performClick();
        Activity profile = follow(search, UserProfileActivity.class);
        // The profile screen receives the resident id as a string extra and fills in the name
        // afterwards, hence the wait.
        assertEquals("3", profile.getIntent().getStringExtra("residentid"));
        TextView name = profile.findViewById(R.id.tv_name);
        waitUntil(() -> name.getText().toString().equals("Lee Park"));
    }

    @Test
    public void propertyVehicleAndPetPagesFindTheirOwners() throws Exception {
        Activity search = search();
        // Each tab click switches to its page; property matches a unit code, vehicle part of the
        // vehicle's title, and pet a breed given in lower case.
        search.findViewById(R.id.tab_property).performClick();
        assertEquals("Lee Park", text(searchFor(page(search, PropertySearchFragment.class), "B4"), R.id.name));

        search.findViewById(R.id.tab_vehicle).performClick();
        View car = searchFor(page(search, VehicleSearchFragment.class), "CA 987");
        assertEquals("CA 987-654", text(car, R.id.category_title));
        assertEquals("Lee Park", text(car, R.id.name));

        search.findViewById(R.id.tab_pet).performClick();
        View pet = searchFor(page(search, PetSearchFragment.class), "labrador");
        assertEquals("Rex", text(pet, R.id.category_title));
        assertEquals("Jane Doe", text(pet, R.id.name));
    }

    @Test
    public void aSearchWithNoMatchClearsThePreviousResults() throws Exception {
        Activity search = search();
        View people = page(search, PeopleSearchFragment.class);
        RecyclerView results = people.findViewById(R.id.rv_property_result);
        waitUntil(() -> results.getAdapter().getItemCount() >= 3);
        searchFor(people, "park");

        ((EditText) people.findViewById(R.id.et_search)).setText("nobody");
        people.findViewById(R.id.iv_search).performClick();
        waitUntil(() -> "No results found.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void noMatchShowsTheServersMessageAndAnEndedSessionLogsOut() throws Exception {
        Activity search = search();
        View people = page(search, PeopleSearchFragment.class);
        ((EditText) people.findViewById(R.id.et_search)).setText("nobody");
        people.findViewById(R.id.iv_search).performClick();
        waitUntil(() -> "No results found.".equals(ShadowToast.getTextOfLatestToast()));

        // Deleting user 2 from the store ends the manager's session, and repeating the same search
        // then sends the app to the login screen.
        server.store().remove("users", "id", "2");
        people.findViewById(R.id.iv_search).performClick();
        follow(search, LoginActivity.class);
    }
}
