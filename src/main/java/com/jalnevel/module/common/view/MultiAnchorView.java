/*
 * Draws one filled blue circle per anchor value across the view's width, placing each by its share
 * of totalLength. The background and progress paints are transparent, so only the anchors show,
 * and touches are declined so they reach other views.
 */
package com.jalnevel.module.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public class MultiAnchorView extends View {

    private static final String TAG = "MultiAnchorView";
    private Paint backgroundPaint, progressPaint, anchorPaint;

    /**
     * 进度条的总长度（你视频的总进度）
     */
    private int totalLength;

    /**
     * 锚点集合
     */
    private List<Integer> anchorPoints;

    public MultiAnchorView(Context context) {
        super(context);
        init();
    }

    public MultiAnchorView(Context context, AttributeSet atts) {
        super(context, atts);
        init();
    }

    private void init() {
        backgroundPaint = new Paint();
        //底色为透明
        backgroundPaint.setColor(Color.TRANSPARENT);

        //进度条颜色为透明
        progressPaint = new Paint();
        progressPaint.setColor(Color.TRANSPARENT);

        //锚点颜色为蓝色
        anchorPaint = new Paint();
        anchorPaint.setColor(Color.parseColor("#368DFB"));
    }

    /**
     * 设置总长度为视频总进度
     *
     * @param totalLength 总长度
     */
    public void setTotalLength(int totalLength) {
        // This does not trigger a redraw, so set it before setAnchorPoints, which calls
        // invalidate().
        this.totalLength = totalLength;
    }

    /**
     * 设置锚点
     *
     * @param anchorPoints 锚点集合
     */
    public void setAnchorPoints(List<Integer> anchorPoints) {
        this.anchorPoints = anchorPoints;
        invalidate(); // 重绘以更新锚点
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // 绘制透明背景
        canvas.drawRect(0, 0, width, height, backgroundPaint);

        // 绘制锚点 (蓝色点)
        Log.i(TAG, "onDraw: width=" + width + "   getMeasuredWidth=" + getMeasuredWidth() + "  anchorPoints="
                + anchorPoints);
        if (anchorPoints != null) {
            for (int anchorPoint : anchorPoints) {
                // The anchor is scaled from the video's range to pixels; for example, anchor 30
                // with totalLength 120 and width 400 gives x = 30 / 120 * 400 = 100.
                float anchorX = ((float) anchorPoint / totalLength * width);
                // This uses integer division before widening to float, so height 31 gives 15. The
                // same value is used as the radius, so each circle spans the view's height.
                float circleY = height / 2;
                Log.i(TAG, "onDraw: totalLength=" + totalLength + "  width=" + width + "  anchorPoint=" + (float) anchorPoint + "  anchorX=" + anchorX);
                // An anchor at 0 is moved right by one radius, so with height 20 it is drawn at x
                // = 10 and the circle is not clipped at the left edge.
                if (anchorX == 0) {
                    anchorX = circleY;
                }
                // 绘制蓝色点
                canvas.drawCircle(anchorX, circleY, circleY, anchorPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 不处理触摸事件
        return false;
    }
}
