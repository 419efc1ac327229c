/*
 * Passes coach-related requests through to HTTP service interfaces: tenant coach pages, a tenant's
 * recommended coaches, one coach's detail, and pages of that coach's evaluations. Each method gets
 * its service from HttpManager on every call and returns that service's result unchanged.
 */
package com.jalnevel.module.fly.viewmodel

import android.app.Application
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.fly.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel

class AllCoachViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The nullable filters are passed on exactly as given.
     */
    fun getTenantCoachList(
        recommendStatus: Int?,
        keywords: String?,
        pageIndex: Int
    ) = HttpManager.getService(Api::class.java)
        .getTenantCoachList(recommendStatus, keywords, pageIndex)

    fun getTenantRecommendCoachList(
        tenantId: String,
        keywords: String?
    ) = HttpManager.getService(Api::class.java)
        .getTenantRecommendCoachList(tenantId, keywords)

    fun getCoachDetail(
        id: String,
    ) = HttpManager.getService(CommonApi::class.java).getCoachDetail(id)

    /**
     * pageIndex is passed as the named argument page.
     */
    fun getTakeFlyEvaluateList(
        coachId: String, pageIndex: Int
    ) = HttpManager.getService(CommonApi::class.java)
        .getTakeFlyEvaluateList(coachId, page = pageIndex)
}
