/*
 * Builds a full-screen popup around a given content view, fills its optional title and content
 * text views, and shows it at x 0 with a chosen vertical offset. The constructor configures a
 * MyPopupWindowV2, which decides around each show whether the window takes focus. The show methods
 * place the window by a fixed top margin or just below an anchor, using screen or window
 * coordinates.
 */
package com.huantansheng.easyphotos.ui.widget;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huantansheng.easyphotos.R;

public class MyPopupWindowManagerV2 {
    private final MyPopupWindowV2 popupWindow;
    private final View parentView;
    private final View view;


    public MyPopupWindowManagerV2(View parentView, View view, String title, String content, boolean clickOutsideDismiss, boolean isRequestFocus,boolean focusable) {
        this.parentView = parentView;
        this.view = view;
        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView contentTv = view.findViewById(R.id.content);
        // The title must not be null: an empty string keeps the layout's own text, and a layout
        // without this view is skipped.
        if (!title.isEmpty() && titleTv != null) {
            titleTv.setText(title);
        }
        if (!content.isEmpty() && contentTv != null) {
            contentTv.setText(content);
        }
        // isRequestFocus lets the subclass show the window without taking focus.
        popupWindow = new MyPopupWindowV2(isRequestFocus);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(clickOutsideDismiss);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击窗口外边窗口消失
        popupWindow.setFocusable(true);
        view.setFocusable(focusable);
        view.setFocusableInTouchMode(focusable);
        // Because the window fills its parent, the content view covers the whole screen, so a tap
        // that no child consumes counts as an outside tap here.
        view.setOnClickListener(v -> {
            if (clickOutsideDismiss) {
                popupWindow.dismiss();
            }
        });
    }

    public PopupWindow show() {
        return show(0);
    }

    public PopupWindow show(int marginTop) {
        popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, marginTop);
        return popupWindow;
    }

    /**
     * With the anchor's top at screen y 200 and height 50, the popup starts at y 250.
     */
    public PopupWindow showDropDown(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorY = location[1];

        popupWindow.showAtLocation(anchor,
                Gravity.NO_GRAVITY,
                0,
                anchorY + anchor.getHeight());
        return popupWindow;
    }

    public PopupWindow showDropDown2(View anchor) {
        int[] location = new int[2];
        // Window coordinates leave out the window's own offset on screen, such as a status bar, so
        // the result can differ from showDropDown.
        anchor.getLocationInWindow(location);
        int anchorY = location[1];

        popupWindow.showAtLocation(anchor,
                Gravity.NO_GRAVITY,
                0,
                anchorY + anchor.getHeight());
        return popupWindow;
    }
}
