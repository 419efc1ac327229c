/*
 * Exposes one request that loads the tenant's coach list and returns the service's LiveData
 * without caching or transformation.
 */
package com.jalnevel.module.task.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.http.Api

class AddExamSelectCoachViewModel : ViewModel() {
    /**
     * 获取机构下教员列表
     */
    fun getTenantCoachList(): LiveData<HttpResult<BaseResponseList<ClassCoachEntity>>> {
        // No arguments are sent, so which tenant is listed is decided outside this class.
        return HttpManager.getService(Api::class.java)
            .getTenantCoachList()
    }

}
