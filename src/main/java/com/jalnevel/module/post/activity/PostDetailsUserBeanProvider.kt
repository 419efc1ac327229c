/*
 * Supplies the logged-in user's brief profile on demand, or null when AccountUtil holds no user.
 */
package com.jalnevel.module.post.activity

import com.jalnevel.module.lib_base.bean.BasicUserBrief
import com.jalnevel.module.lib_base.utils.AccountUtil

internal object PostDetailsUserBeanProvider : Function0<BasicUserBrief?> {
    override fun invoke() = AccountUtil.getUser()?.basicUserBrief
}
