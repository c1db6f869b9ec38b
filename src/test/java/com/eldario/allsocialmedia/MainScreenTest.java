/*
 * Robolectric tests that drive the main screen through its views and dialogs: the site catalogue,
 * opening and closing sites in their own pages, the drawer menu, and the sort and display-mode
 * dialogs. Each test starts the activity with App.start, acts through row clicks, menu actions and
 * dialog buttons, and then checks views, the application object and the values kept in
 * MediaStorage. The helpers call App.idle after each click so the checks run after the screen has
 * handled it. Several tests end with App.restart to check that a choice is still in effect on the
 * next start.
 */
package com.eldario.allsocialmedia;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import app.adapter.DividerItemDecoration;
import app.adapter.LineItem;
import app.adapter.ListDividerDecoration;
import app.model.types.MediaStorage;
import app.ui.clicks.SocialMediaAdapter;
import app.ui.theme.ProgressDialog;
import app.ui.webview.UrlOverrideWebViewClient;
import app.ui.webview.progress.NoOpDownloadListener;

import com.eldario.allsocialmedia.app.MyApplication;
import com.eldario.allsocialmedia.view.customView.MySwipeRefreshLayout;
import com.eldario.allsocialmedia.view.customView.webview.MyWebView;
import com.eldario.allsocialmedia.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Looks up the page layout kept for a site id in the activity's page holder; once that site is
     * closed the lookup gives null, which one test checks directly.
     */
    private static MySwipeRefreshLayout page(MainActivity main, int id) {
        return MainActivity.getPageHolder(main).get(id);
    }

    /**
     * The web view inside a site's page; this needs a page for that id, since it calls straight
     * through the looked-up layout.
     */
    private static MyWebView web(MainActivity main, int id) {
        return page(main, id).getWebView();
    }

    /**
     * The cast expects the view's background to be a plain ColorDrawable, so a view with any other
     * background would throw here instead of returning a color.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Collects the type code of every item in the catalogue adapter, in display order, so a test
     * can compare the whole section and row layout as one list of numbers.
     */
    private static List<Integer> types(MainActivity main) {
        List<Integer> types = new ArrayList<>();
        for (LineItem item : ((SocialMediaAdapter) App.list(main).getAdapter()).items) {
            types.add(item.type);
        }
        return types;
    }

    /**
     * Taps the close button on a site's row, checks that the prompt reads "Close <name>?" and
     * presses the given button: BUTTON_NEGATIVE leaves the site open, BUTTON_POSITIVE closes it.
     */
    private static void closeRow(MainActivity main, String name, int button) {
        App.row(main, name).findViewById(R.id.imagebutton_social_media_close).performClick();
        App.idle();
        // The latest alert dialog is read only after the click and idle, so the prompt must have
        // been created by that click.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Close " + name + "?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        App.idle();
    }

    /**
     * The drawer's menu lives on the alternative toolbar, not on the main toolbar, which shows the
     * current site's title.
     */
    private static Menu navMenu(MainActivity main) {
        return ((Toolbar) main.findViewById(R.id.toolbar_alternative)).getMenu();
    }

    /**
     * The visibility check makes the test fail when the item is hidden in the current state, so
     * each use also proves the item was reachable before it is fired.
     */
    private static void menu(MainActivity main, int id) {
        assertTrue(navMenu(main).findItem(id).isVisible());
        navMenu(main).performIdentifierAction(id, 0);
        App.idle();
    }

    /** Opens the nav button's dialog and taps the option, or the cancel button when option is 0. */
    private static AlertDialog choose(MainActivity main, int button, int option) {
        main.findViewById(button).performClick();
        App.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        if (option == 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        } else {
            dialog.findViewById(option).performClick();
        }
        App.idle();
        // Either a cancel or a choice must dismiss the dialog; the dialog is returned so a caller
        // can still read which radio option it showed as checked.
        assertFalse(dialog.isShowing());
        return dialog;
    }

    /**
     * Reads a radio option's checked state in a dialog returned by choose, which tells what the
     * dialog marked as the saved choice when it was opened.
     */
    private static boolean checked(AlertDialog dialog, int option) {
        return ((RadioButton) dialog.findViewById(option)).isChecked();
    }

    /**
     * Reads RecyclerView's private decorations list by reflection, since it has no public getter
     * for it; asserting exactly one entry also means a mode switch must replace the old decoration
     * rather than add a second one.
     */
    private static Object decoration(RecyclerView list) throws Exception {
        Field field = RecyclerView.class.getDeclaredField("decorations");
        field.setAccessible(true);
        List<?> decorations = (List<?>) field.get(list);
        assertEquals(1, decorations.size());
        return decorations.get(0);
    }

    @Test
    public void catalogueListsTheDataFileInSections() {
        MainActivity main = App.start();
        MyApplication app = App.application();
        assertEquals(asList("Social networks", "Photos and videos", "News and forums"), app.getArrCategories());
        assertEquals(8, app.getArrAllSocialMedia().size());
        // In list mode, type 4 marks a section header and 0 a site row: three sections holding 3,
        // 3 and 2 sites give 11 items for the 8 sites.
        assertEquals(asList(4, 0, 0, 0, 4, 0, 0, 0, 4, 0, 0), types(main));
        View row = App.row(main, "Instagram");
        ImageView icon = row.findViewById(R.id.imageview_social_media_image);
        assertEquals(R.drawable.ic_instagram, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // A site that is not open shows no close button and a row background color of 0, the fully
        // transparent color value.
        assertEquals(View.GONE, row.findViewById(R.id.imagebutton_social_media_close).getVisibility());
        assertEquals(0, background(row.findViewById(R.id.layout_social_media_parent)));

        ((EditText) main.findViewById(R.id.searchedittext_nav_social_media)).setText("zzz");
        App.idle();
        assertEquals(asList(LineItem.ItemType.EMPTY.code), types(main));
        assertEquals(1, App.list(main).getChildCount());
    }

    @Test
    public void openShowsTheSiteInItsOwnPageAndKeepsIt() {
        MainActivity main = App.start();
        MyApplication app = App.application();
        App.open(main, "Facebook");

        // Pages are keyed by site id; the first site opened in this test has id 1 and the second
        // id 2, and the placeholder hides while a page is shown.
        MyWebView facebook = web(main, 1);
        assertEquals("https://m.facebook.com", shadowOf(facebook).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page(main, 1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.swiperefresh_placeholder).getVisibility());
        View row = App.row(main, "Facebook");
        assertEquals(View.VISIBLE, row.findViewById(R.id.imagebutton_social_media_close).getVisibility());
        // An opened site's row gains its close button and a highlighted background.
        assertEquals(main.getColor(R.color.grey3_alpha), background(row.findViewById(R.id.layout_social_media_parent)));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("Facebook", toolbar.getTitle().toString());
        // The toolbar takes the site's own color and the status bar its dark variant.
        assertEquals(main.getColor(R.color.facebook), background(toolbar));
        assertEquals(main.getColor(R.color.facebook_dark), main.getWindow().getStatusBarColor());
        // Opening is written to MediaStorage at once: the opened ids, the current id and a usage
        // period whose month field the test expects to be 1.
        assertEquals(asList(1), MediaStorage.getOpenedIds(app));
        assertEquals(1, MediaStorage.getCurrentSocialMediaId(app));
        assertEquals(1, MediaStorage.getPeriods(app).get(0).month);

        // The client is captured so the test can play page events by hand: the first page start
        // shows a ProgressDialog, while a later start turns on the refresh spinner instead.
        UrlOverrideWebViewClient client = (UrlOverrideWebViewClient) shadowOf(facebook).getWebViewClient();
        assertSame(NoOpDownloadListener.INSTANCE, shadowOf(facebook).getDownloadListener());
        client.onPageStarted(facebook, "https://m.facebook.com", null);
        App.idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        client.onPageFinished(facebook, "https://m.facebook.com");
        App.idle();
        assertFalse(progress.isShowing());
        client.onPageStarted(facebook, "https://m.facebook.com", null);
        App.idle();
        assertTrue(page(main, 1).isRefreshing());
        client.onPageFinished(facebook, "https://m.facebook.com");
        assertFalse(page(main, 1).isRefreshing());
        // Returning true means the client loads the link into the same web view itself, which the
        // last loaded URL then confirms.
        assertTrue(client.shouldOverrideUrlLoading(facebook, "https://m.facebook.com/home"));
        assertEquals("https://m.facebook.com/home", shadowOf(facebook).getLastLoadedUrl());

        // Opening a second site hides the first page rather than dropping it.
        App.open(main, "Twitter");
        assertEquals("https://mobile.twitter.com", shadowOf(web(main, 2)).getLastLoadedUrl());
        assertEquals(View.GONE, page(main, 1).getVisibility());
        App.open(main, "Facebook");
        // Reopening an already opened site reuses the same web view with no reload, so it stays on
        // the last URL it loaded.
        assertSame(facebook, web(main, 1));
        assertEquals(View.VISIBLE, page(main, 1).getVisibility());
        assertEquals(View.GONE, page(main, 2).getVisibility());
        assertEquals("https://m.facebook.com/home", shadowOf(facebook).getLastLoadedUrl());
        assertEquals(0, shadowOf(facebook).getReloadInvocations());
        assertEquals("Facebook", toolbar.getTitle().toString());

        // After a restart the application keeps both opened ids in opening order, the current id,
        // and for the entry at index 1 an open count of 1 and a last-opened value.
        App.restart();
        assertEquals(asList(1, 2), app.getArrOpenedSocialMediaId());
        assertEquals(1, app.getCurrentSocialMediaId());
        assertEquals(1, app.getArrAllSocialMedia().get(1).openCount);
        assertNotNull(app.getArrAllSocialMedia().get(1).lastOpened);
    }

    @Test
    public void closeAsksThenShowsAnotherOpenedSiteOrThePlaceholder() {
        MainActivity main = App.start();
        MyApplication app = App.application();
        App.open(main, "Facebook");
        App.open(main, "Twitter");

        // Cancelling keeps both pages; confirming removes the closed site's page, switches to the
        // other opened site and hides the closed row's button.
        closeRow(main, "Twitter", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, MainActivity.getPageHolder(main).size());
        closeRow(main, "Twitter", DialogInterface.BUTTON_POSITIVE);
        assertNull(page(main, 2));
        assertEquals(View.VISIBLE, page(main, 1).getVisibility());
        assertEquals("Facebook", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(View.GONE, App.row(main, "Twitter").findViewById(R.id.imagebutton_social_media_close).getVisibility());
        assertEquals(asList(1), MediaStorage.getOpenedIds(app));

        // Closing the last open site empties the holder, shows the placeholder, resets the title
        // to the app name and leaves the application with no current site.
        closeRow(main, "Facebook", DialogInterface.BUTTON_POSITIVE);
        assertTrue(MainActivity.getPageHolder(main).isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.swiperefresh_placeholder).getVisibility());
        assertEquals("All Social Media", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        assertNull(app.getCurrentSocialMedia());

        // With opening after closing turned off, closing the current site shows the placeholder
        // and leaves the remaining page hidden instead of switching to it.
        app.setOpenAfterClosingEnabled(false);
        App.open(main, "Facebook");
        App.open(main, "Twitter");
        closeRow(main, "Twitter", DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.swiperefresh_placeholder).getVisibility());
        assertEquals(View.GONE, page(main, 1).getVisibility());
        // The cleared current site is stored too, so a restart does not bring it back as current.
        App.restart();
        // -1 is the id the application reports when no site is current.
        assertEquals(-1, app.getCurrentSocialMediaId());
    }

    @Test
    public void closeAllAndExpandContractFromTheDrawerMenu() {
        MainActivity main = App.start();
        MyApplication app = App.application();
        // Margins and heights are read from dimension resources so the checks hold for whatever
        // sizes are configured.
        int margin = main.getResources().getDimensionPixelSize(R.dimen.nav_view_right_margin);
        int toolbar = main.getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        View nav = main.findViewById(R.id.nav_view);
        View appBar = main.findViewById(R.id.app_bar_alternative);
        // Close all stays hidden while no site is open.
        assertFalse(navMenu(main).findItem(R.id.menu_item_close_all).isVisible());
        App.open(main, "Facebook");
        App.open(main, "Twitter");

        // Contract sets the drawer's margins to (0, margin) and doubles the alternative app bar's
        // height; close all and settings are both hidden in this state.
        menu(main, R.id.menu_main_contract);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) nav.getLayoutParams();
        assertEquals(asList(0, margin), asList(params.leftMargin, params.rightMargin));
        assertEquals(2 * toolbar, appBar.getLayoutParams().height);
        assertFalse(navMenu(main).findItem(R.id.menu_item_close_all).isVisible());
        assertFalse(navMenu(main).findItem(R.id.menu_main_settings).isVisible());
        // Expand shifts the drawer left by the margin and back to one toolbar height, so with a 40
        // px margin the pair goes from (0, 40) to (-40, 0); the expand item then hides itself.
        menu(main, R.id.menu_main_expand);
        assertEquals(asList(-margin, 0), asList(params.leftMargin, params.rightMargin));
        assertEquals(toolbar, appBar.getLayoutParams().height);
        assertFalse(navMenu(main).findItem(R.id.menu_main_expand).isVisible());

        // In grid display mode, contract uses the grid right-margin dimension instead of the list
        // one.
        choose(main, R.id.imagebutton_nav_display_mode, R.id.radiobutton_display_mode_grid);
        menu(main, R.id.menu_main_contract);
        assertEquals(main.getResources().getDimensionPixelSize(R.dimen.nav_view_right_margin_grid), params.rightMargin);
        menu(main, R.id.menu_main_expand);

        // Close all empties the pages, clears the stored opened ids and the opened flag of the
        // first catalogue entry, and hides itself again.
        menu(main, R.id.menu_item_close_all);
        assertTrue(MainActivity.getPageHolder(main).isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.swiperefresh_placeholder).getVisibility());
        assertTrue(MediaStorage.getOpenedIds(app).isEmpty());
        assertFalse(app.getArrAllSocialMedia().get(0).isOpened);
        assertFalse(navMenu(main).findItem(R.id.menu_item_close_all).isVisible());
    }

    @Test
    public void sortDialogResortsTheListAndIsSaved() {
        MainActivity main = App.start();
        MyApplication app = App.application();
        // The order of these opens, with one site opened twice, is what the most-used and
        // recent-used orders checked below are built from.
        for (String name : asList("Tumblr", "Reddit", "Tumblr", "YouTube")) {
            App.open(main, name);
        }
        // A to Z drops the section headers, leaving just the 8 site names, and the stored sort
        // choice has id 1.
        choose(main, R.id.imagebutton_nav_sort_by, R.id.radiobutton_sort_by_a_to_z);
        assertEquals(asList("Facebook", "Instagram", "LinkedIn", "Pinterest", "Reddit", "Tumblr", "Twitter",
                "YouTube"), App.rows(main));
        assertEquals(1, MediaStorage.sortBy(app).id);

        // Cancelling still shows the saved option as checked and leaves the order as it was.
        AlertDialog dialog = choose(main, R.id.imagebutton_nav_sort_by, 0);
        assertTrue(checked(dialog, R.id.radiobutton_sort_by_a_to_z));
        assertEquals("Facebook", App.rows(main).get(0));
        choose(main, R.id.imagebutton_nav_sort_by, R.id.radiobutton_sort_by_most_used);
        assertEquals(asList("Tumblr", "YouTube", "Reddit", "Facebook"), App.rows(main).subList(0, 4));
        choose(main, R.id.imagebutton_nav_sort_by, R.id.radiobutton_sort_by_recent_used);
        assertEquals(asList("YouTube", "Tumblr", "Reddit", "Facebook"), App.rows(main).subList(0, 4));
        // Default order brings the sections back: a header at index 0 followed by its rows, and
        // the third header at index 8 followed by its two rows.
        choose(main, R.id.imagebutton_nav_sort_by, R.id.radiobutton_sort_by_default);
        assertEquals(asList("Social networks", "Facebook"), App.rows(main).subList(0, 2));
        assertEquals("YouTube", App.rows(main).get(5));
        assertEquals(asList("News and forums", "Reddit", "Tumblr"), App.rows(main).subList(8, 11));

        // The last chosen order is applied again to the list built after a restart.
        choose(main, R.id.imagebutton_nav_sort_by, R.id.radiobutton_sort_by_recent_used);
        main = App.restart();
        assertEquals("YouTube", App.rows(main).get(0));
    }

    @Test
    public void displayModeDialogChangesTheLayoutAndIsSaved() throws Exception {
        MainActivity main = App.start();
        MyApplication app = App.application();
        RecyclerView list = App.list(main);
        // List mode starts with a ListDividerDecoration as the only decoration.
        assertTrue(decoration(list) instanceof ListDividerDecoration);

        // Grid mode swaps both the layout manager and the decoration, shows all 8 sites as grid
        // items with no section headers, and is stored as id 1.
        choose(main, R.id.imagebutton_nav_display_mode, R.id.radiobutton_display_mode_grid);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(decoration(list) instanceof DividerItemDecoration);
        assertEquals(Collections.nCopies(8, LineItem.ItemType.ITEM_GRID.code), types(main));
        assertEquals(1, MediaStorage.displayMode(app).id);

        // Mutable mode shows a plain linear list while the drawer is expanded, turns into a grid
        // with grid dividers on contract, and back into a linear list on expand.
        choose(main, R.id.imagebutton_nav_display_mode, R.id.radiobutton_display_mode_mutable);
        // Class equality is used because GridLayoutManager is itself a LinearLayoutManager, so
        // instanceof could not tell the two apart.
        assertEquals(LinearLayoutManager.class, list.getLayoutManager().getClass());
        App.open(main, "Facebook");
        menu(main, R.id.menu_main_contract);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(decoration(list) instanceof DividerItemDecoration);
        menu(main, R.id.menu_main_expand);
        assertEquals(LinearLayoutManager.class, list.getLayoutManager().getClass());

        AlertDialog dialog = choose(main, R.id.imagebutton_nav_display_mode, 0);
        assertTrue(checked(dialog, R.id.radiobutton_display_mode_mutable));
        // Back in list mode the list divider returns and the first item is a section header again.
        choose(main, R.id.imagebutton_nav_display_mode, R.id.radiobutton_display_mode_list);
        assertEquals(LinearLayoutManager.class, list.getLayoutManager().getClass());
        assertTrue(decoration(list) instanceof ListDividerDecoration);
        assertEquals(LineItem.ItemType.SECTION.code, (int) types(main).get(0));

        // The grid choice is read back on the next start and the new list uses a grid again.
        choose(main, R.id.imagebutton_nav_display_mode, R.id.radiobutton_display_mode_grid);
        main = App.restart();
        assertTrue(App.list(main).getLayoutManager() instanceof GridLayoutManager);
    }
}
