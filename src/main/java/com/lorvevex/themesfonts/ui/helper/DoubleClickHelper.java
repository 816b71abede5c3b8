/*
 * Detects a repeated call within a time window by keeping the two most recent call times in one
 * shared static array; the default window is 1500 ms.
 */
package com.lorvevex.themesfonts.ui.helper;

import android.os.SystemClock;

public class DoubleClickHelper {
    private static long[] TIME_ARRAY = new long[2];

    public static boolean isOnDoubleClick() {
        return isOnDoubleClick(1500);
    }

    public static boolean isOnDoubleClick(int intervals) {
        System.arraycopy(TIME_ARRAY, 1, TIME_ARRAY, 0, TIME_ARRAY.length - 1);
        TIME_ARRAY[TIME_ARRAY.length - 1] = SystemClock.uptimeMillis();
        return TIME_ARRAY[0] >= (SystemClock.uptimeMillis() - intervals);
    }
}
