/*
 * Looks up organizations matching a keyword for the settle-in basic info step and returns the Api
 * LiveData directly.
 */
package com.jalnevel.module.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.bean.SearchOrgEntity
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.network.bean.HttpResult

/**
 * 入驻 - 基础信息 vm
 */
class HireSettleBaseInfoViewModel : ViewModel() {

    /**
     * 获取企业数据
     */
    fun searchOrg(keyword: String):LiveData<HttpResult<List<SearchOrgEntity>>>{
        // The keyword is passed unchanged, and any filtering happens in the Api call.
        return  HttpManager.getService(Api::class.java).searchOrg(keyword)
    }

}
