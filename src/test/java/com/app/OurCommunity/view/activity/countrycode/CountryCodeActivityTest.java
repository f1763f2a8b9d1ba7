/*
 * Checks that the country screen sets the dialling code on both screens that open it: the sign-up
 * form reached from login and the profile editor reached from the home drawer. pick follows the
 * caller to the country list, filters the list by name and taps the single match. It then expects
 * the list screen to finish, which returns the chosen code to the caller.
 */
package com.app.OurCommunity.view.activity.countrycode;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CountryCodeActivityTest extends ServerTest {

    /** On the country screen the user searches a name and picks the first match. */
    private static void pick(Activity caller, String search) throws Exception {
        Activity countries = follow(caller);
        assertTrue(countries instanceof CountryCodeActivity);
        ((EditText) countries.findViewById(R.id.et_search)).setText(search);
        RecyclerView list = countries.findViewById(R.id.rv_country);
        // Typing filters the list, and waiting for exactly one row makes sure the search is unique
        // before the first row is taken.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View first = row(list, 0);
        assertTrue(((TextView) first.findViewById(R.id.tv_country_name)).getText().toString().startsWith(search));
        tap(first.findViewById(R.id.countyr_lay));
        assertTrue(countries.isFinishing());
    }

    @Test
    public void theCallersShowTheDiallingCodeOfTheCountryPicked() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_signup));
        Activity registration = follow(login);
        TextView signUpCode = ((AppCompatActivity) registration).getSupportFragmentManager()
                .findFragmentById(R.id.frame_container).getView().findViewById(R.id.et_country_code);
        // Sign-up starts with +27 before any country is picked.
        assertEquals("+27", signUpCode.getText().toString());
        tap(signUpCode);
        pick(registration, "Kenya");
        assertEquals("+254", signUpCode.getText().toString());

        Activity home = loginAs("resident@example.com", "secret1");
        // The drawer's second child holds the edit-profile entry.
        tap(((DrawerLayout) home.findViewById(R.id.drawer_layout)).getChildAt(1).findViewById(R.id.ll_edit_profile));
        Activity profile = follow(home);
        TextView profileCode = profile.findViewById(R.id.et_country_code);
        tap(profileCode);
        pick(profile, "United Kingdom");
        assertEquals("+44", profileCode.getText().toString());
    }
}
