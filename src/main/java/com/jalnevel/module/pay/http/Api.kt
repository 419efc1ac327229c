/*
 * Declares the Retrofit endpoints for payment, orders, refunds, withdrawals, commissions and
 * invoices, each returning LiveData that wraps an HttpResult, so the Retrofit instance that
 * creates this interface needs a call adapter able to produce LiveData. Every route is built by
 * prefixing GATEWAY to a service-relative path. Nullable @Query arguments left null are dropped
 * from the URL, which lets one method serve several filter combinations. Request bodies come
 * either as typed beans, serialized by the configured converter, or as prebuilt OkHttp RequestBody
 * objects whose encoding the caller chooses. Paged lists default to page 0 and size 20, except the
 * invoice lists.
 */
package com.jalnevel.module.pay.http

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.ExamStatusBean
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.pay.bean.ApplyInvoiceEntity
import com.jalnevel.module.pay.bean.ApplyRefundBody
import com.jalnevel.module.pay.bean.ChannelBean
import com.jalnevel.module.pay.bean.CommissionCountEntity
import com.jalnevel.module.pay.bean.CommissionEntity
import com.jalnevel.module.pay.bean.CommonInvoiceTitleEntity
import com.jalnevel.module.pay.bean.InvoiceOrderEntity
import com.jalnevel.module.pay.bean.InvoiceRecordEntity
import com.jalnevel.module.pay.bean.OrderDetailEntity
import com.jalnevel.module.pay.bean.OrderNumEntity
import com.jalnevel.module.pay.bean.PayAppointmentBody
import com.jalnevel.module.pay.bean.PayComboEntity
import com.jalnevel.module.pay.bean.PayExamBody
import com.jalnevel.module.pay.bean.PayMockExamBody
import com.jalnevel.module.pay.bean.PayRecordEntity
import com.jalnevel.module.pay.bean.PayResp
import com.jalnevel.module.pay.bean.RefundEntity
import com.jalnevel.module.pay.bean.ReturnInfoEntity
import com.jalnevel.module.pay.bean.UserCommissionDetailsBean
import com.jalnevel.module.pay.bean.WithdrawAccountEntity
import com.jalnevel.module.pay.bean.WithdrawCalculateAmountEntity
import com.jalnevel.module.pay.bean.WithdrawRecordDetailEntity
import com.jalnevel.module.pay.bean.WithdrawRecordEntity

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each method maps to exactly one HTTP call; Retrofit.create builds the implementation as a proxy
 * that reads these annotations at call time.
 */
interface Api {
    companion object {
        /**
         * Must stay a const val, because annotation arguments accept only compile-time constants;
         * every route below interpolates it, so changing it moves all endpoints at once.
         */
        private const val GATEWAY = ""
    }

    @Headers("Content-Type: application/json")
    @POST("${GATEWAY}train-server/mobile/appointment")
    fun appointCoach(@Body body: PayAppointmentBody): LiveData<HttpResult<PayResp>>

    /**
     * No Content-Type header is declared, so the media type is whatever the caller's RequestBody
     * carries; compare receiveFreeCourse, which forces JSON over the same kind of body.
     */
    @POST("${GATEWAY}course-server/mobile/course/buy")
    fun buyCourse(@Body body: RequestBody): LiveData<HttpResult<PayResp>>

    /**
     * Forces JSON on a raw RequestBody, so the bytes the caller puts in it must be JSON regardless
     * of the media type the body was created with.
     */
    @Headers("Content-Type: application/json")
    @POST("${GATEWAY}course-server/mobile/course/receive")
    fun receiveFreeCourse(@Body body: RequestBody): LiveData<HttpResult<PayResp>>

    @POST("${GATEWAY}mall-server/mobile/combo/buy")
    fun buyPackage(@Body body: RequestBody): LiveData<HttpResult<PayResp>>

    /**
     * Returns PayResp like the purchase calls above, so a continued payment yields the same result
     * type as a new one.
     */
    @POST("${GATEWAY}order-server/mobile/order/continue/pay")
    fun payContinue(@Body body: RequestBody): LiveData<HttpResult<PayResp>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("${GATEWAY}study-task-server/mobile/exam/studentExamSignUp")
    fun studentExamSignUp(@Body body: PayExamBody): LiveData<HttpResult<PayResp>>

    @GET("${GATEWAY}study-task-server/mobile/exam/studentExamInfo")
    fun getStudentExamDetails(
        @Query("examStudentId") examStudentId: String
    ): LiveData<HttpResult<ExamStatusBean>>

