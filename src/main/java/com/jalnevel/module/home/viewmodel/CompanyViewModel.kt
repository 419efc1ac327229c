/*
 * Fronts home-screen requests and runs batch file uploads. Most methods return the Api service's
 * LiveData directly, and getHireList first packs its filters into a JSON body. uploadFiles starts
 * one upload per local file. Each finished file goes through getCurrentTotalProgress, which reads
 * the shared counters and map to post either an overall percentage or the finishing payload. A new
 * uploadFiles call resets fields that callbacks from an earlier batch still read.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.ClassCoachEntity
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.common.http.QiNiuUploadManager
import com.jalnevel.module.common.impl.QiNiuUploadListener
import com.jalnevel.module.home.bean.CompanyDetailEntity
import com.jalnevel.module.home.bean.HireInfoDetailsBean
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import java.io.File
import java.util.UUID

import okhttp3.MediaType
import okhttp3.RequestBody

class CompanyViewModel(application: Application) : BaseViewModel(application) {
    private var fileTotalNum = 0;
    private var fileTotalSize = 0.toLong();
    /**
     * Local files still uploading; it drops on each 100% callback and reaches 0 only after the
     * last one.
     */
    private var currentFileNum = 0;
    /**
     * Maps a random UUID per file to its last recorded percentage; every file gets an entry, and
     * remote ones stay at 0.
     */
    private val map = mutableMapOf<String, Int>()

    fun getCoachRankList(
        page: Int = 0
    ): LiveData<HttpResult<BaseResponseList<ClassCoachEntity>>> {
        return HttpManager.getService(Api::class.java).getCoachRankList(
            page = page
        )
    }

    /**
     * 企业详情
     */
    fun getCompanyDetail(id: String): LiveData<HttpResult<CompanyDetailEntity>> {
        return HttpManager.getService(Api::class.java).getCompanyDetail(id)
    }


    /**
     * 职位列表
     */
    fun getHireList( id: String,  keywords: String?, needFindAll: Int? = null): LiveData<HttpResult<BaseResponseList<HireInfoDetailsBean>>> {
       // Null keywords or needFindAll are dropped below and never reach the body; page 0 with size
       // Int.MAX_VALUE fetches the whole list in one response.
       val   map: MutableMap<String, Any?> = HashMap() //请求参数

        map.put("keywords",keywords)
        map.put("companyId",id)
        map.put("page",0)
        map.put("size",Int.MAX_VALUE)
        map.put("needFindAll",needFindAll)




        val gson = GsonBuilder().create()
        //把其他参数 作为body
        //过滤掉value为空的参数
        val bodyMap: MutableMap<String, Any?> = LinkedHashMap()
        val entrySet: Set<Map.Entry<String, Any?>> = map.entries

         entrySet.forEach() {
             if (it.value != null) {
                 bodyMap[it.key] = it.value
             }
         }

        val bodyMapJson = gson.toJson(bodyMap)
        val requestBody = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), bodyMapJson)
        return  HttpManager.getService(Api::class.java).getHireList(requestBody)

    }




    /**
     * 上传文件
     */
    fun uploadFiles(fileTypes: List<FileTypeBean>): MutableLiveData<IMessageEvent<Array<Any>>> {

        // Paths containing "http" count as remote, so they are neither uploaded nor included in
        // the progress total.
        val localFileNum = fileTypes.count { !(it.path ?: "").contains("http") }
        this.fileTotalNum = localFileNum
        this.currentFileNum = localFileNum
        this.fileTotalSize = 0L
        map.clear()
        var  uploadProgress =MutableLiveData<IMessageEvent<Array<Any>>> ()
        // One event is shared and mutated by every callback of the batch; [1001, 0L] has the same
        // shape the completion branch posts.
        var mutableLiveData = IMessageEvent<Array<Any>>(0, arrayOf(1001, 0L))
        fileTypes.forEach() {
            this.fileTotalSize += File(it.path ?: "").length()
            uploadFile(it, uploadProgress, mutableLiveData)
        }
        // With nothing to upload no callback ever fires, so the batch is ended here at once.
        if (localFileNum == 0) {
            uploadProgress.postValue(mutableLiveData)
        }
        return uploadProgress
    }

    private fun uploadFile(fileType: FileTypeBean, data: MutableLiveData<IMessageEvent<Array<Any>>>, event: IMessageEvent<Array<Any>>) {
        var uuid = UUID.randomUUID().toString()
        map[uuid] = 0
        if (!(fileType.path  ?: "").contains("http")) {//本地文件

            QiNiuUploadManager().uploadFile(uuid, fileType.path ?: "", object : QiNiuUploadListener {
                override fun progress(type: Int, progress: Int, url: String?, mapKey: String, path: String) {
                    // Intermediate percentages are ignored; a file counts as done only at 100.
                    if (progress == 100) {
                        currentFileNum--
                        //设置路径
                        fileType.path = url
                        Log.d("Upload", "Upload successful: $url")
                        getCurrentTotalProgress(uuid, progress, event, data)
                    }
                }

                override fun errorMsg(msg: String?) {
                    Log.e("Upload", "Upload failed: $msg")
                    // A failing file turns the shared event into code -1 with the message as its
                    // only element; the counters are left untouched.
                    event.code = -1
                    event.t = arrayOf(msg ?: "")
                    data.value = event
                }
            })
        }
    }

    private fun getCurrentTotalProgress(key: String,progress: Int, event: IMessageEvent<Array<Any>>,data: MutableLiveData<IMessageEvent<Array<Any>>>) {
         println("当前文件数目  ${currentFileNum}")
        // The caller has already decremented currentFileNum, so this branch covers every
        // completion except the last. With 3 local files, the first posts [33, size] and the
        // second [66, size]; the third reaches 0 and takes the else branch.
        if (currentFileNum > 0) {
            map[key] = progress

            var totalProgress = getTotalProgress()
            event.code = 0
            event.t = arrayOf(totalProgress, this.fileTotalSize)
            data.postValue(event)


        } else {
            event.code = 0
            event.t = arrayOf(1001, this.fileTotalSize)
            data.postValue(event)
        }


    }


    private fun getTotalProgress(): Int {

        var currentTotalProgress = map.entries.sumOf { it.value }
        println("当前总进度" + currentTotalProgress + " " + this.fileTotalNum + "  " + map)
        // Divides the recorded percentages by fileTotalNum * 100 and truncates, so 200 / 300 * 100
        // = 66.67 gives 66. It is reached only while currentFileNum > 0, so fileTotalNum is at
        // least 1 here.
        return (currentTotalProgress * 1.0f / (this.fileTotalNum * 100) * 100).toInt()
    }


    /**
     * 取消调岗
     */
    fun cancelChangeCompany(applyId:String?):LiveData<HttpResult<String>>{
       return HttpManager.getService(Api::class.java).cancelChangeCompany(applyId)
   }
}
