package com.jalnevel.module.common.app

import com.jalnevel.module.lib_base.app.BaseApplication
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun theAppReadiesItsSettingsAndLogBeforeAnyScreen() {
        val app = RuntimeEnvironment.getApplication()

        assertSame(app, App.application)
        assertSame(app, BaseApplication.getApplication())
        MMKVUtils.encode("devices_id_flag", "dev-1")
        assertEquals("dev-1", MMKVUtils.decodeString("devices_id_flag"))
        MLog.d("AppTest", "the log is ready")
    }
}
