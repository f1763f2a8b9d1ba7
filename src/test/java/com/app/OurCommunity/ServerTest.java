package com.app.OurCommunity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the server stand-in: starts it on the port of the app's api_url
 * setting (res/values/settings.xml), with its seed data, for each test class.
 */
public abstract class ServerTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        String settings = new String(Files.readAllBytes(Paths.get("src/main/res/values/settings.xml")), StandardCharsets.UTF_8);
        Matcher port = Pattern.compile("api_url[^>]*>http://[^:/]+:(\\d+)/").matcher(settings);
        server = new StubServer(port.find() ? Integer.parseInt(port.group(1)) : StubServer.DEFAULT_PORT).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each test runs as a fresh start of the app: ButterKnife's click listeners ignore clicks until the main looper
     * runs the message that re-enables them (a test that ends before it runs would leave every @OnClick of the next
     * tests dead), and the EventBus would otherwise keep the screens and sticky events of the tests before.
     */
    @Before
    public void freshProcess() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Logs in on the launcher as a user would and opens the screen it starts (Home, or the tour). */
    protected static Activity loginAs(String email, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return follow(login);
    }

    /**
     * Waits for the screen that `from` starts, then creates, starts and resumes it with the intent it was given.
     * System screens started on the way (a permission request: an intent naming no class) are passed over.
     */
    protected static Activity follow(Activity from) throws InterruptedException {
        waitUntil(() -> {
            while (shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
            }
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (server answers arrive on background threads). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!holds(condition) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** A condition read while screens change (a view not there yet) does not hold yet. */
    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Lays the list out (as on a phone screen) and returns the view of its row at `position`. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the fragment on top of the activity's R.id.frame_container (after pending transactions run). */
    protected static View shown(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
    }

    /** Taps the tile named `name` in the home screen's grid of features, once the grid is filled. */
    protected static void tapHomeTile(Activity home, String name) throws InterruptedException {
        RecyclerView grid = home.findViewById(R.id.home_icons_grid);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0 && grid.isShown());
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View tile = row(grid, i);
            if (((TextView) tile.findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                tile.findViewById(R.id.parent_lay).performClick();
                return;
            }
        }
        throw new AssertionError("no home tile " + name);
    }

    /** Taps the view and lets the main looper run what the tap posted (ButterKnife takes one tap a frame). */
    protected static void tap(View view) {
        assertTrue("tap on a view that does not take taps", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
