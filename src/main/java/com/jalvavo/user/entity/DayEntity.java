package com.jalvavo.user.entity;

import com.jalvavo.user.entity.date.PersianDate;

/**
 * One day of a month as Utils.getDays lists it for the day picker.
 */
public class DayEntity {

    /**
     * The day number, written in the preferred digits.
     */
    private String num;
    /**
     * 0 = Saturday to 6 = Friday.
     */
    private int dayOfWeek;
    /**
     * First letter of the week day's Persian name.
     */
    private String dayOfWeekp;
    private boolean event;
    private boolean today;
    private PersianDate persianDate;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getDayOfWeekp() {
        return dayOfWeekp;
    }

    public void setDayOfWeekp(String dayOfWeekp) {
        this.dayOfWeekp = dayOfWeekp;
    }

    public void setEvent(boolean event) {
        this.event = event;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public PersianDate getPersianDate() {
        return persianDate;
    }

    public void setPersianDate(PersianDate persianDate) {
        this.persianDate = persianDate;
    }
}
