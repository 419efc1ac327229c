package com.jalnevel.module.lib_base.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

object DensityUtil {

    private fun density(context: Context?): Float =
        (context?.resources ?: Resources.getSystem()).displayMetrics.density

    /** dp to px, rounded: 10dp at density 3 gives 30. */
    @JvmStatic
    fun dp2px(context: Context?, dp: Number): Int = (dp.toFloat() * density(context) + 0.5f).toInt()

    @JvmStatic
    fun pxTodp(context: Context?, px: Float): Int = (px / density(context) + 0.5f).toInt()

    /** Status bar height in px, 0 when the system has none. */
    @JvmStatic
    fun getStatusHeighByDensity(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Screen height below the status bar. */
    @JvmStatic
    fun getDisplayHeight(context: Context): Int = getDisplayHeight2(context) - getStatusHeighByDensity(context)

    @JvmStatic
    fun getDisplayHeight2(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getDisplayWidth2(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Width of the default display's app area. */
    @JvmStatic
    fun getDisplayWidth3(context: Context): Int {
        val dm = DisplayMetrics()
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
        return dm.widthPixels
    }

    /** Full width of the display, system bars included. */
    @JvmStatic
    fun getFullDisplayWidth(context: Context): Int {
        val dm = DisplayMetrics()
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(dm)
        return dm.widthPixels
    }

    /** Measured [width, height] of a view not yet laid out. */
    @JvmStatic
    fun getViewWH(view: View): IntArray {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }
}
