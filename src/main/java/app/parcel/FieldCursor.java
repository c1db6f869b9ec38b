package app.parcel;

/**
 * Moves through the fields of one level of a Parcel; nested structs get their own cursor.
 */
public abstract class FieldCursor {

    public abstract void openField(int field);

    public abstract void closeField();

    public abstract String readString();

    /**
     * @return true if the field was found and the parcel now points at its data
     */
    public abstract boolean seekToField(int field);

    /**
     * Each nested struct is walked by its own returned cursor, one cursor per level.
     */
    public abstract FieldCursor createNested();
}
