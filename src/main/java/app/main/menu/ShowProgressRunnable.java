/*
 * Runnable that calls showProgress(true) on the stored activity, so the call can be posted for
 * later, for example onto the UI thread.
 */
package app.main.menu;

import com.eldario.allsocialmedia.view.main.MainActivity;

public final class ShowProgressRunnable implements Runnable {

    public final MainActivity activity;

    public ShowProgressRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.showProgress(true);
    }
}
