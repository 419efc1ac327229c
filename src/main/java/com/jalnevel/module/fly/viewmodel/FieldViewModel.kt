/*
 * Gives callers one place to reach the field, UAV, licence, exam standard and flight-check
 * endpoints. Each method gets the service for Api or CommonApi from HttpManager, calls the
 * matching endpoint and returns its LiveData unchanged, so results, errors and threading come from
 * that service. Methods that take a map first turn it into a JSON request body with Gson. The
 * class declares no fields, so calls need no order and share no state here.
 */
package com.jalnevel.module.fly.viewmodel

import com.jalnevel.module.fly.bean.UavUseStatusEntity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.drone.protocol.msg.MsgUavEvaluateInfo
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.FlyCheckEntity
import com.jalnevel.module.fly.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Description : 场地相关的ViewModel
 */
class FieldViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * 获取用户的无人机型号列表
     */
    fun getMyUavList(
        platform: Int = 0
    ): LiveData<HttpResult<List<UavEntity>>> {
        // The platform argument is forwarded as is; callers that omit it send 0.
        return HttpManager.getService(CommonApi::class.java).getMyUavList(platform = platform)
    }

    /**
     * 获取我的场地列表
     */
    fun getMyFieldList(): LiveData<HttpResult<List<FieldInfoEntity>>> {
        return HttpManager.getService(Api::class.java).getMyFieldList()
    }

    /**
     * 根据场地代码、场地二级代码获取场地信息
     */
    fun getFieldListByCode(
        fieldCode: String,
        fieldSecondCode: String?
    ): LiveData<HttpResult<List<FieldInfoEntity>>> {
        // fieldCode is required and fieldSecondCode may be null; both go to the endpoint without
        // checks.
        return HttpManager.getService(Api::class.java).getFieldListByCode(fieldCode, fieldSecondCode)
    }

    /**
     * 根据id删除场地信息
     */
    fun deleteField(id: String): LiveData<HttpResult<Any>> {
        return HttpManager.getService(Api::class.java).deleteField(id)
    }

    /**
     * 更新场地信息
     */
    fun updateFieldInfo(map: Map<String, Any?>): LiveData<HttpResult<FieldInfoEntity>> {
        // A default Gson turns the map into a JSON object and leaves out entries whose value is
        // null, so mapOf("id" to "7", "name" to null) is sent as {"id":"7"}. The body is labelled
        // UTF-8 JSON.
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map)
        )
        return HttpManager.getService(Api::class.java).updateFieldInfo(body)
    }

    /**
     * 根据场地id获取场地详情
     */
    fun getFieldDetail(id: String): LiveData<HttpResult<FieldInfoEntity>> {
        return HttpManager.getService(Api::class.java).getFieldDetail(id)
    }

    /**
     * 估算外接点
     */
    fun getReckonPoints(map: Map<String, Any?>): LiveData<HttpResult<FieldInfoEntity>> {
        // The body is built as in updateFieldInfo, so null map values are not sent, and the answer
        // comes back as a FieldInfoEntity.
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map)
        )
        return HttpManager.getService(Api::class.java).getReckonPoints(body)
    }

    /**
     * 保存场地信息
     */
    fun saveFieldInfo(map: Map<String, Any?>): LiveData<HttpResult<FieldInfoEntity>> {
        // This uses the same JSON encoding as updateFieldInfo, so a key whose value is null is
        // missing from the request rather than sent as null.
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map)
        )
        return HttpManager.getService(Api::class.java).saveFieldInfo(body)
    }

    /**
     * 场地标定
     */
    fun fieldCalibration(map: Map<String, Any?>): LiveData<HttpResult<FieldInfoEntity>> {
        // Calibration data goes through the same map-to-JSON step, and the endpoint's field entity
        // is returned.
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map)
        )
        return HttpManager.getService(Api::class.java).fieldCalibration(body)
    }

    /**
     * 保存最近使用场地
     */
    fun saveLastUsedField(map: Map<String, Any>): LiveData<HttpResult<Any>> {
        // Unlike the other map methods, the values here are non-null by type, so every entry
        // reaches the JSON body.
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map)
        )
        return HttpManager.getService(Api::class.java).saveLastUsedField(body)
    }

    /**
     * 获取无人机对应状态对应的评语
     */
    fun getUavUseStatus(sn: String): LiveData<HttpResult<UavUseStatusEntity>> {
        return HttpManager.getService(Api::class.java).getUavUseStatus(sn)
    }

    /**
     * 获取考核标准列表
     */
    fun getStandardList(
        licenseId: String? = null,
        subjectId: String
    ): LiveData<HttpResult<List<ExamStandardEntity>>> {
        // licenseId has a default and comes first, so a caller that passes only the subject must
        // name it, as in getStandardList(subjectId = s).
        return HttpManager.getService(Api::class.java).getStandardList(licenseId, subjectId)
    }

    /**
     * 获取缴费等级和金额接口
     */
    fun getLicenseFeeList(): LiveData<HttpResult<List<LicenseEntity>>> {
        return HttpManager.getService(CommonApi::class.java).getLicenseFeeList()
    }

    /**
     * 获取各种飞行前检查列表
     */
    fun getFlyCheckListBefore(id: String): LiveData<HttpResult<List<FlyCheckEntity>?>> {
        // The payload type is a nullable list, so observers must handle a successful result with
        // no list as well as an empty list.
        return HttpManager.getService(Api::class.java).getFlyCheckListBefore(id)
    }

    /**
     * 获取飞行后检查列表
     */
    fun getFlyCheckListAfter(id: String): LiveData<HttpResult<List<FlyCheckEntity>?>> {
        // This has the same nullable payload as the pre-flight list.
        return HttpManager.getService(Api::class.java).getFlyCheckListAfter(id)
    }

    /**
     * 获取飞行检查答题状态
     */
    fun getFlyCheckState(id: String): LiveData<HttpResult<Boolean>> {
        return HttpManager.getService(Api::class.java).getFlyCheckState(id)
    }

    /**
     * 提交飞行前（后）检查结果
     */
    fun submitFlyCheck(map: Map<String, Any?>): LiveData<HttpResult<Any>> {
        // One method serves both before-flight and after-flight submissions; since only the map is
        // sent, any difference between them must be carried inside it.
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map)
        )
        return HttpManager.getService(Api::class.java).submitFlyCheck(body)
    }

    /**
     * Sends the map as JSON and returns the new training record id as a String payload.
     */
    fun createTrainRecordId(map: Map<String, Any?>): LiveData<HttpResult<String>> {
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(map)
        )
        return HttpManager.getService(Api::class.java).createTrainRecordId(body)
    }
}
