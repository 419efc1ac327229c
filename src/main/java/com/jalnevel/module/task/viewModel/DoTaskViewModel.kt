/*
 * Combines network calls (task detail, task submission, collecting a question) with local caching
 * of TaskBean rows through the taskBeanDao from DbManager. Each database method wraps its DAO call
 * in an RxJava Observable, subscribed on the io scheduler and observed on the main thread, and
 * adds the Disposable to BaseViewModel's disposableList. Results reach callers through LiveData.
 * insetTaskList returns a fresh LiveData on each call, while getCacheData posts into one shared
 * cacheDataLiveData, so repeated queries update the same object.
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
import com.jalnevel.module.task.bean.StudentTaskDetailsBean
import com.jalnevel.module.task.db.DbManager
import com.jalnevel.module.task.http.Api

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

class DoTaskViewModel(application: Application) : BaseViewModel(application) {
    fun getStudentTaskDetail(taskRecordId: String): LiveData<HttpResult<StudentTaskDetailsBean>> {
        return HttpManager.getService(Api::class.java).getStudentTaskDetail(taskRecordId)
    }

    /**
     * content is sent unchanged as the body, so the caller must pass a string that is already
     * serialized JSON.
     */
    fun studentSubmitTask(content: String): LiveData<HttpResult<EmptyBean?>> {
        val service = HttpManager.getService(Api::class.java)
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            content
        )
        return service.studentSubmitTask(body)
    }

    /**
     * There is one instance per view model, created on first access. Every getCacheData call posts
     * its result here and returns this same object.
     */
    private val cacheDataLiveData: MutableLiveData<List<TaskBean>> by lazy {
        MutableLiveData<List<TaskBean>>()
    }

    /**
     * 插入本地数据记录表
     */
    fun insetTaskBean(b: TaskBean) {
        // The DAO call runs on an io thread because subscribeOn moves the whole chain, even though
        // it is written after observeOn. The emitted 0 only marks that the insert ran, and the
        // empty subscribe() ignores it.
        val disposable = Observable.create<Int> {
            val dao =
                DbManager.getInstance(getApplication())!!.taskBeanDao
            dao.insert(b)
            it.onNext(0)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe()
        // Added to disposableList together with the view model's other subscriptions.
        disposableList.add(disposable)
    }

    /**
     * 更新
     */
    fun updateTaskBean(b: TaskBean) {
        val disposable = Observable.create<Int> {
            val dao =
                DbManager.getInstance(getApplication())!!.taskBeanDao
            dao.update(b)
            it.onNext(0)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe()
        disposableList.add(disposable)
    }

    /**
     * The returned LiveData stays empty until the whole list has been inserted, then receives 0 on
     * the main thread. Callers observe it to know when caching has finished.
     */
    fun insetTaskList(l: List<TaskBean>): MutableLiveData<Int> {
        val cacheRes = MutableLiveData<Int>()
        val disposable = Observable.create<Int> {
            val dao =
                DbManager.getInstance(getApplication())!!.taskBeanDao
            dao.insert(l)
            it.onNext(0)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                cacheRes.value = 0
            }
        disposableList.add(disposable)
        return cacheRes
    }

    fun getCacheData(
        accessToken: String,
        taskId: String,
        isDoTask: Boolean
    ): LiveData<List<TaskBean>> {
        val disposable = Observable.create<List<TaskBean>> {
            val dao =
                DbManager.getInstance(getApplication())!!.taskBeanDao
            // The query gets the same argument values that delLocData passes to dao.del for the
            // same token, task and isDoTask.
            val query = dao.query(accessToken, taskId, isDoTask, 0)
            it.onNext(query)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                val gson = GsonBuilder().create()
                MLog.d("DoTaskViewModel", "room data11>>> ${gson.toJson(it)}")
                // Assigning value is allowed here because observeOn moved delivery to the main
                // thread. Observers of earlier calls also see this list, since the LiveData is
                // shared.
                cacheDataLiveData.value = it
            }
        disposableList.add(disposable)
        return cacheDataLiveData
    }

    fun delLocData(token: String, taskId: String, isDoTask: Boolean) {
        val disposable = Observable.create<Int> {
            val dao =
                DbManager.getInstance(getApplication())!!.taskBeanDao
            dao.del(token, taskId, isDoTask, 0)
            it.onNext(0)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {

            }

        disposableList.add(disposable)
    }

    fun collectQuestion(topicId: String): LiveData<HttpResult<Boolean>> {
        // The capacity of 2 matches the two entries, and topicType is always the string "1".
        val params = HashMap<String, String>(2)
        params["topicId"] = topicId
        params["topicType"] = "1"
        val service = HttpManager.getService(Api::class.java)
        val json = GsonBuilder().create().toJson(params)
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            json
        )
        return service.collectQuestion(body)

    }
}
