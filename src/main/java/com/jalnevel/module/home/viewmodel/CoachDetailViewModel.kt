/*
 * Loads the data for a coach's detail screen: the profile, paged comments and their statistics,
 * paged flight-companion evaluations, courses and bookable appointment slots, and it also posts an
 * appointment. Every method builds its request from its arguments and returns the service's
 * LiveData, keeping no cache or state. The screen can therefore call them in any order and repeat
 * them for further pages.
 */
package com.jalnevel.module.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.jalnevel.module.common.bean.AppointmentDateEntity
import com.jalnevel.module.common.bean.CoachDetailEntity
import com.jalnevel.module.common.bean.CommentEntity
import com.jalnevel.module.common.bean.CommentStatistic
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.PostAppointmentBody
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.home.http.Api
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

class CoachDetailViewModel : ViewModel() {

    fun getCommentPage(
        topicId: String,
        topicType: Int,
        mPageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<CommentEntity>>> {
        // Page size is fixed at 5 here, while the other paged calls in this class pass no page
        // size at all.
        return HttpManager.getService(CommonApi::class.java).getCommentsList(
            topicId = topicId, topicType = topicType, page = mPageIndex, pageSize = 5
        )
    }

    fun getPublicCourseList2(
        courseCategoryId: String?,
        licenseId: String?, majorId: String?, keywords: String?, pageIndex: Int ): LiveData<HttpResult<BaseResponseList<CourseEntity>>> {
        return HttpManager.getService(Api::class.java)
            .getPublicCourseList2( keywords = keywords, page = pageIndex)

    }


    // 获取教练详情
    fun getCoachDetail(id: String): LiveData<HttpResult<CoachDetailEntity>> {
        return HttpManager.getService(CommonApi::class.java).getCoachDetail(id)
    }

    /**
     * 获取陪飞评价
     */
    fun getTakeFlyEvaluateList(
        coachId: String,
        pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<CommentEntity>>> {
        return HttpManager.getService(CommonApi::class.java).getTakeFlyEvaluateList(
            coachId = coachId, page = pageIndex
        )
    }

    /**
     * 获取评论统计
     */
    fun getCommentStatistic(
        topicId: String, topicType: Int
    ): LiveData<HttpResult<CommentStatistic>> {
        // topicType is sent as its decimal string, so 2 becomes "2".
        return HttpManager.getService(CommonApi::class.java)
            .getCommentStatistic(topicId, topicType.toString())
    }

    /**
     * 获取约陪飞信息
     */
    fun getAppointmentList(
        subjectType: Int, coachId: String?, arrangeDate: String?, gradeId: String?,
        labelId: String?, keywords: String?,pageIndex: Int,openStatus: Int = 0
    ): LiveData<HttpResult<BaseResponseList<AppointmentDateEntity>>> {
        // openStatus is passed by name and defaults to 0 when a caller omits it. The other filters
        // are passed by position, and any of them may be null.
        return HttpManager.getService(CommonApi::class.java).getAppointmentList(
            subjectType, coachId, arrangeDate, gradeId, labelId, keywords,pageIndex,
            openStatus = openStatus )
    }

    /**
     * 预约教练
     */
    fun appointCoach(body: PostAppointmentBody): LiveData<HttpResult<Any>> {
        // The caller's prepared body object goes to the service unchanged.
        return HttpManager.getService(CommonApi::class.java).appointCoach(body)
    }

}
