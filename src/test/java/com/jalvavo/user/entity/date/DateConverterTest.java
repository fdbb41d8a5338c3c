/*
 * Tests the conversion between Persian and Gregorian dates in DateConverter, PersianDate and
 * CivilDate. It checks fixed pairs in both directions around the Persian new year and a day-by-day
 * round trip over two Persian years. It also checks the leap-year rule, month lengths, day
 * validation that throws DayOutOfRangeException, the day-of-week numbering and the month names.
 */
package com.jalvavo.user.entity.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateConverterTest {

    /**
     * The three fields are compared as one joined string, so a failure shows the whole date.
     * CivilDate months are expected 1-based here.
     */
    private static void assertCivil(int year, int month, int day, CivilDate civil) {
        assertEquals(year + "-" + month + "-" + day, civil.getYear() + "-" + civil.getMonth() + "-" + civil.getDayOfMonth());
    }

    @Test
    public void persianToCivil_knownDates() {
        // The pairs include the last day of Esfand and the first of Farvardin, where an error in
        // the start of the year would show.
        assertCivil(2024, 3, 20, DateConverter.persianToCivil(new PersianDate(1403, 1, 1)));
        assertCivil(2021, 3, 20, DateConverter.persianToCivil(new PersianDate(1399, 12, 30)));
        assertCivil(2021, 3, 21, DateConverter.persianToCivil(new PersianDate(1400, 1, 1)));
        assertCivil(2023, 12, 31, DateConverter.persianToCivil(new PersianDate(1402, 10, 10)));
    }

    @Test
    public void civilToPersian_knownDates() {
        assertEquals(new PersianDate(1403, 12, 30), DateConverter.civilToPersian(new CivilDate(2025, 3, 20)));
        assertEquals(new PersianDate(1404, 1, 1), DateConverter.civilToPersian(new CivilDate(2025, 3, 21)));
        assertEquals(new PersianDate(1402, 10, 11), DateConverter.civilToPersian(new CivilDate(2024, 1, 1)));
        assertEquals(new PersianDate(1403, 6, 31), DateConverter.civilToPersian(new CivilDate(2024, 9, 21)));
    }

    @Test
    public void everyDayOf1399And1400_mapsToTheNextCivilDayAndBack() {
        // GregorianCalendar months are zero-based, hence Calendar.MARCH here and the +1 in the
        // comparison. The expected date moves one civil day per Persian day, so consecutive
        // Persian days must map to consecutive civil days and map back.
        GregorianCalendar expected = new GregorianCalendar(2020, Calendar.MARCH, 20);
        for (int year = 1399; year <= 1400; year++) {
            for (int month = 1; month <= 12; month++) {
                // The length is read from day 1 of each month. This gives Esfand 30 days in 1399,
                // a leap year, and 29 in 1400.
                int length = new PersianDate(year, month, 1).getMonthLength();
                for (int day = 1; day <= length; day++) {
                    PersianDate persian = new PersianDate(year, month, day);
                    CivilDate civil = DateConverter.persianToCivil(persian);
                    assertCivil(expected.get(Calendar.YEAR), expected.get(Calendar.MONTH) + 1, expected.get(Calendar.DAY_OF_MONTH), civil);
                    assertEquals(persian, DateConverter.civilToPersian(civil));
                    expected.add(Calendar.DATE, 1);
                }
            }
        }
        // After 366 + 365 = 731 steps, the expected date must sit on the day after the last mapped
        // one. This catches a year that maps too few or too many days.
        assertCivil(2022, 3, 21, new CivilDate(expected));
    }

    @Test
    public void leapYears() {
        // 1399 and 1403 are leap years; 1400 and 1404 are common years.
        assertTrue(DateConverter.isPersianLeapYear(1399));
        assertTrue(DateConverter.isPersianLeapYear(1403));
        assertFalse(DateConverter.isPersianLeapYear(1400));
        assertFalse(DateConverter.isPersianLeapYear(1404));
    }

    @Test
    public void monthLengths() {
        // Months 1 to 6 have 31 days and months 7 to 11 have 30. Esfand has 29 days in a common
        // year and 30 in a leap year.
        assertEquals(31, new PersianDate(1402, 1, 1).getMonthLength());
        assertEquals(31, new PersianDate(1402, 6, 1).getMonthLength());
        assertEquals(30, new PersianDate(1402, 7, 1).getMonthLength());
        assertEquals(30, new PersianDate(1402, 11, 1).getMonthLength());
        assertEquals(29, new PersianDate(1402, 12, 1).getMonthLength());
        assertEquals(30, new PersianDate(1403, 12, 1).getMonthLength());
    }

    @Test(expected = DayOutOfRangeException.class)
    public void esfandThirtiethOfCommonYear_isOutOfRange() {
        // The constructor checks the day against the month, and 1402 is a common year.
        new PersianDate(1402, 12, 30);
    }

    @Test(expected = DayOutOfRangeException.class)
    public void dayAfterMonthEnd_isOutOfRange() {
        // setDayOfMonth checks against the current month too; month 7 has only 30 days.
        new PersianDate(1402, 7, 1).setDayOfMonth(31);
    }

    @Test
    public void dayOfWeek_sundayIsOne() {
        // Sunday is 1 and Saturday is 7, so a Wednesday is 4.
        assertEquals(4, new CivilDate(2024, 3, 20).getDayOfWeek());
        assertEquals(1, new CivilDate(2024, 3, 24).getDayOfWeek());
        assertEquals(7, new CivilDate(2024, 3, 23).getDayOfWeek());
    }

    @Test
    public void monthName() {
        // Months 1 and 12 must return their Persian-script names.
        assertEquals("فروردین", new PersianDate(1403, 1, 1).getPersianMonthName());
        assertEquals("اسفند", new PersianDate(1403, 12, 1).getPersianMonthName());
    }
}
