package com.jalnevel.module.task.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.bean.MicroCourse
import com.jalnevel.module.common.bean.TopicType
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.http.Api

/**
 *file       com.jalnevel.module.task.viewModel.MicroVideoDetailsViewModel
 *描述           微课详情
 */

class MicroVideoDetailsViewModel :ViewModel() {

    /**
     * 微课详情
    [id]
     */
    fun getMicroCourseDetail(id: String?): LiveData<HttpResult<MicroCourse?>> = HttpManager.getService(Api::class.java).getMicroCourseDetail(id)

    /**
     * 前台 论坛分页
     */
    fun getMicroCoursePage(topicId:String, mPageIndex: Int): LiveData<HttpResult<BaseResponseList<CommentEntity>>> = HttpManager.getService(
        CommonApi::class.java).getCommentsList(topicId, TopicType.MICRO.code, null, mPageIndex, 20)
}
