/*
 * Shows a PopupWindow whose drop-down height on Android 7.0 and later is recomputed to fill the
 * screen below the anchor. It can also be shown without taking focus. The drop-down variants turn
 * focusable back on after showing, while showAtLocation keeps it off.
 */
package com.jalnevel.module.common.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.jalnevel.module.lib_base.utils.DensityUtil;

/**
 * Android 7.0 及以上版本下拉显示时重新计算弹窗高度
 */
public class MyPopupWindow extends PopupWindow {

    /**
     * When false, the popup is shown without taking input focus.
     */
    private boolean isRequestFocus = true;

    public MyPopupWindow(boolean isRequestFocus) {
        this.isRequestFocus = isRequestFocus;
    }

    @Override
    public void showAsDropDown(View anchor) {
        handlerHeight(anchor);
        if (!isRequestFocus) {
            setFocusable(false);
        }
        super.showAsDropDown(anchor);
        // PopupWindow reads the focusable flag when it shows. Resetting the flag to true here
        // leaves the open popup unfocused and only affects later shows or updates.
        setFocusable(true);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        handlerHeight(anchor);
        if (!isRequestFocus) {
            setFocusable(false);
        }
        super.showAsDropDown(anchor, xoff, yoff);
        setFocusable(true);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        handlerHeight(anchor);
        if (!isRequestFocus) {
            setFocusable(false);
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setFocusable(true);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (!isRequestFocus) {
            setFocusable(false);
        }

        super.showAtLocation(parent, gravity, x, y);

        // Unlike the drop-down methods, this keeps focusable false afterwards when focus is not
        // requested.
        if (!isRequestFocus) {
            setFocusable(false);
        } else {
            setFocusable(true);
        }
    }

    private void handlerHeight(View view) {
        // Below Android 7.0 the height is left as the caller set it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            // The height is screen height minus the anchor's bottom plus the status bar height.
            // For example, 2000 - 500 + 60 gives 1560 pixels.
            int height = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom
                    + DensityUtil.getStatusHeighByDensity(view.getContext());
            setHeight(height);
        }
    }
}
