/*
 * Retry listener that reloads package details: each click on the retry view calls getPackageDetail
 * on the owning PackageDetailActivityV2.
 */
package com.jalnevel.module.home.activity.combo

import android.view.View

import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener

class PackageDetailRetryListener(
    private val activity: PackageDetailActivityV2
) : OnLoadingAndRetryListener {
    override fun setRetryEvent(retryView: View) {
        retryView.setOnClickListener {
            activity.getPackageDetail()
        }
    }
}
