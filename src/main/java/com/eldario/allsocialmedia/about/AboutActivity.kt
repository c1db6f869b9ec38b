package com.eldario.allsocialmedia.about

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.about.ads.AboutHideAdView
import app.about.ads.AboutShowAdView
import app.adapter.BaseToolbarActivity
import app.ads.AdManager
import com.eldario.allsocialmedia.R
import com.google.android.gms.ads.AdView

class AboutActivity : BaseToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        // Toolbar
        setTitle(R.string.about_title)
        setupToolbarBackButton()

        // The version shown is read from the installed package, not from a constant.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.textview_about_app_version).text = getString(R.string.about_version, versionName)

        // AdMob
        behaviorForOrientation(resources.configuration.orientation)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed starts finishing first. The interstitial count and the transition
        // follow it.
        AdManager.instance.countAndShow()
        startRightTransition()
    }

    // <editor-fold desc="Methods for AdView">
    private fun hideAdView() {
        // Padding is cleared so the scroll content reaches the bottom once the banner is gone.
        findViewById<View>(R.id.nested_scrollview_about).setPadding(0, 0, 0, 0)
        findViewById<View>(R.id.adview_banner_about).visibility = View.GONE
    }

    private fun showAdView() {
        // Bottom padding the size of a large banner keeps the last row from sitting under the ad.
        val padding = resources.getDimension(R.dimen.padding_for_large_banner).toInt()
        findViewById<View>(R.id.nested_scrollview_about).setPadding(0, 0, 0, padding)
        findViewById<View>(R.id.adview_banner_about).visibility = View.VISIBLE
    }

    // Portrait binds the banner and lets its callbacks show or hide it; landscape always hides it.
    private fun behaviorForOrientation(orientation: Int) {
        // Any other value, such as ORIENTATION_UNDEFINED, leaves the banner as the layout has it.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The references are raw Function0 in Java; each invoke returns Unit.
            @Suppress("UNCHECKED_CAST")
            AdManager.instance.bindAdView(
                findViewById<AdView>(R.id.adview_banner_about),
                AboutShowAdView(this) as Function0<Unit>,
                AboutHideAdView(this) as Function0<Unit>
            )
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideAdView()
        }
    }
    // </editor-fold>

    companion object {
        /**
         * JvmStatic lets Java code call these without the companion instance, and they reach the
         * private methods.
         */
        @JvmStatic
        fun showAdViewOf(activity: AboutActivity) = activity.showAdView()

        @JvmStatic
        fun hideAdViewOf(activity: AboutActivity) = activity.hideAdView()
    }
}
