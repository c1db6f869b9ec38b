/*
 * Handles taps on the main screen's navigation controls, with kind choosing the action and target
 * holding the MainActivity. Every branch first logs an analytics event. Kind 0 swaps the nav
 * button row for the search field and focuses it. Kinds 1 and 2 follow the same steps: read the
 * stored setting from MediaStorage, inflate a radio-button layout, and check the button for that
 * setting. Each option button gets its own click listener, given the helper and a shared Ref; only
 * then is the dialog built, stored in that Ref and shown.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import app.res.ViewIds
import app.model.displaymode.DisplayMode.DisplayModeOption
import app.model.sortby.SortBy
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker.AnalyticsEvent
import app.main.menu.AzSortClickListener
import app.main.menu.DefaultSortClickListener
import app.main.menu.DisplayModeDialogHelper
import app.main.menu.GridViewClickListener
import app.main.menu.ListViewClickListener
import app.main.menu.MostUsedSortClickListener
import app.main.menu.MutableViewClickListener
import app.main.menu.RecentSortClickListener
import app.main.menu.SortByDialogHelper
import app.main.menu.SortDialogListener
import app.main.menu.ViewModeDialogListener
import app.ui.theme.DialogBuilder
import app.model.types.MediaStorage
import com.eldario.allsocialmedia.R
import com.eldario.allsocialmedia.view.customView.SearchEditText
import com.eldario.allsocialmedia.view.main.MainActivity
import kotlin.jvm.internal.Ref

// kind 0 opens the search bar, 1 the sort dialog, 2 the display mode dialog
class NavMenuClickListener(val kind: Int, val target: Any): View.OnClickListener {
    override fun onClick(view: View?) {
        // Any kind other than 0, 1 or 2 reaches the else branch, which throws
        // NullPointerException.
        when (this@NavMenuClickListener.kind) {
            0 -> {
                // The open-search event is tracked before any view changes, so it is logged even
                // if a later view lookup or cast fails.
                AnalyticsTracker.track(this@NavMenuClickListener.target as MainActivity, AnalyticsEvent.openSearch())
                (this@NavMenuClickListener.target as MainActivity).setupToolbarBackButton()
                // The cached view is cast to LinearLayout; a view of another type there would
                // throw ClassCastException.
                val layout_nav_buttons = (this@NavMenuClickListener.target as MainActivity).findCachedViewById(ViewIds.layout_nav_buttons) as LinearLayout
                // GONE, so the nav buttons take no space while searching.
                layout_nav_buttons.visibility = View.GONE
                val layout_nav_search = (this@NavMenuClickListener.target as MainActivity).findCachedViewById(ViewIds.layout_nav_search) as LinearLayout
                // The search layout is shown before its field asks for focus so the focus request
                // can succeed.
                layout_nav_search.visibility = View.VISIBLE
                (
                            (this@NavMenuClickListener.target as
                                    MainActivity).findCachedViewById(ViewIds.searchedittext_nav_social_media) as
                                    SearchEditText
                            ).requestFocus()
            }
            1 -> {
                AnalyticsTracker.track(this@NavMenuClickListener.target as MainActivity, AnalyticsEvent.openSortBy())
                // The activity is passed as both constructor arguments. The helper's context then
                // supplies the inflater, the strings and the dialog's context.
                var  helper = SortByDialogHelper(this@NavMenuClickListener.target as MainActivity, this@NavMenuClickListener.target as MainActivity)
                // The stored sort option only chooses which radio button starts checked; it is not
                // changed here.
                val sortsState = MediaStorage.sortBy(this@NavMenuClickListener.target as MainActivity)
                // The Ref gives the option listeners built below one shared holder for the dialog.
                // It stays null until the dialog is created and assigned after all listeners are
                // attached.
                val dialog = Ref.ObjectRef<Dialog>()
                dialog.element = null
                val inflater = helper.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val dialogView = inflater.inflate(R.layout.dialog_sort_by, null) as View
                // The default button is the fallback. For example, a stored RECENT_USED id checks
                // radiobutton_sort_by_recent_used, and an id matching none of the four options
                // leaves the default button checked.
                var defaultButton = R.id.radiobutton_sort_by_default
                if (sortsState.id != SortBy.SortOption.DEFAULT.id) {
                    if (sortsState.id == SortBy.SortOption.RECENT_USED.id) {
                        defaultButton = R.id.radiobutton_sort_by_recent_used
                    } else if (sortsState.id == SortBy.SortOption.A_Z.id) {
                        defaultButton = R.id.radiobutton_sort_by_a_to_z
                    } else if (sortsState.id == SortBy.SortOption.MOST_USED.id) {
                        defaultButton = R.id.radiobutton_sort_by_most_used
                    }
                }
                val radioGroup = dialogView.findViewById<RadioGroup>(ViewIds.radiogroup_sort_by)
                radioGroup.check(defaultButton)
                val defaultSortOption = dialogView.findViewById<RadioButton>(ViewIds.radiobutton_sort_by_default)
                // Each option button gets its own listener class, and all of them share the same
                // helper and dialog Ref.
                defaultSortOption.setOnClickListener(DefaultSortClickListener(helper, dialog))
                val recentUsedSortOption = dialogView.findViewById<RadioButton>(ViewIds.radiobutton_sort_by_recent_used)
                recentUsedSortOption.setOnClickListener(RecentSortClickListener(helper, dialog))
                val azSortOption = dialogView.findViewById<RadioButton>(ViewIds.radiobutton_sort_by_a_to_z)
                azSortOption.setOnClickListener(AzSortClickListener(helper, dialog))
                val mostUsedSortOption = dialogView.findViewById<RadioButton>(ViewIds.radiobutton_sort_by_most_used)
                mostUsedSortOption.setOnClickListener(MostUsedSortClickListener(helper, dialog))
                // This listener goes only to the dialog's cancel button, not to the option
                // buttons.
                val listener = SortDialogListener(helper)
                val viewTitle = helper.context.getString(R.string.sort_by_title)
                // The dialog is built after every listener is in place. Writing it into the Ref is
                // what lets those listeners reach it when clicked.
                dialog.element = DialogBuilder.create(helper.context, title = viewTitle, negativeText = helper.context.getString(R.string.cancel), negativeColor = R.color.dark_red, negativeListener = listener, customView = dialogView)
                dialog.element.show()
            }
            2 -> {
                AnalyticsTracker.track(this@NavMenuClickListener.target as MainActivity, AnalyticsEvent.openDisplayMode())
                var  helper = DisplayModeDialogHelper(this@NavMenuClickListener.target as MainActivity, this@NavMenuClickListener.target as MainActivity)
                // As with sorting, the stored display mode only picks the initially checked
                // button.
                val displayMode = MediaStorage.displayMode(this@NavMenuClickListener.target as MainActivity)
                val dialog = Ref.ObjectRef<Dialog>()
                dialog.element = null
                val inflater = helper.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val dialogView = inflater.inflate(R.layout.dialog_display_mode, null) as View
                // Mutable is the fallback. For example, a stored GRID id checks
                // radiobutton_display_mode_grid, and an unknown id keeps mutable checked; the
                // MUTABLE branch sets the same value again.
                var defaultButtonId = R.id.radiobutton_display_mode_mutable
                if (displayMode.id == DisplayModeOption.LIST.id) {
                    defaultButtonId = R.id.radiobutton_display_mode_list
                } else if (displayMode.id == DisplayModeOption.GRID.id) {
                    defaultButtonId = R.id.radiobutton_display_mode_grid
                } else if (displayMode.id == DisplayModeOption.MUTABLE.id) {
                    defaultButtonId = R.id.radiobutton_display_mode_mutable
                }
                val radioGroup = dialogView.findViewById<RadioGroup>(ViewIds.radiogroup_display_mode)
                radioGroup.check(defaultButtonId)
                val mutableDisplayMode = dialogView.findViewById<RadioButton>(ViewIds.radiobutton_display_mode_mutable)
                // Each mode button gets its own listener, built with the helper and the shared
                // Ref. The Ref is still null at this point.
                mutableDisplayMode.setOnClickListener(MutableViewClickListener(helper, dialog))
                val listDisplayMode = dialogView.findViewById<RadioButton>(ViewIds.radiobutton_display_mode_list)
                listDisplayMode.setOnClickListener(ListViewClickListener(helper, dialog))
                val gridDisplayMode = dialogView.findViewById<RadioButton>(ViewIds.radiobutton_display_mode_grid)
                gridDisplayMode.setOnClickListener(GridViewClickListener(helper, dialog))
                // This listener is passed only as the cancel button's handler.
                val listener = ViewModeDialogListener(helper)
                val viewTitle = helper.context.getString(R.string.display_mode_title)
                // The dialog is assigned into the Ref before it is shown, so the option listeners
                // can find it once the user taps a mode.
                dialog.element = DialogBuilder.create(helper.context, title = viewTitle, negativeText = helper.context.getString(R.string.cancel), negativeColor = R.color.dark_red, negativeListener = listener, customView = dialogView)
                dialog.element.show()
            }
            else -> throw NullPointerException()
        }
    }
}
