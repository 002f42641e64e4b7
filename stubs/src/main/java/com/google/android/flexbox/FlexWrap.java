/* Stand-in for Flexbox (not served for the support library): whether items wrap onto new lines. */
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
