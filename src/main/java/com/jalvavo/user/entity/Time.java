package com.jalvavo.user.entity;

/**
 * A time of day picked for an order, in 24-hour form.
 */
public class Time {

    private final int hour;
    private final int minute;

    public Time(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
