/*
 * Serves the coach side: training records the coach led, the coach's students and classes, flight
 * detail and environment data, UAVs, and a firmware update count. Each method picks Api or
 * CommonApi from HttpManager, forwards its arguments in the same order and returns that endpoint's
 * LiveData without change. Paged queries return a BaseResponseList and take a pageIndex the caller
 * must track, because the view model keeps no paging state.
 */
package com.jalnevel.module.fly.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

/**
 * 管理者 ViewModel
 */
class FlyTeachViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * 获取带飞记录列表
     * @param coachId 教员编号
     * @param bringFlyMode 带飞模式
     * @param flyTime 飞行时间
     * @param keywords 关键字
     * @param gradeId 选择自己所带的特训任务id
     */
    fun getBringFlyRecord(
        coachId: String,
        bringFlyMode: String?,
        flyTime: String?,
        keywords: String?,
        gradeId: String?,
        pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<TrainRecordEntity>>> {
        // Every filter except coachId may be null. pageIndex is neither checked nor advanced here,
        // so the caller must raise it for each next page.
        return HttpManager.getService(Api::class.java)
            .getBringFlyRecord(coachId, bringFlyMode, flyTime, keywords, gradeId, pageIndex)
    }

    /**
     * 教员端首页近期带飞
     * @param keywords 关键字
     */
    fun getCoachRecentFlyTeachList(
        keywords: String? = null
    ): LiveData<HttpResult<List<TrainRecordEntity>>> {
        // Calling with no argument sends a null keyword.
        return HttpManager.getService(Api::class.java).getCoachRecentFlyTeachList(keywords)
    }

    /**
     * 获取用户的无人机型号列表
     */
    fun getMyUavList(): LiveData<HttpResult<List<UavEntity>>> {
        // Unlike FieldViewModel.getMyUavList, this passes no platform value.
        return HttpManager.getService(CommonApi::class.java).getMyUavList()
    }

    /**
     * 查询本人负责的带飞任务中所有学员得飞行带飞记录
     * @param keywords 关键字
     * @param classId 班级id
     */
    fun getAllStudent(
        keywords: String?,
        classId: String?,
        pageIndex: Int
    ): LiveData<HttpResult<BaseResponseList<ClassStudentEntity>>> {
        // keywords and classId are optional filters, and results are paged the same way as
        // getBringFlyRecord.
        return HttpManager.getService(Api::class.java).getAllStudent(keywords, classId, pageIndex)
    }

    /**
     * 根据学员id获取对应学员属于本人的带飞记录
     */
    fun getStudentFlyStatus(
        studentId: String
    ): LiveData<HttpResult<List<TrainRecordEntity>>> {
        // studentId is required and is forwarded without checks.
        return HttpManager.getService(Api::class.java).getStudentFlyStatus(studentId)
    }

    /**
     * 获得最近飞行详情
     */
    fun getRecentFlyDetail(id: String): LiveData<HttpResult<TrainRecordDetailEntity>> {
        // This lookup and getMonitorInfo each take a single id and go to CommonApi rather than the
        // module's Api.
        return HttpManager.getService(CommonApi::class.java).getRecentFlyDetail(id)
    }

    /**
     * 查询带飞环境信息
     */
    fun getMonitorInfo(id: String): LiveData<HttpResult<MonitorInfoEntity>> {
        return HttpManager.getService(CommonApi::class.java).getMonitorInfo(id)
    }

    /**
     * 获取教员所带班级列表
     */
    fun getMyClassForCoach(): LiveData<HttpResult<List<ClassEntity>>> {
        return HttpManager.getService(CommonApi::class.java).getMyClassForCoach()
    }

    /**
     * 获取新固件未升级人数
     */
    fun getUavFirmwareUpdateNum(): LiveData<HttpResult<Int>> {
        // The count arrives as an Int payload inside HttpResult.
        return HttpManager.getService(Api::class.java).getUavFirmwareUpdateNum()
    }
}
