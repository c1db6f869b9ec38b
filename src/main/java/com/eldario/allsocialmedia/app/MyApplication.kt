/*
 * Keeps app-wide settings, statistics and social media lists in the Application object for the
 * life of the process. Fields first take defaults from the StorageKey values, onCreate then
 * overwrites them with what MediaStorage has stored, and each setter changes the field and saves
 * the same value to storage. The getters only read the fields, so they see a setter's change at
 * once without reading storage again.
 */
package com.eldario.allsocialmedia.app

import android.content.Context
import android.support.multidex.MultiDex
import android.support.multidex.MultiDexApplication
import app.model.displaymode.DisplayMode
import app.model.period.Period
import app.model.sortby.SortBy
import app.model.socialmedia.SocialMedia
import app.model.types.MediaStorage
import app.ads.AdManager

/**
 * Class that holds variables that may persist with the app.
 */
class MyApplication : MultiDexApplication() {

    // Storage Files
    var currentSocialMedia: SocialMedia? = null
    /**
     * Each default is the key's value cast to the field's type, so a key holding another type
     * throws when the application object is built.
     */
    var sortBy: SortBy = MediaStorage.StorageKey.SORT_BY.value as SortBy
    var displayMode: DisplayMode = MediaStorage.StorageKey.DISPLAY_MODE.value as DisplayMode

    var useMainCollapsingToolbar = MediaStorage.StorageKey.USE_MAIN_COLLAPSING_TOOLBAR.value as Boolean
    // Settings
    var loadPreviousSocialMedias = MediaStorage.StorageKey.LOAD_PREVIOUS_SOCIAL_MEDIAS.value as Boolean
    var openCurrentSocialMedia = MediaStorage.StorageKey.OPEN_CURRENT_SOCIAL_MEDIA.value as Boolean
    var showCloseConfirmation = MediaStorage.StorageKey.SHOW_CLOSE_CONFIRMATION.value as Boolean
    var openAfterClosing = MediaStorage.StorageKey.OPEN_AFTER_CLOSING.value as Boolean
    // Statistics
    var currentSocialMediaId = MediaStorage.StorageKey.CURRENT_SOCIAL_MEDIA_ID.value as Int
    /**
     * This is an unchecked cast to a list of Int; the elements are not checked at this point.
     */
    var arrOpenedSocialMediaId = MediaStorage.StorageKey.ARR_OPENED_SOCIAL_MEDIA_ID.value as ArrayList<Int>
    /**
     * The restored ids start empty on every launch; onCreate reads the statistics from storage.
     */
    var arrRestoredSocialMediaId = arrayListOf<Int>()
    /**
     * Like the lists below, this is replaced in onCreate by what storage holds, so the empty value
     * only lasts until then.
     */
    var arrStatistics = arrayListOf<Period>()


    var arrAllSocialMedia = arrayListOf<SocialMedia>()
    var arrCategories = arrayListOf<String>()
    var historyIds = arrayListOf<Int>()
    // Several social medias can be open at once.
    var isMultiOpen = true

    /**
     * MultiDex is installed here, before onCreate, so classes in secondary dex files can be loaded
     * by the time they are used.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        sortBy = MediaStorage.sortBy(this)
        displayMode = MediaStorage.displayMode(this)
        useMainCollapsingToolbar = MediaStorage.isMainCollapsingToolbarEnabled(this)
        loadPreviousSocialMedias = MediaStorage.isLoadSocialMediasEnabled(this)
        openCurrentSocialMedia = MediaStorage.isOpenCurrentSocialMediaEnabled(this)
        showCloseConfirmation = MediaStorage.isCloseConfirmationEnabled(this)
        openAfterClosing = MediaStorage.isOpenAfterClosingEnabled(this)
        currentSocialMediaId = MediaStorage.getCurrentSocialMediaId(this)
        arrOpenedSocialMediaId = MediaStorage.getOpenedIds(this)
        historyIds = MediaStorage.getHistory(this)
        arrStatistics = MediaStorage.getPeriods(this)
        arrAllSocialMedia = MediaStorage.getSocialMedias(this)
        arrCategories = MediaStorage.getCategories(this)
        // This runs after both the id and the list have loaded. It stays null when no loaded media
        // has that id, for example when the stored id is 5 and the list holds ids 1 to 4.
        currentSocialMedia = arrAllSocialMedia.find { it.id == currentSocialMediaId }
        // The interstitial must exist before any countAndShow.
        AdManager.instance.init(this)
    }

    // <editor-fold desc="Settings: each setter also saves the value">
    fun isMainCollapsingToolbarEnabled() = useMainCollapsingToolbar

    /**
     * The field and storage get the same value, and the field alone is what the getter returns.
     */
    fun setMainCollapsingToolbarEnabled(enabled: Boolean) {
        useMainCollapsingToolbar = enabled
        MediaStorage.setMainCollapsingToolbarEnabled(this, enabled)
    }

    fun isLoadSocialMediasEnabled() = loadPreviousSocialMedias

    fun setLoadSocialMediasEnabled(enabled: Boolean) {
        loadPreviousSocialMedias = enabled
        MediaStorage.setLoadSocialMediasEnabled(this, enabled)
    }

    fun isOpenCurrentSocialMediaEnabled() = openCurrentSocialMedia

    fun setOpenCurrentSocialMediaEnabled(enabled: Boolean) {
        openCurrentSocialMedia = enabled
        MediaStorage.setOpenCurrentSocialMediaEnabled(this, enabled)
    }

    fun isCloseConfirmationEnabled() = showCloseConfirmation

    fun setCloseConfirmationEnabled(enabled: Boolean) {
        showCloseConfirmation = enabled
        MediaStorage.setCloseConfirmationEnabled(this, enabled)
    }

    fun isOpenAfterClosingEnabled() = openAfterClosing

    fun setOpenAfterClosingEnabled(enabled: Boolean) {
        openAfterClosing = enabled
        MediaStorage.setOpenAfterClosingEnabled(this, enabled)
    }
    // </editor-fold>

}
