// Stand-in for MPAndroidChart (com.github.mikephil.charting), for the JVM/Robolectric build: charts are plain views that keep their data and settings.
package com.github.mikephil.charting.data;

import java.util.Collections;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData() { super(Collections.<BarDataSet>emptyList()); }

    public float getBarWidth() { return barWidth; }
    public void setBarWidth(float width) { barWidth = width; }
}
