/*
 * Supplies the message center with its count data through a single call that returns the service's
 * LiveData unchanged.
 */
package com.jalnevel.module.home.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.SocialCountVO
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult

//消息中心viewmodel
class MessageCenterViewModel(application: Application) : BaseViewModel(application) {

    /**
     *  社会接口统计数接口，不包括好友请求消息数
     * 消息中心列表
     */
    fun socialCount(): LiveData<HttpResult<SocialCountVO>> {
        // Calls the same Api.getPostMsgNum as MainViewModel.getPostMsgNum, so both read the same
        // SocialCountVO.
        return HttpManager.getService(Api::class.java).getPostMsgNum()
    }
}
