/*
 * Backs the random-test and theory-exam screens with two kinds of work. HTTP methods build a JSON
 * body or a parameter map and return the service's LiveData directly. Task-cache methods run
 * DbManager's task DAO on an RxJava IO thread, deliver their result on the main thread and keep
 * their Disposable in the inherited disposableList. The only shared state is cacheDataLiveData,
 * written by getCacheData.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.TaskBean
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.ExamBean
import com.jalnevel.module.task.bean.ExerciseBean
import com.jalnevel.module.task.db.DbManager
import com.jalnevel.module.task.http.Api

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

class RandomTestViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created on first use and returned by every getCacheData call, so observers of an earlier
     * call also receive the results of later queries.
     */
    private val cacheDataLiveData: MutableLiveData<List<TaskBean>> by lazy {
        MutableLiveData<List<TaskBean>>()
    }

    fun studentStartExamTheory(examStudentId: String): LiveData<HttpResult<ExamBean>> {
        val startExam = HashMap<String, String>()
        startExam["examStudentId"] = examStudentId
        // Yields a body such as {"examStudentId":"s1"}, sent as UTF-8 JSON.
        val content = GsonBuilder().create().toJson(startExam)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).studentStartExamTheory(body)
    }

    /**
     * Deletes the matching cached tasks off the main thread; the caller gets no completion signal
     * because the subscriber ignores the emitted 0.
     */
    fun delLocData(token: String, taskId: String, isDoTask: Boolean) {
        // subscribeOn makes the create block run on the IO scheduler wherever it sits in the
        // chain, while observeOn moves onNext back to the main thread.
        val disposable: Disposable =
            Observable.create<Int> { emitter ->
                val dbManager = DbManager.getInstance(getApplication<Application>())!!
                // The last argument is the literal 1 here, whereas getCacheData passes 2 to query.
                dbManager.getTaskBeanDao().del(token, taskId, isDoTask, 1)
                emitter.onNext(0) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { }
        // Kept in the disposableList inherited from BaseViewModel instead of being disposed here.
        disposableList.add(disposable)
    }

    /**
     * The returned LiveData stays empty until the IO query finishes and its list is written, so
     * callers must observe it rather than read its value at once.
     */
    fun getCacheData(accessToken: String, taskId: String, isDoTask: Boolean): LiveData<List<TaskBean>> {
        val disposable: Disposable =
            Observable.create<List<TaskBean>> { emitter ->
                val dbManager = DbManager.getInstance(getApplication<Application>())!!
                val query = dbManager.getTaskBeanDao().query(accessToken, taskId, isDoTask, 2)
                emitter.onNext(query)
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { list ->
                    MLog.d("DoTaskViewModel", "room data11>>> " + GsonBuilder().create().toJson(list))
                    // setValue needs the main thread, which the observeOn step above ensures for
                    // this subscriber.
                    cacheDataLiveData.value = list
                }
        disposableList.add(disposable)
        return cacheDataLiveData
    }

    /**
     * Returns a new LiveData on each call that receives 0 once the DAO insert has finished, so the
     * caller can wait for the write before reading the cache.
     */
    fun insetTaskList(l: List<TaskBean>): MutableLiveData<Int> {
        val data = MutableLiveData<Int>()
        val disposable: Disposable =
            Observable.create<Int> { emitter ->
                val dbManager = DbManager.getInstance(getApplication<Application>())!!
                dbManager.getTaskBeanDao().insert(l)
                emitter.onNext(0)
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { data.value = 0 }
        disposableList.add(disposable)
        return data
    }

    /**
     * Updates one cached task in the background; nothing is reported back to the caller.
     */
    fun updateTaskBean(b: TaskBean) {
        val disposable: Disposable =
            Observable.create<Int> {
                val dbManager = DbManager.getInstance(getApplication<Application>())!!
                dbManager.getTaskBeanDao().update(b)
                it.onNext(0)
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe()
        disposableList.add(disposable)
    }

    /**
     * content must already be the complete JSON payload; it is wrapped as a UTF-8 JSON body
     * without change.
     */
    fun studentExamTheoryHandPaper(content: String): LiveData<HttpResult<EmptyBean>> {
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).studentExamTheoryHandPaper(body)
    }

    fun startRandomTest(
        knowledgePointCategoryId: String,
        itemCount: Int,
        businessType: Int
    ): LiveData<HttpResult<ExerciseBean>> {
        // The map is sized for two but takes three entries, so it simply grows; Gson writes, for
        // example, {"knowledgePointCategoryId":"c1","itemCount":20,"businessType":1} with the
        // numbers unquoted and the keys in HashMap iteration order.
        val params = HashMap<String, Any>(2)
        params["knowledgePointCategoryId"] = knowledgePointCategoryId
        params["itemCount"] = itemCount
        params["businessType"] = businessType
        val content = GsonBuilder().create().toJson(params)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).startRandomTest(body)
    }

    fun startEnterpriseRandomTest(
        knowledgePointCategoryId: String,
        itemCount: Int,
        businessType: Int
    ): LiveData<HttpResult<ExerciseBean>> {
        val params = HashMap<String, Any>(2)
        params["knowledgePointCategoryId"] = knowledgePointCategoryId
        params["itemCount"] = itemCount
        params["businessType"] = businessType
        val content = GsonBuilder().create().toJson(params)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).startEnterpriseRandomTest(body)
    }

    fun submitRandomTest(content: String): LiveData<HttpResult<EmptyBean>> {
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).submitRandomTest(body)
    }

    fun submitEnterpriseRandomTest(content: String): LiveData<HttpResult<EmptyBean>> {
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).submitEnterpriseRandomTest(body)
    }

    fun continueRandomTest(brushQuestionRecordId: String): LiveData<HttpResult<ExerciseBean>> {
        // The map goes to the service as is rather than as a JSON body, so the Api declaration
        // decides how it is encoded.
        val params = HashMap<String, String>(2)
        params["brushQuestionRecordId"] = brushQuestionRecordId
        return HttpManager.getService(Api::class.java).continueRandomTest(params)
    }

    fun continueEnterpriseRandomTest(brushQuestionRecordId: String): LiveData<HttpResult<ExerciseBean>> {
        val params = HashMap<String, String>(2)
        params["brushQuestionRecordId"] = brushQuestionRecordId
        return HttpManager.getService(Api::class.java).continueEnterpriseRandomTest(params)
    }

    fun collectQuestion(topicId: String): LiveData<HttpResult<Boolean>> {
        val params = HashMap<String, String>(2)
        params["topicId"] = topicId
        // topicType is always sent as the string "1"; only topicId changes between calls.
        params["topicType"] = "1"
        val content = GsonBuilder().create().toJson(params)
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).collectQuestion(body)
    }

}
