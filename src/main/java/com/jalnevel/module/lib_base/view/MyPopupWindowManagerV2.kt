/*
 * Wraps a full-screen popup around a view supplied by the caller, fills its title and content text
 * views when given, and shows it at positions relative to a parent or anchor view. The constructor
 * sets up the window once, and each show method places and returns that same window.
 */
package com.jalnevel.module.lib_base.view

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.jalnevel.module.lib_base.R
import com.jalnevel.module.lib_base.utils.MyTextUtil

class MyPopupWindowManagerV2 @SuppressLint("UseCompatLoadingForDrawables") constructor(
    private val parentView:View,
    view: View,
    title:String="",
    content:String="",
    isOutsideTouchable:Boolean=true,
    isRequestFocus:Boolean=false,
    viewFocus:Boolean=true,
    private val onConfirm: (()->Unit)?=null
) {

    /**
     * Built once in init and reused by every show method, so showing again moves the same window.
     */
    private var popupWindow:MyPopupWindowV2
    init {
        val titleTv = view.findViewById<TextView>(R.id.title_tv)
        val contentTv = view.findViewById<TextView>(R.id.content)
        // Text is set only when MyTextUtil.isValidate accepts it, so the layout's own text stays
        // otherwise.
        if(MyTextUtil.isValidate(title)){
            titleTv?.setText(title)
        }
        if(MyTextUtil.isValidate(content)){
            contentTv?.setText(content)
        }
        popupWindow=MyPopupWindowV2(isRequestFocus)
        popupWindow.contentView=view
        // Both sizes at MATCH_PARENT with clipping off let the content cover the screen, so taps
        // around the dialog land on the content view.
        popupWindow.width=WindowManager.LayoutParams.MATCH_PARENT
        popupWindow.height=WindowManager.LayoutParams.MATCH_PARENT
        popupWindow.isClippingEnabled=false
        popupWindow.isOutsideTouchable=isOutsideTouchable
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isFocusable=true
        view.isFocusable=viewFocus
        view.isFocusableInTouchMode=viewFocus
        // Dismisses only when isOutsideTouchable is true.
        view.setOnClickListener {
            if(isOutsideTouchable)
                popupWindow.dismiss()
        }
    }

    fun show(): PopupWindow {
        return show(0)
    }
     fun show(x:Int): PopupWindow {
         // The y offset is fixed at 0.
         popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, x, 0);
         return popupWindow
     }
    //以下拉方式显示popupwindow
    fun showDropDown(v: View): PopupWindow {
        val location = IntArray(2)
        // Screen coordinates: an anchor with top 200 and height 48 gives y = 248, just below it.
        v.getLocationOnScreen(location)
        popupWindow.showAtLocation(
            v, Gravity.NO_GRAVITY or Gravity.NO_GRAVITY, 0,
            location[1] + v.height
        )
        return popupWindow


    }

    //以下拉方式显示popupwindow
    fun showDropDown2(v: View): PopupWindow {
        val location = IntArray(2)
        // Window coordinates, which differ from screen coordinates when the window does not start
        // at the screen's top.
        v.getLocationInWindow(location)
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY or Gravity.NO_GRAVITY, 0,
            location[1] + v.height)
        return popupWindow


    }
    /**
     * 在指定坐标处显示
     */
    fun showDropDown(v: View, x: Int, y: Int): PopupWindow {
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
        return popupWindow
    }
}
