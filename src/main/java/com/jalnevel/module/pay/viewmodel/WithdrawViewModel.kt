/*
 * Wraps the pay module's wallet, commission, withdrawal-account and withdrawal-record requests as
 * methods that each return a LiveData of HttpResult for the caller to observe. No state is kept
 * between calls: every method calls HttpManager.getService again and returns the service method's
 * LiveData unchanged. Methods that post a body serialize their map or list with the private toJson
 * extension and wrap it in a UTF-8 JSON RequestBody. The other methods pass ids, page numbers or
 * filter values through as arguments.
 */
package com.jalnevel.module.pay.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.jalnevel.module.common.bean.WalletEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.pay.bean.CommissionEntity
import com.jalnevel.module.pay.bean.PayResp
import com.jalnevel.module.pay.bean.WithdrawAccountEntity
import com.jalnevel.module.pay.bean.WithdrawCalculateAmountEntity
import com.jalnevel.module.pay.bean.WithdrawRecordDetailEntity
import com.jalnevel.module.pay.bean.WithdrawRecordEntity
import com.jalnevel.module.pay.http.Api
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

// Strings are sent as they are, anything else is serialized with Gson
private fun Any.toJson(): String = if (this is String) this else GsonBuilder().create().toJson(this)

class WithdrawViewModel(application: Application) : BaseViewModel(application){

    // Uses CommonApi rather than the pay module's Api, and the wallet inside the result may be
    // null.
    fun getMyWallet(): LiveData<HttpResult<WalletEntity?>> {
        return HttpManager.getService(CommonApi::class.java).getMyWallet()
    }

    fun payContinue(map: HashMap<String, Any>): LiveData<HttpResult<PayResp>> {
        // Gson turns the HashMap into a JSON object, so mapOf("amount" to 10) is sent as
        // {"amount":10}; the same body building is repeated in the next two methods.
        return HttpManager.getService(Api::class.java).payContinue(RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(),map.toJson()))
    }

    fun postAliAccount(map: HashMap<String, Any>): LiveData<HttpResult<Any>> {
        return HttpManager.getService(Api::class.java).postAliAccount(RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(),map.toJson()))
    }

    fun commitWithdrawApply(map: HashMap<String, Any>): LiveData<HttpResult<Any>> {
        return HttpManager.getService(Api::class.java).commitWithdrawApply(RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(),map.toJson()))
    }

    fun calculateWithdrawAmount(ids: List<String>): LiveData<HttpResult<WithdrawCalculateAmountEntity>> {
        // The id list becomes a JSON array, so listOf("a","b") is sent as ["a","b"] and an empty
        // list as [].
        return HttpManager.getService(Api::class.java).calculateWithdrawAmount(RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(),ids.toJson()))
    }


    fun getMyCommissionList(
        type: Int? = null,
        businessType: Int? = null,
        startTime: String? = null,
        endTime: String? = null,
        keywords: String? = null,
        userId: String? = null,
        gradeId: String? = null, pageIndex: Int, status: Int? = null
    ): LiveData<HttpResult<BaseResponseList<CommissionEntity>>> {
        // All arguments but status are passed by position, so their order here must match the
        // parameter order of Api.getMyCommissionList; null filters are passed through as null.
        return HttpManager.getService(Api::class.java).getMyCommissionList(type,businessType,startTime,endTime,keywords,userId,gradeId,pageIndex,status = status)

    }

    fun unbindAliAccount(id:String):LiveData<HttpResult<Any>> {
       return HttpManager.getService(Api::class.java).unbindAliAccount(id)
    }


    fun getWithdrawAccountList():LiveData<HttpResult<List<WithdrawAccountEntity>>> {
        return HttpManager.getService(Api::class.java).getWithdrawAccountList()
    }


    fun getAliAuthInfo():LiveData<HttpResult<String>> {
        return HttpManager.getService(Api::class.java).getAliAuthInfo()
    }

    fun getWithdrawRecord(pageIndex: Int):LiveData<HttpResult<BaseResponseList<WithdrawRecordEntity>>> {
        // The caller's pageIndex goes to the service's parameter named page.
        return HttpManager.getService(Api::class.java).getWithdrawRecord(page = pageIndex)
    }

    fun getWithdrawRecordDetail(id:String):LiveData<HttpResult<WithdrawRecordDetailEntity>> {
        return HttpManager.getService(Api::class.java).getWithdrawRecordDetail(id)
    }

}
