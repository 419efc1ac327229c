// Stand-in for MPAndroidChart (com.github.mikephil.charting), for the JVM/Robolectric build: charts are plain views that keep their data and settings.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet {
    void setValueTextSize(float size);
    void setValueTextColor(int color);
    void setValueFormatter(ValueFormatter formatter);
    float getXMin();
    float getXMax();
    float getYMin();
    float getYMax();
}
