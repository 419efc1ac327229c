package com.jalnevel.module.fly.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.jalnevel.drone.protocol.msg.MsgCommonNotice
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.drone.protocol.msg.MsgUavOnlineList
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.PracticeMonitorEntity
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.bean.UavFenceEntity
import com.jalnevel.module.fly.databinding.ActivityPracticeMonitor2Binding
import com.jalnevel.module.fly.map.ExamUtils
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.utils.toMapBoxLatLng
import com.jalnevel.module.lib_base.utils.MMKVUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Monitor screen for coach-led practice, driven by event-bus messages that select the field,
 * drone, student, subject and standard and report the drone's state.
 */
class PracticeMonitorActivity2 : BaseMonitorActivity<ActivityPracticeMonitor2Binding>() {

    companion object {
        fun toActivity(activity: Activity, entity: TrainRecordDetailEntity? = null) {
            val intent = Intent(activity, PracticeMonitorActivity2::class.java)
            intent.putExtra("data", entity)
            // Request code 101 is what the caller's onActivityResult sees when this screen
            // returns.
            activity.startActivityForResult(intent, 101)
        }
    }

    private var mBringFlyEntity: TrainRecordDetailEntity? = null

    private lateinit var mMonitorEntity: PracticeMonitorEntity
    private var mPracticing = false
    private var mStopPractice = false
    private lateinit var mMapControl: MapBoxControl
    private var mActivityVisible = false
    private var mResult: String? = null
    private var mSendStartPractice: Boolean = false
    private var mUavEvaluateInfo: UavEvaluateInfo? = null
    /**
     * Events are dispatched by EventMsg type; most selection changes call stopPractice first so
     * that no practice keeps running on old settings.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                21 -> {//地图已加载
                    mMapLoaded = true
                    // The map-loaded flag is set even when hidden; zoom, background and field
                    // drawing run only while visible.
                    if (!mActivityVisible) return
                    val location = mUser?.basicUserBrief?.tenantLocation?.toMapBoxLatLng()
                    mMapControl.zoomMap(15.0, location)
                    // The black background follows the stored monitor flag, and 0 clears it.
                    if (MMKVUtils.decodeBoolean("key_monitor_bg_flag") == true) {
                        mMapControl.setBlackBackground(Color.BLACK)
                    } else {
                        mMapControl.setBlackBackground(0)
                    }
                    setField(mMonitorEntity.fieldEntity)
                }

                50 -> {//地图选择了场地
                    stopPractice()
                    val data = event.data as FieldInfoEntity
                    binding.layoutRightAction.visible()
                    binding.tvField.text = data.name
                    showFieldAction(true)
                    // The field takes the second code of the current subject before it is stored
                    // and drawn.
                    data.fieldSecondCode = mMonitorEntity.subjectEntity?.fieldSecondCode
                    mMonitorEntity.fieldEntity = data
                    setField(data)
                    getFenceInfo()
                }

                51 -> {//无人机选择
                    stopPractice()
                    val entity = event.data as UavEntity
                    mMonitorEntity.droneEntity = entity
                    // Recentring waits 200 ms and runs only for a drone that was online when it
                    // was chosen.
                    Observable.timer(200, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (entity.isOnline) {
                                //重置平面图码
                                mMapControl.moveMapView(15.0, null)
                            }
                        }
                    binding.layoutRightAction.visible()
                    showUavAction(true)
                    if (entity.isOnline) {
                        binding.tvUavName.text = entity.name
                    } else {
                        binding.tvUavName.text =
                            entity.name + getString(com.jalnevel.module.common.R.string.title_offline2)
                        showUavOfflineDialog(true)
                    }
                    binding.ivUav.setImageResource(
                        if (entity.isModule) R.mipmap.icon_uav_module else R.mipmap.icon_uav_dot
                    )
                    binding.imgResetCoord.visibleOrGone(entity.isModule)
                    MobileClient.getUavState(entity.sn)
                    //重置飞行信息
                    resetUavInfo()

                    getFenceInfo()
                }

                52 -> {//地图选择考核标准
                    stopPractice()
                    val standardEntity = event.data as ExamStandardEntity?
                    if (standardEntity != null) {
                        mMonitorEntity.standardEntity = standardEntity
                        setField(mMonitorEntity.fieldEntity)
                    } else {
                        mMonitorEntity.standardEntity = null
                    }
                }

                53 -> {//地图选择证照
                    stopPractice()
                    val licenseEntity = event.data as LicenseEntity
                    binding.tvStudentLicense.text = licenseEntity.name
                    mMonitorEntity.licenseEntity = licenseEntity
                }

                54 -> {//练习选择学生
                    stopPractice()
                    val data = event.data as ClassStudentEntity
                    binding.tvStudentName.text = data.realName
                    binding.tvStudentLicense.text = data.selectLicense?.name ?: ""
                    binding.ivAvatar.glidePortrait(mContext, data.avatar)
                    mMonitorEntity.businessType = EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code
                    // The old license is compared before it is overwritten below, so the standards
                    // reload only when the license really changes and a subject is already chosen.
                    if (mMonitorEntity.licenseEntity?.id != data.selectLicense?.id) {
                        if (mMonitorEntity.subjectEntity != null) {
                            getStandardList(
                                0, data.selectLicense?.id, mMonitorEntity.subjectEntity!!
                            )
                        }
                    }
                    // These assignments must stay after the comparison above, or the license check
                    // would always see equal ids.
                    mMonitorEntity.studentEntity = data
                    mMonitorEntity.licenseEntity = data.selectLicense
                    mMonitorEntity.trainRecordId = null
                    mMonitorEntity.gradeId = data.classId
                    if (mMonitorEntity.subjectEntity != null) {
                        // With a subject but no chapter yet, the chapter page opens so the
                        // practice has content to run.
                        if (mMonitorEntity.subjectChapterEntity == null) {
                            toFlyChapterPage()
                        }
                    }
                }

                56 -> {
                    // Unlike the other selection events, stopping here passes startCoach = false.
                    stopPractice(startCoach = false)
                    val data = event.data as SubjectChapterEntity
                    // Start practice is offered only when the chapter ends a practice and does not
                    // move on to the next one by itself.
                    binding.tvStartPractice.visibleOrGone(data.endPractice && !data.autoNextPractice)
                    binding.tvSubjectName.text = data.content.name
                    mMonitorEntity.subjectEntity = data.content
                    mMonitorEntity.subjectChapterEntity = data
                    mMonitorEntity.flyContentSourceParentName =
                        if (mMonitorEntity.subjectChapterEntity.flyContentSourceType == EnumFlyContentSourceType.COURSE.code) {
                            data.courseName
                        } else {
                            data.taskName
                        }
                    // The new chapter's auto-next setting is passed on with the standards request.
                    getStandardList(
                        0, mMonitorEntity.licenseEntity.id, data.content, true, data.autoNextPractice
                    )
                }

                57 -> {//音量
                    val open = event.data as Boolean
                    setParamVolume(open)
                }

                58 -> {
                    val isDark = event.data as Boolean
                    if (isDark) {
                        mMapControl.setBlackBackground(Color.BLACK)
                    } else {
                        mMapControl.setBlackBackground(0)
                    }
                }

                59 -> {//选择的课程发生改变
                    stopPractice()
                    val data = event.data as SubjectChapterEntity
                    binding.tvSubjectName.text = data.content.name
                    mMonitorEntity.subjectEntity = data.content
                    if (data.flyContentSourceType == EnumFlyContentSourceType.COURSE.code) {
                        mMonitorEntity.subjectChapterEntity = data
                        mMonitorEntity.flyContentSourceParentName = ""
                    } else if (data.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                        mMonitorEntity.subjectChapterEntity = data
                        mMonitorEntity.flyContentSourceParentName = ""
                    }
                    mMonitorEntity.subjectChapterEntity = data
                    val fieldEntity = mMonitorEntity.fieldEntity
                    // The field is cleared and reloaded when none is set or its code or second
                    // code differs from the new subject's.
                    if (fieldEntity == null || fieldEntity.fieldCode != data.content.fieldCode
                        || fieldEntity.fieldSecondCode != data.content.fieldSecondCode
                    ) {
                        mMonitorEntity.fieldEntity = null
                        binding.tvField.text = getString(R.string.title_click_to_select_field)
                        mMapControl.removeAllLayers()
                        getFieldListByCode(data.content)
                    }
                    // Standards are reloaded for the new subject under the current license.
                    getStandardList(0, mMonitorEntity.licenseEntity.id, mMonitorEntity.subjectEntity!!)
                }

                61 -> {
                    val data = event.data as FieldInfoEntity
                    // An updated field replaces the current one only when the ids match.
                    if (mMonitorEntity.fieldEntity.id == data.id) {
                        mMonitorEntity.fieldEntity = data
                        setField(data)
                    }
                }

                62 -> {//删除了场地
                    binding.tvField.text = getString(R.string.title_click_to_select_field)
                    binding.tvSubjectName.text = getString(R.string.title_click_to_select_subject)
                    mMonitorEntity.fieldEntity = null
                    mMonitorEntity.subjectEntity = null
                    mMapControl.removeAllLayers()
                }

                63 -> {
                    val enable = event.data as Boolean
                    binding.layoutRightAction.visibleOrInvisible(enable)
                }

                64 -> {
                    val id = event.data as String
                    // The map and label are cleared only when the removed field is the one in use.
                    if (mMonitorEntity.fieldEntity?.id == id) {
                        binding.tvField.text = getString(R.string.title_click_to_select_field)
                        mMapControl.removeAllLayers()
                        mMonitorEntity.fieldEntity = null
                    }
                }

                55 -> {
                    stopPractice()
                    mBringFlyEntity = (event.data as TrainRecordDetailEntity)
                    binding.layoutRightAction.visible()
                    binding.ivAvatar.glidePortrait(mContext, mBringFlyEntity!!.student!!.avatar)
                    binding.tvStudentName.text = mBringFlyEntity!!.student!!.realName
                    binding.tvStudentLicense.text = mBringFlyEntity!!.student?.selectLicense?.name
                    handleRecentBringFly(mBringFlyEntity!!)
                    // Only a started record (status 1) asks for the state of its last drone,
                    // passing the record id.
                    if (mBringFlyEntity!!.status == 1) {
                        MobileClient.getUavState(mBringFlyEntity!!.lastUav!!.sn, mBringFlyEntity!!.id)
                    }
                }

                65 -> {//重新练习识别到学生
                    stopPractice()
                    val record = event.data as TrainRecordDetailEntity
                    mBringFlyEntity = record
                    binding.layoutRightAction.visible()
                    binding.ivAvatar.glidePortrait(mContext, record.student!!.avatar)
                    binding.tvStudentName.text = record.student!!.realName
                    binding.tvStudentLicense.text = record.student?.selectLicense?.name

                    // The true flag marks this as a repeat practice for the recognized student.
                    handleRecentBringFly(mBringFlyEntity!!, true)
                }

                67 -> {//自由练习选择的科目
                    stopPractice()
                    val subject = event.data as SubjectContentEntity
                    binding.tvSubjectName.text = subject.name
                    mMonitorEntity.subjectEntity = subject
                    getStandardList(0, mMonitorEntity.licenseEntity?.id, subject, true)
                }

                68 -> {
                    binding.tvStudentName.text = getString(R.string.title_click_to_select_student)
                    binding.tvStudentLicense.text = getString(R.string.title_click_to_select_license)
                    binding.ivAvatar.glidePortrait(mContext, null)
                    mMonitorEntity.studentEntity = null
                    mMonitorEntity.licenseEntity = null
                    mMonitorEntity.trainRecordId = null
                    mMonitorEntity.gradeId = null
                }

                77 -> {
                    val selectChapterEntity = event.data as SubjectChapterEntity
                    mMonitorEntity.subjectChapterEntity = selectChapterEntity
                }

                78 -> {
                    val data = event.data as UavFenceEntity
                    if (data.openStatus == 1) {
                        // An open fence (status 1) is drawn except on fixed-wing fields; status 0
                        // removes it, and any other status leaves the map unchanged.
                        if (mMonitorEntity.fieldEntity.fieldCode != EnumFieldType.FIX_WING.type) {
                            mMapControl.drawFence(data.fencePoints)
                        }
                    } else if (data.openStatus == 0) {
                        mMapControl.removeFence()
                    }
                }

                79 -> {//飞行科目已完成
                    stopPractice()
                }

                80 -> {
                    stopPractice()
                    val classStudent = event.data as ClassStudentEntity
                    binding.tvStudentName.text = classStudent.realName
                    // A fixed placeholder is shown instead of the student's license name.
                    binding.tvStudentLicense.text = "暂无"
                    binding.ivAvatar.glidePortrait(mContext, classStudent.avatar)
                    mMonitorEntity.businessType = EnumStudentFlyMode.FLY_WITH_COACH_DIRECT.code
                    if (mMonitorEntity.licenseEntity?.id != classStudent.selectLicense?.id) {
                        if (mMonitorEntity.subjectEntity != null) {
                            getStandardList(
                                0, classStudent.selectLicense?.id, mMonitorEntity.subjectEntity!!
                            )
                        }
                    }
                    mMonitorEntity.studentEntity = classStudent
                    mMonitorEntity.licenseEntity = classStudent.selectLicense
                    mMonitorEntity.trainRecordId = null
                    // Unlike code 54, the grade id is cleared here rather than taken from the
                    // student's class.
                    mMonitorEntity.gradeId = null
                    if (mMonitorEntity.subjectEntity != null) {
                        if (mMonitorEntity.subjectChapterEntity == null) {
                            toFlyChapterPage()
                        }
                    }
                }

                100 -> {//无人机状态信息- 飞行器
                    val state = event.data as MsgUavState
                    // States from drones other than the selected one are dropped.
                    if (state.uavSerial != mMonitorEntity.droneEntity?.sn) return
                    mReceiveUavState = true
                    mMsgUavState = state
                    setUavStateData(state)
                    val droneMsg = ExamUtils.getDroneMsg(state.addition)
                    // Start is hidden only while the drone reports a practice run by this coach
                    // and no stop is pending; this must run before the next line, which reads the
                    // resulting visibility.
                    binding.tvStartPractice.gone(
                        droneMsg != null && droneMsg.coachId == mUser?.basicUserBrief?.mobileRole?.coachId && !mStopPractice
                    )
                    // Restart is shown exactly when Start is gone, so the two buttons never show
                    // together.
                    binding.tvRestart.visibleOrGone(binding.tvStartPractice.visibility == View.GONE)
                    // Any practice message from the drone counts as practicing, even one from
                    // another coach.
                    mPracticing = droneMsg != null
                    setDroneMsgData(droneMsg)

                    // The reported position is copied into the selected drone; the stream emits
                    // whether a drone is selected, which decides between drawing and removing the
                    // marker.
                    Observable.just(state).map {
                        val droneEntity = mMonitorEntity.droneEntity
                        if (droneEntity != null) {
                            droneEntity.lat = it.lat
                            droneEntity.lng = it.lng
                        }
                        droneEntity != null
                    }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (it) {
                                // Map drawing is skipped while the screen is not visible.
                                if (!mActivityVisible) return@subscribe
                                val mapboxSwitch = mMonitorEntity.droneEntity.mapboxSwitch
                                // The marker is drawn when the map switch is 1 or a practice
                                // message is present, and removed otherwise.
                                if (mapboxSwitch == 1 || droneMsg != null) {
                                    mMapControl.drawPlaneMarker(
                                        null, droneMsg, R.mipmap.icon_plan_location,
                                        mTransType
                                    )
                                } else {
                                    mMapControl.removePlaneMarker()
                                }
                            } else {
                                mMapControl.removePlaneMarker()
                            }
                        }, {})
                }

                105 -> {//信令灯
                    // On the first lamp tick with no training record and no drone state yet, the
                    // own drone list is fetched once; setting the flag stops a repeat on later
                    // ticks.
                    if (mBringFlyEntity == null && !mReceiveUavState) {
                        getMyUavList(1)
                        mReceiveUavState = true
                    }
                    // The flag makes event 42 post at most once, and only for a started record
                    // (status 1) in fly-oneself mode whose content comes from a task.
                    if (!mSendStartPractice) {
                        if (mBringFlyEntity != null && !mBringFlyEntity!!.id.isBlank()) {
                            if (mBringFlyEntity!!.status == 1) {
                                mSendStartPractice = true
                                if (mMonitorEntity.businessType == EnumStudentFlyMode.FLY_ONESELF.code) {
                                    if (mMonitorEntity.subjectChapterEntity.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                                        IEventBus.post(EventMsg<Any>(42))
                                    }
                                }
                            }
                        }
                    }
                    // Flipping visibility on every tick makes the signal lamp blink.
                    binding.tvSignalLamp.visibility = if (binding.tvSignalLamp.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
                }

                104 -> {//遥控器连接状态
                    val state = event.data as MsgConnectState
                    // Connection changes for other drones are ignored; network is set to 1 when
                    // offline and 0 when online.
                    if (state.uavSerial != mMonitorEntity.droneEntity?.sn) return
                    if (state.state.equals(MsgConnectState.StateEnum.OFFLINE.name)) {
                        // The stored result is emptied when the drone goes offline.
                        mResult = ""
                        playWarningSound(R.string.not_connect_drone)
                        binding.tvUavName.text = getString(com.jalnevel.module.common.R.string.drone_wait_connect)
                        if (mMonitorEntity.droneEntity != null) {
                            if (mMonitorEntity.droneEntity.sn == state.uavSerial) {
                                mMonitorEntity.droneEntity.network = 1
                            }
                        }

                        mMapControl.removePlaneMarker()
                    } else if (state.state.equals(MsgConnectState.StateEnum.ONLINE.name)) {
                        playWarningSound(R.string.drone_connect_success)
                        binding.tvUavName.text = mMonitorEntity.droneEntity.name
                        if (mMonitorEntity.droneEntity != null) {
                            if (mMonitorEntity.droneEntity.sn == state.uavSerial) {
                                mMonitorEntity.droneEntity.network = 0
                            }
                        }
                        // Recentring waits 500 ms after the connection comes back.
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                //重置平面图码
                                mMapControl.moveMapView(15.0, null)
                            }
                    }
                }

                102 -> {//无人机定时器
                    // With no training record, every drone is polled; otherwise only the selected
                    // drone is polled, tagged with the current record id.
                    if (mBringFlyEntity == null || mBringFlyEntity!!.id.isNullOrBlank()) {
                        MobileClient.getAllUavState()
                    } else {
                        if (mMonitorEntity.droneEntity != null)
                            MobileClient.getUavState(
                                mMonitorEntity.droneEntity.sn,
                                mMonitorEntity.trainRecordId
                            )
                    }
                }

                109 -> {
                    event.data as MsgUavOnlineList
                }

                110 -> {
                    val data = event.data as MsgCommonNotice
                    handleCommonNotice(data)
                }

                108 -> {
                    // Evaluation data is dropped while the screen is hidden and is not stored.
                    if (!mActivityVisible) return
                    val data = event.data as UavEvaluateInfo
                    mUavEvaluateInfo = data
                    if (mBringFlyEntity == null) {
                        binding.tvUavName.text = data.uavName ?: mMonitorEntity.droneEntity?.name
                        setEvaluateData(data)
                    } else {
                        // Evaluation is shown only for the student on the record; status 0 also
                        // hides Start, and a different student brings Start back.
                        if (mBringFlyEntity!!.student!!.id == data.studentId) {
                            if (mBringFlyEntity!!.status == 0) {
                                binding.tvStartPractice.gone()
                                setEvaluateData(data)
                            } else if (mBringFlyEntity!!.status == 1) {
                                setEvaluateData(data)
                            }
                        } else {
                            binding.tvStartPractice.visible()
                        }
                    }
                }
            }
        }
    }
}
