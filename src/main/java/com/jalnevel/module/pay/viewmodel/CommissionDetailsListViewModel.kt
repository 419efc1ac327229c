/*
 * Fetches one page of a user's commission details: the single method passes its filters and page
 * number to the pay module's Api and returns the resulting LiveData to the caller.
 */
package com.jalnevel.module.pay.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.pay.bean.UserCommissionDetailsBean
import com.jalnevel.module.pay.http.Api

class CommissionDetailsListViewModel(application: Application) : BaseViewModel(application) {

    fun userCommissionPage(
        allData: String? = null,
        businessType: String? = null,
        gradeId: String? = null,
        userId: String? = null,
        startTime: String? = null,
        endTime: String? = null,
        type: String? = null,
        page: Int
    ): LiveData<HttpResult<BaseResponseList<UserCommissionDetailsBean>>> {
        // Every filter defaults to null, so a caller may give only page; all values reach the Api
        // call unchanged, in the same order and as Strings.
        return HttpManager.getService(Api::class.java).userCommissionPage(
            allData,
            businessType,
            gradeId,
            userId,
            startTime,
            endTime,
            type,
            page
        )
    }

}
