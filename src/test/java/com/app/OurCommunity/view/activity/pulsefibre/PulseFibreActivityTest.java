/*
 * Checks that a partner tile on the home screen opens that partner's page, carrying its id and
 * title. It also checks that the page lists the partner's legal documents and opens one in the web
 * viewer. Both tests wait for content filled after the page's request returns: the support text in
 * one, the document list's adapter in the other.
 */
package com.app.OurCommunity.view.activity.pulsefibre;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PulseFibreActivityTest extends ServerTest {

    @Test
    public void partnerTileOnHomeOpensThatPartnersPageWithItsSupport() throws Exception {
        Activity home = loginAs("resident@example.com", "secret1");
        clickTile(home, "SOLAR");
        Activity partner = follow(home);
        assertTrue(partner instanceof PulseFibreActivity);
        // The tile passes the partner id as a string extra, 2 for the SOLAR tile, and the page
        // title repeats the tile label.
        assertEquals("2", partner.getIntent().getStringExtra("marketpartnerid"));
        assertEquals("SOLAR", ((TextView) partner.findViewById(R.id.title)).getText().toString());
        TextView support = partner.findViewById(R.id.tv_support);
        waitUntil(() -> support.getText().length() > 0);
        assertEquals("SunPower Solar: 0860 555 222 or help@sunpower.example", support.getText().toString());
    }

    @Test
    public void partnersLegalDocumentsAreListedAndOpenAsPdf() throws Exception {
        Activity home = loginAs("resident@example.com", "secret1");
        clickTile(home, "PULSE FIBRE");
        Activity partner = follow(home);
        RecyclerView documents = partner.findViewById(R.id.legal_doc_list);
        waitUntil(() -> documents.getAdapter() != null);
        assertEquals(2, documents.getAdapter().getItemCount());
        assertEquals("pulse_fibre_privacy.pdf", ((TextView) row(documents, 1).findViewById(R.id.tvSelComplex)).getText().toString());

        // Row 0 is the terms file while row 1 shows the privacy file; tapping a row starts the web
        // viewer with docURL built from the api_url resource, the market files upload path and the
        // file name.
        row(documents, 0).performClick();
        Intent pdf = shadowOf(partner).getNextStartedActivity();
        assertEquals(WebViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(documents.getContext().getString(R.string.api_url) + "public/uploads/Market-files/pulse_fibre_terms.pdf", pdf.getStringExtra("docURL"));
    }
}
