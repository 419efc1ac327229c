/*
 * Shows a bottom-anchored input dialog for writing a comment or a reply. The init block binds the
 * views, routes four clicks to onClick and makes the window focusable and dimmed. The two send
 * buttons trim the text and reject empty input with a toast chosen by isComment. Otherwise they
 * hand the text to the listener and leave the dialog open. The expand button stretches the text
 * field to the display height, and cancel dismisses the dialog.
 */
package com.jalnevel.module.common.view

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalnevel.module.common.R
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MyTextUtil

/**
 * 评论/回复输入弹窗
 */
class CommentInputDialog(
    ctx: Context,
    private var isComment: Boolean,
    hint: String,
    dstNikeName: String?
) : Dialog(ctx, R.style.input_dialog_style), View.OnClickListener {

    private lateinit var commentEt: EditText
    /**
     * Can be set directly or through setOnSendListener. While it is null, sending does nothing
     * beyond the empty check.
     */
    var listener: OnSendListener? = null

    private lateinit var constraintLayout: ConstraintLayout
    private lateinit var etMaxImg: ImageView
    private lateinit var sendTv: TextView
    private lateinit var sendTv2: TextView
    private lateinit var cancelTv: TextView
    private lateinit var dstNickTv: TextView

    init {
        setContentView(R.layout.comment_post_pop_view)
        commentEt = findViewById(R.id.comment_et)
        commentEt.requestFocus()
        constraintLayout = findViewById(R.id.constraintLayout);
        commentEt.hint = hint
        cancelTv = findViewById(R.id.cancel_tv)

        dstNickTv = findViewById(R.id.dst_nick_tv)
        // A null nickname is shown as empty text.
        dstNickTv.text = dstNikeName ?: ""

        sendTv2 = findViewById(R.id.send_tv2)
        etMaxImg = findViewById(R.id.edit_max_img)
        sendTv = findViewById(R.id.send_tv)
        sendTv.setOnClickListener(this)
        sendTv2.setOnClickListener(this)
        etMaxImg.setOnClickListener(this)
        cancelTv.setOnClickListener(this)
        window!!.apply {
            // Clearing both flags lets the window take focus and work with the soft keyboard, so
            // the focused EditText can receive input.
            clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
            val params = attributes
            // This assignment replaces every earlier flag with dim-behind alone, and 0.5 darkens
            // the content behind the dialog by half.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.dimAmount = 0.5f
            params.gravity = Gravity.BOTTOM
            attributes = params
            // 设置宽度
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        }
    }


    override fun onClick(v: View) {
        if (v.id == R.id.send_tv || v.id == R.id.send_tv2) {
            // The trim predicate drops every character at or below a space, control characters
            // included, so input such as "  \n" becomes empty and shows the toast.
            val str = commentEt.text.toString().trim { it <= ' ' }
            if (MyTextUtil.isEmpty(str)) {
                if (isComment) {
                    ToastUtil.showToast(context, context.getString(R.string.input_comment_null))
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.input_reply_null))
                }
                return
            }
            // The dialog is not dismissed here, so the typed text stays in place after sending.
            listener?.onSend(str)
        } else if (v.id == R.id.edit_max_img) {
            // Expand mode hides the expand icon and the first send button, while send_tv2 still
            // sends.
            etMaxImg.visibility = View.GONE
            sendTv.visibility = View.GONE
            commentEt.setBackgroundResource(R.color.white)
            val params = commentEt.layoutParams as ConstraintLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            val displayHeight = DensityUtil.getDisplayHeight(context)
            Log.v("屏幕高度", displayHeight.toString())
            // The height comes from DensityUtil.getDisplayHeight and is applied as a raw pixel
            // value. No branch in onClick restores the original size.
            params.height = displayHeight
            commentEt.layoutParams = params
            constraintLayout.visibility = View.VISIBLE
        } else if (v.id == R.id.cancel_tv) {
            dismiss()
        }
    }

    /**
     * Does the same as assigning the listener property, and passing null clears it.
     */
    fun setOnSendListener(listener: OnSendListener?) {
        this.listener = listener
    }

    interface OnSendListener {
        fun onSend(content: String)
    }
}
