/*
 * Lets fragments shown in MonitorRightContainerActivity share the selection state that activity
 * holds: standard, subject, student, examinee, UAV, field, license, exam and task ids, and several
 * mode flags. Each accessor casts the host activity and reads or writes its field directly, so
 * fragments see one another's choices without passing arguments. The cast throws when the fragment
 * is detached, because activity is then null, or when its host is another activity type.
 */
package com.jalnevel.module.fly.fragment

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.fly.activity.MonitorRightContainerActivity
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.lib_base.fragment.BaseBindingFileFragment
import com.jalnevel.module.lib_base.utils.DensityUtil

/**
 * Open and generic so subclasses supply their own binding type VB and inherit these accessors.
 */
open class BaseRightFragment<VB : ViewBinding> : BaseBindingFileFragment<VB>() {

    fun getStandard(): ExamStandardEntity? = (activity as MonitorRightContainerActivity).mSelectStandard

    fun setStandard(data: ExamStandardEntity) {
        (activity as MonitorRightContainerActivity).mSelectStandard = data
    }

    fun getSubject(): SubjectContentEntity? = (activity as MonitorRightContainerActivity).mSelectSubject

    /**
     * Unlike the other setters this accepts null, so callers can clear the subject selection.
     */
    fun setSubject(data: SubjectContentEntity?) {
        (activity as MonitorRightContainerActivity).mSelectSubject = data
    }

    fun getStudent(): ClassStudentEntity? = (activity as MonitorRightContainerActivity).mSelectStudent

    fun setStudent(data: ClassStudentEntity) {
        (activity as MonitorRightContainerActivity).mSelectStudent = data
    }

    /**
     * Read-only here; this class gives no way to change the examinee.
     */
    fun getExaminee(): ClassStudentEntity? = (activity as MonitorRightContainerActivity).mSelectedExamineeStudent


    fun getUav(): UavEntity? = (activity as MonitorRightContainerActivity).mSelectedUav

    fun setUav(data: UavEntity) {
        (activity as MonitorRightContainerActivity).mSelectedUav = data
    }

    fun getField(): FieldInfoEntity? = (activity as MonitorRightContainerActivity).mSelectedField

    fun setField(data: FieldInfoEntity) {
        (activity as MonitorRightContainerActivity).mSelectedField = data
    }

    fun getLicense(): LicenseEntity? = (activity as MonitorRightContainerActivity).mSelectedLicense

    fun setLicense(data: LicenseEntity) {
        (activity as MonitorRightContainerActivity).mSelectedLicense = data
    }

    /**
     * A null exam id comes back as an empty string, so callers cannot tell unset from blank.
     */
    fun getExamId(): String = (activity as MonitorRightContainerActivity).mExamId ?: ""

    fun setExamId(id: String) {
        (activity as MonitorRightContainerActivity).mExamId = id
    }

    fun getTaskId(): String = (activity as MonitorRightContainerActivity).mTaskId ?: ""

    fun setTaskId(id: String) {
        (activity as MonitorRightContainerActivity).mTaskId = id
    }

    fun examIs1X(): Boolean {
        return (activity as MonitorRightContainerActivity).m1XExam
    }

    fun avoidRemindSync(): Boolean {
        return (activity as MonitorRightContainerActivity).mAvoidRemindSync
    }

    fun getSetMode(): Int {
        return (activity as MonitorRightContainerActivity).mSettingMode
    }

    fun freeFly(): Boolean {
        return (activity as MonitorRightContainerActivity).mFreeFly
    }

    fun freeFlyMode(): Boolean {
        return (activity as MonitorRightContainerActivity).mFreeFlyMode
    }

    /**
     * Can only switch the mode on; nothing in this class turns it off again.
     */
    fun setFreeFlyMode() {
        (activity as MonitorRightContainerActivity).mFreeFlyMode = true
    }

    fun setTopMargin(view: View) {
        // Copies width and height from the current params; setMargins below then overwrites all
        // four margins with 0 except a 30dp top converted to pixels.
        val param = FrameLayout.LayoutParams(view.layoutParams)
        param.setMargins(0, DensityUtil.dp2px(context, 30), 0, 0)
        view.layoutParams = param
    }
}
