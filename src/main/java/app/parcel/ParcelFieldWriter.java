/*
 * Frames each field in a Parcel as a record: an int size, an int field number, then the payload,
 * where the size counts from the record's start and includes the header. Writing goes through
 * openField and closeField, which writes the real size back over the placeholder. Reading goes
 * through seekToField, which hops from record to record within startPosition..endPosition.
 * createNested then limits a sub-cursor to the record just found.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

/**
 * Reads fields at this level; constructs sub-readers for sub-structs.
 */
public class ParcelFieldWriter extends FieldCursor {
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String prefix;
    public final SparseIntArray fieldStarts = new SparseIntArray();
    public int currentField = -1;
    public int readPosition;

    public ParcelFieldWriter(Parcel p, int startPosition, int endPosition, String prefix) {
        this.parcel = p;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.prefix = prefix;
    }

    @Override
    public void openField(int field) {
        // Closing first writes the previous field's size before this record's start is recorded,
        // so each record ends where the next begins.
        closeField();
        currentField = field;
        fieldStarts.put(field, parcel.dataPosition());

        // write size placeholder plus field
        parcel.writeInt(0);
        parcel.writeInt(field);
    }

    @Override
    public void closeField() {
        if (currentField >= 0) {
            int start = fieldStarts.get(currentField);
            int end = parcel.dataPosition();
            int size = end - start;
            // Example: a record opened at 100 and closed at 116 gets size 16, written back at 100
            // before returning to 116 so later writes append.
            parcel.setDataPosition(start);
            parcel.writeInt(size); // fill in size
            parcel.setDataPosition(end);
        }
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    /**
     * Sets everything to field, returns true if field was found
     *
     * @param field field to find
     * @return true if field found
     */
    @Override
    public boolean seekToField(int field) {
        int fieldPosition = -1;
        while (readPosition < endPosition) {
            parcel.setDataPosition(readPosition);
            int length = parcel.readInt();
            int currentField = parcel.readInt();
            // The stored size includes the 8 header bytes, so this lands on the next record's
            // start whether or not this record matches.
            readPosition += length;
            if (currentField == field) {
                fieldPosition = parcel.dataPosition();
                break;
            }
        }
        if (fieldPosition == -1)
            return false;
        parcel.setDataPosition(fieldPosition);
        return true;
    }

    @Override
    public FieldCursor createNested() {
        // After a successful seek, readPosition is the end of the found record, so the sub-cursor
        // spans that record's payload, e.g. 108..120 for a record at 100 of size 20. With no seek
        // yet, it inherits this cursor's end.
        return new ParcelFieldWriter(parcel,
                parcel.dataPosition(),
                readPosition == startPosition ? endPosition : readPosition,
                prefix + "  ");
    }
}
