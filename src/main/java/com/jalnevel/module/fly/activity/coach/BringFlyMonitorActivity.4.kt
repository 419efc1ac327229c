package com.jalnevel.module.fly.activity.coach

import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.bean.CoachExamBean
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivityV2
import com.jalnevel.module.fly.bean.MonitorTaskAndQuestionEntity
import com.jalnevel.module.fly.databinding.ActivityBringFlyBinding
import com.jalnevel.module.fly.databinding.ExerciseHintPopViewBinding
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.Routes

class BringFlyMonitorActivity : BaseMonitorActivityV2<ActivityBringFlyBinding>() {
    private var MONITOR_PRACTICE: Int
    private val MONITOR_EXAM: Int
    private val MONITOR_TASK: Int

    private var mMonitorModel: Int
    private var mCoachExamBean: CoachExamBean? = null
    private var mTaskParentBean: TaskParentBean? = null

    //判断是否是只训练项目
    private var mBaseMode = false


    override fun clickStartPractice() {
        // The checks short-circuit in this order, so only the first missing item gets a prompt.
        // The tip check is last because, once confirmed, it starts the run itself.
        if (checkUav() && checkStudent() && checkSubject() && checkField() && checkStandard() && checkStandardTip(0)) {
            if (mMonitorModel == MONITOR_EXAM)         //考试
                startEXAM()
            else
                createTrainRecordId()
        }
    }


    /**
     * Returns true only when the standard is not the default one or the tip was turned off.
     * Otherwise it shows the tip and returns false, and the action is resumed from the confirm
     * button. Type 0 resumes starting practice or an exam, and type 1 resumes the next practice.
     */
    override fun checkStandardTip(type: Int): Boolean {
        if (mMonitorEntity.standardEntity.subjectDefault == 1) {
            val hide = MMKVUtils.decodeBoolean("key_monitor_hide_standard_tip")
            if (!hide!!) {
                val popViewBinding = ExerciseHintPopViewBinding.inflate(mInflater)
                // Ticking the box persists the choice at once, so the tip stays hidden on later
                // starts even if this popup is not confirmed.
                popViewBinding.showAnswerCheckBox.setOnCheckedChangeListener { _, checked ->
                    MMKVUtils.encode("key_monitor_hide_standard_tip", checked)
                }
                val popupWindow = MyPopupWindowManager(
                    binding.parentView,
                    popViewBinding.root,
                    null,
                    outsideTouchable = false
                ).show()

                // The popup is not dismissable by touching outside, so this button is the only
                // path that continues the start.
                popViewBinding.sure.setOnClickListener {
                    popupWindow.dismiss()
                    when (type) {
                        0 -> {
                            if (mMonitorModel == MONITOR_EXAM)         //考试
                                startEXAM()
                            else
                                createTrainRecordId()
                        }
                        1 -> {
                            startNextPractice()
                        }
                    }
                }
                return false
            }
            return true
        }
        return true
    }

    private fun switchModel(tvEnable: Boolean, strResource: String, imgResource: Int, clearInfo: Boolean = false) {
        // With no drone selected, the state is requested for an empty serial number.
        MobileClient.getUavState(mMonitorEntity.uavEntity?.sn ?: "")
        binding.tvTypeSwitch.text = strResource
        binding.tvTypeSwitch.setCompoundDrawablesWithIntrinsicBounds(imgResource, 0, 0, 0)
        // The appointment is dropped on every switch, while student and subject are cleared only
        // when clearInfo is set.
        mMonitorEntity.appointmentId = null
        if (clearInfo) {
            //学生信息清除
            binding.tvStudentName.text = getString(com.jalnevel.module.common.R.string.no_data2)
            binding.ivAvatar.glidePortrait(mContext, "")
            binding.tvSubjectName.text = getString(com.jalnevel.module.common.R.string.no_data2)
            binding.tvStudentLicense.text = getString(com.jalnevel.module.common.R.string.no_data2)
            mMonitorEntity.studentEntity = null
            mMonitorEntity.subjectEntity = null
        }
    }


    /**
     * 需要学生信息
     */
    private fun checkStudent(): Boolean {
        // A missing student always blocks the start. The page opened to fill it depends on the
        // monitor mode. A mode matching none of the three opens nothing.
        if (mMonitorEntity.studentEntity == null) {
            if (mMonitorModel == MONITOR_PRACTICE) {
                ToastUtil.showToast(getString(R.string.title_pls_select_student))
                toStudentPage()
                return false
            } else if (mMonitorModel == MONITOR_EXAM) {
                if (mCoachExamBean != null) {
                    toExamineePage()
                } else {
                    toExamPage()
                }
                return false
            } else if (mMonitorModel == MONITOR_TASK) {
                //判断任务信息
                if (mTaskParentBean == null) {
                    ToastUtil.showToast(getString(R.string.title_pls_select_task))
                    toTaskPage()
                    return false
                } else {
                    //判断任务题目
                    if (mMonitorEntity.subjectChapterEntity?.questionId.isNullOrBlank() && mMonitorEntity.subjectChapterEntity?.taskId.isNullOrBlank() && mMonitorEntity.subjectChapterEntity?.taskName.isNullOrBlank()) {
                        toTaskPage()
                        return false
                    } else if (!mMonitorEntity.subjectChapterEntity?.questionId.isNullOrBlank()) {//判断子任务
                        // The question id is non-blank here, which also proves the chapter entity
                        // is non-null for the !! in toTaskStudentPage.
                        toTaskStudentPage()
                        return false
                    } else {//判断主任务标准
                        toTaskTopicPage(
                            mMonitorEntity.subjectChapterEntity?.taskId ?: "",
                            mMonitorEntity.subjectChapterEntity?.taskName ?: ""
                        )
                        return false
                    }
                }
            }
            return false
        }
        return true
    }


