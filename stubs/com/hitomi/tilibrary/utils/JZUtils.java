// Stand-in for the Transferee image viewer library (com.hitomi.tilibrary), for the JVM/Robolectric build.
package com.hitomi.tilibrary.utils;

import java.util.Locale;

public class JZUtils {
    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on; negative times read "00:00". */
    public static String stringForTime(long timeMs) {
        if (timeMs <= 0) return "00:00";
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
