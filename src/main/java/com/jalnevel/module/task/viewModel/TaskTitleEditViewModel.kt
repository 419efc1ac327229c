/*
 * Stores task titles (TaskParentBean rows) in the local database and sends task JSON to the
 * server. Each database method builds an Rx Observable whose work runs on the io scheduler. The
 * Observable delivers its single value on the main thread into a fresh MutableLiveData, which the
 * method returns at once, and the method adds the subscription to the inherited disposableList.
 * Callers must observe the returned LiveData, because the result arrives later. The two upload
 * methods wrap a JSON string in a request body and return the LiveData that the Api service gives
 * back.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.db.DbManager
import com.jalnevel.module.task.http.Api
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

class TaskTitleEditViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Builds a new TaskParentBean from the arguments, stamping createTime with the current clock
     * and operatingFlag with 1, then inserts it; the LiveData receives whatever the DAO insert
     * returns.
     */
    fun addTaskTitleFromDb(
        userId: String,
        name: String,
        taskTitle: String,
        type: Int,
        scoreType: Int,
        endTime: Long,
        gradeIdList: String,
        submitViewAnswer: Int,
        id: String
    ): MutableLiveData<Long> {
        val mLiveData = MutableLiveData<Long>()

        val tempTaskParentBean = TaskParentBean()
        tempTaskParentBean.userId = userId
        tempTaskParentBean.realName = name
        tempTaskParentBean.createTime  = System.currentTimeMillis()
        tempTaskParentBean.name = taskTitle
        tempTaskParentBean.type = type
        tempTaskParentBean.scoreType = scoreType
        tempTaskParentBean.endTime  = endTime
        tempTaskParentBean.gradeJson = gradeIdList
        tempTaskParentBean.submitViewAnswer = submitViewAnswer
        tempTaskParentBean.operatingFlag = 1
        tempTaskParentBean.id = id
        //将本地任务标题插入数据库，过程运行在子线程，结果返回在主线程,并获取到插入标题表生成的标题id
        val disposable =
            Observable.create<Long> {
                // This runs on an io thread because subscribeOn applies to the whole chain
                // wherever it is placed; observeOn only moves the emission.
                it.onNext(DbManager.getInstance(getApplication())!!.taskParentBeanDao.insert(tempTaskParentBean))
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    // Setting value directly works only because observeOn delivers on the main
                    // thread; without it, LiveData.setValue would throw off the main thread.
                    mLiveData.value = it
                }
        // The subscription is kept in the base view model's disposableList rather than dropped.
        disposableList.add(disposable)
        return mLiveData
    }

    /**
     * Uses the DAO query overload that takes a Long title id; the matching list is set once on the
     * main thread, and if the query throws the LiveData never gets a value.
     */
    fun queryTaskDataBymId(userId: String, mId: Long): LiveData<List<TaskParentBean>> {
        val mLiveData = MutableLiveData<List<TaskParentBean>>()
        val disposable = Observable.create<List<TaskParentBean>> {
            it.onNext(DbManager.getInstance(getApplication())!!.taskParentBeanDao.query(userId, mId))
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                mLiveData.value = it
            }
        disposableList.add(disposable)
        return mLiveData
    }

    /**
     * Same flow as queryTaskDataBymId, but matches on the string task id through the DAO query
     * overload that takes a String.
     */
    fun queryTaskDataById(userId: String, taskId: String): LiveData<List<TaskParentBean>> {
        val mLiveData = MutableLiveData<List<TaskParentBean>>()
        val disposable = Observable.create<List<TaskParentBean>> {
            it.onNext(
                DbManager.getInstance(getApplication())!!.taskParentBeanDao.query(
                    userId,
                    taskId
                )
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                mLiveData.value = it
            }
        disposableList.add(disposable)
        return mLiveData
    }

    //将本地任务标题更新到数据库，过程运行在子线程，结果返回在主线程
    fun updateTaskData(
        taskParentBean: TaskParentBean,
        userId: String,
        name: String,
        taskTitle: String,
        type: Int,
        scoreType: Int,
        endTime: Long,
        gradeIdList: String,
        submitViewAnswer: Int,
        id: String
    ): MutableLiveData<Long> {
        val mLiveData = MutableLiveData<Long>()

        // Mutates the caller's bean in place, so the caller's object holds the new fields before
        // the database write runs; createTime is reset to now and operatingFlag is set to 0,
        // unlike the 1 set on insert.
        taskParentBean.userId = userId
        taskParentBean.realName = name
        taskParentBean.createTime = System.currentTimeMillis()
        taskParentBean.name = taskTitle
        taskParentBean.type = type
        taskParentBean.scoreType = scoreType
        taskParentBean.endTime  = endTime
        taskParentBean.gradeJson = gradeIdList
        taskParentBean.submitViewAnswer = submitViewAnswer
        taskParentBean.operatingFlag = 0
        taskParentBean.id = id

        val disposable =
            Observable.create<Long> {

                DbManager.getInstance(getApplication())!!.taskParentBeanDao.update(taskParentBean)

                // The update's own return is ignored; 0L is emitted only as a completion signal,
                // so observers see 0 after every update that does not throw.
                it.onNext(0L)
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    mLiveData.value = it
                }
        disposableList.add(disposable)
        return mLiveData
    }

    fun delLocTaskData(userId: String, mId: Long, taskId: String, isDoTask: Boolean) {
        val disposable =
            Observable.create<Int> {
                // A title id of 0 counts as no title, so the call falls back to deleting by task
                // id; otherwise the title's tasks are removed before the title row itself.
                if (mId != 0L) {//按标题id删除
                    DbManager.getInstance(getApplication())!!.taskBeanDao.del(userId, mId, isDoTask)//删除该标题下的任务
                    DbManager.getInstance(getApplication())!!.taskParentBeanDao.del(userId, mId)//删除标题
                } else {//按任务id删除
                    DbManager.getInstance(getApplication())!!.taskBeanDao.del(
                        userId,
                        taskId,
                        isDoTask,
                        0
                    )
                }
                // This value is only a signal; the subscriber below ignores it, so delLocTaskData
                // returns Unit at once and gives the caller no notice when the deletion finishes.
                it.onNext(0)
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {

                }
        disposableList.add(disposable)
    }

    /**
     * 上传任务到服务器
     */
    fun submitTask(content: String): LiveData<HttpResult<String>> {
        // The service is fetched on every call, and the returned LiveData comes straight from it,
        // so this method adds no threading of its own.
        val api = HttpManager.getService(
            Api::class.java
        )
        // content is sent unchanged as the body with a JSON UTF-8 content type; it is not checked
        // or encoded here.
        val requestBody =
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return api.uploadTask(requestBody)
    }

    /**
     * 提交编辑后的任务到服务器
     */
    fun editTask(content: String): LiveData<HttpResult<String>> {
        val api = HttpManager.getService(
            Api::class.java
        )
        val requestBody =
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        // Same request body as submitTask; only the endpoint method differs.
        return api.editTask(requestBody)
    }
}
