/*
 * Wraps the server calls a mock-exam result screen needs: record details by record id or paper id,
 * the user's mock-exam summary, payment amount settings, and pre-exam info for mock and course
 * papers. Each method gets a service interface from HttpManager.getService and returns that call's
 * LiveData directly, so no state is kept and callers observe each result separately.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.bean.MockExamInfoBean
import com.jalnevel.module.common.bean.PaymentAmountConfigBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.ExamFrontInfoBean
import com.jalnevel.module.task.bean.UserMockExamInfoBean
import com.jalnevel.module.task.http.Api

class MockExamResultViewModel(application: Application) : BaseViewModel(application) {

    fun mockExamInfo(brushQuestionRecordId: String): LiveData<HttpResult<MockExamInfoBean>> {
        return HttpManager.getService(Api::class.java).mockExamInfo(brushQuestionRecordId)
    }

    fun paperRecordInfo(id: String): LiveData<HttpResult<MockExamInfoBean>> {
        return HttpManager.getService(Api::class.java).paperRecordInfo(id)
    }

    /**
     * The data type is nullable here, so observers must handle a successful result with null data;
     * the enterprise variant below declares it non-null.
     */
    fun userMockExamInfo(): LiveData<HttpResult<UserMockExamInfoBean?>> {
        return HttpManager.getService(Api::class.java).userMockExamInfo()
    }

    fun getEnterpriseUserMockExamInfo(): LiveData<HttpResult<UserMockExamInfoBean>> {
        return HttpManager.getService(Api::class.java).getEnterpriseUserMockExamInfo()
    }

    /**
     * The only call here that goes through CommonApi instead of the task Api.
     */
    fun paymentAmountConfig(): LiveData<HttpResult<PaymentAmountConfigBean>> {
        return HttpManager.getService(CommonApi::class.java).paymentAmountConfig()
    }

    fun mockExamFrontInfo(mockPaperId:String?):LiveData<HttpResult<ExamFrontInfoBean?>> {
        return HttpManager.getService(Api::class.java).mockExamFrontInfo(mockPaperId)
    }

    fun coursePaperExamFrontInfo(paperId:String?):LiveData<HttpResult<ExamFrontInfoBean>> {
        return HttpManager.getService(Api::class.java).coursePaperExamFrontInfo(paperId)
    }

}
