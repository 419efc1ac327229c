/*
 * Serves the screen where a mock-exam category and paper are chosen. It loads the user's mock-exam
 * summary, the paper list and the latest mock exam for a category, and the payment amount
 * settings, with a standard and an enterprise version of most of these calls. Every method gets a
 * service interface from HttpManager.getService and returns its result as is. Nothing is cached,
 * and the calls need no fixed order.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.bean.MockExamInfoBean
import com.jalnevel.module.common.bean.PaymentAmountConfigBean
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.MockExamPaperListBean
import com.jalnevel.module.task.bean.UserMockExamInfoBean
import com.jalnevel.module.task.http.Api
import io.reactivex.Observable

class MockExamTypeSetViewModel(application: Application) : BaseViewModel(application) {


    fun userMockExamInfo(): LiveData<HttpResult<UserMockExamInfoBean?>> {
        return HttpManager.getService(Api::class.java).userMockExamInfo()
    }

    fun getEnterpriseUserMockExamInfo(): LiveData<HttpResult<UserMockExamInfoBean>> {
        return HttpManager.getService(Api::class.java).getEnterpriseUserMockExamInfo()
    }

    /**
     * Private and returning an Observable instead of LiveData, so a caller in this class would
     * have to subscribe and dispose of it itself. The list inside the result may be null.
     */
    private fun getKnowledgePointCategoryTree2(type: String): Observable<HttpResult<List<PointCategoryBean>?>> {
        return HttpManager.getService(Api::class.java).getKnowledgePointCategoryTree2(type)
    }

    fun mockExamPaperList(knowledgePointCategoryId: String): LiveData<HttpResult<List<MockExamPaperListBean>>> {
        return HttpManager.getService(Api::class.java).mockExamPaperList(knowledgePointCategoryId)
    }

    fun paymentAmountConfig(): LiveData<HttpResult<PaymentAmountConfigBean>> {
        return HttpManager.getService(CommonApi::class.java).paymentAmountConfig()
    }

    /**
     * This method and getEnterpriseLastMockExam take the same category id and share one result
     * type, so a caller can choose either one and keep the same observer.
     */
    fun getLastMockExam(categoryId:String):LiveData<HttpResult<MockExamInfoBean>> {
        return HttpManager.getService(Api::class.java).getLastMockExam(categoryId)
    }

    fun getEnterpriseLastMockExam( categoryId: String): LiveData<HttpResult<MockExamInfoBean>> {
        return HttpManager.getService(Api::class.java).getEnterpriseLastMockExam(categoryId)
    }

    fun getEnterpriseMockExamPaperList( knowledgePointCategoryId: String): LiveData<HttpResult<List<MockExamPaperListBean>>> {
        return HttpManager.getService(Api::class.java).getEnterpriseMockExamPaperList(knowledgePointCategoryId)
    }
}
