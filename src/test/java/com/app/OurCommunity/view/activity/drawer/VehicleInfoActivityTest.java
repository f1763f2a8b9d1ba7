/*
 * Robolectric tests for the resident's vehicle list: listing, adding, editing and deleting, plus a
 * form with an empty field and a server refusal. openVehicles logs in, opens the screen and waits
 * for the list adapter. fill types the four fields of the add or edit dialog and submits it.
 * janesVehicles filters the store's vehicles by userId "1" on every call, so each assertion sees
 * the store as it is at that moment.
 */
package com.app.OurCommunity.view.activity.drawer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VehicleInfoActivityTest extends ServerTest {

    private static VehicleInfoActivity openVehicles() throws InterruptedException {
        android.app.Activity home = loginAs("resident@example.com", "secret1");
        home.findViewById(R.id.vehicle_info).performClick();
        VehicleInfoActivity screen = (VehicleInfoActivity) follow(home);
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.vehicle_info_list)).getAdapter() != null);
        return screen;
    }

    private static void fill(Dialog dialog, String make, String model, String year, String number) {
        ((EditText) dialog.findViewById(R.id.edtVMake)).setText(make);
        ((EditText) dialog.findViewById(R.id.edtVModel)).setText(model);
        ((EditText) dialog.findViewById(R.id.edtVYear)).setText(year);
        ((EditText) dialog.findViewById(R.id.edtVNumber)).setText(number);
        // Clicking this view submits the dialog.
        dialog.findViewById(R.id.rl_pet_info_action).performClick();
    }

    private static List<JsonObject> janesVehicles() {
        return server.store().where("vehicles", v -> v.get("userId").getAsString().equals("1"));
    }

    @Test
    public void residentListsAddsEditsAndDeletesVehicles() throws Exception {
        VehicleInfoActivity screen = openVehicles();
        RecyclerView list = screen.findViewById(R.id.vehicle_info_list);
        TextView count = screen.findViewById(R.id.tv_vehicle_count);
        assertEquals("2", count.getText().toString());
        assertEquals("Toyota", ((TextView) row(list, 0).findViewById(R.id.tv_vehicle_info_line_1)).getText().toString());
        assertEquals("Jazz-2015", ((TextView) row(list, 1).findViewById(R.id.tv_vehicle_info_line_2)).getText().toString());

        screen.findViewById(R.id.tv_vehicle).performClick();
        fill(ShadowDialog.getLatestDialog(), "Ford", "Ranger", "2021", "CA 777-000");
        // The count becomes "3" only after the server accepts the new vehicle, which then appears
        // last, at row index 2.
        waitUntil(() -> count.getText().toString().equals("3"));
        assertEquals("CA 777-000", ((TextView) row(list, 2).findViewById(R.id.tv_vehicle_info_plate)).getText().toString());

        // The edit dialog opens filled with that row's values.
        row(list, 2).findViewById(R.id.ll_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Ford", ((EditText) edit.findViewById(R.id.edtVMake)).getText().toString());
        fill(edit, "Ford", "Ranger XL", "2021", "CA 777-000");
        // The edit dialog closes only when the save succeeds.
        waitUntil(() -> !edit.isShowing());
        assertTrue(janesVehicles().stream().anyMatch(v -> v.get("model").getAsString().equals("Ranger XL")));

        row(list, 0).findViewById(R.id.ll_delete).performClick();
        // The delete asks for confirmation; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> count.getText().toString().equals("2"));
        // After deleting row 0, the former second vehicle moves up to row 0.
        assertEquals("Jazz-2015", ((TextView) row(list, 0).findViewById(R.id.tv_vehicle_info_line_2)).getText().toString());
        assertEquals(2, janesVehicles().size());
        assertTrue(janesVehicles().stream().noneMatch(v -> v.get("make").getAsString().equals("Toyota")));
    }

    @Test
    public void emptyFieldIsAskedForAndServerRefusalIsShownWithTheDialogKept() throws Exception {
        VehicleInfoActivity screen = openVehicles();
        int before = janesVehicles().size();
        screen.findViewById(R.id.tv_vehicle).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // An empty model is refused locally: a toast appears, the dialog stays open and nothing is
        // stored.
        fill(add, "Mazda", "", "2019", "CA 1");
        assertEquals("Please enter model.", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        assertEquals(before, janesVehicles().size());

        // the first vehicle was deleted meanwhile on another device: the server's refusal is shown
        JsonObject gone = janesVehicles().get(0);
        // The record leaves the store but stays in the list on screen, so the edit below goes to
        // the server for a vehicle it no longer has.
        server.store().list("vehicles").remove(gone);
        row(screen.findViewById(R.id.vehicle_info_list), 0).findViewById(R.id.ll_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        fill(edit, "Honda", "Fit", "2015", "CA 555-111");
        waitUntil(() -> "This vehicle was not found.".equals(ShadowToast.getTextOfLatestToast()));
        // On a server refusal, the dialog stays open with the typed values.
        assertTrue(edit.isShowing());
        // Puts the vehicle back into the store.
        server.store().list("vehicles").add(gone);
    }
}
