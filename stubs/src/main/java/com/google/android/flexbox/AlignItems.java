/* Stand-in for Flexbox (not served for the support library): how items sit across a line. */
package com.google.android.flexbox;

public final class AlignItems {
    public static final int STRETCH = 4;

    private AlignItems() {
    }
}
