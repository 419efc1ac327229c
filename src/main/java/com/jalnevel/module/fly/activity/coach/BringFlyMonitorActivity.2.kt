package com.jalnevel.module.fly.activity.coach

import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivityV2
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.map.MapUtil
import com.jalnevel.module.fly.utils.toFieldInfoEntity

import java.text.DecimalFormat

/**
 * 随飞监控
 */
class BringFlyMonitorActivity : BaseMonitorActivityV2() {

    private val MONITOR_TASK = 1
    private var MONITOR_PRACTICE = 0

    /**
     * Holds MONITOR_TASK or MONITOR_PRACTICE. It starts at 0, which is practice.
     */
    private var mMonitorModel: Int = 0
    private var mTaskParentBean: TaskParentBean? = null
    private var mAvoidRemindSync: Boolean = false


    override fun initListener() {
        super.initListener()

        binding.imgBack.setOnClickListener(this)
        binding.imgResetCoord.setOnClickListener(this)
        binding.imgReset.setOnClickListener(this)
        binding.imgAdjustAngle.setOnClickListener(this)
        binding.imgReboot.setOnClickListener(this)
        binding.tvStudentName.setOnClickListener(this)
        binding.layoutLicenseAndStandard.setOnClickListener(this)
        binding.tvSubjectName.setOnClickListener(this)
        binding.tvFlyGuidance.setOnClickListener(this)
        binding.tvQuickEnter.setOnClickListener(this)
        binding.tvGpsNum.setOnClickListener(this)
        binding.ivShowRtkInfo.setOnClickListener(this)
        binding.imgFieldCalibration.setOnClickListener(this)
        binding.tvRestart.setOnClickListener(this)
        binding.tvTypeSwitch.setOnClickListener(this)
        binding.tvExamMissionName.setOnClickListener(this)
        binding.uavAction.setOnClickListener(this)
        binding.uavActionSwitch.setOnClickListener(this)
        binding.tvUavName.setOnClickListener(this)
        binding.fieldAction.setOnClickListener(this)
        binding.fieldActionSwitch.setOnClickListener(this)
        binding.tvFieldName.setOnClickListener(this)
        binding.tvEmergencyShutDown.setOnClickListener(this)

        // 一键绕点飞行
        binding.ivOneKeyCircleFly.setOnClickListener(this)
        binding.imgToUavList.setOnClickListener(this)
        binding.imgToFieldList.setOnClickListener(this)
    }

