/*
 * Holds one shared helper instance, built on the application context and kept through a weak
 * reference. It reads the Persian-digit preference, builds the day list of a Persian calendar
 * month, formats numbers in the chosen digits and checks mobile numbers and melli codes. getDays
 * uses getToday, which applies the Tehran time zone, and formatNumber. preferredDigits is set only
 * in the constructor, so a changed preference takes effect only when a new instance is created.
 */
package com.jalvavo.user.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import com.jalvavo.user.entity.DayEntity;
import com.jalvavo.user.entity.date.CivilDate;
import com.jalvavo.user.entity.date.Constants;
import com.jalvavo.user.entity.date.DateConverter;
import com.jalvavo.user.entity.date.DayOutOfRangeException;
import com.jalvavo.user.entity.date.PersianDate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Utils class to hold helper method. (this is a singleton class)
 */
@SuppressWarnings("ALL")
public class Utils {

    /**
     * Once no caller holds the instance, the garbage collector can clear this reference, and
     * getInstance then builds a new one.
     */
    private static WeakReference<Utils> myWeakInstance;

    private final String TAG = this.getClass().getName();

    private Context context;
    private Typeface typeface;
    private String cachedCityKey = "";
    private char[] preferredDigits;
    private SharedPreferences prefs;
    private String[] persianMonths;
    private String[] gregorianMonths;
    private String[] islamicMonths;
    private String[] weekDays;


    private Utils(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // formatNumber compares this field by reference against Constants.ARABIC_DIGITS, so it
        // must hold one of the two constant arrays.
        this.preferredDigits = isPersianDigitSelected() ? Constants.PERSIAN_DIGITS : Constants.ARABIC_DIGITS;
    }

    /**
     * A static method to get instance of this class
     *
     * @param context : a reference to activity or application
     * @return : instance of this class
     */
    public static Utils getInstance(Context context) {

        Utils instance = myWeakInstance == null ? null : myWeakInstance.get();
        if (instance == null) {
            // Using the application context means the cached instance does not hold on to an
            // activity.
            instance = new Utils(context.getApplicationContext());
            myWeakInstance = new WeakReference<>(instance);
        }

        return instance;
    }


    public boolean isPersianDigitSelected() {
        return prefs.getBoolean("PersianDigits", true);
    }



    public List<DayEntity> getDays(int moveMonth) {
        List<DayEntity> result = new ArrayList<>();

        PersianDate persianDate = getToday();

        // Zero-based month index moved back by moveMonth. For example, with today in month 2 and
        // moveMonth 3 this gives -2. In Java -2/12 is 0 and -2%12 is -2, so the year goes down by
        // one and month2 becomes 10, which is month 11 of the previous year. A negative moveMonth
        // moves forward.
        final int month = persianDate.getMonth() - moveMonth - 1;
        int year = persianDate.getYear() + month / 12;
        int month2 = month % 12;
        if (month2 < 0) {
            year--;
            month2 += 12;
        }

        persianDate.setMonth(month2 + 1);
        persianDate.setYear(year);
        persianDate.setDayOfMonth(1);
        CivilDate civilDate = DateConverter.persianToCivil(persianDate);
        // Keeps the weekday in the range 0 to 6 so that it can index the day-name table and wrap
        // at 7 below.
        int firstDayOfWeek = civilDate.getDayOfWeek() % 7; //1 2 3 4 5 6 0

        // If a date set in the loop throws DayOutOfRangeException, the catch ends the loop and the
        // days already added are returned.
        try {
            PersianDate todayDate = getToday();
            for (int i = 1; i <= 31; ++i) {
                persianDate.setDayOfMonth(i);
                DayEntity day = new DayEntity();
                day.setNum(formatNumber(i));
                day.setDayOfWeek(firstDayOfWeek);
                day.setDayOfWeekp(Constants.FIRST_CHAR_OF_DAYS_OF_WEEK_NAME[firstDayOfWeek]);
                day.setEvent(false);
                // persianDate is changed on every pass, so each entry needs its own clone.
                day.setPersianDate(persianDate.clone());

                // todayDate is computed once before the loop, and only the entry equal to it is
                // marked as today.
                if (persianDate.equals(todayDate)) {
                    day.setToday(true);
                }

                result.add(day);
                firstDayOfWeek++;
                if (firstDayOfWeek == 7) {
                    firstDayOfWeek = 0;
                }
            }
        } catch (DayOutOfRangeException e) {
            // do nothing
        }
        return result;
    }

