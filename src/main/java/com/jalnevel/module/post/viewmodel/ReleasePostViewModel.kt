/*
 * Uploads the local media files referenced in a post's node list, reports their combined progress,
 * and sends post JSON to the server. uploadTaskData counts and sizes the local files and gives
 * every media child a fresh uuid. It then starts one QiNiuUploadManager per local file and returns
 * a LiveData that receives a single reused IMessageEvent. Each callback records its percentage in
 * map, decrements currentFileNum on completion and swaps the node url for the returned one, so the
 * nodes can then be serialized for submitPost or updatePost.
 */
package com.jalnevel.module.post.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.bean.SlateNode
import com.jalnevel.module.common.bean.TopicListBean
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.common.http.QiNiuUploadManager
import com.jalnevel.module.common.impl.QiNiuUploadListener
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.post.http.Api

import java.io.File
import java.util.UUID

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * @Description: 发布帖子
 */
class ReleasePostViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set by cancelFileUpload and checked before each node and each child, so no new upload starts
     * after a cancel; reset clears it.
     */
    private var isCancelUpload: Boolean = false
    /**
     * Every manager started in the current run, kept so that cancelFileUpload can reach them.
     */
    private val managerList: MutableList<QiNiuUploadManager> = arrayListOf()
    /**
     * Maps a node uuid to that file's last reported percentage (0–100); children with remote urls
     * stay at 0 and add nothing to the total.
     */
    private val map: MutableMap<String, Int>

    //总文件数量
    @Volatile
    var fileTotalNum: Int

    //总文件大小
    @Volatile
    var fileTotalSize: Long

    //当前上传的文件数量
    @Volatile
    var currentFileNum: Int


    init {
        map = LinkedHashMap()
        fileTotalNum = 0
        fileTotalSize = 0
        currentFileNum = 0
    }

    /**
     * The event code is 0 with t = [percent, totalBytes] while uploading, 0 with t = [1001,
     * totalBytes] once nothing is left, CONTENT_NULL for a null list, or QINIU_UP_ERROR with t =
     * [message]; the same event instance is mutated and posted again on each update.
     */
    fun uploadTaskData(postContentBean: List<SlateNode>?): MutableLiveData<IMessageEvent<Array<Any>>> {
        val resultData: MutableLiveData<IMessageEvent<Array<Any>>> = MutableLiveData()
        val event = IMessageEvent<Array<Any>>(0, arrayOf(1001, 0L))
        // Must run before getTotalFileNum, which refills map with this run's uuids.
        reset()
        if (postContentBean == null) {
            event.code = CONTENT_NULL
            resultData.value = event
            return resultData
        }
        val totalFileNum = getTotalFileNum(postContentBean)
        fileTotalNum += totalFileNum[0] as Int
        fileTotalSize += totalFileNum[1] as Long
        // currentFileNum counts down from here as each upload reaches 100.
        currentFileNum = fileTotalNum
        // With no local files, completion is reported at once: a post with only http urls yields
        // [1001, 0].
        if (fileTotalNum == 0) {
            event.code = 0
            event.t = arrayOf(1001, fileTotalSize)
            resultData.value = event
            return resultData
        }
        for (entry in postContentBean) {
            if (isCancelUpload) {
                break
            }
            //处理每个node下的文件
            val all = entry.children?.toMutableList()?.filter {
                it.type in listOf("image", "file", "audio", "video")
            }
            if (all.isNullOrEmpty()) {
                continue
            }
            all.forEach {
                if (isCancelUpload) {
                    // This skips only the current child; the remaining children each hit the same
                    // check.
                    return@forEach
                }
                MLog.d("上传文件的路径>>>>" + it.url)
                val uuid = it.uuid ?: ""
                // Registers the uuid assigned in getTotalFileNum at 0%.
                map[uuid] = 0

                // Only non-empty local paths are uploaded; urls containing http are kept as they
                // are.
                if (MyTextUtil.isValidate(it.url) && it.url?.contains("http") == false) {
                    val key = QiNiuUploadManager()
                    managerList.add(key)
                    key.uploadFile(uuid, it.url ?: "", object : QiNiuUploadListener {
                        override fun progress(type: Int, progress: Int, url: String?, mapKey: String, path: String) {
                            // On completion the node takes the remote url and drops its uuid, and
                            // the count falls before progress is computed, so the last file's 100
                            // takes the completion branch.
                            if (progress == 100) {
                                it.url = url ?: ""
                                it.uuid = null
                                MLog.d("上传文件的路径结果 $url")
                                fileNumSubtract()
                            }
                            getCurrentProgress(mapKey, progress, event, resultData)
                        }

                        override fun errorMsg(msg: String?) {
                            event.code = QINIU_UP_ERROR
                            event.t = arrayOf(msg ?: "")
                            resultData.value = event
                        }
                    })
                }
            }
        }
        return resultData
    }

    /*
   * 文件数量-1
   */
    @Synchronized
    fun fileNumSubtract() {
        currentFileNum--
        println("当前currentFileNum  $currentFileNum")
    }


    /*
     * 获取当前进度，并推送进度到前台进行显示 0-100
     */
    fun getCurrentProgress(
        mapKey: String,
        progress: Int,
        result: IMessageEvent<Array<Any>>,
        data: MutableLiveData<IMessageEvent<Array<Any>>>
    ) {
        // While files remain, stores this file's percentage and posts the combined total;
        // otherwise posts the 1001 marker.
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

    private fun reset() {
        map.clear()
        managerList.clear()
        isCancelUpload = false
        fileTotalNum = 0
        fileTotalSize = 0
        currentFileNum = 0
    }

    /*
     * 获取文件数量
     */
    private fun getTotalFileNum(titleBean: List<SlateNode>?): Array<Any> {
        // This local shadows the fileTotalSize property; the caller adds the returned value to it.
        var fileTotalSize: Long = 0
        var fileNum = 0
        if (titleBean.isNullOrEmpty()) {
            return arrayOf(fileNum, fileTotalSize)
        }

        titleBean.forEach {
            val all = it.children?.toMutableList()?.filter {
                it.type in listOf("image", "file", "audio", "video")
            }
            if (all.isNullOrEmpty()) {
                return@forEach
            }

            all.forEach {
                if (MyTextUtil.isValidate(it.url) && it.url?.contains("http") == false) {
                    fileNum++
                    fileTotalSize += File(it.url!!).length()
                }
                // Every media child gets a new uuid, including remote ones that are never
                // uploaded.
                it.uuid = UUID.randomUUID().toString()
                map[it.uuid!!] = 0
            }
        }
        return arrayOf(fileNum, fileTotalSize)
    }

    /*
    * 获取总的进度
    */
    @Synchronized
    private fun getTotalProgress(): Int {
        var currentProgress = 0
        for (entry in map.entries) {
            currentProgress += entry.value
        }
        MLog.d("当前总进度$currentProgress $fileTotalNum  $map")
        // The sum of percentages over fileTotalNum × 100, as a percent: two files at 100 and 50
        // give 150 / 200, which is 75.
        return ((currentProgress * 1f / (fileTotalNum * 100)) * 100).toInt()
    }


    /**
     * Counters are left as they are; uploads already started are stopped through their managers.
     */
    fun cancelFileUpload() {
        isCancelUpload = true
        managerList.forEach {
            it.cancelUpload()
        }
    }

    /*
     * 上传最终的post内容
     */
    fun submitPost(content: String): LiveData<HttpResult<String>> {
        val service = HttpManager.getService(Api::class.java)
        // Wraps the finished JSON string as the request body; the result arrives through the
        // returned LiveData.
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return service.uploadTask(body)
    }

    /**
     * Same as submitPost, but sent through Api.updatePost.
     */
    fun updatePost(content: String): LiveData<HttpResult<String>> {
        val service = HttpManager.getService(Api::class.java)
        //创建请求参数
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        return service.updatePost(body)
    }


    /**
     * 获取话题列表
     */
    fun getTopicList(name: String? = null): LiveData<HttpResult<List<TopicListBean>>> {
        // name is passed through unchanged, null included.
        val service = HttpManager.getService(Api::class.java)
        return service.getTopicList(name)
    }


    companion object {

        /**
         * Values placed in IMessageEvent.code; 0 stands for progress or completion.
         */
        const val CONTENT_NULL = 1002
        const val QINIU_UP_ERROR = 1010

    }

}
