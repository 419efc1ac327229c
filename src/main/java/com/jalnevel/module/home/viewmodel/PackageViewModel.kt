/*
 * Collects package requests: package lists for tenants and for the client side, package details,
 * the user's own packages and enrollment records, payment result, receiving tenant or free
 * packages, classes and statistics. Each method obtains Api or CommonApi from HttpManager and
 * returns its LiveData unchanged. The two receive methods are the only ones that reshape
 * arguments, one into a Gson-built JSON body and one into a string map. The view model holds no
 * state.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.PackageDetailEntity
import com.jalnevel.module.common.bean.PackageEntity
import com.jalnevel.module.common.bean.UCloudCheckBean2
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.FreePackageEntity
import com.jalnevel.module.home.bean.PackageApplyRecordEntity
import com.jalnevel.module.home.bean.PackageStatisticsEntity
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Needs the Application only for BaseViewModel. In getPackageList only comboItemType has a
 * default, so callers must pass every other filter, even as null, and platform is given by name.
 * getPackageDetailForAll here also forwards an optional tenantId, which OrgViewModel's
 * two-argument version never sends. getC_ClientPackageList adds province, city and county filters,
 * all null by default.
 */
class PackageViewModel(application: Application) : BaseViewModel(application) {

    /**
     * C 中台-套餐信息列表-C机构
     */
    fun getPackageList(
        //套餐类型
        comboItemType: Int? = null,
        businessId: String?,
        //价格左区间
        startAmount: Int?,
        //价格右区间
        endAmount: Int?,
        //关键字查询
        keywords: String?,
        //页码
        pageIndex: Int,
        //查询类型
        platform: Int?

    ): LiveData<HttpResult<BaseResponseList<PackageEntity>>> =
        HttpManager.getService(Api::class.java)
            .getPackageList(
                comboItemType, businessId, startAmount, endAmount,
                keywords, pageIndex, platform = platform
            )


    /**
     * C 中台-套餐信息列表-业务包
     */
    fun getC_ClientPackageList(
        //公民地址_省
        addressProvince: String? = null,
        //公民地址_市
        addressCity: String? = null,
        //公民地址_区
        addressCounty: String? = null,
        //套餐类型
        comboItemType: Int? = null,
        businessId: String?,
        //价格左区间
        startAmount: Int?,
        //价格右区间
        endAmount: Int?,
        //关键字查询
        keywords: String?,
        //页码
        pageIndex: Int,

    ): LiveData<HttpResult<BaseResponseList<PackageEntity>>> =
        HttpManager.getService(Api::class.java)
            .getC_ClientPackageList(
                addressProvince, addressCity, addressCounty, comboItemType,
                businessId, startAmount, endAmount, keywords, pageIndex
            )

    //业务包信息详情-所有人
    fun getPackageDetailForAll(
        //组件id
        id: String,
        //客户端类型
        clientType: Int,
        tenantId: String? = null
    ): LiveData<HttpResult<PackageDetailEntity>> =
        HttpManager.getService(Api::class.java)
            .getPackageDetailForAll(id, clientType, tenantId)

    //业务包信息详情-我的
    fun getPackageDetailForMine(
        //组件id
        id: String,
    ): LiveData<HttpResult<PackageDetailEntity>> =
        HttpManager.getService(Api::class.java)
            .getPackageDetailForMine(id)


    /**
     * C 中台-我的套餐包
     */
    fun getMyStudentRolePackage(
        comboItemType: Int? = null,
        keywords: String? = null,


        ): LiveData<HttpResult<BaseResponseList<PackageEntity>>> {
        // Takes the same two optional filters as getMyUserRolePackage below but is sent to a
        // different Api method.
        return HttpManager.getService(Api::class.java).getMyStudentRolePackage(comboItemType, keywords)

    }

    /**
     * C 中台-我的套餐包
     */
    fun getMyUserRolePackage(
        comboItemType: Int? = null,
        keywords: String? = null,

        ): LiveData<HttpResult<BaseResponseList<PackageEntity>>> {
        return HttpManager.getService(Api::class.java).getMyUserRolePackage(comboItemType, keywords)

    }
    
    //我的报名记录列表
    fun getMyPackageApplyRecord(
        // 当前包所属类型
        comboItemType: Int? = null,
        // 关键字 包名字
        keywords: String? = null
    
    ): LiveData<HttpResult<BaseResponseList<PackageApplyRecordEntity>>> {
        // Both filters default to null and are forwarded unchanged.
        return HttpManager.getService(Api::class.java)
            .getMyPackageApplyRecord(comboItemType, keywords)
    }

  

    //获取支付详情
    fun getPayResult(
        orderNo: String,
    
    ): LiveData<HttpResult<Any?>> {
        // Only the order number is sent; the payload is typed Any?, so callers must inspect or
        // cast the result themselves.
        return HttpManager.getService(CommonApi::class.java)
            .getPayResult(orderNo)
    }

    fun receiveTenantPackage(
        id: String,
        tenantId: String
    ): LiveData<HttpResult<Any>> {
        // Builds the JSON body with a fresh Gson and sends id under the key comboId; e.g. id "c1"
        // and tenantId "t1" serialize to an object holding tenantId "t1" and comboId "c1", in no
        // fixed key order because a HashMap is used.
        return HttpManager.getService(Api::class.java)
            .receiveTenantPackage(RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(hashMapOf("tenantId" to tenantId, "comboId" to id))
            ))
    }

    fun receiveFreePackage(
        id: String,
        type: Int,
        clientType: Int = 0,
        tenantId: String? = null
    ): LiveData<HttpResult<Any>> {
        // Every value is a string: type and clientType become decimal text and a null tenantId
        // becomes empty, e.g. type 2 with defaults gives type "2", clientType "0", tenantId "".
        val p = HashMap<String, String>()
        p["type"] = type.toString()
        p["clientType"] = clientType.toString()
        p["tenantId"] = tenantId ?: ""
        // id travels separately from the map, and toMap hands the Api a read-only copy of p.
        return HttpManager.getService(Api::class.java)
            .receiveFreePackage(id, p.toMap())
    }

    /**
     * 学员-我的班级（学员）
     */
    fun getMyClassForStudent(): LiveData<HttpResult<List<ClassEntity>>> {
        return HttpManager.getService(CommonApi::class.java).getMyClassForStudent()
    }

    fun getFreePackageList(id: String): LiveData<HttpResult<MutableList<FreePackageEntity>>> {
        return HttpManager.getService(Api::class.java).getFreePackageList(id)
    }

    fun uCloudCheck(): LiveData<HttpResult<UCloudCheckBean2?>> {
        // The type argument is nullable, so a successful result may still carry no bean.
        return HttpManager.getService(CommonApi::class.java).uCloudCheck()
    }

    /**
     * C中台-我的报名统计
     */
    fun getPackageStatistic(): LiveData<HttpResult<MutableList<PackageStatisticsEntity>>> {
        // Statistics come back as a mutable list, and no filters are sent.
        return HttpManager.getService(Api::class.java).getPackageStatistic()
    }
}
