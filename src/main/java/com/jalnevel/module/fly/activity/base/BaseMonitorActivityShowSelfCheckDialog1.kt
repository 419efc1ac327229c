/*
 * Flashes the popup three times beside the anchor view, at location plus the cached offsets: shown
 * for 3 s, then hidden for 2 s, about 15 s in all.
 */
package com.jalnevel.module.fly.activity.base

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import kotlinx.coroutines.delay

suspend fun showSelfCheckDialog(popupWindow: PopupWindow, ll_uav_info_content: View, location: IntArray, xOffsetCache: Int, yOffsetCache: Int) {
    repeat(3) {
        popupWindow.showAtLocation(
            ll_uav_info_content, Gravity.NO_GRAVITY,
            location[0] + xOffsetCache,
            location[1] + yOffsetCache
        )
        // The finally block dismisses the popup even when cancellation interrupts the 3 s delay.
        try {
            delay(3000)
        } finally {
            popupWindow.dismiss()
        }
        delay(2000)
    }
}
