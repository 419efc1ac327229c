/*
 * Loads a paged comment list and comment statistics for one topic, identified by topic id plus
 * topic type, through the CommonApi service. Nothing is stored in the view model.
 */
package com.jalnevel.module.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.bean.CommentStatistic
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

class CommentDetailsViewModel: ViewModel() {

    fun getCommentPage(topicId: String, topicType: Int, mPageIndex: Int): LiveData<HttpResult<BaseResponseList<CommentEntity>>> {
        // Page size is fixed at 20, so callers only advance mPageIndex.
        return  HttpManager.getService(CommonApi::class.java).getCommentsList(topicId, topicType, page = mPageIndex, pageSize = 20)
    }

    fun getCommentStatistic(topicId: String, topicType: Int): LiveData<HttpResult<CommentStatistic>>{
        // The statistics call takes the topic type as a string, so the Int is converted here.
        return HttpManager.getService(CommonApi::class.java).getCommentStatistic(topicId, topicType.toString())
    }
}
