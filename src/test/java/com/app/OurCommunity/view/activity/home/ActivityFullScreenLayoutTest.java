/*
 * Checks the full-screen image viewer. It is started directly with an image path extra that points
 * at a file under the app's API url. The test waits for the progress indicator to hide, then
 * confirms an image drawable was set and that the close control finishes the activity.
 */
package com.app.OurCommunity.view.activity.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityFullScreenLayoutTest extends ServerTest {

    @Test
    public void imageIsShownFullScreenAndClosed() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_url) + "files/notice.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFullScreenLayout.class).putExtra("imagePath", url);
        ActivityFullScreenLayout screen = Robolectric.buildActivity(ActivityFullScreenLayout.class, intent).setup().get();
        // Picasso hands its results to the screen in batches, 200 ms (of the app's clock) apart: let that time pass
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return screen.findViewById(R.id.progressBar2).getVisibility() == View.GONE;
        });
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_full)).getDrawable());
        screen.findViewById(R.id.iv_close).performClick();
        // Closing only has to mark the activity as finishing; the test does not wait for it to be
        // destroyed.
        assertTrue(screen.isFinishing());
    }
}
