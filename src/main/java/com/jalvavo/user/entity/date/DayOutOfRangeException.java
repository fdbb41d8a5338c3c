package com.jalvavo.user.entity.date;

/**
 * Thrown when a day of month is outside the month's length. Unchecked, so callers may catch it
 * only where they probe for the end of a month (see Utils.getDays).
 */
public class DayOutOfRangeException extends RuntimeException {

    public DayOutOfRangeException(String message) {
        super(message);
    }
}
