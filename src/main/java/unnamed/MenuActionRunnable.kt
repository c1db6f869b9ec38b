/*
 * Runs one of five drawer actions on a target, chosen by kind. The target is cast on every use, so
 * a target that is not a MenuClickListener throws ClassCastException only when run, and any kind
 * outside 0 to 4 throws NullPointerException.
 */
package unnamed

import android.content.Intent
import app.adapter.BaseToolbarActivity
import app.drawer.MenuClickListener
import com.eldario.allsocialmedia.about.AboutActivity
import com.eldario.allsocialmedia.settings.SettingsActivity

// kind 0 expands the navigation view, 1 contracts it, 2 closes all, 3 opens settings, 4 opens about
class MenuActionRunnable(val kind: Int, val target: Any): Runnable {
    override fun run() {
        when (this@MenuActionRunnable.kind) {
            // The view changes first and the listener is told afterwards, so the listener sees the
            // expanded state already in place.
            0 -> {
                (this@MenuActionRunnable.target as MenuClickListener).navigationView.expand()
                (this@MenuActionRunnable.target as MenuClickListener).navigationView.listener.onExpandedState()
            }
            1 -> {
                (this@MenuActionRunnable.target as MenuClickListener).navigationView.contractView()
                (this@MenuActionRunnable.target as MenuClickListener).navigationView.listener.onContractedState()
            }
            // No view call here, so closing is left entirely to the listener.
            2 -> {
                (this@MenuActionRunnable.target as MenuClickListener).navigationView.listener.onCloseAll()
            }
            3 -> {
                // The opening activity must be a BaseToolbarActivity for the cast below; with any
                // other context the settings screen is still started and the cast then throws.
                val context = (this@MenuActionRunnable.target as MenuClickListener).navigationView.context
                context.startActivity(Intent(context, SettingsActivity::class.java))
                // The transition applies to the activity just started, so it follows startActivity.
                (context as BaseToolbarActivity).startLeftTransition()
            }
            4 -> {
                val context = (this@MenuActionRunnable.target as MenuClickListener).navigationView.context
                context.startActivity(Intent(context, AboutActivity::class.java))
                (context as BaseToolbarActivity).startLeftTransition()
            }
            else -> throw NullPointerException()
        }
    }
}
