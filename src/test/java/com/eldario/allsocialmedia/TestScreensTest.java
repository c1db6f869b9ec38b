/*
 * Exercises the screens in the test package one by one. Each is built with Robolectric and idled,
 * then checked for the page it loads and for how it reacts to buttons, drags, pop-up windows, a
 * missing network, full-screen video and recreation. Helpers fake the inputs WebView would send:
 * openWindow passes a WebViewTransport message to the screen's chrome client and reads back the
 * view it set. fullScreenAndBack shows and hides a custom view twice and checks that the window
 * returns to its earlier state.
 */
package com.eldario.allsocialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.eldario.allsocialmedia.view.test.MainActivityWithFab;
import com.eldario.allsocialmedia.view.test.TestWebViewActivity1;
import com.eldario.allsocialmedia.view.test.TestWebViewActivity2;
import com.eldario.allsocialmedia.view.test.fullscreenVideo.NewMainActivity;
import com.eldario.allsocialmedia.view.test.fullscreenVideo.NewMainActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ui.webview.SafeUrlWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {

    private static final String YOUTUBE = "https://www.youtube.com/";

    private static <T extends Activity> ActivityController<T> start(Class<T> type) {
        // setup() takes the activity through create, start and resume and makes it visible before
        // the test looks at it.
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        App.idle();
        return c;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        App.idle();
    }

    private static void touch(View v, int action, float x, float y) {
        // Builds a one-pointer event with times and meta state of 0 and sends it straight to the
        // view rather than through its parent.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        App.idle();
    }

    /** The page asks for a new window, as WebView does on window.open. */
    private static WebView openWindow(WebView web) {
        // A one-slot array lets the handler lambda hand back the WebView the chrome client put in
        // the transport, since a lambda cannot assign to a local variable.
        WebView[] sent = new WebView[1];
        Handler h = new Handler(Looper.getMainLooper(), m -> {
            sent[0] = ((WebView.WebViewTransport) m.obj).getWebView();
            return true;
        });
        // The transport travels as the message's obj. The client must return true, and sent[0] is
        // filled only if the client sends the message on, so the null check also proves that it
        // did.
        Message msg = h.obtainMessage(0, web.new WebViewTransport());
        assertTrue(shadowOf(web).getWebChromeClient().onCreateWindow(web, false, true, msg));
        App.idle();
        assertNotNull(sent[0]);
        return sent[0];
    }

    @Test
    public void fabScreenLoadsItsPageAndItsButtonsHideHalveAndShowTheToolbar() {
        MainActivityWithFab a = start(MainActivityWithFab.class).get();
        // On start the screen loads Facebook, gives its toolbar five menu items including about,
        // and records an initial toolbar height equal to the toolbar_height dimension.
        assertEquals("https://facebook.com",
                shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        Toolbar bar = a.findViewById(R.id.toolbar);
        assertNotNull(bar.getMenu().findItem(R.id.menu_social_media_about));
        assertEquals(5, bar.getMenu().size());
        int h = a.getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        assertEquals(Integer.valueOf(h), a.toolbarInitialHeight);
        assertEquals(h, bar.getHeight());

        // Hide sets the height to 0. Half sets h / 2 under integer division, so an odd height
        // rounds down. After hiding again, the fab restores the full height.
        click(a, R.id.buttonHideToolbar);
        assertEquals(0, bar.getHeight());
        click(a, R.id.buttonHalf);
        assertEquals(h / 2, bar.getHeight());
        click(a, R.id.buttonHideToolbar);
        click(a, R.id.fab);
        assertEquals(h, bar.getHeight());
    }

    @Test
    public void fabDragsWithinItsParentAndOnlyAShortTapClicks() {
        MainActivityWithFab a = start(MainActivityWithFab.class).get();
        View fab = a.findViewById(R.id.fab);
        View parent = (View) fab.getParent();
        Toolbar bar = a.findViewById(R.id.toolbar);
        // The toolbar is hidden first so that a drag can be told from a click: a click would
        // restore its height.
        click(a, R.id.buttonHideToolbar);

        // Press 5 px inside the fab, then drag far out both ways. The fab is clamped to a 1 px
        // margin: 1 at top left, and parent size minus fab size minus 1 at bottom right, e.g. 400
        // - 56 - 1 = 343.
        touch(fab, MotionEvent.ACTION_DOWN, fab.getX() + 5, fab.getY() + 5);
        touch(fab, MotionEvent.ACTION_MOVE, -500, -500);
        assertEquals(1f, fab.getX(), 0f);
        assertEquals(1f, fab.getY(), 0f);
        touch(fab, MotionEvent.ACTION_MOVE, 5000, 5000);
        assertEquals(parent.getWidth() - fab.getWidth() - 1, fab.getX(), 0f);
        assertEquals(parent.getHeight() - fab.getHeight() - 1, fab.getY(), 0f);
        // Releasing after a drag must not count as a click, so the toolbar stays at 0.
        touch(fab, MotionEvent.ACTION_UP, 5000, 5000);
        assertEquals(0, bar.getHeight());

        // A press and release 5 px apart on each axis counts as a tap and restores the initial
        // height.
        touch(fab, MotionEvent.ACTION_DOWN, 100, 100);
        touch(fab, MotionEvent.ACTION_UP, 105, 95);
        assertEquals(a.toolbarInitialHeight.intValue(), bar.getHeight());
    }

    @Test
    public void webView1PutsAWindowOpenedByThePageInTheRequestingView() {
        TestWebViewActivity1 a = start(TestWebViewActivity1.class).get();
        WebView web = a.findViewById(R.id.webview_test);
        // Multiple windows must be enabled, since WebView calls onCreateWindow only when this
        // setting is on.
        assertEquals("https://m.facebook.com", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().supportMultipleWindows());

        // The new window is added as a child of the requesting WebView and gets a
        // SafeUrlWebViewClient. That client takes over a Facebook login URL and loads it into the
        // popup itself.
        WebView popup = openWindow(web);
        assertSame(web, popup.getParent());
        WebViewClient client = shadowOf(popup).getWebViewClient();
        assertTrue(client instanceof SafeUrlWebViewClient);
        assertTrue(client.shouldOverrideUrlLoading(popup, "https://m.facebook.com/login"));
        assertEquals("https://m.facebook.com/login", shadowOf(popup).getLastLoadedUrl());
    }

    @Test
    public void webView2StacksAScriptWindowUntilPinterestIsReached() {
        TestWebViewActivity2 a = start(TestWebViewActivity2.class).get();
        WebView web = a.findViewById(R.id.webview);
        FrameLayout frame = a.findViewById(R.id.webview_frame);
        // This screen starts on the Snapchat accounts page, held inside a frame.
        assertEquals("https://accounts.snapchat.com", shadowOf(web).getLastLoadedUrl());

        // The popup is stacked above the page as the frame's second child. A Facebook dialog URL
        // is left to WebView and keeps the popup. A Pinterest URL, also left to WebView, removes
        // the popup and leaves only the original page.
        WebView popup = openWindow(web);
        assertEquals(2, frame.getChildCount());
        assertSame(popup, frame.getChildAt(1));
        WebViewClient client = shadowOf(popup).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(popup, "https://m.facebook.com/dialog"));
        assertSame(popup, frame.getChildAt(1));
        assertFalse(client.shouldOverrideUrlLoading(popup, "https://pinterest.com/pin/1"));
        assertEquals(1, frame.getChildCount());
        assertSame(web, frame.getChildAt(0));
    }

    @Test
    public void newMainLoadsWithANetworkAndHidesThePageWithout() {
        NewMainActivity a = start(NewMainActivity.class).get();
        WebView web = a.findViewById(R.id.webView);
        View progress = a.findViewById(R.id.progressbar);
        // With a network, the page loads and the progress bar shows. Once the page is in history
        // and finished, the activity title reads the URL and the progress bar hides.
        assertEquals(YOUTUBE, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).pushEntryToHistory(YOUTUBE);
        shadowOf(web).getWebViewClient().onPageFinished(web, YOUTUBE);
        assertEquals(YOUTUBE, String.valueOf(a.getTitle()));
        assertEquals(View.GONE, progress.getVisibility());

        // Clearing the active network and then starting a fresh instance must hide the WebView and
        // load nothing.
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        a = start(NewMainActivity.class).get();
        web = a.findViewById(R.id.webView);
        assertEquals(View.GONE, web.getVisibility());
        assertNull(shadowOf(web).getLastLoadedUrl());
    }

    /** A page's video goes full screen; a second show hides it, and so does the page's hide. */
    private static void fullScreenAndBack(Activity a, WebView web, int width) {
        // The decor's flags and child count are recorded first, so that each round can check they
        // come back unchanged.
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        int before = decor.getSystemUiVisibility();
        int children = decor.getChildCount();
        boolean[] hidden = {false, false};
        // Round 0 hides the video by a second onShowCustomView and round 1 by onHideCustomView.
        // Each round expects the video on the decor at the given width, with the set flag value
        // and a poster. After hiding, the video and poster are gone, the callback has run, flags
        // and children are restored, and portrait is requested again.
        for (int i = 0; i < 2; i++) {
            // n copies i because the lambda needs an effectively final index.
            int n = i;
            a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            View video = new View(a);
            chrome.onShowCustomView(video, () -> hidden[n] = true);
            assertSame(decor, video.getParent());
            assertEquals(width, video.getLayoutParams().width);
            assertEquals(3846, decor.getSystemUiVisibility());
            assertNotNull(chrome.getDefaultVideoPoster());
            // Landscape is requested in between, so the portrait check afterwards shows that
            // hiding restores the orientation from before the show.
            a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (i == 0) {
                // A second show while a video is up only hides the current one. The child-count
                // check shows the new view is not added.
                chrome.onShowCustomView(new View(a), () -> { });
            } else {
                chrome.onHideCustomView();
            }
            assertNull(video.getParent());
            assertEquals(children, decor.getChildCount());
            assertTrue(hidden[n]);
            assertEquals(before, decor.getSystemUiVisibility());
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
            assertNull(chrome.getDefaultVideoPoster());
        }
    }

    @Test
    public void newMainPlaysVideoFullScreenAndKeepsItsStateCode() {
        ActivityController<NewMainActivity> c = start(NewMainActivity.class);
        NewMainActivity a = c.get();
        fullScreenAndBack(a, a.findViewById(R.id.webView), ViewGroup.LayoutParams.MATCH_PARENT);

        // The state is set to Video's code and must read 1 after recreation.
        a.setCurrentState$allsocialmedia(NewMainActivity.DisplayMode.Video.getCode());
        c.recreate();
        assertEquals(1, c.get().getCurrentState$allsocialmedia());
    }

    @Test
    public void newMain2ShowsACustomViewOverTheDecorAndKeepsThePageAcrossRecreation() {
        ActivityController<NewMainActivity2> c = start(NewMainActivity2.class);
        NewMainActivity2 a = c.get();
        // This screen exposes its WebView as a field and adds the custom view at WRAP_CONTENT
        // width.
        assertEquals(YOUTUBE, shadowOf(a.webView).getLastLoadedUrl());
        fullScreenAndBack(a, a.webView, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A history entry pushed before recreation must come back as the restored view's URL.
        shadowOf(a.webView).pushEntryToHistory(YOUTUBE + "watch");
        c.recreate();
        WebView restored = c.get().webView;
        assertEquals(YOUTUBE + "watch", restored.getUrl());
    }
}
