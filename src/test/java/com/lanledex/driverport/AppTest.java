package com.lanledex.driverport;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.backend.Backend;
import com.lanledex.driverport.ui.activity.MainActivity;
import com.lanledex.driverport.utils.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs on 127.0.0.1 and the app's base-URL setting
 * points at it; replies reach the screens once the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // Conts fields are static, so they are set before each test, ahead of any screen that
        // sends requests.
        Conts.BASE_URL = backend.baseUrl();
        Conts.IMG_URL = backend.fileHost();
    }

    /** Signs in the seeded member with this phone, as LoginActivity keeps a login. */
    protected void signIn(String phone) {
        String uid = backend.find("member", "phone", phone).get("uid").getAsString();
        // The token is kept both in MyApp and under "token"; tests expire either copy on its own.
        MyApp.mToken = backend.issueToken(uid);
        MyApp.mUid = uid;
        MyApp.mName = backend.find("member", "uid", uid).get("name").getAsString();
        SPUtils.setString("token", MyApp.mToken);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Wall-clock limit. Each pass runs the posted main-thread work, then sleeps 20 ms so
        // background replies can arrive.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // A timeout fails the test instead of returning.
        fail("condition not met in time");
    }

    /** Waits until the middle of what the view draws is near this colour (native graphics). */
    protected static void waitForPicture(final View view, final int colour) throws Exception {
        waitUntil(() -> {
            // Width is 0 until layout, and createBitmap rejects a zero size.
            if (view.getWidth() == 0) {
                return false;
            }
            Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(drawn));
            int shown = drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
            // Each channel must be within 7 and alpha is ignored: a wanted (200, 100, 50) accepts
            // (207, 93, 50) but not (208, 100, 50).
            return Math.abs(Color.red(shown) - Color.red(colour)) < 8
                    && Math.abs(Color.green(shown) - Color.green(colour)) < 8
                    && Math.abs(Color.blue(shown) - Color.blue(colour)) < 8;
        });
    }

    protected interface Step {
        void run() throws Exception;
    }

    /** The errors that reach the main thread's uncaught-exception handler (on a phone, the app's end) during the step. */
    protected static List<Throwable> crashesDuring(Step step) throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Only this thread's handler is swapped, so errors on other threads are not collected.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            step.run();
        } finally {
            // Restored even when the step throws, so later tests keep the usual handler.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        return crashes;
    }

    protected static void waitForToast(final String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity to start another one, checks its class and starts it. */
    protected static <T extends Activity> T next(final Activity from, Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        // The assignment keeps the intent that ended the wait. Each started activity is handed out
        // once.
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // setup runs the new activity through create, start and resume.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Selects the main screen's tab with this title. */
    protected static void select(MainActivity main, String title) {
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // getText is a CharSequence, hence contentEquals. Every tab with this title is
            // selected.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // Runs the tab switch's queued work before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger pulls the list down from its top. */
    protected static void pullDown(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // Starts 20 px from the top and ends half a height lower: for a height of 800, at 20, 60,
        // 80 and 420, with 50 ms between events.
        float[] ys = {20, 60, 80, 20 + list.getHeight() / 2f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], x, ys[i], 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Counts, in its only element, how often the list's adapter reports its whole data changed. */
    protected static int[] changes(RecyclerView list) {
        final int[] changes = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        return changes;
    }

    /**
     * The login runs out: the server refuses a pull down of the list and a scroll to its end.
     * Signed in again, the next scroll asks for the refused page: waits until it shows and checks
     * that only that page loaded meanwhile.
     */
    protected static void refusedPagesComeAgain(RecyclerView list, Callable<Boolean> shown) throws Exception {
        // The observer is registered before the refusals, so any whole-data change they made would
        // be counted too.
        final int[] loads = changes(list);
        String token = MyApp.mToken;
        // The server refuses this token; the real one is put back afterwards.
        MyApp.mToken = "expired";
        pullDown(list);
        waitForToast("刷新失败");
        list.scrollBy(0, 100000);
        waitForToast("加载失败");
        MyApp.mToken = token;
        // Scrolls up a little, then to the end again, so the list reaches its end once more and
        // asks for the page.
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000);
        waitUntil(shown);
        assertEquals(1, loads[0]);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        // Idles afterwards so the work the click posts runs before the next step.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
