/*
 * Collects an organisation's settlement application, uploads any local image files through
 * QiNiuUploadManager, then sends the form as a JSON body, either as an application or as a saved
 * draft. joinOrg and cacheJoinOrgInfo follow the same flow. They count the images and start one
 * upload per local path. Each remote value, and each successful upload, decrements a per-call
 * AtomicInteger. When that counter hits zero, checkFinish builds the request through
 * onAllUploadsFinished and joinOrgChild, and the result or an error code is posted later to the
 * MutableLiveData the entry method returned at once. The three getters pass the service's LiveData
 * straight through.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.common.http.QiNiuUploadManager
import com.jalnevel.module.common.impl.QiNiuUploadListener
import com.jalnevel.module.home.bean.JoinOrgBean
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Holds no per-submission state in fields: every map, list and counter is local to the call that
 * made it, and only the network subscription is kept, in disposableList.
 */
class JoinOrgViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 入驻申请
     *
     * @param orgLogoPath 机构Logo地址
     * @param applyTenantName 申请人姓名
     * @param applyTenantId 个人身份证号
     * @param orgLicensePath 营业执照图片地址
     * @param orgQualPath 营业资质图片地址
     * @param labelList 服务标签
     * @param applyTenantLeaderName 营业负责人
     * @param applyTenantLeaderPhone 营业负责人联系方式
     * @param province 机构所在省
     * @param city 机构所在市
     * @param area 机构所在区/县
     * @param applyTenantAddress 机构详细地址
     * @param coverPath 封面
     * @param detailsImgs 机构详情图片地址 图片可能有多张
     * @param introduction 机构简介
     * @param applyUserId 申请人ID
     * @param longitude 经度
     * @param latitude 纬度
     */
    fun joinOrg(
        applyTenantAddress: String?,
        applyTenantId: String?,
        applyTenantLeaderName: String?,
        applyTenantLeaderPhone: String?,
        latitude: Double?,
        longitude: Double?,
        applyTenantName: String?,
        applyUserId: String?,
        area: String?,
        city: String?,
        introduction: String?,
        labelList: List<String>?,
        province: String?,
        orgLogoPath: String,
        orgLicensePath: String,
        orgQualPath: String,
        coverPath: String,
        detailsImgs: List<String>
    ): MutableLiveData<HttpResult<JoinOrgBean?>> {
        // Returned before any upload finishes. It later receives one of three things: an upload
        // failure with code -20 and the error text as message, a network failure mapped to -3, or
        // the server's response.
        val liveData: MutableLiveData<HttpResult<JoinOrgBean?>> =
            MutableLiveData<HttpResult<JoinOrgBean?>>()

        // The image fields are keyed by the names used later to read them back. Upload callbacks
        // overwrite values in place with the returned URLs, so by the time the counter reaches
        // zero the map holds remote addresses or blanks.
        val mapParams = hashMapOf<String, Any>(
            "orgLogoPath" to orgLogoPath,
            "orgLicensePath" to orgLicensePath,
            "orgQualPath" to orgQualPath,
            "coverPath" to coverPath,
            "detailsImgs" to detailsImgs
        )

        //筛选字段
        val haveImgPaths = listOf<String>(
            "orgLogoPath", "orgLicensePath", "orgQualPath", "coverPath"
        )

        // k is the number of decrements the counter must wait for: each non-empty single-image
        // field plus every element of detailsImgs. Example: local logo, remote license, empty
        // qualification, local cover and details [remote, local] gives k = 3 + 2 = 5.
        var k = 0
        for (i in haveImgPaths) {
            val mapParam = (mapParams[i] as? String)
            // Empty strings are not counted, and the loop below skips them too, so a blank field
            // neither uploads nor holds the counter up.
            if (mapParam != null && mapParam.isNotEmpty()) {
                k++
            }
        }
        // Every detail element is counted, remote or local, because the loop below decrements once
        // for each non-null String element either way.
        val mapParam = (mapParams["detailsImgs"] as? List<String>)
        val size = mapParam?.size ?: 0
        k += size
        // The counter is local to this submission. Every callback of this submission
        // decrements the same counter, and the request fires when it reaches 0.
        val totalImgNum = AtomicInteger(k)
        // In the example above, the two remote values bring the counter from 5 to 3 during this
        // loop. The three uploads then bring it to 0 on whichever callback succeeds last, and that
        // is the only checkFinish call that sends the request.
        for (entry in mapParams) {
            val str = entry.value
            val key = entry.key
            if (str is String && str.isNotEmpty()) {
                // A value containing http is treated as already uploaded and is sent unchanged. If
                // every image is remote, the counter can reach zero inside this loop, so the
                // request may be subscribed before joinOrg returns.
                if (str.contains("http")) {
                    checkFinish(
                        0,
                        mapParams,
                        applyTenantAddress,
                        applyTenantId,
                        applyTenantLeaderName,
                        applyTenantLeaderPhone,
                        latitude,
                        longitude,
                        applyTenantName,
                        applyUserId,
                        area,
                        city,
                        introduction,
                        labelList,
                        province,
                        totalImgNum.decrementAndGet(),
                        liveData
                    )
                    continue
                }
                // The field name is passed as the upload key; this callback ignores the echoed key
                // and uses the captured key directly.
                uploadToQiniu(key, str) { success: Int, _: String, path: String ->
                    if (success == 0) {//上传失败
                        // On failure the error text arrives in path and is posted with code -20.
                        // The counter is not decremented, so this submission does not reach zero
                        // and no request follows.
                        liveData.value = HttpResult("-20", null,path)
                        return@uploadToQiniu
                    }
                    // The URL is stored before the decrement so that whichever callback reaches
                    // zero already sees every returned URL in the map.
                    mapParams[key] = path
                    val number = totalImgNum.decrementAndGet()
                    checkFinish(
                        0,
                        mapParams,
                        applyTenantAddress,
                        applyTenantId,
                        applyTenantLeaderName,
                        applyTenantLeaderPhone,
                        latitude,
                        longitude,
                        applyTenantName,
                        applyUserId,
                        area,
                        city,
                        introduction,
                        labelList,
                        province,
                        number,
                        liveData
                    )
                }
            } else if (str is MutableList<*>) {
                val path = str
                // newList is pre-filled with empty strings to the same size as the input.
                // Callbacks may return in any order, so each one writes only its own index.
                val newList: MutableList<String> = ArrayList()
                for (j in path.indices) {
                    newList.add("")
                }
                for (n in path.indices) {
                    val p = path[n] as? String
                    if (p != null) {
                        if (p.contains("http")) {
                            newList[n] = p
                            // Remote detail images keep their position in newList and still
                            // decrement, since they were counted in k.
                            checkFinish(
                                0,
                                mapParams,
                                applyTenantAddress,
                                applyTenantId,
                                applyTenantLeaderName,
                                applyTenantLeaderPhone,
                                latitude,
                                longitude,
                                applyTenantName,
                                applyUserId,
                                area,
                                city,
                                introduction,
                                labelList,
                                province,
                                totalImgNum.decrementAndGet(),
                                liveData
                            )
                        } else {
                            // The list index is passed as the upload key and comes back as nn,
                            // which lets the callback place the URL correctly. For example, index
                            // 1 becomes key "1" and ends up in newList[1].
                            uploadToQiniu(
                                n.toString(),
                                p
                            ) { flag, nn, path ->
                                if (flag == 0) {//上传失败
                                    liveData.value = HttpResult("-20", null,path)
                                    return@uploadToQiniu
                                }
                                newList[nn.toInt()] = path
                                // Each successful detail upload re-stores newList under
                                // detailsImgs. If every detail image is remote, this line never
                                // runs and the original list is sent as given.
                                mapParams["detailsImgs"] = newList
                                val number = totalImgNum.decrementAndGet()
                                checkFinish(
                                    0,
                                    mapParams,
                                    applyTenantAddress,
                                    applyTenantId,
                                    applyTenantLeaderName,
                                    applyTenantLeaderPhone,
                                    latitude,
                                    longitude,
                                    applyTenantName,
                                    applyUserId,
                                    area,
                                    city,
                                    introduction,
                                    labelList,
                                    province,
                                    number,
                                    liveData
                                )
                            }
                        }
                    }
                }
            }
        }
        // Observers must wait for the posted value; nothing is set on liveData before this return
        // unless the request already completed.
        return liveData
    }


    /**
     * This gate is called after each decrement with the counter's new value; any value other than
     * 0 does nothing. The type is passed through to joinOrgChild, where 0 selects the application
     * endpoint and any other value selects the draft endpoint.
     */
    private fun checkFinish(
        type: Int,
        mapParams: HashMap<String, Any>,
        applyTenantAddress: String?,
        applyTenantId: String?,
        applyTenantLeaderName: String?,
        applyTenantLeaderPhone: String?,
        latitude: Double?,
        longitude: Double?,
        applyTenantName: String?,
        applyUserId: String?,
        area: String?,
        city: String?,
        introduction: String?,
        labelList: List<String>?,
        province: String?,
        newValue: Int,
        liveData: MutableLiveData<HttpResult<JoinOrgBean?>>
    ) {
        if (newValue == 0) {//所有图片上传完毕
            // The request runs on the io scheduler and its result is set on liveData on the main
            // thread. onErrorReturn turns any error into HttpResult with code -3, so the observer
            // receives a value instead of the stream ending in an error.
            val d: Disposable = onAllUploadsFinished(
                type,
                mapParams,
                applyTenantAddress,
                applyTenantId,
                applyTenantLeaderName,
                applyTenantLeaderPhone,
                latitude,
                longitude,
                applyTenantName,
                applyUserId,
                area,
                city,
                introduction,
                labelList,
                province
            )
                .onErrorReturn { t: Throwable? -> HttpResult("-3", null, "") }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { response: HttpResult<JoinOrgBean?> -> liveData.value = response }
            disposableList.add(d)
        }
    }

    /**
     * Reshapes the uploaded map and the raw form fields into the structures the request body uses.
     * It only builds the Observable; subscribing is left to checkFinish.
     */
    private fun onAllUploadsFinished(
        type: Int,
        mapParams: HashMap<String, Any>,
        applyTenantAddress: String?,
        applyTenantId: String?,
        applyTenantLeaderName: String?,
        applyTenantLeaderPhone: String?,
        latitude: Double?,
        longitude: Double?,
        applyTenantName: String?,
        applyUserId: String?,
        area: String?,
        city: String?,
        introduction: String?,
        labelList: List<String>?,
        province: String?
    ): Observable<HttpResult<JoinOrgBean>> {
        // Each detail image becomes a map of url, type 0 and a uid. Non-String elements are
        // skipped, but empty strings, such as a slot of newList that was never filled, are kept.
        val coverList: MutableList<HashMap<String, Any>> = ArrayList<HashMap<String, Any>>()
        val detailsImgs: Any? = mapParams["detailsImgs"]
        if (detailsImgs is MutableList<*>) {
            for (o: Any? in detailsImgs) {
                val imgUrl: String? = o as? String
                imgUrl?.let {
                    coverList.add(
                        hashMapOf(
                            Pair("url", imgUrl),
                            Pair("type", 0),
                            Pair("uid", UUID.randomUUID())
                        )
                    )
                }
            }
        }
        // Each label becomes a map of name and uid, and a null labelList yields an empty list
        // rather than a missing field. The uids are fresh random UUIDs on every call, so
        // resubmitting the same form produces different ids.
        val labelListArr: MutableList<HashMap<String, Any>> = ArrayList()
        labelList?.forEach { s: String ->
            labelListArr.add(
                hashMapOf(
                    Pair("name", s),
                    Pair("uid", UUID.randomUUID())
                )
            )
        }

        // A null latitude or longitude is sent as 0.0. The single-image URLs are read back from
        // mapParams, so each is an uploaded URL, a value that was already remote, or an empty
        // string for a blank field.
        return joinOrgChild(
            type,
            applyTenantAddress,
            applyTenantId,
            applyTenantLeaderName,
            applyTenantLeaderPhone,
            hashMapOf(
                "latitude" to (latitude ?: 0.0),
                "longitude" to (longitude ?: 0.0)
            ),
            mapParams["orgLogoPath"] as String?,
            applyTenantName,
            applyUserId,
            mapParams["orgLicensePath"] as String?,
            mapParams["orgQualPath"] as String?,
            area,
            city,
            mapParams["coverPath"] as String?,
            coverList,
            introduction,
            labelListArr,
            province
        )
    }


    private fun joinOrgChild(
        type: Int,
        applyTenantAddress: String?,
        applyTenantId: String?,
        applyTenantLeaderName: String?,
        applyTenantLeaderPhone: String?,
        applyTenantLocation: HashMap<String, Double>,
        applyTenantLogoUrl: String?,
        applyTenantName: String?,
        applyUserId: String?,
        applyWorkLicenseUrl: String?,
        qualificationsUrl: String?,
        area: String?,
        city: String?,
        contentCover: String?,
        coverList: MutableList<HashMap<String, Any>>,
        introduction: String?,
        labelList: MutableList<HashMap<String, Any>>,
        province: String?
    ): Observable<HttpResult<JoinOrgBean>> {
        // area, city and province fall back to empty strings. The other nullable fields stay null
        // and are dropped by the filter below, so they are absent from the JSON rather than sent
        // as null.
        val params = hashMapOf<String, Any?>(
            "applyTenantAddress" to applyTenantAddress,
            "applyTenantId" to applyTenantId,
            "applyTenantLeaderName" to applyTenantLeaderName,
            "applyTenantLeaderPhone" to applyTenantLeaderPhone,
            "applyTenantLocation" to applyTenantLocation,
            "applyTenantLogoUrl" to applyTenantLogoUrl,
            "applyTenantName" to applyTenantName,
            "applyUserId" to applyUserId,
            "applyWorkLicenseUrl" to applyWorkLicenseUrl,
            "qualificationsUrl" to qualificationsUrl,
            "area" to (area ?: ""),
            "city" to (city ?: ""),
            "contentCover" to contentCover,
            "coverList" to coverList,
            "introduction" to introduction,
            "labelList" to labelList,
            "province" to (province ?: "")
        )
        // Type 0 posts the body to the joinOrg endpoint and any other type posts it to
        // addJoinOrgCache. Both branches serialise the same non-null entries with the media type
        // application/json;charset=UTF-8.
        if (type == 0) {
            val gson: String = GsonBuilder().create()
                .toJson(params.filterValues { value -> value != null })
            val body: RequestBody =
                RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), gson)
            return HttpManager.getService(Api::class.java).joinOrg(body)
        } else {
            val gson: String = GsonBuilder().create()
                .toJson(params.filterValues { value -> value != null })
            val body: RequestBody =
                RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), gson)
            return HttpManager.getService(Api::class.java).addJoinOrgCache(body)
        }
    }

    @Synchronized
    private fun uploadToQiniu(
        key: String,
        locImgPath: String?,
        callback: ((Int, String, String) -> Unit)? = null
    ) {
        // A null local path is passed on as an empty string.
        QiNiuUploadManager().uploadFile(key, locImgPath ?: "", object : QiNiuUploadListener {
            override fun progress(
                type: Int,
                progress: Int,
                url: String?,
                mapKey: String,
                path: String
            ) {
                // Only progress reports with type 1 are forwarded, as flag 1 with the URL, or an
                // empty string if the URL is null; other progress types are ignored. The key is
                // echoed back so that callers can match the result to a field or list index.
                if (type == 1) {
                    callback?.invoke(1, key, url ?: "")
                }
            }

            override fun errorMsg(msg: String?) {
                // Errors are forwarded as flag 0, with the message (or an empty string) as the
                // third argument; callers post that text as the failure message.
                callback?.invoke(0, key, msg ?: "")
            }
        })
    }


    /**
     * 获取入住信息
     */
    fun getJoinTenantDetails(id: String?): LiveData<HttpResult<JoinOrgBean>> {
        // The service's LiveData is returned directly, so this class adds no threading, error
        // mapping or subscription tracking for this getter or the two below.
        return HttpManager.getService(Api::class.java).getJoinTenantDetails(id)
    }

    fun getExistTenantDetails(id: String?): LiveData<HttpResult<JoinOrgBean>> {
        return HttpManager.getService(Api::class.java).getExistTenantDetails(id)
    }
    fun getJoinOrgCache(): LiveData<HttpResult<JoinOrgBean>> {
        return HttpManager.getService(Api::class.java).getJoinOrgCache()
    }

    /**
     * Same flow as joinOrg, but with type 1, so the form is stored through addJoinOrgCache instead
     * of being submitted. Unlike joinOrg, it also handles a form with no images at all.
     */
    fun cacheJoinOrgInfo(
        applyTenantAddress: String?,
        applyTenantId: String?,
        applyTenantLeaderName: String?,
        applyTenantLeaderPhone: String?,
        latitude: Double?,
        longitude: Double?,
        applyTenantName: String?,
        applyUserId: String?,
        area: String?,
        city: String?,
        introduction: String?,
        labelList: List<String>?,
        province: String?,
        orgLogoPath: String,
        orgLicensePath: String,
        orgQualPath: String,
        coverPath: String,
        detailsImgs: List<String>
    ): MutableLiveData<HttpResult<JoinOrgBean?>> {
        val liveData: MutableLiveData<HttpResult<JoinOrgBean?>> =
            MutableLiveData<HttpResult<JoinOrgBean?>>()

        val mapParams = hashMapOf<String, Any>(
            "orgLogoPath" to orgLogoPath,
            "orgLicensePath" to orgLicensePath,
            "orgQualPath" to orgQualPath,
            "coverPath" to coverPath,
            "detailsImgs" to detailsImgs
        )

        //筛选字段
        val haveImgPaths = listOf<String>(
            "orgLogoPath", "orgLicensePath", "orgQualPath", "coverPath"
        )

        var k = 0
        for (i in haveImgPaths) {
            val mapParam = (mapParams[i] as? String)
            if (mapParam != null && mapParam.isNotEmpty()) {
                k++
            }
        }
        val mapParam = (mapParams["detailsImgs"] as? List<String>)
        val size = mapParam?.size ?: 0
        k += size
        val totalImgNum = AtomicInteger(k)
        // With k > 0 the counter path is used. With k == 0, no callback would ever decrement the
        // counter, so the else branch sends the draft at once with newValue 0.
        if (k > 0) {
            for (entry in mapParams) {
                val str = entry.value
                val key = entry.key
                if (str is String && str.isNotEmpty()) {
                    if (str.contains("http")) {
                        checkFinish(
                            1,
                            mapParams,
                            applyTenantAddress,
                            applyTenantId,
                            applyTenantLeaderName,
                            applyTenantLeaderPhone,
                            latitude,
                            longitude,
                            applyTenantName,
                            applyUserId,
                            area,
                            city,
                            introduction,
                            labelList,
                            province,
                            totalImgNum.decrementAndGet(),
                            liveData
                        )
                        continue
                    }
                    uploadToQiniu(key, str) { success: Int, _: String, path: String ->
                        if (success == 0) {//上传失败
                            // The failure text is passed by name. As in joinOrg, the counter stays
                            // above zero, so no draft request follows a failed upload.
                            liveData.value = HttpResult("-20", null, msg = path)
                            return@uploadToQiniu
                        }
                        mapParams[key] = path
                        val number = totalImgNum.decrementAndGet()
                        checkFinish(
                            1,
                            mapParams,
                            applyTenantAddress,
                            applyTenantId,
                            applyTenantLeaderName,
                            applyTenantLeaderPhone,
                            latitude,
                            longitude,
                            applyTenantName,
                            applyUserId,
                            area,
                            city,
                            introduction,
                            labelList,
                            province,
                            number,
                            liveData
                        )
                    }
                } else if (str is MutableList<*> && str.isNotEmpty()) {
                    // Empty detail lists never reach this branch; they also add nothing to k.
                    val path = str
                    val newList: MutableList<String> = ArrayList()
                    for (j in path.indices) {
                        newList.add("")
                    }
                    for (n in path.indices) {
                        val p = path[n] as? String
                        if (p != null) {
                            if (p.contains("http")) {
                                newList[n] = p
                                checkFinish(
                                    1,
                                    mapParams,
                                    applyTenantAddress,
                                    applyTenantId,
                                    applyTenantLeaderName,
                                    applyTenantLeaderPhone,
                                    latitude,
                                    longitude,
                                    applyTenantName,
                                    applyUserId,
                                    area,
                                    city,
                                    introduction,
                                    labelList,
                                    province,
                                    totalImgNum.decrementAndGet(),
                                    liveData
                                )
                            } else {
                                uploadToQiniu(
                                    n.toString(),
                                    p
                                ) { flag, nn, path ->
                                    if (flag == 0) {//上传失败
                                        liveData.value = HttpResult("-20", null, msg = path)
                                        return@uploadToQiniu
                                    }
                                    // Same index round-trip as in joinOrg: the string key n is
                                    // parsed back to place the URL in its original position.
                                    newList[nn.toInt()] = path
                                    mapParams["detailsImgs"] = newList
                                    val number = totalImgNum.decrementAndGet()
                                    checkFinish(
                                        1,
                                        mapParams,
                                        applyTenantAddress,
                                        applyTenantId,
                                        applyTenantLeaderName,
                                        applyTenantLeaderPhone,
                                        latitude,
                                        longitude,
                                        applyTenantName,
                                        applyUserId,
                                        area,
                                        city,
                                        introduction,
                                        labelList,
                                        province,
                                        number,
                                        liveData
                                    )
                                }
                            }
                        }
                    }

                }
            }
        } else {
            // With no images at all, the draft is sent immediately, and any image fields that were
            // left blank are sent as empty strings.
            checkFinish(
                1,
                mapParams,
                applyTenantAddress,
                applyTenantId,
                applyTenantLeaderName,
                applyTenantLeaderPhone,
                latitude,
                longitude,
                applyTenantName,
                applyUserId,
                area,
                city,
                introduction,
                labelList,
                province,
                0,
                liveData
            )
        }
        // Returned at once. When k == 0 the request has already been subscribed, but its result
        // still arrives asynchronously.
        return liveData
    }
}
