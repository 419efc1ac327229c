/*
 * Callback run with the result of a UCloud check. On true it opens UCloudInfoConfirmActivity
 * through Routes from the activity's mContext and passes "from" set to 0. On false it does
 * nothing.
 */
package com.jalnevel.module.home.activity.combo

import com.jalnevel.module.lib_base.utils.Routes

internal class UCloudCheckCallback(
    private val activity: PackageDetailActivityV2
) : (Boolean) -> Unit {
    override fun invoke(isUCloud: Boolean) {
        if (isUCloud) {
            val mMap = hashMapOf<String, Any>(
                "from" to 0
            )
            Routes.startActivity(
                activity.mContext,
                "/module_home/activity/UCloudInfoConfirmActivity",
                mMap
            )
        }
    }
}
