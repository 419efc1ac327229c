/*
 * Wraps the network calls used by course practice, mock exams, hands-on exams and answer
 * submission, and the local database operations on cached TaskBean rows. Each network method
 * builds its arguments, turns maps or JSON strings into a request body with buildRequestBody, and
 * returns the LiveData the service gives back. Each database method runs its DAO call on an io
 * thread and delivers the result on the main thread. Each Rx subscription it creates is added to
 * the base class's disposableList. getCacheData reuses one shared LiveData across calls, while
 * insert and delete hand out a fresh LiveData per call.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.ExamBean
import com.jalnevel.module.task.bean.ExerciseBean
import com.jalnevel.module.task.bean.PaperPageDetailsBean
import com.jalnevel.module.task.bean.PaperRecordDetailsBean
import com.jalnevel.module.task.db.DbManager
import com.jalnevel.module.task.http.Api

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 转为 JSON 请求体，字符串按原样使用，其他对象用 Gson 序列化
 */
private fun Any.buildRequestBody(): RequestBody {
    // A String is sent unchanged, so callers must pass text that is already JSON; any other object
    // is serialized by Gson, so a map such as {paperId=7, courseItemId=3} becomes
    // {"paperId":"7","courseItemId":"3"}.
    val content = if (this is String) this else GsonBuilder().create().toJson(this)
    return RequestBody.create(
        "application/json;charset=UTF-8".toMediaTypeOrNull(),
        content
    )
}

class TestQuestionExerciseViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 获取专项科目练习试题
     */
    fun courseItemDetail(id: String): LiveData<HttpResult<SubjectChapterEntity>> {
        // The service's LiveData is returned as is; no Rx subscription is made here, so nothing is
        // added to disposableList.
        return HttpManager.getService(Api::class.java).courseItemDetail(id)
    }

    //*************模拟考试******************

    /**
     * 获取练习详情，练习ID领取模拟考试（专项科目一理论（手机）），答题页面使用，进入答题，刷新倒计时使用
     */
    fun startCoursePaperExam(paperId: String, courseItemId: String): LiveData<HttpResult<PaperPageDetailsBean>> {
        // The capacity of 2 matches the two keys put below.
        val map = HashMap<String, String>(2)
        map["paperId"] = paperId
        map["courseItemId"] = courseItemId
        return HttpManager.getService(Api::class.java).startCoursePaperExam(map.buildRequestBody())
    }

    /**
     * 获取考试试卷详情,模拟考试试卷详情使用
     */
    fun getPaperDetails(id: String): LiveData<HttpResult<PaperPageDetailsBean>> {
        return HttpManager.getService(Api::class.java).getPaper(id)
    }

    /**
     * 获取开始理论联系题目(老考试)
     */
    fun studentStartExamTheory(examStudentId: String): LiveData<HttpResult<ExamBean>> {
        val map = HashMap<String, String>()
        map["examStudentId"] = examStudentId
        return HttpManager.getService(Api::class.java).studentStartExamTheory(map.buildRequestBody())
    }

    /***
     * 获取开始实操考试详情
     */
    fun startLicenseExam(paperId: String, businessType: String): LiveData<HttpResult<PaperPageDetailsBean>> {
        val map = HashMap<String, String>(2)
        map["paperId"] = paperId
        map["businessType"] = businessType
        return HttpManager.getService(Api::class.java).startLicenseExam(map.buildRequestBody())
    }

    /**
     * 提交试题回调
     */
    fun studentExamTheoryHandPaper(content: String): LiveData<HttpResult<EmptyBean>> {
        // content goes through the String branch of buildRequestBody, so it must already be the
        // serialized answer JSON.
        return HttpManager.getService(Api::class.java).studentExamTheoryHandPaper(content.buildRequestBody())
    }

    /**
     * 老考试提交试题回调
     */
    fun paperRecordSubmit(content: String): LiveData<HttpResult<String>> {
        return HttpManager.getService(Api::class.java).paperRecordSubmit(content.buildRequestBody())
    }

    /**
     * 模拟考试提交试题回调,获取考试试卷回调
     */
    fun paperRecordDetails(id: String): LiveData<HttpResult<PaperRecordDetailsBean>> {
        return HttpManager.getService(Api::class.java).paperRecordDetails(id)
    }

    /**
     * 继续考试接口
     */
    fun continueMockExam(brushQuestionRecordId: String): LiveData<HttpResult<ExerciseBean>> {
        val map = HashMap<String, String>(2)
        map["brushQuestionRecordId"] = brushQuestionRecordId
        // Unlike the other calls, the map is passed straight to the service instead of being
        // wrapped in a JSON request body.
        return HttpManager.getService(Api::class.java).continueMockExam(map)
    }

    /**
     * 收藏问题
     */
    fun collectQuestion(topicId: String): LiveData<HttpResult<Boolean>> {
        val map = HashMap<String, String>(2)
        map["topicId"] = topicId
        // topicType is always sent as the literal "1"; only topicId varies per call.
        map["topicType"] = "1"
        return HttpManager.getService(Api::class.java).collectQuestion(map.buildRequestBody())
    }

    /********************下面是专项科目一理论任务离线缓存********************/
    private val cacheDataLiveData by lazy { MutableLiveData<List<TaskBean>>() }

    /**
     * 获取缓存数据
     */
    fun getCacheData(accessToken: String, taskId: String, isDoTask: Boolean): LiveData<List<TaskBean>> {
        // subscribeOn moves the query to an io thread, and observeOn brings the result back to the
        // main thread, where setting LiveData.value is allowed.
        val disposable = Observable.create<List<TaskBean>> {
            // The !! throws if getInstance returns null.
            val database = DbManager.getInstance(getApplication<Application>())!!
            // The same literal 4 is passed to del in delLocData, so reads and deletes use the same
            // filter arguments.
            it.onNext(database.taskBeanDao.query(accessToken, taskId, isDoTask, 4))
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                MLog.d("DoTaskViewModel", "room data11>>> ${GsonBuilder().create().toJson(it)}")
                cacheDataLiveData.value = it
            }
        // The subscription is kept in the base class's list rather than being discarded.
        disposableList.add(disposable)
        return cacheDataLiveData
    }

    /**
     * 插入本地数据
     */
    fun insetTaskList(l: List<TaskBean>): MutableLiveData<Int> {

        // A new LiveData is made for each call, so each caller observes only its own insert
        // finishing.
        val liveData = MutableLiveData<Int>()

        val disposable = Observable.create<Int> {
            val database = DbManager.getInstance(getApplication<Application>())!!
            database.taskBeanDao.insert(l)
            // 0 is emitted only after insert returns, so the 0 set below signals that the write
            // has finished.
            it.onNext(0)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                liveData.value = 0
            }
        disposableList.add(disposable)
        return liveData
    }

    /**
     * 删除本地数据
     */
    fun delLocData(token: String, taskId: String, isDoTask: Boolean): MutableLiveData<Int> {

        val liveData = MutableLiveData<Int>()

        val disposable = Observable.create<Int> {
            val database = DbManager.getInstance(getApplication<Application>())!!
            database.taskBeanDao.del(token, taskId, isDoTask, 4)
            it.onNext(0)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                // it is always the 0 emitted above, marking that the delete has completed.
                liveData.value = it
            }
        disposableList.add(disposable)
        return liveData
    }

    /**
     * 更新缓存试题
     */
    fun updateTaskBean(b: TaskBean) {
        // Fire-and-forget: subscribe() takes no consumer, and no result is reported to the caller.
        val disposable = Observable.create<Int> {
            val database = DbManager.getInstance(getApplication<Application>())!!
            database.taskBeanDao.update(b)
            it.onNext(0)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe()
        disposableList.add(disposable)
    }
}
