/*
 * Runs the main screen: a drawer with a searchable, sortable list of social media, and a content
 * area holding either one WebView page per opened media or a placeholder. The list is rebuilt in
 * replaceAll after each filterAndSort. deleteItem, replaceItem and clearHistory react to opened,
 * closed and all-closed media by adding, removing and showing pages. State is shared through the
 * MyApplication fields (settings, opened and history ids, the current media), the pageHolder map
 * from id to page, and loadedPages. Most views are wired in setUpContent rather than onCreate, and
 * the companion's static flags are consumed in onResume.
 */
package com.eldario.allsocialmedia.view.main

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter.BaseToolbarActivity
import app.adapter.DividerItemDecoration
import app.adapter.LineItem
import app.adapter.LineItemAdapter
import app.adapter.ListDividerDecoration
import app.ads.AdManager
import app.chooser.FullscreenVideoClient
import app.drawer.DrawerToggle
import app.history.callback.HistoryView
import app.history.callback.OpenedMediaPresenter
import app.history.task.HistoryPresenter
import app.history.task.SortedMediaListPresenter
import app.main.menu.CancelDialogListener
import app.main.menu.ConfirmDialogListener
import app.main.menu.DisplayModeDialogHelper
import app.main.menu.HideAdViewFromNavRef
import app.main.menu.LogSearchRunnable
import app.main.menu.MainPresenterInitializer
import app.main.menu.NoOpDialogListener
import app.main.menu.ReloadClickListener
import app.main.menu.ReloadRefreshListener
import app.main.menu.SearchCloseClickListener
import app.main.menu.SearchFocusChangedRef
import app.main.menu.SearchSocialMediaRef
import app.main.menu.SelectionDialogListener
import app.main.menu.SetRefreshingRunnable
import app.main.menu.ShowAdViewFromNavRef
import app.main.menu.ShowProgressRunnable
import app.main.menu.SortByDialogHelper
import app.main.menu.StartupRunnable
import app.main.menu.SwipeRefreshLayoutMap
import app.main.menu.WebViewRefreshListener
import app.model.displaymode.DisplayMode
import app.model.socialmedia.SocialMedia
import app.model.sortby.SortBy
import app.model.types.MediaStorage
import app.res.ViewIds
import app.ui.clicks.SocialMediaAdapter
import app.ui.state.ErrorType
import app.ui.theme.DialogBuilder
import app.ui.theme.PermissionRequester
import app.ui.theme.ProgressDialog
import app.ui.theme.ToolbarColorHelper
import app.ui.webview.UrlOverrideWebViewClient
import app.ui.webview.progress.NoOpDownloadListener
import com.eldario.allsocialmedia.R
import com.eldario.allsocialmedia.app.MyApplication
import com.eldario.allsocialmedia.view.customView.MyDrawerLayout
import com.eldario.allsocialmedia.view.customView.MyNavigationView
import com.eldario.allsocialmedia.view.customView.MySwipeRefreshLayout
import com.eldario.allsocialmedia.view.customView.SearchEditText
import com.google.android.gms.ads.AdView
import unnamed.KeyboardToggleFunction
import unnamed.NavMenuClickListener

/**
 * The main screen: a drawer lists the social media, and each opened one has its own page.
 */
