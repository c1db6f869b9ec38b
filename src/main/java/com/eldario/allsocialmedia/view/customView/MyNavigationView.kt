/*
 * A drawer view that switches among three layouts (initial, expanded and contracted) by moving its
 * own horizontal margins, resizing a companion app bar and showing different parts of a toolbar
 * menu. The status field holds the current state. applyStatus re-inflates the toolbar menu and
 * then calls the matching state method, which sets status, calls updateViews and toggles menu
 * visibility. toolbarAlternative and appBarAlternative are lateinit and must be assigned before
 * any of these methods runs. Construction needs an Activity context whose application is
 * MyApplication.
 */
package com.eldario.allsocialmedia.view.customView

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.support.design.widget.AppBarLayout
import android.support.design.widget.NavigationView
import android.support.v4.content.ContextCompat
import android.support.v4.internal.view.SupportMenu
import android.support.v7.view.menu.MenuBuilder
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.view.ViewGroup
import app.model.displaymode.DisplayMode
import app.drawer.AddLayoutListenerRunnable
import app.drawer.MenuClickListener
import com.eldario.allsocialmedia.R
import com.eldario.allsocialmedia.app.MyApplication

/**
 * Passes navigationViewStyle as the default style attribute, so theme styling for navigation views
 * applies to this view.
 */
class MyNavigationView(context: Context, attrs: AttributeSet?) : NavigationView(context, attrs, android.support.design.R.attr.navigationViewStyle) {

    var pxMargin = 0
    var pxMarginGrid = 0
    /**
     * Derived in init as the negation of pxMargin, so a 40px margin gives -40. The initial and
     * expanded states use it as the left margin.
     */
    var pxNegativeMargin = 0
    var pxToolbarHeight = 0
    var pxToolbarDoubleHeight = 0

    lateinit var toolbarAlternative: Toolbar
    lateinit var appBarAlternative: AppBarLayout

    var activity: Activity

    var status = Status.INITIAL
    var lastStatus: Status? = null

    lateinit var listener: Listener

    private var myApplication: MyApplication

    init {
        // The cast throws ClassCastException if the view is inflated with a context that is not an
        // Activity.
        activity = context as Activity
        myApplication = activity.applicationContext as MyApplication

        pxMargin = resources.getDimensionPixelSize(R.dimen.nav_view_right_margin)
        pxMarginGrid = resources.getDimensionPixelSize(R.dimen.nav_view_right_margin_grid)
        pxNegativeMargin = -pxMargin
        pxToolbarHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height)
        pxToolbarDoubleHeight = resources.getDimensionPixelSize(R.dimen.toolbar_double_height)

