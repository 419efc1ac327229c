/*
 * Fetches paged per-student statistics for four kinds of records: subject papers, license papers,
 * mock exams and enterprise mock exams. Each method passes the paper id, page index and page size
 * straight to the matching Api call and returns its LiveData. The result pairs a page of
 * PaperRecordStaticsBean rows with an extra PaperRecordStaticsExtData object.
 */
package com.jalnevel.module.task.viewModel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseChildResponseList
import com.jalnevel.module.network.bean.HttpResult
import com.jalnevel.module.task.bean.PaperRecordStaticsBean
import com.jalnevel.module.task.bean.PaperRecordStaticsExtData
import com.jalnevel.module.task.http.Api

/**
 * Only paperRecordStatics also filters by courseItemId. The other three take the paper id and
 * paging alone, and all page values are forwarded as given.
 */
class ScoreStatisticsViewModel(application: Application) : BaseViewModel(application){

    //获取科目记录学员统计
    fun paperRecordStatics(paperId:String?, courseItemId: String?, mPageIndex:Int,pageSize:Int): LiveData<HttpResult<BaseChildResponseList<PaperRecordStaticsBean, PaperRecordStaticsExtData>>>
            = HttpManager.getService(Api::class.java).paperRecordStatics(paperId, courseItemId, mPageIndex, pageSize)

    //获取驾照记录学员统计
    fun licenseRecordStatics(paperId:String?, mPageIndex:Int,pageSize:Int): LiveData<HttpResult<BaseChildResponseList<PaperRecordStaticsBean, PaperRecordStaticsExtData>>>
            = HttpManager.getService(Api::class.java).licenseRecordStatics(paperId, mPageIndex, pageSize)
    //获取模拟考试记录学员统计
    fun mockExamPaperRecordPage(paperId:String?, mPageIndex:Int,pageSize:Int): LiveData<HttpResult<BaseChildResponseList<PaperRecordStaticsBean, PaperRecordStaticsExtData>>>
            = HttpManager.getService(Api::class.java).mockExamPaperRecordPage(paperId, mPageIndex, pageSize)

    /**
     * 模拟考试记录统计- 企业版
     */
    fun getEnterpriseMockExamPaperRecordPage(paperId:String?, mPageIndex:Int,pageSize:Int): LiveData<HttpResult<BaseChildResponseList<PaperRecordStaticsBean, PaperRecordStaticsExtData>>>
            = HttpManager.getService(Api::class.java).getEnterpriseMockExamPaperRecordPage(paperId, mPageIndex, pageSize)
}
