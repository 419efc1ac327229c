/*
 * Wraps the lookups made before a random test starts: the knowledge-point category tree, the
 * question count, the pre-test info and the last test taken, with enterprise variants of all but
 * the tree. Each method asks HttpManager for the Api service and returns that call's LiveData as
 * is, so nothing is stored here and the calls can be made in any order.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.MockExamInfoBean
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.bean.RandomPreTestInfoBean
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.http.Api

class RandomTestTypeSetViewModel(application: Application) : BaseViewModel(application) {

    fun getKnowledgePointCategoryTree(type: String): LiveData<HttpResult<List<PointCategoryBean>>> {
        return HttpManager.getService(Api::class.java).getKnowledgePointCategoryTree(type)
    }

    fun getQuestionCount(id: String): LiveData<HttpResult<Int>> {
        return HttpManager.getService(Api::class.java).getQuestionCount(id)
    }

    fun getRandomPreTestInfo(id: String): LiveData<HttpResult<RandomPreTestInfoBean>> {
        return HttpManager.getService(Api::class.java).getRandomPreTestInfo(id)
    }

    fun getLastRandomTest(categoryId: String): LiveData<HttpResult<MockExamInfoBean>> {
        return HttpManager.getService(Api::class.java).getLastRandomTest(categoryId)
    }

    fun getEnterpriseRandomPreTestInfo(id: String): LiveData<HttpResult<RandomPreTestInfoBean>> {
        return HttpManager.getService(Api::class.java).getEnterpriseRandomPreTestInfo(id)
    }

    fun getEnterpriseLastRandomTest(categoryId: String): LiveData<HttpResult<MockExamInfoBean>> {
        return HttpManager.getService(Api::class.java).getEnterpriseLastRandomTest(categoryId)
    }

    /**
     * Uses the same getQuestionCount service call as the non-enterprise method, so both send the
     * same request for a given id.
     */
    fun getEnterpriseQuestionCount(id: String): LiveData<HttpResult<Int>> {
        return HttpManager.getService(Api::class.java).getQuestionCount(id)
    }
}
