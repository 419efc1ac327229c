/*
 * Runs the screen where a coach or student monitors a drone flown alone (business type
 * FLY_ONESELF), keeping every choice in the shared mMonitorEntity. initData seeds that entity from
 * one of three intent states: a resumed record, a passed student, or a passed course chapter.
 * Picking a subject chains getSubjectLicense, then getStandardList, then setField or
 * getFieldListByCode, and can end in startNextPractice. Event-bus messages in onMessageEvent
 * switch subject, field, license, standard or drone, and feed live drone state to the map, the
 * counters and the practice-finish window. Starting passes the checks in clickStartPractice, then
 * prepareStart, then createTrainRecordId, which asks MobileClient to start once a record id comes
 * back.
 */
package com.jalnevel.module.fly.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.drone.protocol.msg.UcloudTimeMessage
import com.jalnevel.module.common.bean.ClassStudentEntity
import com.jalnevel.module.common.bean.EnumFlyContentSourceType
import com.jalnevel.module.common.bean.EnumStudentFlyMode
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.bean.SubjectChapterEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivityV2
import com.jalnevel.module.fly.activity.uav.CompassCalibrationActivity
import com.jalnevel.module.fly.activity.uav.UavCalibrationSelectActivity
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.MonitorEntity
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.databinding.ExerciseHintPopViewBinding
import com.jalnevel.module.fly.map.ExamUtils
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.utils.toFieldInfoEntity
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.Routes
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * Reads and writes inherited state such as binding, mUser, mMonitorEntity, mMapControl and
 * viewModel from every handler here, so a change to one handler can affect what the others see.
 */
class FlyAloneActivity : BaseMonitorActivityV2() {
    companion object {
        /**
         * The intent extra key under which toActivity stores its entity and initData reads it back
         * with getParcelableExtra.
         */
        const val DATA = "data"
        private const val REQUEST_CODE = 0x65
        /**
         * Always puts the extra, even when detailEntity is null; initData then finds no DATA
         * entity and falls through to its subjectChapter check.
         */
        fun toActivity(activity: Activity, detailEntity: TrainRecordDetailEntity? = null) {
            val intent = Intent(activity, FlyAloneActivity::class.java)
            intent.putExtra(DATA, detailEntity)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private val TAG = "FlyAloneActivity"
    /**
     * The license id sent as licenseId in createTrainRecordId. It is set from the first license in
     * getLicenseList or by the license-switch event, and is sent as an empty string while null.
     */
    private var mLicenseId: String? = null
    private var mLicenseList: List<LicenseEntity> = mutableListOf()
    private var mLicenseName: String = ""
    /**
     * Non-null only after handleRecentBringFly. When the license list arrives, getLicenseList
     * reads it to decide whether the first license may replace the one restored from the record.
     */
    private var mRecentBringRecordId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs initMapBox before initData so mMapControl exists before any data callback or event
     * handler draws on the map.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initView()
        initMapBox()
        initData()
    }

    private fun initView() {
        binding.tvStudentName.text = mUser?.basicUserBrief?.realName ?: ""
        binding.tvStudentName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.tvQuickEnter.visible()
        binding.tvTypeSwitch.gone()
        resetUavInfo()
        shrinkUavInfo(true)
        binding.tvUcloudSyncTip.gone()
        binding.tvUcloudSyncTip2.gone()
        binding.tvUcloudSyncTipTotalTime.gone()
        // Shows the circle-fly button only when the comma-separated uavFunctionString has an item
        // equal to "0". For example, "1,0" shows it, while "10" or a null string hides it.
        binding.ivOneKeyCircleFly.visibleOrGone(mUser?.uavFunctionString?.split(",")?.contains("0") == true)
    }

    private fun initData() {
        // Can be null. The three-way choice below depends on whether it is present and whether its
        // id is blank.
        mMonitorInfoEntity = intent.getParcelableExtra(DATA)
        // A fresh entity on each init, so no selection survives from an earlier screen.
        mMonitorEntity = MonitorEntity()
        mMonitorEntity.tenantId = mUser?.basicUserBrief?.currentTenantId ?: ""
        mMonitorEntity.businessType = EnumStudentFlyMode.FLY_ONESELF.code
        mMonitorEntity.flyContentType = 0
        // COACH fills the coach fields with roleCode 1. STUDENT builds a student entity with
        // roleCode 0 and loads licenses. Any other role leaves both unset and sends no pageType in
        // toSubjectPage.
        if (mUser?.basicUserBrief?.mobileRole?.currentRole == "COACH") {//教练身份
            mMonitorEntity.coachId = mUser?.basicUserBrief?.mobileRole?.coachId ?: ""
            mMonitorEntity.coachName = mUser?.basicUserBrief?.realName ?: ""
            mMonitorEntity.roleCode = 1
        } else if (mUser?.basicUserBrief?.mobileRole?.currentRole == "STUDENT") {//学员身份
            val student = ClassStudentEntity()
            student.userId = mUser?.basicUserBrief?.id ?: ""
            student.id = mUser?.basicUserBrief?.mobileRole?.studentId ?: ""
            student.realName = mUser?.basicUserBrief?.realName ?: ""
            mMonitorEntity.studentEntity = student
            mMonitorEntity.roleCode = 0
            getLicenseList()
        }
        // A non-blank id resumes that record. A blank id uses the entity's student, which must be
        // non-null and have a selectLicense because of the !! calls. Otherwise a subjectChapter
        // extra preselects a chapter, and with none of these nothing is preselected.
        if (mMonitorInfoEntity != null && !mMonitorInfoEntity!!.id.isNullOrBlank()) {
            handleRecentBringFly(mMonitorInfoEntity!!)
        } else if (mMonitorInfoEntity != null) {
            // This branch opens the subject page right away, because only the student and the
            // license are known.
            binding.ivAvatar.glidePortrait(mContext, mMonitorInfoEntity!!.student!!.avatar)
            binding.tvStudentLicense.text = mMonitorInfoEntity!!.student!!.selectLicense!!.name
            mMonitorEntity.studentEntity = mMonitorInfoEntity!!.student
            mMonitorEntity.licenseEntity = mMonitorInfoEntity!!.student!!.selectLicense
            toSubjectPage()
            getMyUavList(type = 1)
        } else if (intent.getParcelableExtra<Parcelable>("subjectChapter") != null) {
            // Any parcelable of another type under "subjectChapter" makes this cast throw
            // ClassCastException.
            val bean = intent.getParcelableExtra<Parcelable>("subjectChapter") as SubjectChapterEntity
            binding.tvStartPractice.visible()

            binding.tvSubjectName.text = bean.content.name
            mMonitorEntity.subjectEntity = bean.content
            mMonitorEntity.subjectChapterEntity = bean
            mMonitorEntity.flyContentSourceParentName = bean.courseName ?: ""
            getSubjectLicense()
            getMyUavList(type = 1)
        }

        // decodeBoolean returns a nullable value, so only an explicit false shows the dialog; a
        // null result is not equal to false. The dialog is skipped while mSyncUCloud is true.
        if (!mSyncUCloud && MMKVUtils.decodeBoolean("key_do_not_ask_about_ucloud_student") == false) {
            CommonDialog.show(
                    mContext, "", getString(
                    R.string.title_do_not_register_ucloud,
                    mUser?.basicUserBrief?.realName ?: "",
                    mUser?.basicUserBrief?.mobilePhone ?: ""
            ),
                    getString(com.jalnevel.module.common.R.string.title_do_not_ask),
                    getString(com.jalnevel.module.common.R.string.title_to_register)
            ) { isSure ->
                if (isSure) {
                    // Tells the sync screen that syncing is wanted. The route path is given as a
                    // string, so a mistyped path only fails at run time.
                    val map = hashMapOf<String, Any>()
                    map["isNeedSyncUCloud"] = true
                    Routes.startActivity(
                            mContext,
                            "/module_home/activity/UCloudSyncActivity",
                            map
                    )
                } else {
                    // Choosing "do not ask" stores the flag that the check above reads, so later
                    // inits skip the dialog.
                    MMKVUtils.encode("key_do_not_ask_about_ucloud_student", true)
                }
            }

        }
    }

    private fun initMapBox() {
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)
    }

