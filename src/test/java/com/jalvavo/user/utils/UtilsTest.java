/*
 * Checks the Utils singleton's Persian calendar helpers and its input validators under
 * Robolectric: the day list that getDays builds for a month, number formatting, mobile number
 * checks and national code checks. Every test uses the one Utils obtained in setUp. The calendar
 * tests compare against getToday, so they follow whatever day they run on.
 */
package com.jalvavo.user.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalvavo.user.entity.DayEntity;
import com.jalvavo.user.entity.date.Constants;
import com.jalvavo.user.entity.date.DateConverter;
import com.jalvavo.user.entity.date.PersianDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Runs with the platform Application, so the app's own application class is not started for these
 * checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {

    private Utils utils;

    @Before
    public void setUp() {
        utils = Utils.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void getDays_listsTheWholeCurrentMonthWithTodayMarked() {
        PersianDate today = utils.getToday();
        List<DayEntity> days = utils.getDays(0);

        assertEquals(today.getMonthLength(), days.size());
        for (int i = 0; i < days.size(); i++) {
            DayEntity day = days.get(i);
            PersianDate date = day.getPersianDate();
            assertEquals(today.getYear(), date.getYear());
            assertEquals(today.getMonth(), date.getMonth());
            assertEquals(i + 1, date.getDayOfMonth());
            assertEquals(utils.formatNumber(i + 1), day.getNum());
            // Only the entry equal to today may be flagged, and it must be.
            assertEquals(date.equals(today), day.isToday());
        }
    }

    @Test
    public void getDays_weekDaysStartOnSaturdayAtZero() {
        for (DayEntity day : utils.getDays(0)) {
            // The expected index is the civil date's day of week taken modulo 7; the same number
            // picks the day's initial from Constants.
            int expected = DateConverter.persianToCivil(day.getPersianDate()).getDayOfWeek() % 7;
            assertEquals(expected, day.getDayOfWeek());
            assertEquals(Constants.FIRST_CHAR_OF_DAYS_OF_WEEK_NAME[expected], day.getDayOfWeekp());
        }
    }

    @Test
    public void getDays_negativeOffsetMovesForward() {
        PersianDate today = utils.getToday();
        PersianDate next = utils.getDays(-1).get(0).getPersianDate();
        PersianDate previous = utils.getDays(1).get(0).getPersianDate();

        // Months are compared as year × 12 + month, so the test also holds across a year's end.
        // For example, month 12 of 1402 gives 16836, and the next month, month 1 of 1403, gives
        // 16837.
        assertEquals((today.getYear() * 12 + today.getMonth()) + 1, next.getYear() * 12 + next.getMonth());
        assertEquals((today.getYear() * 12 + today.getMonth()) - 1, previous.getYear() * 12 + previous.getMonth());
    }

    @Test
    public void formatNumber_usesPersianDigitsByDefault() {
        assertEquals("۱۴۰۳", utils.formatNumber(1403));
    }

    @Test
    public void phoneNumberValidation_acceptsIranianMobileForms() {
        // The same number in three accepted forms: a leading 0, a +98 prefix, and a bare 9 with
        // ten digits.
        assertTrue(utils.phoneNumberValidation("09123456789"));
        assertTrue(utils.phoneNumberValidation("+989123456789"));
        assertTrue(utils.phoneNumberValidation("9123456789"));
    }

    @Test
    public void phoneNumberValidation_rejectsOtherNumbers() {
        // Refused in turn: one digit short, one digit too many, a prefix other than 09, and a
        // letter in place of a digit.
        assertFalse(utils.phoneNumberValidation("0912345678"));
        assertFalse(utils.phoneNumberValidation("091234567890"));
        assertFalse(utils.phoneNumberValidation("02123456789"));
        assertFalse(utils.phoneNumberValidation("0912345678a"));
    }

    @Test
    public void codemelliValidation_acceptsBlankAndValidChecksums() {
        // A blank code counts as valid, so the field may be left empty.
        assertTrue(utils.codemelliValidation(""));
        assertTrue(utils.codemelliValidation("0000000019"));
        assertTrue(utils.codemelliValidation("1234567891"));
    }

    @Test
    public void codemelliValidation_rejectsWrongLengthRepeatsAndBadChecksums() {
        // Each pair with 492 and 493 differs only in the last digit, so 500 and 501 fail on the
        // check digit alone. 498 fails on length, and 499 has all ten digits the same.
        assertFalse(utils.codemelliValidation("123456789"));
        assertFalse(utils.codemelliValidation("1111111111"));
        assertFalse(utils.codemelliValidation("0000000018"));
        assertFalse(utils.codemelliValidation("1234567890"));
    }
}
