/*
 * Runs the app's start the way a user sees it, and shares that start with the other tests. launch
 * builds the splash, advances the looper clock, then builds whichever activity the splash started,
 * using the splash's intent. The start test prints each visible text with its view id, then draws
 * the decor view into a PNG. NATIVE graphics mode is what makes that drawing produce real pixels.
 */
package com.quavanor.mobile.ershoufang.agent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavanor.mobile.ershoufang.agent.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric (README: mvn -B -q test -Dtest=StartApp): launches the launcher
 * activity against the stand-in server, lets the splash lead on as a user sees it, prints what the
 * screen then shows and saves its picture to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    /** Starts SplashActivity and returns the screen it leads to. */
    public static Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing 1600 ms of looper time runs the splash's delayed work that falls due within
        // that span, and that work starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen;
        try {
            // The class comes from the intent's component, so the caller gets whichever screen the
            // splash chose.
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // The intent is passed along so the screen sees the splash's extras.
        Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling lets work posted during setup finish before callers inspect the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    @Test
    public void start() throws Exception {
        Activity shown = launch();
        System.out.println("== " + shown.getClass().getSimpleName());
        print(shown.getWindow().getDecorView());
        View root = shown.getWindow().getDecorView();
        // The bitmap is sized from the laid-out decor view. With the 360dp xhdpi qualifier
        // (density 2), the screen is 720 pixels wide.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which under Maven is the module root.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/start-screen.png");
    }

    /** The visible texts of the screen, each with its view id. */
    private static void print(View view) {
        // A hidden view returns before the recursion below, so its whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty text falls back to the hint in parentheses, so empty form fields still show
            // what they ask for. When there is neither, nothing is printed.
            String text = tv.getText().length() > 0 ? tv.getText().toString()
                    : tv.getHint() != null ? "(" + tv.getHint() + ")" : "";
            if (!text.isEmpty()) {
                // Views without an id print as "-".
                String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
                System.out.println(id + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
