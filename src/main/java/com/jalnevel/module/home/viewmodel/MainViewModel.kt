/*
 * Serves the main screen: the server time, the reply count, an app version lookup, and three
 * profile-completeness or identity checks. Each returns the service's LiveData unchanged. Only
 * appVersion adds logic, choosing a numeric second argument from BaseConfigs flags.
 */
package com.jalnevel.module.home.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.SocialCountVO
import com.jalnevel.module.common.bean.UCloudCheckBean
import com.jalnevel.module.common.bean.UCloudCheckBean2
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.VersionUpdateEntity
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult

class MainViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 系统时间
     */
    fun getSysTime(): LiveData<HttpResult<Long>> {
        // The server time arrives as a Long inside the HttpResult.
        return HttpManager.getService(Api::class.java).systemTime()
    }


    /**
     * 获取回复数
     */
    fun getPostMsgNum(): LiveData<HttpResult<SocialCountVO>> {
        return HttpManager.getService(Api::class.java).getPostMsgNum()
    }


    /**
     * 更新版本
     */
    fun appVersion(version: Int): LiveData<HttpResult<VersionUpdateEntity>> {
        // The second argument is chosen in order. If isGuideApp is true it is 4, even when
        // isEnterpriseApp is also true. If only isEnterpriseApp is true it is 2. If neither flag
        // is set it is 0.
        return HttpManager.getService(Api::class.java).appVersion(
            version,
            when {
                BaseConfigs.isGuideApp -> 4
                BaseConfigs.isEnterpriseApp -> 2
                else -> 0
            }
        )
    }


    /**
     * [个人资料]学生用户个人资料完整度校验
     */
    fun studentUCloudCheck(): LiveData<HttpResult<UCloudCheckBean?>> {
        // Same return type as coachUCloudCheck below; only the CommonApi method differs.
        return HttpManager.getService(CommonApi::class.java).studentUCloudCheck()
    }

    /**
     * [个人资料]教练个人资料完整度校验
     */
    fun coachUCloudCheck(): LiveData<HttpResult<UCloudCheckBean?>> {
        return HttpManager.getService(CommonApi::class.java).coachUCloudCheck()
    }

    /**
     * [个人资料]获取个人身份证信息
     */
    fun uCloudCheck(): LiveData<HttpResult<UCloudCheckBean2?>> {
        // Returns UCloudCheckBean2, not the UCloudCheckBean of the two checks above.
        return HttpManager.getService(CommonApi::class.java).uCloudCheck()
    }


}
