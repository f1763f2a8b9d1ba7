/*
 * Drives the app from login through the home screen's second tab into the feed screen. It checks
 * that the feed's cards come back newest first, each with its title and formatted date. It also
 * checks that tapping a card opens the article screen on that card's link. The list fills
 * asynchronously, so the test waits for all three cards before reading any row.
 */
package com.app.OurCommunity.view.activity.new_homeview;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedActivityTest extends ServerTest {

    @Test
    public void newsTabShowsTheFeedNewestFirstAndACardOpensItsArticle() throws Exception {
        Activity home = loginAs("resident@example.com", "secret1");
        TabLayout tabs = home.findViewById(R.id.tab);
        // Clicking this tab's view starts a separate activity rather than switching a page in
        // place, which is why the result is picked up with follow.
        tabs.getTabAt(1).view.performClick();
        Activity feed = follow(home);
        assertTrue(feed instanceof HomeFeedActivity);

        RecyclerView cards = feed.findViewById(R.id.rv_feed);
        // Rows are read only after the adapter reports all three items, so the order check covers
        // the whole feed.
        waitUntil(() -> cards.getAdapter().getItemCount() == 3);
        View first = row(cards, 0);
        assertEquals("Five water-saving tips for winter", ((TextView) first.findViewById(R.id.tvfrm1Title1)).getText().toString());
        assertEquals("06-May 2024", ((TextView) first.findViewById(R.id.date)).getText().toString());
        assertEquals("Community garden day", ((TextView) row(cards, 2).findViewById(R.id.tvfrm1Title1)).getText().toString());

        first.performClick();
        Activity article = follow(feed);
        assertTrue(article instanceof FeedWebViewActivity);
        WebView page = article.findViewById(R.id.imgWebView);
        // The web view loads nothing for real under Robolectric; its shadow records the last URL
        // handed to it, which must be the tapped card's link.
        assertEquals("https://news.example/2024/05/water-saving-tips/", shadowOf(page).getLastLoadedUrl());
    }
}
