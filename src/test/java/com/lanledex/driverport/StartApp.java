/*
 * Walks the app from its launcher screen under Robolectric: each screen is set up, its visible
 * texts are printed and its window is drawn into a PNG, then the activity it started, if any, is
 * built from that intent and handled the same way. Native graphics mode lets the Canvas drawing
 * put real pixels into the saved files.
 */
package com.lanledex.driverport;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanledex.driverport.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here (README): the launcher activity under Robolectric against the backend
 * stand-in; prints what each screen shows, up to the one on top, and saves their screenshots
 * under target/. Surefire's default names leave it out of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The walk ends when a screen has started no activity; i numbers the screenshots in order.
        for (int i = 1; screen != null; i++) {
            // Idling runs work posted to the main thread, so each screen is captured after it
            // settles.
            shadowOf(Looper.getMainLooper()).idle();
            show(screen, "target/start-" + i + "-" + screen.getClass().getSimpleName() + ".png");
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The started intent is passed on, so the next screen receives its extras.
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text if any, else the hint in parentheses, else nothing: an empty field with hint
            // "password" prints "(password)".
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
