/*
 * Serves the make-up lesson marking screen with a class's students and with the courses and
 * chapters that need make-up. These calls match the ones in ClassListViewModel, but here the type
 * arguments default to 2 and callers can override them.
 */
package com.jalnevel.module.my_class.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.CourseEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.http.CommonApi
import com.jalnevel.module.common.http.HttpManager
import com.jalnevel.module.lib_base.viewmodel.BaseViewModel
import com.jalnevel.module.network.bean.HttpResult

/**
 * 补课标记viewmodel
 */
class RepairCourseMarkViewModel(application: Application) : BaseViewModel(application) {


    /**
     * 获取班级学员列表
     */
    fun getClassStudentList(gradeId: String): LiveData<HttpResult<List<ClassStudentEntity>>> {
        // Uses the same CommonApi call as ClassListViewModel.getClassStudentList, with gradeId
        // passed straight through.
        return HttpManager.getService(CommonApi::class.java)
            .getClassStudentList(gradeId)
    }

    /**
     * 获取需要补课的课程列表
     */
    fun getRepairSubjectCourseList(studentId: String? = null, type: Int = 2): LiveData<HttpResult<List<CourseEntity>>> {
        // The two middle arguments are always null. type is forwarded as the last argument,
        // defaulting to 2 unless the caller passes another value.
        return HttpManager.getService(CommonApi::class.java).getSubjectCourseList(studentId, null, null, type)
    }

    /**
     * 获取需要补课的章节列表
     */
    fun getRepairSubjectChapterList(courseId: String, studentUserId: String? = null, queryType: Int = 2): LiveData<HttpResult<List<SubjectChapterEntity>>> {
        // queryType defaults to 2 and is forwarded as the third argument. A null studentUserId is
        // passed on as null.
        return HttpManager.getService(CommonApi::class.java).getSubjectChapterList(courseId, studentUserId, queryType)
    }


}
