/*
 * Holds all calendar state and hosts one BaseView page that renders it. The page calls back into
 * pageDays, isSelected, isOutOfRange, isToday and schemeOf while drawing, and reports taps to
 * onDayClick and flings to turnPage. CalendarLayout switches between month and week pages through
 * showWeek. A change to which page is shown goes through show and requestPageLayout, because the
 * row count can change. A change to the selection, range or marks only redraws the page through
 * invalidatePage.
 */
package com.jalnevel.module.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A calendar showing one month (or, inside a shrunk CalendarLayout, one week) at a time. Days are
 * picked singly (default), as a range, or as a multi-selection; a horizontal swipe pages through
 * months or weeks. Days outside setRange() can't be picked.
 */
public class CalendarView extends FrameLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    /**
     * The selection mode picks which of selected, rangeStart/rangeEnd or multiSelected is used by
     * isSelected and onDayClick.
     */
    static final int MODE_SINGLE = 0;
    static final int MODE_RANGE = 1;
    static final int MODE_MULTI = 2;

    /**
     * Taken once when the view is built. getCur*, isToday and scrollToCurrent all use this value.
     */
    private final Calendar today = Calendar.of(java.util.Calendar.getInstance());
    private int selectMode = MODE_SINGLE;
    /**
     * Starts as today in single mode. Switching to range or multi mode sets it to null.
     */
    private Calendar selected = today;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private final List<Calendar> multiSelected = new ArrayList<>();
    /**
     * -1 means no cap on how many days multi mode may hold.
     */
    private int maxMultiSelectSize = -1;
    private int minSelectRange = -1;
    private int maxSelectRange = -1;
    /**
     * The default pickable bounds run from 1971-1-1 to 2055-12-31, inclusive.
     */
    private Calendar minDate = Calendar.of(1971, 1, 1);
    private Calendar maxDate = Calendar.of(2055, 12, 31);
    /**
     * Keys have the form yyyyMMdd, as produced by Calendar.toString(); month 3, day 7 of a year
     * ends in "0307".
     */
    private final Map<String, Calendar> schemes = new HashMap<>();
    private Class<? extends MonthView> monthViewClass = MonthView.class;
    private Class<? extends WeekView> weekViewClass = WeekView.class;
    private boolean weekMode;
    /** A day of the page on show: its month in month mode, its week in week mode. */
    private Calendar shown = today;
    /**
     * The single child view, which buildPage replaces.
     */
    private BaseView page;

    private OnMonthChangeListener monthChangeListener;
    private OnWeekChangeListener weekChangeListener;
    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private OnCalendarMultiSelectListener multiSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Builds a page right away, so setters that call invalidatePage always have a page to
        // redraw.
        buildPage();
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        multiSelectListener = listener;
    }

    public void setMonthView(Class<? extends MonthView> cls) {
        monthViewClass = cls;
        // The page is rebuilt even if the current mode uses the other class. In that case the new
        // page comes from the unchanged class.
        buildPage();
    }

    public void setWeekView(Class<? extends WeekView> cls) {
        weekViewClass = cls;
        buildPage();
    }

    public void setSelectRangeMode() {
        selectMode = MODE_RANGE;
        // Switching modes leaves earlier range or multi selections in place. The redraw shows them
        // again.
        selected = null;
        invalidatePage();
    }

    public void setSelectMultiMode() {
        selectMode = MODE_MULTI;
        selected = null;
        invalidatePage();
    }

    /** Smallest and largest number of days a range may span; -1 for no limit. */
    public void setSelectRange(int minRange, int maxRange) {
        // These limits are only checked when a second tap would close a range in clickRange.
        minSelectRange = minRange;
        maxSelectRange = maxRange;
    }

    /** The first and last day that can be picked (months 1-12). */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        // Calendar.of goes through java.util.Calendar, which is lenient. Month 1, day 32 becomes
        // February 1.
        minDate = Calendar.of(minYear, minMonth, minDay);
        maxDate = Calendar.of(maxYear, maxMonth, maxDay);
        // Only redraws. The shown page and any existing selection are not moved back into the new
        // bounds.
        invalidatePage();
    }

    /** Marks, keyed by Calendar.toString(); replaces the earlier marks. */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) schemes.putAll(map);
        invalidatePage();
    }

    public void setSelectStartCalendar(Calendar calendar) {
        rangeStart = calendar;
        rangeEnd = null;
        invalidatePage();
    }

    /** Taken only after a start on or before it. */
    public void setSelectEndCalendar(Calendar calendar) {
        // Ignored without a start, for null, or for a day before the start. The same day as the
        // start gives a one-day range. The min/max span limits are not applied here.
        if (rangeStart != null && calendar != null && calendar.dayIndex() >= rangeStart.dayIndex()) {
            rangeEnd = calendar;
            invalidatePage();
        }
    }

    public void setMultiSelectCalendars(List<Calendar> calendars) {
        multiSelected.clear();
        if (calendars != null) multiSelected.addAll(calendars);
        invalidatePage();
    }

    public void clearSelectRange() {
        rangeStart = null;
        rangeEnd = null;
        invalidatePage();
    }

    public void clearMultiSelect() {
        multiSelected.clear();
        invalidatePage();
    }

    public void scrollToCurrent() {
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    /** Shows the page holding that day (month 1-12); in single mode also selects it. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.of(year, month, day);
        // A day outside the bounds changes nothing and notifies no listener.
        if (isOutOfRange(calendar)) return;
        show(calendar);
        // In range and multi modes only the page moves, and nothing is selected.
        if (selectMode == MODE_SINGLE) {
            selected = calendar;
            invalidatePage();
            if (selectListener != null) selectListener.onCalendarSelect(calendar, false);
        }
    }

    // ---- used by BaseView and CalendarLayout ----

    void showWeek(boolean week) {
        if (weekMode == week) return;
        weekMode = week;
        // On entering week mode, the week of the selected day is shown when it lies in the month
        // on show. Otherwise the week holding shown is used, which after a month swipe is the 1st.
        if (week && selected != null && sameMonth(selected, shown)) shown = selected;
        // Rebuilds with the week or month class. The week listener then receives the seven days
        // now on show.
        buildPage();
        if (week && weekChangeListener != null) weekChangeListener.onWeekChange(pageDays());
    }

    /** Pages forward (+1) or back (-1) by a month, or by a week in week mode. */
    void turnPage(int step) {
        java.util.Calendar c = shown.toJava();
        if (weekMode) {
            // In week mode, one step moves exactly seven days, across month or year ends as
            // needed.
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
        } else {
            // Month paging starts from the 1st, so the new shown day is the 1st of the target
            // month.
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
            c.add(java.util.Calendar.MONTH, step);
        }
        Calendar target = Calendar.of(c);
        List<Calendar> days = pageDays(target);
        // A page is refused only when it lies wholly before minDate or wholly after maxDate. A
        // page that partly overlaps the bounds is still shown.
        if (days.get(days.size() - 1).dayIndex() < minDate.dayIndex()
                || days.get(0).dayIndex() > maxDate.dayIndex()) return;
        show(target);
    }

    void onDayClick(Calendar calendar) {
        // An out-of-range tap only triggers the current mode's out-of-range callback, and it
        // returns before any redraw.
        if (isOutOfRange(calendar)) {
            if (selectMode == MODE_RANGE && rangeSelectListener != null) {
                rangeSelectListener.onCalendarSelectOutOfRange(calendar);
            } else if (selectMode == MODE_MULTI && multiSelectListener != null) {
                multiSelectListener.onCalendarMultiSelectOutOfRange(calendar);
            } else if (selectMode == MODE_SINGLE && selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (selectMode == MODE_RANGE) {
            clickRange(calendar);
        } else if (selectMode == MODE_MULTI) {
            clickMulti(calendar);
        } else {
            selected = calendar;
            // Tapping a grey day of a neighbouring month in month mode turns to that month.
            if (!weekMode && !sameMonth(calendar, shown)) show(calendar);
            if (selectListener != null) selectListener.onCalendarSelect(calendar, true);
        }
        invalidatePage();
    }

    private void clickRange(Calendar calendar) {
        // A tap starts a new range when there is none, when a full range already exists (so a
        // third tap restarts), or when the tap falls before the start.
        if (rangeStart == null || rangeEnd != null || calendar.dayIndex() < rangeStart.dayIndex()) {
            rangeStart = calendar;
            rangeEnd = null;
            if (rangeSelectListener != null) rangeSelectListener.onCalendarRangeSelect(calendar, false);
            return;
        }
        // The size counts both ends. A start on day 10 and a tap on day 12 give 3. With a minimum
        // of 5, this tap is rejected with isOutOfMinRange true, and the start is kept.
        long size = calendar.dayIndex() - rangeStart.dayIndex() + 1;
        if (minSelectRange != -1 && size < minSelectRange) {
            if (rangeSelectListener != null) rangeSelectListener.onSelectOutOfRange(calendar, true);
        } else if (maxSelectRange != -1 && size > maxSelectRange) {
            if (rangeSelectListener != null) rangeSelectListener.onSelectOutOfRange(calendar, false);
        } else {
            rangeEnd = calendar;
            if (rangeSelectListener != null) rangeSelectListener.onCalendarRangeSelect(calendar, true);
        }
    }

    private void clickMulti(Calendar calendar) {
        // contains compares by date through Calendar.equals, so tapping an already chosen day
        // removes it even from a different page object.
        if (multiSelected.contains(calendar)) {
            multiSelected.remove(calendar);
        } else if (maxMultiSelectSize != -1 && multiSelected.size() >= maxMultiSelectSize) {
            if (multiSelectListener != null) multiSelectListener.onMultiSelectOutOfSize(calendar, maxMultiSelectSize);
            return;
        } else {
            multiSelected.add(calendar);
        }
        if (multiSelectListener != null) {
            // Called after both adding and removing, with the size after the change.
            multiSelectListener.onCalendarMultiSelect(calendar, multiSelected.size(), maxMultiSelectSize);
        }
    }

    boolean isSelected(Calendar calendar) {
        switch (selectMode) {
            case MODE_RANGE:
                if (rangeStart == null) return false;
                // With only a start, just that day counts as selected.
                if (rangeEnd == null) return calendar.equals(rangeStart);
                long day = calendar.dayIndex();
                // The range is inclusive at both ends and compared by day index, so it works
                // across month and year boundaries.
                return day >= rangeStart.dayIndex() && day <= rangeEnd.dayIndex();
            case MODE_MULTI:
                return multiSelected.contains(calendar);
            default:
                return calendar.equals(selected);
        }
    }

    boolean isOutOfRange(Calendar calendar) {
        long day = calendar.dayIndex();
        // Both bounds are inclusive: minDate and maxDate themselves can be picked.
        return day < minDate.dayIndex() || day > maxDate.dayIndex();
    }

    boolean isToday(Calendar calendar) {
        return calendar.equals(today);
    }

    Calendar schemeOf(Calendar calendar) {
        return schemes.get(calendar.toString());
    }

    List<Calendar> pageDays() {
        return pageDays(shown);
    }

    /** The days of the page holding [day]: its Sunday-first week, or its month's weeks. */
    private List<Calendar> pageDays(Calendar day) {
        java.util.Calendar c = day.toJava();
        int count = 7;
        if (!weekMode) {
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
            // The number of previous-month days before the 1st in a Sunday-first row. If the 1st
            // is a Wednesday, DAY_OF_WEEK 4 minus SUNDAY 1 gives 3.
            int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
            int monthDays = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            // Rounds up to whole weeks. With lead 3 and a 31-day month, (3+31+6)/7 = 5 rows, which
            // is 35 days. With lead 6, (6+31+6)/7 = 6 rows, which is 42 days.
            count = (lead + monthDays + 6) / 7 * 7;
        }
        // Steps back to the Sunday of the week holding c. That is the 1st in month mode, or the
        // given day in week mode.
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        List<Calendar> days = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            Calendar item = Calendar.of(c);
            // In week mode every day counts as the current month, so none is greyed. In month
            // mode, neighbouring-month days are marked false.
            item.setCurrentMonth(weekMode || item.getMonth() == day.getMonth());
            days.add(item);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private void show(Calendar day) {
        Calendar old = shown;
        // The week changes only if the target's week does not contain the old shown day. A jump
        // within the same week fires no week callback.
        boolean weekChanged = weekMode && !pageDays(day).contains(old);
        shown = day;
        // Requests a layout as well as a redraw, because a new month can have a different number
        // of rows.
        requestPageLayout();
        // This also fires in week mode when paging by seven days crosses into another month.
        if (!sameMonth(old, day) && monthChangeListener != null) {
            monthChangeListener.onMonthChange(day.getYear(), day.getMonth());
        }
        if (weekChanged && weekChangeListener != null) weekChangeListener.onWeekChange(pageDays());
    }

    private static boolean sameMonth(Calendar a, Calendar b) {
        return a.getYear() == b.getYear() && a.getMonth() == b.getMonth();
    }

    private void buildPage() {
        Class<? extends BaseView> cls = weekMode ? weekViewClass : monthViewClass;
        try {
            // The page class needs a public constructor that takes only a Context, because
            // getConstructor finds public constructors only. Any reflection failure is rethrown as
            // IllegalArgumentException.
            page = cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("calendar page " + cls.getName() + " needs a (Context) constructor", e);
        }
        // Linked before it is added, so onMeasure can already ask for pageDays.
        page.calendarView = this;
        // Drops the old page, so the view always has exactly one child.
        removeAllViews();
        addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void requestPageLayout() {
        page.requestLayout();
        page.invalidate();
    }

    private void invalidatePage() {
        // Redraws without re-measuring. This suits changes to the selection, range, marks and
        // bounds, which keep the row count.
        page.invalidate();
    }
}
