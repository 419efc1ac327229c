/*
 * Lets the caller decide whether a PopupWindow takes focus when shown: with false, each show
 * method turns focusability off just before the base show call. The drop-down variants first size
 * the popup height from the anchor's position on screen.
 */
package com.jalnevel.module.lib_base.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.jalnevel.module.lib_base.utils.DensityUtil;

/**
 * Description:封装PopupWindow，以便可以由外界控制所弹出布局的焦点，即是否可获取焦点
 */
public class MyPopupWindowV2 extends PopupWindow {
    private boolean isRequestFocus = true;

    /**
     * @param isRequestFocus 是否请求弹出布局能获取焦点
     */
    public MyPopupWindowV2(boolean isRequestFocus) {
        this.isRequestFocus = isRequestFocus;
    }

    @Override
    public void showAsDropDown(View anchor) {
        handlerHeight(anchor);
        if (!isRequestFocus) {
            setFocusable(false);
        }
        super.showAsDropDown(anchor);

        // Focusable is set back to true after the base show; a change made to a popup that is
        // already showing applies only at the next show or update, so the open popup stays
        // non-focusable.
        setFocusable(true);
    }

    /**
     * On API 24+ sizes the popup to fill the screen below the anchor.
     */
    private void handlerHeight(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect2 = new Rect();
            anchor.getGlobalVisibleRect(rect2);
            // Example: a 2000 px screen, an anchor bottom at 300 px and a 60 px status bar give a
            // height of 1760 px.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect2.bottom;

            setHeight(DensityUtil.getStatusHeighByDensity(anchor.getContext()) + h);
        }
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
        // Unlike the drop-down variants, this leaves focusability matching isRequestFocus.
        if (!isRequestFocus) {
            setFocusable(false);
        } else {
            setFocusable(true);
        }
    }
}
