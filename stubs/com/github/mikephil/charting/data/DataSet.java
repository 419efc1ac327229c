// Stand-in for MPAndroidChart (com.github.mikephil.charting), for the JVM/Robolectric build: charts are plain views that keep their data and settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet {
    private List<T> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(0xFF8CEAFF));
    private int valueTextColor = 0xFF000000;
    private float valueTextSize = 17f;
    private ValueFormatter valueFormatter;
    private boolean drawValues = true, drawIcons = true;
    private float xMin, xMax, yMin, yMax;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
        notifyDataSetChanged();
    }

    public List<T> getValues() { return values; }

    public void setValues(List<T> values) {
        this.values = values;
        notifyDataSetChanged();
    }

    public String getLabel() { return label; }

    /** Recomputes the value range after the entries changed. */
    public void notifyDataSetChanged() {
        // An empty list resets the range to the extremes here, while MPAndroidChart returns early
        // and keeps the last range.
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T e : values) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    @Override public float getXMin() { return xMin; }
    @Override public float getXMax() { return xMax; }
    @Override public float getYMin() { return yMin; }
    @Override public float getYMax() { return yMax; }

    public int getColor() { return colors.get(0); }

    public void setColor(int color) {
        colors = new ArrayList<>(Collections.singletonList(color));
    }

    public List<Integer> getColors() { return colors; }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    public int getValueTextColor() { return valueTextColor; }
    @Override public void setValueTextColor(int color) { valueTextColor = color; }
    public float getValueTextSize() { return valueTextSize; }
    /**
     * Stored as given, while MPAndroidChart converts the size from dp to pixels.
     */
    @Override public void setValueTextSize(float size) { valueTextSize = size; }
    /**
     * Null until a formatter is set, where MPAndroidChart falls back to a default formatter.
     */
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    /**
     * A null formatter is stored here, while MPAndroidChart ignores it.
     */
    @Override public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }
}
