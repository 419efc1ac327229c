/*
 * Handles a choice in the UAV picker. The first option index picks an entry from the activity's
 * UAV list, which is stored as both the selected index and the selected UAV and then shown through
 * setUavData.
 */
package com.jalnevel.module.fly.activity

import android.view.View

import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.lib_base.utils.MyPicker

class PracticeUavAndFieldConfirmUavPickerListener(private val activity: PracticeUavAndFieldConfirmActivity) : MyPicker.PickerOptionsListener {
    override fun onSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        // options1 must be a valid index into mUavList, or the lookup throws.
        val uavEntity: UavEntity = activity.mUavList[options1]
        activity.mSelectUavIndex = options1
        activity.mSelectUav = uavEntity
        activity.setUavData(uavEntity)
    }
}
