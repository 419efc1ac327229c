/*
 * Wraps the fly module's drone HTTP calls for screens: each method gets a service interface from
 * HttpManager, either CommonApi or Api, calls one endpoint and returns that call's
 * LiveData<HttpResult<…>> unchanged, so the view model holds no state of its own. Read calls pass
 * their arguments straight through. Write calls first turn their input into a JSON body with the
 * two private extensions at the end: toJsonCollect serializes with a default Gson unless the value
 * is already a String, and toRequestBodyByJson wraps the text as an application/json UTF-8
 * RequestBody.
 */
package com.jalnevel.module.fly.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application
import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.fly.bean.FirmwareUEntity
import com.jalnevel.module.fly.bean.FlyCheckEntity
import com.jalnevel.module.fly.bean.GeneralConfigBean
import com.jalnevel.module.fly.bean.UavDetailEntity
import com.jalnevel.module.fly.bean.UavExceptionEntity
import com.jalnevel.module.fly.bean.UavFenceEntity
import com.jalnevel.module.fly.bean.UavFlyRecordEntity
import com.jalnevel.module.fly.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * @package com.jalnevel.module.fly.viewmodel
 */
class UavViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 获取无人机列表
     */
    fun getMyUavList(platform: Int = 0): LiveData<HttpResult<List<UavEntity>>> =
        HttpManager.getService(CommonApi::class.java).getMyUavList(platform = platform)

    /**
     * 获取无人机详细数据
     */
    fun getUavDetail(sn: String, platform: Int = 0): LiveData<HttpResult<UavDetailEntity>> =
        HttpManager.getService(Api::class.java).getUavDetail(sn, platform)

    /**
     * 获取在线无人机列表
     */
    fun getOnlineUavList(): LiveData<HttpResult<List<UavEntity>>> =
        HttpManager.getService(Api::class.java).getOnlineUavList()

    /**
     * 无人机解绑
     */
    fun unbindUav(sn: String): LiveData<HttpResult<Any?>> {
        // The unbind body carries the serial number under the key cpuId, so for sn "A1" the server
        // receives {"cpuId":"A1"}.
        val params = HashMap<String, Any>().apply {
            this["cpuId"] = sn
        }
        // Like getMyUavList, this call goes through CommonApi rather than the fly module's Api.
        return HttpManager.getService(CommonApi::class.java).unbindUav(params.toJsonCollect().toRequestBodyByJson())
    }

    /**
     * 获取通用设定
     */
    fun getGeneralConfig(sn: String): LiveData<HttpResult<GeneralConfigBean>> =
        HttpManager.getService(Api::class.java).getGeneralConfig(sn)

    /**
     * 提交通用设定
     */
    fun postGeneralConfig(bean: GeneralConfigBean): LiveData<HttpResult<Any>> =
        HttpManager.getService(Api::class.java).postGeneralConfig(bean.toJsonCollect().toRequestBodyByJson())

    /**
     * 获取故障上报列表
     */
    fun getUavExceptionList(sn: String, pageIndex: Int): LiveData<HttpResult<BaseResponseList<UavExceptionEntity>>> =
        HttpManager.getService(Api::class.java).getUavExceptionList(sn, null, pageIndex)

    /**
     * 获取飞行记录列表
     */
    fun getUavFlyRecordList(sn: String, pageIndex: Int): LiveData<HttpResult<BaseResponseList<UavFlyRecordEntity>>> =
        HttpManager.getService(Api::class.java).getUavFlyRecordList(sn, null, pageIndex)

    /**
     * Looks up a recharge address by the given iccid; the server's string comes back inside
     * HttpResult as it is.
     */
    fun getRechargeUrl(iccid: String): LiveData<HttpResult<String>> =
        HttpManager.getService(Api::class.java).getRechargeUrl(iccid)

    /**
     * 获取飞行检查列表--飞前列表
     */
    fun getFlyCheckListBefore(id: String): LiveData<HttpResult<List<FlyCheckEntity>?>> =
        HttpManager.getService(Api::class.java).getFlyCheckListBefore(id)

    /**
     * 飞前检查提交
     * @param map Map<String, Any>
     * @return LiveData<HttpResult<Any>>
     */
    fun submitFlyCheck(map: Map<String, Any?>): LiveData<HttpResult<Any>> {
        // Gson built with default settings drops map entries whose value is null, so a null check
        // item is left out of the JSON rather than sent as null.
        return HttpManager.getService(Api::class.java).submitFlyCheck(map.toJsonCollect().toRequestBodyByJson())
    }

    /**
     *  飞后检查
     * @param id String
     * @return LiveData<HttpResult<List<FlyCheckEntity>>>
     */
    fun getFlyCheckListAfter(id: String): LiveData<HttpResult<List<FlyCheckEntity>?>> =
        HttpManager.getService(Api::class.java).getFlyCheckListAfter(id)

    /**
     * 获取地块隔离信息
     * @param uavId String
     * @param fieldId String?
     * @return LiveData<HttpResult<UavFenceEntity>>
     */
    fun getFenceInfo(uavId: String, fieldId: String?): LiveData<HttpResult<UavFenceEntity>> =
        HttpManager.getService(Api::class.java).getFenceInfo(uavId, fieldId)

    /**
     * 地块隔离提交
     * @param map MutableMap<String, Any>
     * @return LiveData<HttpResult<UavFenceEntity>>
     */
    fun submitFenceInfo(map: MutableMap<String, Any>): LiveData<HttpResult<UavFenceEntity>> {
        // The fence map is sent as JSON, and the reply is typed as UavFenceEntity rather than Any,
        // unlike the other submit calls here.
        return HttpManager.getService(Api::class.java).submitFenceInfo(map.toJsonCollect().toRequestBodyByJson())
    }

    /**
     * 提交电压、流量换算公式
     * @param map Map<String, Any>
     * @return LiveData<HttpResult<Any>>
     */
    fun commitVoltageValue(map: Map<String, Any?>): LiveData<HttpResult<Any>> {
        // Same JSON path as submitFlyCheck: the conversion formula values travel as map entries,
        // and entries with null values are dropped by Gson.
        return HttpManager.getService(Api::class.java).commitVoltageValue(map.toJsonCollect().toRequestBodyByJson())
    }

    /**
     * 删除隔离地块
     * @param id String
     * @return LiveData<HttpResult<Any>>
     */
    fun deleteFence(id: String): LiveData<HttpResult<Any>> = HttpManager.getService(Api::class.java).deleteFence(id)

    /**
     * 无人机固件更新信息
     */
    fun getUavFirmwareUpdateInfo(sn: String): LiveData<HttpResult<FirmwareUEntity>> =
        HttpManager.getService(Api::class.java).getUavFirmwareUpdateInfo(sn)
}

/**
 * 转为JSON字符串，本身是字符串则原样返回
 */
private fun Any.toJsonCollect(): String =
    if (this is String) this else GsonBuilder().create().toJson(this)

/**
 * 以JSON字符串构建请求体
 */
private fun String.toRequestBodyByJson(): RequestBody =
    RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), this)
