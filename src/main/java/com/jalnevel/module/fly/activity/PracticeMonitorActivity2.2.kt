package com.jalnevel.module.fly.activity

import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.bean.PracticeMonitorEntity
import com.jalnevel.module.fly.databinding.ActivityPracticeMonitor2Binding
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.utils.toFieldInfoEntity
import com.jalnevel.module.lib_base.bean.BaseConfigs

class PracticeMonitorActivity2 : BaseMonitorActivity<ActivityPracticeMonitor2Binding>() {

    /**
     * Must be assigned before handleRecentBringFly runs, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMonitorEntity: PracticeMonitorEntity


    /**
     * 最近飞行学员带飞
     */
    private fun handleRecentBringFly(student: TrainRecordDetailEntity, isTheory: Boolean) {
        // Throws if the record carries no student.
        binding.tvStudentName.text = student.student!!.realName
        binding.ivAvatar.glidePortrait(
            mContext,
            student.student!!.avatar
        )
        if (isTheory) {
            binding.tvSubjectName.text = student.subjectContent?.name
            mMonitorEntity.subjectEntity = student.subjectContent
            binding.tvStudentLicense.text = student.student?.selectLicense?.name
            mMonitorEntity.licenseEntity = student.student?.selectLicense
            // Only refetches when a field is already chosen and its code differs from the
            // subject's field code. Throws if subjectContent is null here.
            if (mMonitorEntity.fieldEntity != null &&
                mMonitorEntity.fieldEntity.fieldCode != student.subjectContent!!.fieldCode
            ) {
                getFieldListByCode(student.subjectContent!!)
            }
        } else {
            // The last flown subject wins over the record's subject content.
            binding.tvSubjectName.text = if (student.lastSubject != null) {
                student.lastSubject?.name
            } else {
                student.subjectContent?.name
            }
            mMonitorEntity.subjectEntity =
                if (student.lastSubject != null) student.lastSubject else student.subjectContent
            binding.tvStudentLicense.text = student.student?.selectLicense?.name
            // Unlike the theory branch, this throws when the student has no selected license.
            mMonitorEntity.licenseEntity = student.student?.selectLicense!!
        }

        mMonitorEntity.studentEntity = student.student
        mMonitorEntity.businessType = student.flyType
        mMonitorEntity.trainRecordId = student.id
        mMonitorEntity.gradeId = student.grade?.id
        //获取考试合格标准线
        student.lastStandard?.let {
            mMonitorEntity.standardEntity = it
        }

        //  记录上次飞行的课程/任务
        val subjectChapterEntity = SubjectChapterEntity()
        // A trainType that is neither course nor task leaves every chapter id unset.
        subjectChapterEntity.flyContentSourceType = student.trainType
        if (student.trainType == EnumFlyContentSourceType.COURSE.code) {
            // apply returns the non-null chapter, so the fallback runs only when lastChapter is
            // null. The fallback requires a courseId on the record itself.
            student.lastChapter?.apply {
                subjectChapterEntity.courseItemId = courseItemId
                subjectChapterEntity.courseId = courseId
            } ?: kotlin.run {
                subjectChapterEntity.courseItemId = student.courseItemId ?: ""
                subjectChapterEntity.courseId = student.courseId!!
            }
            mMonitorEntity.flyContentSourceParentName = student.courseName ?: ""
            subjectChapterEntity.courseOrTaskName = student.courseName ?: ""
        } else if (student.trainType == EnumFlyContentSourceType.TASK.code) {
            // In the task fallback, taskRecordId and courseId must be present; missing answerId
            // and courseItemId become empty strings.
            student.lastChapter?.apply {
                subjectChapterEntity.answerId = answerId
                subjectChapterEntity.taskRecordId = taskRecordId
                subjectChapterEntity.courseItemId = courseItemId
                subjectChapterEntity.courseId = courseId
            } ?: kotlin.run {
                subjectChapterEntity.answerId = student.answerId ?: ""
                subjectChapterEntity.taskRecordId = student.taskRecordId!!
                subjectChapterEntity.courseItemId = student.courseItemId ?: ""
                subjectChapterEntity.courseId = student.courseId!!
            }
            mMonitorEntity.flyContentSourceParentName = student.taskName ?: ""
            subjectChapterEntity.courseOrTaskName = student.taskName ?: ""
        }
        mMonitorEntity.subjectChapterEntity = subjectChapterEntity
        //适配带飞预约的来源业务id
        if (student.flyType == EnumStudentFlyMode.FLY_WITH_COACH_APPOINTMENT.code) {
            // Other fly modes get an empty string, never null.
            mMonitorEntity.businessId = student.appointmentId
        } else {
            mMonitorEntity.businessId = ""
        }
        // Both license and subject are assigned above, so the default-standard lookup without a
        // flight record can read the license id.
        if (student.existFlyRecord) {//有飞行记录
            student.lastField?.let { lastField ->
                mMonitorEntity.fieldEntity = lastField.toFieldInfoEntity()
                binding.tvField.text = lastField.name
                //获取上一次飞行的作业区域
                getMyFieldList(lastField.toFieldInfoEntity())
            }
            student.lastUav?.let { lastUav ->
                //获取上一次飞行的无人机
                getMyUavList(2, lastUav)
            }
        } else {//无飞行记录
            getMyUavList(0)
            //获取默认考试合格标准线
            getStandardList(0, mMonitorEntity.licenseEntity.id, mMonitorEntity.subjectEntity, true)
        }
        // Shown only after the monitor entity has been filled above.
        binding.tvStartPractice.visible()
    }
    /**
     * 连接netty
     */
    private fun connectNetty() {
        // Skips connecting when a connection is already up, so repeated calls don't open a second
        // one.
        if (!NettyClient.getInstance().connectStatus) {
            NettyClient.getInstance().connectInIo(BaseConfigs.NETTY_HOST, BaseConfigs.NETTY_PORT)
        }
    }


    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.imgResetCoord.setOnClickListener(this)
        binding.imgLocation.setOnClickListener(this)
        binding.imgReset.setOnClickListener(this)
        binding.imgAdjustAngle.setOnClickListener(this)
        binding.imgReboot.setOnClickListener(this)
        binding.tvField.setOnClickListener(this)
        binding.tvStudentName.setOnClickListener(this)
        binding.ivSwitchUav.setOnClickListener(this)
        binding.ivSwitchStandard.setOnClickListener(this)
        binding.tvSubjectName.setOnClickListener(this)

        binding.tvFlyGuidance.setOnClickListener(this)
        binding.tvQuickEnter.setOnClickListener(this)
        //卫星数
        binding.tvGpsNum.setOnClickListener(this)
        binding.ivShowRtkInfo.setOnClickListener(this)
        //场地校准
        binding.imgFieldCalibration.setOnClickListener(this)
        //开始训练
        binding.tvStartPractice.setOnClickListener(this)
        binding.tvRestart.setOnClickListener(this)
    }

}
