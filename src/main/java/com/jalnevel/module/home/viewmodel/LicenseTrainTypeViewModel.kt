/*
 * Wraps two Api calls for the training-type choice: one reads the current license training type,
 * the other saves a chosen type by turning three integer fields into a JSON request body. Both
 * return the service's LiveData unchanged. Unlike the other view models here, it extends the plain
 * ViewModel instead of BaseViewModel, so it has no Application.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.LicenseTrainTypeBean
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.MediaType
import okhttp3.RequestBody

class LicenseTrainTypeViewModel : ViewModel(){

    /**
     * 选择培训类型
     * @param userUavType 任务类型 1从机 2多旋翼
     * @param userLevel 等级
     * @param userLicenseType 1国内 2国外
     */
    fun selectTypeSave(
        userUavType: Int,
        userLevel: Int,
        userLicenseType: Int
    ): LiveData<HttpResult<EmptyBean>> {

        // The keys must match the server's field names. A HashMap does not keep insertion order,
        // so keys may come out of the JSON in any order, which a JSON object ignores.
        val hashMap = hashMapOf<String, Int>().apply {
            this["userLevel"] = userLevel
            this["userLicenseType"] = userLicenseType
            this["userUavType"] = userUavType
        }
        return HttpManager.getService(Api::class.java)
            .selectTypeSave(hashMap.run {
                // Gson turns the map into a flat object. For example, userUavType 2, userLevel 1
                // and userLicenseType 1 become
                // {"userLevel":1,"userLicenseType":1,"userUavType":2}, sent with a UTF-8 JSON
                // content type.
                val gson = GsonBuilder().create()
                val jsonStr = gson.toJson(this)
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    jsonStr
                )
            })
    }


    /**
     * 获取驾培培训类型
     */
    fun getLicenseTrainType(): LiveData<HttpResult<LicenseTrainTypeBean>> {
        return HttpManager.getService(Api::class.java).getLicenseTrainType()
    }


}
