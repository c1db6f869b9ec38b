/*
 * Runnable that calls setRefreshing(true) on the stored activity, so the call can be posted to run
 * later, such as on the UI thread.
 */
package app.main.menu;

import com.eldario.allsocialmedia.view.main.MainActivity;

public final class SetRefreshingRunnable implements Runnable {

    public final MainActivity activity;

    public SetRefreshingRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.setRefreshing(true);
    }
}
