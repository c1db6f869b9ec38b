/*
 * Robolectric tests for the main screen's tools: the search field, pull-to-refresh and the error
 * placeholder, restoring opened sites at start, the drawer toggle, and the analytics events and ad
 * count tied to buttons, back and the home button. Each test starts the activity with App.start
 * and drives it with clicks, typed text, synthetic touch events and web view client callbacks
 * played by hand. Results are checked on views, on the web view shadows and in the log, where
 * analytics events are read from the FirebaseAnalytics tag so their text and order can be compared
 * as plain strings.
 */
package com.eldario.allsocialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldario.allsocialmedia.view.customView.MyDrawerLayout;
import com.eldario.allsocialmedia.view.customView.MySwipeRefreshLayout;
import com.eldario.allsocialmedia.view.customView.SearchEditText;
import com.eldario.allsocialmedia.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class MainToolsTest {

    /**
     * The full catalogue in default order with its section headers: 11 rows for 3 sections and 8
     * sites.
     */
    private static final List<String> ALL = Arrays.asList("Social networks", "Facebook", "LinkedIn",
            "Twitter", "Photos and videos", "Instagram", "Pinterest", "YouTube", "News and forums",
            "Reddit", "Tumblr");

    /**
     * Strips the "Logging event: " prefix so each entry reads as the event name and its
     * parameters, such as "open_search" or "search search_content=FACE".
     */
    private static List<String> events() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            out.add(item.msg.replace("Logging event: ", ""));
        }
        return out;
    }

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        App.idle();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static boolean shown(MainActivity main, int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static MySwipeRefreshLayout page(MainActivity main, int id) {
        return MainActivity.getPageHolder(main).get(id);
    }

    private static WebViewClient client(MySwipeRefreshLayout page) {
        return shadowOf((WebView) page.getWebView()).getWebViewClient();
    }

    private static void type(MainActivity main, String query) {
        ((SearchEditText) main.findViewById(R.id.searchedittext_nav_social_media)).setText(query);
        App.idle();
    }

    /**
     * Plays a downward drag of 390 pixels, down at y 10 then move and up at y 400, over 100 ms of
     * event time; the tests expect this to start a refresh on the view it is sent to.
     */
    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 400, 0));
        App.idle();
    }

    private static MyDrawerLayout drawer(MainActivity main) {
        return main.findViewById(R.id.drawer_layout);
    }

    /**
     * Finds the toolbar's navigation button by scanning its children for the first ImageButton,
     * and fails the test if there is none.
     */
    private static View navButton(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    @Test
    public void searchFiltersByNameAndEmptyOrClosedFieldRestoresTheList() {
        MainActivity main = App.start();
        // Opening search swaps the button row for the search row, focuses the field and shows the
        // soft keyboard; Enter then hides the keyboard again.
        click(main, R.id.imagebutton_nav_search);
        assertTrue(shown(main, R.id.layout_nav_search));
        assertFalse(shown(main, R.id.layout_nav_buttons));
        SearchEditText field = main.findViewById(R.id.searchedittext_nav_social_media);
        assertTrue(field.hasFocus());
        InputMethodManager imm = main.getSystemService(InputMethodManager.class);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        field.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // Matching ignores case and keeps each match's section header, so "FACE" leaves one header
        // and one site.
        type(main, "FACE");
        assertEquals(Arrays.asList("Social networks", "Facebook"), App.rows(main));
        type(main, "zzz");
        assertEquals(main.getString(R.string.empty_list), ((TextView) App.list(main).getChildAt(0)).getText().toString());
        // An empty query, and one made only of blanks, both restore the full list.
        type(main, "");
        assertEquals(ALL, App.rows(main));
        type(main, "   ");
        assertEquals(ALL, App.rows(main));

        // Closing search with text still in the field restores the full list and brings back the
        // button row.
        type(main, "tw");
        click(main, R.id.imagebutton_nav_search_close);
        assertFalse(shown(main, R.id.layout_nav_search));
        assertTrue(shown(main, R.id.layout_nav_buttons));
        assertEquals(ALL, App.rows(main));

        // Closed while empty, then searched again: emptying the field still restores the list.
        click(main, R.id.imagebutton_nav_search);
        click(main, R.id.imagebutton_nav_search_close);
        click(main, R.id.imagebutton_nav_search);
        type(main, "tw");
        assertEquals(Arrays.asList("Social networks", "Twitter"), App.rows(main));
        type(main, "");
        assertEquals(ALL, App.rows(main));

        // The typed search is logged with its text, no search event with an empty search_content
        // is logged, and closing search logs its own event.
        List<String> events = events();
        assertTrue(events.toString(), events.contains("search search_content=FACE"));
        assertFalse(events.toString(), events.contains("search search_content="));
        assertTrue(events.toString(), events.contains("close_search"));
    }

    @Test
    public void pullAndPlaceholderTapReloadTheCurrentPage() {
        MainActivity main = App.start();
        App.open(main, "Facebook");
        MySwipeRefreshLayout page = page(main, 1);
        WebView web = page.getWebView();
        client(page).onPageFinished(web, "https://m.facebook.com");

        // A pull on the page reloads its web view once; the start and finish events that follow
        // turn the spinner on and off.
        pull(page);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        client(page).onPageStarted(web, "https://m.facebook.com", null);
        App.idle();
        assertTrue(page.isRefreshing());
        client(page).onPageFinished(web, "https://m.facebook.com");
        assertFalse(page.isRefreshing());

        // A connection error on the current page shows the placeholder; tapping it and pulling it
        // each reload the current page's web view, bringing the count to 2 and then 3.
        client(page).onReceivedError(web, WebViewClient.ERROR_CONNECT, "x", "https://m.facebook.com");
        assertTrue(shown(main, R.id.swiperefresh_placeholder));
        click(main, R.id.layout_main_placeholder);
        assertEquals(2, shadowOf(web).getReloadInvocations());
        pull(main.findViewById(R.id.swiperefresh_placeholder));
        assertEquals(3, shadowOf(web).getReloadInvocations());
        // A start and finish with no error in between hides the placeholder and shows the page
        // again.
        client(page).onPageStarted(web, "https://m.facebook.com", null);
        client(page).onPageFinished(web, "https://m.facebook.com");
        App.idle();
        assertFalse(shown(main, R.id.swiperefresh_placeholder));
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    @Test
    public void openedSitesComeBackAtTheNextStartAsTheSettingsSay() {
        MainActivity main = App.start();
        App.open(main, "Facebook");
        App.open(main, "Twitter");

        // At start only the current site, the last one opened, gets a page; the other stays in the
        // opened list, so its row keeps the close button, and its page is built and loaded when it
        // is opened again.
        main = App.restart();
        assertEquals(1, MainActivity.getPageHolder(main).size());
        assertEquals("https://mobile.twitter.com", shadowOf((WebView) page(main, 2).getWebView()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page(main, 2).getVisibility());
        assertEquals("Twitter", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(App.row(main, "Facebook").findViewById(R.id.imagebutton_social_media_close).isShown());
        App.open(main, "Facebook");
        assertEquals("https://m.facebook.com", shadowOf((WebView) page(main, 1).getWebView()).getLastLoadedUrl());

        // With opening the current site turned off, no page is built at start and the placeholder
        // shows, though the opened rows are still restored.
        App.application().setOpenCurrentSocialMediaEnabled(false);
        main = App.restart();
        assertTrue(MainActivity.getPageHolder(main).isEmpty());
        assertTrue(shown(main, R.id.swiperefresh_placeholder));
        assertTrue(App.row(main, "Twitter").findViewById(R.id.imagebutton_social_media_close).isShown());

        // With loading sites turned off, the opened list itself comes back empty and no row shows
        // a close button.
        App.application().setLoadSocialMediasEnabled(false);
        main = App.restart();
        assertTrue(App.application().getArrOpenedSocialMediaId().isEmpty());
        assertFalse(App.row(main, "Twitter").findViewById(R.id.imagebutton_social_media_close).isShown());
    }

    @Test
    public void aFailedPageShowsThePlaceholderWithItsError() {
        MainActivity main = App.start();
        App.open(main, "Facebook");
        App.open(main, "Twitter");
        MySwipeRefreshLayout page = page(main, 2);
        WebView web = page.getWebView();
        MySwipeRefreshLayout other = page(main, 1);
        // An error on a page that is not current leaves the placeholder hidden and the current
        // page shown.
        client(other).onReceivedError(other.getWebView(), WebViewClient.ERROR_CONNECT, "x", "https://m.facebook.com");
        assertFalse(shown(main, R.id.swiperefresh_placeholder));
        assertEquals(View.VISIBLE, page.getVisibility());

        // Each error code maps to its own placeholder title: host lookup to no internet, file not
        // found to not found, unknown to failed to load; each pass plays start, error, finish in
        // the order of a failed load.
        int[] codes = {WebViewClient.ERROR_HOST_LOOKUP, WebViewClient.ERROR_FILE_NOT_FOUND, WebViewClient.ERROR_UNKNOWN};
        int[] titles = {R.string.placeholder_no_internet_title, R.string.placeholder_not_found_title,
                R.string.placeholder_failed_to_load_title};
        for (int i = 0; i < codes.length; i++) {
            client(page).onPageStarted(web, "https://mobile.twitter.com", null);
            client(page).onReceivedError(web, codes[i], "x", "https://mobile.twitter.com");
            client(page).onPageFinished(web, "https://mobile.twitter.com");
            App.idle();
            assertTrue(shown(main, R.id.swiperefresh_placeholder));
            assertEquals(View.GONE, page.getVisibility());
            assertEquals(main.getString(titles[i]), text(main, R.id.textview_placeholder_title));
        }
        // Only the description after the last pass, the unknown error, is checked.
        assertEquals(main.getString(R.string.placeholder_failed_to_load_description),
                text(main, R.id.textview_placeholder_description));
    }

    @Test
    public void toolbarToggleOpensAndClosesTheDrawerAndTheContentFollows() {
        MainActivity main = App.start();
        View drawer = main.findViewById(R.id.nav_view);
        View content = main.findViewById(R.id.layout_content_parent);
        navButton(main).performClick();
        App.idle();
        // With the drawer open the content is shifted right by the drawer's full width, within
        // half a pixel; the width check keeps a zero-width drawer from passing.
        assertTrue(drawer(main).isDrawerOpen(Gravity.START));
        assertEquals(drawer.getWidth(), content.getTranslationX(), 0.5f);
        assertTrue(drawer.getWidth() > 0);

        // Closing the drawer while the search row is open also closes search and moves the content
        // back to zero.
        click(main, R.id.imagebutton_nav_search);
        navButton(main).performClick();
        App.idle();
        assertFalse(drawer(main).isDrawerOpen(Gravity.START));
        assertEquals(0f, content.getTranslationX(), 0.5f);
        assertFalse(shown(main, R.id.layout_nav_search));
    }

    @Test
    public void bannerHidesToolsLogEventsAndBackAndHomeCount() {
        MainActivity main = App.start();
        // The drawer's banner is not shown in this setup.
        assertFalse(shown(main, R.id.adview_banner_navigation_view));

        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar_alternative)).getMenu();
        assertTrue(menu.findItem(R.id.menu_main_settings).isVisible());
        menu.performIdentifierAction(R.id.menu_main_settings, 0);
        App.idle();
        click(main, R.id.imagebutton_nav_sort_by);
        ShadowDialog.getLatestDialog().findViewById(R.id.radiobutton_sort_by_a_to_z).performClick();
        App.idle();
        click(main, R.id.imagebutton_nav_display_mode);
        ShadowDialog.getLatestDialog().findViewById(R.id.radiobutton_display_mode_grid).performClick();
        App.idle();
        click(main, R.id.imagebutton_nav_search);
        // Events come in the order of the actions, with opening a dialog and choosing in it logged
        // as separate events.
        assertEquals(Arrays.asList("navigation_menu action=settings", "open_sort_by", "sort_by option=a_to_z",
                "open_display_mode", "display_mode option=grid", "open_search"), events());

        // AdManager.showCount is a static counter, so the test compares against its value here
        // rather than against zero.
        int count = AdManager.showCount;
        // The home button adds one show; the first back press adds none, and the second adds one
        // and finishes the activity.
        navButton(main).performClick();
        App.idle();
        assertEquals(count + 1, AdManager.showCount);
        main.onBackPressed();
        assertEquals(count + 1, AdManager.showCount);
        main.onBackPressed();
        assertEquals(count + 2, AdManager.showCount);
        assertTrue(main.isFinishing());
    }
}