    /**
     * Maps the Calendar weekday to a fixed Persian name. It uses the default time zone, not the
     * Tehran zone from makeCalendarFromDate.
     */
    public static String getDayOfWeek(Date date) {
        String dayOfWeek = null;
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                dayOfWeek = "یکشنبه";
                break;
            case Calendar.MONDAY:
                dayOfWeek = "دوشنبه";
                break;
            case Calendar.TUESDAY:
                dayOfWeek = "سه شنبه";
                break;
            case Calendar.WEDNESDAY:
                dayOfWeek = "چهارشنبه";
                break;
            case Calendar.THURSDAY:
                dayOfWeek = "پنج شنبه";
                break;
            case Calendar.FRIDAY:
                dayOfWeek = "جمعه";
                break;
            case Calendar.SATURDAY:
                dayOfWeek = "شنبه";
                break;
        }
        return dayOfWeek;
    }


    public PersianDate getToday() {
        return DateConverter.civilToPersian((new CivilDate(makeCalendarFromDate(new Date()))));
    }

    public Calendar makeCalendarFromDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        // The fixed zone makes "today" follow Tehran time whatever the device's zone is.
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
        calendar.setTime(date);
        return calendar;
    }


    public String formatNumber(int number) {
        return formatNumber(Integer.toString(number));
    }

    public String formatNumber(String numberString) {
        if (preferredDigits == Constants.ARABIC_DIGITS) {
            return numberString;
        }

        char[] array = numberString.toCharArray();
        for (int i = 0; i < array.length; ++i) {
            char ch = numberString.charAt(i);

            // is it a digit?
            if (Character.isDigit(ch)) {
                // change the digit
                array[i] = preferredDigits[Character.getNumericValue(ch)];

            }
        }
        return String.valueOf(array);


    }


    public boolean phoneNumberValidation(String phonenumber) {

        // String.matches needs the whole string to match: an optional +98 or 0, then 9, then nine
        // digits. So both "09121234567" and "9121234567" pass.
        String regex = "(\\+98|0)?9\\d{9}";
        return phonenumber.matches(regex);
    }

    /**
     * Blank input counts as valid. Otherwise the code needs exactly 10 characters and must not be
     * one digit repeated. The first nine digits are weighted 10 down to 2, the sum is taken mod
     * 11, and a remainder r below 2 is kept while otherwise 11-r is used. That value must equal
     * the last digit. For example, "0000000019" gives 1×2=2, and 11-2=9, so it passes.
     */
    public boolean codemelliValidation(String melliCode) {
        String[] myCodeNotFount = {"0000000000", "1111111111", "2222222222", "3333333333", "4444444444", "5555555555", "6666666666", "7777777777", "8888888888", "9999999999"};
        if (melliCode.trim().isEmpty()) {
            return true;
        }
        if (melliCode.length() != 10) {
            return false;
        }
        if (Arrays.asList(myCodeNotFount).contains(melliCode)) {
            return false;
        }
        int c = Character.getNumericValue(melliCode.charAt(9));

        int st = 0;
        for (int i = 0; i < 9; i++) {
            st += (10 - i) * Character.getNumericValue(melliCode.charAt(i));
        }
        st = st % 11;
        st = (st < 2) ? st : (11 - st);
        return c == st;
    }


}
