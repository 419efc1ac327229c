package com.jalnevel.module.fly.activity

import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.bean.PracticeMonitorEntity
import com.jalnevel.module.fly.databinding.ActivityPracticeMonitor2Binding
import com.jalnevel.module.lib_base.utils.Routes

/**
 * Practice monitor screen: the checks that confirm a student, subject, field,
 * UAV, standard and licence are selected, and the pages that open the
 * right-hand container with the current selection.
 */
class PracticeMonitorActivity2 : BaseMonitorActivity<ActivityPracticeMonitor2Binding>() {

    // 基础练飞模式
    private var mBaseMode = false

    /**
     * Must be assigned before any page or check method runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMonitorEntity: PracticeMonitorEntity

    /**
     * The field page also gets the subject and UAV, so it opens with the current selection.
     */
    fun toFieldPage() {
        val bundle = HashMap<String, Any>()
        bundle["pageType"] = 7
        if (null != mMonitorEntity.subjectEntity) {
            bundle["selectSubject"] = mMonitorEntity.subjectEntity
        }
        // 已选无人机
        if (null != mMonitorEntity.droneEntity) {
            bundle["selectUav"] = mMonitorEntity.droneEntity
        }
        // 已选场地
        if (null != mMonitorEntity.fieldEntity) {
            bundle["selectField"] = mMonitorEntity.fieldEntity
        }
        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", bundle)
    }

    fun toUavPage() {
        val bundle = HashMap<String, Any>()
        bundle["pageType"] = 1
        // 已选无人机
        if (null != mMonitorEntity.droneEntity) {
            bundle["selectUav"] = mMonitorEntity.droneEntity
        }
        // 已选场地
        if (null != mMonitorEntity.fieldEntity) {
            bundle["selectField"] = mMonitorEntity.fieldEntity
        }
        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", bundle)
    }

    private fun toStudentPage() {
        val bundle = HashMap<String, Any>()
        // Base practice mode uses page type 14 instead of 0; the subject, student and licence
        // selections are passed the same in both modes.
        bundle["pageType"] = if (mBaseMode) 14 else 0
        if (null != mMonitorEntity.subjectEntity) {
            bundle["selectSubject"] = mMonitorEntity.subjectEntity
        }
        // 已选可发起人员数据
        if (null != mMonitorEntity.studentEntity) {
            bundle["selectStudent"] = mMonitorEntity.studentEntity
        }
        // 已选驾驶员信息
        if (null != mMonitorEntity.licenseEntity) {
            bundle["selectLicense"] = mMonitorEntity.licenseEntity
        }
        Routes.startActivity(
            mContext, "/module_fly/activity/MonitorRightContainerActivity", bundle
        )
    }

    /**
     * A temporary student opens page type 12; any other student, or none, opens type 2. The
     * student is passed either way.
     */
    private fun toSubjectPage() {
        val bundle = HashMap<String, Any>()
        if (null != mMonitorEntity.studentEntity) {
            // 已选可发起人员数据
            bundle["selectStudent"] = mMonitorEntity.studentEntity
            if (mMonitorEntity.studentEntity!!.temporaryStudent()) {
                bundle["pageType"] = 12
            } else {
                bundle["pageType"] = 2
            }
        } else {
            bundle["pageType"] = 2
        }
        if (null != mMonitorEntity.subjectEntity) {
            bundle["selectSubject"] = mMonitorEntity.subjectEntity
        }
        if (null != mMonitorEntity.fieldEntity) {
            bundle["selectField"] = mMonitorEntity.fieldEntity
        }
        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", bundle)
    }

    private fun toFlyChapterPage() {
        val bundle = HashMap<String, Any>()
        bundle["pageType"] = 11
        bundle["selectStudent"] = mMonitorEntity.studentEntity
        bundle["selectSubject"] = mMonitorEntity.subjectEntity
        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", bundle)
    }

    private fun toStandardPage() {
        val bundle = HashMap<String, Any>()
        bundle["pageType"] = 9
        bundle["selectSubject"] = mMonitorEntity.subjectEntity
        // A temporary student is never passed to the standard page, only a regular one.
        if (null != mMonitorEntity.studentEntity && !mMonitorEntity.studentEntity.temporaryStudent()) {
            bundle["selectStudent"] = mMonitorEntity.studentEntity
        }
        if (null != mMonitorEntity.standardEntity) {
            bundle["selectStandard"] = mMonitorEntity.standardEntity
        }
        if (null != mMonitorEntity.licenseEntity) {
            bundle["selectLicense"] = mMonitorEntity.licenseEntity
        }
        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", bundle)
    }

    /**
     * A missing licence opens the standard page rather than a licence page, because toStandardPage
     * is what passes the current licence along.
     */
    private fun checkLicense(): Boolean {
        return if (null == mMonitorEntity.licenseEntity) {
            ToastUtil.showToast(getString(R.string.title_pls_select_license))
            toStandardPage()
            false
        } else true
    }

    private fun checkStandard(): Boolean {
        return if (null == mMonitorEntity.standardEntity) {
            ToastUtil.showToast(getString(R.string.title_pls_select_standard))
            toStandardPage()
            false
        } else true
    }

    // 检测无人机
    private fun checkUav(): Boolean {
        if (null == mMonitorEntity.droneEntity) {
            ToastUtil.showToast(getString(R.string.title_pls_select_uav))
            toUavPage()
            return false
        } else if (!mMonitorEntity.droneEntity.isOnline()) {
            showUavOfflineDialog(true)
            return false
        }
        return true
    }

    // 检测教学场地
    private fun checkField(): Boolean {
        return if (null == mMonitorEntity.fieldEntity) {
            ToastUtil.showToast(getString(R.string.title_pls_select_field))
            toFieldPage()
            false
        } else true
    }


    // 检测科目内容
    private fun checkSubject(): Boolean {
        return if (null == mMonitorEntity.subjectEntity) {
            ToastUtil.showToast(getString(R.string.title_pls_select_subject))
            toSubjectPage()
            false
        } else true
    }

    // 检测学员
    private fun checkStudent(): Boolean {
        return if (null == mMonitorEntity.studentEntity) {
            ToastUtil.showToast(getString(R.string.title_pls_select_student))
            toStudentPage()
            false
        } else true
    }


}
