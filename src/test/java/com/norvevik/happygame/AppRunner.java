package com.norvevik.happygame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvevik.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the stand-in server: starts the server (pointing the app's
 * base-URL setting at it before the App is created), waits for the app, and reads what a screen shows.
 */
public final class AppRunner {
    private AppRunner() {
    }

    public static StubServer startServer() throws IOException {
        StubServer server = StubServer.start();
        // The App reads this property when it is created, so it must be set before the first App
        // exists.
        System.setProperty("happygame.api", server.url());
        return server;
    }

    /** Runs the main looper (its clock included) until the condition holds; false after about 10 s. */
    public static boolean idleUntil(BooleanSupplier condition) {
        // 200 rounds, each moving the looper's clock 50 ms: 10 s of looper time, with about 4 s of
        // real sleep on top.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag for the caller and reports the condition as not met.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Lets pending requests and animations finish: runs the main looper for a while. */
    public static void settle() {
        // 25 rounds of 50 ms is 1.25 s of looper time, run whether or not anything is pending.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Starts the activity the intent names, as Android would, and shows it. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // An intent with no component fails here with a NullPointerException, and a class that is
        // not an Activity with a ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume and makes it visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** The activity this one started next, started in turn; null if it started none within about 10 s. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        // peek leaves the intent queued and get takes it off, so the next call sees the following
        // start. After a timeout, get returns null.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : launch(intent);
    }

    /** The texts the user sees in the activity, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts the user sees in the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown also checks the ancestors, so a hidden view is skipped together with all its
        // children.
        if (!view.isShown()) return;
        // Empty texts are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
