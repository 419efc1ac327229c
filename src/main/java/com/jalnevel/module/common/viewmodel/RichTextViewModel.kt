/*
 * Fetches the rich-text body behind a banner and a civil aviation notice, each by id. It returns
 * the LiveData from the CommonApi service without holding any state.
 */
package com.jalnevel.module.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.bean.AviationNoticeBean
import com.jalnevel.module.common.bean.RichTextEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.network.bean.HttpResult

class RichTextViewModel: ViewModel() {
    fun getBannerDetail(id: String): LiveData<HttpResult<RichTextEntity>> {
        return HttpManager.getService(CommonApi::class.java).getBannerDetail(id)
    }
    fun civilAviationNotice(id:String): LiveData<HttpResult<AviationNoticeBean?>>{
        // The notice payload is nullable, so observers must handle a successful result that has no
        // body.
        return HttpManager.getService(CommonApi::class.java).civilAviationNotice(id)
    }

}
