/*
 * Shows a modal confirm dialog with a title, a message and two buttons, all taken from constructor
 * arguments. onCreate sets the layout, then initView fills in the texts, colour and gravity, and
 * hides the title or the cancel button when asked. A tap on either button reports BUTTON_NEGATIVE
 * or BUTTON_POSITIVE to the listener and then dismisses the dialog. Every companion show overload
 * ends in the full show, which turns the listener into a Boolean callback and shows the dialog,
 * with extra navigation-bar calls on devices that have one.
 */
package com.jalnevel.module.common.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ktx.hasNavigationBar
import com.jalnevel.module.common.R
import com.jalnevel.module.common.ktx.bindView
import com.jalnevel.module.lib_base.utils.NavigationBarUtil

/**
 * 通用对话框
 */
class CommonDialog(
    private val mContext: Context,
    private val titleStr: CharSequence,
    private val messageStr: CharSequence,
    private val leftStr: CharSequence,
    private val rightStr: CharSequence,
    private val single: Boolean = false,
    private val listener: DialogInterface.OnClickListener,
    private val contentGravity: Int = Gravity.CENTER_HORIZONTAL,
    private val canceledOnTouchOutside: Boolean = false,
    @ColorRes private val contentStrColor: Int = R.color.color_666
) : Dialog(mContext, R.style.CommonDialog), View.OnClickListener {

    /**
     * These views are read only in initView, onClick and setRightText. Dialog.show runs onCreate,
     * and so setContentView, before the views are used.
     */
    private val titleTxt: TextView by bindView(R.id.title)
    private val contentTxt: TextView by bindView(R.id.content)
    private val cancelTxt: TextView by bindView(R.id.cancel)
    private val submitTxt: TextView by bindView(R.id.determine)

    init {
        // The back key cannot close the dialog. If canceledOnTouchOutside is true, the platform's
        // setCanceledOnTouchOutside makes the dialog cancelable again. A cancel of that kind never
        // reaches onClick, so the listener is not called.
        setCancelable(false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, which reads the bound views.
        setContentView(R.layout.common_dialog)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        initView()
    }


    private fun initView() {
        submitTxt.setOnClickListener(this)
        cancelTxt.setOnClickListener(this)
        contentTxt.text = messageStr
        contentTxt.gravity = contentGravity
        contentTxt.setTextColor(ContextCompat.getColor(mContext, contentStrColor))
        // An empty title leaves the title view as the layout declares it. The title is shown only
        // when there is text for it.
        if (!TextUtils.isEmpty(titleStr)) {
            titleTxt.text = titleStr
            titleTxt.visibility = View.VISIBLE
        }
        // Empty labels keep the button text from the layout.
        if (!TextUtils.isEmpty(leftStr)) cancelTxt.text = leftStr
        if (!TextUtils.isEmpty(rightStr)) submitTxt.text = rightStr

        // In single mode only the submit button can be tapped, so the listener can only receive
        // BUTTON_POSITIVE.
        if (single) {
            cancelTxt.visibility = View.GONE
        }
    }


    override fun onClick(v: View) {
        // The listener runs while the dialog is still showing. The dialog is dismissed after
        // either branch.
        if (v == cancelTxt) {
            listener.onClick(this, DialogInterface.BUTTON_NEGATIVE)
        } else if (v == submitTxt) {
            listener.onClick(this, DialogInterface.BUTTON_POSITIVE)
        }
        this.dismiss()
    }

    /**
     * Changes the submit label after the dialog is shown, for example on a dialog returned by
     * show.
     */
    fun setRightText(str: String) {
        submitTxt.text = str
    }

    companion object {
        fun show(context: Context,
                 title: String,
                 contentStr: String,
                 leftStr: String = "",
                 rightStr: String = "",
                 single: Boolean = false,
                 contentGravity: Int = Gravity.CENTER_HORIZONTAL,
                 canceledOnTouchOutside: Boolean = false,
                 @ColorRes contentStrColor: Int = R.color.color_666, body: (Boolean) -> Unit): CommonDialog {
            // The body receives true only for the positive button and false for the negative one.
            // Either way the dialog closes afterwards.
            val listener = DialogInterface.OnClickListener { dialog, btn -> body(btn == DialogInterface.BUTTON_POSITIVE) }
            val commonDialog = CommonDialog(context, title, contentStr, leftStr, rightStr, single = single, listener = listener
                , contentGravity = contentGravity, canceledOnTouchOutside = canceledOnTouchOutside, contentStrColor = contentStrColor)

            // The window is checked for null first. The NavigationBarUtil calls keep a fixed
            // order: focusNotAble before show, then hideNavigationBar and clearFocusNotAble after
            // it.
            if (context.hasNavigationBar && commonDialog.window != null) {
                //隐藏虚拟导航栏
                NavigationBarUtil.focusNotAble(commonDialog.window)
                commonDialog.show()
                NavigationBarUtil.hideNavigationBar(commonDialog.window)
                NavigationBarUtil.clearFocusNotAble(commonDialog.window)
            } else {
                commonDialog.show()
            }
            return commonDialog
        }

        fun show(
            context: Context,
            title: String,
            content: String,
            single: Boolean = false,
            body: (Boolean) -> Unit
        ): CommonDialog {
            // Empty button strings keep the default labels from the layout.
            return show(context, title, content, "", "", single, body = body)
        }

        fun show(
            context: Context,
            title: String,
            content: String,
            single: Boolean = false,
            rightStr : String,
            body: (Boolean) -> Unit
        ): CommonDialog {
            // Only the right (submit) label is set. The left label keeps its layout default.
            return show(context, title, content, "", rightStr, single, body = body)
        }

        fun show(
            context: Context,
            content: String,
            single: Boolean = false,
            body: (Boolean) -> Unit
        ): CommonDialog {
            // An empty title keeps the title view as the layout declares it.
            return show(context, "", content, "", "", single, body = body)
        }
        fun show(
            context: Context,
            content: Int,
            single: Boolean = false,
            body: (Boolean) -> Unit
        ): CommonDialog {
            // The content is a string resource id, resolved with context.getString before the call
            // is passed on.
            return show(context, "", context.getString(content), "", "", single, body = body)
        }
    }

}
