/*
 * Two-thumb range picker drawn by hand. Values map linearly onto the width, inset by one thumb
 * radius at each end, so thumbs at the limits are not cut off. A touch down picks which thumb to
 * drag. Move and up events turn x back into a value, clamp it through the selected-value setters
 * and report both selected values to the listener. The selected setters clamp each value against
 * the other thumb.
 */
package com.jalnevel.module.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar with two thumbs selecting a range inside [absolute min, absolute max]. The listener
 * gets the selected range whenever a thumb is moved by touch.
 */
public class CustomRangeSeekBar extends View {
    public interface ThumbListener {
        void onThumbChanged(Float minValue, Float maxValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Ten density-independent pixels, converted once from the display density. It also sets the
     * inset at each end and the line thickness.
     */
    private final float thumbRadius;
    private float absolutMinValue = 0f;
    private float absoluteMaxValue = 100f;
    private float selectedMin = 0f;
    private float selectedMax = 100f;
    /**
     * Set on touch down so that at most one of the two is true during a drag. Both are cleared on
     * up or on any action other than down and move.
     */
    private boolean draggingMin;
    private boolean draggingMax;
    private ThumbListener thumbListener;

    public CustomRangeSeekBar(Context context) {
        this(context, null);
    }

    public CustomRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setThumbListener(ThumbListener listener) {
        thumbListener = listener;
    }

    public float getAbsolutMinValue() {
        return absolutMinValue;
    }

    /** Resets the selection to the whole range. */
    public void setAbsolutMinValue(float value) {
        absolutMinValue = value;
        selectedMin = value;
        invalidate();
    }

    public float getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    public void setAbsoluteMaxValue(float value) {
        absoluteMaxValue = value;
        selectedMax = value;
        invalidate();
    }

    public float getSelectedAbsoluteMinValue() {
        return selectedMin;
    }

    /** Kept inside [absolute min, selected max]. */
    public void setSelectedAbsoluteMinValue(float value) {
        selectedMin = Math.max(absolutMinValue, Math.min(value, selectedMax));
        invalidate();
    }

    public float getSelectedAbsoluteMaxValue() {
        return selectedMax;
    }

    /** Kept inside [selected min, absolute max]. */
    public void setSelectedAbsoluteMaxValue(float value) {
        selectedMax = Math.min(absoluteMaxValue, Math.max(value, selectedMin));
        invalidate();
    }

    private float valueToX(float value) {
        float span = absoluteMaxValue - absolutMinValue;
        // A zero span would divide by zero, so in that case every value maps to the left inset.
        // For example, with range 0..100, width 220 px and radius 10, value 50 gives 10 + 0.5 ×
        // 200 = 110.
        float ratio = span == 0 ? 0 : (value - absolutMinValue) / span;
        return thumbRadius + ratio * (getWidth() - 2 * thumbRadius);
    }

    private float xToValue(float x) {
        float width = getWidth() - 2 * thumbRadius;
        // This is the inverse of valueToX, with the ratio clamped to 0..1 so a touch beyond either
        // end gives the absolute limit. In the example above, x 110 gives 50.
        float ratio = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - thumbRadius) / width));
        return absolutMinValue + ratio * (absoluteMaxValue - absolutMinValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        // The track line and the selected segment are a third of the thumb radius thick. The
        // selected segment and both thumbs share the second colour.
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawLine(thumbRadius, cy, getWidth() - thumbRadius, cy, paint);
        paint.setColor(Color.parseColor("#4A6BF0"));
        canvas.drawLine(valueToX(selectedMin), cy, valueToX(selectedMax), cy, paint);
        canvas.drawCircle(valueToX(selectedMin), cy, thumbRadius, paint);
        canvas.drawCircle(valueToX(selectedMax), cy, thumbRadius, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie the max thumb unless it sits at the absolute
                // max, so thumbs at either end can still be pulled apart.
                float distMax = Math.abs(x - valueToX(selectedMax));
                float distMin = Math.abs(x - valueToX(selectedMin));
                // For example, if both thumbs sit at the absolute max, the distances tie and
                // selectedMax is not below the max, so the min thumb is dragged and can move left.
                draggingMax = distMax < distMin || (distMax == distMin && selectedMax < absoluteMaxValue);
                draggingMin = !draggingMax;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Each event clamps through the setters, so a dragged thumb stops at the other
                // one. The listener is called on every move, even when the value has not changed.
                if (draggingMin) setSelectedAbsoluteMinValue(xToValue(x));
                if (draggingMax) setSelectedAbsoluteMaxValue(xToValue(x));
                if (thumbListener != null) thumbListener.onThumbChanged(selectedMin, selectedMax);
                if (event.getAction() == MotionEvent.ACTION_UP) draggingMin = draggingMax = false;
                break;
            default:
                // Cancel and any other action stop the drag without calling the listener.
                draggingMin = draggingMax = false;
        }
        return true;
    }
}
