/*
 * Checks that AppUtils.setUserAgreed stores the user's consent so that is_user_agreed reads it
 * back as 1 through the same Robolectric application context.
 */
package com.jalnevel.module.lib_base.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    @Test
    fun theUsersConsentIsSavedAndReadBack() {
        val context = RuntimeEnvironment.getApplication()
        AppUtils.setUserAgreed(context)
        assertEquals(1, AppUtils.is_user_agreed(context))
    }
}
