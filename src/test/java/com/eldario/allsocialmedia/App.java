package com.eldario.allsocialmedia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eldario.allsocialmedia.app.MyApplication;
import com.eldario.allsocialmedia.view.main.MainActivity;
import com.eldario.allsocialmedia.view.splash.SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Drives the app from its start as a user would. */
public final class App {

    /**
     * Two seconds covers the splash's one-second delay, so a single idle lets its delayed start
     * run.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    public static MyApplication application() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity and follows it to the main screen. */
    public static MainActivity start() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        return next(splash, MainActivity.class);
    }

    /** The app's process starts again: the application reloads what was stored. */
    public static MainActivity restart() {
        // The same application object is reused, so the restored ids are cleared before onCreate
        // runs again.
        application().getArrRestoredSocialMediaId().clear();
        application().onCreate();
        return start();
    }

    /** The screen that the given one started, brought up. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Runs the delayed work of the previous screen, so its start request is recorded before it
        // is read.
        idle();
        // This is null if from started nothing, and the next line then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs what the new screen posted during setup before callers inspect it.
        idle();
        return activity;
    }

    public static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recyclerview_social_media);
    }

    /** The drawer's rows as shown: section titles and media names. */
    public static List<String> rows(MainActivity main) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(main);
        // Only attached children are read: the rows laid out on screen, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.textview_social_media_description);
            if (text == null) {
                text = row.findViewById(R.id.textview_item_section);
            }
            // A row with neither text view adds an empty string, so positions in the list match
            // child positions.
            rows.add(text == null ? "" : text.getText().toString());
        }
        return rows;
    }

    /** The row of the media with that name. */
    public static View row(MainActivity main, String name) {
        RecyclerView list = list(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.textview_social_media_description);
            if (text != null && text.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        // The message lists the rows on screen, to show what was there instead.
        throw new AssertionError("no row " + name + " in " + rows(main));
    }

    /** Taps the row of that media. */
    public static void open(MainActivity main, String name) {
        row(main, name).findViewById(R.id.layout_social_media_container).performClick();
        idle();
    }
}
