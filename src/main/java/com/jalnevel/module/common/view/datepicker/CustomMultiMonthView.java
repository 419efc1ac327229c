package com.jalnevel.module.common.view.datepicker;

import android.content.Context;
import android.graphics.Canvas;

import com.jalnevel.module.calendarview.Calendar;
import com.jalnevel.module.calendarview.MonthView;

/** Month page for picking several single days: each selected day is a rounded square. */
public class CustomMultiMonthView extends MonthView {
    public CustomMultiMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int pad = mItemHeight / 8;
        float r = mItemHeight / 6f;
        canvas.drawRoundRect(x + pad, y + pad, x + mItemWidth - pad, y + mItemHeight - pad, r, r, mSelectedPaint);
    }
}
