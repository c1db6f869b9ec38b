/*
 * Drives the settings screen end to end under Robolectric. Each test starts or restarts the main
 * screen, opens settings from the toolbar menu, taps switches or the clear, restore or delete
 * items, and answers the confirmation dialog. It then goes back and checks both the stored values
 * and what the main screen shows. Helpers wrap each UI step and call App.idle() after it, before
 * any assertion. State carries across screens through MyApplication and MediaStorage, so restarts
 * are used to show that a change was stored and not only drawn.
 */
package com.eldario.allsocialmedia;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Switch;


import app.ads.AdManager;
import app.model.socialmedia.SocialMedia;
import app.model.types.MediaStorage;

import com.eldario.allsocialmedia.app.MyApplication;
import com.eldario.allsocialmedia.settings.SettingsActivity;
import com.eldario.allsocialmedia.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Switch ids by position: 0 collapsing toolbar, 1 load social medias, 2 open current social
     * media, 3 close confirmation, 4 open after closing. checked() reports them in this order, and
     * the tests name switches by these indexes.
     */
    private static final int[] SWITCHES = {R.id.switch_settings_use_main_collapsing_toolbar,
            R.id.switch_settings_load_social_medias, R.id.switch_settings_open_current_social_media,
            R.id.switch_settings_show_close_confirmation, R.id.switch_settings_open_after_closing};

    /** The drawer menu's settings item, as the user presses it. */
    private static SettingsActivity settings(MainActivity main) {
        // Pressing the settings item must also queue the left-in enter animation on main before
        // the next activity is taken.
        Toolbar menu = main.findViewById(R.id.toolbar_alternative);
        assertTrue(menu.getMenu().performIdentifierAction(R.id.menu_main_settings, 0));
        assertEquals(R.anim.trans_left_in, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        return App.next(main, SettingsActivity.class);
    }

    private static Switch sw(SettingsActivity s, int i) {
        return s.findViewById(SWITCHES[i]);
    }

    private static List<Boolean> checked(SettingsActivity s) {
        List<Boolean> list = new ArrayList<>();
        for (int i = 0; i < SWITCHES.length; i++) {
            list.add(sw(s, i).isChecked());
        }
        return list;
    }

    /** Taps the item and answers its dialog with that button. */
    private static void answer(SettingsActivity s, int item, int button) {
        // Asserts that the dialog appears after the tap and is dismissed by the chosen button, so
        // both answers are shown to close it.
        s.findViewById(item).performClick();
        App.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        App.idle();
        assertFalse(dialog.isShowing());
    }

    /** The message of the dialog on screen. */
    private static String shown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The message is read through the Robolectric shadow, since AlertDialog has no public
        // getter for it.
        return shadowOf(dialog).getMessage().toString();
    }

    /** Back from settings: the main screen is shown again. */
    private static void back(SettingsActivity s, MainActivity main) {
        // Settings finishing does not by itself resume main here, so main's onResume is driven
        // through the instrumentation. Assertions on main after back() depend on that call.
        s.onBackPressed();
        App.idle();
        assertTrue(s.isFinishing());
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().callActivityOnResume(main);
        App.idle();
    }

    /** Picks an option of the drawer's sort or display mode dialog. */
    private static void pick(MainActivity main, int button, int option) {
        main.findViewById(button).performClick();
        App.idle();
        // The option is looked up in the latest dialog, not the activity, because the radio
        // buttons live in the dialog's layout.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(option).performClick();
        App.idle();
    }

    private static SocialMedia media(String name) {
        // Searches the application's full catalogue by display name. An unknown name fails the
        // test with that name as the message.
        for (SocialMedia m : App.application().getArrAllSocialMedia()) {
            if (m.name.equals(name)) {
                return m;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void switchesShowStoredValuesAndSaveChanges() {
        SettingsActivity s = settings(App.start());
        // These are the defaults in SWITCHES order: only the collapsing toolbar is off.
        assertEquals(Arrays.asList(false, true, true, true, true), checked(s));
        // Flips switches 0, 2, 3 and 4. After a restart all four must read inverted, which shows
        // each click was saved.
        for (int i : new int[] {0, 2, 3, 4}) {
            sw(s, i).performClick();
        }
        s = settings(App.restart());
        assertEquals(Arrays.asList(true, true, false, false, false), checked(s));

        // Turning loading (switch 1) off must also uncheck and hide the open-current switch and
        // its row, even though that switch was just turned on. The restart shows that the off
        // state and the hidden switch stay after reopening.
        sw(s, 2).performClick();
        sw(s, 1).performClick();
        assertFalse(sw(s, 2).isChecked());
        assertEquals(View.GONE, sw(s, 2).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.view_settings_open_current_social_media).getVisibility());
        s = settings(App.restart());
        assertEquals(Arrays.asList(true, false, false, false, false), checked(s));
        assertEquals(View.GONE, sw(s, 2).getVisibility());
    }

    @Test
    public void collapsingToolbarFollowsThePageScroll() {
        MainActivity main = App.start();
        SettingsActivity s = settings(main);
        // With the collapsing toolbar on, scrolling the page to 300 hides the app bar and
        // scrolling back to 100 shows it again.
        sw(s, 0).performClick();
        back(s, main);
        App.open(main, "Facebook");
        View page = main.findViewById(R.id.myWebView);
        View bar = main.findViewById(R.id.app_bar);
        page.scrollTo(0, 300);
        assertEquals(View.GONE, bar.getVisibility());
        page.scrollTo(0, 100);
        assertEquals(View.VISIBLE, bar.getVisibility());

        s = settings(main);
        // Turning the switch off again must stop the bar reacting, so even a deeper scroll to 400
        // leaves it visible.
        sw(s, 0).performClick();
        back(s, main);
        page.scrollTo(0, 400);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void clearHistoryClosesEverySiteAndItsData() {
        MainActivity main = App.start();
        App.open(main, "Facebook");
        App.open(main, "Twitter");
        // A cookie for the site is set so the confirmed clear can be shown to remove site data as
        // well.
        CookieManager.getInstance().setCookie("https://m.facebook.com", "a=b");
        SettingsActivity s = settings(main);
        MyApplication app = App.application();

        // Cancelling keeps both opened sites' ids.
        answer(s, R.id.textview_settings_clear_history, BUTTON_NEGATIVE);
        assertEquals(Arrays.asList(1, 2), app.getArrOpenedSocialMediaId());

        // Confirming clears the opened and history ids, the current site (stored as -1), the
        // stored opened list and the cookie, then shows the done message.
        answer(s, R.id.textview_settings_clear_history, BUTTON_POSITIVE);
        assertEquals(s.getString(R.string.settings_clear_history_done), shown());
        assertTrue(app.getArrOpenedSocialMediaId().isEmpty());
        assertTrue(app.getHistoryIds().isEmpty());
        assertNull(app.getCurrentSocialMedia());
        assertTrue(MediaStorage.getOpenedIds(s).isEmpty());
        assertEquals(-1, MediaStorage.getCurrentSocialMediaId(s));
        assertNull(CookieManager.getInstance().getCookie("https://m.facebook.com"));

        // Back on main, the placeholder is visible, the main frame holds a single child, and
        // Facebook's row no longer shows its close button.
        back(s, main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.swiperefresh_placeholder).getVisibility());
        assertEquals(1, ((android.view.ViewGroup) main.findViewById(R.id.framelayout_main)).getChildCount());
        assertEquals(View.GONE, App.row(main, "Facebook").findViewById(R.id.imagebutton_social_media_close).getVisibility());
    }

    @Test
    public void restoreDefaultsResetsSettingsAndCatalogue() {
        MainActivity main = App.start();
        // The display mode is moved away from the default first, so the restore can be seen to
        // reset it to mode 0.
        pick(main, R.id.imagebutton_nav_display_mode, R.id.radiobutton_display_mode_mutable);
        SettingsActivity s = settings(main);
        sw(s, 0).performClick();
        sw(s, 1).performClick();
        sw(s, 3).performClick();
        List<SocialMedia> before = App.application().getArrAllSocialMedia();

        // Cancelling keeps the flipped switches: 0 on, 1 and 3 off. Switch 2 also reads off
        // because turning loading off unchecked it.
        answer(s, R.id.textview_settings_restore_default, BUTTON_NEGATIVE);
        assertEquals(Arrays.asList(true, false, false, false, true), checked(s));

        // Confirming restores all five defaults, shows switch 2 again and resets the stored flags
        // and display mode. The identity check against before shows the catalogue list is
        // replaced, not edited in place.
        answer(s, R.id.textview_settings_restore_default, BUTTON_POSITIVE);
        assertEquals(s.getString(R.string.settings_restore_default_done), shown());
        assertEquals(Arrays.asList(false, true, true, true, true), checked(s));
        assertEquals(View.VISIBLE, sw(s, 2).getVisibility());
        assertFalse(MediaStorage.isMainCollapsingToolbarEnabled(s));
        assertTrue(MediaStorage.isLoadSocialMediasEnabled(s));
        assertTrue(App.application().isCloseConfirmationEnabled());
        assertEquals(0, MediaStorage.displayMode(s).id);
        assertFalse(before == App.application().getArrAllSocialMedia());
        // Switches still save after a restore: flipping the last one stores open-after-closing as
        // false.
        sw(s, 4).performClick();
        assertFalse(MediaStorage.isOpenAfterClosingEnabled(s));

        back(s, main);
        assertEquals(0, App.application().getDisplayMode().id);
        // One open gives YouTube a count of 1. The restored display mode then lists YouTube right
        // after its header and ahead of Instagram and Pinterest, which the start-up order puts
        // before it.
        App.open(main, "YouTube");
        assertEquals(1, media("YouTube").openCount);
        assertEquals(Arrays.asList("Photos and videos", "YouTube", "Instagram", "Pinterest"),
                App.rows(main).subList(4, 8));
    }

    @Test
    public void deleteStatisticsResetsCountsAndSorts() {
        MainActivity main = App.start();
        // With the sort set to recent use, LinkedIn is opened and closed through its confirmation
        // dialog and then Twitter is opened, so Twitter comes first and LinkedIn second.
        pick(main, R.id.imagebutton_nav_sort_by, R.id.radiobutton_sort_by_recent_used);
        App.open(main, "LinkedIn");
        App.row(main, "LinkedIn").findViewById(R.id.imagebutton_social_media_close).performClick();
        App.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        App.idle();
        App.open(main, "Twitter");
        assertEquals("Twitter", App.rows(main).get(0));
        assertEquals("LinkedIn", App.rows(main).get(1));
        SettingsActivity s = settings(main);

        // Cancelling keeps LinkedIn's single open.
        answer(s, R.id.textview_settings_delete_statistics, BUTTON_NEGATIVE);
        assertEquals(1, media("LinkedIn").openCount);

        // Confirming zeroes every media's count, clears both timestamps and empties the stored
        // periods.
        answer(s, R.id.textview_settings_delete_statistics, BUTTON_POSITIVE);
        assertEquals(s.getString(R.string.settings_delete_statistics_done), shown());
        for (SocialMedia m : App.application().getArrAllSocialMedia()) {
            assertEquals(0, m.openCount);
            assertNull(m.lastOpened);
            assertNull(m.firstOpened);
        }
        assertTrue(MediaStorage.getPeriods(s).isEmpty());

        back(s, main);
        // After the reset the list has no section headers. Switching to most-used then puts
        // Twitter ahead of Facebook and LinkedIn, even though every count is now 0.
        assertEquals(Arrays.asList("Facebook", "Twitter", "LinkedIn", "Instagram", "Pinterest",
                "YouTube", "Reddit", "Tumblr"), App.rows(main));
        pick(main, R.id.imagebutton_nav_sort_by, R.id.radiobutton_sort_by_most_used);
        assertEquals(Arrays.asList("Twitter", "Facebook", "LinkedIn"), App.rows(main).subList(0, 3));
    }

    @Test
    public void coloursBannerAndBack() {
        MainActivity main = App.start();
        SettingsActivity s = settings(main);
        // With no site opened, the toolbar gets a two-colour gradient and the app bar a gradient
        // as well. The banner is hidden and the scroll view has no bottom padding.
        assertEquals("Settings", ((Toolbar) s.findViewById(R.id.toolbar)).getTitle());
        GradientDrawable gradient = (GradientDrawable) s.findViewById(R.id.toolbar).getBackground();
        assertArrayEquals(new int[] {0xFF212121, 0xFF0D47A1}, gradient.getColors());
        assertTrue(s.findViewById(R.id.app_bar_settings).getBackground() instanceof GradientDrawable);
        assertEquals(View.GONE, s.findViewById(R.id.adview_banner_settings).getVisibility());
        assertEquals(0, s.findViewById(R.id.nested_scrollview_settings).getPaddingBottom());

        // The counter is zeroed so that leaving settings can be shown to count exactly one step,
        // along with the right-in and right-out transition.
        AdManager.showCount = 0;
        back(s, main);
        assertEquals(1, AdManager.showCount);
        assertEquals(R.anim.trans_right_in, shadowOf(s).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.trans_right_out, shadowOf(s).getPendingTransitionExitAnimationResourceId());

        // With Facebook current and landscape qualifiers, the toolbar and app bar take Facebook's
        // colour as a flat ColorDrawable and the status bar takes its dark shade. The banner stays
        // hidden.
        App.open(main, "Facebook");
        RuntimeEnvironment.setQualifiers("+land");
        s = settings(main);
        assertEquals(s.getColor(R.color.facebook), ((ColorDrawable) s.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(s.getColor(R.color.facebook), ((ColorDrawable) s.findViewById(R.id.app_bar_settings).getBackground()).getColor());
        assertEquals(s.getColor(R.color.facebook_dark), s.getWindow().getStatusBarColor());
        assertEquals(View.GONE, s.findViewById(R.id.adview_banner_settings).getVisibility());
    }
}
