/*
 * Resets a password through the user Api. pwdReset packs the mobile, SMS code, new password and
 * client id into a string map. getSmsCode requests a code with type "1". Both return the service's
 * LiveData directly and keep no state.
 */
package com.jalnevel.module.user.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.user.http.Api
import java.util.HashMap

class ForgetPwdViewModel(application: Application) : BaseViewModel(application) {
    fun pwdReset(mobile: String, smsCode: String, newPassword: String, clientId: String): LiveData<HttpResult<EmptyBean>> {
        return HttpManager.getService(Api::class.java).pwdReset(HashMap<String, String>(4).apply {
            put("mobile", mobile)
            put("newPassword", newPassword)
            put("smsCode", smsCode)
            put("clientId", clientId)
        })
    }
    fun getSmsCode(mobile: String): LiveData<HttpResult<EmptyBean>> {
        // "1" here differs from the "0" that the login and phone-binding code requests send.
        return HttpManager.getService(Api::class.java).getSmsCode(mobile, "1")
    }
}
