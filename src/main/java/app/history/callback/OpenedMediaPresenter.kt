/*
 * Decides which UI task to post to the activity's UI thread when a media is chosen or restored in
 * the history screen. It reads the multi-open setting from the application object and compares ids
 * against the opened and restored lists.
 */
package app.history.callback

import android.app.Activity
import android.content.Context
import app.model.socialmedia.SocialMedia
import com.eldario.allsocialmedia.app.MyApplication
import kotlin.jvm.internal.Ref

class OpenedMediaPresenter(val context: Context, val view: HistoryView) {

    val activity = context as Activity
    private var app = activity.applicationContext as MyApplication

    fun onMediaSelected(socialMedia: SocialMedia, openedMedia: SocialMedia?, openedIds: ArrayList<Int>) {
        // This is true only when multi-open is on, the chosen media is the opened one and more
        // than one id is open. For example, ids [3, 5] with media 3 opened and 3 chosen gives
        // true.
        val multiSelect = app.isMultiOpen
                && openedMedia != null
                && socialMedia.id == openedMedia.id
                && openedIds.size > 1
        activity.runOnUiThread(SelectItemTask(this, socialMedia, Ref.BooleanRef().apply { element = multiSelect }))
    }

    fun restoreOpenedMedia(socialMedia: SocialMedia,
                           openedMedia: SocialMedia?,
                           openedIds: ArrayList<Int>,
                           restoredIds: ArrayList<Int>,
                           multiSelect: Boolean)
    {
        // A matched id is removed, so each restored id is used up once.
        val id = restoredIds.find { it == socialMedia.id }
        id?.let { restoredIds.remove(id) }

        // The opened media, if not restored, finishes the view.
        if (socialMedia.id == openedMedia?.id && id == null) {
            view.finish()
        }
        else if (openedIds.find { it == socialMedia.id } != null && id == null) {
            if (multiSelect) {
                activity.runOnUiThread(OpenedMediaTask(1, this, socialMedia))
            }
            else {
                activity.runOnUiThread(OpenedMediaTask(2, this, socialMedia))
            }
        }
        else {
            activity.runOnUiThread(OpenedMediaTask(0, this, socialMedia))
        }
    }
}
