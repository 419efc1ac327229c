/*
 * Uploads local files from a web page to a Qiniu store, reports combined progress through
 * LiveData, and also passes through two notice lookups. upWebFile resets state, has
 * getTotalFileNum tag every bean with a fresh UUID, then starts one QiNiuUploadManager per local
 * file. Each progress callback writes a per-UUID percentage into map, and getCurrentProgress
 * averages those into one event. A single result object is mutated and re-posted for every update,
 * and fileNumSubtract counts finished files down to switch the payload once all are done.
 */
package com.jalnevel.module.common.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalnevel.module.common.bean.AviationNoticeBean
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.common.http.QiNiuUploadManager
import com.jalnevel.module.common.impl.QiNiuUploadListener
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import java.io.File
import java.util.UUID

class WebViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Checked once per bean in upWebFile; when true, beans not yet reached start no upload.
     */
    private var isCancelUpload = false

    /**
     * Maps bean UUID to its last reported percent, 0 to 100; entries for http paths stay 0.
     */
    private val map: MutableMap<String, Int> by lazy { LinkedHashMap<String, Int>() }
    private val managerList: MutableList<QiNiuUploadManager> by lazy { ArrayList<QiNiuUploadManager>() }

    @Volatile
    var fileTotalNum = 0
    @Volatile
    var fileTotalSize: Long = 0L
    @Volatile
    var currentFileNum = 0


    fun civilAviationNotice(id: String): LiveData<HttpResult<AviationNoticeBean?>> {
        return HttpManager.getService(CommonApi::class.java).civilAviationNotice(id)
    }

    fun enterpriseCivilAviationNotice(id: String): LiveData<HttpResult<AviationNoticeBean?>> {
        return HttpManager.getService(CommonApi::class.java).enterpriseCivilAviationNotice(id)
    }

    /**
     * Returns at once; the first post is CONTENT_NULL when there is no local file, otherwise the
     * first upload callback.
     */
    fun upWebFile(list: List<FileTypeBean>): MutableLiveData<com.jalnevel.module.common.bean.IMessageEvent<Array<Any>>> {
        val data = MutableLiveData<com.jalnevel.module.common.bean.IMessageEvent<Array<Any>>>()
        // Payload is always a two-slot array of [progress, total bytes], except on error, where it
        // is [message].
        val result = com.jalnevel.module.common.bean.IMessageEvent<Array<Any>>(0, arrayOf(1001, 0L))
        // Cancels and drops managers left from an earlier call, so their callbacks no longer feed
        // the cleared map.
        reset()

        // Must run before the loop below, because it assigns the UUIDs used as map keys and upload
        // keys.
        val totalFileNum = getTotalFileNum(list)
        fileTotalNum += totalFileNum[0] as Int
        fileTotalSize += totalFileNum[1] as Long
        currentFileNum = fileTotalNum


        if (fileTotalNum == 0) {
            result.code = CONTENT_NULL
            data.value = result
            return data
        }
        list.forEach { bean ->
            if (isCancelUpload) return@forEach
            MLog.d("上传文件的路径>>>>" + bean.path)
            val uuid = bean.uuid ?: ""
            map[uuid] = 0
            // Paths containing "http" are treated as already uploaded and are left untouched.
            if (MyTextUtil.isValidate(bean.path) && !(bean.path ?: "").contains("http")) {
                val upLoadManager = QiNiuUploadManager()
                managerList.add(upLoadManager)
                upLoadManager.uploadFile(uuid, bean.path ?: "", object : QiNiuUploadListener {

                    override fun progress(current: Int, total: Int, host: String?, mapKey: String, filePath: String) {
                        // On completion the bean's path is swapped for the returned host and its
                        // uuid is nulled, so the caller's list ends up holding remote paths.
                        if (total == 100) {
                            bean.path = host ?: ""
                            bean.uuid = null
                            MLog.d("上传文件的路径结果 $host")
                            fileNumSubtract()
                        }
                        getCurrentProgress(mapKey, total, result, data)
                    }

                    // Uses setValue, so callbacks must arrive on the main thread; the shared
                    // result is overwritten and later progress posts replace this error.
                    override fun errorMsg(msg: String?) {
                        result.code = QINIU_UP_ERROR
                        result.t = arrayOf(msg ?: "")
                        data.value = result
                    }
                })
            }
        }

        return data
    }


    /**
     * Returns [count of local files, sum of their byte lengths]; every bean gets a new UUID, local
     * or not.
     */
    private fun getTotalFileNum(list: List<FileTypeBean>): Array<Any> {
        var totalFileNum = 0
        var totalSize = 0L
        if (list.size > 0) {
            list.forEach { bean ->
                if (MyTextUtil.isValidate(bean.path) && bean.path?.contains("http") == false) {
                    totalFileNum += 1
                    totalSize += File(bean.path ?: "").length()
                }
                bean.uuid = UUID.randomUUID().toString()
                map[bean.uuid ?: ""] = 0
            }
        }
        return arrayOf(totalFileNum, totalSize)
    }

    internal fun getCurrentProgress(mapKey: String, progress: Int, result: com.jalnevel.module.common.bean.IMessageEvent<Array<Any>>, data: MutableLiveData<com.jalnevel.module.common.bean.IMessageEvent<Array<Any>>>) {
        // Once every file has hit 100, the progress slot carries 1001 in place of a percentage.
        if (currentFileNum > 0) {
            map[mapKey] = progress
            val totalProgress = getTotalProgress()
            MLog.d("上传文件的路径$mapKey $progress")
            result.code = 0
            result.t = arrayOf(totalProgress, fileTotalSize)
            data.value = result
        } else {
            result.code = 0
            result.t = arrayOf(1001, fileTotalSize)
            data.value = result
        }
    }

    @Synchronized
    internal fun fileNumSubtract() {
        currentFileNum -= 1
        println("当前currentFileNum  $currentFileNum")
    }

    @Synchronized
    private fun getTotalProgress(): Int {
        var progress = 0
        map.forEach {
            progress += it.value
        }
        MLog.d("当前总进度$progress $fileTotalNum  $map")
        // Example: two local files at 50 and 100 give 150 / (2 × 100) × 100 = 75.
        return (0.0F + progress * 1.0f / (fileTotalNum * 100) * 100).toInt()
    }

    /**
     * Only cancels managers already created; it does not post any event.
     */
    fun cancelFileUpload() {
        isCancelUpload = true
        managerList.forEach {
            it.cancelUpload()
        }
    }

    private fun reset() {
        map.clear()
        managerList.forEach {
            it.cancelUpload()
        }
        managerList.clear()
        isCancelUpload = false
        fileTotalNum = 0
        fileTotalSize = 0L
        currentFileNum = 0
    }


    companion object {

        /**
         * Posted by upWebFile when the list has no local file to upload.
         */
        const val CONTENT_NULL = 1002//没有图片交给H5

        /**
         * Posted from the upload error callback with the message as payload.
         */
        const val QINIU_UP_ERROR = 1010  //七牛错误

    }
}
