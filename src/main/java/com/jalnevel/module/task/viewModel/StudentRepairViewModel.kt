/*
 * Wraps the student repair exam and exercise endpoints and a one-second countdown timer. Most
 * methods forward their arguments to the task or common Api service and return its LiveData
 * unchanged. Three of them build a JSON request body from a map before sending it. The countdown
 * keeps a single subscription in mDisposable: each new showCountDown cancels the previous one.
 * disposable() stops the current countdown without starting another.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application
import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.AllRepairTaskBean
import com.jalnevel.module.task.bean.ModuleEntity
import com.jalnevel.module.task.bean.RepairExamUserInfo
import com.jalnevel.module.task.http.Api
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.concurrent.TimeUnit

class StudentRepairViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds the running countdown's subscription. showCountDown replaces it and disposable()
     * cancels it, so only one countdown is tracked at a time.
     */
    private var mDisposable: Disposable? = null

    /**
     * 学生开启考试
     *
     * @param examId 考试id
     * @param snId   sn码
     * @param studentId 学生ID
     */
    fun studentStartExam(examId: String?, snId: String?, studentId: String?): LiveData<HttpResult<RepairExamUserInfo>> {
        // Null arguments become empty strings, so all three keys are always sent; for example, a
        // null studentId goes out as "studentId":"".
        val map = HashMap<String, String>()
        map["examId"] = examId ?: ""
        map["snId"] = snId ?: ""
        map["studentId"] = studentId ?: ""
        val gson = GsonBuilder().create()
        val content: Any = map
        val obj: String
        if (content is String) {
            obj = content
        } else {
            // Gson turns the map into a flat JSON object such as
            // {"examId":"e1","snId":"s1","studentId":"u1"}.
            obj = gson.toJson(map)
        }

        // The serialized text is sent as the request body with a JSON UTF-8 content type, not as
        // form or query fields.
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            obj
        )
        return HttpManager.getService(Api::class.java)
            .studentStartExam(body)
    }

    /**
     * 学生开启练习
     *
     * @param detectionId 练习id
     */
    fun studentStartExercise(detectionId: String?): LiveData<HttpResult<RepairExamUserInfo>> {
        // A null detectionId is sent as an empty string rather than left out.
        val map = HashMap<String, String>()
        map["detectionId"] = detectionId?:""
        return HttpManager.getService(Api::class.java)
            .studentStartExercise(map)
    }

    /**获取绑定的用户信息 相关练习任务（获取detectionId）
     * @param detectionId 考试id/
     */
    fun getExerciseUserInfo(
        detectionId: String?,
        studentId: String?,
        snId: String?
        ): LiveData<HttpResult<RepairExamUserInfo>> {
        return HttpManager.getService(Api::class.java)
            .getExerciseUserInfo(detectionId,studentId,snId)
    }


    /**获取绑定的用户信息 相关考试任务（获取examRecordId） 状态0：未考试，1：考试中，2：考试结束
     * @param examRecordId 考试id/
     */
    fun getExamUserInfo(
        examRecordId: String?,
        studentId: String?,
        snId: String?
        ): LiveData<HttpResult<RepairExamUserInfo>> {
        return HttpManager.getService(Api::class.java)
            .getExamUserInfo(examRecordId,studentId,snId)
    }

    /**提交考试成绩
     * @param id 考试记录id
     * @param subjectId 题目id
     */
    fun submitExamScore(
        id: String,
        subjectId: String
        ): LiveData<HttpResult<EmptyBean>> {
        // Both values are non-null parameters, so both keys are always present in the JSON body
        // built below.
        val map = HashMap<String, String>()
        map["id"] = id
        map["subjectId"] = subjectId
        val gson = GsonBuilder().create()
        val content: Any = map
        val obj: String
        if (content is String) {
            obj = content
        } else {
            obj = gson.toJson(map)
        }

        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            obj
        )
        return HttpManager.getService(Api::class.java).submitExamScore(body)
    }











    /**
     * 获取用户名下的所有无人机列表
     * @param channel 1：教练待分配的无人机；2:学生待分配的无人机；除此之外，为通过authId获取对应的无人机列表
     */
    fun getMyUavList(channel: Int): LiveData<HttpResult<List<UavEntity>>> {
        // The channel value goes to the common Api unchanged: 1 and 2 select the coach and student
        // lists, and any other value falls back to the authId lookup described above.
        return HttpManager.getService(CommonApi::class.java)
            .getMyUavList(channel)
    }
    /**
     * 获取模块的名称list
     */
    fun getModuleNames(): LiveData<HttpResult<List<ModuleEntity>>> {
        return HttpManager.getService(Api::class.java)
            .getModuleNames()
    }


    /**
     * 获取考试题
     */
    fun examSubjects(
            examRecordId: String?,
            code: String?
        ): LiveData<HttpResult<List<AllRepairTaskBean>>> {
        return HttpManager.getService(Api::class.java)
            .examSubjects(examRecordId,code)
    }

    /**
     * 获取维修练习试题
     */
    fun getRepairExerciseOperationList(

        code: String?
        ): LiveData<HttpResult<List<AllRepairTaskBean>>> {
        return HttpManager.getService(Api::class.java)
            .getRepairExerciseOperationList(code)
    }

    /**
     * 获取学生维修练习任务列表
     */
    fun getRepairExerciseTaskList(
            snId: String?,
            studentId: String?,
            detectionId: String?,
            status: String?,
            subjectType: String?
    ): LiveData<HttpResult<List<AllRepairTaskBean>>> {
        return HttpManager.getService(Api::class.java)
            .getRepairExerciseTaskList(snId,studentId,detectionId,status,subjectType)
    }


    /**
     * 显示倒计时
     * @param countDown 总倒计时
     * @param onNext 步骤倒计时
     * @param onComplete 完成时要处理的业务
     */
    fun showCountDown(
            countDown: Long,
            onNext: ((doTime: Long) -> Unit)? = null,
            onComplete: (() -> Unit)? = null
        ) {
        // Cancelling the old subscription first stops two timers from calling onNext at once. It
        // also keeps a stale timer's onComplete from firing.
        mDisposable?.let {
            if (!it.isDisposed) {
                //如果已有倒计时执行，将其关闭
                mDisposable?.dispose()
                mDisposable = null
            }
        }
        // A zero or negative total starts nothing. Any earlier countdown has already been
        // cancelled above, so this call acts as a plain stop.
        if (countDown <= 0L) {
            return
        }
        //在主线程更新倒计时
        Observable.intervalRange(0, countDown, 0, 1, TimeUnit.SECONDS)
                //在主线程接收数值
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onNext(doTime: Long) {
                        //剩余倒计时
                        var time = countDown - doTime
                        onNext?.invoke(time)
                    }

                    override fun onSubscribe(d: Disposable) {
                        // onSubscribe runs during subscribe, before the also block below. This is
                        // why mDisposable is already set when it is added to disposableList.
                        mDisposable = d
                    }

                    override fun onComplete() {
                        onComplete?.invoke()
                    }

                    override fun onError(e: Throwable) {
                    }
                })
                .also {
                    //监听生命周期
                    disposableList.add(mDisposable!!)
                }
    }

    /**
     * 销毁倒计时
     */
    fun disposable() {
        // mDisposable is not cleared here. A later showCountDown finds it already disposed and
        // simply replaces it. Disposing does not run the onComplete callback.
        mDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }


    /**
     * 保存维修答案
     */
    fun saveTrainAnswer( detectionId: String?,  endTraining: Boolean,subjectId: String?
    ): LiveData<HttpResult<EmptyBean>> {
        // The map allows Any? values, so endTraining is written as a JSON boolean rather than a
        // string.
        val map = HashMap<String, Any?>()
        map["detectionId"] = detectionId ?:""
        map["endTraining"] = endTraining
        // A null subjectId leaves the key out entirely, giving for example
        // {"detectionId":"d1","endTraining":true}; a null detectionId is still sent as "".
        if (subjectId != null) {
            map["subjectId"] = subjectId
        }
        val gson = GsonBuilder().create()
        val content: Any = map
        val obj: String
        if (content is String) {
            obj = content
        } else {
            obj = gson.toJson(map)
        }

        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            obj
        )
        return HttpManager.getService(Api::class.java)
            .saveTrainAnswer(body)
    }

}
