/* Stand-in for airsaid PickerView (not served): year, month and day wheels (NumberPickers) put into the given
   container; getTime() gives the picked date as text in dateFormat. */
package com.airsaid.pickerviewlibrary.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.airsaid.pickerviewlibrary.TimePickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private int mHours;
    private int mMinutes;
    private int mStartYear = 1990;
    private int mEndYear = 2100;

    public WheelTime(View view, TimePickerView.Type type) {
        ViewGroup container = (ViewGroup) view;
        mYear = wheel(container);
        mMonth = wheel(container);
        mDay = wheel(container);
        mMonth.setMinValue(1);
        mMonth.setMaxValue(12);
        NumberPicker.OnValueChangeListener days = (picker, oldVal, newVal) -> updateDays();
        mYear.setOnValueChangedListener(days);
        mMonth.setOnValueChangedListener(days);
    }

    private static NumberPicker wheel(ViewGroup container) {
        NumberPicker picker = new NumberPicker(container.getContext());
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        container.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        mDay.setMinValue(1);
        mDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Month counts from 0, as Calendar.MONTH does. */
    public void setPicker(int year, int month, int day, int h, int m) {
        mYear.setMinValue(mStartYear);
        mYear.setMaxValue(mEndYear);
        mYear.setValue(year);
        mMonth.setValue(month + 1);
        updateDays();
        mDay.setValue(day);
        mHours = h;
        mMinutes = m;
    }

    public void setStartYear(int startYear) {
        mStartYear = startYear;
    }

    public void setEndYear(int endYear) {
        mEndYear = endYear;
    }

    public String getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue(), mHours, mMinutes);
        return dateFormat.format(calendar.getTime());
    }
}
