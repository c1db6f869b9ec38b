/*
 * Maps integer ids to swipe-refresh layouts and looks up the one for the application's current
 * social media.
 */
package app.main.menu

import android.content.Context
import com.eldario.allsocialmedia.app.MyApplication
import com.eldario.allsocialmedia.view.customView.MySwipeRefreshLayout

class SwipeRefreshLayoutMap(val context: Context) : HashMap<Int, MySwipeRefreshLayout>() {
    lateinit var myApplication: MyApplication

    init {
        // The application context must be a MyApplication.
        myApplication = context.applicationContext as MyApplication
    }

    /**
     * Null when no layout is stored under that id. A null currentSocialMedia gives a null key,
     * which finds nothing unless a null key was put.
     */
    val currentLayout: MySwipeRefreshLayout?
        get() = get(myApplication.currentSocialMedia?.id)
}
