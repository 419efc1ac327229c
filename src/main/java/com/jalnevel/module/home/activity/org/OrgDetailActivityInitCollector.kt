/*
 * Reacts to each Boolean signal, whatever its value, by reading the current school location and
 * user location from the activity's flows. When all four coordinates are present, it writes the
 * distance between them into tvLocation2 with a locate icon. Because it sets view text, it has to
 * be collected on the main thread.
 */
package com.jalnevel.module.home.activity.org

import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.home.R
import com.jalnevel.module.home.utils.MapboxManager
import kotlinx.coroutines.flow.FlowCollector

internal class  OrgDetailActivityInitCollector(private val activity: OrgDetailActivity) : FlowCollector<Boolean> {
    override suspend fun emit(p1: Boolean) {
        // Any missing coordinate skips the update.
        if (activity.schoolDetailFlow.value?.location?.latitude == null ||
            activity.schoolDetailFlow.value?.location?.longitude == null ||
            activity.locationFlow.value?.latitude == null ||
            activity.locationFlow.value?.longitude == null
        ) return
        // The 0.0 fallbacks are never reached after the null check above. The distance is divided
        // by 1000 before formatting, so 2500 becomes 2.5.
        val distance = MapboxManager.getDistance(
            activity.schoolDetailFlow.value?.location?.latitude ?: 0.0,
            activity.schoolDetailFlow.value?.location?.longitude ?: 0.0,
            activity.locationFlow.value?.latitude ?: 0.0,
            activity.locationFlow.value?.longitude ?: 0.0,
        )
        activity.binding.tvLocation2.text = activity.getString(
            R.string.distance_to_you,
            DoubleUtil.scoreFormat(distance.toFloat() / 1000)
        )
        activity.binding.tvLocation2.setCompoundDrawablesWithIntrinsicBounds(com.jalnevel.module.common.R.mipmap.icon_locate_gray, 0, 0, 0)
    }
}
