package app.main.menu;

import app.adapter.BaseToolbarActivity;

import com.eldario.allsocialmedia.view.main.MainActivity;

/**
 * Startup work: sets up the toolbar with default arguments first, then the content.
 */
public final class StartupRunnable implements Runnable {

    public final MainActivity activity;

    public StartupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseToolbarActivity.setUpToolbar(this.activity, null, 1, null);
        MainActivity.setUpContent(this.activity);
    }
}
