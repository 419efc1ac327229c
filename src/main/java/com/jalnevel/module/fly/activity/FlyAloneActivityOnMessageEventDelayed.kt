/*
 * After a 500 ms pause, optionally locates the drone, recalculates the distance and resets the
 * cloud-sync labels.
 */
package com.jalnevel.module.fly.activity

import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.fly.R
import kotlinx.coroutines.delay

suspend fun FlyAloneActivity.onMessageEventDelayed(eventData:UavEntity){
    // The delay suspends rather than blocking the caller, and it ends early if the coroutine is
    // cancelled.
    delay(500)
    if (eventData.autoLocate) {
        locateUav()
    }

    calculateDistance()
    binding.tvUcloudSyncTip.text = getString(R.string.title_not_syncing)
    binding.tvUcouldTime.text = getString(R.string.title_ucloud_fly_duration2)
    // Both total fields are cleared, so no old totals stay on screen.
    binding.tvUcouldTimeTotal.text = ""
    binding.tvUcloudSyncTipTotalTime.text = ""
}
