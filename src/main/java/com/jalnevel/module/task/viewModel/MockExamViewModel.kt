/*
 * Runs a mock or theory exam session. It starts, continues and submits exams and collects
 * questions over the network, and keeps task answers in a local database through DbManager's
 * TaskBean DAO. Network methods build a JSON RequestBody, either from a Gson-serialised map or
 * from a JSON string the caller supplies, and return the service's LiveData. Database methods run
 * each DAO call inside an RxJava Observable on the io scheduler, deliver on the main thread, and
 * add their Disposable to disposableList from BaseViewModel.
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

class MockExamViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Serialises a one-entry map, so examStudentId "42" is sent as {"examStudentId":"42"} with a
     * JSON UTF-8 content type.
     */
    fun studentStartExamTheory(examStudentId: String): LiveData<HttpResult<ExamBean>> {
        val map = HashMap<String, String>()
        map["examStudentId"] = examStudentId
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonBuilder().create().toJson(map)
        )
        return HttpManager.getService(Api::class.java).studentStartExamTheory(body)
    }

    /**
     * Created on first use and shared by every getCacheData call, so each new query replaces the
     * value that existing observers see.
     */
    private val cacheDataLiveData by lazy {
        MutableLiveData<List<TaskBean>>()
    }

    /**
     * Deletes the matching cached TaskBean rows off the main thread. The emitted 0 only signals
     * that the DAO call returned, and the empty subscriber gives callers no completion notice.
     */
    fun delLocData(token: String, taskId: String, isDoTask: Boolean) {
        // subscribeOn(Schedulers.io()) puts the create block, and so the DAO call, on an io thread
        // wherever it sits in the chain. observeOn only moves the emission to the main thread.
        val scanObservable: Disposable = Observable.create<Int> {
            DbManager.getInstance(getApplication<Application>())!!.getTaskBeanDao().del(
                token, taskId, isDoTask,
                1
            )
            it.onNext(0)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
            }
        disposableList.add(scanObservable)
    }

    /**
     * 获取本地缓存数据
     */
    fun getCacheData(
        accessToken: String,
        taskId: String,
        isDoTask: Boolean
    ): LiveData<List<TaskBean>> {
        // The query result is emitted once. Overlapping calls each post to the same LiveData, so
        // observers may see several lists in the order the queries finish.
        val scanObservable: Disposable = Observable.create<List<TaskBean>> {
            it.onNext(
                DbManager.getInstance(getApplication<Application>())!!
                    .getTaskBeanDao().query(
                        accessToken,
                        taskId,
                        isDoTask,
                        3
                    )
            )
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                /**
                 * 处理数据
                 */
                val toJson = GsonBuilder().create().toJson(it)
                MLog.d("DoTaskViewModel", "room data11>>> $toJson")
                // This runs on the main thread because of observeOn, which LiveData.setValue
                // requires.
                cacheDataLiveData.value = it
            }
        disposableList.add(scanObservable)
        return cacheDataLiveData
    }

    /**
     * 插入本地数据库数据
     */
    fun insetTaskList(taskList: List<TaskBean>): MutableLiveData<Int> {
        // A new LiveData is made for each call, so a caller sees only its own insert. It receives
        // 0 once the DAO insert returns and holds no value before that.
        val liveData = MutableLiveData<Int>()
        val scanObservable: Disposable = Observable.create<Int> {
            DbManager.getInstance(getApplication<Application>())!!
                .getTaskBeanDao().insert(taskList)
            it.onNext(0)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                /**
                 * 处理数据
                 */
                liveData.value = 0
            }
        disposableList.add(scanObservable)
        return liveData
    }

    /**
     * Writes the changed TaskBean on an io thread. The argument-less subscribe() ignores the
     * emitted value.
     */
    fun updateTaskBean(taskBean: TaskBean) {
        val scanObservable: Disposable = Observable.create<Int> {
            DbManager.getInstance(getApplication<Application>())!!
                .getTaskBeanDao().update(taskBean)
            it.onNext(0)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe()
        disposableList.add(scanObservable)
    }

    /**
     * content must already be the JSON text the server expects, because it is sent unchanged. The
     * submit methods below build their bodies the same way.
     */
    fun studentExamTheoryHandPaper(content: String): LiveData<HttpResult<EmptyBean>> {
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java)
            .studentExamTheoryHandPaper(body)
    }

    /**
     * 考试
     */
    fun startMockExam(mockPaperId: String): LiveData<HttpResult<ExerciseBean>> {
        // The single entry becomes a body such as {"mockPaperId":"p1"}.
        val map = HashMap<String, String>(2)
        map["mockPaperId"] = mockPaperId
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonBuilder().create().toJson(map)
        )
        return HttpManager.getService(Api::class.java).startMockExam(body)
    }

    fun submitMockExam(content: String): LiveData<HttpResult<String>> {
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).submitMockExam(body)
    }

    /**
     * 继续或重新考试
     */
    fun continueMockExam(brushQuestionRecordId: String): LiveData<HttpResult<ExerciseBean>> {
        // The map is passed to the Api method as is, not wrapped in a RequestBody, so its encoding
        // follows that method's declaration.
        val map = HashMap<String, String>(2)
        map["brushQuestionRecordId"] = brushQuestionRecordId
        return HttpManager.getService(Api::class.java).continueMockExam(map)
    }

    /**
     * 继续或重新考试
     */
    fun continueEnterpriseMockExam(brushQuestionRecordId: String): LiveData<HttpResult<ExerciseBean>> {
        val map = HashMap<String, String>(2)
        map["brushQuestionRecordId"] = brushQuestionRecordId
        return HttpManager.getService(Api::class.java).continueEnterpriseMockExam(map)
    }

    /**
     * Sends a two-field body such as {"topicId":"t9","topicType":"1"}. HashMap keeps no insertion
     * order, so the field order in the JSON may vary.
     */
    fun collectQuestion(topicId: String): LiveData<HttpResult<Boolean>> {
        val map = HashMap<String, String>(2)
        map["topicId"] = topicId
        //模拟考试
        map["topicType"] = "1"
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonBuilder().create().toJson(map)
        )
        return HttpManager.getService(Api::class.java).collectQuestion(body)
    }

    /**
     * Same body as startMockExam; only the service method differs.
     */
    fun startEnterpriseMockExam(mockPaperId: String): LiveData<HttpResult<ExerciseBean>> {
        val map = HashMap<String, String>(2)
        map["mockPaperId"] = mockPaperId
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonBuilder().create().toJson(map)
        )
        return HttpManager.getService(Api::class.java).startEnterpriseMockExam(body)
    }

    fun submitEnterpriseMockExam(content: String): LiveData<HttpResult<String>> {
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return HttpManager.getService(Api::class.java).submitEnterpriseMockExam(body)
    }
}
