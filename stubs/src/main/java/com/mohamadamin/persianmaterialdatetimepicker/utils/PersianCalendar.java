// Stands in for com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar of the Persian
// Material DateTimePicker library, which is not served here.
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A calendar set to now in the default time zone that also reads its date in the Persian
 * calendar. The Persian month is one-based (1 = Farvardin). Leap years follow the 33-year
 * arithmetic rule, which matches the official calendar for the years 1178 to 1634.
 */
public class PersianCalendar extends GregorianCalendar {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static boolean isPersianLeapYear(int persianYear) {
        return (25 * persianYear + 11) % 33 < 8;
    }

    /**
     * month is one-based.
     */
    public static int getMonthLength(int persianYear, int month) {
        if (month <= 6) {
            return 31;
        }
        if (month <= 11 || isPersianLeapYear(persianYear)) {
            return 30;
        }
        return 29;
    }

    public int getPersianYear() {
        return toPersian()[0];
    }

    public int getPersianMonth() {
        return toPersian()[1];
    }

    public int getPersianDay() {
        return toPersian()[2];
    }

    /**
     * Counts days from 1 Farvardin 1403, which was 20 March 2024, and returns {year, month, day}.
     */
    private int[] toPersian() {
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(2024, MARCH, 20);
        long start = utc.getTimeInMillis();
        utc.set(get(YEAR), get(MONTH), get(DAY_OF_MONTH));
        int days = (int) ((utc.getTimeInMillis() - start) / DAY_MILLIS);
        int year = 1403;
        while (days < 0) {
            year--;
            days += isPersianLeapYear(year) ? 366 : 365;
        }
        while (days >= (isPersianLeapYear(year) ? 366 : 365)) {
            days -= isPersianLeapYear(year) ? 366 : 365;
            year++;
        }
        int month = 1;
        while (days >= getMonthLength(year, month)) {
            days -= getMonthLength(year, month);
            month++;
        }
        return new int[]{year, month, days + 1};
    }
}
