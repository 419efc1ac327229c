/*
 * Gives the praise screen the current user's paged list of likes, fetched from the approve/user
 * endpoint as LiveData.
 */
package com.jalnevel.module.post.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.post.bean.ApprovesListBean
import com.jalnevel.module.post.http.Api

class AcceptPraiseViewModel(application: Application) : BaseViewModel(application) {
    fun getApprovesList(
        page: Int,
        pageSize: Int
    ): LiveData<HttpResult<BaseResponseList<ApprovesListBean>>> {
        // Builds a new request on each call. page and pageSize go straight into the page and size
        // query parameters, with no check for zero or negative values.
        return HttpManager.getService(Api::class.java).getApprovesList(page, pageSize)
    }
}
