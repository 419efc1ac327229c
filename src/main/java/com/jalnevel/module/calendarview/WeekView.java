package com.jalnevel.module.calendarview;

import android.content.Context;

/** The page of one week; setWeekView() takes a subclass with a (Context) constructor. */
public class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }
}
