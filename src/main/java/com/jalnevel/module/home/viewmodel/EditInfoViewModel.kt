/*
 * Sends a partial profile update: each of realName, avatar and identity goes into a JSON body only
 * when MyTextUtil.isValidate accepts it, and the Api LiveData is returned.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.MediaType
import okhttp3.RequestBody

class EditInfoViewModel(application: Application) : BaseViewModel(application) {

    fun editUserInfo(realName: String?, avatar: String?, identity: String?): LiveData<HttpResult<EmptyBean>> {

        // Skipped fields are simply absent from the body; if none pass, Gson writes the empty
        // object {}.
        val map = HashMap<String, String>()
        if (MyTextUtil.isValidate(realName)) {
            map["realName"] = (realName ?: "")
        }
        if (MyTextUtil.isValidate(avatar)) {
            map["avatar"] = (avatar ?: "")
        }
        if (MyTextUtil.isValidate(identity)) {
            map["identity"] = (identity ?: "")
        }
        val requestBody = RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map))
        return HttpManager.getService(Api::class.java).editUserInfo(requestBody)
    }
}
