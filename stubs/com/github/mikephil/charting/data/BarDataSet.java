// Stand-in for MPAndroidChart (com.github.mikephil.charting), for the JVM/Robolectric build: charts are plain views that keep their data and settings.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> values, String label) { super(values, label); }
}
