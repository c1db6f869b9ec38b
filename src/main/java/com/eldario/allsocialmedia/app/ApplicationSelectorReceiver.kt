/*
 * Logs the label of the app picked in a chooser. Each extra of the broadcast is tried as a
 * ComponentName and its package's label is looked up; an extra of another type, or a failed
 * lookup, throws and is only printed.
 */
package com.eldario.allsocialmedia.app

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

class ApplicationSelectorReceiver : BroadcastReceiver() {

    @TargetApi(Build.VERSION_CODES.KITKAT)
    override fun onReceive(context: Context, intent: Intent) {
        // This throws if the intent carries no extras.
        for (key in intent.extras!!.keySet()) {
            val value = intent.extras!!.get(key)
            try {
                val componentInfo = intent.extras!!.get(key) as ComponentName
                val pm = context.packageManager
                val applicationInfo = pm.getApplicationInfo(componentInfo.packageName, PackageManager.GET_META_DATA)
                val applicationName = pm.getApplicationLabel(applicationInfo) as String
                Log.i("Selected Application: ", applicationName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
