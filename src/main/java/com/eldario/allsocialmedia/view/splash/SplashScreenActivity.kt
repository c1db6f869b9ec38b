package com.eldario.allsocialmedia.view.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.ui.splash.SplashScreenStarter
import com.eldario.allsocialmedia.R
import com.eldario.allsocialmedia.view.main.MainActivity

/**
 * The launcher: shows the splash layout, then opens the main screen after a short delay.
 */
class SplashScreenActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        // Posting to the main looper runs the starter on the UI thread once SPLASH_DELAY_MS has
        // passed.
        Handler(Looper.getMainLooper()).postDelayed(SplashScreenStarter(this), SPLASH_DELAY_MS)
    }

    companion object {
        /**
         * In milliseconds. App.idle and AppStart advance the looper by two and three seconds, so
         * the delay must stay below two seconds for the tests to reach the main screen.
         */
        private const val SPLASH_DELAY_MS = 1000L

        // Starts the main screen and finishes the splash, so back does not return to it.
        @JvmStatic
        fun launchMainScreen(activity: SplashScreenActivity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
