/*
 * Serves the flight module's subject menu. Most methods pass calls straight through to the flight
 * Api and CommonApi services for a student's tasks, courses, course timetable, practice timetable,
 * recent flight detail, ground monitor info and subject list. Two methods combine requests: each
 * zips two Observable calls on the io scheduler and stores both results in a HashMap under the
 * keys "t1" and "t2". The map is posted on the main thread to a newly created MutableLiveData, and
 * the subscription is kept in the inherited disposableList. A failed request inside these pairs is
 * replaced with an HttpResult whose code is "-20", so the map is still posted.
 */
package com.jalnevel.module.fly.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.CourseTableBean
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.fly.bean.FlyTaskEntity
import com.jalnevel.module.fly.bean.TimeTableBean
import com.jalnevel.module.fly.http.Api
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SubjectMenuViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Fetches the student's course list and the practice timetable for one day, because date is
     * passed as both begin and end. "t1" holds the course-list HttpResult and "t2" the timetable
     * HttpResult; the map values are typed Any, so callers must cast them back.
     */
    fun getTaskAndCourseData(studentId: String, date: String): MutableLiveData<HashMap<String, Any>> {
        val liveData = MutableLiveData<HashMap<String, Any>>()
        disposableList.add(
                Observable.zip(
                        getSubjectCourseList2(studentId)
                                .onErrorReturn { HttpResult("-20", null, "") },
                        timeTablePracticeStudent2(studentId, date, date)
                                .onErrorReturn { HttpResult("-20", null, "") }, { t1, t2 ->
                    val hashMap = hashMapOf<String, Any>().apply {
                        put("t1", t1)
                        put("t2", t2)
                    }
                    hashMap
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Set on the main thread because of observeOn; observers see nothing
                            // before both requests finish.
                            liveData.value = it
                        }
        )
        return liveData
    }

    /**
     * Follows the same pattern as getTaskAndCourseData, but "t2" holds the task-list result from
     * getStudentTaskListHasSubject2 instead of the timetable.
     */
    fun getStudentCourseAndTask(studentId: String): MutableLiveData<HashMap<String, Any>> {
        val liveData = MutableLiveData<HashMap<String, Any>>()
        disposableList.add(
                Observable.zip(
                        getSubjectCourseList2(studentId)
                                .onErrorReturn { HttpResult("-20", null, "") },
                        getStudentTaskListHasSubject2(studentId)
                                .onErrorReturn { HttpResult("-20", null, "") }, { t1, t2 ->
                    val hashMap = hashMapOf<String, Any>().apply {
                        put("t1", t1)
                        put("t2", t2)
                    }
                    hashMap
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            liveData.value = it
                        }
        )
        return liveData
    }

    /**获取学员任务列表*/
    fun getStudentTaskListHasSubject(studentId: String? = null, subjectId: String? = null): LiveData<HttpResult<List<FlyTaskEntity>>> {
        // Both filters default to null and are passed through as given.
        return HttpManager.getService(Api::class.java).getStudentTaskListHasSubject(studentId, subjectId)
    }

    /**获取学员任务列表*/
    fun getStudentTaskListHasSubject2(studentId: String? = null): Observable<HttpResult<List<FlyTaskEntity>>> {
        // The Observable form used for zipping; unlike getStudentTaskListHasSubject, it takes no
        // subject filter.
        return HttpManager.getService(Api::class.java).getStudentTaskListHasSubject2(studentId)
    }

    /**根据日期查询学员课程表排期*/
    private fun getStudentCourseTableData2(beginDate: String, endDate: String): Observable<HttpResult<List<CourseTableBean>>> {
        return HttpManager.getService(Api::class.java).getStudentCourseTableData2(beginDate, endDate)
    }

    /**查询课程列表*/
    private fun getSubjectCourseList2(studentId: String? = null): Observable<HttpResult<List<CourseEntity>>> {
        // studentId defaults to null here, but both zipping methods always pass one.
        return HttpManager.getService(Api::class.java).getSubjectCourseList2(studentId)
    }

    /**学员课程表*/
    fun getStudentCourseTableData(beginDate: String, endDate: String): LiveData<HttpResult<List<CourseTableBean>>> {
        return HttpManager.getService(Api::class.java).getStudentCourseTableData(beginDate, endDate)
    }

    /**查询学员练习课表*/
    fun timeTablePracticeStudent(studentId: String, beginDate: String, endDate: String): LiveData<HttpResult<List<TimeTableBean>>> {
        return HttpManager.getService(Api::class.java).timeTablePracticeStudent(studentId, beginDate, endDate)
    }

    /**查询学员练习课表*/
    private fun timeTablePracticeStudent2(studentId: String, beginDate: String, endDate: String): Observable<HttpResult<List<TimeTableBean>>> {
        // A private Observable counterpart of timeTablePracticeStudent, used only for zipping.
        return HttpManager.getService(Api::class.java).timeTablePracticeStudent2(studentId, beginDate, endDate)
    }

    /**
     * 获得最近飞行详情
     */
    fun getRecentFlyDetail(id: String): LiveData<HttpResult<TrainRecordDetailEntity>> {
        return HttpManager.getService(CommonApi::class.java).getRecentFlyDetail(id)
    }

    /**获取地面监控信息
     * */
    fun getMonitorInfo(id: String): LiveData<HttpResult<MonitorInfoEntity>> {
        return HttpManager.getService(CommonApi::class.java).getMonitorInfo(id)
    }


    /**
     * 获取所有的科目信息
     */
    fun getAllFlySubject(): LiveData<HttpResult<List<SubjectContentEntity>>> {
        // Passes no arguments, whereas StationViewModel passes 3 and 0 to its subject-list calls.
        return HttpManager.getService(Api::class.java).getAllFlySubject()
    }

}
