/*
 * A PopupWindow that can be shown without taking focus and, for drop-down shows on API 24 and up,
 * resizes its height to fit below the anchor. Each show override clears focusable before showing
 * when focus is not wanted. Drop-down shows then set it back to true, while showAtLocation keeps
 * it false.
 */
package com.huantansheng.easyphotos.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

public class MyPopupWindowV2 extends PopupWindow {
    /**
     * The constructor always overwrites this default.
     */
    private boolean mIsRequestFocus = true;

    public MyPopupWindowV2(boolean isRequestFocus) {
        mIsRequestFocus = isRequestFocus;
    }

    @Override
    public void showAsDropDown(View anchor) {
        handlerHeight(anchor);

        if (!mIsRequestFocus) {
            setFocusable(false);
        }

        super.showAsDropDown(anchor);

        // A focusable change made while the window is showing applies only on a later show or
        // update, so the window now on screen keeps the state it was shown with.
        setFocusable(true);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        handlerHeight(anchor);
        if (!mIsRequestFocus) {
            setFocusable(false);
        }
        super.showAsDropDown(anchor, xoff, yoff);
        setFocusable(true);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        handlerHeight(anchor);

        if (!mIsRequestFocus) {
            setFocusable(false);
        }

        super.showAsDropDown(anchor, xoff, yoff, gravity);

        setFocusable(true);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (!mIsRequestFocus) {
            setFocusable(false);
        }

        super.showAtLocation(parent, gravity, x, y);

        // Unlike the drop-down shows, the flag stays false here, so later shows also skip focus.
        if (!mIsRequestFocus) {
            setFocusable(false);
        } else {
            setFocusable(true);
        }
    }

    private void handlerHeight(View anchor) {
        //Android版本不低于24时，获取可视高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);

            // With a display height of 1920 and the anchor's visible bottom at 400, this gives
            // 1520, and the status bar height is added on top.
            int visiableHeight = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(visiableHeight + getStatusHeighByDensity(anchor.getContext()));
        }
    }

    public static final int getStatusHeighByDensity(Context context) {
        Resources localResources = context.getResources();
        int resourceId = localResources
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return localResources.getDimensionPixelSize(resourceId);
        }
        // -1 means the resource was not found, and handlerHeight then takes 1 pixel off the
        // height.
        return -1;
    }


}
