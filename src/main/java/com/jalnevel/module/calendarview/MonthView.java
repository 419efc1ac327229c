package com.jalnevel.module.calendarview;

import android.content.Context;

/** The page of a whole month; setMonthView() takes a subclass with a (Context) constructor. */
public class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }
}
