/*
 * Draws a calendar page from the state held by its CalendarView. Every draw and tap asks that view
 * for the page's days, selection, marks, range and today. CalendarView sets the calendarView field
 * right after constructing the page, and onDraw and dayAt need it set. Taps go back through
 * onDayClick and horizontal flings through turnPage; each of these ends by redrawing or re-laying
 * out this page. Drawing and hit-testing share the same grid: a header band, then cells of
 * mItemWidth by mItemHeight, seven per row.
 */
package com.jalnevel.module.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.List;

/**
 * Draws one calendar page: a row of weekday names, then the days seven to a row. A tap picks a
 * day, a horizontal fling turns the page. Subclasses restyle a day through the onDraw* hooks.
 */
public class BaseView extends View {
    /**
     * This field is null until CalendarView.buildPage assigns it. onMeasure copes with null, but
     * onDraw and dayAt do not.
     */
    CalendarView calendarView;
    /**
     * Set to width / 7 in onMeasure, so it is 0 before the first measure. dayAt treats 0 as "no
     * day".
     */
    protected int mItemWidth;
    protected int mItemHeight;
    protected int mHeaderHeight;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The array is indexed by the java.util.Calendar weekday constants, SUNDAY through SATURDAY,
     * and its index 0 is unused. That is why onDraw reads SUNDAY + i.
     */
    private final String[] weekNames = new DateFormatSymbols().getShortWeekdays();
    private final GestureDetector gestureDetector;

    public BaseView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are given in dp and converted to pixels. At density 2 a cell is 96 px high and the
        // header is 64 px.
        mItemHeight = (int) (48 * density);
        mHeaderHeight = (int) (32 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(15 * density);
        mTextPaint.setColor(Color.parseColor("#333333"));
        // Copies size and alignment from mTextPaint so that only the colour differs.
        mOtherMonthTextPaint.set(mTextPaint);
        mOtherMonthTextPaint.setColor(Color.parseColor("#CCCCCC"));
        mSelectedPaint.setColor(Color.parseColor("#4A6BF0"));
        mSchemePaint.setTextAlign(Paint.Align.CENTER);
        mSchemePaint.setTextSize(10 * density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null) calendarView.onDayClick(day);
                return day != null;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Flings more vertical than horizontal are ignored. A leftward fling (vx < 0) goes
                // forward one page, and a rightward fling goes back one.
                if (Math.abs(vx) <= Math.abs(vy)) return false;
                calendarView.turnPage(vx < 0 ? 1 : -1);
                return true;
            }
        });
    }

    /** The day under a point of this view, or null. */
    Calendar dayAt(float x, float y) {
        // With no measured width, or a point inside the weekday header, there is no day to return.
        if (mItemWidth == 0 || y < mHeaderHeight) return null;
        List<Calendar> days = calendarView.pageDays();
        // Row times 7 plus column. For example, at density 2 with width 1080, cells are 154 px
        // wide. The point x=500, y=200 gives row (200-64)/96 = 1 and column 3, so the index is 10.
        // The 2 spare pixels at the right edge give column 7, which is clamped to 6.
        int index = (int) ((y - mHeaderHeight) / mItemHeight) * 7 + Math.min(6, (int) (x / mItemWidth));
        return index < days.size() ? days.get(index) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mItemWidth = width / 7;
        // pageDays is always a whole number of weeks, so size / 7 is the row count. This means a
        // 5-row and a 6-row month differ in height by one cell.
        int rows = calendarView == null ? 1 : calendarView.pageDays().size() / 7;
        setMeasuredDimension(width, mHeaderHeight + rows * mItemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < 7; i++) {
            // Weekday names use the grey paint, centred in each column at 65% of the header
            // height.
            canvas.drawText(weekNames[java.util.Calendar.SUNDAY + i], i * mItemWidth + mItemWidth / 2f,
                    mHeaderHeight * 0.65f, mOtherMonthTextPaint);
        }
        List<Calendar> days = calendarView.pageDays();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            Calendar scheme = calendarView.schemeOf(day);
            // Copies the mark's text and colour onto this page's day object, so the onDraw* hooks
            // can read them from the day they are given.
            if (scheme != null) {
                day.setScheme(scheme.getScheme());
                day.setSchemeColor(scheme.getSchemeColor());
            }
            int x = (i % 7) * mItemWidth;
            int y = mHeaderHeight + (i / 7) * mItemHeight;
            boolean selected = calendarView.isSelected(day);
            // Draw order is the selection circle, then the mark, then the day number, so the
            // number stays on top.
            if (selected) onDrawSelected(canvas, day, x, y, scheme != null);
            if (scheme != null) onDrawScheme(canvas, day, x, y);
            onDrawText(canvas, day, x, y, scheme != null, selected);
        }
    }

    protected void onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The radius is half the smaller cell side minus 2 px, which keeps the circle inside its
        // cell.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 2,
                mSelectedPaint);
    }

    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        if (calendar.getScheme() == null) return;
        mSchemePaint.setColor(calendar.getSchemeColor());
        // The mark text sits near the cell bottom, at 90% of its height, below the number, which
        // sits at 55%.
        canvas.drawText(calendar.getScheme(), x + mItemWidth / 2f, y + mItemHeight * 0.9f, mSchemePaint);
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Days from neighbouring months and days outside the pickable range both use the grey
        // paint.
        Paint paint = calendar.isCurrentMonth() && !calendarView.isOutOfRange(calendar) ? mTextPaint : mOtherMonthTextPaint;
        int color = paint.getColor();
        // The shared paint is recoloured for this one day: white on the selection circle, or the
        // selection colour for today.
        if (isSelected) paint.setColor(Color.WHITE);
        else if (calendarView.isToday(calendar)) paint.setColor(mSelectedPaint.getColor());
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mItemHeight * 0.55f, paint);
        // Restores the paint's own colour so the next day starts from it again.
        paint.setColor(color);
    }
}
