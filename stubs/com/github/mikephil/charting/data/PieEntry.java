// Stand-in for MPAndroidChart (com.github.mikephil.charting), for the JVM/Robolectric build: charts are plain views that keep their data and settings.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() { return label; }
    public float getValue() { return getY(); }
}
