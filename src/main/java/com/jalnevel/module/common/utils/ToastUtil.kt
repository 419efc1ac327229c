package com.jalnevel.module.common.utils

import android.content.Context
import com.jalnevel.module.common.ktx.toast
import com.jalnevel.module.lib_base.app.BaseApplication

/**
 * Toasts through Context.toast; the forms without a context use the application. Empty text shows
 * nothing.
 */
object ToastUtil {

    @JvmStatic
    fun showToast(context: Context?, msg: String?) {
        if (context == null || msg.isNullOrEmpty()) return
        context.toast(msg)
    }

    @JvmStatic
    fun showToast(context: Context?, resId: Int) {
        context?.let { showToast(it, it.getString(resId)) }
    }

    @JvmStatic
    fun showToast(msg: String?) = showToast(BaseApplication.getApplication(), msg)

    @JvmStatic
    fun showToast(resId: Int) = showToast(BaseApplication.getApplication(), resId)
}
