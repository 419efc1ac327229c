package com.jalnevel.module.common.view.datepicker;

import android.content.Context;
import android.graphics.Canvas;

import com.jalnevel.module.calendarview.Calendar;
import com.jalnevel.module.calendarview.MonthView;

/** Month page for range picking: selected days are drawn as one band across their cells. */
public class CustomRangeMonthView extends MonthView {
    public CustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int pad = mItemHeight / 8;
        canvas.drawRect(x, y + pad, x + mItemWidth, y + mItemHeight - pad, mSelectedPaint);
    }
}
