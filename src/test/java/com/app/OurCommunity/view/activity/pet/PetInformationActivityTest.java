/*
 * Opens the pet screen from the home tile and checks the listed pets and the add-pet dialog.
 * openPets returns only once the list has an adapter, and text reads one field of a given row.
 * Adding a pet goes through the dialog, and the results are checked both on screen and in the test
 * server's stored pets.
 */
package com.app.OurCommunity.view.activity.pet;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PetInformationActivityTest extends ServerTest {

    private static PetInformationActivity openPets() throws InterruptedException {
        Activity home = loginAs("resident@example.com", "secret1");
        home.findViewById(R.id.ll_pet).performClick();
        PetInformationActivity screen = (PetInformationActivity) follow(home);
        // Waiting for the adapter before returning lets callers count rows straight away.
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.rv_pets)).getAdapter() != null);
        return screen;
    }

    private static String text(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    @Test
    public void residentSeesPetsWithTheirStatusAndAddsOneForApproval() throws Exception {
        PetInformationActivity screen = openPets();
        RecyclerView list = screen.findViewById(R.id.rv_pets);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Rex", text(list, 0, R.id.tv_pet_name));
        assertEquals("Milo", text(list, 1, R.id.tv_pet_name));
        assertEquals("Female", text(list, 1, R.id.tv_pet_gender));

        screen.findViewById(R.id.tv_add_pet).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pet_name)).setText("Bella");
        ((EditText) dialog.findViewById(R.id.et_breed)).setText("Beagle");
        ((RadioButton) dialog.findViewById(R.id.rb_female)).setChecked(true);
        ((CheckBox) dialog.findViewById(R.id.cb_sterilized)).setChecked(true);
        // The list grows to three once the new pet comes back, so the wait is on the adapter count
        // and the toast is checked only afterwards.
        dialog.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Pet added, waiting for approval.", ShadowToast.getTextOfLatestToast());
        assertEquals("Bella", text(list, 2, R.id.tv_pet_name));
        // The stored record shows how the form maps: a new pet is kept with status 0, the female
        // radio button becomes gender 2, and a checked sterilized box becomes 1.
        JsonObject bella = server.store().find("pets", "petName", "Bella");
        assertEquals(0, bella.get("status").getAsInt());
        assertEquals(2, bella.get("gender").getAsInt());
        assertEquals(1, bella.get("sterilized").getAsInt());
    }

    @Test
    public void petWithoutGenderIsNotSent() throws Exception {
        PetInformationActivity screen = openPets();
        // Counting stored pets first lets the last check prove nothing was posted.
        int pets = server.store().list("pets").size();
        screen.findViewById(R.id.tv_add_pet).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pet_name)).setText("Coco");
        ((EditText) dialog.findViewById(R.id.et_breed)).setText("Poodle");
        dialog.findViewById(R.id.tv_save).performClick();
        // With no gender chosen the save is refused on the device: a toast asks for it and the
        // dialog stays open for correction.
        assertEquals("Please select the gender.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(pets, server.store().list("pets").size());
    }
}
