/*
 * Maps each app variant to a code (100, 200 or 300) and a string resource for its name.
 */
package com.jalnevel.module.common.bean

import com.jalnevel.module.lib_base.R

enum class AppType(val code: Int, var descResId: Int) {
    ZSTT_APP(100, R.string.app_name_1),
    FK_APP(200, R.string.app_name_2),
    WRJBD_APP(300, R.string.app_name_3);
}
