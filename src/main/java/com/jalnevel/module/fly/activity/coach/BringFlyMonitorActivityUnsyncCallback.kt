/*
 * Stores true under the do-not-remind key only when the user declines further reminders; otherwise
 * storage is untouched.
 */
package com.jalnevel.module.fly.activity.coach

import com.jalnevel.module.lib_base.utils.MMKVUtils

internal object BringFlyMonitorActivityUnsyncCallback : (Boolean) -> Unit {
    override fun invoke(remindAgain: Boolean) {
        if (!remindAgain) {
            MMKVUtils.encode("key_do_not_remind_student_to_register", true)
        }
    }
}