    /**
     * 需要科目信息
     */
    override fun toSubjectPage() {
        val data = HashMap<String, Any>()
        // Values are added only when non-null, because the map holds non-null values.
        if (mMonitorEntity.studentEntity != null) {
            data["selectStudent"] = mMonitorEntity.studentEntity

            // Page type 12 is used without a student, for a temporary student, or when flying
            // oneself. A regular student gets 2.
            if (mMonitorEntity.studentEntity!!.temporaryStudent() || mMonitorEntity.businessType == EnumStudentFlyMode.FLY_ONESELF.code) {
                data["pageType"] = 12
            } else {
                data["pageType"] = 2
            }
        } else {
            data["pageType"] = 12
        }
        if (mMonitorEntity.subjectEntity != null) {
            data["selectSubject"] = mMonitorEntity.subjectEntity
        }
        if (mMonitorEntity.fieldEntity != null) {
            data["selectField"] = mMonitorEntity.fieldEntity
        }
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }

    /**
     * 需要学生标准参数信息
     */
    override fun toStandardPage() {
        val data = HashMap<String, Any>()
        // An exam uses page type 17 and all other modes use 9.
        data["pageType"] =
            if (mMonitorModel == MONITOR_EXAM) 17 else 9
        if (mMonitorEntity.subjectEntity != null) {
            data["selectSubject"] = mMonitorEntity.subjectEntity
        }
        if (mMonitorEntity.studentEntity != null) {
            data["selectStudent"] = mMonitorEntity.studentEntity
        }
        if (mMonitorEntity.standardEntity != null) {
            data["selectStandard"] = mMonitorEntity.standardEntity
        }
        if (mMonitorEntity.licenseEntity != null) {
            data["selectLicense"] = mMonitorEntity.licenseEntity
        }
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }

    override fun toStudentPageCallback() {
        toExamineePage()
    }

    /**
     * 需要学生信息
     */
    private fun toStudentPage() {
        val data = HashMap<String, Any>()
        // Base mode opens the student page as type 14 instead of 0.
        if (!mBaseMode) {//正常显示
            data["pageType"] = 0
        } else {
            //只显示训练
            data["pageType"] = 14
        }
        if (mMonitorEntity.subjectEntity != null) {
            data["selectSubject"] = mMonitorEntity.subjectEntity
        }
        if (mMonitorEntity.studentEntity != null) {
            data["selectStudent"] = mMonitorEntity.studentEntity
        }
        if (mMonitorEntity.licenseEntity != null) {
            data["selectLicense"] = mMonitorEntity.licenseEntity
        }
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }


    /**
     * 需要飞行章节进度信息
     */
    private fun toFlyChapterPage() {
        val data = HashMap<String, Any>()
        data["pageType"] = 11
        data["selectStudent"] = mMonitorEntity.studentEntity
        data["selectSubject"] = mMonitorEntity.subjectEntity
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }


    /**
     * 需要考试计划信息
     */
    private fun toExamPage() {
        val data = HashMap<String, Any>()
        data["pageType"] = 18
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }

    /**
     * 需要任务信息
     */
    private fun toTaskPage() {
        val data = HashMap<String, Any>()
        data["pageType"] = 19
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }

    /**
     * 需要任务主科详情信息
     */
    private fun toTaskTopicPage(taskId: String, taskName: String) {
        val data = HashMap<String, Any>()
        data["pageType"] = 21
        val taskEntity = TaskParentBean()
        taskEntity.id = taskId
        taskEntity.name = taskName
        // The event is sticky and posted before the page starts, so the new page still receives
        // the task when it subscribes.
        IEventBus.postSticky(
            EventMsg(
                84,
                taskEntity
            )
        )
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }

    /**
     * 需要考官学员信息
     */
    private fun toExamineePage() {
        val data = HashMap<String, Any>()
        data["pageType"] = 13
        // With no exam chosen the page receives an empty exam id.
        data["examId"] = mCoachExamBean?.examId ?: ""
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }

    /**
     * 需要学生任务题目信息
     */
    private fun toTaskStudentPage() {
        val data = HashMap<String, Any>()
        data["pageType"] = 20
        val tid = mMonitorEntity.subjectChapterEntity!!.taskId ?: ""
        val qid = mMonitorEntity.subjectChapterEntity!!.questionId ?: ""
        val mqEntity = MonitorTaskAndQuestionEntity(tid, qid)
        IEventBus.postSticky(EventMsg(90, mqEntity))
        Routes.startActivity(
            mContext,
            "/module_fly/activity/MonitorRightContainerActivity",
            data
        )
    }
}
