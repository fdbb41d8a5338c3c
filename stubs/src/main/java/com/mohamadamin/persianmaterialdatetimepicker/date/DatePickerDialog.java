// Stands in for com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog of the Persian
// Material DateTimePicker library, which is not served here.
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

/**
 * A Persian date picker: year, month and day wheels in an alert dialog. Months are zero-based
 * (0 = Farvardin) in newInstance and in onDateSet.
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private static final int MIN_YEAR = 1300;
    private static final int MAX_YEAR = 1500;
    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private OnDateSetListener callback;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private boolean themeDark;

    public static DatePickerDialog newInstance(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callback = callback;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        return dialog;
    }

    public void setThemeDark(boolean themeDark) {
        this.themeDark = themeDark;
    }

    /**
     * The stand-in keeps the system font.
     */
    public void setTypeface(String fontName) {
    }

    /**
     * Builds three number wheels inside a platform alert dialog, whereas the library draws its own
     * calendar page with a grid of days for each month and a scrolling list of years.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final NumberPicker yearPicker = new NumberPicker(getActivity());
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(MAX_YEAR);
        yearPicker.setValue(year);
        final NumberPicker monthPicker = new NumberPicker(getActivity());
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(MONTH_NAMES);
        monthPicker.setValue(monthOfYear);
        final NumberPicker dayPicker = new NumberPicker(getActivity());
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(PersianCalendar.getMonthLength(yearPicker.getValue(), monthPicker.getValue() + 1));
        dayPicker.setValue(dayOfMonth);

        // The day wheel ends at the picked month's length; a later day drops to that length.
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                dayPicker.setMaxValue(PersianCalendar.getMonthLength(yearPicker.getValue(), monthPicker.getValue() + 1));
            }
        };
        yearPicker.setOnValueChangedListener(monthLength);
        monthPicker.setOnValueChangedListener(monthLength);

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(dayPicker);
        layout.addView(monthPicker);
        layout.addView(yearPicker);

        return colourButtons(new AlertDialog.Builder(getActivity(), themeDark
                ? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setView(layout)
                .setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onDateSet(DatePickerDialog.this, yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                    }
                })
                .setNegativeButton("انصراف", null)
                .create(), getActivity());
    }

    /**
     * Gives the dialog's buttons the host's primary colour once it shows: the device theme's own
     * button colour may not read on its background.
     */
    public static AlertDialog colourButtons(final AlertDialog dialog, Context host) {
        TypedValue primary = new TypedValue();
        host.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
        final int colour = primary.data;
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(colour);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(colour);
            }
        });
        return dialog;
    }
}
