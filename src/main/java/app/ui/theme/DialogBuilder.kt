/*
 * Builds AlertDialogs from named optional parameters. A title, message or button is added only
 * when its text is non-null, each text passes through applyCase first, and the title colour goes
 * in as a span. Button colours can be set only once the dialog has buttons, so create hands them
 * to a show listener; setButtonColor and styleDialog work on a dialog that is already shown.
 */
package app.ui.theme

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * Builds the app's alert dialogs: texts in a chosen case, a button only where its text is given,
 * button colours applied when the dialog is shown.
 */
object DialogBuilder {

    enum class TextCase { UPPER_CASE, LOWER_CASE, CAMMEL_CASE, CAMMEL_CASE_WORDS }

    /**
     * Returns the dialog unshown. Colours are colour resource ids, 0 = the theme's.
     */
    fun create(context: Context,
               cancelable: Boolean = true,
               title: String? = null,
               titleCase: TextCase? = null,
               titleColor: Int = 0,
               message: String? = null,
               messageCase: TextCase? = null,
               positiveText: String? = null,
               positiveCase: TextCase? = null,
               positiveColor: Int = 0,
               positiveListener: DialogInterface.OnClickListener? = null,
               neutralText: String? = null,
               neutralCase: TextCase? = null,
               neutralColor: Int = 0,
               neutralListener: DialogInterface.OnClickListener? = null,
               negativeText: String? = null,
               negativeCase: TextCase? = null,
               negativeColor: Int = 0,
               negativeListener: DialogInterface.OnClickListener? = null,
               customView: View? = null): AlertDialog {
        val builder = AlertDialog.Builder(context).setCancelable(cancelable)
        if (title != null) {
            val text = SpannableString(applyCase(title, titleCase))
            if (titleColor != 0) {
                // The span covers the whole title, from index 0 to its length.
                text.setSpan(ForegroundColorSpan(context.getColor(titleColor)), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            builder.setTitle(text)
        }
        if (message != null) builder.setMessage(applyCase(message, messageCase))
        if (positiveText != null) builder.setPositiveButton(applyCase(positiveText, positiveCase), positiveListener)
        if (neutralText != null) builder.setNeutralButton(applyCase(neutralText, neutralCase), neutralListener)
        if (negativeText != null) builder.setNegativeButton(applyCase(negativeText, negativeCase), negativeListener)
        if (customView != null) builder.setView(customView)
        val alert = builder.create()
        // getButton gives null before the dialog is shown, which is why the button colours wait
        // for the show listener instead of being set here.
        alert.setOnShowListener(DialogButtonColorListener(context, alert, positiveColor, neutralColor, negativeColor))
        return alert
    }

    /** Colours the text of button `which` with a colour resource; 0 or null leaves it as is. */
    fun setButtonColor(context: Context, alert: AlertDialog, which: Int, color: Int?) {
        if (color == null || color == 0) return
        // The ?. skips a button the dialog lacks, such as one whose text was null in create.
        alert.getButton(which)?.setTextColor(context.getColor(color))
    }

    /** Buttons show their text as given, not all caps. */
    fun styleDialog(context: Context, alert: AlertDialog) {
        for (which in intArrayOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE)) {
            // Call it after show(); before that getButton returns null and nothing changes.
            alert.getButton(which)?.isAllCaps = false
        }
    }

    private fun applyCase(text: String, case: TextCase?): String = when (case) {
        // uppercase() and lowercase() use the invariant locale, so results do not change with the
        // device language.
        TextCase.UPPER_CASE -> text.uppercase()
        TextCase.LOWER_CASE -> text.lowercase()
        TextCase.CAMMEL_CASE -> capitalize(text)
        // split keeps empty pieces, so runs of spaces survive the join: "hELLO  wORLD" becomes
        // "Hello  World".
        TextCase.CAMMEL_CASE_WORDS -> text.split(" ").joinToString(" ") { capitalize(it) }
        null -> text
    }

    /**
     * Lowercases first, so CAMMEL_CASE turns "hELLO wORLD" into "Hello world"; an empty string
     * stays empty.
     */
    private fun capitalize(word: String) = word.lowercase().replaceFirstChar { it.uppercaseChar() }
}
