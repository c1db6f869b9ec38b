/*
 * Row holder that keeps the adapter listener and takes the application and the Activity from the
 * given context. That context must be an Activity, or the cast in init throws.
 */
package app.ui.clicks

import android.app.Activity
import android.content.Context
import android.view.View
import app.adapter.BaseViewHolder
import com.eldario.allsocialmedia.app.MyApplication

class SocialMediaViewHolder(val context: Context, itemView: View, @JvmField val listener: SocialMediaAdapter.Listener):
    BaseViewHolder(itemView)
{
    var application = context.applicationContext as MyApplication
    lateinit var activity: Activity

    init
    {
        activity = context as Activity
    }
}
