/*
 * Abstract activity base that installs a Toolbar as the support action bar, routes titles and up
 * navigation through it, caches view lookups and runs layout and window transitions. setTitle and
 * setupToolbarBackButton each call getToolbar first, so the action bar exists before it is
 * changed. An up press counts toward an ad through AdManager before going back.
 */
package app.adapter

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.transition.TransitionManager
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.res.ViewIds
import app.ads.AdManager
import com.eldario.allsocialmedia.R
import com.eldario.allsocialmedia.view.customView.MyDrawerLayout

abstract class BaseToolbarActivity : AppCompatActivity() {

    // Views already looked up, by id
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The default argument looks up drawer_layout through the cache and casts it, so the cast
     * fails if that view is absent. Running transitions are ended first, then a delayed transition
     * with the platform's default (null) transition animates the next layout change.
     */
    fun smoothTransition(view: View = findCachedViewById(ViewIds.drawer_layout) as MyDrawerLayout) {
        stopSmoothTransition(view)
        TransitionManager.beginDelayedTransition(view as ViewGroup, null)
    }

    // Ends the transitions still running on the view
    fun stopSmoothTransition(view: View) {
        // The cast fails for any view that is not a ViewGroup.
        val target = view as ViewGroup
        TransitionManager.endTransitions(target)
    }

    open fun setupToolbarBackButton(enable: Boolean = true) {
        // This has to run before supportActionBar is read, because the action bar stays null until
        // a toolbar is set.
        getToolbar()
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enable)
            actionBar.setDisplayShowHomeEnabled(enable)
        }
    }

    open fun findCachedViewById(id: Int): View? {
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null result is stored too, but a stored null counts as a miss, so a view that is not
        // found is searched for again on every call.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * This fails if the id is missing or is not a Toolbar. Every title change calls it, so the
     * toolbar is set as the action bar again each time.
     */
    fun getToolbar(resId: Int = R.id.toolbar) = setSupportActionBar(findViewById<View>(resId) as Toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                // The ad counter runs before the activity goes back.
                AdManager.instance.countAndShow()
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setTitle(resId: Int) {
        getToolbar()
        supportActionBar?.setTitle(resId)
    }

    override fun setTitle(title: CharSequence?) {
        getToolbar()
        supportActionBar?.setTitle(title)
    }

    fun startRightTransition() {
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out)
    }

    fun startLeftTransition() {
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
    }

    fun getDefaultTitle() =  ""
}
