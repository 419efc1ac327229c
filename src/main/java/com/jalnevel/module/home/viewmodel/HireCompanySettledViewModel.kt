/*
 * Submits or caches a company settlement application: image files given as local paths are
 * uploaded through QiNiuUploadManager, then the form fields and the final image URLs go out as one
 * JSON request body. companySettle and cacheCompanySettleInfo count the logo, licence and album
 * images into an AtomicInteger. Values that already match a web URL are passed through, and the
 * rest are uploaded; each finished image calls checkFinish with the decremented count. Upload
 * results are written back into a shared fileMap. When the count reaches zero, checkFinish builds
 * the body through onAllUploadsFinished and companySettleChild, runs it on the io scheduler and
 * posts the answer into the LiveData that the public method already returned. Two further methods
 * fetch an existing application or its cached draft directly from Api.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.common.http.QiNiuUploadManager
import com.jalnevel.module.common.impl.QiNiuUploadListener
import com.jalnevel.module.home.bean.CompanySettleBean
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
 * Holds no request state of its own between calls; each public call builds its own LiveData,
 * fileMap and counter, and only the disposables are kept on the shared disposableList from
 * BaseViewModel.
 */
class HireCompanySettledViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Final submission path. It uses operation 0 in checkFinish, so the request goes to
     * api.companySettle. The type argument is not the operation; it travels through as variety and
     * ends up as the top-level "type" field of the JSON body.
     */
    fun companySettle(
        applyTenantLeaderName: String?,
        applyTenantLeaderPhone: String?,
        code: String?,
        companyAddress: String?,
        latitude: Double?,
        longitude: Double?,
        companyLogo: String,
        companyName: String?,
        founded: Long?,
        companyId: String?,
        labelList: List<String>?,
        introduction: String?,
        legalPersons: String,
        licenseUrl: String,
        picUrl: List<String>,
        registeredAddress: String?,
        registeredCapital: String?,
        staffSize: Int?,
        tenantId: String?,
        applyId: String?,
        proposer: String,
        area: String?,
        city: String?,
        province: String?,
        uuid: String?,
        type: Int
    ): MutableLiveData<HttpResult<CompanySettleBean>> {

        // Returned at once and filled later, either by an upload failure ("-20") or by the request
        // result once every image is done, so observers must expect the value to arrive
        // asynchronously.
        val liveData = MutableLiveData<HttpResult<CompanySettleBean>>()

        // The three keys are the contract with onAllUploadsFinished, which reads them back after
        // upload callbacks have replaced local paths with remote URLs in this same map.
        val fileMap = hashMapOf<String, Any>(
            Pair("companyLogoPath", companyLogo),
            Pair("companyLicensePath", licenseUrl),
            Pair("albumImgs", picUrl)
        )

        // Counts only non-empty strings among the logo and licence; for example, a logo path plus
        // an empty licence gives 1.
        val singleCount = listOf("companyLogoPath", "companyLicensePath").count {
            !(fileMap[it] as? String).isNullOrEmpty()
        }

        var listCount = 0
        // Each album entry counts as one image, whatever its content, because each one will call
        // checkFinish once.
        val albums = fileMap["albumImgs"] as? List<*>
        if (albums != null) {
            listCount += albums.size
        }

        // Example: logo at a local path, licence already a URL, and two album photos gives 1 +
        // 1... more precisely singleCount 2 plus listCount 2, so 4. Every image then decrements
        // this counter once, and only the call that sees 0 sends the request. decrementAndGet is
        // atomic, so upload callbacks finishing in any order still leave exactly one zero.
        val totalImgNum = AtomicInteger(singleCount + listCount)

        // HashMap iteration order is not fixed, so the logo, licence and album may be handled in
        // any order; the counter does not depend on that order.
        fileMap.forEach {
            if (it.value is String) {

                // A value that already looks like a web URL needs no upload, so it counts as
                // finished immediately and the map keeps the value unchanged.
                if (Patterns.WEB_URL.matcher(it.value as String).matches()) {
                    checkFinish(
                        0,
                        fileMap,
                        applyTenantLeaderName,
                        applyTenantLeaderPhone,
                        code,
                        companyAddress,
                        latitude,
                        longitude,
                        companyName,
                        founded,
                        companyId,
                        labelList,
                        introduction,
                        legalPersons,
                        registeredAddress,
                        registeredCapital,
                        staffSize,
                        tenantId,
                        applyId,
                        proposer,
                        area,
                        city,
                        province,
                        uuid,
                        type,
                        totalImgNum.decrementAndGet(),
                        liveData
                    )
                } else {
                    // Captured before the asynchronous call so the callback writes the uploaded
                    // URL back under the same map key.
                    val key = it.key

                    // The callback's first argument is 0 on failure and non-zero on a forwarded
                    // success; the echoed key is ignored here because the captured key is used
                    // instead.
                    uploadToQiniu(key, it.value as? String) { uploadType, _, uploadUrl ->

                        if (uploadType == 0) {
                            // On failure the error message is posted with code "-20" and the
                            // counter is not decremented, so for this call the final request is
                            // never sent, even if other uploads still complete.
                            liveData.value = HttpResult("-20", null, uploadUrl)
                            return@uploadToQiniu
                        }

                        // Replacing the local path with the uploaded URL is what lets
                        // onAllUploadsFinished send remote addresses instead of device paths; it
                        // has to happen before checkFinish in case this is the last image.
                        fileMap[key] = uploadUrl

                        // Operation 0 selects the submit endpoint in companySettleChild.
                        checkFinish(
                            0,
                            fileMap,
                            applyTenantLeaderName,
                            applyTenantLeaderPhone,
                            code,
                            companyAddress,
                            latitude,
                            longitude,
                            companyName,
                            founded,
                            companyId,
                            labelList,
                            introduction,
                            legalPersons,
                            registeredAddress,
                            registeredCapital,
                            staffSize,
                            tenantId,
                            applyId,
                            proposer,
                            area,
                            city,
                            province,
                            uuid,
                            type,
                            totalImgNum.decrementAndGet(),
                            liveData
                        )
                    }
                }
            } else if (it.value is MutableList<*>) {
                // The album is rebuilt in a fresh list instead of being mutated, since the
                // incoming List may be read-only.
                val originValue = it.value as MutableList<*>
                // Pre-sized with "" placeholders so that uploads finishing out of order can still
                // land at their original index, keeping the album order.
                val arr = Array(originValue.size) { index ->
                    ""
                }.toMutableList()
                for ((index, value) in originValue.withIndex()) {
                    if (value is String) {

                        if (Patterns.WEB_URL.matcher(value).matches()) {
                            // A photo that is already remote is copied into its slot at once. If
                            // every album entry is a URL, this list is never written back to
                            // fileMap, which still holds the original list with the same URLs.
                            arr[index] = value
                            checkFinish(
                                0,
                                fileMap,
                                applyTenantLeaderName,
                                applyTenantLeaderPhone,
                                code,
                                companyAddress,
                                latitude,
                                longitude,
                                companyName,
                                founded,
                                companyId,
                                labelList,
                                introduction,
                                legalPersons,
                                registeredAddress,
                                registeredCapital,
                                staffSize,
                                tenantId,
                                applyId,
                                proposer,
                                area,
                                city,
                                province,
                                uuid,
                                type,
                                totalImgNum.decrementAndGet(),
                                liveData
                            )
                        } else {
                            // The album index, as a string, is used as the upload key so the
                            // callback can tell which slot its URL belongs in.
                            uploadToQiniu(index.toString(), value) { uploadType, key, uploadUrl ->

                                if (uploadType == 0) {
                                    liveData.value = HttpResult("-20", null, uploadUrl)
                                    return@uploadToQiniu
                                }

                                // The key round-trips back to the index, e.g. "1" goes to slot 1.
                                // The whole list is written to fileMap after each upload, so the
                                // final step sees every slot filled so far.
                                arr[key.toInt()] = uploadUrl
                                fileMap["albumImgs"] = arr

                                checkFinish(
                                    0,
                                    fileMap,
                                    applyTenantLeaderName,
                                    applyTenantLeaderPhone,
                                    code,
                                    companyAddress,
                                    latitude,
                                    longitude,
                                    companyName,
                                    founded,
                                    companyId,
                                    labelList,
                                    introduction,
                                    legalPersons,
                                    registeredAddress,
                                    registeredCapital,
                                    staffSize,
                                    tenantId,
                                    applyId,
                                    proposer,
                                    area,
                                    city,
                                    province,
                                    uuid,
                                    type,
                                    totalImgNum.decrementAndGet(),
                                    liveData
                                )

                            }
                        }

                    }
                }
            }
        }

        return liveData
    }

    /**
     * Gate for the final request. type is the operation (0 submit, 1 cache), variety is the
     * caller's form type, and it is the counter value after this image's decrement. Every image
     * calls this, but only a zero triggers work.
     */
    private fun checkFinish(
        type: Int,
        fileMap: HashMap<String, Any>,
        applyTenantLeaderName: String?,
        applyTenantLeaderPhone: String?,
        code: String?,
        companyAddress: String?,
        latitude: Double?,
        longitude: Double?,
        companyName: String?,
        founded: Long?,
        id: String?,
        lableList: List<String>?,
        introduction: String?,
        legalPersons: String?,
        registeredAddress: String?,
        registeredCapital: String?,
        staffSize: Int?,
        tenantId: String?,
        applyId: String?,
        proposer: String?,
        area: String?,
        city: String?,
        province: String?,
        uuid: String?,
        variety: Int,
        it: Int,
        liveData: MutableLiveData<HttpResult<CompanySettleBean>>
    ) {
        // Values above zero mean images are still outstanding, so the call does nothing; only the
        // last finishing image gets here.
        if (it == 0) {
            // The parameters are forwarded unchanged. The observable is built on the calling
            // thread, but subscription runs on io, so the network call does not block an upload
            // callback or the main thread.
            val disposable: Disposable = onAllUploadsFinished(
                type,
                fileMap,
                applyTenantLeaderName,
                applyTenantLeaderPhone,
                code,
                companyAddress,
                latitude,
                longitude,
                companyName,
                founded,
                id,
                lableList,
                introduction,
                legalPersons,
                registeredAddress,
                registeredCapital,
                staffSize,
                tenantId,
                applyId,
                proposer,
                area,
                city,
                province,
                uuid,
                variety
            )
                .onErrorReturn {
                    // Any error in building or running the request is turned into a result with
                    // code "-3" and an empty message, so the subscriber always receives a value
                    // instead of an error.
                    HttpResult("-3", null, "")
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // observeOn(mainThread) makes this assignment run on the main thread, which
                    // MutableLiveData.value requires.
                    liveData.value = it
                }
            // Kept on the BaseViewModel list so the request's subscription is tracked along with
            // the view model's other work.
            disposableList.add(disposable)
        }
    }

    /**
     * Runs after all uploads are done. It turns fileMap and the plain form values into the nested
     * structures the server body expects, then hands everything to companySettleChild, whose
     * Observable it returns unsubscribed.
     */
    private fun onAllUploadsFinished(
        type: Int,
        fileMap: HashMap<String, Any>,
        applyTenantLeaderName: String?,
        applyTenantLeaderPhone: String?,
        code: String?,
        companyAddress: String?,
        latitude: Double?,
        longitude: Double?,
        companyName: String?,
        founded: Long?,
        id: String?,
        lableList: List<String>?,
        introduction: String?,
        legalPersons: String?,
        registeredAddress: String?,
        registeredCapital: String?,
        staffSize: Int?,
        tenantId: String?,
        applyId: String?,
        proposer: String?,
        area: String?,
        city: String?,
        province: String?,
        uuid: String?,
        variety: Int
    ): Observable<HttpResult<CompanySettleBean>> {
        // At this point the entry is either the caller's original list or the rebuilt list with
        // uploaded URLs.
        val albumImgs = fileMap["albumImgs"]

        val stringArr: MutableList<String> = ArrayList()
        // Only string entries are kept; non-string album items are dropped. Empty placeholder
        // strings are still strings, so they pass through.
        if (albumImgs is MutableList<*>) {
            for (value in albumImgs) {
                if (value is String) {
                    stringArr.add(value)
                }
            }
        }

        // Each photo becomes a map of url, type 0 and a fresh random uid. For example, two URLs
        // give two maps with different uids on every call; Gson writes each UUID as a string.
        val image: MutableList<HashMap<String, Any?>> = ArrayList()
        for (i in stringArr) {
            val locImg = hashMapOf<String, Any?>(
                Pair("url", i),
                Pair("type", 0),
                Pair("uid", UUID.randomUUID())
            )
            image.add(locImg)
        }

        // A null label list is treated as empty, giving an empty industryLabelList; each label
        // gets its own random uid.
        val industryLabelList: MutableList<HashMap<String, Any?>> = ArrayList()
        for (i in lableList ?: listOf()) {
            val lable = hashMapOf<String, Any?>(
                Pair("name", i),
                Pair("uid", UUID.randomUUID())
            )
            industryLabelList.add(lable)
        }

        // Missing coordinates default to 0.0, so companyLocation is always present. The logo and
        // licence are read back from fileMap so that uploaded URLs replace local paths, and a
        // non-string value becomes null.
        return companySettleChild(
            type,
            applyTenantLeaderName,
            applyTenantLeaderPhone,
            code,
            companyAddress,
            hashMapOf(
                Pair("latitude", latitude ?: 0.0),
                Pair("longitude", longitude ?: 0.0)
            ),
            fileMap["companyLogoPath"] as? String,
            companyName,
            founded,
            id,
            industryLabelList,
            introduction,
            legalPersons,
            fileMap["companyLicensePath"] as? String,
            image,
            registeredAddress,
            registeredCapital,
            staffSize,
            tenantId,
            applyId,
            proposer,
            area,
            city,
            province,
            uuid,
            variety
        )
    }

    /**
     * Builds the JSON body. The parameter named latitude actually carries the whole location map
     * with both latitude and longitude. operation 0 posts to companySettle, and any other value
     * posts to companySettleCache.
     */
    private fun companySettleChild(
        operation: Int,
        applyTenantLeaderName: String?,
        applyTenantLeaderPhone: String?,
        code: String?,
        companyAddress: String?,
        latitude: HashMap<String, Any?>,
        companyLogoPath: String?,
        companyName: String?,
        founded: Long?,
        id: String?,
        lableList: List<HashMap<String, Any?>>,
        introduction: String?,
        legalPersons: String?,
        licenseUrl: String?,
        picUrl: List<HashMap<String, Any?>>,
        registeredAddress: String?,
        registeredCapital: String?,
        staffSize: Int?,
        tenantId: String?,
        applyId: String?,
        proposer: String?,
        area: String?,
        city: String?,
        province: String?,
        uuid: String?,
        variety: Int
    ): Observable<HttpResult<CompanySettleBean>> {

        // The form fields are nested under contentData. The id here is the company id; the
        // application id goes at the outer level as "id".
        val companySettle = hashMapOf<String, Any?>(
            Pair("applyTenantLeaderName", applyTenantLeaderName),
            Pair("applyTenantLeaderPhone", applyTenantLeaderPhone),
            Pair("code", code),
            Pair("companyAddress", companyAddress),
            Pair("companyLocation", latitude),
            Pair("companyLogo", companyLogoPath),
            Pair("companyName", companyName),
            Pair("founded", founded),
            Pair("id", id),
            Pair("industryLabelList", lableList),
            Pair("introduction", introduction),
            Pair("legalPersons", legalPersons),
            Pair("licenseUrl", licenseUrl),
            Pair("picUrl", picUrl),
            Pair("registeredAddress", registeredAddress),
            Pair("registeredCapital", registeredCapital),
            Pair("staffSize", staffSize),
            Pair("tenantId", tenantId),
            Pair("province", province),
            Pair("city", city),
            Pair("area", area)
        )

        // Null fields are removed so they are left out of contentData; empty strings are not null
        // and are sent as they are.
        val map = companySettle.filterValues { value ->
            value != null
        }

        // Outer envelope: contentData, the application id, proposer, uuid, and type, which comes
        // from the caller's form type and not from operation.
        val params = hashMapOf<String, Any?>(
            Pair("contentData", map),
            Pair("id", applyId),
            Pair("proposer", proposer),
            Pair("uuid", uuid),
            Pair("type", variety)
        )

        // Both branches build the same body and differ only in the Api method called.
        return if (operation == 0) {
            val api = HttpManager.getService(Api::class.java)

            val map = params.filterValues { item ->
                item != null
            }

            // Serialised with a default Gson instance and sent as UTF-8 JSON.
            val body = RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(map)
            )
            // Returns the Observable from Api without subscribing; checkFinish adds the schedulers
            // and the subscription.
            api.companySettle(body)
        } else {
            val api = HttpManager.getService(Api::class.java)

            val map = params.filterValues { item ->
                item != null
            }

            val body = RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(map)
            )
            // Cache endpoint, used when cacheCompanySettleInfo passes operation 1.
            api.companySettleCache(body)
        }
    }

    @Synchronized
    private fun uploadToQiniu(
        key: String,
        locImgPath: String?,
        block: ((type: Int, key: String, url: String) -> Unit)? = null
    ) {
        // A new QiNiuUploadManager is created for each file. A null path is passed as an empty
        // string.
        QiNiuUploadManager().uploadFile(
            key,
            locImgPath ?: "",
            object : QiNiuUploadListener {
                // The key echoed to the block is the one given to uploadToQiniu, not the mapKey
                // reported by the manager.
                override fun progress(
                    type: Int,
                    progress: Int,
                    url: String?,
                    mapKey: String,
                    path: String
                ) {
                    // Only progress events with type 1 reach the caller, carrying the URL or "" if
                    // it is null. Every other type is ignored, so intermediate progress never
                    // touches the counter.
                    when (type) {
                        1 -> block?.invoke(type, key, url ?: "")
                        else -> {

                        }
                    }
                }

                // Errors are reported as type 0 with the message or "", which the callers turn
                // into a "-20" result.
                override fun errorMsg(msg: String?) {
                    block?.invoke(0, key, msg ?: "")
                }

            }
        )
    }

    /**
     * 缓存企业入驻信息
     */
    fun cacheCompanySettleInfo(
        applyTenantLeaderName: String?,
        applyTenantLeaderPhone: String?,
        code: String?,
        companyAddress: String?,
        latitude: Double?,
        longitude: Double?,
        companyLogo: String,
        companyName: String?,
        founded: Long?,
        companyId: String?,
        labelList: List<String>?,
        introduction: String?,
        legalPersons: String?,
        licenseUrl: String,
        picUrl: List<String>,
        registeredAddress: String?,
        registeredCapital: String?,
        staffSize: Int?,
        tenantId: String?,
        applyId: String?,
        proposer: String?,
        area: String?,
        city: String?,
        province: String?,
        uuid: String?,
        type: Int
    ): MutableLiveData<HttpResult<CompanySettleBean>> {

        // Same flow as companySettle but with operation 1, so the draft goes to the cache
        // endpoint. Unlike companySettle, empty images are skipped here and a form with no images
        // is still sent.
        val liveData = MutableLiveData<HttpResult<CompanySettleBean>>()

        // Same three keys as companySettle, read back by onAllUploadsFinished after uploads
        // finish.
        val fileMap: HashMap<String, Any> = hashMapOf(
            Pair("companyLogoPath", companyLogo),
            Pair("companyLicensePath", licenseUrl),
            Pair("albumImgs", picUrl)
        )

        // Empty logo or licence strings are not counted, and the string branch below skips them
        // too, so count and work stay in step.
        val singleCount = listOf("companyLogoPath", "companyLicensePath").count {
            !(fileMap[it] as? String).isNullOrEmpty()
        }

        var listCount = 0
        val albums = fileMap["albumImgs"] as? List<*>
        if (albums != null) {
            listCount += albums.size
        }

        // Example: empty logo, a licence URL and no album photos gives 0 + 1 + 0 = 1; the licence
        // decrements the counter to 0 and the draft is sent at once.
        val total = singleCount + listCount
        val totalImgNum = AtomicInteger(total)

        // With nothing to process no callback would ever reach zero, so the else branch sends the
        // draft directly.
        if (total > 0) {
            fileMap.forEach {
                if (it.value is String) {
                    // An empty path is neither uploaded nor counted, matching the way singleCount
                    // was computed.
                    if ((it.value as String).isNotEmpty()) {
                        // Already-remote images count as finished straight away and keep their
                        // value in fileMap.
                        if (Patterns.WEB_URL.matcher(it.value as String).matches()) {
                            checkFinish(
                                1,
                                fileMap,
                                applyTenantLeaderName,
                                applyTenantLeaderPhone,
                                code,
                                companyAddress,
                                latitude,
                                longitude,
                                companyName,
                                founded,
                                companyId,
                                labelList,
                                introduction,
                                legalPersons,
                                registeredAddress,
                                registeredCapital,
                                staffSize,
                                tenantId,
                                applyId,
                                proposer,
                                area,
                                city,
                                province,
                                uuid,
                                type,
                                totalImgNum.decrementAndGet(),
                                liveData
                            )
                        } else {
                            // Captured so the asynchronous result is written under the correct map
                            // key.
                            val key = it.key

                            uploadToQiniu(key, it.value as? String) { uploadType, _, uploadUrl ->
                                if (uploadType == 0) {
                                    // A failed upload posts "-20" and leaves the counter above
                                    // zero, so this draft is never sent.
                                    liveData.value = HttpResult("-20", null, uploadUrl)
                                    return@uploadToQiniu
                                }
                                // Must run before checkFinish so the last callback's URL is in the
                                // map when the body is built.
                                fileMap[key] = uploadUrl

                                checkFinish(
                                    1,
                                    fileMap,
                                    applyTenantLeaderName,
                                    applyTenantLeaderPhone,
                                    code,
                                    companyAddress,
                                    latitude,
                                    longitude,
                                    companyName,
                                    founded,
                                    companyId,
                                    labelList,
                                    introduction,
                                    legalPersons,
                                    registeredAddress,
                                    registeredCapital,
                                    staffSize,
                                    tenantId,
                                    applyId,
                                    proposer,
                                    area,
                                    city,
                                    province,
                                    uuid,
                                    type,
                                    totalImgNum.decrementAndGet(),
                                    liveData
                                )
                            }
                        }
                    }
                } else if (it.value is MutableList<*>) {
                    // An empty album adds nothing to the counter, so it is simply skipped.
                    val value = it.value as MutableList<*>

                    if (value.isEmpty()) {
                        // Labelled return inside forEach: this moves on to the next map entry and
                        // does not leave cacheCompanySettleInfo.
                        return@forEach
                    }

                    // Placeholder slots keep photos in their original order even when uploads
                    // finish out of order.
                    val arr = Array(value.size) { index ->
                        ""
                    }.toMutableList()
                    for ((index, i) in value.withIndex()) {

                        if (i is String) {

                            if (Patterns.WEB_URL.matcher(i).matches()) {
                                // A remote photo fills its slot immediately and decrements the
                                // counter with no upload.
                                arr[index] = i
                                checkFinish(
                                    1,
                                    fileMap,
                                    applyTenantLeaderName,
                                    applyTenantLeaderPhone,
                                    code,
                                    companyAddress,
                                    latitude,
                                    longitude,
                                    companyName,
                                    founded,
                                    companyId,
                                    labelList,
                                    introduction,
                                    legalPersons,
                                    registeredAddress,
                                    registeredCapital,
                                    staffSize,
                                    tenantId,
                                    applyId,
                                    proposer,
                                    area,
                                    city,
                                    province,
                                    uuid,
                                    type,
                                    totalImgNum.decrementAndGet(),
                                    liveData
                                )
                            } else {
                                // The index string is the upload key so the callback can find its
                                // slot again.
                                uploadToQiniu(index.toString(), i) { uploadType, key, uploadUrl ->
                                    if (uploadType == 0) {
                                        liveData.value = HttpResult("-20", null, uploadUrl)
                                        return@uploadToQiniu
                                    }
                                    // For example, key "2" fills slot 2; the whole list is then
                                    // stored so the final body sees every resolved slot.
                                    arr[key.toInt()] = uploadUrl
                                    fileMap["albumImgs"] = arr

                                    checkFinish(
                                        1,
                                        fileMap,
                                        applyTenantLeaderName,
                                        applyTenantLeaderPhone,
                                        code,
                                        companyAddress,
                                        latitude,
                                        longitude,
                                        companyName,
                                        founded,
                                        companyId,
                                        labelList,
                                        introduction,
                                        legalPersons,
                                        registeredAddress,
                                        registeredCapital,
                                        staffSize,
                                        tenantId,
                                        applyId,
                                        proposer,
                                        area,
                                        city,
                                        province,
                                        uuid,
                                        type,
                                        totalImgNum.decrementAndGet(),
                                        liveData
                                    )
                                }
                            }

                        }
                    }
                }
            }
        } else {
            // Zero images: the 0 passed as the counter makes checkFinish send the draft
            // immediately with the form fields alone and an empty picUrl list.
            checkFinish(
                1,
                fileMap,
                applyTenantLeaderName,
                applyTenantLeaderPhone,
                code,
                companyAddress,
                latitude,
                longitude,
                companyName,
                founded,
                companyId,
                labelList,
                introduction,
                legalPersons,
                registeredAddress,
                registeredCapital,
                staffSize,
                tenantId,
                applyId,
                proposer,
                area,
                city,
                province,
                uuid,
                type,
                0,
                liveData
            )
        }

        return liveData
    }

    /**
     * 根据申请单id查询该申请信息
     */
    fun getExistCompanySettleDetails(id: String?): LiveData<HttpResult<CompanySettleBean>> {
        // No threading or error mapping happens here; the LiveData comes straight from Api, and id
        // is passed on even when null.
        return HttpManager.getService(Api::class.java)
            .getExistCompanySettleDetails(id)
    }

    /**
     * 查询企业入驻申请缓存信息
     */
    fun getCompanySettleCache(tenantId: String? = null): LiveData<HttpResult<CompanySettleBean>> {
        // tenantId defaults to null and is forwarded as is; the result comes directly from Api
        // with no scheduling here.
        return HttpManager.getService(Api::class.java)
            .getCompanySettleCache(tenantId)
    }


}
