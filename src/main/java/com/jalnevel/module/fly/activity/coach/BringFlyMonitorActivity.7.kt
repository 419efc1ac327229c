package com.jalnevel.module.fly.activity.coach

import android.app.Activity
import android.content.Intent
import com.jalnevel.module.common.bean.CoachExamBean
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivityV2
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.MonitorEntity
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.databinding.ActivityBringFlyBinding
import com.jalnevel.module.fly.netty.MobileClient

class BringFlyMonitorActivity : BaseMonitorActivityV2() {

    companion object {
        fun toActivity(activity: Activity, entity: MonitorInfoEntity? = null) {
            val intent = Intent(activity, BringFlyMonitorActivity::class.java)
            intent.putExtra("data", entity)
            activity.startActivityForResult(intent, 101)
        }
    }

    private val MONITOR_TASK = 1
    private var MONITOR_PRACTICE = 2
    private val MONITOR_EXAM = 3

    /**
     * 当前监控模式-练习、考试
     */
    private var mMonitorModel = MONITOR_EXAM

    private var mCoachExamBean: CoachExamBean? = null

    /**
     * 设置推屏数据
     */
    private fun setEvaluateData(data: UavEvaluateInfo) {
        // Pushes with businessType 0, or meant for another coach, are ignored.
        if (data.businessType == 0 || data.coachId != mUser?.basicUserBrief?.mobileRole?.coachId) {
            return
        }
        // Accepted pushes by mode: exam mode takes only type 1, practice mode takes only type 0
        // not sourced from a task, and task mode takes only type 0 not sourced from a course.
        if (data.type == 0) {//练习或任务
            if (mMonitorModel == MONITOR_EXAM) {
                return
            } else if (mMonitorModel == MONITOR_PRACTICE) {
                //练习要根据页面来源判断是否接收
                if (data.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                    return
                }
            } else if (mMonitorModel == MONITOR_TASK) {//任务要根据页面来源判断是否接收
                if (data.flyContentSourceType == EnumFlyContentSourceType.COURSE.code) {
                    return
                }
            }
        } else if (data.type == 1) {//考试
            //根据页面来源判断是否接收
            if (mMonitorModel == MONITOR_PRACTICE || mMonitorModel == MONITOR_TASK) {
                return
            }
        }
        // Every entity is replaced from the push, so nothing from an earlier student or aircraft
        // carries over.
        mMonitorEntity.flyContentType = data.flyContentType
        mMonitorEntity.trainRecordId = data.trainRecordId
        mMonitorEntity.appointmentId = data.appointmentId
        mMonitorEntity.businessType = data.businessType
        mMonitorEntity.studentEntity = data.createStudentEntity()
        mMonitorEntity.uavEntity = data.createUavEntity()
        mMonitorEntity.fieldEntity = data.createFieldEntity()
        mMonitorEntity.standardEntity = data.createStandardEntity()
        mMonitorEntity.licenseEntity = data.createLicenseEntity()
        mMonitorEntity.subjectEntity = data.createSubjectEntity()
        mMonitorEntity.subjectChapterEntity = data.createSubjectChapterEntity()

        binding.tvStudentName.text = mMonitorEntity.studentEntity.realName
        binding.tvSubjectName.text = mMonitorEntity.subjectEntity.name
        binding.tvUavName.text = mMonitorEntity.uavEntity.name + "\n" + mMonitorEntity.uavEntity.sn
        binding.tvFieldName.text = mMonitorEntity.fieldEntity.name
        binding.tvStudentLicense.text = mMonitorEntity.licenseEntity.name
        setField(mMonitorEntity.fieldEntity)

        // The mode changes only after the entity is filled, so later pushes are filtered by the
        // new mode. A type 0 push with any other source type keeps the current mode.
        if (data.type == 0) {
            when (data.flyContentSourceType) {
                EnumFlyContentSourceType.COURSE.code -> {
                    mMonitorModel = MONITOR_PRACTICE
                    switchModel(true, getString(com.jalnevel.module.common.R.string.title_practice2), R.mipmap.icon_monitor_type_practice)
                }

                EnumFlyContentSourceType.TASK.code -> {
                    mMonitorModel = MONITOR_TASK
                    switchModel(true, getString(com.jalnevel.module.common.R.string.title_task), R.mipmap.icon_monitor_type_practice)
                }
            }
        } else if (data.type == 1) {
            mMonitorModel = MONITOR_EXAM
            // These ids must be set after studentEntity is rebuilt above, or they would be lost.
            // forceEndExam reads them.
            mMonitorEntity.studentEntity?.examRecordId = data.examRecordId
            mMonitorEntity.studentEntity?.examStudentId = data.examStudentId
            // An existing bean is reused and only its id and name are overwritten.
            if (mCoachExamBean == null) {
                mCoachExamBean = CoachExamBean()
            }
            mCoachExamBean?.examId = data.examId
            mCoachExamBean?.name = data.examName

            binding.tvExamMissionName.visible()
            binding.tvExamMissionName.text = getString(R.string.title_current_exam_name, data.examName)
            switchModel(true, getString(com.jalnevel.module.common.R.string.mock_examination), R.mipmap.icon_monitor_type_practice)
        }

    }

