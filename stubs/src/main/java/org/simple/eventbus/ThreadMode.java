/* Stand-in for AndroidEventBus (not served): the delivery thread of a @Subscriber method. */
package org.simple.eventbus;

public enum ThreadMode {
    /** Delivered on the main looper. */
    MAIN
}
