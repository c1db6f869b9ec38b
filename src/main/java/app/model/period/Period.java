package app.model.period;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;
import java.util.Date;

/**
 * Object for social media period usage
 */
public final class Period implements Serializable {

    public int year;
    public int month;
    public Date startDate;
    public Date endDate;

    // Each set bit of defaultsMask replaces the matching argument by its default value
    public Period(int year, int month, Date startDate, Date endDate, int defaultsMask, DefaultConstructorMarker marker) {
        int yearValue = (defaultsMask & 1) != 0 ? 0 : year;
        int monthValue = (defaultsMask & 2) != 0 ? 0 : month;
        Date startDateValue = (defaultsMask & 4) != 0 ? null : startDate;
        Date endDateValue = (defaultsMask & 8) != 0 ? null : endDate;
        this.year = yearValue;
        this.month = monthValue;
        this.startDate = startDateValue;
        this.endDate = endDateValue;
    }

    public Period() {
        // Mask 15 sets all four bits, so every field takes its default: zero or null.
        this(0, 0, null, null, 15, null);
    }
}