    /**
     * A null status or keywords is left out of the query string, so passing null for both sends
     * only page and size.
     */
    @GET("${GATEWAY}order-server/mobile/order/page")
    fun getMyOrder(
        @Query("status") status: String?,
        @Query("keywords") keywords: String?,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<PayRecordEntity>>>

    @GET("${GATEWAY}order-server/mobile/refund/page")
    fun getMyRefundOrder(
        @Query("keywords") keywords: String?,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<PayRecordEntity>>>

    /**
     * Only businessIdSourceType is required; the three identifiers default to null and are omitted
     * when null. For example, getOrderDetail(orderNo = "A1", businessIdSourceType = 1) produces
     * the query orderNo=A1&businessIdSourceType=1, in parameter order.
     */
    @GET("${GATEWAY}order-server/mobile/order/detail")
    fun getOrderDetail(
        @Query("orderNo") orderNo: String? = null,
        @Query("businessId") businessId: String? = null,
        @Query("businessIdSourceType") businessIdSourceType: Int,
        @Query("id") id: String? = null
    ): LiveData<HttpResult<OrderDetailEntity>>

    @GET("${GATEWAY}order-server/mobile/refund/detail")
    fun getOrderDetailForRefund(@Query("id") id: String): LiveData<HttpResult<RefundEntity>>

    /**
     * Returns the same RefundEntity type as getOrderDetailForRefund, so the reply to an
     * application has the shape of a refund detail.
     */
    @POST("${GATEWAY}order-server/mobile/refund/application")
    fun applyRefund(@Body body: ApplyRefundBody): LiveData<HttpResult<RefundEntity>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("${GATEWAY}order-server/mobile/order/verify-order")
    fun adminVerifyOrder(@Body body: RequestBody): LiveData<HttpResult<Any>>

    /**
     * PUT with a raw body and no declared header, so the RequestBody must carry its own media
     * type.
     */
    @PUT("${GATEWAY}order-server/mobile/order/cancel/pay")
    fun cancelOrder(@Body body: RequestBody): LiveData<HttpResult<Any>>

    @GET("${GATEWAY}order-server/mobile/order/count/quantity")
    fun getOrderNum(): LiveData<HttpResult<OrderNumEntity>>

    @PUT("${GATEWAY}order-server/mobile/refund/returns/goods")
    fun returnCargo(@Body body: RequestBody): LiveData<HttpResult<Any>>

    @FormUrlEncoded
    @PUT("${GATEWAY}order-server/mobile/order/confirm/receipt")
    fun confirmAcceptCargo(@FieldMap map: Map<String, String>): LiveData<HttpResult<Any>>

    @GET("${GATEWAY}mall-server/mobile/user-shipping-address/system")
    fun getReturnInfoAddress(): LiveData<HttpResult<ReturnInfoEntity>>

    /**
     * The parameter licenseOrMajorId is sent under the query key businessId; with both optional
     * arguments null, the request carries only type.
     */
    @GET("${GATEWAY}mall-server/mobile/student-combo/available-list")
    fun getPackageForPay(
        @Query("type") type: Int,
        @Query("businessId") licenseOrMajorId: String? = null,
        @Query("tenantId") tenantId: String? = null
    ): LiveData<HttpResult<List<PayComboEntity>>>

    @GET("${GATEWAY}college-server/mobile/sales-channels/options")
    fun getSalesChannelList(): LiveData<HttpResult<List<ChannelBean>>>

    //提现收益账号相关接口
    @GET("${GATEWAY}college-server/mobile/bank-accounts")
    fun getWithdrawAccountList(): LiveData<HttpResult<List<WithdrawAccountEntity>>>

    @PUT("${GATEWAY}college-server/mobile/bank-accounts/{id}")
    fun unbindAliAccount(@Path("id") id: String?): LiveData<HttpResult<Any>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("${GATEWAY}college-server/mobile/bank-accounts")
    fun postAliAccount(@Body body: RequestBody): LiveData<HttpResult<Any>>

    @GET("${GATEWAY}order-server/mobile/alipay/auth-info")
    fun getAliAuthInfo(): LiveData<HttpResult<String>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("${GATEWAY}college-server/mobile/user/purse/withdraw/apply")
    fun commitWithdrawApply(@Body body: RequestBody): LiveData<HttpResult<Any>>

    /**
     * Takes the same kind of JSON body as commitWithdrawApply but returns a computed
     * WithdrawCalculateAmountEntity instead of Any.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("${GATEWAY}college-server/mobile/user/purse/calculate/amount")
    fun calculateWithdrawAmount(@Body body: RequestBody): LiveData<HttpResult<WithdrawCalculateAmountEntity>>

    @GET("${GATEWAY}college-server/mobile/user/purse/withdraw/page")
    fun getWithdrawRecord(
        @Query("keywords") keywords: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<WithdrawRecordEntity>>>

    /**
     * The id replaces the {id} path segment and is URL-encoded by Retrofit, so it must be the bare
     * record id.
     */
    @GET("${GATEWAY}college-server/mobile/user/purse/withdraw/{id}")
    fun getWithdrawRecordDetail(@Path("id") id: String): LiveData<HttpResult<WithdrawRecordDetailEntity>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("${GATEWAY}study-task-server/mobile/mock-exam/purchasedMockExamTimes")
    fun buyMockExamCount(@Body body: PayMockExamBody): LiveData<HttpResult<PayResp>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("${GATEWAY}order-server/mobile/order/verification/user/confirm")
    fun confirmServiceDone(@Body body: RequestBody): LiveData<HttpResult<Any>>

    //发票相关接口
    @GET("${GATEWAY}order-server/mobile/invoice/application/order/page")
    fun getInvoiceOrderList(
        @Query("queryType") queryType: Int,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = Integer.MAX_VALUE
    ): LiveData<HttpResult<BaseResponseList<InvoiceOrderEntity>>>

    /**
     * The response data is a plain Int rather than a bean, so the caller reads the number straight
     * from the HttpResult.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("${GATEWAY}order-server/mobile/invoice/application/check/order/amount")
    fun calculateOrderAmount(@Body body: RequestBody): LiveData<HttpResult<Int>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("${GATEWAY}order-server/mobile/invoice/application")
    fun applyInvoice(@Body body: ApplyInvoiceEntity): LiveData<HttpResult<Any>>

    /**
     * Like the invoice order list above, size defaults to Integer.MAX_VALUE, so a default call
     * asks for the whole history in a single page request.
     */
    @GET("${GATEWAY}order-server/mobile/invoice/application/history/page")
    fun getInvoiceRecordList(
        @Query("page") page: Int = 0,
        @Query("size") size: Int = Integer.MAX_VALUE
    ): LiveData<HttpResult<BaseResponseList<InvoiceRecordEntity>>>

    /**
     * Takes the same seven optional filters, in the same order, as getMyCommissionList but no
     * paging; each filter left null is omitted from the query.
     */
    @GET("${GATEWAY}college-server/mobile/user-commission/myCommissionStatics")
    fun getMyCommissionCount(
        @Query("type") type: Int? = null,
        @Query("businessType") businessType: Int? = null,
        @Query("startTime") startTime: String? = null,
        @Query("endTime") endTime: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("userId") userId: String? = null,
        @Query("gradeId") gradeId: String? = null,

        ): LiveData<HttpResult<CommissionCountEntity>>

    /**
     * Adds page, size and status after the shared filters; because status comes last, pass it by
     * name to set it without restating page and size.
     */
    @GET("${GATEWAY}college-server/mobile/user-commission/myCommissionPage")
    fun getMyCommissionList(
        @Query("type") type: Int? = null,
        @Query("businessType") businessType: Int? = null,
        @Query("startTime") startTime: String? = null,
        @Query("endTime") endTime: String? = null,
        @Query("keywords") keywords: String? = null,
        @Query("userId") userId: String? = null,
        @Query("gradeId") gradeId: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20,
        @Query("status") status: Int? = null
    ): LiveData<HttpResult<BaseResponseList<CommissionEntity>>>

    /**
     * Unlike the two commission calls above, every filter here is a String and page has no
     * default, so each caller must state which page to load.
     */
    @GET("${GATEWAY}college-server/mobile/user-commission/page")
    fun userCommissionPage(
        @Query("allData") allData: String? = null,//是否查询全部信息
        @Query("businessType") businessType: String? = null,
        @Query("gradeId") gradeId: String? = null,
        @Query("userId") userId: String? = null,
        @Query("startTime") startTime: String? = null,
        @Query("endTime") endTime: String? = null,
        @Query("type") type: String? = null,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): LiveData<HttpResult<BaseResponseList<UserCommissionDetailsBean>>>



    @GET("${GATEWAY}order-server/mobile/invoice/application/common/invoice-titles/list")
    fun getCommonInvoiceTitleList(): LiveData<HttpResult<List<CommonInvoiceTitleEntity>>>

    /**
     * The argument is named ids but binds to the {id} placeholder; its whole value is URL-encoded
     * into that single path segment.
     */
    @DELETE("${GATEWAY}order-server/mobile/invoice/application/common/invoice-titles/{id}")
    fun deleteInvoiceTitle(@Path("id") ids: String): LiveData<HttpResult<Any>>

    /**
     * Sends the edited entity as the whole PUT body; no header is declared, unlike
     * postCommonInvoiceTitle, so the content type is the one the converter reports.
     */
    @PUT("${GATEWAY}order-server/mobile/invoice/application/common/invoice-titles")
    fun editInvoiceTitle(@Body body: CommonInvoiceTitleEntity): LiveData<HttpResult<Any>>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("${GATEWAY}order-server/mobile/invoice/application/common/invoice-titles")
    fun postCommonInvoiceTitle(@Body body: CommonInvoiceTitleEntity): LiveData<HttpResult<Any>>

    /**
     * Returns the same entity type that editInvoiceTitle and postCommonInvoiceTitle send, so a
     * loaded title can be edited and sent back in the same shape.
     */
    @GET("${GATEWAY}order-server/mobile/invoice/application/common/invoice-titles/{id}")
    fun getCommonInvoiceTitleDetail(@Path("id") id: String): LiveData<HttpResult<CommonInvoiceTitleEntity>>

}
