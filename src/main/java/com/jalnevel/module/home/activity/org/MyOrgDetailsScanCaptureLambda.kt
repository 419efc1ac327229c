package com.jalnevel.module.home.activity.org

import com.jalnevel.module.common.activity.ScanCaptureActivity

/**
 * 扫码
 */
class MyOrgDetailsScanCaptureLambda(private val activity: MyOrgDetailsActivity) : () -> Unit {
    override fun invoke() {
        // When orgDetails or its id is null, tenantId is an empty string.
        ScanCaptureActivity.toActivityForResult(activity,
            true,
            tenantId = activity.orgDetails?.id ?: ""
        )
    }
}
