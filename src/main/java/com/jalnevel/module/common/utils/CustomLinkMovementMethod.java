/*
 * Routes taps on a TextView to the ClickableSpan under the finger, and leaves taps beyond the end
 * of the text, and every other touch event, to LinkMovementMethod.
 */
package com.jalnevel.module.common.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

// helps to handle links in text view
public class CustomLinkMovementMethod extends LinkMovementMethod {
    private static CustomLinkMovementMethod sInstance;

    /**
     * Created on the first call and reused for every TextView; it keeps no per-view state.
     */
    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new CustomLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Moves the touch from view coordinates into the text layout's coordinates by removing
            // padding and adding scroll, so a touch at x=120 with 20 left padding and no scroll
            // lands at x=100.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // a touch past the end of the text is left to the default handling
            if (off >= widget.getText().length() &&
                    off == layout.getOffsetForHorizontal(line, x - widget.getTextSize()))
                return super.onTouchEvent(widget, buffer, event);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                // ACTION_DOWN over a span is consumed so the later ACTION_UP comes here, and only
                // ACTION_UP runs the click; when several spans cover the offset, only the first is
                // clicked.
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                }
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
