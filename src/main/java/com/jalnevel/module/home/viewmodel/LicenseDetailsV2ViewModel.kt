/*
 * Reads license details, submits a license application and updates a license's head image through
 * the shared services. Every method returns its service call unsubscribed. The head-image update
 * is the only one that builds its body here, turning three values into a JSON object.
 */
package com.jalnevel.module.home.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.PostLicensePersonalFile
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel

import okhttp3.MediaType
import okhttp3.RequestBody

class LicenseDetailsV2ViewModel(application: Application) : BaseViewModel(application) {

    fun getLicenseDetail(id: String? = null) = HttpManager.getService(Api::class.java).getLicenseDetail(id)

    fun applyLicense(body: PostLicensePersonalFile) = HttpManager.getService(CommonApi::class.java).applyLicense(body)

    /**
     * The three values go into a map that Gson serializes as the JSON body. With a default Gson,
     * null entries are left out: headImgUrl "a", licenseId null and userId "u" give an object with
     * only headImgUrl and userId.
     */
    fun editLicenseHead(headImgUrl: String?, licenseId: String?, userId: String?) =
        HttpManager.getService(Api::class.java)
            .editLicenseHead(RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), GsonBuilder().create().toJson(HashMap<String, String?>().apply {
                put("headImgUrl", headImgUrl)
                put("licenseId", licenseId)
                put("userId", userId)
            })))

}
