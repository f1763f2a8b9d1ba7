/*
 * Launches the login screen the way the launcher would, collects the text its visible views show,
 * draws the whole window into a PNG, and checks that the text includes "Sign up". The ServerTest
 * base class restarts the server before the test runs.
 */
package com.app.OurCommunity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;

/**
 * The app's start (README): runs the launcher as the platform would, prints the first screen's visible text and
 * writes it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends ServerTest {

    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        // setup() creates, starts and resumes the activity; visible() attaches its window, so the
        // decor view exists for reading and drawing.
        Activity launcher = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        View root = launcher.getWindow().getDecorView().getRootView();
        StringBuilder text = new StringBuilder();
        visibleText(root, text);
        System.out.println("First screen (" + launcher.getClass().getSimpleName() + "):\n" + text);

        // EXACTLY specs force the root to a 1080x1920 phone size whatever its content; layout must
        // follow measure before draw.
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screens.dir property picks the folder, defaulting to "target"; the folder must
        // already exist or the stream throws.
        File out = new File(System.getProperty("screens.dir", "target"), "start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        // The text is checked after the image is written, so the screenshot exists even when this
        // assertion fails.
        assertTrue(text.toString().contains("Sign up"));
    }

    private static void visibleText(View view, StringBuilder out) {
        // A view that is INVISIBLE or GONE drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Non-empty text wins; an empty field with a hint is written as the hint in brackets, e.g.
        // "[hint]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            out.append('[').append(((TextView) view).getHint()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
