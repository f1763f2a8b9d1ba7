package com.app.OurCommunity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.view.activity.loginsignup.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the server stand-in: starts it on the port of the app's api_url
 * setting (res/values/settings.xml), with its seed data, for each test.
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
     * Lets what the test left on its way reach this test's screens: what the last tap posted (ButterKnife's click
     * listeners stay disabled, a static flag for every later test, until the main looper runs it) and the server's
     * answers still in flight, which would otherwise land on the next test's main looper.
     */
    @After
    public void settle() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 3000;
        while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
    }

    /**
     * Each test runs as a fresh start of the app: ButterKnife's click listeners ignore clicks until the main looper
     * runs the message that re-enables them (a test that ends before it runs would leave every @OnClick of the next
     * tests dead), the EventBus would otherwise keep the screens and sticky events of the tests before, and the server
     * stand-in starts again from its seed data.
     */
    @Before
    public void freshProcess() throws Exception {
        stopServer();
        startServer();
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
     * Started intents are kept newest first, so a screen's own start shows over an older permission request.
     */
    protected static Activity follow(Activity from) throws InterruptedException {
        waitUntil(() -> nextScreen(from) != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the next screen that `from` starts and takes its intent (a screen the test checks but does not open). */
    protected static Intent started(Activity from) throws InterruptedException {
        waitUntil(() -> nextScreen(from) != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The next screen started, passing over the platform's permission requests (no screens of the app). */
    private static Intent nextScreen(Activity from) {
        Intent next;
        while ((next = shadowOf(from).peekNextStartedActivity()) != null
                && (next.getComponent() == null || "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()))) {
            shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Waits until `from` has started a screen of that type, passing over others started meanwhile (such as Home's
     * app-rating prompt), then creates, starts and resumes it with its intent.
     */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** A view of the fragment on top of a screen (a list and the detail added over it share ids such as option_image). */
    protected static View onTop(AppCompatActivity activity, int id) {
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1).getView().findViewById(id);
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

    /**
     * Lays the list out on a phone-sized screen and returns the row at this position; a row below the screen is
     * reached by laying the list out tall enough for it (null when there is no such row).
     */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = null;
        for (int height = 1920; holder == null && height <= 20000; height += 18080) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, height);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    /** Waits for Home's tile of that name (the dashboard's grid) and clicks it as a user taps it. */
    protected static void clickTile(Activity home, String name) throws InterruptedException {
        RecyclerView grid = home.findViewById(R.id.home_icons_grid);
        View[] tile = new View[1];
        waitUntil(() -> {
            for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getItemCount(); i++) {
                TextView label = row(grid, i).findViewById(R.id.tv_name);
                if (label.getText().toString().equalsIgnoreCase(name)) {
                    tile[0] = row(grid, i).findViewById(R.id.parent_lay);
                    return true;
                }
            }
            return false;
        });
        tile[0].performClick();
    }

    /**
     * Taps a view as a user does, one tap a frame: the main looper runs first, so ButterKnife's click debounce
     * (cleared by a message on the main looper) lets a tap through that follows another at once.
     */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the row at this position to the left across the list, as a finger does, and lets the swipe finish. */
    protected static void swipeLeft(RecyclerView list, int position) {
        View row = row(list, position);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int x = 950; x >= 100; x -= 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + (1000 - x), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Picks the item with this title in the popup menu open on screen. */
    protected static void clickMenuItem(String title) {
        ListView list = openMenu();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** The titles of the items in the popup menu open on screen. */
    protected static List<String> menuItems() {
        ListView list = openMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return titles;
    }

    /** The list of the newest window that shows one (a popup menu). */
    private static ListView openMenu() {
        shadowOf(Looper.getMainLooper()).idle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int w = names.length - 1; w >= 0; w--) {
            ListView list = listIn(windows.getRootView(names[w]));
            if (list != null) {
                return list;
            }
        }
        throw new AssertionError("no popup menu open");
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks an item of the pop-up menu that the screen shows last (androidx PopupMenu), as a tap on its row. */
    protected static void choose(int itemId) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no such menu item");
    }

    /** Taps a button of the home screen and opens the screen it starts once its animation has played. */
    protected static Activity fromHome(Activity home, int buttonId) throws InterruptedException {
        home.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return follow(home);
    }
    /** A condition read while screens change (a view not there yet) does not hold yet. */
    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The view of the fragment on top of the activity's R.id.frame_container (after pending transactions run). */
    protected static View shown(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
    }

}
