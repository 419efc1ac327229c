// Stand-in for the PopWindow library (com.quaviren.popwindow), for the JVM/Robolectric build.
package com.quaviren.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * PopAlert shows the content in a centred dialog with the given side margins; PopDown shows it
 * in a popup below the anchor, at most maxHeight tall.
 */
public class PopWindow {
    public enum PopWindowStyle { PopAlert, PopDown }

    private Dialog dialog;
    private PopupWindow popup;

    private PopWindow() {
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        if (popup != null) popup.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private PopWindowStyle style = PopWindowStyle.PopAlert;
        private int horizontalMargins;
        private int maxHeight;
        private View contentView;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setStyle(PopWindowStyle style) {
            this.style = style;
            return this;
        }

        public Builder setHorizontalMargins(int margins) {
            horizontalMargins = margins;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setIsShowCircleBackground(boolean show) {
            return this;
        }

        public Builder addContentView(View view) {
            contentView = view;
            return this;
        }

        public PopWindow show() {
            return show(null);
        }

        public PopWindow show(View anchor) {
            PopWindow window = new PopWindow();
            if (contentView.getParent() instanceof ViewGroup) ((ViewGroup) contentView.getParent()).removeView(contentView);
            if (style == PopWindowStyle.PopDown && anchor != null) {
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (maxHeight > 0) {
                    contentView.measure(View.MeasureSpec.makeMeasureSpec(anchor.getRootView().getWidth(), View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    if (contentView.getMeasuredHeight() > maxHeight) height = maxHeight;
                }
                window.popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
                window.popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.popup.setOutsideTouchable(true);
                window.popup.showAsDropDown(anchor);
            } else {
                FrameLayout frame = new FrameLayout(activity);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
                lp.leftMargin = lp.rightMargin = horizontalMargins;
                frame.addView(contentView, lp);
                window.dialog = new Dialog(activity);
                window.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                window.dialog.setContentView(frame);
                Window w = window.dialog.getWindow();
                if (w != null) {
                    w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                window.dialog.show();
            }
            return window;
        }
    }
}
