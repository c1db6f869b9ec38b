/*
 * Routes the WebView's geolocation prompts and file-upload requests through runtime permission
 * requests on the hosting MainActivity. Each prompt first stores what it needs: the origin and
 * callback for geolocation, or the upload callback and accepted MIME types for uploads. It then
 * passes PermissionRequester a reference object that wraps this client. The companion functions
 * grantGeolocation and launchFileChooser finish the request from that stored state.
 */
package app.chooser

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ui.theme.PermissionRequester
import com.eldario.allsocialmedia.view.main.MainActivity

open class MainWebChromeClient(val appContext: Context) : WebChromeClient() {

    lateinit var activity: MainActivity
    var geoCallback: GeolocationPermissions.Callback? = null
    var geoOrigin: String? = null
    var fileChooser = ChooserIntentFactory(appContext)

    init {
        // appContext must be a MainActivity, otherwise construction fails with a
        // ClassCastException.
        activity = appContext as MainActivity
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
        // Stored before the request so grantGeolocation can read them later. A newer prompt
        // replaces them.
        geoOrigin = origin
        geoCallback = callback
        val permissionsRequired = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        PermissionRequester.requestPermissions(activity, permissionsRequired, GrantGeolocationRef(this) as () -> Unit)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onShowFileChooser(view: WebView, filePath: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        // The upload callback is kept in a shared field on MainActivity, not in this client. A
        // later call replaces it.
        MainActivity.filePathCallback = filePath
        fileChooser.mimeTypes = fileChooserParams.acceptTypes
        val permissionsRequired = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        PermissionRequester.requestPermissions(activity, permissionsRequired, LaunchFileChooserRef(this) as () -> Unit)
        // Returning true tells the WebView that this client handles the chooser and that the
        // callback will be invoked.
        return true
    }

    /**
     * This override and the two below only delegate to the base behaviour.
     */
    override fun onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt()
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        super.onPermissionRequest(request)
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest) {
        super.onPermissionRequestCanceled(request)
    }

    companion object {

        /**
         * The chooser offers the queried picker intents, then the camera intent if there is one.
         * The get-content intent is passed separately, and the result returns to the activity
         * under request code 1.
         */
        @JvmStatic fun launchFileChooser(client: MainWebChromeClient) {
            val intentGetContent = client.fileChooser.createGetContentIntent()
            val intentCamera = client.fileChooser.createCameraIntent()
            val intentPickers = client.fileChooser.queryPickerIntents()
            val intentsInit = ArrayList<Intent>()
            intentsInit.addAll(intentPickers)
            // createCameraIntent may return null, in which case the camera option is left out.
            if (intentCamera != null) {
                intentsInit.add(intentCamera)
            }
            val chooserIntent = client.fileChooser.createChooserIntent(intentGetContent, intentsInit)
            client.activity.startActivityForResult(chooserIntent, 1)
        }

        /**
         * Grants at most once per stored prompt. If either value is missing, for example on a
         * repeated call, it returns without doing anything.
         */
        @JvmStatic fun grantGeolocation(client: MainWebChromeClient) {
            if (client.geoCallback == null || client.geoOrigin == null) {
                return
            }
            // Allows the origin (true) without remembering the decision (false).
            client.geoCallback!!.invoke(client.geoOrigin, true, false)
            client.geoCallback = null
            client.geoOrigin = null
        }
    }

}
