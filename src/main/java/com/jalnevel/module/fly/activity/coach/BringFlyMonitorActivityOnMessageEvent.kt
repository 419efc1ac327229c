/*
 * Waits half a second, calls locateUav only when the event's autoLocate is set, recalculates
 * distance, then resets the sync tip and duration labels; being suspend, it must run inside a
 * coroutine.
 */
package com.jalnevel.module.fly.activity.coach

import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.fly.R
import kotlinx.coroutines.delay

suspend fun BringFlyMonitorActivity.onMessageEventRefresh(eventData: UavEntity) {

    delay(500)
    if (eventData.autoLocate) {
        locateUav()
    }
    calculateDistance()

    // 记录时间清空
    binding.tvUcloudSyncTip.text = getString(R.string.title_not_syncing)
    binding.tvUcouldTime.text = getString(R.string.title_ucloud_fly_duration2)
    binding.tvUcouldTimeTotal.text = ""
    binding.tvUcloudSyncTipTotalTime.text = ""

}
