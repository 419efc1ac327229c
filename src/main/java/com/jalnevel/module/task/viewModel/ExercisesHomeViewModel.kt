/*
 * A pass-through layer for the exercise home page: every method gets a service from HttpManager
 * and returns its LiveData unchanged, keeping no local state. The calls come in personal and
 * enterprise pairs, covering knowledge-point categories, exercise pages, the last random test,
 * pre-test info and the exam countdown, and the caller picks the variant that matches the account.
 * Countdown reads go through CommonApi, while all other calls, countdown writes included, go
 * through the task Api.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.bean.KnowledgePointCountDownBean
import com.jalnevel.module.common.bean.KnowledgePointExerciseListBean
import com.jalnevel.module.common.bean.KnowledgePointExtendBean
import com.jalnevel.module.common.bean.MockExamInfoBean
import com.jalnevel.module.common.bean.PointCategoryBean
import com.jalnevel.module.common.bean.RandomPreTestInfoBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseChildResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.http.Api

class ExercisesHomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Same request as the one in ExerciseTypeListViewModel; page and pageSize are forwarded
     * unchanged.
     */
    fun getKnowledgePointExercisePage(
        knowledgePointCategoryId: String?, page: Int, pageSize: Int
    ): LiveData<HttpResult<BaseChildResponseList<KnowledgePointExerciseListBean, KnowledgePointExtendBean>>> {
        return HttpManager.getService(Api::class.java).knowledgePointExercisePage(knowledgePointCategoryId, page, pageSize)
    }

    /**
     * 个人获取知识点考点
     */
    fun getKnowledgePointCategory(): LiveData<HttpResult<List<PointCategoryBean>>> {
        return HttpManager.getService(Api::class.java).getKnowledgePointCategory()
    }

    /**
     * 企业获取知识点考点
     */
    fun getEnterpriseKnowledgePointCategory(): LiveData<HttpResult<List<PointCategoryBean>>> {
        return HttpManager.getService(Api::class.java).getEnterpriseKnowledgePointCategory()
    }

    /**
     * 企业知识点刷题记录列表
     */
    fun getEnterpriseKnowledgePointExercisePage(
        knowledgePointCategoryId: String?, page: Int, pageSize: Int
    ): LiveData<HttpResult<BaseChildResponseList<KnowledgePointExerciseListBean, KnowledgePointExtendBean>>> {
        return HttpManager.getService(Api::class.java).getEnterpriseKnowledgePointExercisePage(knowledgePointCategoryId, page, pageSize)
    }

    /**
     * 个人随机测验
     */
    fun getLastRandomTest(categoryId: String): LiveData<HttpResult<MockExamInfoBean>> {
        return HttpManager.getService(Api::class.java).getLastRandomTest(categoryId)
    }

    /**
     *企业随机测验
     */
    fun getEnterpriseLastRandomTest(categoryId: String): LiveData<HttpResult<MockExamInfoBean>> {
        return HttpManager.getService(Api::class.java).getEnterpriseLastRandomTest(categoryId)
    }

    /**
     * 个人添加倒计时
     */
    fun addCountDown(endTime: Long): LiveData<HttpResult<KnowledgePointCountDownBean>> {
        // Unlike the other writes in this package, endTime is passed as a map instead of a JSON
        // RequestBody, so the Api method decides how it is encoded.
        val map = HashMap<String, Any>()
        map["endTime"] = endTime
        return HttpManager.getService(Api::class.java).addCountDown(map)
    }

    /**
     * 个人获取倒计时
     */
    fun getCountDown(): LiveData<HttpResult<KnowledgePointCountDownBean?>> {
        // The data is nullable, so observers must handle a result that carries no countdown bean.
        return HttpManager.getService(CommonApi::class.java).getCountDown()
    }


    /**
     * 企业添加倒计时
     */
    fun addEnterpriseCountDown(endTime: Long): LiveData<HttpResult<KnowledgePointCountDownBean>> {
        // Built the same way as in addCountDown; only the enterprise endpoint differs.
        val map = HashMap<String, Any>()
        map["endTime"] = endTime
        return HttpManager.getService(Api::class.java).addEnterpriseCountDown(map)
    }

    /**
     * 企业获取倒计时
     */
    fun getEnterpriseCountDown(): LiveData<HttpResult<KnowledgePointCountDownBean?>> {
        // As with getCountDown, the bean may be null when no countdown exists.
        return HttpManager.getService(CommonApi::class.java).getEnterpriseCountDown()
    }

    /**
     * 企业随机测验前信息
     */
    fun getEnterpriseRandomPreTestInfo(id: String): LiveData<HttpResult<RandomPreTestInfoBean>> {
        // id is passed straight through; this is the enterprise counterpart of
        // getRandomPreTestInfo below.
        return HttpManager.getService(Api::class.java).getEnterpriseRandomPreTestInfo(id)
    }

    /**
     * 个人随机测验前信息
     */
    fun getRandomPreTestInfo(id: String): LiveData<HttpResult<RandomPreTestInfoBean>> {
        return HttpManager.getService(Api::class.java).getRandomPreTestInfo(id)
    }

}
