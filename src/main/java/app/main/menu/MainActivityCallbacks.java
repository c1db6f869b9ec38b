package app.main.menu;

import com.eldario.allsocialmedia.view.main.MainActivity;

import g.a.a.a.d_2;

/**
 * Activity-bound implementation of d_2 that holds the activity.
 */
public final class MainActivityCallbacks implements d_2 {

    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }
}
