package com.jalvavo.user.entity.date;

/**
 * A date of the Persian (Jalali) calendar. Months run 1 (Farvardin) to 12 (Esfand).
 */
public class PersianDate {

    private int year;
    private int month;
    private int day;

    public PersianDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        setDayOfMonth(day);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    /**
     * The day is not re-checked here; callers set the day after the month.
     */
    public void setMonth(int month) {
        this.month = month;
    }

    public int getDayOfMonth() {
        return day;
    }

    /**
     * Throws DayOutOfRangeException for a day outside 1 to the month's length.
     */
    public void setDayOfMonth(int day) {
        if (day < 1 || day > getMonthLength()) {
            throw new DayOutOfRangeException("day " + day + " is out of range for " + year + "/" + month);
        }
        this.day = day;
    }

    /**
     * 31 days for months 1-6, 30 for 7-11, and 29 for Esfand, or 30 in a leap year.
     */
    public int getMonthLength() {
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        return isLeap() ? 30 : 29;
    }

    public boolean isLeap() {
        return DateConverter.isPersianLeapYear(year);
    }

    public String getPersianMonthName() {
        return Constants.PERSIAN_MONTH_NAMES[month - 1];
    }

    @Override
    public PersianDate clone() {
        return new PersianDate(year, month, day);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PersianDate)) {
            return false;
        }
        PersianDate other = (PersianDate) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }
}
