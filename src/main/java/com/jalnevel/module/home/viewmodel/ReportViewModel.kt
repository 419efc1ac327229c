/*
 * Sends reports, complaints and replies as Gson-serialized JSON bodies, and fetches their lists
 * and details as plain wrappers around the Api service. It also uploads attachments through
 * QiNiuUploadManager. uploadFiles resets the shared counters and starts one upload per local path.
 * It returns a MutableLiveData that the listener callbacks fill through getCurrentTotalProgress
 * and getTotalProgress. The counters live in the ViewModel, so one batch has to finish before
 * uploadFiles is called again, or the reset mixes the two batches' counts.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.common.http.QiNiuUploadManager
import com.jalnevel.module.common.impl.QiNiuUploadListener
import com.jalnevel.module.home.bean.ReportEntity
import com.jalnevel.module.home.bean.ReportMsg
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import java.io.File
import java.util.UUID
import okhttp3.MediaType
import okhttp3.RequestBody

class ReportViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 举报
     */
    fun reportHireInfo(
        type: Int,
        content: String,
        imageList: List<String> = arrayListOf(),
        id: String? = null
    ): LiveData<HttpResult<Any>> {
        // recruitmentId is added only when an id is given, and voucher only when there is at least
        // one image. An empty image list therefore sends no voucher key rather than [].
        val paramsHableMap = hashMapOf<String, Any?>().apply {
            id?.let {
                put("recruitmentId", id)
            }
            put("content", content)
            put("type", type)
            if (imageList.isNotEmpty()) {
                put("voucher", imageList)
            }
        }

        return HttpManager.getService(Api::class.java).reportHireInfo(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                (paramsHableMap as Any).let {
                    if (it is String) {
                        it
                    } else {
                        GsonBuilder().create().toJson(it)
                    }
                }
            )
        )
    }
    /**
     * 建议与投诉
     */
    fun reportAdvice(
        content: String,
        imageList: List<String> = arrayListOf(),
    ): LiveData<HttpResult<Any>> {
        val paramsHableMap = hashMapOf<String, Any?>().apply {

            put("content", content)

            if (imageList.isNotEmpty()) {
                put("voucher", imageList)
            }
        }

        return HttpManager.getService(Api::class.java).reportAdvice(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                (paramsHableMap as Any).let {
                    if (it is String) {
                        it
                    } else {
                        GsonBuilder().create().toJson(it)
                    }
                }
            )
        )
    }
    /**
     * 获取举报列表
     */
    fun getHireInfoReportPageList(
        type: Int,
        keywords: String? = null,
        page: Int = 0
    ): LiveData<HttpResult<BaseResponseList<ReportEntity>>> {
        return HttpManager.getService(Api::class.java).getHireInfoReportPageList(
            type,
            keywords,
            page
        )
    }
    /**
     * 获取建议与投诉列表
     */
    fun getAdviceReportPageList(
        keywords: String? = null,
        page: Int = 0
    ): LiveData<HttpResult<BaseResponseList<ReportEntity>>> {
        return HttpManager.getService(Api::class.java).getAdviceReportPageList(

            keywords,
            page
        )
    }
    /**
     * 获取举报信息详情
     */
    fun getReportHireInfoDetail(id: String): LiveData<HttpResult<ReportEntity>> {
        return HttpManager.getService(Api::class.java).getReportHireInfoDetail(
            id
        )
    }
    /**
     * 获取建议与投诉详情
     */
    fun getReportAdviceDetail(id: String): LiveData<HttpResult<List<ReportMsg>>> {
        return HttpManager.getService(Api::class.java).getReportAdviceDetail(
            id
        )
    }

    /**
     *  回复建议与投诉
     */
    fun replyReportAdvice(
        id: String,
        content: String,
        imageList: List<String> = arrayListOf(),
    ): LiveData<HttpResult<Any>> {
        val paramsHableMap = hashMapOf<String, Any?>().apply {

            put("content", content)

            if (imageList.isNotEmpty()) {
                put("voucher", imageList)
            }
        }

        // The body has the same shape as in reportAdvice; the target id is passed as a separate
        // argument to the Api call instead of inside the JSON.
        return HttpManager.getService(Api::class.java).replyReportAdvice(
            id,
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                (paramsHableMap as Any).let {
                    if (it is String) {
                        it
                    } else {
                        GsonBuilder().create().toJson(it)
                    }
                }
            )
        )
    }


    //上传文件总数量
    private var fileTotalNum = 0

    //当前上传文件未完成数量
    private var currentFileNum = 0

    //缓存 key （唯一值 + 上传多少进度 ）
    private val map = mutableMapOf<String, Int>()

    //文件总大小
    private var fileTotalSize: Long = 0

    /**
     * Returns at once, and results arrive later on the returned LiveData. They come as [percent,
     * total bytes], as [1001, total bytes] once every local file is done, or as [message] with
     * code -1 on failure.
     */
    fun uploadFiles(fileTypes: List<FileTypeBean>): MutableLiveData<IMessageEvent<Array<Any>>> {
        // Only paths without "http" count as local files needing upload. Other paths are not
        // uploaded by uploadFile but still get a zero entry in map.
        val localFileNum = fileTypes.count { !(it.path ?: "").contains("http") }
        fileTotalNum = localFileNum
        currentFileNum = localFileNum
        map.clear()
        fileTotalSize = 0
        val data = MutableLiveData<IMessageEvent<Array<Any>>>()
        // One event instance is shared by every upload and mutated in place. It is only posted
        // here when no file needs uploading; otherwise observers see nothing until the first
        // file finishes or fails.
        val event = IMessageEvent<Array<Any>>(
            code = 0,
            t = arrayOf(1001, 0L)
        )
        fileTypes.forEach {
            val filePath = it.path ?: ""
            var file: File = File(filePath)
            // Sizes are summed for every entry, and a path with no file on disk adds 0, since
            // File.length returns 0 for a missing file.
            fileTotalSize += file.length()
            uploadFile(it, data, event)
        }
        // When no path is local, no listener is ever registered, so the initial [1001, 0L] event
        // is posted here.
        if (currentFileNum == 0) {
            data.postValue(event)
        }

        return data
    }

    private fun uploadFile(
        fileType: FileTypeBean,
        data: MutableLiveData<IMessageEvent<Array<Any>>>,
        event: IMessageEvent<Array<Any>>
    ) {
        // Each file gets a new key; it is passed to the uploader and records this file's share of
        // progress in map.
        val uuid = UUID.randomUUID().toString()
        map[uuid] = 0
        if (!(fileType.path ?: "").contains("http")) {
            QiNiuUploadManager().uploadFile(
                uuid,
                fileType.path ?: "",
                object : QiNiuUploadListener {
                    override fun progress(type: Int, progress: Int, url: String?, mapKey: String, path: String) {
                        // Only progress 100 is acted on, so the reported percentage moves in
                        // whole-file steps. The bean's path is replaced with the returned url, so
                        // callers can read uploaded addresses from their own list.
                        if (progress == 100) {
                            currentFileNum--
                            fileType.path = url
                            Log.d("Upload", "Upload successful: ${url}")
                            getCurrentTotalProgress(uuid, 100, event, data)
                        }
                    }

                    // The shared event becomes code -1 with the message, or an empty string for
                    // null. It is set with value rather than postValue, which LiveData allows only
                    // on the main thread.
                    override fun errorMsg(msg: String?) {
                        Log.e("Upload", "Upload failed: $msg")
                        event.code = -1
                        event.t = arrayOf(msg ?: "")
                        data.value = event
                    }
                }
            )
        }
    }


    private fun getCurrentTotalProgress(
        key: String,
        progress: Int,
        event: IMessageEvent<Array<Any>>,
        data: MutableLiveData<IMessageEvent<Array<Any>>>
    ) {
        println("当前文件数目  $currentFileNum")
        // The caller has already decremented currentFileNum, so 0 means this was the last local
        // file. With 3 local files, completions post 33, then 66, then 1001 instead of 100.
        if (currentFileNum > 0) {
            map[key] = progress
            val totalProgress = getTotalProgress()
            event.code = 0
            event.t = arrayOf(totalProgress, fileTotalSize)
            data.postValue(event)
        } else {
            event.code = 0
            event.t = arrayOf(1001, fileTotalSize)
            data.postValue(event)
        }
    }

    private fun getTotalProgress(): Int {
        var totalProgress = 0
        map.forEach {
            totalProgress += it.value
        }
        println("当前总进度$totalProgress $fileTotalNum  $map")
        // Sums the map values and divides by the local file count times 100; remote entries stay 0
        // and add nothing. With 2 local files and one done, this gives 100 / 200 * 100 = 50.
        return (totalProgress.toFloat() / (fileTotalNum*100) * 100).toInt()
    }

}
