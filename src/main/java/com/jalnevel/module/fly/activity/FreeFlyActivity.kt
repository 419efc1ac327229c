/*
 * Drives a free-practice flight monitor screen. It sets up the view and map, builds a
 * MonitorEntity from the logged-in user's role, and then works mostly by reacting to EventMsg
 * events from the event bus. UAV, subject, field, license and standard choices arrive as events
 * and are stored on mMonitorEntity. A subject choice starts a chain of network calls: licenses,
 * then standards, then fields, and the field result is posted back as another event. Incoming UAV
 * state messages update the map, the deviation readouts and the visibility of the start, restart
 * and end buttons. mFreeFlyMode decides whether subject practice can start, and every navigation
 * goes through toMonitorRightPage with a numeric pageType.
 */
package com.jalnevel.module.fly.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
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
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivityV2
import com.jalnevel.module.fly.activity.field.FieldDotActivityV2
import com.jalnevel.module.fly.activity.uav.MyUavActivity
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.MonitorEntity
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.map.ExamUtils
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.Routes
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FreeFlyActivity : BaseMonitorActivityV2() {
    private val TAG = "FreeFlyActivity"
    /**
     * Starts at MODE_WITHOUT_SUBJECT and changes only when a SWITCH_FREE_FLY_MODE event arrives.
     * Code compares it against the two mode constants below, so any other value matches neither
     * branch.
     */
    private var mFreeFlyMode: Int = 0
    private val MODE_WITHOUT_SUBJECT = 0
    private val MODE_WITH_SUBJECT = 1
    private var mLicenseId: String? = null

    companion object{
        const val DATA = "data"
        private const val REQUEST_CODE = 101
        /**
         * The entity may be null. It travels as the DATA extra and is read back in initData into
         * mMonitorInfoEntity, and the HEART_BEAT and MSG_EVALUATE_INFO handlers branch on whether
         * it is null. The activity is started for a result with REQUEST_CODE 101.
         */
        fun toActivity(activity: Activity, entity: TrainRecordDetailEntity? = null){
            val intent = Intent(activity, FreeFlyActivity::class.java)
            intent.putExtra(DATA, entity)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The order matters. mMonitorEntity is created only in initData, and every click handler and
     * event handler below reads it, so initData has to run as part of init before any of them
     * fire.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initView()
        initMapBox()
        initData()
    }

    /**
     * Hides the student-specific controls and shows the emergency shutdown button. tvStartPractice
     * stays hidden until a SWITCH_FREE_FLY_MODE event switches to subject mode.
     */
    private fun initView() {
        binding.ivAvatar.gone()
        binding.tvStudentName.gone()
        binding.tvStartPractice.gone()
        binding.tvEmergencyShutDown.visible()
        binding.tvQuickEnter.gone()
        binding.layoutUavState2.invisible()
        val realName = mUser?.basicUserBrief?.realName
        // The name is filled in even though tvStudentName was hidden above, so showing the view
        // later displays the current user.
        binding.tvStudentName.text = realName ?: ""
        binding.tvStudentName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.tvTypeSwitch.gone()
        resetUavInfo()
        // Collapses the UCloud time, UAV and field blocks with invisible rather than gone, so they
        // keep their layout space.
        shrinkUavInfo(true)
        binding.tvUcloudSyncTip.gone()
        binding.tvUcloudSyncTip2.gone()
        binding.tvUcloudSyncTipTotalTime.gone()
        binding.tvTypeSwitch.gone()
        binding.layoutLicenseAndStandard.gone()
        // The label starts with the free-practice title, which matches the initial mode 0.
        binding.tvSubjectName.text = getString(com.jalnevel.module.common.R.string.title_free_practice)
        binding.tvSubjectName
            .setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.icon_switch,
                0
            )
        // Shown only when the comma-separated uavFunctionString contains the exact token "0". For
        // example, "1,0" shows it, while "10" does not. A null user or string gives null, which
        // fails the == true check and hides the button.
        binding.ivOneKeyCircleFly.visibleOrGone(mUser?.uavFunctionString?.split(",")?.contains("0") == true)
    }

    private fun initData() {
        // Stays null when the activity was opened without a TrainRecordDetailEntity.
        mMonitorInfoEntity = intent.getParcelableExtra(DATA)
        mMonitorEntity = MonitorEntity()
        val mobilePhone = mUser?.basicUserBrief?.mobilePhone
        mMonitorEntity.tenantId = mUser?.basicUserBrief?.currentTenantId ?: ""
        mMonitorEntity.businessType = EnumStudentFlyMode.FLY_FREE.code
        mMonitorEntity.flyContentType = 0
        // A COACH gets coach fields and roleCode 1, and a STUDENT gets a ClassStudentEntity and
        // roleCode 0. Any other role leaves coach, student and roleCode at the MonitorEntity
        // defaults.
        if (mUser?.basicUserBrief?.mobileRole?.currentRole == "COACH") {
            mMonitorEntity.coachId = mUser?.basicUserBrief?.mobileRole?.coachId ?: ""
            mMonitorEntity.coachName = mUser?.basicUserBrief?.realName ?: ""
            mMonitorEntity.roleCode = 1
        } else if (mUser?.basicUserBrief?.mobileRole?.currentRole == "STUDENT") {
            val entity = ClassStudentEntity()
            entity.userId = mUser?.basicUserBrief?.id ?: ""
            entity.id = mUser?.basicUserBrief?.mobileRole?.studentId ?: ""
            entity.realName = mUser?.basicUserBrief?.realName ?: ""
            mMonitorEntity.studentEntity = entity
            mMonitorEntity.roleCode = 0
        }
        // Asks only when UCloud sync is off and the stored flag is false. Choosing "do not ask"
        // stores true, so the prompt does not return. Confirming only opens UCloudSyncActivity and
        // stores nothing, so the prompt can appear again on a later visit if sync is still off.
        if (!mSyncUCloud && MMKVUtils.decodeBoolean("key_do_not_ask_about_ucloud_student") == false) {
            val realName = mUser?.basicUserBrief?.realName
            val title =
                getString(R.string.title_do_not_register_ucloud, realName ?: "", mobilePhone ?: "")
            val cancelTip = getString(com.jalnevel.module.common.R.string.title_do_not_ask)
            val okTip = getString(com.jalnevel.module.common.R.string.title_to_register)
            CommonDialog.show(mContext, "", title, cancelTip, okTip) { confirm ->
                if (confirm) {
                    val params = hashMapOf<String, Any>()
                    params["isNeedSyncUCloud"] = true
                    Routes.startActivity(
                        mContext!!,
                        "/module_home/activity/UCloudSyncActivity", params)
                } else {
                    MMKVUtils.encode("key_do_not_ask_about_ucloud_student", true)
                }
            }
        }
    }

    private fun initMapBox() {
        // A fresh MapBoxControl bound to this activity's map view. All later drawing, markers and
        // layer removal go through mMapControl.
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)
    }

    /**
     * The base class handles the click first. The license/standard area opens the standard page
     * only after checkSubject passes, because toStandardPage dereferences subjectEntity with !!.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.layoutLicenseAndStandard -> {
                if (checkSubject()) {
                    toStandardPage()
                }
            }
            binding.tvSubjectName -> toSubjectPage()
            binding.tvQuickEnter -> {
                val params = hashMapOf<String, Any>()
                params["pageType"] = 8
                params["settingMode"] = 1
                // Quick enter opens the right-hand container as pageType 8 with settingMode 1.
                toMonitorRightPage(params)
            }
        }
    }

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

    /**
     * Mode 0 does nothing. In mode 1 the four checks short-circuit left to right, so the first
     * failing one stops the start. Resetting mStopPractice lets later UAV state messages evaluate
     * the start button again.
     */
    override fun clickStartPractice() {
        when(mFreeFlyMode){
            MODE_WITHOUT_SUBJECT -> {

            }
            MODE_WITH_SUBJECT -> {
                if (checkUav() && checkSubject() && checkField() && checkStandard()) {
                    MobileClient.startPractice(mMonitorEntity)
                    mStopPractice = false
                    // Clears the error marker left by the previous run before the new practice
                    // draws its own.
                    clearLastErrorPoint()
                }
            }
        }
    }

    /**
     * Mode 0 opens pageType 22, and mode 1 opens pageType 12 flagged as free-fly. Any other mode
     * value sends no pageType. The current subject and field are passed so the target page can
     * preselect them.
     */
    override fun toSubjectPage() {
        val params = hashMapOf<String, Any>()
        when(mFreeFlyMode){
            MODE_WITHOUT_SUBJECT -> {
                params["pageType"] = 22
            }
            MODE_WITH_SUBJECT -> {
                params["pageType"] = 12
                params["freeFlyMode"] = true
            }
        }
        if (mMonitorEntity.subjectEntity != null) {
            params["selectSubject"] = mMonitorEntity.subjectEntity!!
        }
        if (mMonitorEntity.fieldEntity != null) {
            params["selectField"] = mMonitorEntity.fieldEntity!!
        }
        toMonitorRightPage(params)
    }

    /**
     * pageType 7 is the field page. The subject, UAV and field are passed only when they are
     * already set.
     */
    override fun toFieldPage() {
        val params = hashMapOf<String, Any>()
        params["pageType"] = 7
        if (mMonitorEntity.subjectEntity != null) {
            params["selectSubject"] = mMonitorEntity.subjectEntity!!
        }
        if (mMonitorEntity.uavEntity != null) {
            params["selectUav"] = mMonitorEntity.uavEntity!!
        }
        if (mMonitorEntity.fieldEntity != null) {
            params["selectField"] = mMonitorEntity.fieldEntity!!
        }
        toMonitorRightPage(params)
    }

    /**
     * pageType 1 is the UAV page, given the current UAV and field.
     */
    override fun toUavPage() {
        val params = hashMapOf<String, Any>()
        params["pageType"] = 1
        if (mMonitorEntity.uavEntity != null) {
            params["selectUav"] = mMonitorEntity.uavEntity!!
        }
        if (mMonitorEntity.fieldEntity != null) {
            params["selectField"] = mMonitorEntity.fieldEntity!!
        }
        toMonitorRightPage(params)
    }

    /**
     * pageType 9 needs a subject, because subjectEntity!! throws when none is set. The student is
     * passed only when the student is not temporary.
     */
    override fun toStandardPage() {
        val params = hashMapOf<String, Any>()
        params["pageType"] = 9
        params["selectSubject"] = mMonitorEntity.subjectEntity!!
        if (mMonitorEntity.studentEntity != null && !mMonitorEntity.studentEntity!!.temporaryStudent()) {
            params["selectStudent"] = mMonitorEntity.studentEntity!!
        }
        if (mMonitorEntity.standardEntity != null) {
            params["selectStandard"] = mMonitorEntity.standardEntity!!
        }
        if (mMonitorEntity.licenseEntity != null) {
            params["selectLicense"] = mMonitorEntity.licenseEntity!!
        }
        toMonitorRightPage(params)
    }

    /**
     * Adds freeFly=true to the caller's own map before routing, so every page opened from here
     * receives that flag.
     */
    private fun toMonitorRightPage(params: HashMap<String, Any>) {
        params["freeFly"] = true
        Routes.startActivity(mContext!!, "/module_fly/activity/MonitorRightContainerActivity", params)
    }

    /**
     * Event data is cast by type code. A payload of the wrong type throws ClassCastException
     * inside the handler.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                // reset the selected field and subject
                EventMsg.RESET_SUBJECT_AND_FIELD -> {
                    binding.tvFieldName.text = getString(R.string.title_click_to_select_field)
                    binding.tvSubjectName.text = getString(R.string.title_click_to_select_subject)
                    mMonitorEntity.fieldEntity = null
                    mMonitorEntity.subjectEntity = null
                    // Dropping all map layers removes the drawn field along with the cleared
                    // selection.
                    mMapControl.removeAllLayers()
                }
                EventMsg.SHOW_MONITOR_RIGHT_ACTION -> {
                    // true shows the shrink block and false makes it invisible, which keeps its
                    // space.
                    val showOverview = event.data as Boolean
                    binding.layoutShrinkUavAndField.visibleOrInvisible(showOverview)
                }
                // field selected
                EventMsg.SWITCH_MONITOR_FIELD -> {
                    // Each selection change first stops any running practice, so
                    // MobileClient.stopPractice is sent with the entity that was in use.
                    stopPractice()
                    val fieldInfo = event.data as FieldInfoEntity
                    binding.tvFieldName.text = fieldInfo.name
                    binding.tvExamMsg.text = ""
                    // The field takes the current subject's fieldSecondCode, or null when no
                    // subject is chosen.
                    fieldInfo.fieldSecondCode = mMonitorEntity.subjectEntity?.fieldSecondCode
                    mMonitorEntity.fieldEntity = fieldInfo
                    setField(mMonitorEntity.fieldEntity)
                    calculateDistance()
                }
                // license selected
                EventMsg.SWITCH_MONITOR_LICENSE -> {
                    stopPractice()
                    val license = event.data as LicenseEntity
                    binding.tvStudentLicense.text = license.name
                    mMonitorEntity.licenseEntity = license
                    mLicenseId = license.id
                }
                // standard selected
                EventMsg.SWITCH_MONITOR_STANDARD -> {
                    stopPractice()
                    // A null standard only clears the selection. A real standard also redraws the
                    // current field, which may be null.
                    val standard = event.data as ExamStandardEntity?
                    if (standard == null) {
                        mMonitorEntity.standardEntity = null
                    } else {
                        mMonitorEntity.standardEntity = standard
                        setField(mMonitorEntity.fieldEntity)
                    }
                }
                // uav selected
                EventMsg.SWITCH_MONITOR_UAV -> {
                    stopPractice()
                    // Stops the state stream for the previously selected serial before replacing
                    // it. When no UAV was selected, it passes "".
                    MobileClient.stopUavState(mMonitorEntity.uavEntity?.sn ?: "")
                    val uavEntity = event.data as UavEntity
                    mMonitorEntity.uavEntity = uavEntity
                    binding.ivUav
                        .setImageResource(if (uavEntity.isModule) R.mipmap.icon_uav_module else R.mipmap.icon_uav_dot)
                    if (uavEntity.isOnline) {
                        // Shows the first five characters of the serial, so "ABCDE1234" becomes
                        // "ABCDE". The serial must be non-null and at least five characters long,
                        // or this line throws.
                        binding.tvUavName.text = uavEntity.sn!!.subSequence(0, 5)
                        // Only an online UAV triggers the UCloud sync call. An offline one instead
                        // shows the label with an offline suffix and a dialog.
                        MobileClient.syncData2Ucloud(mMonitorEntity, 1)
                    } else {
                        binding.tvUavName.text =
                            uavEntity.sn!!.subSequence(0, 5).toString() + getString(com.jalnevel.module.common.R.string.title_offline2)
                        showUavOfflineDialog(true)
                    }
                    // Clears the previous UAV's state so that code reading mMsgUavState does not
                    // use stale coordinates until the new UAV reports.
                    mMsgUavState = null
                    MobileClient.getUavState(uavEntity.sn)
                    // These steps run 500 ms later on lifecycleScope, after resetUavInfo and the
                    // firmware popup handling below, and are cancelled if the activity is
                    // destroyed first.
                    lifecycleScope.launch {
                        delay(500)
                        mMapControl.removePlaneMarker()
                        if (uavEntity.autoLocate) {
                            locateUav()
                        }
                        calculateDistance()
                        binding.tvUcloudSyncTip.text = getString(R.string.title_not_syncing)
                        binding.tvUcouldTime.text = getString(R.string.title_ucloud_fly_duration2)
                        binding.tvUcouldTimeTotal.text = ""
                        binding.tvUcloudSyncTipTotalTime.text = ""
                    }
                    resetUavInfo()
                    // A hasUpdate value of exactly 1 shows the firmware popup. Any other value
                    // closes it.
                    if (uavEntity.hasUpdate == 1) {
                        showFirmwareUpdatePopupWindow(uavEntity)
                    } else {
                        dismissFirmwareUpdatePopupWindow()
                    }
                    binding.tvWarningTip.gone()
                }
                // free fly mode switched
                EventMsg.SWITCH_FREE_FLY_MODE -> {
                    // 1 shows the start, restart and end controls plus the license/standard area.
                    // 0 hides them. Any other value hides the start button and leaves the rest
                    // unchanged.
                    val manning = event.data as Int
                    mFreeFlyMode = manning
                    binding.tvStartPractice.visibleOrGone(mFreeFlyMode == MODE_WITH_SUBJECT)
                    if (mFreeFlyMode == MODE_WITH_SUBJECT) {
                        binding.tvSubjectName.text =
                            getString(R.string.title_subject_practice)
                        binding.layoutUavState2.visible()
                        binding.imgEnd.visible()
                        binding.tvRestart.visible()
                        binding.layoutLicenseAndStandard.visible()
                    }else if(mFreeFlyMode == MODE_WITHOUT_SUBJECT){
                        binding.tvSubjectName.text = getString(com.jalnevel.module.common.R.string.title_free_practice)
                        binding.layoutUavState2.invisible()
                        binding.imgEnd.invisible()
                        binding.tvRestart.invisible()
                        binding.layoutLicenseAndStandard.gone()
                    }
                }
                // subject selected
                EventMsg.SWITCH_MONITOR_SUBJECT -> {
                    stopPractice()
                    val subject = event.data as SubjectContentEntity
                    binding.tvSubjectName.text = subject.name
                    mMonitorEntity.subjectEntity = subject
                    binding.ivLampInfo
                        .visibleOrGone(subject.fieldCode != EnumFieldType.FIX_WING.type)
                    // Starts the license, standard and field chain without auto-continuing
                    // practice.
                    getSubjectLicense()
                }
                // Stores the chapter without stopping practice. HEART_BEAT and getNextSubject read
                // it later.
                EventMsg.SWITCH_MONITOR_CHAPTER -> {
                    val subjectChapter = event.data as SubjectChapterEntity
                    mMonitorEntity.subjectChapterEntity = subjectChapter
                }
                EventMsg.STOP_PRACTICE -> {
                    stopPractice()
                }
                // uav state received
                EventMsg.HANDLE_UAV_STATE_DATA -> {
                    val state = event.data as MsgUavState
                    // Ignores states from any other UAV. With no UAV selected, the comparison is
                    // against null.
                    if (state.uavSerial != mMonitorEntity.uavEntity?.sn) return
                    mReceiveUavState = true
                    mMsgUavState = state
                    setUavStateData(state)
                    mMsgUavStateAddition = ExamUtils.getDroneMsg(state.addition)
                    // The condition is true only when the parsed addition reports startClient 0
                    // and uavUsage 1 and practice was not stopped locally. A null addition gives
                    // false.
                    binding.tvStartPractice.gone(
                        mMsgUavStateAddition?.let {
                            it.startClient == 0 &&
                                    !mStopPractice &&
                                    it.uavUsage == 1
                        } == true
                    )
                    // Reads the visibility just set on the start button, so these two lines must
                    // follow that update. Restart and end appear only in subject mode while the
                    // start button is gone.
                    binding.tvRestart.visibleOrGone(binding.tvStartPractice.visibility == View.GONE && mFreeFlyMode == MODE_WITH_SUBJECT)
                    binding.imgEnd.visibleOrGone(binding.tvStartPractice.visibility == View.GONE && mFreeFlyMode == MODE_WITH_SUBJECT)
                    // Any parsable addition counts as practicing. showForceEndDialog and
                    // stopPractice both rely on this flag.
                    mPracticing = mMsgUavStateAddition != null
                    setDroneMsgData(mMsgUavStateAddition)
                    // Both subscribeOn and observeOn use the main thread, so the map updates in
                    // map and the line drawing in subscribe both run on the UI thread.
                    Observable.just(state)
                        .map { state ->
                            val isChange = mMapControl.addDronePoint(LatLng(state.lat, state.lon))
                            mMapControl.setDroneRotation(state.heading.toFloat())
                            // The rotated circle is redrawn only when the centre latitude changes
                            // and is non-zero, so 0.0 means no centre. A change in longitude alone
                            // does not redraw it.
                            if (state.centerLat != mCenterLat && state.centerLat != 0.0) {
                                mCenterLat = state.centerLat
                                mCenterLon = state.centerLon
                                mMapControl.removeCircleAfterRotate15()
                                mMapControl.drawCircleAfterRotate15(mCenterLat, mCenterLon)
                            }
                            return@map isChange
                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ isChange ->
                            Log.i(
                                TAG, "onMessageEvent: $isChange" +
                                        "  droneMsg=${mMsgUavStateAddition != null}" +
                                        "  droneMsg.isDrawLine=${mMsgUavStateAddition?.isDrawLine}"
                            )
                            if (mMsgUavStateAddition != null) {
                                // The line is green while isDrawLine is set and transparent
                                // otherwise.
                                mMapControl.drawDroneLine(if (mMsgUavStateAddition!!.isDrawLine) com.jalnevel.module.common.R.color.color_1AFA29 else com.jalnevel.module.common.R.color.transparent)
                            }
                        }, {
                            it.printStackTrace()
                        })
                }
                // uav connect state changed
                EventMsg.DRONE_CONNECT -> {
                    val connectState = event.data as MsgConnectState
                    if (connectState.uavSerial != mMonitorEntity.uavEntity?.sn) return
                    // Compares against the enum constant's name string. Going ONLINE restores the
                    // five-character label without the offline suffix.
                    if (connectState.state == MsgConnectState.StateEnum.ONLINE.name) {
                        binding.tvUavName.text = mMonitorEntity.uavEntity!!.sn!!.subSequence(0, 5)
                    }
                }
                // signal lamp blink
                EventMsg.HEART_BEAT -> {
                    // When opened without a record and before any state has arrived, the first
                    // heartbeat asks for the UAV list with type 1, which auto-selects the first
                    // online UAV. Setting the flag keeps this from repeating on later heartbeats.
                    if (mMonitorInfoEntity == null) {
                        if (!mReceiveUavState) {
                            getMyUavList(1)
                            mReceiveUavState = true
                        }
                    }
                    // A one-shot check on the first heartbeat. The task event is posted only if a
                    // chapter is already set and its source is TASK. If the chapter is still null
                    // then, the flag is set anyway and no later heartbeat posts it.
                    if (!mSendStartPractice) {
                        mSendStartPractice = true
                        if (mMonitorEntity.subjectChapterEntity != null) {
                            if (mMonitorEntity.subjectChapterEntity!!.flyContentSourceType == EnumFlyContentSourceType.TASK.code) {
                                IEventBus.post(EventMsg<Any>(EventMsg.STUDENT_START_FLY_TASK_ONESELF))
                            }
                        }
                    }
                    // Toggles the lamp on each heartbeat. INVISIBLE becomes VISIBLE, and any other
                    // state, including GONE, becomes INVISIBLE.
                    binding.tvSignalLamp.visibility =
                        if (binding.tvSignalLamp.visibility != View.INVISIBLE) View.INVISIBLE else View.VISIBLE
                }
                // evaluate info received
                EventMsg.MSG_EVALUATE_INFO -> {
                    // Evaluation info is dropped while the activity is not visible.
                    if (!mActivityVisible) return
                    val info = event.data as UavEvaluateInfo
                    mUavEvaluateInfo = info
                    if (mMonitorInfoEntity == null) {
                        // Prefers the first five characters of the reported serial and falls back
                        // to the selected UAV's serial.
                        binding.tvUavName.text = info.uavSerial?.subSequence(0, 5)
                            ?: mMonitorEntity.uavEntity?.sn?.subSequence(0, 5)
                    } else {
                        // Requires the record's student to be non-null. For the same student,
                        // status 0 hides the start button. For a different student, the button is
                        // shown.
                        if (mMonitorInfoEntity!!.student!!.id == info.studentId) {
                            if (mMonitorInfoEntity!!.status == 0) {
                                binding.tvStartPractice.gone()
                            } else {
                                mMonitorInfoEntity!!.status
                            }
                        } else {
                            binding.tvStartPractice.visible()
                        }
                    }
                }
                // The raw event code 312 carries a UcloudTimeMessage.
                312 -> {
                    setUcloudTip(event.data as UcloudTimeMessage)
                }
            }
        }
    }

    /**
     * Two conditions drive every label: UCloud sync being on, and the message's flyUserId matching
     * the current user. Only when both hold does it show "syncing", the flight-duration title and
     * the formatted total time. Every other combination shows "not syncing", the second title and
     * empty times.
     */
    private fun setUcloudTip(msg: UcloudTimeMessage) {
        binding.tvUcloudSyncTip.visible()
        binding.tvUcloudSyncTip2.visible()
        binding.tvUcloudSyncTipTotalTime.visible()
        binding.tvUcloudSyncTip.text = if (mSyncUCloud) {
            if (msg.flyUserId == mUser?.basicUserBrief?.id) getString(R.string.title_syncing)
            else getString(R.string.title_not_syncing)
        } else {
            getString(R.string.title_not_syncing)
        }
        binding.tvUcloudSyncTipTotalTime.text = if (mSyncUCloud) {
            // ucloudDuration must be non-null whenever sync is on and the flight belongs to this
            // user.
            if (msg.flyUserId == mUser?.basicUserBrief?.id) TimeUtils.computingTime5(msg.ucloudDuration!!)
            else ""
        } else {
            ""
        }
        binding.tvUcouldTime.text = if (mSyncUCloud) {
            if (msg.flyUserId == mUser?.basicUserBrief?.id) getString(R.string.title_ucloud_fly_duration)
            else getString(R.string.title_ucloud_fly_duration2)
        } else {
            getString(R.string.title_ucloud_fly_duration2)
        }
        // Colours the last three characters of the title, so a 10-character title gets the span
        // over indices 7 to 10. The title must have at least three characters, or setSpan is given
        // a negative start. EXCLUSIVE_INCLUSIVE also colours text appended at the end.
        val ssb = SpannableString(binding.tvUcouldTime.text.toString())
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_00FFDC))
        ssb.setSpan(
            colorSpan,
            ssb.length - 3,
            ssb.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvUcouldTime.text = ssb
        binding.tvUcouldTimeTotal.text = if (mSyncUCloud) {
            if (msg.flyUserId == mUser?.basicUserBrief?.id) TimeUtils.computingTime5(msg.ucloudDuration!!)
            else ""
        } else {
            ""
        }
    }

    /**
     * Hides the countdown and stops when there is no message, when uavUsage is 2 or startClient is
     * 1, or when the message's coachId differs from the current user's coachId. Both coachIds
     * being null counts as equal.
     */
    private fun setDroneMsgData(droneMsg: OperatingDroneMsg?) {
        if (droneMsg == null || droneMsg.uavUsage == 2 || droneMsg.startClient == 1 ||
            droneMsg.coachId != mUser?.basicUserBrief?.mobileRole?.coachId
        ) {
            binding.tvCountdown.gone()
            return
        }
        // Sound plays only when the result text changes, so repeated states with the same result
        // do not replay it. A null result plays no sound.
        if (droneMsg.result != null && mResult != droneMsg.result) {
            playWarningSound(
                droneMsg.result!!,
                !droneMsg.isPlayVoiceComplete,
                droneMsg.isAgainBroadcast
            )
            mResult = droneMsg.result ?: ""
        }
        // A new examTimes value means a new attempt, so the flight line is cleared once and the
        // index is remembered.
        if (droneMsg.examTimes != mCurrentExamIndex) {
            mMapControl.clearDroneLine()
            mCurrentExamIndex = droneMsg.examTimes
        }
        // The exam message stays invisible while a next-step disposable is pending.
        binding.tvExamMsg.visibleOrInvisible(mNextStepDisposable == null)
        // Codes 0 and 18 clear the flight line. Codes 1 to 3 open the practice-done window once
        // per record, guarded by the window not already showing and the id differing from the last
        // shown one. droneMsg.id must be non-null on that path.
        when (droneMsg.resultCode) {
            0 -> mMapControl.clearDroneLine()
            1, 2, 3 -> {
                if (!mPracticeFinishWindow.isShowing && mCurrentFlyRecordId != droneMsg.id) {
                    mCurrentFlyRecordId = droneMsg.id!!
                    showPracticeDoneWindow(
                        droneMsg, mMonitorEntity,
                        binding.parentView, binding.tvStartPractice,
                        binding.tvExamMsg, xDev
                    )
                }
            }
            18 -> mMapControl.clearDroneLine()
        }
        // Heading deviation is truncated, so 12.7 shows as "12°".
        binding.tvHeadingDev.text = "${droneMsg.headingDeviation.toInt()}°"
        binding.tvHeightDev.text = droneMsg.heightDeviation.toString()
        binding.tvHorizontalDev.text = droneMsg.distanceDeviation.toString()
        // A non-zero countdown is shown. A zero value does not hide it here; only the early return
        // above hides it.
        if (droneMsg.countDown != 0) {
            binding.tvCountdown.text = getString(R.string.title_second, droneMsg.countDown)
            binding.tvCountdown.visible()
        }
        // For police fields, the map redraws the field layout only when the second code changes,
        // and clears the old line first.
        if (droneMsg.fieldCode == EnumFieldType.POLICE.type) {
            if (mFieldSecondCode != droneMsg.fieldSecondCode) {
                mMapControl.clearDroneLine()
                initPoliceField(droneMsg.fieldSecondCode)
                mFieldSecondCode = droneMsg.fieldSecondCode
            }
        }
        // Mistake logs and tags are shown only for exam-type evaluation.
        if (droneMsg.evaluateType == OperatingDroneMsg.EVA_EXAM) {
            showMistakeLogAndTag(droneMsg)
        }

    }

    override fun showExitDialog() {
        val message = getString(R.string.tip_praticing_sure_to_exit)
        // Confirming stops practice before finishing, so the stop request is sent while the
        // activity still holds the selection.
        CommonDialog.show(mContext, message) { confirm ->
            if (confirm) {
                stopPractice()
                finish()
            }
        }
    }

    override fun showForceEndDialog() {
        // Only offers the force-end dialog while a UAV state addition is being received. Otherwise
        // it shows a "not flying" toast.
        if (mPracticing) {
            val message = getString(R.string.please_attention)
            val cancelTip = getString(R.string.title_sure_to_force_end_practice2)
            CommonDialog.show(mContext, message, cancelTip, false) { confirm ->
                if (confirm) {
                    stopPractice()
                }
            }
        } else {
            ToastUtil.showToast(getString(R.string.title_no_flying))
        }
    }

    override fun stopPractice(clearLine: Boolean, showStartButton: Boolean) {
        // The stop request goes to the server only when the UAV reports startClient 0, practice is
        // running, and subject, field, UAV and standard are all set. Otherwise only the local line
        // and button updates below happen.
        if (mMsgUavStateAddition?.let {
                it.startClient == 0 && mMonitorEntity.subjectEntity != null && mMonitorEntity.fieldEntity != null
                        && mMonitorEntity.uavEntity != null && mMonitorEntity.standardEntity != null
                        && mPracticing
            } == true) {
            MobileClient.stopPractice(mMonitorEntity)
            mStopPractice = true
            binding.tvExamMsg.text = ""
            stopSpeechAndRepeat()
        }
        if (clearLine) mMapControl.clearDroneLine()
        // The start button comes back only in subject mode, even when showStartButton is true.
        if (showStartButton && mFreeFlyMode == MODE_WITH_SUBJECT) {
            binding.tvStartPractice.visible()
        }
    }

    /**
     * The request always uses argument 1, and type only chooses what happens with the result. Type
     * 0 picks the last-selected UAV or the first one, and type 1 picks the first online UAV or
     * nothing. Type 2 re-selects the given UAV if it is still bound and otherwise clears it. Type
     * 3 opens field plotting with the first UAV. An empty list opens the UAV binding page whatever
     * the type. response.data must be non-null when code is "0".
     */
    override fun getMyUavList(type: Int, uavEntity: UavEntity?) {
        viewModel.getMyUavList(1).observe(this) { response ->
            if (response.code == "0") {
                val list = response.data!!
                if (list.isNotEmpty()) {
                    when (type) {
                        0 -> { //默认无人机
                            val first = list.find { it.lastSelect } ?: list[0]
                            IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_UAV, first))
                        }
                        1 -> { //在线无人机
                            val first = list.find { it.isOnline }
                            if (first != null) {
                                IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_UAV, first))
                            }
                        }
                        2 -> { //无人机不属于用户了
                            // With a null uavEntity, this looks for a null serial in the list.
                            if (list.map { it.sn }.contains(uavEntity?.sn)) {
                                val first = list.find { it.sn == uavEntity?.sn }
                                IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_UAV, first))
                            } else {
                                mMonitorEntity.uavEntity = null
                                binding.tvUavName.text =
                                    getString(R.string.title_click_to_select_uav)
                                CommonDialog.show(
                                    mContext,
                                    getString(
                                        R.string.title_uav_is_bind_by_other_pls_bind_continue,
                                        uavEntity?.name
                                    ), false
                                ) { confirm ->
                                    if (confirm) {
                                        toUavPage()
                                    }
                                }
                            }
                        }
                        3 -> {
                            val uav = list[0]
                            val fieldCode = mMonitorEntity.subjectEntity?.fieldCode
                                ?: EnumFieldType.CIRCLE.type
                            FieldDotActivityV2.toActivity(
                                this,
                                uav,
                                fieldCode,
                                true,
                                true
                            )
                        }
                    }
                } else {
                    ToastUtil.showToast(mContext, R.string.bind_drone_hint)
                    MyUavActivity.toActivity(this, true)
                }
            } else {
                ToastUtil.showToast(mContext, response.msg ?: "")
            }
        }
    }

    /**
     * Selects the last-used field, or the first one, by posting SWITCH_MONITOR_FIELD rather than
     * assigning it directly. With autoNext set, it then starts the next practice. An empty list
     * clears the field and sends the user to plot one, using the selected UAV or fetching the UAV
     * list with type 3.
     */
    override fun getFieldListByCode(subject: SubjectContentEntity, autoNext: Boolean) {
        viewModel.getFieldListByCode(subject.fieldCode, null, 1, null, 1).observe(this) { response ->
            if (response.code == "0") {
                val list = response.data!!
                if (list.isNotEmpty()) {
                    val field = list.find { it.isLastSelect } ?: list[0]
                    IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_FIELD, field))
                    if (autoNext) startNextPractice()
                } else {
                    mMonitorEntity.fieldEntity = null
                    // Shows one toast for each field type whose code matches the subject's
                    // fieldCode. subjectEntity must be set here.
                    EnumFieldType.values().toList().forEach {
                        if (it.type == mMonitorEntity.subjectEntity!!.fieldCode) {
                            ToastUtil.showToast(
                                mContext,
                                getString(R.string.title_no_field2, getString(it.desc))
                            )
                        }
                    }
                    if (mMonitorEntity.uavEntity != null) {
                        val uav = mMonitorEntity.uavEntity
                        val fieldCode = mMonitorEntity.subjectEntity?.fieldCode
                            ?: EnumFieldType.CIRCLE.type
                        FieldDotActivityV2.toActivity(
                            this, uav, fieldCode, true, true
                        )
                    } else {
                        getMyUavList(3)
                    }
                }
            } else {
                ToastUtil.showToast(mContext, response.msg ?: "")
            }
        }
    }

    /**
     * Checks whether the given field still exists in the user's field list. If it is gone, the
     * selection and map layers are cleared, a dialog offers the field page, and the map zooms to
     * the last known UAV position at level 18. If it exists, the stored mMonitorEntity.fieldEntity
     * is redrawn, not the argument.
     */
    override fun getMyFieldList(fieldInfo: FieldInfoEntity) {
        viewModel.getMyFieldList().observe(this) { response ->
            if (response.code == "0") {
                val data = response.data!!
                if (data.isNotEmpty()) {
                    if (!data.map { it.id }.contains(fieldInfo.id)) {
                        mMonitorEntity.fieldEntity = null
                        binding.tvFieldName.text = getString(R.string.title_click_to_select_field)
                        mMapControl.removeAllLayers()
                        CommonDialog.show(
                            mContext,
                            getString(
                                R.string.title_field_is_delete_pls_select_other,
                                fieldInfo.name
                            ), false
                        ) { confirm ->
                            if (confirm) {
                                toFieldPage()
                            }
                        }
                        if (mMsgUavState != null) {
                            mMapControl.zoomMap(
                                18.0,
                                LatLng(mMsgUavState!!.lat, mMsgUavState!!.lon)
                            )
                        }
                    } else {
                        setField(mMonitorEntity.fieldEntity)
                    }
                } else {
                    mMonitorEntity.fieldEntity = null
                    EnumFieldType.values().toList().forEach {
                        if (it.type == mMonitorEntity.subjectEntity!!.fieldCode) {
                            ToastUtil.showToast(
                                mContext,
                                getString(R.string.title_no_field2, getString(it.desc))
                            )
                        }
                    }
                    if (mMonitorEntity.uavEntity != null) {
                        val uav = mMonitorEntity.uavEntity
                        val fieldCode = mMonitorEntity.subjectEntity?.fieldCode
                            ?: EnumFieldType.CIRCLE.type
                        FieldDotActivityV2.toActivity(
                            this, uav, fieldCode, true, true
                        )
                    } else {
                        getMyUavList(3)
                    }
                }
            } else {
                ToastUtil.showToast(mContext, response.msg ?: "")
            }
        }
    }

    /**
     * Keeps the current license when it is in the subject's list and otherwise takes the first
     * one. An empty list clears it. Either way, standards are fetched next with the license id, or
     * "" when there is none.
     */
    private fun getSubjectLicense(autoNext: Boolean = false) {
        viewModel.getAllLicense(mMonitorEntity.subjectEntity?.id, 0)
            .observe(this) { response ->
                if (response.code == "0") {
                    val list = response.data!!
                    if (list.isEmpty()) {
                        mMonitorEntity.licenseEntity = null
                        binding.tvStudentLicense.text = getString(R.string.title_no_license)
                    } else {
                        if (mMonitorEntity.licenseEntity == null || !list.map { it.id }
                                .contains(mMonitorEntity.licenseEntity?.id)) {
                            mMonitorEntity.licenseEntity = list[0]
                            binding.tvStudentLicense.text = list[0].name
                        }
                    }
                    getStandardList(mMonitorEntity.licenseEntity?.id ?: "", autoNext)
                } else {
                    ToastUtil.showToast(mContext, response.msg ?: "")
                }
            }
    }

    /**
     * Returns silently without a subject. It picks the last-selected standard or the first one,
     * then chooses how to settle the field. A missing field, or one whose fieldCode differs from
     * the subject's, is refetched by code, and that path handles autoNext itself. A police field
     * with a different second code gets the subject's code copied in and is redrawn. Otherwise the
     * field is just redrawn.
     */
    private fun getStandardList(licenseId: String? = null, autoNext: Boolean = false) {
        val subject = mMonitorEntity.subjectEntity ?: return
        viewModel.getStandardList(licenseId, subject.id, 1).observe(this) { response ->
            if (response.code == "0") {
                val list = response.data!!
                if (list.isNotEmpty()) {
                    val standard = list.find { it.isLastSelect } ?: list[0]
                    mMonitorEntity.standardEntity = standard
                    when {
                        mMonitorEntity.fieldEntity == null ||
                                mMonitorEntity.fieldEntity?.fieldCode != subject.fieldCode -> {
                            getFieldListByCode(subject, autoNext)
                        }
                        subject.fieldCode == EnumFieldType.POLICE.type
                                && mMonitorEntity.fieldEntity!!.fieldSecondCode != subject.fieldSecondCode -> {
                            mMonitorEntity.fieldEntity!!.fieldSecondCode = subject.fieldSecondCode
                            setField(mMonitorEntity.fieldEntity)
                            if (autoNext) startNextPractice()
                        }
                        else -> {
                            setField(mMonitorEntity.fieldEntity)
                            if (autoNext) startNextPractice()
                        }
                    }
                } else {
                    // With no standards, the field is left untouched and only the standard is
                    // cleared.
                    mMonitorEntity.standardEntity = null
                    ToastUtil.showToast(R.string.title_no_standard_pls_call_administrator_to_set)
                }
            } else {
                ToastUtil.showToast(mContext, response.msg ?: "")
            }
        }
    }

    /**
     * TASK-sourced chapters return early, and a chapter must be set, because subjectChapterEntity
     * is dereferenced with !!. With a next step, tv becomes a clickable "next practice" label.
     * Without one, it becomes a grey end label. tv2 gets the UCloud sync text for the record and
     * is then hidden.
     */
    override fun getNextSubject(tv: TextView, tv2: TextView, updateEnableStatus: Boolean) {
        if(mMonitorEntity.subjectChapterEntity!!.flyContentSourceType == EnumFlyContentSourceType.TASK.code) return
        viewModel.getNextSubject(mMonitorEntity.trainRecordId).observe(this) { response ->
            if (response.code == "0") {
                val entity = response.data
                val nextStep = entity?.nextStep
                if (nextStep != null) {
                    tv.text = getString(R.string.title_next_practice, nextStep.content.name)
                    tv.post {
                        //有焦点，才能使跑马灯显示
                        tv.requestFocus()
                    }
                    tv.visible()
                    tv.setOnClickListener {
                        // A disabled next step only shows a toast asking the user to finish the
                        // earlier stage. When enabled, speech, the countdown and the done window
                        // are closed before event 56 is posted with the step marked to
                        // auto-continue, carrying the current chapter's source type.
                        if (nextStep.enabled) {
                            stopSpeech()
                            stopContinuePracticeCountDown()
                            mPracticeFinishWindow.dismiss()
                            nextStep.flyContentSourceType =
                                mMonitorEntity.subjectChapterEntity!!.flyContentSourceType
                            nextStep.endPractice = false
                            nextStep.autoNextPractice = true
                            IEventBus.post(
                                EventMsg(
                                    56,
                                    nextStep
                                )
                            )
                        } else {
                            ToastUtil.showToast(
                                this,
                                getString(com.jalnevel.module.common.R.string.title_pls_finish_previous_stage)
                            )
                        }
                    }
                } else {
                    tv.text = getString(R.string.title_the_end_subject)
                    tv.visible()
                    tv.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_999))
                    tv.background = getDrawable(com.jalnevel.module.common.R.drawable.shape_rectangle_gray_radius15)
                }
                tv2.text = if (entity?.syncUcloud == true) {
                    getString(R.string.title_this_record_has_sync_ucloud)
                } else {
                    getString(R.string.title_this_record_has_not_sync_ucloud)
                }
                tv2.gone()
            } else {
                ToastUtil.showToast(mContext, response.msg ?: "")
            }
        }

    }

}
