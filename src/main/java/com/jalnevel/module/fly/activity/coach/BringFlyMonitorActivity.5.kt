package com.jalnevel.module.fly.activity.coach

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jalnevel.drone.protocol.msg.MsgUavEvaluateInfo
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.drone.protocol.msg.UcloudTimeMessage
import com.jalnevel.module.common.bean.AnswerEntity
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.CoachExamBean
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.TaskParentBean
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.fly.activity.base.BaseMonitorActivityV2
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.TaskAppointmentStudentEntity
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.map.ExamUtils
import com.jalnevel.module.fly.map.MapUtil
import com.jalnevel.module.fly.netty.MobileClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.DecimalFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * 描述：实训模块-飞行监控
 */
class BringFlyMonitorActivity : BaseMonitorActivityV2() {

    /**
     * Mode values are 0 for free practice, 1 for task and 2 for exam. mMonitorModel starts in
     * practice mode, and within this handler only event 87 switches it, to task.
     */
    private var MONITOR_PRACTICE = 0
    private var mMonitorModel: Int = MONITOR_PRACTICE
    private var mCoachExamBean: CoachExamBean? = null
    private var mTaskParentBean: TaskParentBean? = null

    private val MONITOR_TASK = 1
    private val MONITOR_EXAM = 2

    companion object {
        fun toActivity(activity: Activity, entity: MonitorInfoEntity? = null) {
            val intent = Intent(activity, BringFlyMonitorActivity::class.java)
            intent.putExtra("data", entity)
            // The result comes back under request code 101. The entity stored under "data" may be
            // null.
            activity.startActivityForResult(intent, 101)
        }
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        // The base class sees every event first. Each case below then acts on one EventMsg type.
        // Most selection cases call stopPractice() before changing any selection, so a running
        // practice ends before the student, drone, field or subject it used is replaced.
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                50 -> {
                    stopPractice()
                    val fieldInfoEntity = event.data as FieldInfoEntity
                    // The radius is half the distance between c1 and c2, formatted to one decimal.
                    // For example, a distance of 25 gives "12.5". If either point is missing, the
                    // radius text is left empty.
                    val radius = if (fieldInfoEntity.c1 != null && fieldInfoEntity.c2 != null){
                        val df = DecimalFormat("0.0")
                        df.format(
                            MapUtil.getDistance(
                                fieldInfoEntity.c1!!.latitude,
                                fieldInfoEntity.c1!!.longitude,
                                fieldInfoEntity.c2!!.latitude,
                                fieldInfoEntity.c2!!.longitude
                            ) / 2
                        )
                    }else{
                        ""
                    }
                    // A radius line is added only for circle and police fields.
                    binding.tvFieldName.text = "${fieldInfoEntity.name}\n${(if (fieldInfoEntity.fieldCode == EnumFieldType.CIRCLE.type || fieldInfoEntity.fieldCode == EnumFieldType.POLICE.type) getString(R.string.title_number_radius, radius) else "")}"
                    // Before the field is stored and drawn, it takes the second code of the
                    // current subject. That code is null when no subject is chosen.
                    fieldInfoEntity.fieldSecondCode = mMonitorEntity.subjectEntity?.fieldSecondCode
                    mMonitorEntity.fieldEntity = fieldInfoEntity
                    setField(mMonitorEntity.fieldEntity)
                    getFenceInfo()
                    calculateDistance()
                }
                51 -> {
                    stopPractice()
                    //先停止之前的无人机
                    MobileClient.stopUavState(mMonitorEntity.uavEntity?.sn ?: "")
                    val uavEntity = event.data as UavEntity
                    mMonitorEntity.uavEntity = uavEntity
                    binding.ivUav.setImageResource(if (uavEntity.isModule) R.mipmap.icon_uav_module else R.mipmap.icon_uav_dot)
                    if (uavEntity.isOnline) {
                        binding.tvUavName.text = "${uavEntity.name}\n${uavEntity.sn}"
                    } else {
                        binding.tvUavName.text =
                            "${uavEntity.name}${getString(com.jalnevel.module.common.R.string.title_offline2)}\n${uavEntity.sn}"
                        showUavOfflineDialog(true, uavEntity.name)
                    }
                    // The old state is cleared so values from the previous drone are not shown.
                    // New state is accepted only when its serial matches this drone.
                    mMsgUavState = null
                    MobileClient.getUavState(uavEntity.sn)
                    lifecycleScope.launch {
                        updateUavEntity(uavEntity)
                    }
                    lifecycleScope.launch {
                        // The error window closes after one second. Because the coroutine runs in
                        // lifecycleScope, it is cancelled if the activity is destroyed first.
                        delay(1000)
                        mErrorInfoWindow?.dismiss()
                    }
                    resetUavInfo()
                    getFenceInfo()
                    // If no update is flagged, any firmware popup left from the previous drone is
                    // dismissed.
                    if (uavEntity.hasUpdate == 1) {
                        showFirmwareUpdatePopupWindow(uavEntity)
                    } else {
                        dismissFirmwareUpdatePopupWindow()
                    }
                    binding.tvWarningTip.gone()
                }
                52 -> {
                    stopPractice()
                    val standardEntity = event.data as ExamStandardEntity?
                    if (standardEntity != null) {
                        mMonitorEntity.standardEntity = standardEntity
                        setField(mMonitorEntity.fieldEntity)
                    } else {
                        mMonitorEntity.standardEntity = null
                    }
                }
                53 -> {
                    stopPractice()
                    val licenseEntity = event.data as LicenseEntity
                    binding.tvStudentLicense.text = licenseEntity.name
                    mMonitorEntity.licenseEntity = licenseEntity
                }
                62 -> {
                    binding.tvFieldName.text = getString(R.string.title_click_to_select_field)
                    binding.tvSubjectName.text = getString(R.string.title_click_to_select_subject)
                    mMonitorEntity.fieldEntity = null
                    mMonitorEntity.subjectEntity = null
                    mMonitorEntity.subjectChapterEntity = null
                    mMapControl.removeAllLayers()
                }
                63 -> {
                    // The data must be a Boolean, otherwise the cast throws. The sync layout is
                    // never shown in exam mode.
                    val isCamera = event.data as Boolean
                    binding.layoutShrinkUavAndField.visibleOrInvisible(isCamera)
                    binding.layoutUcloudSync.visibleOrGone(isCamera && mMonitorModel != MONITOR_EXAM)
                    // The mission name is toggled only in the exam and task modes.
                    if (mMonitorModel == MONITOR_EXAM || mMonitorModel == MONITOR_TASK) {
                        binding.tvExamMissionName.visibleOrInvisible(isCamera)
                    }
                }
                65 -> {
                    stopPractice()
                    val monitorInfoEntity = event.data as MonitorInfoEntity
                    mMonitorInfoEntity = monitorInfoEntity
                    binding.ivAvatar.glidePortrait(
                        mContext,
                        monitorInfoEntity.student!!.avatar
                    )
                    binding.tvStudentName.text =
                        monitorInfoEntity.student!!.realName
                    binding.tvStudentLicense.text =
                        monitorInfoEntity.student?.selectLicense?.name
                            ?: getString(R.string.title_no_license)
                    handleRecentBringFly(monitorInfoEntity, true)
                }
                67 -> {
                    stopPractice()
                    val subjectContentEntity = event.data as SubjectContentEntity
                    binding.tvSubjectName.text = subjectContentEntity.name
                    mMonitorEntity.subjectEntity = subjectContentEntity
                    mMonitorEntity.subjectChapterEntity = null
                    // The lamp info is hidden for fixed-wing subjects.
                    binding.ivLampInfo.visibleOrGone(subjectContentEntity.fieldCode != EnumFieldType.FIX_WING.type)
                    getSubjectLicense()
                }
                68 -> {
                    binding.tvStudentName.text = getString(R.string.title_click_to_select_student)
                    binding.tvStudentLicense.text = getString(R.string.title_click_to_select_license)
                    binding.ivAvatar.glidePortrait(mContext, null)
                    mMonitorEntity.studentEntity = null
                    mMonitorEntity.licenseEntity = null
                    mMonitorEntity.trainRecordId = null
                }
                300 -> {
                    val uavState = event.data as MsgUavState
                    val uavSerial = uavState.uavSerial
                    // State messages for any drone other than the selected one are ignored.
                    if (uavSerial == mMonitorEntity.uavEntity?.sn) {
                        mReceiveUavState = true
                        mMsgUavState = uavState
                        setUavStateData(uavState)
                        mMsgUavStateAddition = ExamUtils.getDroneMsg(uavState.addition)

                        // The start button is hidden when all of these hold. The drone's addition
                        // data belongs to this coach. Its usage matches the mode: 1 in practice or
                        // task mode, 2 in exam mode. The coach has not stopped practice. If the
                        // addition is null, the first check already fails.
                        binding.tvStartPractice.gone(
                            mMsgUavStateAddition != null
                                    && mMsgUavStateAddition?.coachId == mUser?.basicUserBrief?.mobileRole?.coachId
                                    && (
                                    if (mMonitorModel == MONITOR_PRACTICE || mMonitorModel == MONITOR_TASK) {
                                        //自由练习或者任务模式下，无人机是练习模式
                                        mMsgUavStateAddition?.uavUsage == 1
                                    } else {
                                        //考试模式下，无人机是考试模式
                                        mMsgUavStateAddition?.uavUsage == 2
                                    }
                                    ) && !mStopPractice
                        )

                        // This reads the start button's visibility, so it must run after the line
                        // above. Restart is never offered in exam mode.
                        binding.tvRestart.visibleOrGone(binding.tvStartPractice.visibility == View.GONE && mMonitorModel != MONITOR_EXAM)

                        binding.imgEnd.visibleOrGone(binding.tvStartPractice.visibility == View.GONE)

                        // Practicing is true for usage 1 in practice mode, and for usage 1 in task
                        // mode only when the content source is a task. It is also true for usage 2
                        // in exam mode. Every other case, including a null addition, is false.
                        mPracticing = if (mMsgUavStateAddition?.uavUsage == 1 && mMonitorModel == MONITOR_PRACTICE) {
                            true
                        } else if (mMsgUavStateAddition?.uavUsage == 1 && mMonitorModel == MONITOR_TASK && mMsgUavStateAddition!!.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                            true
                        } else {
                            mMsgUavStateAddition?.uavUsage == 2 && mMonitorModel == MONITOR_EXAM
                        }
                        setDroneMsgData(mMsgUavStateAddition)
                        // The whole chain runs on the main thread, so map-view calls are allowed
                        // here. The returned flag is not used by the subscriber. Errors thrown
                        // while mapping are only printed.
                        Observable.just(uavState)
                            .map {
                                // The flying flag arrives as the string "1". Any other value is
                                // treated as not flying.
                                val isFlying = it.isFlying == "1"
                                if (isFlying) {
                                    val stateLatLng = MapUtil.getOverLatLng(
                                        it.lastLatitude,
                                        it.lastLongitude
                                    )
                                    // The drone marker and the latest position move only while the
                                    // drone is flying.
                                    mMapControl.latestLatLng = stateLatLng
                                    mMapControl.updateUavLocation(
                                        stateLatLng,
                                        it.shipAngle.toFloat()
                                    )
                                }
                                isFlying
                            }
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                            }, {
                                it.printStackTrace()
                            })
                    }
                }
                305 -> {
                    // With no monitor entity and no state received yet, the drone list is fetched.
                    // The flag is set here so the fetch happens only once, even though this event
                    // repeats.
                    if (mMonitorInfoEntity == null && !mReceiveUavState) {
                        getMyUavList(1)
                        mReceiveUavState = true
                    }
                    // mSendStartPractice latches, so event 42 is posted at most once. It is posted
                    // only for an active record (status 1) in fly-oneself mode whose chapter comes
                    // from a task.
                    if (!mSendStartPractice){
                        if (mMonitorInfoEntity != null && mMonitorInfoEntity!!.id.isNotBlank() && mMonitorInfoEntity!!.status == 1){
                            mSendStartPractice = true
                            if (mMonitorEntity.businessType == EnumStudentFlyMode.FLY_ONESELF.code && mMonitorEntity.subjectChapterEntity.flyContentSourceType == EnumFlyContentSourceType.TASK.code){
                                IEventBus.post(EventMsg<Any>(42))
                            }
                        }
                    }
                    // Each 305 event flips the lamp between visible and invisible, so the lamp
                    // blinks at the rate these events arrive.
                    binding.tvSignalLamp.visibility =
                        if (binding.tvSignalLamp.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
                }
                308 -> {
                    val uavEvaluateInfo = event.data as UavEvaluateInfo
                    mUavEvaluateInfo = uavEvaluateInfo
                    // With no monitor entity, the name comes from the evaluate info. It falls back
                    // to the selected drone when uavName is null.
                    if (mMonitorInfoEntity == null) {
                        binding.tvUavName.text =
                            uavEvaluateInfo.uavName?.let { "${uavEvaluateInfo.uavName}\n${uavEvaluateInfo.uavSerial}" }
                                ?: "${mMonitorEntity.uavEntity?.name}\n${mMonitorEntity.uavEntity?.sn}"
                        setEvaluateData(uavEvaluateInfo)
                    } else {
                        // The student must be non-null here. For the monitored student, status 0
                        // hides the start button and other statuses leave it as it is. For a
                        // different student, the button is shown.
                        if (mMonitorInfoEntity!!.student!!.id == uavEvaluateInfo.studentId) {
                            mMonitorInfoEntity!!.status?.let {
                                if (it == 0) {
                                    binding.tvStartPractice.gone()
                                } else {
                                    it.toInt()
                                }
                            }
                        } else {
                            binding.tvStartPractice.visible()
                        }
                    }
                }
                312 -> {
                    event.let {
                        val ucloudTimeMessage = it.data as UcloudTimeMessage
                        setUcloudTip(ucloudTimeMessage)
                    }
                }
                79 -> {
                    stopPractice()
                }
                80 -> {
                    stopPractice()
                    val studentEntity = event.data as ClassStudentEntity
                    binding.tvStudentName.text = studentEntity.realName
                    binding.ivAvatar.glidePortrait(mContext, studentEntity.avatar)
                    // Unlike event 54, this case does not replace the stored license. It only
                    // refetches standards when the student's license differs.
                    mMonitorEntity.businessType = EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code
                    //获取飞行标准
                    if (mMonitorEntity.licenseEntity?.id != studentEntity.selectLicense?.id) {
                        getStandardList(studentEntity.selectLicense?.id)
                    }
                    mMonitorEntity.studentEntity = studentEntity
                    mMonitorEntity.trainRecordId = null
                    if (mMonitorEntity.subjectEntity != null && mMonitorEntity.subjectChapterEntity == null && mMonitorModel == MONITOR_PRACTICE) {
                        //没有选择技项才跳转
                        if (mMonitorEntity.studentEntity?.studentType == 0) {
                            toFlyChapterPage()
                        }
                    }
                }
                59 -> {
                    stopPractice()
                    val subjectChapterEntity = event.data as SubjectChapterEntity
                    binding.tvSubjectName.text = subjectChapterEntity.content.name
                    mMonitorEntity.subjectEntity = subjectChapterEntity.content
                    mMonitorEntity.subjectChapterEntity = subjectChapterEntity
                    // The current field is kept only when both its code and second code match the
                    // subject. Otherwise it is cleared and fields for that subject are requested.
                    if (mMonitorEntity.fieldEntity == null
                        || mMonitorEntity.fieldEntity.fieldCode != subjectChapterEntity.content.fieldCode
                        || mMonitorEntity.fieldEntity.fieldSecondCode != subjectChapterEntity.content.fieldSecondCode
                    ) {
                        mMonitorEntity.fieldEntity = null
                        binding.tvFieldName.text = getString(R.string.title_click_to_select_field)
                        mMapControl.removeAllLayers()
                        getFieldListByCode(subjectChapterEntity.content)
                    }
                    getSubjectLicense()
                }
                77 -> {
                    val subjectChapterEntity = event.data as SubjectChapterEntity
                    mMonitorEntity.subjectChapterEntity = subjectChapterEntity
                }
                54 -> {
                    val studentEntity = event.data as ClassStudentEntity
                    stopPractice()
                    binding.tvStudentName.text = studentEntity.realName
                    binding.tvStudentLicense.text = studentEntity.selectLicense?.name
                        ?: getString(R.string.title_no_license)
                    binding.ivAvatar.glidePortrait(mContext, studentEntity.avatar)
                    mMonitorEntity.businessType = EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code
                    //获取飞行标准
                    if (mMonitorEntity.licenseEntity?.id != studentEntity.selectLicense?.id) {
                        getStandardList(studentEntity.selectLicense?.id)
                    }
                    mMonitorEntity.studentEntity = studentEntity
                    mMonitorEntity.licenseEntity = studentEntity.selectLicense
                    mMonitorEntity.trainRecordId = null
                    mMonitorEntity.appointmentId = null
                    if (mMonitorEntity.subjectEntity != null && mMonitorEntity.subjectChapterEntity == null && mMonitorModel == MONITOR_PRACTICE) {
                        toFlyChapterPage()
                    }
                    // Selection changes are pushed with argument 0. Events 55 and 99 do the same.
                    MobileClient.syncData2Ucloud(mMonitorEntity, 0)
                }
                55 -> {
                    stopPractice()
                    val monitorInfoEntity = event.data as MonitorInfoEntity
                    mMonitorInfoEntity = monitorInfoEntity
                    binding.ivAvatar.glidePortrait(
                        mContext,
                        monitorInfoEntity.student?.avatar ?: ""
                    )
                    binding.tvStudentName.text =
                        monitorInfoEntity.student?.realName ?: ""
                    binding.tvStudentLicense.text =
                        monitorInfoEntity.student?.selectLicense?.name
                            ?: getString(R.string.title_no_license)
                    handleRecentBringFly(monitorInfoEntity, showDialog = false)
                    // The drone state is requested, together with the record id, only for an
                    // active record (status 1).
                    if (monitorInfoEntity.status == 1) {
                        MobileClient.getUavState(
                            monitorInfoEntity.device?.sn ?: "",
                            monitorInfoEntity.id
                        )
                    }
                    MobileClient.syncData2Ucloud(mMonitorEntity, 0)
                }
                56 -> {
                    // Practice is stopped without showing a tip.
                    stopPractice(showTip = false)
                    val subjectChapterEntity = event.data as SubjectChapterEntity
                    // The start button is shown only when the chapter has ended and does not
                    // continue automatically. That same flag is passed on to getSubjectLicense.
                    binding.tvStartPractice.visibleOrGone(subjectChapterEntity.endPractice && !subjectChapterEntity.autoNextPractice)
                    binding.tvSubjectName.text = subjectChapterEntity.content.name
                    mMonitorEntity.subjectEntity = subjectChapterEntity.content
                    mMonitorEntity.subjectChapterEntity = subjectChapterEntity
                    binding.ivLampInfo.visibleOrGone(subjectChapterEntity.content.fieldCode != EnumFieldType.FIX_WING.type)
                    getSubjectLicense(subjectChapterEntity.autoNextPractice)
                }
                86 -> {
                    binding.tvExamMissionName.visible()
                }
                85 -> {
                    val subjectChapterEntity = event.data as SubjectChapterEntity
                    // Only an existing chapter is updated. If none is set, just the subject and
                    // its name change.
                    mMonitorEntity.subjectChapterEntity?.flyContentSourceType =
                        EnumFlyContentSourceType.TASK.code
                    mMonitorEntity.subjectChapterEntity?.courseId = subjectChapterEntity.courseId
                    mMonitorEntity.subjectChapterEntity?.courseItemId =
                        subjectChapterEntity.courseItemId
                    mMonitorEntity.subjectChapterEntity?.questionId =
                        subjectChapterEntity.questionId ?: ""
                    mMonitorEntity.subjectEntity = subjectChapterEntity.content
                    binding.tvSubjectName.text = subjectChapterEntity.content.name
                    getSubjectLicense()
                }
                87 -> {
                    mMonitorModel = MONITOR_TASK
                    val taskParentBean = event.data as TaskParentBean
                    binding.tvExamMissionName.text = getString(R.string.title_current_task_name,taskParentBean.name)
                    binding.tvExamMissionName.visible()
                    mMonitorEntity.businessType = EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code
                    switchModel(
                        true,
                        getString(com.jalnevel.module.common.R.string.title_task),
                        R.mipmap.icon_monitor_type_task
                    )
                    // A fresh bean is stored that keeps only the id and name, with null replaced
                    // by an empty string.
                    mTaskParentBean = TaskParentBean().also { newBean ->
                        newBean.id = taskParentBean.id ?: ""
                    }
                    mTaskParentBean?.name = taskParentBean.name ?: ""
                }
                91 -> {
                    val msgUavEvaluateInfo = event.data as MsgUavEvaluateInfo
                    forceEndMission(msgUavEvaluateInfo)
                }
                89 -> {
                    val answerEntity = event.data as AnswerEntity
                    mMonitorEntity.subjectChapterEntity?.answerId = answerEntity.answerId
                    mMonitorEntity.subjectChapterEntity?.taskRecordId =
                        answerEntity.taskRecordId
                }
                99 -> {
                    val studentEntity = event.data as ClassStudentEntity
                    stopPractice()
                    binding.tvStudentName.text = studentEntity.realName
                    binding.tvStudentLicense.text = studentEntity.selectLicense?.name
                        ?: getString(R.string.title_no_license)
                    binding.ivAvatar.glidePortrait(mContext, studentEntity.avatar)
                    mMonitorEntity.businessType = EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code
                    mMonitorEntity.studentEntity = studentEntity
                    mMonitorEntity.licenseEntity = studentEntity.selectLicense
                    mMonitorEntity.trainRecordId = null
                    mMonitorEntity.appointmentId = null
                    mMonitorEntity.subjectChapterEntity = null
                    MobileClient.syncData2Ucloud(mMonitorEntity, 0)
                }
                82 -> {
                    binding.tvExamMissionName.visible()
                    // In exam mode the data must be a CoachExamBean, and in task mode a
                    // TaskParentBean. In practice mode this event only shows the label.
                    if (mMonitorModel == MONITOR_EXAM) {
                        stopPractice()
                        mCoachExamBean = event.data as CoachExamBean
                        binding.tvExamMissionName.text =
                            getString(R.string.title_current_exam_name, mCoachExamBean?.name ?: "")
                        resetStudentInfo()
                    } else if (mMonitorModel == MONITOR_TASK) {
                        stopPractice()
                        mTaskParentBean = event.data as TaskParentBean
                        binding.tvExamMissionName.text =
                            getString(R.string.title_current_task_name, mTaskParentBean?.name)

                        // Any previous chapter is replaced by a new task chapter that carries only
                        // the task id and name.
                        mMonitorEntity.subjectChapterEntity = SubjectChapterEntity().also { newBean ->
                            newBean.flyContentSourceType = EnumFlyContentSourceType.TASK.code
                            newBean.taskId = mTaskParentBean?.id
                            newBean.taskName = mTaskParentBean?.name
                        }

                        resetStudentInfo()
                    }
                }
                83 -> {
                    stopPractice()
                    val taskAppointmentStudentEntity = event.data as TaskAppointmentStudentEntity
                    binding.tvStudentName.text = taskAppointmentStudentEntity.studentName
                    binding.tvStudentLicense.text =
                        taskAppointmentStudentEntity.licenseName ?: getString(R.string.title_no_license)
                    binding.ivAvatar.glidePortrait(mContext, taskAppointmentStudentEntity.avatar)
                    mMonitorEntity.businessType =
                        EnumStudentFlyMode.FLY_WITH_COACH_APPOINTMENT.code
                    mMonitorEntity.appointmentId = taskAppointmentStudentEntity.appointmentId
                    mMonitorEntity.trainRecordId = taskAppointmentStudentEntity.trainRecordId
                    // The license and student are rebuilt from the appointment fields alone, and
                    // the new student gets the same license object.
                    val licenseEntity = LicenseEntity()
                    licenseEntity.id = taskAppointmentStudentEntity.licenseId
                    licenseEntity.name = taskAppointmentStudentEntity.licenseName
                    mMonitorEntity.licenseEntity = licenseEntity
                    val studentEntity = ClassStudentEntity()
                    studentEntity.id = taskAppointmentStudentEntity.studentId
                    studentEntity.userId = taskAppointmentStudentEntity.userId
                    studentEntity.selectLicense = licenseEntity
                    studentEntity.realName = taskAppointmentStudentEntity.studentName
                    studentEntity.gradeId = taskAppointmentStudentEntity.gradeId
                    mMonitorEntity.studentEntity = studentEntity
                    mMonitorEntity.studentEntity?.examRecordId = taskAppointmentStudentEntity.examRecordId
                    mMonitorEntity.studentEntity?.examStudentId =
                        taskAppointmentStudentEntity.examStudentId
                    // Answer and record ids default to an empty string when answerVo is null. They
                    // are written only if a chapter already exists.
                    mMonitorEntity.subjectChapterEntity?.answerId =
                        taskAppointmentStudentEntity.answerVo?.answerId ?: ""

                    mMonitorEntity.subjectChapterEntity?.taskRecordId = taskAppointmentStudentEntity.answerVo?.taskRecordId ?: ""
                    mMonitorEntity.subjectChapterEntity?.answerId = taskAppointmentStudentEntity.answerVo?.answerId ?: ""
                }
            }
        }
    }
}
