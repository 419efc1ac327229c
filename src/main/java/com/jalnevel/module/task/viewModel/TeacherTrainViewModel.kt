/*
 * Backs the coach training screens: most methods build a request and return the LiveData from the
 * service that HttpManager.getService supplies, and JSON bodies are made by serializing a HashMap
 * with Gson. upFile is the one stateful path. It counts the local files, starts one
 * QiNiuUploadManager per file, and folds every progress callback into a single percentage posted
 * on one shared LiveData. The counters, the progress map and the manager list are shared by those
 * callbacks, and each upFile call first resets them, so only one batch is tracked at a time.
 */
package com.jalnevel.module.task.viewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.common.http.QiNiuUploadManager
import com.jalnevel.module.common.impl.QiNiuUploadListener
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.CorrectExamDetailsBean
import com.jalnevel.module.task.bean.ExamBean
import com.jalnevel.module.task.http.Api

import okhttp3.MediaType
import okhttp3.RequestBody

class TeacherTrainViewModel(application: Application) :
    BaseViewModel(application) {


    fun courseItemDetail(id: String): LiveData<HttpResult<SubjectChapterEntity>> {
        return HttpManager.getService(Api::class.java).courseItemDetail(id)
    }


    /**
     * Counts the local files of the current batch that have not yet reached 100; it is set in
     * upFile's first loop and lowered once per finished file.
     */
    @Volatile
    private var currentFileNum = 0

    /**
     * Number of local files in the batch, fixed after counting; getTotalProgress divides by it
     * times 100, and it is read only after upFile has returned early when it is zero.
     */
    @Volatile
    private var fileTotalNum = 0

    @Volatile
    private var fileTotalSize: Long = 0 //上传的文件总大小

    /**
     * Last reported progress (0–100) per key; every file in the list gets an entry at 0, including
     * remote ones, which stay at 0 and add nothing to the sum.
     */
    private val map = mutableMapOf<String, Int>()
    /**
     * Managers of the current batch, kept so that reset and cancelFileUpload can cancel them.
     */
    private val managerList = mutableListOf<QiNiuUploadManager>()



    /**
     * 上传文件
     */
    fun upFile(files: MutableList<FileTypeBean>): MutableLiveData<IMessageEvent<Array<Any>>> {
        val data = MutableLiveData<IMessageEvent<Array<Any>>>()
        // One event object is reused and mutated for every post: code 0 with [percent or 1001,
        // total size] while uploading or when done, and code 1010 with [message] on error.
        val result = IMessageEvent<Array<Any>>(
            0,
            arrayOf(1001, 0L)
        )
        reset()
        for (file in files) {
            // Paths containing "http" count as already uploaded and are neither counted nor
            // uploaded; fileSize must be non-null for local files because of the !!.
            if (file.path != null && !file.path!!.contains("http")) {
                currentFileNum++
                fileTotalSize += file.fileSize!!
            }
        }
        fileTotalNum = currentFileNum
        // With no local files there is nothing to wait for, so the completion value 1001 is posted
        // at once with a total size of 0.
        if (fileTotalNum == 0) {
            result.code = 0
            result.t = arrayOf(1001, fileTotalSize)
            data.value = result
            return data
        }
        for (file in files) {
            MLog.d("上传文件的路径>>>>${file.path}")
            // A null uuid becomes "", so several files without a uuid share one map entry.
            val uuid = file.uuid ?: ""
            map[uuid] = 0
            if (file.path != null && !file.path!!.contains("http")) {
                val qiNiuUploadManager = QiNiuUploadManager()
                managerList.add(qiNiuUploadManager)
                qiNiuUploadManager.uploadFile(
                    uuid,
                    file.path ?: "",
                    object : QiNiuUploadListener {
                        override fun progress(
                            type: Int,
                            progress: Int,
                            url: String?,
                            mapKey: String,
                            path: String
                        ) {
                            // On completion the file is rewritten in place to the returned url and
                            // its uuid is cleared, so a later upFile on the same list skips it
                            // when that url contains "http".
                            if (progress == 100) {
                                file.path = url ?: ""
                                file.uuid = null
                                MLog.d("上传文件的路径结果 $url")
                                // The count is lowered before getCurrentProgress runs, so the
                                // callback of the last file to finish finds it at 0 and posts 1001
                                // instead of a percentage.
                                fileNumSubtract()
                            }
                            getCurrentProgress(mapKey, progress, result, data)

                        }

                        // An error replaces the payload with the message but leaves the counters
                        // alone; the other uploads keep running and may later post progress over
                        // the same event.
                        override fun errorMsg(desc: String?) {
                            result.code = 1010
                            result.t = arrayOf(desc ?: "")
                            data.value = result
                        }

                    })
            }
        }
        return data
    }


    @Synchronized
    private fun fileNumSubtract() {
        currentFileNum--
        println("当前currentFileNum $currentFileNum")
    }

    /**
     * 获取总进度
     */
    private fun getCurrentProgress(
        filePath: String?,
        progress: Int,
        result: IMessageEvent<Array<Any>>,
        data: MutableLiveData<IMessageEvent<Array<Any>>>
    ) {
        // While files remain, the progress for the reporting key is stored and the average over
        // all local files is posted.
        if (currentFileNum > 0) {
            filePath?.let {
                map[it] = progress
                val totalProgress = getTotalProgress()
                MLog.d("上传文件的路径$it $progress")
                result.code = 0
                result.t = arrayOf(totalProgress, fileTotalSize)
                data.value = result
            }
        } else {
            result.code = 0
            result.t = arrayOf(1001, fileTotalSize)
            data.value = result
        }
    }

    @Synchronized
    private fun getTotalProgress(): Int {
        var total = 0
        for ((_, p) in map) {
            total += p
        }
        MLog.d("当前总进度${total} $fileTotalNum  $map")
        // Average percentage: two local files at 100 and 50 give a total of 150, and 150 / (2 ×
        // 100) × 100 = 75; toInt truncates the float.
        return ((total * 1.0F / (fileTotalNum * 100)) * 100).toInt()
    }

    /**
     * The earlier batch's managers are cancelled before the list is cleared, so their callbacks
     * cannot lower this batch's counter, and cancelFileUpload reaches only this batch's managers.
     */
    private fun reset() {
        map.clear()
        managerList.forEach { it.cancelUpload() }
        managerList.clear()
        currentFileNum = 0
        fileTotalSize = 0L
    }

    /**
     * 取消文件上传
     */
    fun cancelFileUpload() {
        // Cancels the managers but leaves the counters and the list as they are; the reset in the
        // next upFile clears them.
        for (manager in managerList) {
            manager.cancelUpload()
        }
    }

    //教练记录学生成绩
    fun courseItemRecordScore(
        studentId: String,
        courseItemId: String,
        note: String,
        pass: Int,
        score: Double = 0.0
    ): LiveData<HttpResult<Boolean>> {
        // Gson serializes these entries into the JSON body; score defaults to 0.0 and is always
        // sent.
        val map = HashMap<String, Any?>(4)
        map["studentId"] = studentId
        map["courseItemId"] = courseItemId
        map["note"] = note
        map["pass"] = pass
        map["score"] = score
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonBuilder().create().toJson(map)
        )

        return HttpManager.getService(Api::class.java)
            .courseItemRecordScore(body)
    }


    //开始理论考试
    fun studentStartExamTheory(examRecordId: String): LiveData<HttpResult<ExamBean>> {
        val map = hashMapOf<String, Any?>()
        map["examRecordId"] = examRecordId
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonBuilder().create().toJson(map)
        )

        return HttpManager.getService(Api::class.java)
            .studentStartExamTheory(body)
    }

    //理论考试详情
    fun studentExamTheoryAnswer(examRecordId: String): LiveData<HttpResult<CorrectExamDetailsBean>> {
        return HttpManager.getService(Api::class.java)
            .studentExamTheoryAnswer(examRecordId)
    }

    //教练纠正试卷
    fun coachCorrectExamTheory(
        examRecordId: String,
        score: Int = -1,
        answerId: String?,
        note: String,
        giveScore: Int
    ): LiveData<HttpResult<Int>> {

        // The body always carries a one-element correctQuestionList holding answerId, note and
        // giveScore.
        val correctQuestionList = mutableListOf<HashMap<String, Any?>>()
        val c1 = hashMapOf<String, Any?>()
        c1["answerId"] = answerId
        c1["note"] = note
        c1["giveScore"] = giveScore
        correctQuestionList.add(c1)

        val map = hashMapOf<String, Any?>()
        // The default of -1 leaves "score" out of the request body entirely.
        if (score != -1) {
            map["score"] = score
        }
        map["examRecordId"] = examRecordId
        map["correctQuestionList"] = correctQuestionList

        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonBuilder().create().toJson(map)
        )

        return HttpManager.getService(Api::class.java)
            .coachCorrectExamTheory(body)
    }

    //获取无人机列表
    fun getMyRepairStation(): LiveData<HttpResult<List<UavEntity>>> {

        return HttpManager.getService(CommonApi::class.java)
            .getMyUavList(1)
    }

    //解绑UAV
    fun unbindRepairStation(sn: String): LiveData<HttpResult<Any?>> {
        val map = hashMapOf<String, Any?>()
        // The sn argument is sent under the key "cpuId".
        map["cpuId"] = sn
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonBuilder().create().toJson(map)
        )

        return HttpManager.getService(CommonApi::class.java)
            .unbindUav(body)
    }


    //上报错误码
    fun errorCode(
        codeList: MutableList<HashMap<String, Any>>,
        sn: String,
        status: Int
    ): LiveData<HttpResult<EmptyBean?>> {
        // codeList is embedded as a nested JSON array under "code", next to sn and status.
        val map = hashMapOf<String, Any?>()
        map["code"] = codeList
        map["sn"] = sn
        map["status"] = status
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonBuilder().create().toJson(map)
        )

        return HttpManager.getService(CommonApi::class.java)
            .errorCode(body)
    }

}
