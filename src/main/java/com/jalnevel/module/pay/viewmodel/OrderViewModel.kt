/*
 * Wraps order and refund requests to the pay module's Api, and to CommonApi for appointment
 * detail, returning each call's result directly; several methods first turn a map into a Gson JSON
 * body. It also tracks a batch upload: uploadFiles resets the shared counters and progress map and
 * hands each file to uploadFile, which uploads local paths through QiNiuUploadManager. Each
 * finished file reports through getCurrentTotalProgress, which uses getTotalProgress to turn the
 * per-file map into one percentage posted on the LiveData. Because these counters are instance
 * fields, one batch is tracked at a time.
 */
package com.jalnevel.module.pay.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.IMessageEvent
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.common.http.QiNiuUploadManager
import com.jalnevel.module.common.impl.QiNiuUploadListener
import com.jalnevel.module.lib_base.bean.FileTypeBean
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.pay.bean.ApplyRefundBody
import com.jalnevel.module.pay.http.Api

import java.io.File
import java.util.UUID

import okhttp3.MediaType
import okhttp3.RequestBody

class OrderViewModel(application: Application) : BaseViewModel(application) {
    fun getMyOrder(status: String?, keywords: String?, pageIndex: Int) =
        HttpManager.getService(Api::class.java).getMyOrder(status, keywords, pageIndex)

    fun getMyRefundOrder(keywords: String?, pageIndex: Int) =
        HttpManager.getService(Api::class.java).getMyRefundOrder(keywords, pageIndex)

    /**
     * orderNo and orderId default to empty strings, so a caller that identifies the order by
     * businessId and businessIdSourceType can leave them out.
     */
    fun getOrderDetail(
        orderNo: String? = "",
        businessId: String?,
        businessIdSourceType: Int,
        orderId: String? = ""
    ) = HttpManager.getService(Api::class.java).getOrderDetail(orderNo, businessId, businessIdSourceType, orderId)

    fun getOrderDetailForRefund(id: String) =
        HttpManager.getService(Api::class.java).getOrderDetailForRefund(id)

    fun getAppointmentDetail(recordId: String) =
        HttpManager.getService(CommonApi::class.java).getAppointmentDetail(recordId)

    /**
     * 获取学员考试详情
     */
    fun getStudentExamDetails(examStudentId: String) =
        HttpManager.getService(Api::class.java).getStudentExamDetails(examStudentId)

    /**
     * Each map entry becomes a top-level field of a JSON object sent as
     * application/json;charset=UTF-8; for example a map of "a" to 1 is sent as {"a":1}.
     */
    fun payContinue(map: HashMap<String, Any>) =
        HttpManager.getService(Api::class.java)
            .payContinue(
                RequestBody.create(
                    "application/json;charset=UTF-8".toMediaTypeOrNull(),
                    GsonBuilder().create().toJson(map)
                )
            )

    fun getOrderNum() =
        HttpManager.getService(Api::class.java).getOrderNum()

    fun applyRefund(body: ApplyRefundBody) =
        HttpManager.getService(Api::class.java).applyRefund(body)

    fun getReturnInfoAddress() =
        HttpManager.getService(Api::class.java).getReturnInfoAddress()

    fun confirmAcceptCargo(id: String) =
        HttpManager.getService(Api::class.java)
            .confirmAcceptCargo(hashMapOf<String, String>().apply { this["id"] = id })

