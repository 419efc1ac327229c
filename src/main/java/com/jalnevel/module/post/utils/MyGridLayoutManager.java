/*
 * A grid layout manager whose vertical scrolling can be switched off at runtime. setScrollEnabled
 * stores a flag, and canScrollVertically combines it with the normal grid answer; RecyclerView
 * asks that method before it handles vertical drags and flings.
 */
package com.jalnevel.module.post.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {

    /**
     * Starts true, so the grid scrolls as usual until setScrollEnabled(false) is called.
     */
    private boolean isScrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 设置RecyclerView是否支持滚动
     * @param scrollEnabled 是否支持滚动,true支持,反之不支持
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        isScrollEnabled = scrollEnabled;
    }

    /**
     * @return true 表示RecyclerView支持垂直滚动,反之不支持
     */
    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so a horizontal grid still answers false here even when the
        // flag is true.
        return isScrollEnabled && super.canScrollVertically();
    }
}
