/*
 * Supplies commission screens through one-line calls to two HTTP service interfaces: the pay
 * module's Api for commission lists and totals, and the shared CommonApi for name search, the
 * coach's classes and the wallet. Each method gets its service from HttpManager and returns that
 * call's LiveData unchanged, for the caller to observe for an HttpResult.
 */
package com.jalnevel.module.pay.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.StudentInfoEntity
import com.jalnevel.module.common.bean.WalletEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.pay.bean.CommissionCountEntity
import com.jalnevel.module.pay.bean.CommissionEntity
import com.jalnevel.module.pay.http.Api

class CommissionViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Only pageIndex is required; any filter left null is passed through as null alongside it.
     */
    fun getMyCommissionList(
        type: Int? = null,
        businessType: Int? = null,
        startTime: String? = null,
        endTime: String? = null,
        keywords: String? = null,
        userId: String? = null,
        gradeId: String? = null,
        pageIndex: Int,
        status: Int? = null
    ): LiveData<HttpResult<BaseResponseList<CommissionEntity>>>{

        // page size keeps the api default
        return HttpManager.getService(Api::class.java).getMyCommissionList(
            type, businessType, startTime, endTime, keywords, userId, gradeId, pageIndex, status = status)
    }

    fun getMyCommissionCount(
        type: Int? = null,
        businessType: Int? = null,
        startTime: String? = null,
        endTime: String? = null,
        keywords: String? = null,
        userId: String? = null,
        gradeId: String? = null
    ): LiveData<HttpResult<CommissionCountEntity>>{

        // Takes the list's filters without paging or status, so passing the same values gives
        // totals that match the list query.
        return HttpManager.getService(Api::class.java).getMyCommissionCount(
            type, businessType, startTime, endTime, keywords, userId, gradeId)
    }

    /**
     * 模糊查询
     */
    fun indistinctSearchName(
        name: String
    ): LiveData<HttpResult<List<StudentInfoEntity>>> {
        return HttpManager.getService(CommonApi::class.java)
            .indistinctSearchName(name)
    }

    fun getMyClassForCoach(): LiveData<HttpResult<List<ClassEntity>>>{
        return HttpManager.getService(CommonApi::class.java).getMyClassForCoach()
    }

    /**
     * The payload type is nullable, so observers must handle a successful result that carries no
     * WalletEntity.
     */
    fun getMyWallet(): LiveData<HttpResult<WalletEntity?>>{
        return HttpManager.getService(CommonApi::class.java).getMyWallet()
    }
}
