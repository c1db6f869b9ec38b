/*
 * Keeps the MainActivity passed to its constructor; nothing in this class reads or uses it.
 */
package app.main.menu;

import com.eldario.allsocialmedia.view.main.MainActivity;

/**
 * Holds the activity.
 */
public final class MainActivityCallbacks {

    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }
}
