/*
 * Runnable that first calls getToolbar with the toolbar id and then setUpContent, both on the
 * stored activity and in that order.
 */
package app.main.menu;

import com.eldario.allsocialmedia.R;
import com.eldario.allsocialmedia.view.main.MainActivity;

public final class StartupRunnable implements Runnable {

    public final MainActivity activity;

    public StartupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.getToolbar(R.id.toolbar);
        MainActivity.setUpContent(this.activity);
    }
}
