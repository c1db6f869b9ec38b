/*
 * Checks the rules behind list building, list equality, the chooser's MIME type, the interstitial
 * counter and stored preferences by calling the code that applies them directly rather than
 * through screens. The tests share static state in AdManager and MediaStorage, reached through
 * App.start() and App.application(), so the counter test starts the app before it reads the
 * interval.
 */
package com.eldario.allsocialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.LineItem;
import app.adapter.LineItemAdapter;
import app.ads.AdManager;
import app.chooser.ChooserIntentFactory;
import app.model.socialmedia.SocialMedia;
import app.model.types.MediaStorage;
import app.ui.clicks.SocialMediaAdapter;

/** Rules the jobs rest on, through the code that applies them. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Builds a SocialMedia with only id and index set and every other field left at its default,
     * so lists built from these differ only where a test changes those two values.
     */
    private static SocialMedia media(int id, int index) {
        SocialMedia socialMedia = new SocialMedia();
        socialMedia.id = id;
        socialMedia.index = index;
        return socialMedia;
    }

    @Test
    public void lineItemsWrapListsAndArraysKeepLineItemsAndIgnoreTheRest() {
        // A ready LineItem must come back as the same object, while the plain string beside it is
        // wrapped in a new item carrying the type code passed to toLineItems.
        LineItem section = new LineItem("A", LineItem.ItemType.SECTION.code);
        ArrayList<LineItem> items = LineItemAdapter.toLineItems(
                new ArrayList<>(Arrays.asList(section, "x")), LineItem.ItemType.ITEM.code);
        assertSame(section, items.get(0));
        assertEquals(LineItem.ItemType.ITEM.code, items.get(1).type);
        // An Object array is wrapped element by element like a list, so two strings give two
        // items. A lone string or null is neither list nor array and yields an empty list rather
        // than an exception.
        assertEquals(2, LineItemAdapter.toLineItems(new Object[] {"a", "b"}, 0).size());
        assertTrue(LineItemAdapter.toLineItems("a", 0).isEmpty());
        assertTrue(LineItemAdapter.toLineItems(null, 0).isEmpty());
    }

    @Test
    public void listsAreEqualOnTypesAndOnEachMediasIdAndIndex() {
        // List a is the reference. Each later comparison changes one thing: the second media's
        // index (1 to 2), the type code (0 to 2), or the length (two items to one), and each
        // change must make the lists unequal.
        ArrayList<LineItem> a = LineItemAdapter.toLineItems(new Object[] {media(1, 0), media(2, 1)}, 0);
        assertTrue(SocialMediaAdapter.Companion.areItemsEqual(a,
                LineItemAdapter.toLineItems(new Object[] {media(1, 0), media(2, 1)}, 0)));
        assertFalse(SocialMediaAdapter.Companion.areItemsEqual(a,
                LineItemAdapter.toLineItems(new Object[] {media(1, 0), media(2, 2)}, 0)));
        assertFalse(SocialMediaAdapter.Companion.areItemsEqual(a,
                LineItemAdapter.toLineItems(new Object[] {media(1, 0), media(2, 1)}, 2)));
        assertFalse(SocialMediaAdapter.Companion.areItemsEqual(a,
                LineItemAdapter.toLineItems(new Object[] {media(1, 0)}, 0)));
    }

    @Test
    public void chooserMimeTypeFallsBackToAnyAndWidensImages() {
        ChooserIntentFactory factory = new ChooserIntentFactory(App.application());
        assertEquals("*/*", factory.getMimeType());
        factory.mimeTypes = new String[] {" "};
        assertEquals("*/*", factory.getMimeType());
        factory.mimeTypes = new String[] {"IMAGE/png"};
        assertEquals("image/*", factory.getMimeType());
        factory.mimeTypes = new String[] {"video/mp4", "image/png"};
        assertEquals("video/mp4", factory.getMimeType());
    }

    @Test
    public void interstitialIsAskedAgainOnceTheRandomIntervalIsCounted() {
        App.start();
        // The interval is drawn at start-up and must lie from MIN_INTERVAL up to 10. With an
        // interval of 4, three calls leave showCount at 3 and the fourth resets it to 0.
        int interval = AdManager.interval;
        assertTrue(interval >= AdManager.MIN_INTERVAL && interval < 11);
        for (int i = 1; i < interval; i++) {
            AdManager.instance.countAndShow();
        }
        assertEquals(interval - 1, AdManager.showCount);
        AdManager.instance.countAndShow();
        assertEquals(0, AdManager.showCount);
    }

    @Test
    public void storageGivesDefaultsUntilSavedAndRestoresOnlySettings() {
        // getOpenedIds must hand out a list that does not write back. Adding 9 to one result
        // leaves the next read at [3, 1].
        MediaStorage.saveOpenedIds(App.application(), new ArrayList<>(Arrays.asList(3, 1)));
        MediaStorage.getOpenedIds(App.application()).add(9);
        assertEquals(Arrays.asList(3, 1), MediaStorage.getOpenedIds(App.application()));
        assertTrue(MediaStorage.getHistory(App.application()).isEmpty());
        // The default held by the HISTORY key must be empty, as well as the history read from
        // storage.
        assertTrue(((ArrayList<?>) MediaStorage.StorageKey.HISTORY.value).isEmpty());
        // restoreDefaults turns close confirmation back on but keeps the saved opened ids [3, 1].
        MediaStorage.setCloseConfirmationEnabled(App.application(), false);
        MediaStorage.restoreDefaults(App.application());
        assertTrue(MediaStorage.isCloseConfirmationEnabled(App.application()));
        assertEquals(Arrays.asList(3, 1), MediaStorage.getOpenedIds(App.application()));
        // After the restore, the first catalogue entry has a null backgroundRes and still reads as
        // opened.
        assertNull(MediaStorage.getSocialMedias(App.application()).get(0).backgroundRes);
        assertTrue(MediaStorage.getSocialMedias(App.application()).get(0).isOpened);
    }
}
