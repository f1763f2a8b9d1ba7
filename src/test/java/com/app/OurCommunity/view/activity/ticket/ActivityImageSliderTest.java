/*
 * Tests the attachment slider that opens from an issue's detail. Helpers lay out a ViewPager, find
 * the page that holds a given visible view and swipe with synthetic touches. The test opens the
 * slider from the first attachment, swipes to the PDF page and checks the viewer intent. It then
 * swipes back to the image and shares it through the option menu. page and swipe both lay the
 * pager out first, because its pages and its touch handling need a measured size.
 */
package com.app.OurCommunity.view.activity.ticket;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;
import com.app.OurCommunity.view.activity.mail.WebViewerActivity;
import com.app.OurCommunity.view.fragment.ticket.report.ReportDetailFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityImageSliderTest extends ServerTest {

    /**
     * Measures and lays the view out at a fixed 1080 by 1600, so child views get sizes and
     * positions for lookups and touch events.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1600);
    }

    /** The page of the pager whose view holds a visible view with this id. */
    static View page(ViewPager pager, int id) {
        layOut(pager);
        // Walks the pager's attached children, not adapter positions, so only pages the pager has
        // created are searched. A page whose matching view is hidden or gone is skipped, so an id
        // present on several pages picks the one where it shows.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.findViewById(id) != null && child.findViewById(id).getVisibility() == View.VISIBLE) {
                return child;
            }
        }
        // Throws AssertionError rather than returning null, so a missing page fails the test at
        // this point.
        throw new AssertionError("no such page");
    }

    /** Drags the pager by this many pixels to the left (negative: to the right), as a finger swipes. */
    static void swipe(ViewPager pager, int dx) {
        layOut(pager);
        long t = SystemClock.uptimeMillis();
        // A leftward drag (dx > 0) starts near the right edge at x 1000, and a rightward one near
        // the left edge at x 80, so the finger stays inside the 1080-wide pager. For example, dx
        // 700 moves from 1000 to 300, and dx -700 from 80 to 780.
        float from = dx > 0 ? 1000 : 80;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 800, 0));
        // Ten moves 30 ms apart, each a tenth of dx further, give the pager both a drag distance
        // and a velocity; at step 5 with dx 700 the finger is at 1000 - 350 = 650.
        for (int step = 1; step <= 10; step++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 30, MotionEvent.ACTION_MOVE, from - dx * step / 10f, 800, 0));
        }
        // The up event at t + 330 ends the gesture 30 ms after the last move; idling two seconds
        // lets the settling scroll finish, so getCurrentItem reports the new page.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, from - dx, 800, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void residentOpensAnIssuesAttachmentsViewsThePdfAndSharesThePhoto() throws Exception {
        IssueReportActivity issues = IssueReportActivityTest.issues("resident@example.com", "secret1", "2", "0", "0");
        View detail = ReportDetailFragmentTest.open(issues, "#REP3");
        ViewPager attachments = detail.findViewById(R.id.pager);
        // Issue #REP3 has two attachments; clicking the image page's parent layout opens the
        // slider at position 0.
        assertEquals(2, attachments.getAdapter().getCount());
        page(attachments, R.id.iv_attachment).findViewById(R.id.parent_lay).performClick();
        ActivityImageSlider slider = (ActivityImageSlider) follow(issues);
        assertEquals("Attachments", ((TextView) slider.findViewById(R.id.title)).getText().toString());
        ViewPager pager = slider.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());

        swipe(pager, 700);
        assertEquals(1, pager.getCurrentItem());
        View pdf = page(pager, R.id.pdf_lay);
        // While the PDF page is current, the option image is hidden, and the PDF opens in
        // WebViewerActivity with a docURL ending in the file name.
        assertEquals(View.GONE, slider.findViewById(R.id.option_image).getVisibility());
        pdf.findViewById(R.id.tv_view_pdf).performClick();
        Intent viewer = shadowOf(slider).getNextStartedActivity();
        assertEquals(WebViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("docURL").endsWith("/plumber_quote.pdf"));

        swipe(pager, -700);
        assertEquals(0, pager.getCurrentItem());
        // The whole window is laid out before the tap, so the option image has a size and position
        // for the tap and for the menu it shows.
        layOut(slider.getWindow().getDecorView());
        tap(slider.findViewById(R.id.option_image));
        clickMenuItem("Share");
        Intent chooser = shadowOf(slider).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser; the inner ACTION_SEND intent is read from
        // EXTRA_INTENT and carries a PNG type.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
    }
}
