/*
 * Backs the personal center: role switching, commission count, profile checks, the wallet, and
 * received evaluations. Each request is forwarded to Api or CommonApi, and the resulting LiveData
 * is returned as is. switchRole is the only method that builds its own request, by wrapping the
 * role in a one-entry map.
 */
package com.jalnevel.module.home.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.UCloudCheckBean
import com.jalnevel.module.common.bean.UCloudCheckBean2
import com.jalnevel.module.common.bean.WalletEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.CommissionCountEntity
import com.jalnevel.module.home.bean.ReportEntity
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.bean.LoginEntity
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

class MineViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 切换角色
     */
    fun switchRole(role: String): LiveData<HttpResult<LoginEntity>> {
        // A capacity of 2 leaves room for the single targetRole entry. The role string is sent as
        // given, with no check against any set of roles.
        val map: MutableMap<String, String> = HashMap(2)
        map["targetRole"] = role
        // The result is typed as LoginEntity rather than an empty body.
        return HttpManager.getService(Api::class.java).switchRole(map)
    }

    /**
     * [个人中心]获取个人佣金统计
     */
    fun getMyCommissionCount(): LiveData<HttpResult<CommissionCountEntity>> {
        return HttpManager.getService(Api::class.java).getMyCommissionCount()
    }


    /**
     * [个人资料]学生用户个人资料完整度校验
     */
    fun studentUCloudCheck(): LiveData<HttpResult<UCloudCheckBean?>> {
        return HttpManager.getService(CommonApi::class.java).studentUCloudCheck()
    }

    /**
     * [个人资料]教练个人资料完整度校验
     */
    fun coachUCloudCheck(): LiveData<HttpResult<UCloudCheckBean?>> {
        // Same return type as studentUCloudCheck above; only the CommonApi method differs.
        return HttpManager.getService(CommonApi::class.java).coachUCloudCheck()
    }


    /**
     * [个人资料]获取个人身份证信息
     */
    fun uCloudCheck(): LiveData<HttpResult<UCloudCheckBean2?>> {
        return HttpManager.getService(CommonApi::class.java).uCloudCheck()
    }

    /**
     * [基础]个人钱包
     */
    fun getMyWallet(): LiveData<HttpResult<WalletEntity?>> {
        // The wallet data is declared nullable, so callers must handle a success that has no
        // wallet.
        return HttpManager.getService(CommonApi::class.java).getMyWallet()
    }

    /**
     * [个人中心]收到的评价
     */
    fun getAdviceReportPageList(keywords: String? = null, page: Int = 0): LiveData<HttpResult<BaseResponseList<ReportEntity>>> {
        // The defaults give keywords null and page 0, so calling getAdviceReportPageList() with no
        // arguments asks for page 0 with no keyword filter.
        return HttpManager.getService(Api::class.java).getAdviceReportPageList(keywords,page)
    }
}
