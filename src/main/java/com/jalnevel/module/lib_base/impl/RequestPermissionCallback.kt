/*
 * Reports a permission request's outcome: granted, refused, or no request needed.
 */
package com.jalnevel.module.lib_base.impl

interface RequestPermissionCallback {
    fun success()

    fun fail()
    //已授权
    fun noRequest()
}
