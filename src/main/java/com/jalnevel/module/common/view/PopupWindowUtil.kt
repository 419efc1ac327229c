/*
 * Builds small tip popups from a layout the caller supplies; the layout must contain a TextView
 * with id tvTip, which receives msg. showSimplePop shows the popup below anchor at once and keeps
 * no reference to it. simplePop returns the configured popup without showing it, so the caller
 * shows and dismisses it. Both use wrap-content size, turn off clipping and are outside-touchable.
 */
package com.jalnevel.module.common.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.jalnevel.module.common.R

object PopupWindowUtil {
    fun showSimplePop(context: Context,layoutId:Int,anchor: View,msg:String){
        val inflate = LayoutInflater.from(context).inflate(layoutId, null, false)
        (inflate.findViewById(R.id.tvTip) as TextView).text = msg
        PopupWindow().apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            contentView = inflate
            isClippingEnabled = false
            isOutsideTouchable = true
            showAsDropDown(anchor)
        }
    }

    fun simplePop(context: Context,layoutId:Int,anchor: View,msg:String):PopupWindow{
        val inflate = LayoutInflater.from(context).inflate(layoutId, null, false)
        (inflate.findViewById(R.id.tvTip) as TextView).text = msg
        return PopupWindow().apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            contentView = inflate
            isClippingEnabled = false
            isOutsideTouchable = true
        }
    }
}
