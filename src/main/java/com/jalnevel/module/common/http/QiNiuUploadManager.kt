/*
 * Uploads a local file to Qiniu in two steps. uploadFile asks the server, through QiNiuHttpManager
 * on an IO thread, for an upload name and token based on the file suffix. uploadQiNiu then hands
 * the file to the Qiniu SDK from the main-thread callback. Progress and the final URL go to the
 * listener's progress method, and failures go to errorMsg. The SDK polls one isCancelled flag,
 * which each start resets and cancelUpload sets.
 */
package com.jalnevel.module.common.http

import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.jalnevel.module.common.impl.QiNiuUploadListener
import com.jalnevel.module.lib_base.bean.QiNiuFileEntity
import com.jalnevel.module.lib_base.utils.FileUtil
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.network.bean.HttpResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * 7牛上传
 */
class QiNiuUploadManager {
    /**
     * Shared by every upload started on this instance, so a new uploadFile call clears a cancel
     * meant for an earlier upload.
     */
    private var isCancelled = false


    /**
     * 七牛上传
     *
     * @param mapKey 文件类型 vedio image audio
     * @param path 文件地址
     * @param listener 回调
     */
    fun uploadFile(mapKey: String, path: String, listener: QiNiuUploadListener?) {
        isCancelled = false
        // A failed token request becomes a result with null data instead of an error, so the
        // subscriber always runs and uploadQiNiu reports the failure.
        QiNiuHttpManager.getService(CommonApi::class.java)
            .uploadFile(FileUtil.getFileSuffixName(path), "message", 0)
            .onErrorReturn { HttpResult("-3", null, "") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                uploadQiNiu(it.data, mapKey, path, listener)
            }
    }


    /**
     * Upload 七牛回调
     *
     * @param mapKey 文件类型：audio image video
     * @param path 文件地址
     * @param listener 回调
     */
    private fun uploadQiNiu(
        qiNiuFileEntity: QiNiuFileEntity?,
        mapKey: String,
        path: String,
        listener: QiNiuUploadListener?
    ) {
        if (qiNiuFileEntity == null) {
            listener?.errorMsg("upload token request failed")
            return
        }
        val configuration = Configuration.Builder()
            .connectTimeout(90) // 链接超时
            .useHttps(true) // 是否使用https上传域名
            .useConcurrentResumeUpload(true) // 使用并发上传
            .concurrentTaskCount(3) // 并发上传线程数量为3
            .responseTimeout(90) // 服务器响应超时
            .build()
        // Built with 3 concurrent resumable upload tasks and HTTPS upload hosts, and created again
        // for each upload.
        val uploadManager = UploadManager(configuration)
        //上传
        uploadManager.put(
            File(path), qiNiuFileEntity.fileName, qiNiuFileEntity.upToken,
            {
                    key, info, _ ->
                if (info.isOK) {
                    MLog.d("zzz-七牛", "Upload() Success")
                    // Completion is the only place that sends status 1 with 100 percent; the URL
                    // is the stored key appended to a fixed file host prefix.
                    listener?.progress(1, 100, "http://file.example/" + key, mapKey, path)
                } else {
                    MLog.d("zzz-七牛", "Upload() Fail" + info.error)
                    // A cancel by the user arrives as this error text and is not passed to the
                    // listener.
                    if (info.error != "cancelled by user") {
                        listener?.errorMsg(info.error)
                    }
                }
            }, UploadOptions(
                null, null, false, { _, percent ->
                    val per = (percent * 100).toInt()
                    MLog.d("zzz-七牛", "Upload() progress $per")
                    // percent is a fraction, so 0.456 gives 45; 100 is held back so that
                    // completion is signalled once, from the completion handler.
                    if (per != 100) {
                        listener?.progress(0, per, null, mapKey, path)
                    }
                }
            ) { isCancelled })
    }

    /**
     * 取消Upload
     */
    fun cancelUpload() {
        isCancelled = true
    }
}
