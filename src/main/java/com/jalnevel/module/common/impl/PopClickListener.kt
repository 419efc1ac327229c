/*
 * Callback that reports a popup's click result code together with the clicked view, which may be
 * null.
 */
package com.jalnevel.module.common.impl

import android.view.View

interface PopClickListener {
    fun result(result: Int,view:View?);
}
