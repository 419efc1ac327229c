/*
 * Callback that opens the all-classes list screen through Routes only when it receives true; false
 * does nothing.
 */
package com.jalnevel.module.home.activity.combo

import com.jalnevel.module.lib_base.utils.Routes

internal class ClassListAllAction(
    private val activity: PackageDetailActivityV2
) : (Boolean) -> Unit {
    override fun invoke(isAuth: Boolean) {
        if (isAuth) {
            Routes.startActivity(activity, "/module_class/activity/ClassListAllActivity")
        }
    }
}