        // Queues the layout-listener runnable with post instead of running it inside the
        // constructor.
        setViewTreeObserver()
    }

    fun refreshAlternativeMenu() {

        // inflateMenu adds to the existing items, so clearing first keeps repeated refreshes from
        // duplicating the menu.
        toolbarAlternative.menu.clear()
        toolbarAlternative.inflateMenu(R.menu.menu_main)
        (toolbarAlternative.menu as MenuBuilder).setOptionalIconsVisible(true)
        // Group dividers use the support menu when available and the framework call on API 28 and
        // above. Older framework menus get no dividers.
        if (toolbarAlternative.menu is SupportMenu) {
            (toolbarAlternative.menu as SupportMenu).setGroupDividerEnabled(true)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            toolbarAlternative.menu.setGroupDividerEnabled(true)
        }

        // A new click listener replaces the old one on every refresh.
        toolbarAlternative.setOnMenuItemClickListener(MenuClickListener(this))
    }

    /**
     * SDK Info
     */
    fun initSdkInfo() {

        val sdkVersion = Build.VERSION.SDK_INT
    }

    fun readSdkVersion() {

        val sdkVersion = Build.VERSION.SDK_INT
    }

    /**
     * Interface
     */
    interface Listener {
        fun onInitialState()

        fun onExpandedState()

        fun onContractedState()

        fun onMenuItemChanged()

        fun onCloseAll()
    }

    enum class Status {
        INITIAL,
        EXPANDED,
        CONTRACTED
    }

    fun enableExpandContract() {

        enableDisableExpandContract(true)
    }
    fun disableExpandContract() {

        enableDisableExpandContract(false)
    }

    /**
     * findItem results are dereferenced directly, so the menu must already hold menu_main_expand
     * and menu_main_contract. refreshAlternativeMenu provides them. When disabled, both icons are
     * tinted with white_alpha2 in SRC_IN mode so they look dimmed; enabling clears that filter.
     */
    fun enableDisableExpandContract(value: Boolean) {

        // Expand

        toolbarAlternative.menu.findItem(R.id.menu_main_expand).isEnabled = value
        toolbarAlternative.menu.findItem(R.id.menu_main_contract).isEnabled = value

        if (value) {
            toolbarAlternative.menu.findItem(R.id.menu_main_expand).icon.clearColorFilter()
            toolbarAlternative.menu.findItem(R.id.menu_main_contract).icon.clearColorFilter()
        } else {
            toolbarAlternative.menu.findItem(R.id.menu_main_expand).icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.white_alpha2), PorterDuff.Mode.SRC_IN)
            toolbarAlternative.menu.findItem(R.id.menu_main_contract).icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.white_alpha2), PorterDuff.Mode.SRC_IN)
        }
    }

    fun applyStatus() {

        // Re-inflating first resets item visibility to the resource defaults before the chosen
        // state applies its own visibility.
        refreshAlternativeMenu()

        when (status) {
            MyNavigationView.Status.INITIAL -> showInitialState()
            MyNavigationView.Status.EXPANDED -> expand()
            MyNavigationView.Status.CONTRACTED -> contractView()
        }
    }

    /**
     *  Initial
     */

    fun showInitialState() {
        status = Status.INITIAL
        // Uses the same geometry as expand(). The two states differ only in which menu items are
        // visible.
        updateViews(pxNegativeMargin, 0, pxToolbarHeight)

        // Menu
        toolbarAlternative.menu.setGroupVisible(R.id.group_main_expand_contract, false)
        toolbarAlternative.menu.setGroupVisible(R.id.group_main_close_all, false)
        toolbarAlternative.menu.setGroupVisible(R.id.group_main_other, true)
    }

    /**
     * Expanded methods
     */
    fun expand() {
        status = Status.EXPANDED
        updateViews(pxNegativeMargin, 0, pxToolbarHeight)

        readSdkVersion()

        toolbarContracted()
    }

    /**
     * Shows the contract item and the close-all and other groups, and hides the expand item.
     */
    fun toolbarContracted() {
        // Menu
        toolbarAlternative.menu.findItem(R.id.menu_main_expand).isVisible = false
        toolbarAlternative.menu.setGroupVisible(R.id.group_main_close_all, true)
        toolbarAlternative.menu.setGroupVisible(R.id.group_main_other, true)
        toolbarAlternative.menu.findItem(R.id.menu_main_contract).isVisible = true
    }

    /**
     * Contracted methods
     */

    fun contractView() {

        // In grid display mode the right margin is pxMarginGrid; in every other mode it is
        // pxMargin.
        val defaultMargin = if (myApplication.displayMode.id == DisplayMode.DisplayModeOption.GRID.id) pxMarginGrid else pxMargin

        status = Status.CONTRACTED
        // The contracted state has no left offset, a right margin and the double-height toolbar.
        updateViews(0, defaultMargin, pxToolbarDoubleHeight)

        readSdkVersion()

        // Menu
        // Expand Contracted
        toolbarAlternative.menu.findItem(R.id.menu_main_contract).isVisible = false
        toolbarAlternative.menu.setGroupVisible(R.id.group_main_close_all, false)
        toolbarAlternative.menu.setGroupVisible(R.id.group_main_other, false)
        toolbarAlternative.menu.findItem(R.id.menu_main_expand).isVisible = true

    }

    /**
     * Update views
     */
    fun updateViews(leftMargin: Int, rightMargin: Int, toolbarHeight: Int) {

        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(leftMargin, 0, rightMargin, 0)
        appBarAlternative.layoutParams.height = toolbarHeight
    }

    fun setViewTreeObserver() {
        // Observer
        this.post(AddLayoutListenerRunnable(this))
    }
}
