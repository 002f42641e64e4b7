/* Stand-in for airsaid PickerView (com.airsaid.library:pickerview, not served): only the kinds of date wheels. */
package com.airsaid.pickerviewlibrary;

public class TimePickerView {
    public enum Type {
        YEAR_MONTH_DAY
    }
}
