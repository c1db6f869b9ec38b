/*
 * Settings screen that shows application-wide switches held on MyApplication, saves each change
 * back to it, and offers three confirmation dialogs: clear history, restore defaults and delete
 * statistics. onCreate creates the presenter, colours the toolbar, attaches click listeners,
 * decides on the ad banner and then calls initData(true) to fill and wire the switches. Restoring
 * defaults reloads everything from MediaStorage and refreshes the switches without attaching new
 * listeners. Static flags on MainActivity record that statistics were deleted or defaults
 * restored, and the companion functions let code outside the class reach private members.
 */
package com.eldario.allsocialmedia.settings

import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import app.model.socialmedia.SocialMedia
import app.history.task.SortedMediaListPresenter as DataPresenter
import app.history.task.HistoryPresenter as DataView
import app.ads.AdManager
import app.adapter.BaseToolbarActivity as BaseActivity
import app.ui.theme.DialogBuilder
import app.ui.theme.ToolbarColorHelper
import app.model.types.MediaStorage
import app.settings.ClearDataListener
import app.settings.ClearHistoryDialogListener
import app.settings.RestoreDefaultsListener
import app.settings.SettingsHideAdView
import app.settings.SettingsShowAdView

import com.eldario.allsocialmedia.R
import com.eldario.allsocialmedia.app.MyApplication
import com.eldario.allsocialmedia.view.main.MainActivity

