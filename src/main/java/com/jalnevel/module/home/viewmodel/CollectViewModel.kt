/*
 * Fetches one page of the courses the user has collected, optionally scoped by tenantId, and
 * returns the service's LiveData. tenantId may be null and is forwarded as is, by name, together
 * with the page.
 */
package com.jalnevel.module.home.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

class CollectViewModel(application: Application) : BaseViewModel(application) {

    fun getMyCollectedCourse(
        tenantId : String?,
        pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<CourseEntity>>> {
        return HttpManager.getService(Api::class.java).getMyCollectedCourse(page = pageIndex, tenantId = tenantId)
    }

}
