/*
 * Exercises the final order step: reviewing the cart, attaching three documents, and then
 * submitting or saving the order. orderStep reuses the product page helper and places the order.
 * upload walks a slot's chooser dialog, the file picker and its result, backed by an in-memory PDF
 * registered with the content resolver. The checks read both the screen and the order the test
 * server stores as order 2.
 */
package com.app.OurCommunity.view.activity.pulsefibre;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaceOrderStep3Test extends ServerTest {


    /** From Home's partner tile to the order step, with the resident's cart (Fibre 100 and two mesh points). */
    private static Activity orderStep() throws InterruptedException {
        Activity products = OrderProductActivityTest.products(loginAs("resident@example.com", "secret1"));
        RecyclerView productList = products.findViewById(R.id.product_list);
        waitUntil(() -> productList.getAdapter() != null);
        products.findViewById(R.id.tv_place_order).performClick();
        return follow(products, PlaceOrderStep3.class);
    }

    /** Taps an upload slot, picks "Choose Pdf" and returns a file from the picker; waits for the upload. */
    private static void upload(Activity step, int slot, String name) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Granting storage permission up front keeps the screen from asking for it, so the tap
        // goes straight to the chooser.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(step.findViewById(slot));
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // Item index 2 is the chooser entry that starts the PDF picker, and that picker intent
        // must ask for the PDF MIME type.
        shadowOf(choice).clickOnItem(2);
        Intent picker = shadowOf(step).getNextStartedActivityForResult().intent;
        assertEquals("application/pdf", picker.getType());
        Uri file = Uri.parse("file:///sdcard/Download/" + name);
        // The picked URI has no file behind it; the shadow content resolver serves these bytes
        // when the screen opens it, and each upload carries its own name in the content.
        shadowOf(app.getContentResolver()).registerInputStream(file, new ByteArrayInputStream(("%PDF " + name).getBytes(StandardCharsets.UTF_8)));
        // Counting toasts before the result arrives lets the wait detect this upload's toast even
        // when the previous upload showed the same text.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(step).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Uploaded Successfully", ShadowToast.getTextOfLatestToast());
    }

    private static JsonObject order(String id) {
        return server.store().find("marketOrders", "orderId", id);
    }

    @Test
    public void residentAttachesTheThreeDocumentsAndSubmitsTheOrder() throws Exception {
        Activity step = orderStep();
        RecyclerView lines = step.findViewById(R.id.cartlist);
        assertEquals(2, lines.getAdapter().getItemCount());
        row(lines, 0);
        // The two cart lines add up to R 1097.0.
        assertEquals("Current Total: R 1097.0", ((TextView) step.findViewById(R.id.total)).getText().toString());

        upload(step, R.id.tvUpLoadImg1, "id.pdf");
        upload(step, R.id.tvUpLoadImg2, "address.pdf");
        upload(step, R.id.tvUpLoadImg3, "bank.pdf");
        // With all three documents in place, submit goes through to the confirmation fragment.
        tap(step.findViewById(R.id.tv_submit_btn));

        follow(step, OrderSubmitFragment.class);
        assertEquals("Thank you, your order #2 has been submitted.", ShadowToast.getTextOfLatestToast());
        // Submitting marks order 2 complete, stores its three documents and empties the resident's
        // cart.
        assertEquals(1, order("2").get("isComplete").getAsInt());
        assertEquals(3, order("2").getAsJsonArray("profileDocuments").size());
        assertTrue(server.store().where("marketCarts", c -> c.get("userid").getAsString().equals("1")).isEmpty());
    }

    @Test
    public void submitAsksForEachMissingDocumentAndSaveKeepsTheOrderOpen() throws Exception {
        Activity step = orderStep();
        // Submit checks the slots in order and reports only the first missing one: with nothing
        // uploaded it shows passport_doc, then after the first upload address_proff.
        tap(step.findViewById(R.id.tv_submit_btn));
        assertEquals(step.getString(R.string.passport_doc), ShadowToast.getTextOfLatestToast());
        upload(step, R.id.tvUpLoadImg1, "id.pdf");
        tap(step.findViewById(R.id.tv_submit_btn));
        assertEquals(step.getString(R.string.address_proff), ShadowToast.getTextOfLatestToast());
        upload(step, R.id.tvUpLoadImg2, "address.pdf");
        upload(step, R.id.tvUpLoadImg3, "bank.pdf");

        // Save goes to the history screen without completing: isComplete stays 0 while all three
        // documents are still stored.
        tap(step.findViewById(R.id.tv_save_btn));
        follow(step, OrderHistoryActivity.class);
        assertEquals(0, order("2").get("isComplete").getAsInt());
        assertEquals(3, order("2").getAsJsonArray("profileDocuments").size());
    }

    @Test
    public void aPickedPdfIsStoredAsAPdf() throws Exception {
        Activity step = orderStep();
        upload(step, R.id.tvUpLoadImg1, "id.pdf");
        upload(step, R.id.tvUpLoadImg2, "address.pdf");
        upload(step, R.id.tvUpLoadImg3, "bank.pdf");
        tap(step.findViewById(R.id.tv_save_btn));
        follow(step, OrderHistoryActivity.class);
        // The first stored document has documentType 2 and a file name ending in .pdf, so the
        // picked PDF keeps its extension.
        JsonObject id = order("2").getAsJsonArray("profileDocuments").get(0).getAsJsonObject();
        assertEquals("2", id.get("documentType").getAsString());
        assertTrue(id.get("documentFile").getAsString(), id.get("documentFile").getAsString().endsWith(".pdf"));
    }

    @Test
    public void deletingACartLineTakesItOutOfTheOrderAndTheTotal() throws Exception {
        Activity step = orderStep();
        RecyclerView lines = step.findViewById(R.id.cartlist);
        row(lines, 1).findViewById(R.id.delete_view).performClick();
        waitUntil(() -> lines.getAdapter().getItemCount() == 1);
        row(lines, 0);
        // Removing the second line, product 3, lowers the total from 1097.0 to 899.0, so that line
        // was worth 198.0; the stored order keeps one history entry and no cart holds product 3.
        assertEquals("Current Total: R 899.0", ((TextView) step.findViewById(R.id.total)).getText().toString());
        assertEquals(1, order("2").getAsJsonArray("orderHistory").size());
        assertTrue(server.store().where("marketCarts", c -> c.get("productId").getAsString().equals("3")).isEmpty());
    }
}
