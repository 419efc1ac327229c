/*
 * Fetches a company's audit history for the given tenantId and returns the Api LiveData as is;
 * unlike several view models here, it extends plain ViewModel with no Application.
 */
package com.jalnevel.module.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.CompanyAuditHistoryBean
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.network.bean.HttpResult

class HireCompanySettledCheckRecordViewModel : ViewModel() {
    /**
     * 获取企业审核记录
     */
    fun getCompanyAuditHistory(tenantId: String?):LiveData<HttpResult<List<CompanyAuditHistoryBean>>>{
        return  HttpManager.getService(Api::class.java).getCompanyAuditHistory(tenantId)
    }
}