import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : BaseActivity(), DataView {
    
    // Assigned in onCreate; any use before that throws because the property is lateinit.
    private lateinit var myApplication: MyApplication
    // Built in onCreate with this activity passed as both constructor arguments; reached from
    // outside through getDataPresenter.
    private lateinit var dataPresenter: DataPresenter
    
    // Left empty because this activity keeps no list, so these DataView callbacks that change list
    // items have nothing to update.
    override fun replaceAll(arrResult: ArrayList<SocialMedia>) : Unit {
        
    }
    
    override fun replaceItem(socialMedia: SocialMedia, socialMediaToOpen: SocialMedia?) : Unit {
    
    }
    
    override fun deleteItem(socialMedia: SocialMedia) : Unit {
    
    }
    
    // Used as the completion callback for deleting statistics: it raises MainActivity's flag
    // first, then shows a dialog with only an OK button.
    override fun reloadList() : Unit {
        MainActivity.statisticsDeleted = true
        DialogBuilder.create(
            this,
            title = getString(R.string.settings_title),
            message = getString(R.string.settings_delete_statistics_done),
            positiveText = getString(R.string.ok),
            positiveColor = R.color.dark_blue).show()
    }
    
    override fun clearHistory() {
    
    }
    
    override fun onCreate(savedInstanceState: Bundle?) : Unit {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        
        // The cast throws ClassCastException if the application object is not a MyApplication.
        myApplication = applicationContext as MyApplication
        dataPresenter = DataPresenter(this, this)
        
        // Toolbar
        setTitle(R.string.settings_title)
        setupToolbarBackButton()
        
        // Apply toolbar and app bar colors
        val colorHelper = ToolbarColorHelper()
        colorHelper.activity = this
        colorHelper.toolbar = toolbar
        colorHelper.appBarLayout = app_bar_settings
        // With a current social media, its colour, secondary colour and gradient tint the bars and
        // the last argument is true; without one, black with the default gradient and false are
        // used.
        if (myApplication.currentSocialMedia != null) {
            val highlightColor = myApplication.currentSocialMedia?.color!!
            val highlightSecondaryColor = myApplication.currentSocialMedia?.secondaryColor
            val gradient = myApplication.currentSocialMedia?.gradient
            colorHelper.applyColor(highlightColor, highlightSecondaryColor, gradient, true)
        } else {
            colorHelper.applyColor(R.color.black, null, R.drawable.default_gradient, false)
        }
        
        // Set listener to clear Social Medias History
        textview_settings_clear_history.setOnClickListener {
            // Shows dialog asking to confirm or cancel
            showClearHistoryDialog()
        }
        
        // Set listener to restore default settings
        textview_settings_restore_default.setOnClickListener {
            // Shows dialog if the user wants to cancel or continue
            showRestoreDefaultDialog()
        }
        
        // Set listener to clear all statistics
        textview_settings_delete_statistics.setOnClickListener {
            // Shows dialog if the user wants to cancel or continue
            showDeleteStatisticsDialog()
        }
        
        // AdMob
        behaviorForOrientation(resources.configuration.orientation)
        
        // Update UI
        initData(true)
        
    }

    // <editor-fold desc="UI and Listeners">
    private fun initData(setupListeners: Boolean): Unit = run {
    
        // Sets the open-current switch's visibility from the load setting; the checked state it
        // sets here is overwritten two lines below by the stored open-current value.
        checkAndShowOpenCurrentSocialMedia(myApplication.isLoadSocialMediasEnabled())
        
        switch_settings_use_main_collapsing_toolbar.isChecked = myApplication.isMainCollapsingToolbarEnabled()
        switch_settings_load_social_medias.isChecked = myApplication.isLoadSocialMediasEnabled()
        switch_settings_open_current_social_media.isChecked = myApplication.isOpenCurrentSocialMediaEnabled()
        switch_settings_show_close_confirmation.isChecked = myApplication.isCloseConfirmationEnabled()
        switch_settings_open_after_closing.isChecked = myApplication.isOpenAfterClosingEnabled()
        
        // Only the first call from onCreate attaches listeners; restoreDefault passes false
        // because the listeners are already in place.
        if (setupListeners) {
            // Each switch passes its new value to the application settings
            switch_settings_use_main_collapsing_toolbar.setOnCheckedChangeListener { _, isChecked ->
                myApplication.setMainCollapsingToolbarEnabled(isChecked)
            }
            // Turning loading off also unchecks the open-current switch; if that changes its
            // state, its own listener stores false too. Turning loading on checks it again and
            // stores true.
            switch_settings_load_social_medias.setOnCheckedChangeListener { _, isChecked ->
                myApplication.setLoadSocialMediasEnabled(isChecked)
                checkAndShowOpenCurrentSocialMedia(isChecked)
            }
            switch_settings_open_current_social_media.setOnCheckedChangeListener { _, isChecked ->
                myApplication.setOpenCurrentSocialMediaEnabled(isChecked)
            }
            switch_settings_show_close_confirmation.setOnCheckedChangeListener { _, isChecked ->
                myApplication.setCloseConfirmationEnabled(isChecked)
            }
            switch_settings_open_after_closing.setOnCheckedChangeListener { _, isChecked ->
                myApplication.setOpenAfterClosingEnabled(isChecked)
            }
        }
        
    }
    
    // Example: value false hides the switch and its companion view with GONE, removing them from
    // layout, and unchecks the switch.
    private fun checkAndShowOpenCurrentSocialMedia(value: Boolean): Unit = run {
        val visible = if (value) {
            View.VISIBLE
        } else {
            View.GONE
        }
        switch_settings_open_current_social_media.isChecked = value
        switch_settings_open_current_social_media.visibility = visible
        view_settings_open_current_social_media.visibility = visible
    }
    
    // super runs first, so the ad counter and the transition happen while the activity is already
    // finishing.
    override fun onBackPressed(): Unit {
        super.onBackPressed()
        AdManager.instance.countAndShow()
        startRightTransition()
    }
    // </editor-fold>
    
    // <editor-fold desc="Restore default">
    private fun restoreDefault(): Unit = run {
        // Defaults are written to storage first; every cached value below is then read back from
        // that storage, so the order matters.
        MediaStorage.restoreDefaults(this)
        myApplication.arrAllSocialMedia = MediaStorage.getSocialMedias(this)
        myApplication.arrCategories = MediaStorage.getCategories(this)
        // Each setter stores on MyApplication the value just read from storage, so the switches
        // refreshed in initData match it.
        myApplication.setMainCollapsingToolbarEnabled(MediaStorage.isMainCollapsingToolbarEnabled(this))
        myApplication.setLoadSocialMediasEnabled(MediaStorage.isLoadSocialMediasEnabled(this))
        myApplication.setOpenCurrentSocialMediaEnabled(MediaStorage.isOpenCurrentSocialMediaEnabled(this))
        myApplication.setCloseConfirmationEnabled(MediaStorage.isCloseConfirmationEnabled(this))
        myApplication.setOpenAfterClosingEnabled(MediaStorage.isOpenAfterClosingEnabled(this))
        // Tells MainActivity, through its static flag, that defaults were restored.
        MainActivity.defaultRestored = true
        // The switches still carry their listeners, so any state that changes here fires them and
        // writes the same restored values back.
        initData(false)
    }
    // </editor-fold>

    // <editor-fold desc="Methods used by OnClickListeners">
    private fun showClearHistoryDialog(): Unit {
        // Yes hands control to ClearHistoryDialogListener built with this activity; No only closes
        // the dialog.
        DialogBuilder.create(
            this,
            title = getString(R.string.settings_title),
            message = getString(R.string.settings_clear_history_message),
            positiveText = getString(R.string.yes),
            positiveColor = R.color.dark_blue,
            positiveListener = ClearHistoryDialogListener(this),
            negativeText = getString(R.string.no),
            negativeColor = R.color.dark_red,
            negativeListener = { dialog, _ -> dialog.dismiss() }).show()
    }
    
    // Same layout as the history dialog; Yes is handled by RestoreDefaultsListener.
    private fun showRestoreDefaultDialog(): Unit {
        DialogBuilder.create(
            this,
            title = getString(R.string.settings_title),
            message = getString(R.string.settings_restore_default_message),
            positiveText = getString(R.string.yes),
            positiveColor = R.color.dark_blue,
            positiveListener = RestoreDefaultsListener(this),
            negativeText = getString(R.string.no),
            negativeColor = R.color.dark_red,
            negativeListener = { dialog, _ -> dialog.dismiss() }).show()
    }
    
    private fun showDeleteStatisticsDialog(): Unit {
        // Confirmation leads to the presenter calling reloadList, which marks the
        // change and shows the done message.
        DialogBuilder.create(
            this,
            title = getString(R.string.settings_title),
            message = getString(R.string.settings_delete_statistics_message),
            positiveText = getString(R.string.yes),
            positiveColor = R.color.dark_blue,
            positiveListener = ClearDataListener(this),
            negativeText = getString(R.string.no),
            negativeColor = R.color.dark_red,
            negativeListener = { dialog, _ -> dialog.dismiss() }).show()
    }
    // </editor-fold>

    // <editor-fold desc="Methods for AdView">
    private fun hideAdView(): Unit {
        // Drops the bottom padding kept for the banner so content reaches the screen edge.
        nested_scrollview_settings.setPadding(0, 0, 0, 0)
        adview_banner_settings.visibility = View.GONE }
    
    private fun showAdView(): Unit {
        // getDimension returns pixels as a Float; toInt drops the fraction, e.g. 90.5 becomes 90.
        val padding = resources.getDimension(R.dimen.padding_for_large_banner).toInt()
        nested_scrollview_settings.setPadding(0, 0, 0, padding)
        adview_banner_settings.visibility = View.VISIBLE
    }
    
    // Portrait hands the banner to AdManager with the show and hide callbacks; landscape hides it;
    // any other orientation value changes nothing.
    private fun behaviorForOrientation(orientation: Int): Unit {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            
            AdManager.instance.bindAdView(
                adview_banner_settings,
                SettingsShowAdView(this),
                SettingsHideAdView(this)
            )
            
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideAdView()
        }
    }
        
    // The banner is updated for the new orientation before the call to super.
    override fun onConfigurationChanged(newConfig: Configuration): Unit {
        behaviorForOrientation(newConfig.orientation)
        super.onConfigurationChanged(newConfig)
    }
    // </editor-fold>

    companion object {
        /**
         * These let callers outside the class reach the private presenter and the private restore
         * and banner methods of a given activity.
         */
        @JvmStatic fun getDataPresenter(activity: SettingsActivity) = activity.dataPresenter
        @JvmStatic fun restoreDefault(activity: SettingsActivity) = activity.restoreDefault()
        @JvmStatic fun showAdViewOf(activity: SettingsActivity) = activity.showAdView()
        @JvmStatic fun hideAdViewOf(activity: SettingsActivity) = activity.hideAdView()
    }

}
