/*
 * Uploads a batch of files and reports one combined progress stream, and also posts comment text.
 * uploadFiles resets the counters and hands each file to uploadFile. uploadFile either starts a
 * QiNiuUploadManager upload or, for a path containing "http", counts the file done at once. Each
 * completion flows into getCurrentTotalProgress, which gets a percentage from getTotalProgress by
 * adding up the per-file values in the uuid map. The counters are shared by all uploads of the
 * current batch and are reset by the next call to uploadFiles.
 */
package com.jalnevel.module.common.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.common.http.QiNiuUploadManager
import com.jalnevel.module.common.impl.QiNiuUploadListener
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.network.bean.HttpResult

import java.io.File
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class CommentViewModel : ViewModel(){
    // 总文件数目
    private var fileTotalNum = 0
    // 当前文件剩余数目
    private var currentFileNum = 0
    // 上传文件的总大小
    private var fileTotalSize = 0L
    // 记录全局上传进度  Map----[UUID , 上传进度百分比]
    private val map: MutableMap<String, Int> = LinkedHashMap()

    /**
     * Returns at once, and events arrive later on the LiveData. An empty list posts nothing, since
     * uploadFile is never called.
     */
    fun uploadFiles(fileTypes: List<FileTypeBean>): MutableLiveData<IMessageEvent<Array<Any>>> {
        fileTotalNum = fileTypes.size
        currentFileNum = fileTypes.size
        fileTotalSize = 0L
        map.clear()
        val progressLiveData = MutableLiveData<IMessageEvent<Array<Any>>>()
        // One event object is reused for every post, so observers always read its latest code and
        // payload.
        val progress = IMessageEvent<Array<Any>>(0, arrayOf(1001, 0L))
        fileTypes.forEach {
            // 循环添加文件的总大小
            fileTotalSize += File(it.path?: "").length()
            uploadFile(fileType = it,progressLiveData = progressLiveData, progress = progress)
        }
        return progressLiveData
    }


    private fun uploadFile(fileType: FileTypeBean, progressLiveData: MutableLiveData<IMessageEvent<Array<Any>>>,
                           progress: IMessageEvent<Array<Any>>){
        val uuid = UUID.randomUUID().toString()
        // Each file gets its own key at 0 percent, which is then raised to 100 when that file
        // finishes.
        map[uuid] = 0
        // Paths containing "http" count as already uploaded. No upload starts; they are counted
        // as finished at 100 and currentFileNum is decremented.
        if (!(fileType.path?: "").contains("http"))  {
            val qiNiuUploadManager = QiNiuUploadManager()

            qiNiuUploadManager.uploadFile(uuid,fileType.path ?: "",object : QiNiuUploadListener {
                override fun progress(type: Int, progressVal: Int, url: String?, lastKey: String, lastFilePath: String) {
                    // Only the 100 report is handled, and intermediate percentages are not
                    // forwarded. The bean's path is replaced by the uploaded URL, so the caller's
                    // list ends up holding remote addresses.
                    if (progressVal == 100){
                        currentFileNum --
                        fileType.path = url
                        Log.d("Upload", "Upload successful: $url")
                        getCurrentTotalProgress(uuid, 100, progress, progressLiveData)
                    }
                }
                override fun errorMsg(error: String?) {
                    Log.e("Upload", "Upload failed: $error")
                    // Failure sets code -1 and a payload holding only the message. It uses
                    // setValue, which LiveData allows only on the main thread. Other uploads in
                    // the batch are not stopped.
                    progress.code = -1
                    progress.t = arrayOf(error?: "")
                    progressLiveData.value = progress
                }
            })
        } else {
            currentFileNum --
            getCurrentTotalProgress(uuid, 100, progress, progressLiveData)
        }
    }


    /**
     * 计算总进度
     */
    private fun getCurrentTotalProgress(uuid: String, progressVal: Int,progress: IMessageEvent<Array<Any>>,
                                        progressLiveData: MutableLiveData<IMessageEvent<Array<Any>>>) {
        println("当前文件数目  $currentFileNum")
        // While files remain, the payload is [percent, total bytes]. Once currentFileNum reaches
        // 0, the percent slot holds 1001 instead. Example: with three files and one done, 2
        // remain, so the computed percent is posted.
        if (currentFileNum > 0){
            // 记录当前文件的上传进度
            map[uuid] = progressVal
            // 计算当前总进度
            val total = getTotalProgress()
            progress.code = 0
            progress.t = arrayOf(total, fileTotalSize)
            progressLiveData.postValue(progress)
        }else{
            progress.code = 0
            progress.t = arrayOf(1001, fileTotalSize)
            progressLiveData.postValue(progress)
        }
    }


    /**
     * 获取当前上传百分比
     */
    private fun getTotalProgress(): Int {
        var sum = 0
        map.forEach {
            sum += it.value
        }
        println("当前总进度${sum} $fileTotalNum  $map")
        // Divides by fileTotalNum, not by the map size. Example: three files with entries 100, 0
        // and 0 give 100 / 300 * 100 = 33 after truncation.
        return (sum * 1.0f / (fileTotalNum * 100) * 100).toInt()
    }

    fun comments(content: String): LiveData<HttpResult<String?>> {
        // content is sent as given, so the caller must pass a ready JSON string.
        return HttpManager.getService(CommonApi::class.java).comments(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(), content
            )
        )
    }
}
