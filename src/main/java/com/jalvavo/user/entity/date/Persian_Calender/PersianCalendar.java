package com.jalvavo.user.entity.date.Persian_Calender;

import com.jalvavo.user.entity.date.CivilDate;
import com.jalvavo.user.entity.date.DateConverter;
import com.jalvavo.user.entity.date.PersianDate;

import java.util.GregorianCalendar;

/**
 * A calendar set to now in the default time zone that also reads its date in the Persian
 * calendar. The Persian month is one-based (1 = Farvardin).
 */
public class PersianCalendar extends GregorianCalendar {

    private PersianDate getPersianDate() {
        return DateConverter.civilToPersian(new CivilDate(this));
    }

    public int getPersianYear() {
        return getPersianDate().getYear();
    }

    public int getPersianMonth() {
        return getPersianDate().getMonth();
    }

    public int getPersianDay() {
        return getPersianDate().getDayOfMonth();
    }
}
