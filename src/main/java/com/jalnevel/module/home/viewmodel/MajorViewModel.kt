/*
 * Fetches class and major data: paged and personal lists, details, and a list for switching class,
 * plus joining a class. The query methods forward their arguments to Api. joinMajor and
 * exchangeClass instead use Gson to turn a map into a JSON RequestBody, then call CommonApi. Each
 * method returns the service's LiveData and caches nothing.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.MajorEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 专业viewmodel
 */
class MajorViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 获取无人机专业列表
     * @param categoryId 类型 1：多旋翼 2：固定翼
     * @param subjectId 招生类型 1：训练 2：考证
     * @param keywords 搜索关键字
     */
    fun getAllMajorList(
        categoryId: String?,
        subjectId: String?,
        keywords: String?,
        pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<MajorEntity>>> {
        // categoryId, subjectId and keywords may be null and are forwarded as is. pageIndex is
        // passed without any bounds check.
        return HttpManager.getService(Api::class.java)
            .getAllMajorList(categoryId, subjectId, keywords, pageIndex)
    }

    /**
     * 获取我的班级列表
     */
    fun getMyMajorList(): LiveData<HttpResult<MutableList<MajorEntity>>> {
        // Returns a plain list rather than a paged BaseResponseList, so the whole list comes back
        // in one response.
        return HttpManager.getService(Api::class.java).getMyMajorList()
    }

    /**
     * 加入班级
     */
    fun joinMajor(map: Map<String, Any>) = HttpManager.getService(CommonApi::class.java)
        .joinMajor(RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonBuilder().create().toJson(map)
        ))

    /**
     * 班级详情
     * @param id 专业id
     */
    fun getMajorDetail(id: String): LiveData<HttpResult<MajorEntity>> {
        // The id is passed straight to Api.
        return HttpManager.getService(Api::class.java).getMajorDetail(id)
    }


    /**
     * 班级切换列表
     */
    fun exchangeClass(
        map: Map<String, Any>
    ): LiveData<HttpResult<List<ClassEntity>?>> {
        // The map becomes the JSON body. The list inside the result is declared nullable, so a
        // successful response may carry no classes.
        return HttpManager.getService(CommonApi::class.java).exchangeClass(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(map)
            )
        )
    }
}
