/*
 * Requests a page of the app version list, filtered by a type chosen from BaseConfigs.
 */
package com.jalnevel.module.home.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.AppVersionPageBean
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

class FunctionIntroduceViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 获取app版本列表
     */
    fun getAppVersionPage(page:Int,size:Int) :LiveData<HttpResult<BaseResponseList<AppVersionPageBean>> >{
        // isGuideApp is checked first, so if both flags are set the type is 4; with neither flag
        // set it is 0.
        var type = if (BaseConfigs.isGuideApp) 4 else if(BaseConfigs.isEnterpriseApp) 2 else 0
        return  HttpManager.getService(Api::class.java).getAppVersionPage(type,page,size)
    }
}