    private fun handleRecentBringFly(
        detail: MonitorInfoEntity,
        tableSubject: Boolean,
        showSyncDialog: Boolean,
        switchMode: Boolean
    ) {
        binding.tvStudentName.text = detail.student!!.realName
        binding.ivAvatar.glidePortrait(mContext, detail.student!!.avatar)
        if (tableSubject) {
            binding.tvSubjectName.text = detail.subject?.name
            binding.tvStudentLicense.text =
                detail.license?.name ?: getString(R.string.title_no_license)
            mMonitorEntity.subjectEntity = detail.subject
            mMonitorEntity.licenseEntity = detail.license
            // Fields are re-fetched only when a field is already chosen and its code differs from
            // the subject's. This branch needs detail.subject to be non-null.
            if (mMonitorEntity.fieldEntity != null && mMonitorEntity.fieldEntity!!.fieldCode != detail.subject!!.fieldCode) {

                getFieldListByCode(detail.subject!!)
            }
        } else {
            binding.tvSubjectName.text =
                if (detail.subject != null) detail.subject?.name else getString(
                    com.jalnevel.module.common.R.string.title_subject
                )
            binding.tvStudentLicense.text =
                detail.license?.name ?: getString(R.string.title_no_license)
            mMonitorEntity.subjectEntity = detail.subject
            mMonitorEntity.licenseEntity = detail.license
        }
        // roleCode is replaced only for FLY_ONESELF. Other modes keep whatever roleCode was
        // already held.
        if (detail.businessType == EnumStudentFlyMode.FLY_ONESELF.code) {
            mMonitorEntity.roleCode = detail.roleCode
            mMonitorEntity.studentEntity = detail.student
        } else {
            mMonitorEntity.studentEntity = detail.student
        }
        mMonitorEntity.businessType = detail.businessType
        mMonitorEntity.trainRecordId = detail.id
        // A null standard keeps the previously selected one rather than clearing it.
        detail.standard?.let {
            mMonitorEntity.standardEntity = it
        }
        mMonitorEntity.subjectChapterEntity = detail.createChapter()
        if (detail.businessType == EnumStudentFlyMode.FLY_WITH_COACH_APPOINTMENT.code) {
            mMonitorEntity.appointmentId = detail.appointmentId
        } else {
            // Non-appointment modes clear appointmentId so an earlier appointment is not carried
            // into this record.
            mMonitorEntity.appointmentId = ""
        }
        if (detail.lastFlyRecord != null) {
            if (detail.uavField != null) {
                // 最近飞行时使用飞行地点和飞行时讲解ID 最为当前使用字段
                mMonitorEntity.fieldEntity = detail.uavField!!.toFieldInfoEntity()
                // Half the c1–c2 distance is shown as the radius, to one decimal: points 30 m
                // apart give "15.0". If either point is missing, the radius text is empty.
                val fieldDistance = when {
                    detail.uavField!!.c1 != null && detail.uavField!!.c2 != null -> {
                        val df = DecimalFormat("0.0")
                        df.format(
                            MapUtil.getDistance(
                                detail.uavField!!.c1!!.latitude, detail.uavField!!.c1!!.longitude,
                                detail.uavField!!.c2!!.latitude, detail.uavField!!.c2!!.longitude
                            ) / 2
                        )
                    }
                    else -> ""
                }
                binding.tvFieldName.text = buildString {
                    append(detail.uavField!!.name)
                    append("\n")
                    append(
                        when {
                            // Only CIRCLE and POLICE fields get a radius line. Other fields show
                            // the name followed by an empty second line.
                            detail.uavField!!.fieldCode == EnumFieldType.CIRCLE.type ||
                                    detail.uavField!!.fieldCode == EnumFieldType.POLICE.type
                            -> getString(R.string.title_number_radius, fieldDistance)

                            else -> ""
                        }
                    )
                }

                getMyFieldList(detail.uavField!!.toFieldInfoEntity())
            }
            // The UAV list is fetched only when no UAV is selected yet, so a current selection is
            // not replaced.
            if (mMonitorEntity.uavEntity == null && detail.device != null) {
                getMyUavList(2, detail.device)
            }
            // A last record without a source type is treated as 0.
            checkFlyContentSourceType(detail, detail.lastFlyRecord?.flyContentSourceType ?: 0, switchMode)
        } else {
            if (mMonitorEntity.uavEntity == null) {
                getMyUavList(0)
            }
            // With no license, an empty id is passed.
            getStandardList(mMonitorEntity.licenseEntity?.id ?: "", true)
            checkFlyContentSourceType(detail, detail.flyContentSourceType, switchMode)
        }
        binding.tvStartPractice.visible()
        if (showSyncDialog) {
            showUnsyncDialog(detail.student!!)
        }
    }

    /**
     * 检测随飞任务的飞行讲解类型
     * switchMode 是否切换模式，切换模式后，讲解需要切换成当前模式
     */
    private fun checkFlyContentSourceType(
        infoEntity: MonitorInfoEntity?,
        type: Int,
        switchMode: Boolean = true
    ) {
        // COURSE always switches to practice. TASK acts only when switchMode is true. Any other
        // type leaves mMonitorModel as it was.
        if (type == EnumFlyContentSourceType.COURSE.code) {
            mMonitorModel = MONITOR_PRACTICE

        } else if (type == EnumFlyContentSourceType.TASK.code && switchMode) {
            // 切换模式后，讲解需要切换成当前模式
            mMonitorModel = infoEntity?.monitorModel ?: 0
            // Only task mode relabels tvTypeSwitch and shows the mission name. Practice mode
            // leaves them untouched.
            if (mMonitorModel == MONITOR_TASK) {
                binding.tvTypeSwitch.text = getString(com.jalnevel.module.common.R.string.title_task)
                binding.tvTypeSwitch.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.icon_monitor_type_task,
                    0,
                    0,
                    0
                )
                binding.tvExamMissionName.text =
                    getString(
                        R.string.title_current_task_name,
                        infoEntity?.taskInfo?.name ?: ""
                    )
                binding.tvExamMissionName.visible()
            }
            // The task bean is set for every TASK type when switchMode is true, even in practice
            // mode. A missing id or name becomes "".
            mTaskParentBean = TaskParentBean().apply {
                id = infoEntity?.taskInfo?.id ?: ""
                name = infoEntity?.taskInfo?.name
                    ?: ""
            }
        }
    }

    /**
     * 未同步ucloud时展示提示框
     */

    private fun showUnsyncDialog(student: ClassStudentEntity) {
        // The dialog is skipped for temporary students, for students already synced, and whenever
        // mAvoidRemindSync is set.
        if (student.temporaryStudent() || student.sync2Ucloud || mAvoidRemindSync) return
        CommonDialog.show(
            this@BringFlyMonitorActivity,
            "",
            getString(
                R.string.title_do_not_register_ucloud2,
                student.realName,
                student.mobilePhone
            ),
            getString(com.jalnevel.module.common.R.string.title_do_not_ask),
            getString(R.string.title_confirm2)
        ) { }
    }
}
