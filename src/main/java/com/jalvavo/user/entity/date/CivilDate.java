package com.jalvavo.user.entity.date;

import java.util.Calendar;

/**
 * A date of the Gregorian (civil) calendar. Months run 1 (January) to 12 (December).
 */
public class CivilDate {

    private final int year;
    private final int month;
    private final int day;

    public CivilDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Takes the calendar's date fields, read in the calendar's own time zone.
     */
    public CivilDate(Calendar calendar) {
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return day;
    }

    /**
     * Numbered as Calendar.DAY_OF_WEEK: 1 = Sunday to 7 = Saturday.
     */
    public int getDayOfWeek() {
        // Julian day numbers modulo 7 give 0 for Monday.
        return (DateConverter.civilToJdn(this) + 1) % 7 + 1;
    }
}
