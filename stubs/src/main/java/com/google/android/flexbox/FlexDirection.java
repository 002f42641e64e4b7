/* Stand-in for Flexbox (not served for the support library): the main axis: items run in rows. */
package com.google.android.flexbox;

public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
