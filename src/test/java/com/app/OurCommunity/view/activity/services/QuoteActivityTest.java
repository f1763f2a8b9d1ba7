/*
 * Covers the two ways a resident asks for quotes. In one, the resident describes the job first and
 * then picks several providers from a category's list. In the other, the resident taps one
 * provider's quote control and sends from QuoteActivity after accepting the terms. Both tests read
 * the server's quoteRequests collection through quotes() to confirm what was stored, and both rely
 * on the navigation helpers of ServicesProviderActivityTest.
 */
package com.app.OurCommunity.view.activity.services;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.home.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuoteActivityTest extends ServerTest {


    /**
     * Returns every stored quote request, because the predicate accepts all records; it queries
     * the store on each call, so it sees requests sent after an earlier call.
     */
    private static List<JsonObject> quotes() {
        return server.store().where("quoteRequests", q -> true);
    }

    @Test
    public void residentAsksTwoPlumbersForQuotesAtOnce() throws Exception {
        Activity ask = ServicesProviderActivityTest.servicesEntry(R.id.ll_request_quotes);
        assertTrue(ask instanceof ActivityServiceProviderGetQuote);
        ask.findViewById(R.id.tv_choose_providers).performClick();
        // Choosing providers with an empty description is refused with a toast, so the description
        // is filled in before the second tap.
        assertEquals("Please describe what you need done.", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.et_quote_description)).setText("Leaking geyser in the roof");
        ask.findViewById(R.id.tv_choose_providers).performClick();

        // The second tap opens the category grid, and category 0 leads to the provider list used
        // below.
        Activity providers = ServicesProviderActivityTest.pickCategory(follow(ask), 0);
        RecyclerView list = providers.findViewById(R.id.provider_list);
        waitUntil(() -> list.getAdapter() != null);
        row(list, 0).findViewById(R.id.tvSelect).performClick();
        View second = row(list, 1).findViewById(R.id.tvSelect);
        second.performClick();
        // A picked row's select control reads Selected; with rows 0 and 1 both picked, the send is
        // expected to reach two providers.
        assertEquals("Selected", ((android.widget.TextView) second).getText().toString());
        providers.findViewById(R.id.tv_send_quote_request).performClick();

        // Sending returns to HomeActivity, and the toast counts the providers; the store holds one
        // request per picked provider, two here, each carrying the shared description.
        follow(providers, HomeActivity.class);
        assertEquals("Your quote request has been sent to 2 service providers.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, quotes().size());
        assertEquals("Leaking geyser in the roof", quotes().get(1).get("description").getAsString());
    }

    @Test
    public void residentSendsOneProviderAQuoteRequestOnceTheTermsAreAccepted() throws Exception {
        Activity providers = ServicesProviderActivityTest.pickCategory(ServicesProviderActivityTest.servicesEntry(R.id.ll_find_service), 0);
        RecyclerView list = providers.findViewById(R.id.provider_list);
        waitUntil(() -> list.getAdapter() != null);
        // Row 1's quote control opens QuoteActivity for that single provider; the later providerId
        // check of "2" ties the request to that row.
        row(list, 1).findViewById(R.id.tvQuate).performClick();
        Activity quote = follow(providers);
        assertTrue(quote instanceof QuoteActivity);

        ((EditText) quote.findViewById(R.id.et_quote_message)).setText("Blocked drain in the kitchen");
        tap(quote.findViewById(R.id.tvQSendReport));
        // A send before the terms are ticked is refused; tapping the uncheck view ticks them,
        // after which the same send button goes through and the screen finishes.
        assertEquals("Please accept the terms first.", ShadowToast.getTextOfLatestToast());
        tap(quote.findViewById(R.id.uncheck));
        tap(quote.findViewById(R.id.tvQSendReport));
        waitUntil(quote::isFinishing);
        assertEquals("Your quote request has been sent to Drain Masters.", ShadowToast.getTextOfLatestToast());
        assertEquals("2", quotes().get(0).get("providerId").getAsString());
    }
}