    /**
     * Restores subject, license, standard, chapter and business type from an earlier record, and
     * reuses that record's id as trainRecordId.
     */
    private fun handleRecentBringFly(detail: MonitorInfoEntity) {
        mRecentBringRecordId = detail.id
        binding.tvSubjectName.text = detail.subject?.name
                ?: getString(com.jalnevel.module.common.R.string.title_subject)
        binding.tvStudentLicense.text = detail.license?.name
        mMonitorEntity.subjectEntity = detail.subject
        mMonitorEntity.licenseEntity = detail.license
        // Only a STUDENT user has a studentEntity at this point, so for a coach this safe call
        // does nothing.
        mMonitorEntity.studentEntity?.gradeId = detail.student?.gradeId ?: ""
        mMonitorEntity.businessType = detail.businessType
        mMonitorEntity.trainRecordId = detail.id
        // Keeps the current standard when the record has none, unlike the subject and license,
        // which are overwritten even with null.
        detail.standard?.let { mMonitorEntity.standardEntity = it }
        mMonitorEntity.subjectChapterEntity = detail.createChapter()
        // Only coach-appointment records keep their appointmentId. Every other type clears it so a
        // stale id is not sent.
        if (detail.businessType == EnumStudentFlyMode.FLY_WITH_COACH_APPOINTMENT.code) {
            //带教预约
            mMonitorEntity.appointmentId = detail.appointmentId
        } else {
            mMonitorEntity.appointmentId = ""
        }

        // A record that was flown before restores its field and drone. Otherwise the default drone
        // is fetched, and standards are loaded for the restored license (an empty id when none).
        if (detail.lastFlyRecord != null) {
            //以前飞过的  获取上一次记录
            detail.uavField?.let {
                mMonitorEntity.fieldEntity = it.toFieldInfoEntity()
                binding.tvFieldName.text = it.name
                getMyFieldList(it.toFieldInfoEntity())
            }
            detail.device?.let {
                getMyUavList(type = 2, uavEntity = it)
            }
        } else {
            //以前没飞过
            getMyUavList(type = 1)
            // With no field restored, getStandardList will go on to getFieldListByCode for the
            // subject's field code.
            getStandardList(mMonitorEntity.licenseEntity?.id ?: "")
        }
        binding.tvStartPractice.visible()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.layoutLicenseAndStandard -> {
                // The standard page needs a subject, because toStandardPage dereferences
                // subjectEntity with !!.
                if (checkSubject()) {
                    toStandardPage()
                }
            }
            binding.tvSubjectName -> {
                toSubjectPage()
            }
            binding.tvQuickEnter -> {
                val map = hashMapOf<String, Any>()
                map["pageType"] = 8
                map["settingMode"] = 1
                Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", map)
            }
        }
    }

    /**
     * Uses invisible rather than gone so the three layouts keep their space and the screen does
     * not reflow when they are hidden.
     */
    private fun shrinkUavInfo(shrink: Boolean) {
        if (shrink) {
            binding.layoutUcloudTime.invisible()
            binding.layoutUav.invisible()
            binding.layoutField.invisible()
        } else {
            binding.layoutUcloudTime.visible()
            binding.layoutUav.visible()
            binding.layoutField.visible()
        }
    }

    override fun clickStartPractice() {
        // && short-circuits, so the checks run in this order and the first one that fails stops
        // the rest. checkStandardTip(0) returns false while its popup is open, and the popup's
        // confirm then calls prepareStart itself.
        if (checkUav() && checkSubject() && checkField() && checkStandard() && checkStandardTip(0)) {
            prepareStart()
        }
    }

    private fun prepareStart() {
        if (mUser?.basicUserBrief?.mobileRole?.currentRole == "COACH") {
            // Clearing the chapter for a coach means createTrainRecordId sends no course or task
            // fields.
            mMonitorEntity.subjectChapterEntity = null
        }
        createTrainRecordId()
    }

    /**
     * Shows a one-time tip when the standard's subjectDefault is 1 and the hide flag is not set,
     * and returns false so the caller stops. The popup's confirm then resumes the flow: type 0
     * calls prepareStart, type 1 calls startNextPractice, and any other type only dismisses.
     */
    override fun checkStandardTip(type: Int): Boolean {
        if (mMonitorEntity.standardEntity.subjectDefault == 1 && !MMKVUtils.decodeBoolean(
                "key_monitor_hide_standard_tip"
            )!!
        ) {
            val popBinding = ExerciseHintPopViewBinding.inflate(mInflater)
            // Writes the hide flag as soon as the box is toggled, before confirm, so unchecking it
            // again restores the tip.
            popBinding.showAnswerCheckBox.setOnCheckedChangeListener { _, isChecked ->
                MMKVUtils.encode("key_monitor_hide_standard_tip", isChecked)
            }
            val window =
                    MyPopupWindowManager(binding.parentView, popBinding.root, null, viewFocus = false).show()
            popBinding.sure.setOnClickListener {
                window.dismiss()
                when (type) {
                    0 -> prepareStart()
                    1 -> {
                        //自动进入下一阶段的送规范提示框
                        startNextPractice()
                    }
                }
            }
            return false
        }
        return true
    }

    override fun toSubjectPage() {
        val map = hashMapOf<String, Any>()
        if (mUser?.basicUserBrief?.mobileRole?.currentRole == "COACH") {
            // pageType 12 is used for a coach and 16 for a student; any other role sends no
            // pageType.
            map["pageType"] = 12
        } else if (mUser?.basicUserBrief?.mobileRole?.currentRole == "STUDENT") {
            map["pageType"] = 16
        }
        // Passes the current subject and field only when they are set, so an empty selection sends
        // no key.
        mMonitorEntity.subjectEntity?.let { map["selectSubject"] = it }
        mMonitorEntity.fieldEntity?.let { map["selectField"] = it }
        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", map)
    }

    override fun toStandardPage() {
        val map = hashMapOf<String, Any>()
        map["pageType"] = 9
        // Requires a subject. onClick reaches this only after checkSubject.
        map["selectSubject"] = mMonitorEntity.subjectEntity!!
        mMonitorEntity.studentEntity?.let {
            // A temporary student is not passed to the standard page.
            if (!it.temporaryStudent()) map["selectStudent"] = it
        }
        mMonitorEntity.standardEntity?.let { map["selectStandard"] = it }
        mMonitorEntity.licenseEntity?.let { map["selectLicense"] = it }
        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", map)
    }

    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        // Only EventMsg payloads are handled here; any other event stops after the super call.
        if (event !is EventMsg<*>) return
        when (event.type) {
            EventMsg.SWITCH_MONITOR_SUBJECT_AND_CHAPTER -> {//继续下一阶段
                // Passes showStartButton = false so the next line alone decides the start button:
                // it is shown only when the chapter has ended practice and is not set to start the
                // next one automatically.
                stopPractice(showStartButton = false)
                val bean = event.data as SubjectChapterEntity
                binding.tvStartPractice.visibleOrGone(bean.endPractice && !bean.autoNextPractice)
                binding.tvSubjectName.text = bean.content.name
                mMonitorEntity.subjectEntity = bean.content
                mMonitorEntity.subjectChapterEntity = bean
                // A COURSE chapter takes its parent name from courseName; any other source takes
                // it from taskName.
                if (mMonitorEntity.subjectChapterEntity!!.flyContentSourceType == EnumFlyContentSourceType.COURSE.code) {
                    mMonitorEntity.flyContentSourceParentName = bean.courseName
                } else {
                    mMonitorEntity.flyContentSourceParentName = bean.taskName
                }
                binding.ivLampInfo.visibleOrGone(bean.content.fieldCode != EnumFieldType.FIX_WING.type)
                // Forwards autoNextPractice so getStandardList can start the next practice once
                // the field is set.
                getSubjectLicense(bean.autoNextPractice)
            }
            EventMsg.SWITCH_MONITOR_SUBJECT -> {
                stopPractice()
                val bean = event.data as SubjectContentEntity
                binding.tvSubjectName.text = bean.name
                mMonitorEntity.subjectEntity = bean
                // Choosing a bare subject drops any chapter, so createTrainRecordId then sends no
                // course or task fields.
                mMonitorEntity.subjectChapterEntity = null
                binding.ivLampInfo.visibleOrGone(bean.fieldCode != EnumFieldType.FIX_WING.type)
                getSubjectLicense()
            }
            EventMsg.SWITCH_MONITOR_CHAPTER -> {
                // Only replaces the chapter. Unlike the other switches, it does not stop a running
                // practice.
                mMonitorEntity.subjectChapterEntity = event.data as SubjectChapterEntity
            }
            EventMsg.STOP_PRACTICE -> {
                stopPractice()
            }
            EventMsg.HANDLE_UAV_STATE_DATA -> {
                val state = event.data as MsgUavState
                // State from any drone other than the selected one is ignored, including all
                // states while no drone is selected.
                if (state.uavSerial != mMonitorEntity.uavEntity?.sn) {
                    return
                }
                // Marks that state has arrived, so the heartbeat handler does not fetch the
                // default drone list.
                mReceiveUavState = true
                mMsgUavState = state
                setUavStateData(state)
                mMsgUavStateAddition = ExamUtils.getDroneMsg(state.addition)
                binding.tvStartPractice.gone(
                        mMsgUavStateAddition != null &&
                                mMsgUavStateAddition?.startClient == 0 &&
                                !mStopPractice &&
                                mMsgUavStateAddition?.uavUsage == 1
                )
                // The restart and end buttons are shown exactly when the start button is gone, so
                // one of the two sets is always on screen.
                binding.tvRestart.visibleOrGone(binding.tvStartPractice.visibility == View.GONE)
                binding.imgEnd.visibleOrGone(binding.tvStartPractice.visibility == View.GONE)
                // Any state that carries a parsed addition counts as practicing, and
                // showForceEndDialog and stopPractice both rely on this flag.
                mPracticing = mMsgUavStateAddition != null
                setDroneMsgData(mMsgUavStateAddition)
                // Does the map work in a map step on the main thread, then logs the result and
                // sets the trail colour in the subscriber.
                Observable.just(state)
                        .map { uavState ->
                            val addDronePoint = mMapControl.addDronePoint(LatLng(uavState.lat, uavState.lon))
                            mMapControl.setDroneRotation(uavState.heading.toFloat())
                            //中心点变化时重新绘制旋转15度的圆
                            if (uavState.centerLat != mCenterLat && uavState.centerLat != 0.0) {
                                mCenterLat = uavState.centerLat
                                mCenterLon = uavState.centerLon
                                mMapControl.removeCircleAfterRotate15()
                                mMapControl.drawCircleAfterRotate15(mCenterLat, mCenterLon)
                            }
                            addDronePoint
                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ added ->
                            Log.i(
                                    TAG,
                                    "onMessageEvent: $added  droneMsg=${mMsgUavStateAddition != null}  droneMsg.isDrawLine=${mMsgUavStateAddition?.isDrawLine}"
                            )
                            // Draws the trail green while isDrawLine is true and transparent
                            // otherwise.
                            if (mMsgUavStateAddition != null) {
                                mMapControl.drawDroneLine(
                                        if (mMsgUavStateAddition!!.isDrawLine) com.jalnevel.module.common.R.color.color_1AFA29
                                        else com.jalnevel.module.common.R.color.transparent
                                )
                            }
                        }, { e ->
                            e.printStackTrace()
                        })
            }
            EventMsg.SWITCH_MONITOR_FIELD -> {
                stopPractice()
                val bean = event.data as FieldInfoEntity
                binding.tvFieldName.text = bean.name
                binding.tvExamMsg.text = ""
                // Copies the subject's fieldSecondCode onto the field before storing it, so
                // setField and the fence lookup use the subject's sub-type.
                bean.fieldSecondCode = mMonitorEntity.subjectEntity?.fieldSecondCode
                mMonitorEntity.fieldEntity = bean
                setField(mMonitorEntity.fieldEntity)
                getFenceInfo()
                calculateDistance()
            }
            EventMsg.SWITCH_MONITOR_LICENSE -> {
                stopPractice()
                val bean = event.data as LicenseEntity
                binding.tvStudentLicense.text = bean.name
                mMonitorEntity.licenseEntity = bean
                // mLicenseId is updated together with the entity because createTrainRecordId sends
                // mLicenseId, not the entity's id.
                mLicenseId = bean.id
            }
            EventMsg.SWITCH_MONITOR_STANDARD -> {
                stopPractice()
                // A null payload clears the standard. A non-null one sets the field again with the
                // new standard in place.
                val bean = event.data as ExamStandardEntity?
                if (bean != null) {
                    mMonitorEntity.standardEntity = bean
                    setField(mMonitorEntity.fieldEntity)
                } else {
                    mMonitorEntity.standardEntity = null
                }
            }
            EventMsg.RESET_SUBJECT_AND_FIELD -> {
                binding.tvFieldName.text = getString(R.string.title_click_to_select_field)
                binding.tvSubjectName.text = getString(R.string.title_click_to_select_subject)
                mMonitorEntity.fieldEntity = null
                mMonitorEntity.subjectEntity = null
                mMapControl.removeAllLayers()
            }
            // Events of type 312 carry a UcloudTimeMessage for the sync tip.
            312 -> {
                val msg = event.data as UcloudTimeMessage
                setUcloudTip(msg)
            }
            EventMsg.MSG_EVALUATE_INFO -> {
                // Evaluation info that arrives while the screen is not visible is dropped, not
                // queued.
                if (!mActivityVisible) return
                val bean = event.data as UavEvaluateInfo
                mUavEvaluateInfo = bean
                // Without monitor info, the drone name falls back to the selected drone's name.
                // With monitor info, only the start button changes: it is hidden for the same
                // student when status is 0 and shown for any other student.
                if (mMonitorInfoEntity == null) {
                    binding.tvUavName.text = bean.uavName ?: mMonitorEntity.uavEntity?.name
                    setEvaluateData(bean)
                } else {
                    if (mMonitorInfoEntity!!.student!!.id == bean.studentId) {
                        if (mMonitorInfoEntity!!.status == 0) {
                            binding.tvStartPractice.gone()
                        }
                    } else {
                        binding.tvStartPractice.visible()
                    }
                }
            }
            EventMsg.SWITCH_MONITOR_UAV -> {
                stopPractice()
                // Stops the state stream of the previous drone first, sending an empty serial when
                // none was selected.
                MobileClient.stopUavState(mMonitorEntity.uavEntity?.sn ?: "")
                val bean = event.data as UavEntity
                mMonitorEntity.uavEntity = bean
                binding.ivUav.setImageResource(if (bean.isModule) R.mipmap.icon_uav_module else R.mipmap.icon_uav_dot)
                if (bean.isOnline) {
                    binding.tvUavName.text = bean.name
                    MobileClient.syncData2Ucloud(mMonitorEntity, 1)
                } else {
                    binding.tvUavName.text = bean.name + getString(com.jalnevel.module.common.R.string.title_offline2)
                    showUavOfflineDialog(true)
                }
                // Clearing the last state means the delayed check below sees only state from the
                // new drone.
                mMsgUavState = null
                MobileClient.getUavState(bean.sn)
                // After 10 seconds nothing is shown if no state arrived. An online drone whose
                // uavTime is more than 10 ahead of uavOnline gets the compass comparison, for
                // example 115 - 100 = 15. Any other case gets the UCloud and compass prompt,
                // unless the finish window is showing. isDestroyed guards dialogs after the
                // activity has closed.
                lifecycleScope.launch {
                    delay(10000)
                    if (mMsgUavState == null) return@launch
                    if (bean.isOnline && mMsgUavState!!.uavTime - mMsgUavState!!.uavOnline > 10) {
                        if (!isDestroyed) showCompareCompassDialog()
                    } else {
                        if (mPracticeFinishWindow.isShowing) return@launch
                        if (!isDestroyed) showUcloudAndCompass()
                    }
                }
                lifecycleScope.launch { onMessageEventDelayed(bean) }
                resetUavInfo()
                getFenceInfo()
                // A hasUpdate of 1 opens the firmware popup. Any other value closes a popup left
                // open for the previous drone.
                if (bean.hasUpdate == 1) {
                    showFirmwareUpdatePopupWindow(bean)
                } else {
                    dismissFirmwareUpdatePopupWindow()
                }
                binding.tvWarningTip.gone()
            }
            EventMsg.DRONE_CONNECT -> {
                val msg = event.data as MsgConnectState
                if (msg.uavSerial != mMonitorEntity.uavEntity?.sn) {
                    return
                }
                // Re-syncs to UCloud each time the selected drone reports ONLINE.
                if (msg.state == MsgConnectState.StateEnum.ONLINE.name) {
                    MobileClient.syncData2Ucloud(mMonitorEntity, 1)
                }
            }
            EventMsg.SHOW_MONITOR_RIGHT_ACTION -> {
                val visible = event.data as Boolean
                binding.layoutShrinkUavAndField.visibleOrInvisible(visible)
            }
            EventMsg.HEART_BEAT -> {
                // On the first heartbeat with no monitor info and no state yet, fetches the
                // default drone once. Setting the flag stops it from repeating.
                if (mMonitorInfoEntity == null && !mReceiveUavState) {
                    getMyUavList(type = 1)
                    mReceiveUavState = true
                }
                // Posts the task-start event at most once per screen, and only when the current
                // chapter is a TASK.
                if (!mSendStartPractice) {
                    mSendStartPractice = true
                    val chapter = mMonitorEntity.subjectChapterEntity
                    if (chapter != null && chapter.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                        IEventBus.post(EventMsg<Any>(EventMsg.STUDENT_START_FLY_TASK_ONESELF))
                    }
                }
                // Flips the signal lamp on each heartbeat so it blinks. INVISIBLE becomes VISIBLE,
                // and any other state, including GONE, becomes INVISIBLE.
                binding.tvSignalLamp.visibility =
                        if (binding.tvSignalLamp.visibility != View.INVISIBLE) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    private fun setUcloudTip(msg: UcloudTimeMessage) {
        binding.tvUcloudSyncTip.visible()
        binding.tvUcloudSyncTip2.visible()
        binding.tvUcloudSyncTipTotalTime.visible()
        // Each line uses the same test: syncing only when mSyncUCloud is true and the message's
        // flyUserId is the current user. Otherwise both duration texts are blank.
        binding.tvUcloudSyncTip.text = getString(
                if (mSyncUCloud && msg.flyUserId == mUser?.basicUserBrief?.id) R.string.title_syncing else R.string.title_not_syncing
        )
        binding.tvUcloudSyncTipTotalTime.text = if (mSyncUCloud && msg.flyUserId == mUser?.basicUserBrief?.id) TimeUtils.computingTime5(msg.ucloudDuration) else ""

        binding.tvUcouldTime.text = getString(if (mSyncUCloud && msg.flyUserId == mUser?.basicUserBrief?.id) R.string.title_ucloud_fly_duration else R.string.title_ucloud_fly_duration2)
        // Colours the last three characters of the chosen string, so that string must have at
        // least three characters or setSpan gets a negative start.
        val spannable = SpannableString(binding.tvUcouldTime.text.toString())
        spannable.setSpan(
                ForegroundColorSpan(
                        ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_00FFDC)
                ),
                spannable.length - 3, spannable.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvUcouldTime.text = spannable

        binding.tvUcouldTimeTotal.text = if (mSyncUCloud && msg.flyUserId == mUser?.basicUserBrief?.id) TimeUtils.computingTime5(msg.ucloudDuration) else ""

    }

    /**
     * The prompt for a drone whose uavTime exceeds uavOnline by more than 10 after a switch: the
     * user is asked to compare the drone's compass.
     */
    private fun showCompareCompassDialog() =
        showCompassPrompt(getString(com.jalnevel.module.common.R.string.ui_compare_compass))

    /**
     * The prompt for any other state after a switch: it names the user's UCloud sync state.
     */
    private fun showUcloudAndCompass() {
        val syncState = getString(if (mSyncUCloud) R.string.title_syncing else R.string.title_not_syncing)
        showCompassPrompt(getString(com.jalnevel.module.common.R.string.ui_ucloud_and_compass, syncState))
    }

    /** Both prompts after a switch offer the drone's compass calibration, which confirming opens. */
    private fun showCompassPrompt(message: String) {
        CommonDialog.show(mContext, getString(R.string.please_attention), message, rightStr = getString(R.string.zlz_calibration)) { isSure ->
            if (isSure) toCompassCalibration()
        }
    }

    /**
     * Opens the selected drone's compass calibration as the calibration list does when it is
     * opened from a monitor, so the link stays up when that screen closes.
     */
    private fun toCompassCalibration() {
        val intent = Intent(mContext, CompassCalibrationActivity::class.java)
        // The serial is null when no drone is selected, and the extra is then put as null.
        intent.putExtra("serialNumber", mMonitorEntity.uavEntity?.sn)
        intent.putExtra(UavCalibrationSelectActivity.FROM_MONITOR, true)
        startActivity(intent)
    }

    private fun setDroneMsgData(droneMsg: OperatingDroneMsg?) {
        // Hides the countdown and does nothing else when there is no message, when uavUsage is 2,
        // when startClient is 1, or when the message's coachId differs from the user's coachId.
        if (droneMsg == null || droneMsg.uavUsage == 2 || droneMsg.startClient == 1 || droneMsg.coachId != mUser?.basicUserBrief?.mobileRole?.coachId) {
            binding.tvCountdown.gone()
            return
        }
        // The warning sound plays only when the result text changes, so repeated messages with the
        // same result are not re-announced. An absent result is treated as empty text.
        if (mResult != droneMsg.result) {
            val resultText = droneMsg.result ?: ""
            playWarningSound(resultText, !droneMsg.isPlayVoiceComplete, droneMsg.isAgainBroadcast)
            mResult = droneMsg.result ?: ""
        }
        // For example, examTimes going from 2 to 3 clears the trail once and stores 3, so later
        // messages of exam 3 keep drawing.
        if (droneMsg.examTimes != mCurrentExamIndex) { //不同的练习
            mMapControl.clearDroneLine()
            mCurrentExamIndex = droneMsg.examTimes
        }
        // The exam message stays invisible while a next-step disposable is pending.
        binding.tvExamMsg.visibleOrInvisible(mNextStepDisposable == null)
        // Codes 0 and 18 clear the trail. Codes 1, 2 and 3 open the finish window at most once per
        // record id, and never while it is already showing, so repeated messages with id "A" open
        // it once. These paths need a non-null id.
        when (droneMsg.resultCode) {
            0 -> {
                mMapControl.clearDroneLine()
            }
            1 -> {
                if (!mPracticeFinishWindow.isShowing && mCurrentFlyRecordId != droneMsg.id) {
                    mCurrentFlyRecordId = droneMsg.id!!
                    showPracticeDoneWindow(droneMsg, mMonitorEntity, binding.parentView, binding.tvStartPractice, binding.tvExamMsg, xDev)
                }
            }
            2 -> {
                if (!mPracticeFinishWindow.isShowing && mCurrentFlyRecordId != droneMsg.id) {
                    mCurrentFlyRecordId = droneMsg.id!!
                    showPracticeDoneWindow(droneMsg, mMonitorEntity, binding.parentView, binding.tvStartPractice, binding.tvExamMsg, xDev)
                }
            }
            3 -> {
                if (!mPracticeFinishWindow.isShowing && mCurrentFlyRecordId != droneMsg.id) {
                    mCurrentFlyRecordId = droneMsg.id!!
                    showPracticeDoneWindow(droneMsg, mMonitorEntity, binding.parentView, binding.tvStartPractice, binding.tvExamMsg, xDev)
                }
            }
            18 -> {
                mMapControl.clearDroneLine()
            }
        }
        // toInt truncates toward zero, so a heading deviation of 12.7 shows as "12°" and -3.9 as
        // "-3°".
        binding.tvHeadingDev.text = "${droneMsg.headingDeviation.toInt()}°"
        binding.tvHeightDev.text = droneMsg.heightDeviation.toString()
        binding.tvHorizontalDev.text = droneMsg.distanceDeviation.toString()
        // A countdown of 0 leaves the view as it was. Only the early return above hides it.
        if (droneMsg.countDown != 0) {
            binding.tvCountdown.text = getString(R.string.title_second, droneMsg.countDown)
            binding.tvCountdown.visible()
        }
        if (droneMsg.fieldCode == EnumFieldType.POLICE.type && mFieldSecondCode != droneMsg.fieldSecondCode) {//警航练习切换侦察盘--需要根据不同的fieldSecondCode切换测评侧方
            mMapControl.clearDroneLine()
            initPoliceField(droneMsg.fieldSecondCode)
            mFieldSecondCode = droneMsg.fieldSecondCode
        }
        if (droneMsg.evaluateType == OperatingDroneMsg.EVA_EXAM) {//正式测评-展示错误点和错误标签
            showMistakeLogAndTag(droneMsg)
        }
    }

    /**
     * 返回退出练习
     */
    override fun showExitDialog() {
        CommonDialog.show(
                mContext, getString(R.string.tip_praticing_sure_to_exit)
        ) { isSure ->
            if (isSure) {
                // Stops before finishing so the stop request and the view updates happen while the
                // activity is still alive.
                stopPractice()
                finish()
            }
        }

    }

    override fun showForceEndDialog() {
        // The confirmation is offered only while state shows a practice; otherwise the user gets a
        // toast.
        if (mPracticing) {
            CommonDialog.show(
                    mContext, getString(R.string.please_attention),
                    getString(R.string.title_sure_to_force_end_practice2),
                    false
            ) { isSure ->
                if (isSure) {
                    stopPractice()
                }
            }
        } else {
            ToastUtil.showToast(getString(R.string.title_no_flying))
        }
    }

    /**
     * 停止练习
     */
    override fun stopPractice(clearLine: Boolean, showStartButton: Boolean) {
        // The stop request goes to the drone only for an app-started practice (startClient 0) with
        // subject, field, drone and standard all set. In every other case this only clears the
        // trail and shows the start button as asked.
        if (mMsgUavStateAddition != null &&
                mMsgUavStateAddition?.startClient == 0 &&
                mMonitorEntity.subjectEntity != null &&
                mMonitorEntity.fieldEntity != null &&
                mMonitorEntity.uavEntity != null &&
                mMonitorEntity.standardEntity != null &&
                mPracticing
        ) {
            MobileClient.stopPractice(mMonitorEntity)
            // Setting mStopPractice keeps the state handler from hiding the start button again
            // until createTrainRecordId clears it.
            mStopPractice = true
            binding.tvExamMsg.text = ""
        }
        if (clearLine) mMapControl.clearDroneLine()
        if (showStartButton) {
            binding.tvStartPractice.visible()
        }
    }

    /**
     * 获取飞行执照列表
     */
    private fun getLicenseList() {
        viewModel.getLicenseFeeList().observe(this@FlyAloneActivity) { result ->
            if (result.code == "0") {
                val list = result.data as List<LicenseEntity>
                if (list.isNotEmpty()) {
                    mLicenseList = list
                    mMonitorEntity.studentEntity?.license = list
                    // Without a resumed record, the first license becomes the default in id, name,
                    // text and entity.
                    if (mRecentBringRecordId == null) {//没有带飞历史
                        mLicenseId = list[0].id
                        mLicenseName = list[0].name
                        binding.tvStudentLicense.text = list[0].name
                        mMonitorEntity.licenseEntity = list[0]
                    }
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * 根据科目获取执照列表
     */
    private fun getSubjectLicense(autoNext: Boolean = false) {
        // Asks for the licenses that fit the current subject. An empty list clears the license and
        // shows "no license". The current license is kept when its id is in the list; otherwise
        // the first is used. For example, current "L2" with [L1, L2] stays L2, and with [L1, L3]
        // becomes L1.
        viewModel.getAllLicense(mMonitorEntity.subjectEntity?.id, 0)
                .observe(this@FlyAloneActivity) { result ->
                    if (result.code == "0") {
                        val list = (result.data as Collection<LicenseEntity>).toMutableList()
                        if (list.isEmpty()) {
                            mMonitorEntity.licenseEntity = null
                            binding.tvStudentLicense.text =
                                    getString(R.string.title_no_license)
                        } else {
                            if (mMonitorEntity.licenseEntity == null ||
                                    !list.map { it.id }
                                            .contains(mMonitorEntity.licenseEntity!!.id)
                            ) {
                                mMonitorEntity.licenseEntity = list[0]
                                binding.tvStudentLicense.text = list[0].name
                            }
                        }
                        // Always reloads standards after the license is settled, sending an empty
                        // id when there is none.
                        getStandardList(mMonitorEntity.licenseEntity?.id ?: "", autoNext)
                    } else {
                        ToastUtil.showToast(mContext, result.msg ?: "")
                    }
                }
    }

    private fun getStandardList(licenseId: String? = null, autoNext: Boolean = false) {
        // Returns without a request when no subject is set.
        val subject = mMonitorEntity.subjectEntity ?: return
        viewModel.getStandardList(licenseId, subject.id).observe(this@FlyAloneActivity) {
            if (it.code == "0") {
                val list = it.data as MutableList<ExamStandardEntity>
                if (list.isNotEmpty()) {
                    // Prefers the standard marked as last selected and falls back to the first.
                    val lastSelect = list.firstOrNull { standard ->
                        standard.isLastSelect
                    } ?: list[0]
                    mMonitorEntity.standardEntity = lastSelect
                    val currentFiled = mMonitorEntity.fieldEntity
                    // A current field with the subject's field code is reused without a new
                    // lookup. For police, a different second code is copied from the subject
                    // first. Any other case asks for fields by the subject's code.
                    if (currentFiled != null && currentFiled.fieldCode == subject.fieldCode) {
                        //需要区分是否是警航
                        if (subject.fieldCode == EnumFieldType.POLICE.type && currentFiled.fieldSecondCode != subject.fieldSecondCode) {
                            currentFiled.fieldSecondCode = subject.fieldSecondCode
                            setField(currentFiled)
                            // When autoNext is set, checkStandardTip(1) either allows
                            // startNextPractice now or defers it to the popup's confirm.
                            if (autoNext && checkStandardTip(1)) startNextPractice()
                            return@observe
                        }
                        setField(currentFiled)
                        if (autoNext && checkStandardTip(1)) startNextPractice()
                        return@observe
                    }
                    getFieldListByCode(subject, autoNext)
                } else {
                    // Clearing the standard makes the start checks fail until an administrator
                    // sets one.
                    mMonitorEntity.standardEntity = null
                    ToastUtil.showToast(R.string.title_no_standard_pls_call_administrator_to_set)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 创建自飞记录id
     */
    private fun createTrainRecordId() {
        val body = linkedMapOf<String, Any?>()
        // Always sends FLY_ONESELF as the business type, even when a resumed record had another
        // type.
        body["businessType"] = EnumStudentFlyMode.FLY_ONESELF.code
        body["licenseId"] = mLicenseId ?: ""
        body["studentUserId"] = mUser?.basicUserBrief?.id ?: ""
        // Requires a subject. clickStartPractice reaches this only after checkSubject.
        body["uavSubjectId"] = mMonitorEntity.subjectEntity!!.id
        if (mUser?.basicUserBrief?.mobileRole?.currentRole == "STUDENT") {
            body["studentId"] = mUser?.basicUserBrief?.mobileRole?.studentId ?: ""
            body["studentType"] = 0
        }
        val chapter = mMonitorEntity.subjectChapterEntity
        if (chapter != null) {
            body["flyContentSourceType"] = chapter.flyContentSourceType
            if (chapter.flyContentSourceType == EnumFlyContentSourceType.COURSE.code) {
                body["courseId"] = chapter.courseId
                // A blank courseItemId falls back to the chapter's own id. For example, a chapter
                // with id "c7" and no courseItemId sends "c7". answerId falls back the same way
                // for tasks.
                body["courseItemId"] =
                    if (chapter.courseItemId.isNullOrBlank()) chapter.id else chapter.courseItemId
            } else if (chapter.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                body["taskRecordId"] = chapter.taskRecordId
                body["answerId"] =
                    if (chapter.answerId.isNullOrBlank()) chapter.id else chapter.answerId
                body["courseId"] = chapter.courseId
                body["courseItemId"] = chapter.courseItemId
            }
        }
        viewModel.createTrainRecordId(body).observe(this@FlyAloneActivity) {
            if (it.code == "0") {
                // The new id becomes trainRecordId, which getNextSubject needs, before
                // MobileClient starts the practice.
                mMonitorEntity.trainRecordId = it.data
                MobileClient.startPractice(mMonitorEntity)
                // Clearing mStopPractice lets the state handler hide the start button again while
                // this practice runs.
                mStopPractice = false
                clearLastErrorPoint()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    override fun getNextSubject(tv: TextView, tv2: TextView, updateEnableStatus: Boolean) {
        // Task chapters have no next-step lookup. This needs a non-null trainRecordId.
        if (mMonitorEntity.subjectChapterEntity?.flyContentSourceType == EnumFlyContentSourceType.TASK.code) return
        viewModel.getNextSubject(mMonitorEntity.trainRecordId!!)
                .observe(this@FlyAloneActivity) { result ->
                    if (result.code == "0") {
                        val nexStep = result.data
                        val nextCourse = nexStep?.nextStep
                        // A result without a nextStep is treated as the last subject: the button
                        // shows the end text and is greyed.
                        if (nexStep != null && nextCourse != null) {
                            tv.text = getString(
                                    R.string.title_next_practice,
                                    nextCourse.content.name
                            )
                            tv.post { tv.requestFocus() }
                            tv.visible()
                            tv.setOnClickListener {
                                // A disabled next stage only shows a toast. An enabled one stops
                                // speech and the countdown, closes the finish window and posts the
                                // chapter with endPractice false and autoNextPractice true, the
                                // two flags the subject-and-chapter switch handler reads.
                                if (nextCourse.enabled) {
                                    stopSpeech()
                                    stopContinuePracticeCountDown()
                                    mPracticeFinishWindow.dismiss()
                                    // Keeps the current chapter's source type when one exists, so
                                    // a course does not turn into a task between stages.
                                    nextCourse.flyContentSourceType =
                                            mMonitorEntity.subjectChapterEntity?.flyContentSourceType ?: nextCourse.flyContentSourceType
                                    nextCourse.endPractice = false
                                    nextCourse.autoNextPractice = true
                                    IEventBus.post(
                                            EventMsg(
                                                    56,
                                                    nextCourse
                                            )
                                    )
                                } else {
                                    ToastUtil.showToast(this@FlyAloneActivity, getString(com.jalnevel.module.common.R.string.title_pls_finish_previous_stage))
                                }
                            }
                        } else {
                            tv.text = getString(R.string.title_the_end_subject)
                            tv.visible()
                            tv.setTextColor(
                                    ContextCompat.getColor(
                                            mContext,
                                            com.jalnevel.module.common.R.color.color_999
                                    )
                            )
                            tv.background =
                                    getDrawable(com.jalnevel.module.common.R.drawable.shape_rectangle_gray_radius15)
                        }
                        tv2.text = if (nexStep?.syncUcloud == true) {
                            getString(
                                    R.string.title_this_record_has_sync_ucloud
                            )
                        } else {
                            getString(R.string.title_this_record_has_not_sync_ucloud)
                        }
                        tv2.gone()
                    } else {
                        ToastUtil.showToast(mContext, result.msg ?: "")
                    }
                }
    }

    private fun setEvaluateData(evaluate: UavEvaluateInfo) {}

}
