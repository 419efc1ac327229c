// Stand-in for the Transferee image viewer library (com.hitomi.tilibrary), for the JVM/Robolectric build.
package com.hitomi.tilibrary.style.index;

/** Shows the page as "current/total", counting from 1. */
public class NumberIndexIndicator {
    public String text(int position, int count) {
        return (position + 1) + "/" + count;
    }
}
