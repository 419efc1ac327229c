/*
 * Fetches one page of civil aviation notices filtered by keywords, from either the general or the
 * enterprise listing. Both methods pass keywords and page through unchanged and return the
 * service's LiveData. Callers choose the listing and page forward by raising page.
 */
package com.jalnevel.module.home.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.bean.AviationNoticeBean
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

class AllNoticeListViewModel (application: Application):BaseViewModel(application){
    fun mobileCivilAviationNoticePage(keywords: String, page: Int): LiveData<HttpResult<BaseResponseList<AviationNoticeBean>>> {
        return HttpManager.getService(Api::class.java).mobileCivilAviationNoticePage(keywords, page)
    }

    fun enterpriseMobileCivilAviationNoticePage(keywords: String, page: Int): LiveData<HttpResult<BaseResponseList<AviationNoticeBean>>> {
        return HttpManager.getService(Api::class.java).enterpriseMobileCivilAviationNoticePage(keywords, page)
    }

}
