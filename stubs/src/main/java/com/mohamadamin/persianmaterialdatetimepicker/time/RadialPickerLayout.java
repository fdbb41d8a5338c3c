// Stands in for com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout of the
// Persian Material DateTimePicker library (a clock face there), which is not served here.
package com.mohamadamin.persianmaterialdatetimepicker.time;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * The time picker's view: an hour wheel (0-23) and a minute wheel (0-59).
 */
public class RadialPickerLayout extends LinearLayout {

    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;

    public RadialPickerLayout(Context context, int hourOfDay, int minute) {
        super(context);
        setOrientation(HORIZONTAL);
        hourPicker = new NumberPicker(context);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(hourOfDay);
        minutePicker = new NumberPicker(context);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(minute);
        addView(hourPicker);
        addView(minutePicker);
    }

    public int getHours() {
        return hourPicker.getValue();
    }

    public int getMinutes() {
        return minutePicker.getValue();
    }
}
