/*
 * Runs one of three actions on a MainActivity when called as a no-argument function, with kind
 * choosing the action and target holding the activity. The search-close branch calls two activity
 * methods in order. The two keyboard branches each fetch the InputMethodManager and the focused
 * view first.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.eldario.allsocialmedia.view.main.MainActivity

// kind 0 closes the search bar, 1 shows the soft keyboard, 2 hides it
class KeyboardToggleFunction(val kind: Int, val target: Any): () -> Unit {
    override fun invoke() {
        // The target is cast to MainActivity at each use. Any kind other than 0, 1 or 2 reaches
        // the else branch, which throws NullPointerException.
        when (this@KeyboardToggleFunction.kind) {
            0 -> {
                (this@KeyboardToggleFunction.target as MainActivity).setupToolbarBackButton()
                (this@KeyboardToggleFunction.target as MainActivity).closeSearch()
            }
            1 -> {
                val imm = (this@KeyboardToggleFunction.target as MainActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                var view = (this@KeyboardToggleFunction.target as MainActivity).getCurrentFocus()
                // With nothing focused, a new View built on the activity stands in. That view is
                // not attached to any window.
                if (view == null) {
                    view = View(this@KeyboardToggleFunction.target as MainActivity)
                }
                imm.showSoftInput(view, 0)
            }
            2 -> {
                val imm = (this@KeyboardToggleFunction.target as MainActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                var view = (this@KeyboardToggleFunction.target as MainActivity).getCurrentFocus()
                if (view == null) {
                    view = View(this@KeyboardToggleFunction.target as MainActivity)
                }
                // The hide call takes the window token of the view picked above, not the view
                // itself.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
            }
            else -> throw NullPointerException()
        }
    }
}
