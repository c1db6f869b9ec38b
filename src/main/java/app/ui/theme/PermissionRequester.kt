/*
 * Asks the activity for only those of the given runtime permissions that are not yet granted, and
 * runs a callback once they are. One pending callback is kept between requestPermissions and
 * onPermissionResult, so the activity must forward its grant results here, and a newer request
 * replaces it.
 */
package app.ui.theme

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

object PermissionRequester {
    private var continueCallback: () -> Unit = {}

    fun requestPermissions(context: Context, permissions: Array<String>, continueCallback: () -> Unit) {
        val permissionsToRequest = mutableListOf<String>()
        permissions.forEach {
            if(ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(it)
            }
        }

        if(permissionsToRequest.size > 0) {
            this.continueCallback = continueCallback
            ActivityCompat.requestPermissions(context as Activity, permissionsToRequest.toTypedArray(), 200)
        } else {
            continueCallback()
        }
    }

    /**
     * Runs the stored callback only when every result is granted. An empty array, from an
     * interrupted request, grants nothing.
     */
    fun onPermissionResult(grantResults: IntArray) {
        if (grantResults.isEmpty()) return
        var rejected: Int? = null
        grantResults.forEach {
            if (it != PackageManager.PERMISSION_GRANTED) {
                rejected = it
                // This only ends the current lambda call, so the loop goes on and rejected keeps
                // the last denied value; below, only whether it is non-null matters.
                return@forEach
            }
        }
        rejected?.let {
        } ?: kotlin.run {
            continueCallback()
        }
    }
}
