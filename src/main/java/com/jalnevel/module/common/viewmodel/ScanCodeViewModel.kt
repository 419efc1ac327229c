/*
 * Handles work around scanned codes. It checks scanned QR content, fetches class or course
 * details, binds a drone by CPU id and switches the active tenant, each through the CommonApi
 * service. Only the binding call builds a JSON body from its arguments; the others pass parameters
 * straight to the service. No state is kept between calls.
 */
package com.jalnevel.module.common.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.QrCodeEntity
import com.jalnevel.module.common.bean.SwitchTenantsBean
import com.jalnevel.module.common.bean.UavBindResultEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class ScanCodeViewModel(application: Application): BaseViewModel(application) {
    /**
     * 获取班级详情
     * @param classId 班级id
     */
    fun getClassDetail(classId: String): LiveData<HttpResult<ClassEntity>> {
        return HttpManager.getService(CommonApi::class.java).getClassDetail(classId)
    }

    /**
     * 无人机绑定
     * @param taskId 任务id
     * @param sn CPU码
     */
    fun bindUav(
        taskId: String?, sn: String, isForce: Boolean, channel: Int, platform: Int = 0,
        type: Int, mStudentName: String?, mStudentIdCard: String?
    ): LiveData<HttpResult<UavBindResultEntity?>> {
        // A null task id, student name or id card is replaced with "", so each of these keys
        // carries a string rather than null. confirm carries isForce, and platform defaults to 0.
        val map: MutableMap<String, Any?> = HashMap()
        map["taskId"] = taskId ?: ""
        map["cpuId"] = sn
        map["confirm"] = isForce
        map["channel"] = channel
        map["type"] = type
        map["platform"] = platform
        map["studentName"] = mStudentName ?: ""
        map["studentIdCard"] = mStudentIdCard ?: ""
        // Gson turns the map into the JSON text of the request body, sent with a UTF-8 JSON media
        // type.
        val requestBody = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map))
        return HttpManager.getService(CommonApi::class.java).bindUav(requestBody)
    }


    /**
     * 切换角色与租户
     * @param tenantId 租户id
     */
    fun switchRoleAndTenant(tenantId: String): LiveData<HttpResult<SwitchTenantsBean?>> {
        // Capacity 2 is enough for the single targetTenant entry. How the map is encoded is
        // decided by the service method.
        val map: MutableMap<String, String> = HashMap(2)
        map["targetTenant"] = tenantId
        return HttpManager.getService(CommonApi::class.java).switchRoleAndTenant(map)
    }

    /**
     * 获取课程详情
     * @param id        课程id
     * @param clientType 客户端类型
     */
    fun getCourseDetail(id:String,clientType:Int?=null):LiveData<HttpResult<CourseEntity>>{
        // clientType defaults to null and is passed to the service unchanged.
        return HttpManager.getService(CommonApi::class.java).getCourseDetail(id,clientType)
    }

    /**
     * 校验扫描的二维码
     * @param code 二维码内容
     */
    fun checkScanCode(code: String): LiveData<HttpResult<QrCodeEntity<Any?>>> {
        // The raw scanned string is sent as is. The payload inside QrCodeEntity is typed Any?, so
        // callers must cast it themselves.
        return HttpManager.getService(CommonApi::class.java).checkScanCode(code)
    }
}
