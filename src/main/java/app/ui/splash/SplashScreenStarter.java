/*
 * Runnable that calls SplashScreenActivity.launchMainScreen with the stored activity, so moving to
 * the main screen can be scheduled as a task.
 */
package app.ui.splash;

import com.eldario.allsocialmedia.view.splash.SplashScreenActivity;

public final class SplashScreenStarter implements Runnable {
    public final SplashScreenActivity activity;

    public SplashScreenStarter(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public final void run() {
        SplashScreenActivity.launchMainScreen(activity);
    }
}