class MainActivity : BaseToolbarActivity(), HistoryPresenter, SocialMediaAdapter.Listener,
    SortByDialogHelper.Listener, DisplayModeDialogHelper.Listener, MyNavigationView.Listener,
    MyDrawerLayout.Listener {

    /**
     * The Application object, cast in onCreate. It carries the settings, opened ids, history ids
     * and current media that this class reads and changes.
     */
    private lateinit var myApplication: MyApplication
    private lateinit var presenter: SortedMediaListPresenter
    private lateinit var openedMediaPresenter: OpenedMediaPresenter
    private lateinit var adapter: SocialMediaAdapter
    /**
     * Maps a media id to its page. Its currentLayout is the layout whose refresh state
     * setRefreshing sets and which applyColors hands to the colour helper.
     */
    private lateinit var pageHolder: SwipeRefreshLayoutMap
    private lateinit var drawerToggle: DrawerToggle
    /**
     * Built on first use, not when the activity is created.
     */
    private val progressDialog by lazy { MainPresenterInitializer(this).invoke() as ProgressDialog }
    /**
     * One helper is reused; applyColors sets all of its targets again before each use.
     */
    private val colorHelper = ToolbarColorHelper()
    // Ids of the pages that finished a first load; a later load is a refresh.
    private val loadedPages = HashSet<Int>()
    // The media whose close waits for the confirmation dialog
    private var pendingClose: SocialMedia? = null

    // The drawer's tap on an opened media picks what happens through OpenedMediaPresenter.
    private val historyView = object : HistoryView {
        // Tapping and selecting an opened media both open it the same way; setSelected with false
        // does nothing.
        override fun open(item: SocialMedia) = presenter.presenter.openMedia(item)

        override fun setSelected(item: SocialMedia, selected: Boolean) {
            if (selected) select(item)
        }

        override fun select(item: SocialMedia) = presenter.presenter.openMedia(item)

        // Removing from here skips the close confirmation that onCloseClick asks for.
        override fun remove(item: SocialMedia) = closeSocialMedia(item)

        override fun finish() = closeDrawer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The cast throws ClassCastException unless the application context is a MyApplication.
        myApplication = applicationContext as MyApplication
        presenter = SortedMediaListPresenter(this, this)
        openedMediaPresenter = OpenedMediaPresenter(this, historyView)
        pageHolder = SwipeRefreshLayoutMap(this)
        // setUpContent is private and reached only through the companion's setUpContent; until it
        // runs, the lateinit adapter and drawerToggle are unset.
        runOnUiThread(StartupRunnable(this))
    }

    private fun setUpContent() {
        val drawerLayout = findCachedViewById(ViewIds.drawer_layout) as MyDrawerLayout
        drawerLayout.listener = this
        drawerToggle = DrawerToggle(drawerLayout, drawerLayout, this, drawerLayout,
            findCachedViewById(ViewIds.toolbar) as Toolbar, R.string.drawer_open, R.string.drawer_close)
        drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        val navigationView = findCachedViewById(ViewIds.nav_view) as MyNavigationView
        navigationView.toolbarAlternative = findCachedViewById(ViewIds.toolbar_alternative) as Toolbar
        navigationView.appBarAlternative = findCachedViewById(ViewIds.app_bar_alternative) as AppBarLayout
        navigationView.listener = this
        navigationView.applyStatus()

        findCachedViewById(ViewIds.imagebutton_nav_search)!!.setOnClickListener(NavMenuClickListener(0, this))
        findCachedViewById(ViewIds.imagebutton_nav_sort_by)!!.setOnClickListener(NavMenuClickListener(1, this))
        findCachedViewById(ViewIds.imagebutton_nav_display_mode)!!.setOnClickListener(NavMenuClickListener(2, this))
        findCachedViewById(ViewIds.imagebutton_nav_search_close)!!.setOnClickListener(SearchCloseClickListener(this))
        val searchEditText = findCachedViewById(ViewIds.searchedittext_nav_social_media) as SearchEditText
        // Typing filters the list and an emptied field lists everything again.
        @Suppress("UNCHECKED_CAST")
        searchEditText.searchMethod = SearchSocialMediaRef(this) as () -> Unit
        searchEditText.closeMethod = { resetSearch() }
        @Suppress("UNCHECKED_CAST")
        searchEditText.focusMethod = SearchFocusChangedRef(this) as (Boolean) -> Unit
        searchEditText.keyboardEnterMethod = KeyboardToggleFunction(2, this)

        // Starts empty; rows arrive only through replaceAll.
        adapter = SocialMediaAdapter(this, ArrayList(), this)
        (findCachedViewById(ViewIds.recyclerview_social_media) as RecyclerView).adapter = adapter

        findCachedViewById(ViewIds.layout_main_placeholder)!!.setOnClickListener(ReloadClickListener(this))
        (findCachedViewById(ViewIds.swiperefresh_placeholder) as SwipeRefreshLayout)
            .setOnRefreshListener(ReloadRefreshListener(this))

        AdManager.instance.bindAdView(findCachedViewById(ViewIds.adview_banner_navigation_view) as AdView,
            ShowAdViewFromNavRef(this), HideAdViewFromNavRef(this))

        // Restoring comes before applyDisplayMode, so the list built by its reloadList follows the
        // restore.
        restoreSocialMedias()
        applyDisplayMode()
    }

    /**
     * Sites open at the last run come back when that setting is on (each loads when tapped), and
     * the last current one is shown when its setting is on too.
     */
    private fun restoreSocialMedias() {
        val current = myApplication.currentSocialMedia
        if (!myApplication.loadPreviousSocialMedias) {
            presenter.clearHistory()
            return
        }
        // Every id opened at the last run is marked restored, and both lists are handed to
        // restoreOpenedMedia.
        myApplication.arrRestoredSocialMediaId.addAll(myApplication.arrOpenedSocialMediaId)
        // The current media is shown only if all three hold: one was saved, its setting is on, and
        // it is still opened. Otherwise the current media is dropped and the blank placeholder
        // shows, for example when the saved current media was closed.
        if (current != null && myApplication.openCurrentSocialMedia && current.isOpened) {
            openedMediaPresenter.restoreOpenedMedia(current, current, myApplication.arrOpenedSocialMediaId,
                myApplication.arrRestoredSocialMediaId, false)
        } else {
            myApplication.currentSocialMedia = null
            showPlaceholder(ErrorType.BLANK)
        }
    }

    override fun onResume() {
        super.onResume()
        // Settings ran: clearing history closed every page, restoring defaults reloaded the
        // catalogue and the settings, deleting statistics changed the sort keys.
        if (mustReloadFile) {
            // Each flag is reset before it is acted on, so every change made in settings is
            // handled once, on the first resume after it.
            mustReloadFile = false
            clearHistory()
        }
        if (defaultRestored) {
            defaultRestored = false
            myApplication.sortBy = MediaStorage.sortBy(this)
            myApplication.displayMode = MediaStorage.displayMode(this)
            // The saved id is looked up again in the reloaded catalogue; an id that is no longer
            // present leaves no current media.
            myApplication.currentSocialMedia =
                myApplication.arrAllSocialMedia.find { it.id == myApplication.currentSocialMediaId }
            // The rows still hold the old catalogue's media, which replaceAll keeps when they match.
            adapter.items.clear()
            applyDisplayMode()
        }
        if (statisticsDeleted) {
            statisticsDeleted = false
            reloadList()
        }
    }

    // <editor-fold desc="List">
    private fun isGrid(): Boolean {
        val displayMode = myApplication.displayMode.id
        val navigationView = findCachedViewById(ViewIds.nav_view) as MyNavigationView
        // GRID always gives a grid; MUTABLE gives a grid only while the navigation view is
        // CONTRACTED; LIST and any other id give a list.
        return displayMode == DisplayMode.DisplayModeOption.GRID.id ||
                (displayMode == DisplayMode.DisplayModeOption.MUTABLE.id &&
                        navigationView.status == MyNavigationView.Status.CONTRACTED)
    }

    private fun applyDisplayMode() {
        val recyclerView = findCachedViewById(ViewIds.recyclerview_social_media) as RecyclerView
        // Every decoration is removed first; otherwise each switch would add another divider on
        // top of the old ones.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        if (isGrid()) {
            recyclerView.layoutManager = GridLayoutManager(this, GRID_SPAN_COUNT)
            recyclerView.addItemDecoration(DividerItemDecoration(this, R.drawable.grid_divider))
        } else {
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.addItemDecoration(ListDividerDecoration(this, R.drawable.list_divider))
        }
        // Rows are rebuilt because their item type, ITEM or ITEM_GRID, depends on isGrid.
        reloadList()
    }

    private fun searchQuery(): String =
        (findCachedViewById(ViewIds.searchedittext_nav_social_media) as SearchEditText).text.toString()

    private fun searchSocialMedia() {
        val query = searchQuery()
        // runOnUiThread runs the logging at once when already on the UI thread, so it happens
        // before the list is filtered.
        runOnUiThread(LogSearchRunnable(this, query))
        presenter.filterAndSort(query, myApplication.sortBy)
    }

    /**
     * Passes null rather than the field's text, unlike reloadList.
     */
    private fun resetSearch() = presenter.filterAndSort(null, myApplication.sortBy)

    /**
     * Reuses the close button's own listener, so closing the search from code behaves like a tap
     * on that button.
     */
    fun closeSearch() = SearchCloseClickListener(this).onClick(findCachedViewById(ViewIds.imagebutton_nav_search_close))

    private fun onSearchEditTextFocusChanged(hasFocus: Boolean) = KeyboardToggleFunction(if (hasFocus) 1 else 2, this).invoke()

    /**
     * With the default sort the list is split in the catalogue's sections; a grid or another sort
     * lists the media alone, and no media gives the empty row.
     */
    override fun replaceAll(newItems: ArrayList<SocialMedia>) {
        val grid = isGrid()
        val itemType = if (grid) LineItem.ItemType.ITEM_GRID.code else LineItem.ItemType.ITEM.code
        val lineItems = ArrayList<LineItem>()
        // Example: default sort, list mode, categories [A, B], media only in A: a section row A,
        // then A's rows, and no section for B. An empty result gives the single EMPTY row in any
        // mode.
        if (newItems.isEmpty()) {
            lineItems.add(LineItem(null, LineItem.ItemType.EMPTY.code))
        } else if (grid || myApplication.sortBy.id != SortBy.SortOption.DEFAULT.id) {
            lineItems.addAll(LineItemAdapter.toLineItems(newItems, itemType))
        } else {
            // Sections follow the catalogue's category order. A media whose category is not in
            // arrCategories is left out of the sectioned list.
            for (category in myApplication.arrCategories) {
                val inCategory = newItems.filter { it.category == category }
                if (inCategory.isNotEmpty()) {
                    lineItems.add(LineItem(category, LineItem.ItemType.SECTION.code))
                    lineItems.addAll(LineItemAdapter.toLineItems(ArrayList(inCategory), itemType))
                }
            }
        }
        // The rows are swapped only when they differ by areItemsEqual; the redraw below happens
        // either way.
        if (!SocialMediaAdapter.areItemsEqual(adapter.items, lineItems)) {
            adapter.items.clear()
            adapter.items.addAll(lineItems)
        }
        // Also redraws the close buttons and the highlight of the same rows.
        adapter.notifyDataSetChanged()
    }

    /**
     * Each refresh re-applies the current search text and sort, so refreshing keeps an active
     * search filter.
     */
    override fun reloadList() = presenter.filterAndSort(searchQuery(), myApplication.sortBy)

    override fun onSortBySelected(sortBy: SortBy) {
        myApplication.sortBy = sortBy
        // Kept in MyApplication for this run and saved so the next launch reads the same choice.
        MediaStorage.saveSortBy(this, sortBy)
        reloadList()
    }

    override fun onDisplayModeSelected(displayMode: DisplayMode) {
        myApplication.displayMode = displayMode
        MediaStorage.saveDisplayMode(this, displayMode)
        // The display mode also changes the layout manager, hence applyDisplayMode instead of
        // reloadList.
        applyDisplayMode()
    }
    // </editor-fold>

    // <editor-fold desc="Opening and closing">
    override fun onItemClick(view: View, item: SocialMedia) {
        openedMediaPresenter.restoreOpenedMedia(item, myApplication.currentSocialMedia,
            myApplication.arrOpenedSocialMediaId, myApplication.arrRestoredSocialMediaId, false)
    }

    // A long press on an opened media offers to load it anew.
    override fun onItemLongClick(view: View, item: SocialMedia) {
        // The item is handed to the yes listener directly, unlike a close, which waits in
        // pendingClose.
        DialogBuilder.create(this, title = item.name,
            message = getString(R.string.reload_confirmation_message, item.name),
            positiveText = getString(R.string.yes), positiveColor = R.color.dark_blue,
            positiveListener = SelectionDialogListener(this, item),
            negativeText = getString(R.string.no), negativeColor = R.color.dark_red,
            negativeListener = NoOpDialogListener.INSTANCE).show()
    }

    override fun onCloseClick(view: View, item: SocialMedia) {
        if (!myApplication.showCloseConfirmation) {
            closeSocialMedia(item)
            return
        }
        // Stored for onDialogConfirmed, which closes it and clears the field; a second close
        // request before confirming replaces it.
        pendingClose = item
        DialogBuilder.create(this, title = item.name,
            message = getString(R.string.close_confirmation_message, item.name),
            positiveText = getString(R.string.yes), positiveColor = R.color.dark_blue,
            positiveListener = ConfirmDialogListener(this),
            negativeText = getString(R.string.no), negativeColor = R.color.dark_red,
            negativeListener = CancelDialogListener.INSTANCE).show()
    }

    /**
     * With "open after closing" on, closing the current media shows the last one shown before it
     * that is still opened, or else any other opened one.
     */
    private fun closeSocialMedia(item: SocialMedia) {
        myApplication.historyIds.remove(item.id)
        var toOpen: SocialMedia? = null
        if (myApplication.openAfterClosing && item.id == myApplication.currentSocialMedia?.id) {
            // Recent history comes first, with the opened ids as a fallback; the id check is
            // needed because the item may still be in the opened list. Example: history [2, 8, 5]
            // and opened [2, 5, 9], closing current media 8: history becomes [2, 5], the
            // candidates are [5, 2, 2, 5, 9], so 5 opens. With no candidate, toOpen stays null.
            val id = (myApplication.historyIds.reversed() + myApplication.arrOpenedSocialMediaId)
                .firstOrNull { it != item.id && it in myApplication.arrOpenedSocialMediaId }
            toOpen = myApplication.arrAllSocialMedia.find { it.id == id }
        }
        // toOpen is null when the setting is off or the closed media was not the current one.
        presenter.presenter.closeMedia(item, toOpen)
    }

    // A media was opened: its page is shown, made once and kept per id.
    override fun deleteItem(item: SocialMedia) {
        myApplication.historyIds.remove(item.id)
        // Removing then adding moves the id to the end, so history holds each id once with the
        // latest last, the order closeSocialMedia reads backwards.
        myApplication.historyIds.add(item.id)
        MediaStorage.saveHistory(this, myApplication.historyIds)
        // A page is built and its URL loaded only the first time; later openings show the existing
        // page as it was left.
        var page = pageHolder[item.id]
        if (page == null) {
            val frameLayout = findCachedViewById(ViewIds.framelayout_main) as FrameLayout
            // Inflated with the frame as parent for its layout params but not attached; addView
            // below attaches it.
            page = layoutInflater.inflate(R.layout.view_social_media_page, frameLayout, false) as MySwipeRefreshLayout
            page.setOnRefreshListener(WebViewRefreshListener(this))
            val webView = page.webView!!
            webView.webViewClient = PageWebViewClient(item.id)
            webView.webChromeClient = FullscreenVideoClient(this)
            webView.setDownloadListener(NoOpDownloadListener.INSTANCE)
            // With the collapsing toolbar on, the bar leaves as the page scrolls down and comes back as it scrolls up.
            webView.setOnScrollChangeListener { _, _, y, _, oldY ->
                if (y != oldY) setNavigationVisible(!myApplication.useMainCollapsingToolbar || y < oldY)
            }
            frameLayout.addView(page)
            pageHolder[item.id] = page
            webView.loadUrl(item.url)
        }
        // showCurrentPage shows the page of myApplication.currentSocialMedia, not of item, so the
        // current media must already be item when this runs.
        showCurrentPage()
        reloadList()
        closeDrawer()
    }

    // A media was closed: its page goes, and the one to open instead is opened.
    override fun replaceItem(itemOld: SocialMedia, itemNew: SocialMedia?) {
        // Works even for an id with no page, since removePage then does nothing.
        removePage(itemOld.id)
        if (itemNew != null) {
            presenter.presenter.openMedia(itemNew)
        } else if (myApplication.currentSocialMedia == null) {
            showPlaceholder(ErrorType.BLANK)
        }
        reloadList()
    }

    // Every media was closed.
    override fun clearHistory() {
        // The keys are copied first because removePage removes entries from pageHolder while the
        // loop runs, which would break iteration over the live key set.
        ArrayList(pageHolder.keys).forEach { removePage(it) }
        showPlaceholder(ErrorType.BLANK)
        reloadList()
    }

    override fun onCloseAll() = presenter.clearHistory()

    private fun removePage(id: Int) {
        // Unknown ids return here. Dropping the id from loadedPages makes a reopened media count
        // as a first load again in onPageStarted.
        val page = pageHolder.remove(id) ?: return
        loadedPages.remove(id)
        (findCachedViewById(ViewIds.framelayout_main) as FrameLayout).removeView(page)
        page.webView?.destroy()
    }

    private fun showCurrentPage() {
        val current = myApplication.currentSocialMedia
        for ((id, page) in pageHolder) {
            // Only the current media's page is visible. With no current media, every page and the
            // placeholder are hidden and the title is cleared.
            page.visibility = if (id == current?.id) View.VISIBLE else View.GONE
        }
        findCachedViewById(ViewIds.swiperefresh_placeholder)!!.visibility = View.GONE
        title = current?.name
        applyColors(current)
        updateNavigationStatus()
    }

    private fun showPlaceholder(errorType: ErrorType) {
        // BLANK and any type not listed share the blank texts.
        val (title, description) = when (errorType) {
            ErrorType.NO_INTERNET_CONNECTION -> R.string.placeholder_no_internet_title to R.string.placeholder_no_internet_description
            ErrorType.FAILED_TO_LOAD -> R.string.placeholder_failed_to_load_title to R.string.placeholder_failed_to_load_description
            ErrorType.NOT_FOUND -> R.string.placeholder_not_found_title to R.string.placeholder_not_found_description
            else -> R.string.placeholder_blank_title to R.string.placeholder_blank_description
        }
        (findCachedViewById(ViewIds.textview_placeholder_title) as TextView).setText(title)
        (findCachedViewById(ViewIds.textview_placeholder_description) as TextView).setText(description)
        pageHolder.values.forEach { it.visibility = View.GONE }
        findCachedViewById(ViewIds.swiperefresh_placeholder)!!.visibility = View.VISIBLE
        // Only BLANK resets the title, colours and navigation; an error keeps the failed media's
        // title and colours above the placeholder.
        if (errorType == ErrorType.BLANK) {
            setTitle(R.string.app_name)
            applyColors(null)
            updateNavigationStatus()
        }
    }

    // The drawer's menu offers expand / contract and close all while a media is opened.
    private fun updateNavigationStatus() {
        val navigationView = findCachedViewById(ViewIds.nav_view) as MyNavigationView
        val opened = myApplication.arrOpenedSocialMediaId.isNotEmpty()
        // The first opened media moves INITIAL to expanded, and once no media is opened the view
        // returns to initial. A CONTRACTED view stays contracted while media remain opened. Each
        // change re-applies the display mode through its state callback.
        if (opened && navigationView.status == MyNavigationView.Status.INITIAL) {
            navigationView.expand()
            onExpandedState()
        } else if (!opened && navigationView.status != MyNavigationView.Status.INITIAL) {
            navigationView.showInitialState()
            onInitialState()
        }
    }

    private fun applyColors(socialMedia: SocialMedia?) {
        colorHelper.activity = this
        colorHelper.toolbar = findCachedViewById(ViewIds.toolbar) as Toolbar
        colorHelper.appBarLayout = findCachedViewById(ViewIds.app_bar) as AppBarLayout
        colorHelper.colorSwipeRefreshLayout = pageHolder.currentLayout
        colorHelper.progressDialog = progressDialog
        if (socialMedia != null) {
            colorHelper.applyColor(socialMedia.color, socialMedia.secondaryColor, socialMedia.gradient, true)
        } else {
            colorHelper.applyColor(R.color.black, null, R.drawable.default_gradient, false)
        }
    }

    /**
     * Keeps links in the page, shows the progress while it loads, and the placeholder with the
     * error when the page itself fails.
     */
    private inner class PageWebViewClient(val id: Int) : UrlOverrideWebViewClient() {
        /**
         * Per page: reset when a load starts, set by a main-frame error, and checked in
         * onPageFinished, so a finish that follows an error leaves the placeholder showing.
         */
        var failed = false

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            failed = false
            // Pages in the background load without touching the progress or the placeholder.
            if (id != myApplication.currentSocialMedia?.id) return
            // A page whose id is in loadedPages has finished a load before, so it gets
            // SetRefreshingRunnable; its first load gets ShowProgressRunnable.
            runOnUiThread(if (id in loadedPages) SetRefreshingRunnable(this@MainActivity) else ShowProgressRunnable(this@MainActivity))
        }

        override fun onPageFinished(view: WebView, url: String?) {
            // Marked loaded even when the load failed or the page is not current, and the progress
            // and refresh end for any page that finishes.
            loadedPages.add(id)
            showProgress(false)
            setRefreshing(false)
            if (!failed && id == myApplication.currentSocialMedia?.id) showCurrentPage()
        }

        @Deprecated("Called for the main frame only, which is what the placeholder is for.")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            failed = true
            if (id != myApplication.currentSocialMedia?.id) return
            showPlaceholder(when (errorCode) {
                ERROR_HOST_LOOKUP, ERROR_CONNECT, ERROR_TIMEOUT -> ErrorType.NO_INTERNET_CONNECTION
                ERROR_FILE_NOT_FOUND -> ErrorType.NOT_FOUND
                else -> ErrorType.FAILED_TO_LOAD
            })
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            // Only a 404 for the main document counts; other statuses and errors on subresources
            // leave the page as it is.
            if (!request.isForMainFrame || errorResponse.statusCode != 404) return
            failed = true
            if (id == myApplication.currentSocialMedia?.id) showPlaceholder(ErrorType.NOT_FOUND)
        }
    }

    fun showProgress(show: Boolean) = if (show) progressDialog.show() else progressDialog.dismiss()

    fun setRefreshing(refreshing: Boolean) {
        // The placeholder's spinner is set false for either argument.
        pageHolder.currentLayout?.isRefreshing = refreshing
        (findCachedViewById(ViewIds.swiperefresh_placeholder) as SwipeRefreshLayout).isRefreshing = false
    }
    // </editor-fold>

    // <editor-fold desc="Navigation view and drawer">
    override fun onInitialState() = applyDisplayMode()

    /**
     * Each navigation state can change isGrid in MUTABLE mode, so each one rebuilds the layout.
     */
    override fun onExpandedState() = applyDisplayMode()

    override fun onContractedState() = applyDisplayMode()

    override fun onMenuItemChanged() {}

    override fun onDrawerOpened() {}

    // Leaving the drawer closes the search bar, or at least the keyboard.
    override fun onDrawerClosed() {
        val searching = findCachedViewById(ViewIds.layout_nav_search)!!.visibility == View.VISIBLE
        KeyboardToggleFunction(if (searching) 0 else 2, this).invoke()
    }

    override fun onDrawerSlide() {}

    private fun closeDrawer() = (findCachedViewById(ViewIds.drawer_layout) as MyDrawerLayout).closeDrawer(Gravity.START)

    // The toolbar's button opens and closes the drawer; it counts toward the interstitial as home.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId != android.R.id.home) return super.onOptionsItemSelected(item)
        AdManager.instance.countAndShow()
        val drawerLayout = findCachedViewById(ViewIds.drawer_layout) as MyDrawerLayout
        if (drawerLayout.isDrawerOpen(Gravity.START)) closeDrawer() else drawerLayout.openDrawer(Gravity.START)
        return true
    }

    override fun onBackPressed() {
        val drawerLayout = findCachedViewById(ViewIds.drawer_layout) as MyDrawerLayout
        // An open drawer uses up the back press: it closes without leaving the screen and without
        // calling countAndShow.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            closeDrawer()
            return
        }
        super.onBackPressed()
        AdManager.instance.countAndShow()
    }

    fun setNavigationVisible(visible: Boolean) {
        // GONE, not INVISIBLE, so the content takes up the bar's space while it is hidden.
        findCachedViewById(ViewIds.app_bar)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFullscreenActive(active: Boolean) = setNavigationVisible(!active)

    private fun showAdViewFromNav() {
        findCachedViewById(ViewIds.adview_banner_navigation_view)!!.visibility = View.VISIBLE
    }

    private fun hideAdViewFromNav() {
        findCachedViewById(ViewIds.adview_banner_navigation_view)!!.visibility = View.GONE
    }
    // </editor-fold>

    // <editor-fold desc="Pages' requests">
    // Request code 1 is the file chooser: a picked file, the camera's photo, or null on cancel.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Read into a local so the null check and the call below use the same value.
        val callback = filePathCallback
        // Other request codes, or no pending callback, leave everything untouched.
        if (requestCode != 1 || callback == null) return
        var results: Array<Uri>? = null
        if (resultCode == RESULT_OK) {
            // A picked file's URI comes in data; without it the stored photoPath is used. Example:
            // RESULT_OK with no data and no photoPath sends null, as a cancel does.
            val path = data?.dataString ?: photoPath
            results = path?.let { arrayOf(Uri.parse(it)) }
        }
        callback.onReceiveValue(results)
        // Cleared after use, so each chooser request is answered once.
        filePathCallback = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionRequester.onPermissionResult(grantResults)
    }
    // </editor-fold>

    companion object {
        private const val GRID_SPAN_COUNT = 3

        /**
         * Static state shared beyond one instance: the file chooser's callback and photo path, and
         * the flags that onResume reads and resets.
         */
        var photoPath: String? = null
        var filePathCallback: ValueCallback<Array<Uri>>? = null
        var mustReloadFile = false
        var statisticsDeleted = false
        var defaultRestored = false

        /**
         * These give code outside the class access to private members and methods.
         */
        @JvmStatic fun getPresenter(activity: MainActivity) = activity.presenter
        @JvmStatic fun getSettings(activity: MainActivity) = activity.myApplication
        @JvmStatic fun getPageHolder(activity: MainActivity) = activity.pageHolder
        @JvmStatic fun setUpContent(activity: MainActivity) = activity.setUpContent()
        @JvmStatic fun searchSocialMedia(activity: MainActivity) = activity.searchSocialMedia()
        @JvmStatic fun resetSearch(activity: MainActivity) = activity.resetSearch()
        @JvmStatic fun onSearchEditTextFocusChanged(activity: MainActivity, hasFocus: Boolean) =
            activity.onSearchEditTextFocusChanged(hasFocus)
        @JvmStatic fun showAdViewFromNav(activity: MainActivity) = activity.showAdViewFromNav()
        @JvmStatic fun hideAdViewFromNav(activity: MainActivity) = activity.hideAdViewFromNav()
        @JvmStatic fun onDialogConfirmed(activity: MainActivity) {
            // Does nothing when no close is pending; the field is cleared either way.
            activity.pendingClose?.let { activity.closeSocialMedia(it) }
            activity.pendingClose = null
        }
    }
}
