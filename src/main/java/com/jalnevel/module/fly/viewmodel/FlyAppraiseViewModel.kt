/*
 * Wraps the flight guidance and flight appraisal endpoints of Api. The submit methods encode their
 * map as UTF-8 JSON with a default Gson, which leaves out entries whose value is null. The other
 * methods forward their argument and return the endpoint's LiveData untouched. The class declares
 * no fields.
 */
package com.jalnevel.module.fly.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.fly.bean.FlyAppraiseDetailEntity
import com.jalnevel.module.fly.bean.FlyGuideChildEntity
import com.jalnevel.module.fly.bean.FlyGuideDetailEntity
import com.jalnevel.module.fly.bean.FlyGuideParentEntity
import com.jalnevel.module.fly.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * @Description    飞行指导与评价
 */
class FlyAppraiseViewModel(application: Application) : BaseViewModel(application) {

    /**
     * A guidance submission with mapOf("id" to "3", "note" to null) is sent as {"id":"3"}.
     */
    fun submitFlyGuide(map: Map<String, Any?>): LiveData<HttpResult<Any>> {
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map)
        )
        return HttpManager.getService(Api::class.java).submitFlyGuide(body)
    }

    /**
     * Guidance labels arrive as parent entities, while appraisal labels arrive as child entities
     * for a star count.
     */
    fun getFlyGuideLabelList(): LiveData<HttpResult<List<FlyGuideParentEntity>>> {
        return HttpManager.getService(Api::class.java).getFlyGuideLabelList()
    }

    fun getFlyGuideDetail(id: String): LiveData<HttpResult<FlyGuideDetailEntity>> {
        return HttpManager.getService(Api::class.java).getFlyGuideDetail(id)
    }

    fun submitFlyAppraise(map: Map<String, Any?>): LiveData<HttpResult<Any>> {
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map)
        )
        return HttpManager.getService(Api::class.java).submitFlyAppraise(body)
    }

    /**
     * The star count is forwarded unchecked, so any range it must fall in is enforced by the
     * endpoint, not here.
     */
    fun getFlyAppraiseLabelList(
        stars: Int
    ): LiveData<HttpResult<List<FlyGuideChildEntity>>> {
        return HttpManager.getService(Api::class.java).getFlyAppraiseLabelList(stars)
    }

    /**
     * Detail lookups for guidance and appraisal each take only the record id string.
     */
    fun getFlyAppraiseDetail(id: String): LiveData<HttpResult<FlyAppraiseDetailEntity>> {
        return HttpManager.getService(Api::class.java).getFlyAppraiseDetail(id)
    }
}
