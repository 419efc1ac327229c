/*
 * Toast helpers that take either a string resource or text, show the toast on the main looper from
 * any calling thread, and skip showing it through an Activity that is finishing or destroyed.
 */
@file:JvmName("ContextKtxKt")

package com.jalnevel.module.common.ktx

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

fun Context.toast(id: Int, length: Int = Toast.LENGTH_SHORT) {
    val msg = getString(id)
    toast(msg = msg, length = length)
}

fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    // 弹 Toast 时的异常直接忽略
    try {
        if(isOnMainThread()) {
            doToast(this, msg, length)
        } else {
            // A toast has to be made on a thread with a Looper, so calls from other threads are
            // posted to the main looper and run there later.
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                doToast(this, msg, length)
            }
        }
    } catch (e: Exception) {
    }
}

/**
 * 弹窗逻辑主体
 */
private fun doToast(context: Context, message: String, length: Int) {
    if(context is Activity) {
        if (!context.isFinishing && !context.isDestroyed) {
            Toast.makeText(context, message, length).show()
        }
    } else {
        Toast.makeText(context, message, length).show()
    }
}
