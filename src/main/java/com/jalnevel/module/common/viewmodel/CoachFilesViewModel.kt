/*
 * Fetches coach labels and coach details and sends coach profile updates. Each method gets the
 * CommonApi service from HttpManager and returns the LiveData that the call produces. The update
 * path flattens its arguments into a map, serializes it with Gson to JSON and sends it as the
 * request body. No state is held between calls.
 */
package com.jalnevel.module.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.CoachDetailEntity
import com.jalnevel.module.common.bean.CoachLabelEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class CoachFilesViewModel: ViewModel() {
    /**
     * 获取教练标签
     */
    fun getCoachLabels(): LiveData<HttpResult<List<CoachLabelEntity>>> {
        // The label list comes back wrapped in HttpResult. This view model adds no caching, so
        // each call asks the service again.
        return HttpManager.getService(CommonApi::class.java).getCoachLabels()
    }

    /**
     * 获取教练详情
     */
    fun getCoachDetail(id: String): LiveData<HttpResult<CoachDetailEntity>> {
        return HttpManager.getService(CommonApi::class.java).getCoachDetail(id)
    }

    /**
     * 更新教练信息
     * @param id            教练Id
     * @param avatar        头像地址
     * @param mobilePhone   电话
     * @param teachingExperience 教学经验
     * @param labelRelation 标签 [id]
     * @param realName      姓名
     * @param description           介绍
     */
    fun updateCoachInfo(
        avatar: String,
        description: String,
        id: String,
        labelRelation: List<String>,
        teachingExperience: Int,
        mobilePhone: String,
        realName: String
    ): LiveData<HttpResult<CoachDetailEntity>> {
        // Keys here are the JSON field names sent to the server. labelRelation becomes a JSON
        // array of label ids, and teachingExperience becomes a number.
        val map: MutableMap<String, Any?> = HashMap()
        map["avatar"] = avatar
        map["description"] = description
        map["id"] = id
        map["labelRelation"] = labelRelation
        map["teachingExperience"] = teachingExperience
        map["mobilePhone"] = mobilePhone
        map["realName"] = realName
        // The JSON string is sent with a UTF-8 JSON media type, and the response carries the
        // updated CoachDetailEntity.
        val requestBody = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map))
        return HttpManager.getService(CommonApi::class.java).updateCoachInfo(requestBody)
    }

}
