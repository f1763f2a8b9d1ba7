/*
 * Robolectric tests that walk the onboarding that follows the app tour: the pet offer, then the
 * additional-user offer, then Home, each run after logging in through the shared server test base.
 * Each "add" choice is checked only by the intent it starts, while each "do later" tap is followed
 * into the next screen, so the chain pets, users, Home must hold in that order. The second test
 * shows that for another account, putting off pets skips the users offer and goes straight to
 * Home.
 */
package com.app.OurCommunity.view.activity.loginsignup;

import android.app.Activity;
import android.content.Intent;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.drawer.AdditionalUserActivity;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.app.OurCommunity.view.activity.pet.PetInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The first-run walkthrough after the tour: the offer to add pets, then additional users, then Home. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAddPetSliderActivityTest extends ServerTest {

    @Test
    public void aNewResidentIsOfferedPetsThenAdditionalUsersAndPuttingBothOffReachesHome() throws Exception {
        loginAs("lee@example.com", "secret3");
        Activity pets = Robolectric.buildActivity(ActivityAddPetSliderActivity.class).setup().get();
        tap(pets.findViewById(R.id.tv_add_pets));
        Intent petScreen = started(pets);
        assertEquals(PetInformationActivity.class.getName(), petScreen.getComponent().getClassName());
        // The pet screen must carry pet_walk set to true; with false as the default, a missing
        // extra fails the check.
        assertTrue(petScreen.getBooleanExtra("pet_walk", false));

        tap(pets.findViewById(R.id.tv_do_later));
        Activity users = follow(pets);
        assertTrue(users instanceof AdditionalUserSliderActivity);
        tap(users.findViewById(R.id.tv_add_additional_user));
        Intent usersScreen = started(users);
        assertEquals(AdditionalUserActivity.class.getName(), usersScreen.getComponent().getClassName());
        assertTrue(usersScreen.getBooleanExtra("additional_walk", false));

        tap(users.findViewById(R.id.tv_do_later));
        assertTrue(follow(users) instanceof HomeActivity);
        // Starting Home must also close the users offer.
        assertTrue(users.isFinishing());
    }

    @Test
    public void anAdditionalUserPuttingOffPetsGoesStraightHome() throws Exception {
        loginAs("tom@example.com", "4821");
        Activity pets = Robolectric.buildActivity(ActivityAddPetSliderActivity.class).setup().get();
        tap(pets.findViewById(R.id.tv_do_later));
        assertTrue(follow(pets) instanceof HomeActivity);
    }
}
