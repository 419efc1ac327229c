/*
 * Bottom sheet callback for ViewPagerBottomSheetBehavior. Its state-change and slide methods both
 * have empty bodies, so it reacts to no sheet movement at all.
 */
package com.jalnevel.module.task.activity

import android.view.View
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior

class RepairActivityV2BottomSheetCallback : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {

    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