    override fun showExitDialog() {
        if (mMonitorModel == MONITOR_EXAM) {
            // the callback also runs on cancel, which force-ends the exam
            CommonDialog.show(mContext, getString(R.string.please_attention), getString(R.string.title_examing_sure_to_leave), getString(R.string.title_force_end_practice), getString(R.string.title_exit_monitor), false, cancelCallback = true) {
                if (!it) {
                    forceEndExam()
                }
                // Every activity on the stack is closed whichever button was chosen.
                StackManager.getStackManager().popAllActivitys()
            }
        } else {
            // Outside exam mode, the practice is stopped and the page closed only on confirm.
            CommonDialog.show(mContext, getString(R.string.tip_praticing_sure_to_exit)) {
                if (it) {
                    stopPractice()
                    finish()
                }
            }
        }
    }

    override fun showForceEndDialog() {
        // Forced ending is offered only while a flight is in progress.
        if (mPracticing) {
            if (mMonitorModel == MONITOR_EXAM) {
                CommonDialog.show(
                    mContext,
                    getString(R.string.please_attention),
                    getString(R.string.title_sure_to_force_end_exam),
                    false
                ) {
                    if (it) {
                        forceEndExam()
                    }
                }
            } else {
                CommonDialog.show(
                    mContext,
                    getString(R.string.please_attention),
                    getString(R.string.title_sure_to_force_end_practice2),
                    false
                ) {
                    if (it) {
                        stopPractice()
                    }
                }
            }
        } else {
            ToastUtil.showToast(getString(R.string.title_no_flying))
        }
    }

    override fun stopPractice(clearLine: Boolean, showStartButton: Boolean) {
        // With any of these still null, no stop is sent to the server. The line and button flags
        // below still apply.
        if (mMsgUavState != null && mMonitorEntity.subjectEntity != null
            && mMonitorEntity.studentEntity != null && mMonitorEntity.fieldEntity != null
            && mMonitorEntity.uavEntity != null && mMonitorEntity.standardEntity != null
        ) {
            if (mMonitorModel == MONITOR_PRACTICE || mMonitorModel == MONITOR_TASK) {
                stopPractice(mMonitorEntity)
            } else {
                // forceEndExam itself clears the drone line and shows the start button, so in exam
                // mode the flags only repeat that.
                forceEndExam()
            }
        }
        if (clearLine) {
            mMapControl.clearDroneLine()
        }
        if (showStartButton) {
            binding.tvStartPractice.visible()
        }
    }

    private fun stopPractice(monitorEntity: MonitorEntity) {
        MobileClient.stopPractice(monitorEntity)
        // Unlike forceEndExam, this leaves the drone line and the start button to the caller's
        // flags.
        mStopPractice = true
        binding.tvExamMsg.text = ""
        stopSpeechAndRepeat()
        mResult = ""
    }

    private fun forceEndExam() {
        // Missing ids are sent as empty strings rather than skipping the call.
        MobileClient.forceEndExam(mMonitorEntity.studentEntity?.examRecordId?:"", mMonitorEntity.studentEntity?.examStudentId?:"",mMonitorEntity.uavEntity?.sn?:"")
        mStopPractice = true
        binding.tvExamMsg.text = ""
        binding.tvStartPractice.visible()
        mMapControl.clearDroneLine()
        stopSpeechAndRepeat()
        mResult = ""
    }

    private fun getStandardList(licenseId: String? = null, matchField: Boolean = false, autoNext: Boolean = false) {
        // Without a subject, no request is made.
        mMonitorEntity.subjectEntity ?: return
        val selectSubject = mMonitorEntity.subjectEntity!!
        viewModel.getStandardList(licenseId, selectSubject.id).observe(this) {
            if (it.code == "0") {
                // A "0" code is taken to carry non-null data; a null list would throw here.
                val data: MutableList<ExamStandardEntity> = it.data!!
                if (data.isNotEmpty()) {
                    mMonitorEntity.standardEntity =
                        data.firstOrNull { entity -> entity.isLastSelect } ?: data[0]
                    if (matchField) {
                        val fieldEntity = mMonitorEntity.fieldEntity
                        // The current field is kept only when its fieldCode matches the subject's.
                        // Police fields also take the subject's second code.
                        if (fieldEntity != null && fieldEntity.fieldCode == selectSubject.fieldCode) {
                            if (selectSubject.fieldCode == EnumFieldType.POLICE.type && fieldEntity.fieldSecondCode != selectSubject.fieldSecondCode) {
                                fieldEntity.fieldSecondCode = selectSubject.fieldSecondCode
                                setField(fieldEntity)
                                if (autoNext && checkStandardTip(1)) {
                                    startNextPractice()
                                }
                            } else {
                                setField(fieldEntity)
                                if (autoNext && checkStandardTip(1)) {
                                    startNextPractice()
                                }
                            }
                        } else {
                            // On a mismatch, or with no field yet, a field for the subject's code
                            // is fetched instead.
                            getFieldListByCode(selectSubject, autoNext)
                        }
                    } else {
                        if (mMonitorEntity.fieldEntity != null) {
                            setField(mMonitorEntity.fieldEntity)
                        }
                    }
                } else {
                    // Clearing the standard also makes stopPractice skip the server stop until a
                    // standard is set again.
                    mMonitorEntity.standardEntity = null
                    ToastUtil.showToast(R.string.title_no_standard_pls_call_administrator_to_set)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    private fun getSubjectLicense(autoNext: Boolean = false) {
        viewModel.getAllLicense(mMonitorEntity.subjectEntity?.id, 0).observe(this) {
            onSubjectLicenseResult(autoNext, it)
        }
    }

}
