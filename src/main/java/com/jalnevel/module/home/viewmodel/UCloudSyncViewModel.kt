/*
 * Forwards drone flight-data and package queries to the home Api, and the activation check to
 * CommonApi, returning each service's LiveData unchanged. The class holds no fields, builds no
 * request bodies and checks no arguments, so each method can be called on its own and in any
 * order.
 */
package com.jalnevel.module.home.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.bean.UCloudCheckBean2
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.UcloudFlyRecordEntity
import com.jalnevel.module.home.bean.UcloudFlyStandardEntity
import com.jalnevel.module.home.bean.UcloudFlyTimeEntity
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

class UCloudSyncViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 获取无人机飞行标准
     * @param uavType uav type
     */
    fun getUcloudFlyStandard(uavType: Int): LiveData<HttpResult<MutableList<UcloudFlyStandardEntity>>> {
        // uavType goes straight into the request, and no range check is made here.
        return HttpManager.getService(Api::class.java).getUcloudFlyStandard(uavType)
    }

    /**
     * 获取无人机数据-飞行总时长/用户总时长
     * @param id string
     */
    fun getUcloudFlyTime(id: String): LiveData<HttpResult<UcloudFlyTimeEntity>> {
        // id is forwarded unchanged, and an empty string is not rejected here.
        return HttpManager.getService(Api::class.java).getUcloudFlyTime(id)
    }

    /**
     * 获取无人机数据-飞行记录
     * @param id string
     * @param startTime string
     * @param endTime string
     */
    fun getUcloudFlyRecord(
        id: String, startTime: String, endTime: String
    ): LiveData<HttpResult<MutableList<UcloudFlyRecordEntity>>> {
        // startTime and endTime are passed as plain strings in this order. Neither their format
        // nor whether start comes before end is checked here.
        return HttpManager.getService(Api::class.java).getUcloudFlyRecord(id, startTime, endTime)
    }

    /**
     * 检测无人机套餐是否过期
     */
    fun checkUcloudExpire(): LiveData<HttpResult<Boolean>> {
        return HttpManager.getService(Api::class.java).checkUcloudExpire()
    }

    /**
     * 检测优云Ucoud是否激活
     */
    fun uCloudCheck(): LiveData<HttpResult<UCloudCheckBean2?>> {
        // This call goes to CommonApi rather than Api, and its payload type is nullable, so
        // callers must handle a missing UCloudCheckBean2.
        return HttpManager.getService(CommonApi::class.java).uCloudCheck()
    }

    /**
     * 续费优云Ucoud套餐
     */
    fun renewUcloudPackage(): LiveData<HttpResult<Any>> {
        // The payload is typed Any, so callers get no typed body to read from the HttpResult.
        return HttpManager.getService(Api::class.java).renewUcloudPackage()
    }

    /**
     * 查询无人机套餐剩余次数
     */
    fun checkUcloudComboCount(): LiveData<HttpResult<Boolean>> {
        // The result is a Boolean, not a number.
        return HttpManager.getService(Api::class.java).checkUcloudComboCount()
    }

    /**
     * 无人机套餐列表信息
     */
    fun getPackageList(pageIndex: Int): LiveData<HttpResult<BaseResponseList<PackageEntity>>> {
        // pageIndex is passed as the named page argument, and each page comes wrapped in
        // BaseResponseList.
        return HttpManager.getService(Api::class.java).getPackageList(page = pageIndex)
    }
}
