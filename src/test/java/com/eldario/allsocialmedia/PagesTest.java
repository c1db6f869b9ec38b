/*
 * Robolectric tests for what a site's page asks of the activity: the file input with its
 * permission request and chooser, the location prompt, full-screen video, and the about screen.
 * The setup helper fills the shared fields, the activity, the current page's web view and its
 * chrome client, and drains earlier started activities so later checks see only new ones. The
 * answer helper sets the granted or denied state and dispatches a permission result to the
 * activity, and fileInput plays the page tapping its file input, so each test alternates page
 * events with the activity's replies. The Media provider answers media store calls with a fixed
 * content address, and Params offers a single PNG accept type.
 */
package com.eldario.allsocialmedia;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import app.chooser.FullscreenVideoClient;

import com.eldario.allsocialmedia.about.AboutActivity;
import com.eldario.allsocialmedia.view.customView.webview.MyWebView;
import com.eldario.allsocialmedia.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Permissions asked before the file input, storage read and write plus camera, in the order
     * answer checks them against the request.
     */
    private static final String[] FILES = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA};
    /**
     * Permissions asked for the location prompt, fine before coarse.
     */
    private static final String[] PLACE = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};

    private MainActivity main;
    private MyWebView web;
    private FullscreenVideoClient client;
    /**
     * Every value the page's file callback receives, in order of delivery; a null entry records a
     * cancelled choice.
     */
    private final List<Uri[]> files = new ArrayList<>();

    private void openFacebook() {
        main = App.start();
        App.open(main, "Facebook");
        web = MainActivity.getPageHolder(main).getCurrentLayout().getWebView();
        client = (FullscreenVideoClient) shadowOf(web).getWebChromeClient();
        // Takes every activity start recorded so far off the queue, so later reads return only
        // starts made during the test.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // the starts that led here
        }
    }

    /** The user answers the system's permission dialog, which hands the answer back. */
    private void answer(boolean grant, String... asked) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Every request checked here uses code 200, the same code fileInput treats as a permission
        // request rather than a chooser start.
        assertEquals(200, request.requestCode);
        assertArrayEquals(asked, request.requestedPermissions);
        // Results left at 0 mean granted, since PERMISSION_GRANTED is 0; only the denied case
        // fills them in.
        int[] results = new int[asked.length];
        if (grant) {
            shadowOf(App.application()).grantPermissions(asked);
        } else {
            shadowOf(App.application()).denyPermissions(asked);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Dispatches the answer under the internal permission request key so the activity handles
        // it as the reply to its own request.
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", 200,
                Activity.RESULT_OK, data);
        App.idle();
    }

    /** The page's file input is tapped; returns the chooser started, or null for a permission request. */
    private Intent fileInput() {
        // files::add is the value callback, so each delivered Uri array, or null, lands in files.
        client.onShowFileChooser(web, files::add, new Params());
        App.idle();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        if (started == null || started.requestCode == 200) {
            return null;
        }
        // Any start that is not a permission request must be the chooser, started with request
        // code 1.
        assertEquals(1, started.requestCode);
        return started.intent;
    }

    /**
     * Registers an activity with an intent filter for the given action, the default category and
     * an optional MIME type, so intent queries made by the page code can find it.
     */
    private static void app(String pkg, String name, String action, String type) throws Exception {
        ShadowPackageManager pm = shadowOf(App.application().getPackageManager());
        ComponentName component = new ComponentName(pkg, name);
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) {
            filter.addDataType(type);
        }
        pm.addIntentFilterForActivity(component, filter);
    }

    @Test
    public void fileInputAsksPermissionsThenTheChoosersResultReachesThePage() throws Exception {
        // Two activities accept image picks, but the initial intents checked below hold only the
        // first picker and the camera.
        app("gallery.app", "gallery.app.Picker", Intent.ACTION_PICK, "image/*");
        app("people.app", "people.app.contacts.Picker", Intent.ACTION_PICK, "image/*");
        app("camera.app", "camera.app.Camera", MediaStore.ACTION_IMAGE_CAPTURE, null);
        // Registers the media provider under the media store authority so the camera file can be
        // turned into a content address.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        openFacebook();

        // Without the permissions the first tap only requests them, and a denial starts nothing.
        assertNull(fileInput());
        answer(false, FILES);
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        assertNull(fileInput());
        // After a grant the tap starts a chooser titled "Choose a file" that wraps an openable
        // GET_CONTENT for images and carries an IntentSender for reporting the chosen app.
        answer(true, FILES);
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose a file", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent content = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("image/*", content.getType());
        assertTrue(content.hasCategory(Intent.CATEGORY_OPENABLE));
        assertNotNull(chooser.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER));
        Object[] initial = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(2, initial.length);
        Intent pick = (Intent) initial[0];
        assertEquals("gallery.app.Picker", pick.getComponent().getClassName());
        assertEquals("image/*", pick.getType());
        Intent camera = (Intent) initial[1];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The camera intent needs a file already created at the saved photo path.
        assertTrue(new File(Uri.parse(MainActivity.Companion.getPhotoPath()).getPath()).isFile());

        // A result with data delivers that Uri, while a result with no data delivers the saved
        // photo path.
        Uri picked = Uri.parse("content://media/external/images/7");
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, files.get(0));

        chooser = fileInput();
        Uri photo = Uri.parse(MainActivity.Companion.getPhotoPath());
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{photo}, files.get(1));

        // A cancelled chooser still calls back once, with null.
        shadowOf(main).receiveResult(fileInput(), Activity.RESULT_CANCELED, null);
        assertEquals(3, files.size());
        assertNull(files.get(2));
    }

    @Test
    public void chosenAppIsLogged() throws Exception {
        // Installs a package with a plain label so the chosen component can be shown by name.
        PackageInfo gallery = new PackageInfo();
        gallery.packageName = "gallery.app";
        gallery.applicationInfo = new ApplicationInfo();
        gallery.applicationInfo.packageName = "gallery.app";
        gallery.applicationInfo.nonLocalizedLabel = "Gallery";
        shadowOf(App.application().getPackageManager()).installPackage(gallery);
        shadowOf(App.application()).grantPermissions(FILES);
        openFacebook();

        // Sending the chooser's IntentSender with EXTRA_CHOSEN_COMPONENT plays the system
        // reporting which app the user picked; the app's label is then logged under the "Selected
        // Application: " tag.
        IntentSender sender = fileInput()
                .getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER);
        sender.sendIntent(main, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                new ComponentName("gallery.app", "gallery.app.Picker")), null, null);
        App.idle();

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Selected Application: ");
        assertEquals(1, logs.size());
        assertEquals("Gallery", logs.get(0).msg);
    }

    @Test
    public void locationPromptIsAnsweredOnceWhenGranted() {
        openFacebook();
        List<String> answers = new ArrayList<>();
        // The prompt first asks for location permission and answers the callback only after a
        // grant: origin allowed, not retained.
        client.onGeolocationPermissionsShowPrompt("https://m.facebook.com",
                (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
        App.idle();
        assertTrue(answers.isEmpty());

        answer(true, PLACE);
        assertEquals(Arrays.asList("https://m.facebook.com true false"), answers);
        // A second grant does not answer the same prompt again.
        answer(true, PLACE);
        assertEquals(1, answers.size());
    }

    @Test
    public void customViewGoesFullScreenAndBack() {
        openFacebook();
        View appBar = main.findViewById(R.id.app_bar);
        FrameLayout decor = (FrameLayout) main.getWindow().getDecorView();
        // Portrait is set before going full screen so the orientation restored later can be
        // checked.
        main.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int flags = decor.getSystemUiVisibility();
        View video = new View(main);
        int[] hidden = {0};
        assertNull(client.getDefaultVideoPoster());

        // Showing a custom view attaches it to the decor view, changes the system UI flags and
        // hides the app bar; a default video poster is available only from this point.
        client.onShowCustomView(video, () -> hidden[0]++);
        assertSame(decor, video.getParent());
        assertEquals(3846, decor.getSystemUiVisibility());
        assertEquals(View.GONE, appBar.getVisibility());
        assertNotNull(client.getDefaultVideoPoster());

        main.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        View second = new View(main);
        // A second custom view while one is showing is not added; the current one is hidden
        // instead, restoring flags, orientation and the app bar, and only its own hide callback
        // runs.
        client.onShowCustomView(second, () -> hidden[0] += 10);
        assertNull(second.getParent());
        assertNull(video.getParent());
        assertEquals(flags, decor.getSystemUiVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertEquals(View.VISIBLE, appBar.getVisibility());
        assertEquals(1, hidden[0]);

        client.onShowCustomView(video, () -> hidden[0]++);
        // Hiding from the page has the same effect and runs the callback once more.
        client.onHideCustomView();
        assertNull(video.getParent());
        assertEquals(View.VISIBLE, appBar.getVisibility());
        assertEquals(2, hidden[0]);
    }

    @Test
    public void aboutFromTheDrawerMenuShowsTheVersionAndBackReturns() {
        // The about item is fired from the drawer menu, and App.next returns the AboutActivity it
        // started.
        MainActivity main = App.start();
        Toolbar menuBar = main.findViewById(R.id.toolbar_alternative);
        menuBar.getMenu().performIdentifierAction(R.id.menu_main_about, 0);
        AboutActivity about = App.next(main, AboutActivity.class);

        assertEquals("About", about.getActionBar().getTitle());
        TextView version = about.findViewById(R.id.textview_about_app_version);
        assertEquals("Version 1.0", version.getText().toString());
        assertEquals(View.GONE, about.findViewById(R.id.adview_banner_about).getVisibility());

        Toolbar toolbar = about.findViewById(R.id.toolbar);
        // Taps the about toolbar's up button, found as its ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        App.idle();
        // Up finishes the about screen with a right-in enter animation and leaves the main
        // activity running.
        assertTrue(about.isFinishing());
        assertEquals(R.anim.trans_right_in, shadowOf(about).getPendingTransitionEnterAnimationResourceId());
        assertFalse(main.isFinishing());
    }

    /** The system's media store, which turns the camera's file into a content address. */
    public static final class Media extends ContentProvider {
        /**
         * Every call, whatever its method, returns the same content address under EXTRA_STREAM;
         * the other operations return empty results.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/9"));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * File chooser params for a single-file open that accepts PNG images without capture.
     */
    private static final class Params extends WebChromeClient.FileChooserParams {
        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[]{"image/png"}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return null; }
    }
}
