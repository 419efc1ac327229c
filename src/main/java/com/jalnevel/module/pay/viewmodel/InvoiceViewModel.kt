/*
 * Backs the order, refund, invoice and cargo-return screens by wrapping calls to the pay module's
 * Api, plus CommonApi for appointment details. Most methods forward their arguments untouched and
 * return the service's LiveData for the caller to observe. payContinue and returnCargo first
 * serialise a map into a JSON request body, and confirmAcceptCargo wraps its id in a map. The
 * class declares no fields, so no method depends on what another returned.
 */
package com.jalnevel.module.pay.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.app.Application

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.AppointmentRecordEntity
import com.jalnevel.module.common.bean.ExamStatusBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.pay.bean.ApplyInvoiceEntity
import com.jalnevel.module.pay.bean.ApplyRefundBody
import com.jalnevel.module.pay.bean.CommonInvoiceTitleEntity
import com.jalnevel.module.pay.bean.InvoiceOrderEntity
import com.jalnevel.module.pay.bean.InvoiceRecordEntity
import com.jalnevel.module.pay.bean.OrderDetailEntity
import com.jalnevel.module.pay.bean.OrderNumEntity
import com.jalnevel.module.pay.bean.PayRecordEntity
import com.jalnevel.module.pay.bean.PayResp
import com.jalnevel.module.pay.bean.RefundEntity
import com.jalnevel.module.pay.bean.ReturnInfoEntity
import com.jalnevel.module.pay.http.Api

import okhttp3.MediaType
import okhttp3.RequestBody

class InvoiceViewModel(application: Application) : BaseViewModel(application) {

    /**
     * queryType is passed straight through; pageIndex is sent as the page, as in getMyOrder.
     */
    fun getInvoiceOrderList(queryType: Int, pageIndex: Int): LiveData<HttpResult<BaseResponseList<InvoiceOrderEntity>>> {
        return HttpManager.getService(Api::class.java).getInvoiceOrderList(queryType, pageIndex)
    }

    fun applyInvoice(body: ApplyInvoiceEntity): LiveData<HttpResult<Any>> {
        return HttpManager.getService(Api::class.java).applyInvoice(body)
    }

    fun postCommonInvoiceTitle(body: CommonInvoiceTitleEntity): LiveData<HttpResult<Any>> {
        return HttpManager.getService(Api::class.java).postCommonInvoiceTitle(body)
    }

    fun getCommonInvoiceTitleList(): LiveData<HttpResult<List<CommonInvoiceTitleEntity>>> {
        return HttpManager.getService(Api::class.java).getCommonInvoiceTitleList()
    }

    /**
     * The caller builds the whole RequestBody, so its content type and fields are chosen outside
     * this class; the amount comes back as an Int.
     */
    fun calculateOrderAmount(body: RequestBody): LiveData<HttpResult<Int>> {
        return HttpManager.getService(Api::class.java).calculateOrderAmount(body)
    }

    fun getCommonInvoiceTitleDetail(id: String): LiveData<HttpResult<CommonInvoiceTitleEntity>> {
        return HttpManager.getService(Api::class.java).getCommonInvoiceTitleDetail(id)
    }

    fun getInvoiceRecordList(): LiveData<HttpResult<BaseResponseList<InvoiceRecordEntity>>> {
        return HttpManager.getService(Api::class.java).getInvoiceRecordList()
    }

    fun deleteInvoiceTitle(id: String): LiveData<HttpResult<Any>> {
        return HttpManager.getService(Api::class.java).deleteInvoiceTitle(id)
    }

    fun editInvoiceTitle(body: CommonInvoiceTitleEntity): LiveData<HttpResult<Any>> {
        return HttpManager.getService(Api::class.java).editInvoiceTitle(body)
    }

    /**
     * status and keywords may be null and are forwarded as null; pageIndex is the page to fetch.
     */
    fun getMyOrder(
        status: String?,
        keywords: String?,
        pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<PayRecordEntity>>> {
        return HttpManager.getService(Api::class.java).getMyOrder(
            status,
            keywords,
            pageIndex
        )
    }

    /**
     * Pages the same way as getMyOrder but without a status filter; results use the same
     * PayRecordEntity type.
     */
    fun getMyRefundOrder(
        keywords: String?,
        pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<PayRecordEntity>>> {
        return HttpManager.getService(Api::class.java).getMyRefundOrder(
            keywords,
            pageIndex
        )
    }

    /**
     * orderNo and businessId are nullable and forwarded as given; businessIdSourceType must be
     * supplied on every call.
     */
    fun getOrderDetail(
        orderNo: String?,
        businessId: String?,
        businessIdSourceType: Int
    ): LiveData<HttpResult<OrderDetailEntity>> {
        return HttpManager.getService(Api::class.java).getOrderDetail(
            orderNo, businessId, businessIdSourceType
        )
    }

    fun getOrderDetailForRefund(
        id: String
    ): LiveData<HttpResult<RefundEntity>> {
        return HttpManager.getService(Api::class.java).getOrderDetailForRefund(
            id
        )
    }

    /**
     * 查询预约详情
     */
    fun getAppointmentDetail(recordId: String): LiveData<HttpResult<AppointmentRecordEntity>> {
        // Unlike the other methods here except none, this one goes through CommonApi rather than
        // the pay module's Api.
        return HttpManager.getService(CommonApi::class.java)
            .getAppointmentDetail(recordId)
    }

    fun getStudentExamDetails(examStudentId: String): LiveData<HttpResult<ExamStatusBean>> {

        return HttpManager.getService(Api::class.java).getStudentExamDetails(examStudentId)
    }

    fun payContinue(map: HashMap<String, Any?>): LiveData<HttpResult<PayResp>> {
        // A new default Gson turns the map into a JSON object keyed by the map keys; entries whose
        // value is null are dropped because serializeNulls is not enabled, so a null value acts
        // the same as an absent key.
        val content = GsonBuilder().create().toJson(map)
        // The media type names UTF-8, so OkHttp encodes content as UTF-8; toMediaTypeOrNull
        // returns null only for an unparseable string, and this fixed value parses.
        return HttpManager.getService(Api::class.java).payContinue(
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        )
    }

    fun getOrderNum(): LiveData<HttpResult<OrderNumEntity>> {
        return HttpManager.getService(Api::class.java).getOrderNum()
    }

    fun applyRefund(body: ApplyRefundBody): LiveData<HttpResult<RefundEntity>> {
        // The server's answer comes back as a RefundEntity, the same type that
        // getOrderDetailForRefund yields.
        return HttpManager.getService(Api::class.java).applyRefund(body)
    }

    fun getReturnInfoAddress(): LiveData<HttpResult<ReturnInfoEntity>> {
        return HttpManager.getService(Api::class.java).getReturnInfoAddress()
    }

    fun confirmAcceptCargo(id: String): LiveData<HttpResult<Any>> {
        // The id is sent inside a one-entry map under the key "id" rather than as a bare argument,
        // matching the parameter type of the Api method.
        val map = hashMapOf<String, String>()
        map["id"] = id
        return HttpManager.getService(Api::class.java).confirmAcceptCargo(map)
    }


    fun returnCargo(map: HashMap<String, Any?>): LiveData<HttpResult<Any>> {
        // The body is built the same way as in payContinue: null values vanish from the JSON and
        // the body is labelled application/json with UTF-8.
        val content = GsonBuilder().create().toJson(map)
        return HttpManager.getService(Api::class.java).returnCargo(
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), content)
        )
    }
}
