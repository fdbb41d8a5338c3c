package com.jalvavo.user.entity.date;

/**
 * Digit sets, month names and week-day letters of the Persian calendar.
 */
public class Constants {

    public static final char[] PERSIAN_DIGITS = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};

    /**
     * The Western Arabic digits 0-9, i.e. the digits as Java writes them.
     */
    public static final char[] ARABIC_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

    /**
     * Index 0 is Saturday, the first day of the Persian week, then Sunday to Friday.
     */
    public static final String[] FIRST_CHAR_OF_DAYS_OF_WEEK_NAME = {"ش", "ی", "د", "س", "چ", "پ", "ج"};

    /**
     * Index 0 is Farvardin, the first month.
     */
    public static final String[] PERSIAN_MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
}
