/*
 * Exercises two helpers under Robolectric, which gives a working Parcel. The first test writes
 * tagged fields, one nested, then reads the raw ints back to pin down the header layout, and seeks
 * the same fields again with cursors. The second test steps a generated sequence's iterator and
 * counts calls to its step function.
 */
package com.eldario.allsocialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.parcel.FieldCursor;
import app.parcel.ParcelFieldWriter;
import app.sequence.GeneratedSequence;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void parcelFieldsGetSizesAndAreFoundForwardWithNestedOnes() {
        Parcel p = Parcel.obtain();
        ParcelFieldWriter w = new ParcelFieldWriter(p, 0, 0, "");
        w.openField(1);
        p.writeString("one");
        w.openField(2);
        FieldCursor nested = w.createNested();
        nested.openField(7);
        p.writeString("inner");
        nested.closeField();
        w.openField(3);
        p.writeString("three");
        w.closeField();
        int end = p.dataPosition();

        // Each field begins with an int length, counted from the field's own start and including
        // the 8-byte header (length plus id). Field 1 starts at 0, so its length equals the
        // position just after "one".
        p.setDataPosition(0);
        int size1 = p.readInt();
        assertEquals(1, p.readInt());
        assertEquals("one", p.readString());
        assertEquals(size1, p.dataPosition());
        int size2 = p.readInt();
        assertEquals(2, p.readInt());
        int size7 = p.readInt();
        assertEquals(7, p.readInt());
        assertEquals("inner", p.readString());
        // Field 7 starts after field 2's header, at size1 + 8. Field 2's length also spans the
        // nested field.
        assertEquals(size1 + 8 + size7, p.dataPosition());
        assertEquals(size1 + size2, p.dataPosition());

        FieldCursor r = new ParcelFieldWriter(p, 0, end, "");
        assertTrue(r.seekToField(2));
        FieldCursor in = r.createNested();
        assertTrue(r.seekToField(3));
        assertEquals("three", r.readString());
        // Seeking only moves forward, and field 1 now lies behind the cursor.
        assertFalse(r.seekToField(1));
        assertTrue(in.seekToField(7));
        assertEquals("inner", in.readString());
        // The nested cursor kept its own position after r moved on. It ends with field 2, so field
        // 3 is out of its reach.
        assertFalse(in.seekToField(3));
        assertFalse(new ParcelFieldWriter(p, 0, end, "").seekToField(9));
        p.recycle();
    }

    @Test
    public void sequenceYieldsInitialThenNextsAndEndsForGoodAtNull() {
        int[] calls = {0};
        Iterator<Integer> it = new GeneratedSequence<Integer>(() -> 1,
                i -> ++calls[0] < 3 ? i * 10 : null).iterator();
        assertTrue(it.hasNext());
        assertEquals(1, (int) it.next());
        assertEquals(10, (int) it.next());
        assertTrue(it.hasNext());
        assertTrue(it.hasNext());
        assertEquals(100, (int) it.next());
        assertFalse(it.hasNext());
        assertFalse(it.hasNext());
        // The step function ran three times, giving 10, 100 and then null. The repeated hasNext
        // calls ran it no further.
        assertEquals(3, calls[0]);
        try {
            it.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
        assertFalse(new GeneratedSequence<Integer>(() -> null, i -> i).iterator().hasNext());
    }
}
