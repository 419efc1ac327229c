/*
 * Shows a full-width dialog at the bottom of the screen with delete and edit actions. The
 * constructor inflates the layout, wires both text views to onClick, and sets the window's dimming
 * and position. onClick closes the dialog and then forwards the choice to the listener set through
 * setOnControlListener.
 */
package com.jalnevel.module.post.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalnevel.module.post.R;

public class DeleteDialog extends Dialog implements View.OnClickListener {

    private static DeleteDialog loadDialog;
    private TextView delTv;

    /**
     * Callbacks for the two actions; exactly one is called per click, and only after the dialog
     * has been dismissed.
     */
    public interface OnControlListener{
        /**
         * 删除
         */
        void onDelete();

        /**
         * 编辑
         */
        void onEdit();
    }

    public OnControlListener listener;

    public DeleteDialog(Context context) {
        super(context, R.style.dialog_loading_style);
        setContentView(R.layout.del_pop_view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        delTv= findViewById(R.id.del_tv);
        delTv.setOnClickListener(this);
        findViewById(R.id.edit_tv).setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams params=window.getAttributes();
        //设置背景灰度
        params.flags=WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        //设置背景灰度的深度
        params.dimAmount=0.5f;
        //设置位置为底部
        params.gravity= Gravity.BOTTOM;
        // The gravity and dim changes are made on the params object and apply to the window once
        // they are written back here.
        window.setAttributes(params);
        // Full width with content height, so the bottom gravity places a strip across the bottom
        // of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if(vid == R.id.del_tv){
            // A click with no listener set still closes the dialog; a click with any other view ID
            // does nothing.
            dismiss();
            if(listener != null){
                listener.onDelete();
            }
        }else if(vid == R.id.edit_tv){
            dismiss();
            if(listener != null){
                listener.onEdit();
            }
        }
    }

    public void setOnControlListener(OnControlListener listener){
        this.listener = listener;
    }
}
