/*
 * Detects the main thread by comparing loopers, and moves callbacks off it onto a fresh Thread.
 */
@file:JvmName("ThreadKtxKt")

package com.jalnevel.module.common.ktx

import android.os.Looper

fun isOnMainThread()= Looper.myLooper() == Looper.getMainLooper()


fun ensureBackgroundThread(callback: () -> Unit) {
    if (isOnMainThread()) {
        Thread {
            callback()
        }.start()
    } else {
        callback()
    }
}
