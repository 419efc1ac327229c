/*
 * Lazily creates one WeChat SDK handle for the app id, registers it and caches it, then uses it to
 * send an authorization request for the snsapi_userinfo scope. requestWechatLogin must call init
 * first, because the installed check reads the cached handle and reports false while it is still
 * null.
 */
package com.jalnevel.module.user.utils

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.jalnevel.module.common.R
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.lib_base.bean.BaseConfigs

object WxAuthManager {
    private var wxApi: IWXAPI? = null

    private fun init(context: Context): IWXAPI? {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, BaseConfigs.WX_APP_ID, true)
            wxApi?.registerApp(BaseConfigs.WX_APP_ID)
        }
        return wxApi
    }

    private fun isWechatInstalled(): Boolean {
        return wxApi?.isWXAppInstalled ?: false
    }

    fun requestWechatLogin(context: Context): Boolean {
        val wxApi = init(context)
        if (!isWechatInstalled()) {
            ToastUtil.showToast(R.string.please_install_wechat)
            return false
        } else {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // A timestamp suffix gives each request its own state value.
            req.state = "wechat_login_" + System.currentTimeMillis()
            wxApi?.sendReq(req)
            return true
        }
    }
}
