/*
 * Draws a row of filled circular markers across the view, each placed horizontally by the ratio of
 * its anchor value to a total length. Callers set the total with setTotalLength and then pass the
 * anchors to setAnchorPoints, which schedules a redraw. The background and progress paints are
 * transparent, so only the markers show. Touches are never consumed.
 */
package com.jalnevel.module.fly.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

public class MultiAnchorView extends View {
    private static final String TAG = "MultiAnchorView";
    private Paint backgroundPaint; // 背景 Paint
    private Paint progressPaint; // 进度条 Paint
    private Paint anchorPaint; // 锚点的 Paint
    private List<Integer> anchorPoints; // 存储所有锚点的位置
    private int totalLength = 0; // 锚点位置对应的总长度

    public MultiAnchorView(Context context) {
        super(context);
        init();
    }

    public MultiAnchorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // 初始化画笔和相关属性
    private void init() {
        // 背景的画笔
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.TRANSPARENT);
        // 进度条的画笔
        progressPaint = new Paint();
        progressPaint.setColor(Color.TRANSPARENT);
        // 锚点的画笔
        anchorPaint = new Paint();
        anchorPaint.setColor(Color.parseColor("#368DFB"));
    }

    /**
     * This does not trigger a redraw, so set the total before setAnchorPoints, or the next draw
     * may scale anchors against an old total.
     */
    public void setTotalLength(int totalLength) {
        this.totalLength = totalLength;
    }

    /**
     * The list is stored as given, not copied. A null list draws no markers.
     */
    public void setAnchorPoints(List<Integer> anchorPoints) {
        this.anchorPoints = anchorPoints;
        invalidate(); // 锚点更新后重新绘制
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // 绘制背景
        canvas.drawRect(0, 0, viewWidth, viewHeight, backgroundPaint);


        Log.i(TAG, "onDraw: width=" + viewWidth + "   getMeasuredWidth=" + getMeasuredWidth() + "  anchorPoints=" + anchorPoints);
        //绘制圆点
        if (anchorPoints != null) {
            // The x position is the anchor's fraction of totalLength times the view width, so
            // totalLength must be positive before drawing. Example: anchor 30 of total 120 on a
            // 400 px view gives 0.25 × 400 = 100 px.
            for (int anchorPoint : anchorPoints) {
                //所有锚点都跟据百分比绘制
                float anchorX = (anchorPoint / (float) totalLength) * viewWidth;

                // The marker's diameter is the full view height. Integer division halves it for
                // the radius, so a height of 25 gives a radius and centre y of 12.
                int diameter = viewHeight;//直径
                float anchorY = diameter / 2;

                Log.i(TAG, "onDraw: totalLength=" + totalLength + "  width=" + viewWidth + "  anchorPoint=" + (float) anchorPoint + "  anchorX=" + anchorX);

                // 绘制圆形锚点
                if (anchorX == 0) {
                    // An anchor at position 0 is moved right by one radius, so its circle sits
                    // fully inside the left edge instead of being cut in half.
                    anchorX = anchorY;
                }
                // The same value serves as the vertical centre and the radius, so each circle
                // touches the top and bottom of the view.
                canvas.drawCircle(anchorX, anchorY, anchorY, anchorPaint);
            }
        }
    }

    /**
     * Returning false leaves every touch event unconsumed, so it goes on to the views beneath or
     * the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
