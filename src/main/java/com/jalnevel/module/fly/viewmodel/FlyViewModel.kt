/*
 * Forwards the fly module's data requests to HTTP services and returns whatever the service method
 * returns, keeping no state between calls. Every method asks HttpManager for a service object,
 * built from either the module's Api interface or the shared CommonApi, and calls the matching
 * service method with the caller's arguments. Most results are LiveData wrapping an HttpResult,
 * which the caller observes to get the response. The two track-file methods instead return a
 * Retrofit Call of raw ResponseBody, which the caller must execute or enqueue itself. Paged lists
 * pass pageIndex through unchanged.
 */
package com.jalnevel.module.fly.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.jalnevel.module.common.bean.ClassEntity
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.bean.PracticeRecordEntity
import com.jalnevel.module.common.bean.StudentInfoEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.fly.bean.ExamRecordEntity
import com.jalnevel.module.fly.bean.FlyGuideChildEntity
import com.jalnevel.module.fly.bean.FlyRecordEntity
import com.jalnevel.module.fly.bean.FlyStatisticsEntity
import com.jalnevel.module.fly.bean.FlyTrackEntity
import com.jalnevel.module.fly.bean.TrainRecordEntity
import com.jalnevel.module.fly.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.BaseResponseList
import com.jalnevel.module.network.bean.HttpResult

import okhttp3.ResponseBody

import retrofit2.Call

/**
 * description：飞行模块添加Model
 */
class FlyViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * 获取携带飞行记录列表
     */
    fun getFlyRecord(trainRecordId: String? = null, uavSubjectId: String? = null, flyTime: String? = null,
                     coachId: String? = null, keywords: String?, pageIndex: Int): LiveData<HttpResult<BaseResponseList<FlyRecordEntity>>> {
        // All six arguments go through in the same order. The first four default to null when
        // omitted, but keywords has no default and must always be passed, even as null.
        return HttpManager.getService(Api::class.java).getFlyRecord(trainRecordId, uavSubjectId, flyTime, coachId, keywords, pageIndex)

    }


    /**
     * 获取携带飞行记录详情
     */
    fun getFlyRecordDetail(id: String):
            LiveData<HttpResult<PracticeRecordEntity>> {
        // The service method called here is getBringFlyRecordDetail, and the detail comes back as
        // a PracticeRecordEntity rather than a FlyRecordEntity.
        return HttpManager.getService(Api::class.java).getBringFlyRecordDetail(id)
    }


    /**
     * 获取携带飞行记录列表
     */
    fun getStudentFlyRecord(queryType: Int, flyContentType: Int?, keywords: String?, pageIndex: Int): LiveData<HttpResult<BaseResponseList<FlyRecordEntity?>>> {

        // The list's element type is nullable, so callers must allow for null items within a page.
        return HttpManager.getService(Api::class.java).getStudentFlyRecord(queryType, flyContentType, keywords, pageIndex)

    }


    /**
     * 获取轨迹文件
     */
    fun getTrackData(id: String):
            Call<ResponseBody> {
        // The Call is returned unexecuted, so nothing is sent until the caller runs it, and the
        // caller must read the raw body and close it.
        return HttpManager.getService(Api::class.java).getTrackData(id)
    }

    /**
     * Returns a list of track entities for one id, while getTrackDataForArc below returns a single
     * entity.
     */
    fun getPracticeListRecordForArc(id: String): LiveData<HttpResult<List<FlyTrackEntity>>> {
        return HttpManager.getService(Api::class.java).getPracticeListRecordForArc(id)
    }
    fun getTrackDataForArc(id: String): LiveData<HttpResult<FlyTrackEntity>> {
        return HttpManager.getService(Api::class.java).getTrackDataForArc(id)
    }

    /**
     *获取考试飞行详情
     */
    fun getExamRecordDetail(examRecordId: String):
            LiveData<HttpResult<ExamRecordEntity>> {
        return HttpManager.getService(Api::class.java).getExamRecordDetail(examRecordId)
    }

    /**
     *获取考试轨迹文件
     */
    fun getExamTrackData(id: String):
            Call<ResponseBody> {
        // Has the same unexecuted-Call contract as getTrackData, but calls the exam track
        // endpoint.
        return HttpManager.getService(Api::class.java).getExamTrackData(id)
    }

    /**
     * 课程成绩 携带飞行记录
     */
    fun getTrainRecordListForCourse(type: Int, courseItemId: String? = null, answerId: String? = null, pageIndex: Int):
            LiveData<HttpResult<BaseResponseList<FlyRecordEntity>>> {
        // The service method takes one more argument than this wrapper exposes, and this wrapper
        // always sends null in the fourth position.
        return HttpManager.getService(Api::class.java).getTrainRecordListForCourse(type, courseItemId, answerId, null, pageIndex)
    }

    /**
     * 预约 携带飞行记录
     */
    fun getTrainRecordListForAppointment(id:String,pageIndex: Int):
            LiveData<HttpResult<BaseResponseList<FlyRecordEntity>>> {
        return HttpManager.getService(Api::class.java).getTrainRecordListForAppointment(id,pageIndex)
    }


    /**
     * Returns a list of track entities, while getFixedWingTracks below returns a single
     * FlyTrackEntity.
     */
    fun getFixedWingList(id: String): LiveData<HttpResult<List<FlyTrackEntity>>> {
        return HttpManager.getService(Api::class.java).getFixedWingList(id)
    }
    /**
     * 获取固定飞行轨迹数据
     */
    fun getFixedWingTracks(id: String): LiveData<HttpResult<FlyTrackEntity>> {
        return HttpManager.getService(Api::class.java).getFixedWingTracks(id)
    }
    /**
     * 获取历史分析评分列表（固定翼飞行）
     */
    fun getExamTracksForFixWing(id:String): LiveData<HttpResult<List<FlyTrackEntity.TracksBean>>> {
        return HttpManager.getService(Api::class.java).getExamTracksForFixWing(id)
    }
    /**
     * 开始固定翼飞行AI分析评分
     */
    fun startFixWingAIScore(id:String): LiveData<HttpResult<List<FlyTrackEntity.TracksBean>>> {
        // Has the same result type as getExamTracksForFixWing, a list of
        // FlyTrackEntity.TracksBean, so one observer can read either result.
        return HttpManager.getService(Api::class.java).startFixWingAIScore(id)
    }

    /**
     *获取练习记录
     */
    fun getPracticeRecord(flyMode: String? = null, flyTime: String? = null, classId: String? = null, pageIndex: Int):
            LiveData<HttpResult<BaseResponseList<TrainRecordEntity>>> {
        // The third service argument is always null here, so callers can filter only by flyMode,
        // flyTime and classId.
        return HttpManager.getService(Api::class.java).getPracticeRecord(flyMode, flyTime, null, classId, pageIndex)
    }

    fun getFreeFlyRecord(flyTime: String? = null, classId: String? = null,   pageIndex: Int):
            LiveData<HttpResult<BaseResponseList<FlyRecordEntity>>> {
        // The first and third service arguments are always null here, so flyTime, classId and
        // pageIndex are the only filters callers control.
        return HttpManager.getService(Api::class.java).getFreeFlyRecord(null, flyTime, null, classId, pageIndex)
    }


    /**
     *获取飞行档案
     */
    fun getStudentRecentFlyList(keywords: String?, pageIndex: Int):
            LiveData<HttpResult<BaseResponseList<TrainRecordEntity>>> {
        return HttpManager.getService(Api::class.java)
            .getStudentRecentFlyList(keywords, pageIndex)
    }

    /**
     * 个人-学员-学员总数
     */
    fun getStudentInfo():
            LiveData<HttpResult<StudentInfoEntity?>> {
        // This call goes through CommonApi, not Api, and its payload type is nullable, so a result
        // may carry no StudentInfoEntity.
        return HttpManager.getService(CommonApi::class.java).getStudentInfo()
    }

    /**
     * 获取教练所有的课程科目
     */
    fun getAllFlySubject():
            LiveData<HttpResult<List<SubjectContentEntity>>> {
        return HttpManager.getService(Api::class.java).getAllFlySubject()
    }

    /**
     * 获取学员飞行记录统计
     */
    fun getStudentFlyStatisticsData():
            LiveData<HttpResult<FlyStatisticsEntity>> {
        return HttpManager.getService(Api::class.java).getStudentFlyStatisticsData()
    }

    /**
     * 获取教练飞行记录统计
     */
    fun getCoachFlyStatisticsData(gradeId: String?):
            LiveData<HttpResult<FlyStatisticsEntity>> {
        // A null gradeId is forwarded as it is.
        return HttpManager.getService(Api::class.java).getCoachFlyStatisticsData(gradeId)
    }

    /**
     * 获取教练所属的班级列表
     */
    fun getMyClassForCoach():
            LiveData<HttpResult<List<ClassEntity>>> {
        // Goes through CommonApi; getMyClassForStudent below is its counterpart for students and
        // returns the same ClassEntity list type.
        return HttpManager.getService(CommonApi::class.java).getMyClassForCoach()
    }

    /**
     * 获取辅导标签统计
     */
    fun getGuideLabelsStatistics():
            LiveData<HttpResult<List<FlyGuideChildEntity>>> {
        return HttpManager.getService(Api::class.java).getGuideLabelsStatistics()
    }

    /**
     * 学员获取学员所属的班级列表
     */
    fun getMyClassForStudent():
            LiveData<HttpResult<List<ClassEntity>>> {
        return HttpManager.getService(CommonApi::class.java).getMyClassForStudent()
    }

    /**
     * 获取监控卡口信息
     */
    fun getMonitorInfo(id:String): LiveData<HttpResult<MonitorInfoEntity>> {
        // The id is passed as it is to CommonApi.
        return HttpManager.getService(CommonApi::class.java).getMonitorInfo(id)
    }

    fun getUavFirmwareUpdateNum(): LiveData<HttpResult<Int>> {
        // The payload is a plain Int count with no list or entity around it.
        return HttpManager.getService(Api::class.java).getUavFirmwareUpdateNum()
    }
}
