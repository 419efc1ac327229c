/*
 * Builds a full-screen popup around an already inflated dialog view, and the init block does all
 * of the setup, so any show method can be called right after construction. It sets the title,
 * content and button texts when they are given, and hides the cancel row when only a confirm
 * button is wanted. Each button dismisses the popup and then reports a code to the listener: 0 for
 * sure, 1 for cancel and 2 for the close image. The show overloads differ only in where the popup
 * is placed.
 */
package com.jalnevel.module.common.view

import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.jalnevel.module.common.R
import com.jalnevel.module.common.impl.PopClickListener
import com.jalnevel.module.lib_base.utils.MyTextUtil

class MyPopupWindowManager(
    private val parentView: View,
    view: View,
    popClickListener: PopClickListener?,
    title: String? = "",
    content: String? = "",
    isOnlySure: Boolean = false,
    cancelTvContent: String = "",
    sureTvContent: String = "",
    isOutsideTouchable: Boolean = true,
    isRequestFocus: Boolean = false,
    viewFocus: Boolean = true,
) {
    /**
     * Assigned only in the init block, which runs during construction, so it is always set before
     * any show call.
     */
    private lateinit var popupWindow: MyPopupWindow
    fun show(): PopupWindow {
        return show(0)
    }

    fun show(gravity: Int): PopupWindow {
        return show(0, gravity)
    }

    //x表示坐标位置，gravity是PopupWindow的位置，如Gravity.BOTTOM：
    fun show(x: Int, gravity: Int = Gravity.NO_GRAVITY): PopupWindow {
        popupWindow.showAtLocation(parentView, gravity, x, 0)
        return popupWindow
    }

    //v表示PopupWindow置于该View的下方
    fun showDropDown(v: View): PopupWindow {
        // Screen coordinates: a view whose top is at 300 px and whose height is 100 gives y = 400,
        // which places the popup just under the view.
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, location[1] + v.height)
        return popupWindow
    }

    fun showDropDown2(v: View): PopupWindow {
        val location = IntArray(2)
        // Unlike showDropDown, the position is taken relative to the window, so the two results
        // differ whenever the window itself is offset on the screen.
        v.getLocationInWindow(location)
        val y = location[1]
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, y + v.height)
        return popupWindow
    }

    fun showDropDown(v: View, x: Int, y: Int): PopupWindow {
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y)
        return popupWindow
    }

    init {
        val cancel = view.findViewById<TextView>(R.id.cancel)
        val title_tv = view.findViewById<TextView>(R.id.title_tv)
        val content_tv = view.findViewById<TextView>(R.id.content)
        val cancel_linear = view.findViewById<LinearLayout>(R.id.cancel_linear)
        val sure = view.findViewById<TextView>(R.id.sure)
        val close_img = view.findViewById<ImageView>(R.id.close_img)

        // Each text is replaced only when MyTextUtil.isValidate accepts it and the id exists in
        // this layout; otherwise the layout's own text stays.
        if (MyTextUtil.isValidate(title)&&title_tv!=null) {
            title_tv!!.text = title
        }
        if (MyTextUtil.isValidate(content) &&content_tv!=null) {
            content_tv!!.text = content
        }
        if (MyTextUtil.isValidate(cancelTvContent)&&cancel!=null) {
            cancel!!.text = cancelTvContent
        }
        if (MyTextUtil.isValidate(sureTvContent)&&sure!=null) {
            sure!!.text = sureTvContent
        }
        if (isOnlySure&&cancel_linear!=null) {
            cancel_linear.visibility=View.GONE
        }
        popupWindow = MyPopupWindow( isRequestFocus)
        popupWindow.setContentView(view)
        // Both sizes are MATCH_PARENT, so the root view covers the whole screen and receives taps
        // outside the dialog's children.
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.isClippingEnabled = false
        popupWindow.isOutsideTouchable = isOutsideTouchable
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        //设置PopupWindow可获得焦点
        popupWindow.isFocusable = true
        //设置View可获得焦点
        view.isFocusable = viewFocus
        view.isFocusableInTouchMode = viewFocus

        if(sure!=null)
        // Dismissal happens before the callback, so the listener always sees a closed popup.
        sure.setOnClickListener {
            popupWindow.dismiss()
            popClickListener?.result(0, it)
        }
        if(cancel!=null)
        cancel.setOnClickListener {
            popupWindow.dismiss()
            popClickListener?.result(1, it)
        }
        // Taps on the root that no child consumes close the popup only when outside touches are
        // enabled, and they report nothing to the listener.
        view.setOnClickListener {
            if (isOutsideTouchable) {
                popupWindow.dismiss()
            }
        }
        if(close_img!=null)
        close_img.setOnClickListener {
            popupWindow.dismiss()
            popClickListener?.result(2, it)
        }
    }
}
