/*
 * A GridLayoutManager whose vertical scrolling can be switched off at runtime; every constructor
 * starts with scrolling enabled, and setScrollEnabled flips a flag that canScrollVertically reads.
 */
package com.jalnevel.module.common.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 可禁止竖直滚动的GridLayoutManager
 */
public class MyGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);

        isScrollEnabled = true;
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);

        isScrollEnabled = true;
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        isScrollEnabled = true;
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold: false blocks vertical scrolling even when the orientation
        // allows it, but true cannot enable it for a horizontal grid, where super returns false.
        // Horizontal scrolling is not affected.
        return isScrollEnabled && super.canScrollVertically();
    }
}
