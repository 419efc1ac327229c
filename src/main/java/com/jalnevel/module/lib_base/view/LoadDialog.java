/*
 * Keeps one loading dialog per process in a static field, so show and dismiss can be called from
 * any place that has a context. show builds a dimmed, transparent, wrap-content dialog with an
 * optional message, and it does nothing while a dialog is already showing. dismiss closes the
 * dialog and clears the static references. setTipMsg and setBgViewColor reach the views of the
 * most recently built dialog through static fields that the constructor fills and reset clears.
 */
package com.jalnevel.module.lib_base.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.jalnevel.module.lib_base.R;
import com.jalnevel.module.lib_base.utils.NavigationBarUtil;

/**
 loading框
 ①Activity中使用是  LoadDialog.show(this);
                    LoadDialog.dismiss(this);
 ②Fragment中使用是  LoadDialog.show(getActivity());
                    LoadDialog.dismiss(getActivity());
 */
public class LoadDialog extends Dialog {

    /**
     * When true, only the back key is blocked; touch-outside cancel is set separately in show.
     */
    private final boolean canNotCancel;
    private static LoadDialog loadDialog;
    /**
     * Shared with setTipMsg and setBgViewColor; each new instance overwrites them.
     */
    private static TextView mShowMessage;
    private static View mBgView;

    public LoadDialog(Context context, boolean canNotCancel, String msg) {
        super(context);
        this.canNotCancel = canNotCancel;
        setContentView(R.layout.ui_dialog_loading);
        mShowMessage = (TextView) this.findViewById(R.id.tv_loading_text);
        mBgView = this.findViewById(R.id.rl_loading);

        if (!TextUtils.isEmpty(msg)) {
            mShowMessage.setText(msg);
        } else {
            // An empty or null message hides the text view; a later setTipMsg sets its text but
            // does not make it visible again.
            mShowMessage.setVisibility(View.GONE);
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Assigning replaces all existing window flags with dim-behind alone, and a dimAmount of
        // 0.5 darkens the content behind by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);//背景透明
        // -2 is WRAP_CONTENT for both width and height.
        dialogWindow.setLayout(-2, -2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && canNotCancel) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void show(Context act) {
        // The short overloads use the loading string, allow the back key to cancel and allow
        // touch-outside cancel.
        show(act,act.getString(R.string.loading),false,true);
    }

    public static void show(Context act, boolean canTouchOutsideCancelable) {
        show(act,act.getString(R.string.loading),false, canTouchOutsideCancelable);
    }

    public static void show(Context act, String msg){
        show(act, msg, false, true);
    }

    public static void show(Context act, int msg) {
        show(act, act.getResources().getString(msg), false, true);
    }

    public static void show(Context act, String msg, boolean canNotCancel, boolean canTouchOutsideCancelable) {

        // Contexts that are not an Activity skip this check and go straight to building the
        // dialog.
        if (act != null && act instanceof Activity) {
            if (((Activity) act).isFinishing()) {
                return;
            }
        }

        // A second call while a dialog is visible is ignored, including its message and flags; use
        // setTipMsg to change the text instead.
        if (loadDialog != null && loadDialog.isShowing()) {
            return;
        }
        loadDialog = new LoadDialog(act, canNotCancel, msg);
        loadDialog.setCanceledOnTouchOutside(canTouchOutsideCancelable);

        // When a navigation bar is present, show() is wrapped by the NavigationBarUtil calls in
        // this order: the focus call before it, then hiding the bar and restoring focus after it.
        if (ImmersionBar.hasNavigationBar(act)) {
            NavigationBarUtil.focusNotAble(loadDialog.getWindow());
            loadDialog.show();
            NavigationBarUtil.hideNavigationBar(loadDialog.getWindow());
            NavigationBarUtil.clearFocusNotAble(loadDialog.getWindow());
        } else {
            loadDialog.show();
        }
    }

    public static void dismiss(Context act) {
        try {
            // The act argument is used only for this finishing check; the dialog that gets closed
            // is always the static one.
            if (act != null && act instanceof Activity) {
                if (((Activity) act).isFinishing()) {
                    // The static references are dropped without calling dismiss on the dialog.
                    reset();
                    return;
                }
            }
            if (loadDialog != null && loadDialog.isShowing()) {
                Context context = loadDialog.getContext();
                // Repeats the check against the Context the dialog was built with, which may
                // differ from act.
                if (context != null && context instanceof Activity) {
                    if (((Activity) context).isFinishing()) {
                        reset();
                        return;
                    }
                }
                // A dismissed instance is no longer referenced once the shared state is reset below.
                loadDialog.dismiss();
            }
            reset();
        } catch (Exception e) {
            // Any exception still ends in reset, so the next show builds a fresh dialog.
            e.printStackTrace();
            reset();
        }
    }

    private static void reset() {
        loadDialog = null;
        mShowMessage = null;
        mBgView = null;
    }

    public static void setTipMsg(String msgStr) {
        if (mShowMessage != null) {
            mShowMessage.setText(msgStr);
        }
    }

    /**
     * Does nothing when no dialog was built since the last reset (mBgView is null then).
     */
    public static void setBgViewColor(int colorResId, Context context) {
        if (mBgView != null) {
            mBgView.setBackgroundColor(ContextCompat.getColor(context, colorResId));
        }
    }
}
