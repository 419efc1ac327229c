// Stand-in for MPAndroidChart (com.github.mikephil.charting), for the JVM/Robolectric build: charts are plain views that keep their data and settings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    private T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    /**
     * No touch handling exists, so the listener is stored but never called; MPAndroidChart calls
     * it when a tapped value is highlighted.
     */
    private OnChartValueSelectedListener listener;
    private Highlight[] highlighted;
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    /**
     * This starts empty here, while MPAndroidChart starts with its own no-data message.
     */
    private String noDataText = "";
    private int noDataTextColor;
    private final float[] extraOffsets = new float[4];

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() { return data; }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() { return description; }
    public void setDescription(Description description) { this.description = description; }
    public Legend getLegend() { return legend; }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() { return listener; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }

    public void highlightValues(Highlight[] highs) { highlighted = highs; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }
    public float getDragDecelerationFrictionCoef() { return dragDecelerationFrictionCoef; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left; extraOffsets[1] = top; extraOffsets[2] = right; extraOffsets[3] = bottom;
    }

    /** Nothing is drawn, so an animation only asks for a redraw. */
    public void animateX(int durationMillis, Easing.EasingFunction easing) { invalidate(); }
    public void animateXY(int durationMillisX, int durationMillisY) { invalidate(); }

    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    /**
     * The data extremes are returned, or 0 with no data; MPAndroidChart returns the computed axis
     * minimum and maximum instead.
     */
    public float getXChartMin() { return data == null ? 0f : data.getXMin(); }
    public float getXChartMax() { return data == null ? 0f : data.getXMax(); }
    public float getYChartMin() { return data == null ? 0f : data.getYMin(); }
    public float getYChartMax() { return data == null ? 0f : data.getYMax(); }
}
