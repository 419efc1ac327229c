/*
 * Backs the exam screen with two kinds of work. Theory-exam and favourite requests are built as
 * JSON bodies and passed to the task Api, and its LiveData is returned directly to the caller.
 * Local TaskBean cache work runs the DAO from DbManager on the io scheduler and reports back on
 * the main thread. Cached rows are read with getCacheData, written with insetTaskList or
 * updateTaskBean, and removed with delLocData. Each of these local operations adds its Disposable
 * to the inherited disposableList.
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
import com.jalnevel.module.task.db.DbManager
import com.jalnevel.module.task.http.Api
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

class ExamViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created on first use and shared by every getCacheData call, so each new query replaces the
     * value that all observers of an earlier returned LiveData see.
     */
    private val cacheDataLiveData by lazy { MutableLiveData<List<TaskBean>>() }


    fun studentStartExamTheory(
        examStudentId: String,
        makeUpExam: Boolean
    ): LiveData<HttpResult<ExamBean>> {
        // Gson turns this map into a JSON object; for example, examStudentId "42" and makeUpExam
        // false give {"examStudentId":"42","makeUpExam":false}.
        val map: HashMap<String, Any> = HashMap()
        map["examStudentId"] = examStudentId
        map["makeUpExam"] = makeUpExam
        val service = HttpManager.getService(Api::class.java)
        val json = GsonBuilder().create().toJson(map)
        val request = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), json)
        return service.studentStartExamTheory(request)
    }

    /**
     * 删除本地数据
     */
    fun delLocData(token: String, taskId: String, isDoTask: Boolean) {
        // The delete runs inside create so that it executes on the io thread chosen by
        // subscribeOn; the emitted 0 is only a signal, and the empty subscriber ignores it.
        val subscribe = Observable.create { emitter: ObservableEmitter<Int?> ->
            DbManager.getInstance(getApplication())!!.taskBeanDao.del(
                token, taskId, isDoTask, 1
            )
            emitter.onNext(0)
        }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe {
            }
        disposableList.add(subscribe)
    }

    /**
     * Returns the shared cacheDataLiveData at once; it receives the query result later, on the
     * main thread, after the io-thread read has finished.
     */
    fun getCacheData(accessToken: String, taskId: String, isDoTask: Boolean): LiveData<List<TaskBean>> {
        val subscribe = Observable.create { emitter: ObservableEmitter<List<TaskBean>?> ->
            val list = DbManager.getInstance(getApplication())!!.taskBeanDao.query(
                accessToken, taskId, isDoTask, 1
            )
            emitter.onNext(list)
        }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe {
                // The list is serialised again only to write it to the debug log.
                val json = GsonBuilder().create().toJson(it)
                MLog.d("DoTaskViewModel", "room data11>>> $json")
                cacheDataLiveData.value = it
            }
        disposableList.add(subscribe)
        return cacheDataLiveData
    }

    /**
     * Returns a new LiveData on each call that is set to 0 once the insert has finished, so a
     * caller can wait on it before reading the cache back.
     */
    fun insetTaskList(l: List<TaskBean>): MutableLiveData<Int> {
        val data = MutableLiveData<Int>()
        val subscribe = Observable.create { emitter: ObservableEmitter<Int> ->
            DbManager.getInstance(getApplication())!!.taskBeanDao.insert(l)
            emitter.onNext(0)
        }
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe {
                data.value = 0
            }
        disposableList.add(subscribe)
        return data
    }

    /**
     * 更新本地数据
     */
    fun updateTaskBean(b: TaskBean) {
        // Nothing is exposed to the caller, so the caller cannot tell when the update has
        // finished.
        val subscribe = Observable.create { emitter: ObservableEmitter<Int?> ->
            DbManager.getInstance(getApplication())!!.taskBeanDao.update(b)
            emitter.onNext(0)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe()
        disposableList.add(subscribe)
    }



    //试卷手动交卷
    fun studentExamTheoryHandPaper(content: String): LiveData<HttpResult<EmptyBean>> {
        // content is sent unchanged, so the caller must pass a JSON string that is already
        // serialised.
        val service = HttpManager.getService(Api::class.java)
        val request = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return service.studentExamTheoryHandPaper(request)
    }

    /**
     * 收藏题目
     */
    fun collectQuestion(topicId: String): LiveData<HttpResult<Boolean>> {
        // topicType is always sent as the string "1" beside the topic id.
        val map: HashMap<String, Any> = HashMap(2)
        map["topicId"] = topicId
        map["topicType"] = "1"
        val json = GsonBuilder().create().toJson(map)
        return HttpManager.getService(Api::class.java)
            .collectQuestion(RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), json))
    }

}
