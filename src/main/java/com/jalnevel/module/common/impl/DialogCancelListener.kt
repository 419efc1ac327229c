/*
 * Callback for a dialog's cancel action, through one method that takes no arguments.
 */
package com.jalnevel.module.common.impl

interface DialogCancelListener {
    /**
     * 取消
     */
    fun cancel();
}
