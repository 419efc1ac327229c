@file:JvmName("PermissionKt")

package com.jalnevel.module.fly.utils

import android.Manifest
import com.jalnevel.module.lib_base.activity.BaseBindingActivity

/**
 * The map monitor needs the device's location and phone state: asks for both (with the hint the
 * app shows before a permission request) and runs [callback] once they are granted.
 */
fun BaseBindingActivity<*>.requestMapMonitorPhonePermission(callback: () -> Unit) {
    requestPermissions(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE),
        com.jalnevel.module.lib_base.R.string.get_phone_state_per_title,
        com.jalnevel.module.lib_base.R.string.get_phone_state_per_des,
        callback
    )
}
