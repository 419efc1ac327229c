package com.jalnevel.module.lib_base.utils

import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.bean.LatLngExt
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountUtilTest {

    private val user = LoginEntity(
        accessToken = "token-1",
        basicUserBrief = BasicUserBrief(id = "u1", realName = "Li", currentTenantId = "t9", tenantLocation = LatLngExt(30.5, 114.3)),
        roleSetString = "COACH,STUDENT"
    )

    @Test
    fun theSignedInUserIsKeptAcrossARestart() {
        AccountUtil.saveUser(user)
        MMKV.initialize(RuntimeEnvironment.getApplication())

        val saved = AccountUtil.getUser()!!
        assertEquals("token-1", saved.accessToken)
        assertEquals("COACH,STUDENT", saved.roleSetString)
        assertEquals("t9", AccountUtil.user?.basicUserBrief?.currentTenantId)
        assertEquals(LatLngExt(30.5, 114.3), AccountUtil.getUserBrief()?.tenantLocation)
    }

    @Test
    fun signingOutForgetsTheUser() {
        AccountUtil.saveUser(user)

        AccountUtil.clearUser()

        assertNull(AccountUtil.getUser())
    }
}
