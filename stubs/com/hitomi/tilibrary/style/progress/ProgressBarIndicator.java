// Stand-in for the Transferee image viewer library (com.hitomi.tilibrary), for the JVM/Robolectric build.
package com.hitomi.tilibrary.style.progress;

/** Loading indicator choice; the stand-in viewer shows no load progress. */
public class ProgressBarIndicator {
}