    /**
     * The Gson instance is built with defaults, so an entry whose value is null is left out of the
     * JSON rather than sent as null; cancelOrder, adminVerifyOrder and confirmServiceDone build
     * their bodies the same way.
     */
    fun returnCargo(map: Map<String, Any?>) =
        HttpManager.getService(Api::class.java).returnCargo(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(map)
            )
        )

    fun cancelOrder(map: Map<String, Any?>) =
        HttpManager.getService(Api::class.java).cancelOrder(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(map)
            )
        )

    fun adminVerifyOrder(map: Map<String, Any?>) =
        HttpManager.getService(Api::class.java).adminVerifyOrder(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(map)
            )
        )

    fun confirmServiceDone(map: Map<String, Any?>) =
        HttpManager.getService(Api::class.java).confirmServiceDone(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(map)
            )
        )


    /**
     * Number of local files in the current batch, used as the divisor in getTotalProgress.
     */
    private var fileTotalNum = 0
    private var currentFileNum = 0 //尚未上传完成的文件数量
    private var fileTotalSize: Long = 0 //所有文件的总大小
    /**
     * Last reported progress per upload, keyed by a random UUID so that two entries with the same
     * path keep separate slots.
     */
    private val map: LinkedHashMap<String, Int> = LinkedHashMap()

    /**
     * The returned LiveData gets a post each time a file finishes, or code -1 with the message on
     * an error. A list with no local file posts completion at once.
     */
    fun uploadFiles(fileTypes: List<FileTypeBean>): MutableLiveData<IMessageEvent<Array<Any>>> {
        // A path containing "http" counts as already uploaded and is not sent again; a null path
        // is read as an empty string and so counts as local.
        val localFileNum = fileTypes.count { !(it.path ?: "").contains("http") }
        fileTotalNum = localFileNum
        currentFileNum = localFileNum
        map.clear()
        fileTotalSize = 0

        val mutableLiveData: MutableLiveData<IMessageEvent<Array<Any>>> = MutableLiveData()

        // One event object is shared by every post of this batch and changed in place; 1001 in the
        // first slot marks completion, so when no file is local the posted size stays 0L rather
        // than fileTotalSize.
        val entity = IMessageEvent<Array<Any>>(0, arrayOf(1001, 0L))

        fileTypes.forEach { fileType ->
            fileTotalSize += File(fileType.path ?: "").length()
            uploadFile(fileType, mutableLiveData, entity)
        }
        if (currentFileNum == 0) {
            mutableLiveData.postValue(entity)
        }
        return mutableLiveData
    }

    private fun uploadFile(
        fileType: FileTypeBean,
        mutableLiveData: MutableLiveData<IMessageEvent<Array<Any>>>,
        entity: IMessageEvent<Array<Any>>
    ) {
        val uuid = UUID.randomUUID().toString()
        // Every entry, remote ones included, gets a slot at 0; remote slots stay 0 and add nothing
        // to the sum.
        map[uuid] = 0
        if (!(fileType.path ?: "").contains("http")) {
            QiNiuUploadManager().uploadFile(
                uuid,
                fileType.path ?: "",
                object : QiNiuUploadListener {
                    override fun progress(
                        type: Int,
                        progress: Int,
                        url: String?,
                        mapKey: String,
                        path: String
                    ) {
                        // Intermediate progress values are ignored, so the overall percentage only
                        // moves when a whole file finishes.
                        if (progress == 100) {
                            // Decremented before getCurrentTotalProgress runs, so the last file to
                            // finish reaches the completion branch there.
                            currentFileNum--
                            fileType.path = url
                            Log.d("Upload", "Upload successful: $url")
                            getCurrentTotalProgress(uuid, 100, entity, mutableLiveData)
                        }
                    }

                    override fun errorMsg(msg: String?) {
                        Log.e("Upload", "Upload failed: $msg")
                        entity.code = -1
                        entity.t = arrayOf(msg ?: "")
                        // Unlike the other posts this uses setValue, which LiveData allows only on
                        // the main thread; later progress callbacks still set code back to 0 on
                        // the same event.
                        mutableLiveData.value = entity
                    }
                })
        }
    }

    private fun getCurrentTotalProgress(
        uuid: String,
        progress: Int,
        entity: IMessageEvent<Array<Any>>,
        mutableLiveData: MutableLiveData<IMessageEvent<Array<Any>>>
    ) {
        println("当前文件数目  $currentFileNum")
        // With three local files, the first finish leaves 2 remaining and posts 33, the second
        // leaves 1 and posts 66, and the third leaves 0 and takes the else branch.
        if (currentFileNum > 0) {
            map[uuid] = progress
            val totalProgress = getTotalProgress()
            entity.code = 0
            entity.t = arrayOf(totalProgress, fileTotalSize)
            mutableLiveData.postValue(entity)
        } else {
            entity.code = 0
            entity.t = arrayOf(1001, fileTotalSize)
            mutableLiveData.postValue(entity)
        }
    }

    //当前所有item  progress 总和 除以  总数 * 100
    private fun getTotalProgress(): Int {
        var totalProgress = 0
        map.iterator().forEach {
            totalProgress += it.value
        }
        println("当前总进度$totalProgress $fileTotalNum  $map")
        // The sum is divided by fileTotalNum × 100, scaled to a percentage and truncated: 200 of
        // 300 gives 66.67, posted as 66.
        return ((totalProgress * 1.0f / (fileTotalNum * 100f)) * 100).toInt()
    }
}
