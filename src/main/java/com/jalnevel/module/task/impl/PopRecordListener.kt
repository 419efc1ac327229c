/*
 * Reports an outcome flag and a view; path and time default to null and 0.
 */
package com.jalnevel.module.task.impl

import android.view.View

interface PopRecordListener {
    fun result(isOk: Boolean, view: View, path: String? = null, time: Int = 0)
}
