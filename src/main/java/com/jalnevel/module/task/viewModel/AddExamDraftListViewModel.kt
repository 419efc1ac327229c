/*
 * Gives the exam-draft list screen a paged, keyword-filtered draft query and a delete call, each
 * returned as LiveData straight from the HTTP service layer.
 */
package com.jalnevel.module.task.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.jalnevel.module.common.bean.ExamDraftBean
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.EmptyBean
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.http.Api

class AddExamDraftListViewModel : ViewModel() {
    /**
     * 获取考试草稿列表
     */
    fun getExamDraftPage(
        keywords: String,
        page: Int,
        pageSize: Int
    ): LiveData<HttpResult<BaseResponseList<ExamDraftBean>?>> {
        // Keywords, page and page size go to the server unchanged, with no validation or
        // defaulting here.
        return HttpManager.getService(CommonApi::class.java)
            .getExamDraftPage(keywords, page, pageSize)
    }

    /**
     * 删除考试草稿
     */
    fun delStationDraft(id: String): LiveData<HttpResult<EmptyBean>> {
        // Deletion goes through the task module's Api, unlike the list query on CommonApi.
        return HttpManager.getService(Api::class.java)
            .delStationDraft(id)
    }
}
