/*
 * Submits a new password as a one-field JSON body and returns the service's LiveData result.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application
import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import okhttp3.MediaType
import okhttp3.RequestBody

class ChangePwdViewModel(application: Application): BaseViewModel(application) {

    fun changePwd(newPwd: String): LiveData<HttpResult<EmptyBean>> {
        // Gson turns this into a single-key object: newPwd "abc123" gives {"newPwd":"abc123"}. The
        // text is encoded as UTF-8, as the media type states.
        val map = HashMap<String, String>(2)
        map["newPwd"] = newPwd
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonBuilder().create().toJson(map)
        )
        return HttpManager.getService(Api::class.java).changePwd(body)
    }
}
