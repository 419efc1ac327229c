package com.jalnevel.module.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Holds a CalendarView above the content. Expanded, the calendar shows its month; shrunk, only the
 * week of the selected day, so the content gets the room.
 */
public class CalendarLayout extends LinearLayout {

    public interface CalendarScrollToTopListener {
        /** True once the calendar has shrunk to its week row, false once it shows the month. */
        void onScrollToTop(boolean isScrollToTop);
    }

    private boolean expand = true;
    private CalendarScrollToTopListener scrollToTopListener;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expand;
    }

    public void expand() {
        setExpand(true);
    }

    public void shrink() {
        setExpand(false);
    }

    public void setCalendarScrollToTopListener(CalendarScrollToTopListener listener) {
        scrollToTopListener = listener;
    }

    private void setExpand(boolean value) {
        if (expand == value) return;
        expand = value;
        CalendarView calendarView = findCalendarView(this);
        if (calendarView != null) calendarView.showWeek(!value);
        if (scrollToTopListener != null) scrollToTopListener.onScrollToTop(!value);
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) return (CalendarView) child;
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
