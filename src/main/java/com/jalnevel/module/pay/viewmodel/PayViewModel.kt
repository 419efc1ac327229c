/*
 * Exposes payment requests: each method gets a service from HttpManager for Api or CommonApi and
 * returns that call's result directly, with no state held in the view model. Methods taking a
 * HashMap first serialize it with a default Gson into a JSON body, while typed bodies such as
 * PayAppointmentBody are handed over as they are.
 */
package com.jalnevel.module.pay.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.pay.bean.PayAppointmentBody
import com.jalnevel.module.pay.bean.PayExamBody
import com.jalnevel.module.pay.bean.PayMockExamBody
import com.jalnevel.module.pay.http.Api

import okhttp3.MediaType
import okhttp3.RequestBody

class PayViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each map entry becomes a top-level field of the JSON object sent as
     * application/json;charset=UTF-8; buyCourse, receiveFreeCourse and buyPackage share this
     * encoding.
     */
    fun buyCourse(map: HashMap<String, Any>) =
        HttpManager.getService(Api::class.java).buyCourse(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(map)
            )
        )

    /**
     * Encodes its map exactly like OrderViewModel.payContinue, so both view models send the same
     * request.
     */
    fun payContinue(map: HashMap<String, Any>) =
        HttpManager.getService(Api::class.java).payContinue(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(map)
            )
        )

    fun receiveFreeCourse(map: HashMap<String, Any>) =
        HttpManager.getService(Api::class.java).receiveFreeCourse(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(map)
            )
        )

    /**
     * The typed body goes to the service unconverted, so its serialization is left to Api.
     */
    fun appointCoach(body: PayAppointmentBody) =
        HttpManager.getService(Api::class.java).appointCoach(body)

    fun buyPackage(map: HashMap<String, Any>) =
        HttpManager.getService(Api::class.java).buyPackage(
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonBuilder().create().toJson(map)
            )
        )

    /**
     * Goes through CommonApi rather than the pay module's Api.
     */
    fun getPayResult(orderNo: String) =
        HttpManager.getService(CommonApi::class.java).getPayResult(orderNo)

    /**
     * Both ids default to null, so a caller may pass only type.
     */
    fun getPackageForPay(type: Int, licenseOrMajorId: String? = null, tenantId: String? = null) =
        HttpManager.getService(Api::class.java).getPackageForPay(type, licenseOrMajorId, tenantId)

    fun studentExamSignUp(body: PayExamBody) =
        HttpManager.getService(Api::class.java).studentExamSignUp(body)

    fun buyMockExamCount(body: PayMockExamBody) =
        HttpManager.getService(Api::class.java).buyMockExamCount(body)

    fun getSalesChannelList() =
        HttpManager.getService(Api::class.java).getSalesChannelList()

    fun getStudentExamDetails(examStudentId: String) =
        HttpManager.getService(Api::class.java).getStudentExamDetails(examStudentId)

    fun userShippingAddressList() =
        HttpManager.getService(CommonApi::class.java).userShippingAddressList()

}
