package com.jalnevel.module.common.view.loading

import android.view.View

/**
 * Lets a screen wire its reload action to the retry view that LoadingAndRetryManager shows.
 */
interface OnLoadingAndRetryListener {
    fun setRetryEvent(retryView: View)
}
