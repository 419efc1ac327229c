/*
 * Loading-view retry listener whose retry view accepts clicks but runs no action on them.
 */
package com.jalnevel.module.home.activity.combo

import android.view.View

import com.jalnevel.module.common.view.loading.OnLoadingAndRetryListener

class EmptyRetryListener : OnLoadingAndRetryListener {
    override fun setRetryEvent(retryView: View) {
        retryView.setOnClickListener { }
    }
}
