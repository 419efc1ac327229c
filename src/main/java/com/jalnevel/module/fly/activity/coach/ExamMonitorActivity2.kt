/*
 * Runs the coach's live monitor for a drone practice or exam: it shows the drone, the student, the
 * field and the scoring standard, starts the exam and shows each result. On startup it reads the
 * intent, fires three server lookups that fill the shared ExamMonitorEntity, sets up the map and
 * connects the socket. After that, event-bus messages drive the screen. Drone state messages
 * update the telemetry panel, the drone marker and its track. The drone message carried inside
 * them sets mExamining, locks the pickers and can open the result popup. Start runs the ordered
 * checks in clickStartPractice, then a drone-usage query, before MobileClient.startEXAM is sent.
 */
package com.jalnevel.module.fly.activity.coach

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.MsgCommonNotice
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.drone.protocol.msg.MsgUavOnlineList
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.module.common.bean.CoachExamStudentBean
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.TrainRecordDetailEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.ktx.visibleOrInvisible
import com.jalnevel.module.common.ktx.glidePortrait
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.activity.field.FieldCalibrationActivity
import com.jalnevel.module.fly.activity.field.FieldDotActivity2
import com.jalnevel.module.fly.activity.uav.MyUavActivity
import com.jalnevel.module.fly.bean.BaseStationEntity
import com.jalnevel.module.fly.bean.EnumFieldSecondType
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.ExamMonitorEntity
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.FlyTrackEntity
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.bean.UavFenceEntity
import com.jalnevel.module.fly.bean.UavUseStatusEntity
import com.jalnevel.module.fly.databinding.ActivityPracticeMonitor2Binding
import com.jalnevel.module.fly.databinding.DeviceInfoViewBinding
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteView2Binding
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteViewBinding
import com.jalnevel.module.fly.map.ExamUtils
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.app.BaseApplication
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * @Description 教练-演练、考试监控页面
 */
class ExamMonitorActivity2 : BaseMonitorActivity<ActivityPracticeMonitor2Binding>() {
    /**
     * Log tag, used only to trace whether the track line should be drawn.
     */
    private val TAG = "FieldMonitorActivity2"

    /**
     * The single shared exam setup (coach, student, drone, field, licence, standard). Pickers,
     * server responses and bus events all write into it, and starting or force-ending an exam
     * reads from it.
     */
    private lateinit var mExamEntity: ExamMonitorEntity
    /**
     * Must come from the "subjectContentData" extra; the non-null assertion in initData throws if
     * it is missing.
     */
    private lateinit var mSubjectContentEntity: SubjectContentEntity
    /**
     * Read from the DATA extra. When non-null it stops the first-signal automatic drone selection
     * in the 105 event branch.
     */
    private var mBringFlyEntity: TrainRecordDetailEntity? = null

    private var mEarthZoom = true
    private var mUavEvaluateInfo: UavEvaluateInfo? = null
    private val viewModel by lazy {
        ViewModelProvider(this)[MonitorViewModel::class.java]
    }
    /**
     * Horizontal offset in pixels, computed in onWindowFocusChanged. setField shifts the map by
     * its negative, and the result popups are shown with it, so content centres in the area not
     * covered by the side panels.
     */
    private var xDev = 0
    /**
     * True while the selected drone reports any running exam, and false again after endExam. While
     * true, the field, student, drone and standard pickers do nothing, and map actions ask for
     * confirmation first.
     */
    private var mExamining = false
    private var mExamId = ""
    /**
     * Selects the student picker's page type and is passed to it as "1XExam".
     */
    private var m1XExam = false

    /**
     * Holds the last examTimes value seen in a drone message. When it changes, the previous
     * round's track is cleared.
     */
    private var mCurrentExamIndex = 0 //不同考试次数要清除轨迹

    /**
     * The map view gets its lifecycle calls forwarded here and in onStart through onDestroy. The
     * socket connection made here is closed in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        init(null, true, true)
        connectNetty()
    }

    /**
     * Order matters: the action buttons are hidden and the telemetry reset before initData starts
     * requests whose answers show them again. The map is created last, so setField returns early
     * until MAP_LOADED arrives.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initView()
        showUavAction(false)
        showFieldAction(false)
        resetUavInfo()
        initData()
        initMapBox()
    }

    /**
     * The start button is labelled as an exam start, and the subject's drawable and the
     * quick-enter and restart controls are removed, because this screen is only for exams.
     */
    private fun initView() {
        binding.tvStartPractice.text = getString(com.jalnevel.module.common.R.string.start_exam)
        binding.tvSubjectName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.tvQuickEnter.gone()
        binding.imgEnd.visible()
        binding.tvRestart.gone()
    }

    /**
     * examId falls back to an empty string when absent. The coach, name and tenant come from the
     * logged-in user and default to empty strings if any part of the chain is null.
     */
    private fun initData() {
        mExamId = intent.getStringExtra("examId") ?: ""
        m1XExam = intent.getBooleanExtra("is1X", false)
        mSubjectContentEntity = intent.getParcelableExtra<SubjectContentEntity>("subjectContentData")!!

        binding.tvSubjectName.text = mSubjectContentEntity.name

        mUser = AccountUtil.getUser()
        mExamEntity = ExamMonitorEntity().apply {
            coachId = mUser?.basicUserBrief?.mobileRole?.coachId ?: ""
            coachName = mUser?.basicUserBrief?.realName ?: ""
            tenantId = mUser?.basicUserBrief?.currentTenantId ?: ""
            gradeId = ""
            subjectContentEntity = mSubjectContentEntity
        }
        mBringFlyEntity = intent.getParcelableExtra(DATA)

        // These three requests answer independently. Each one may set the drone or field on
        // mExamEntity, so whichever answers last decides the value shown.
        getExamMonitorInfo()
        getMyUavList(0)
        getFieldListByCode()
    }

    private fun initMapBox() {
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)
    }

    /**
     * Connects only if not already connected, so a socket left open by an earlier screen is reused
     * rather than reopened.
     */
    private fun connectNetty() {
        if (!NettyClient.getInstance().getConnectStatus()) { //判断是否连接上socket是前提 这很重要！
            NettyClient.getInstance().connectServer()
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
        binding.tvFlyGuidance.setOnClickListener(this)
        binding.tvQuickEnter.setOnClickListener(this)
        binding.tvGpsNum.setOnClickListener(this)
        binding.ivShowRtkInfo.setOnClickListener(this)
        binding.imgFieldCalibration.setOnClickListener(this)
        binding.tvStartPractice.setOnClickListener(this)
        binding.imgEnd.setOnClickListener(this)
    }

    /**
     * Activities are compared by identity. Pickers are guarded by mExamining so the setup cannot
     * change mid-exam. The three map actions pass an action type to operateAction (0 reset
     * coordinates, 1 adjust angle, 2 field calibration).
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when {
            v === binding.imgBack -> {
                onBackPressed()
            }
            //重置坐标
            v === binding.imgResetCoord -> {
                operateAction(0)
            }
            v === binding.imgLocation -> {
                // Centres on the last received state of the selected drone. If no state has
                // arrived yet, a toast says it cannot be located.
                mMsgUavState?.let {
                    mMapControl.setCameraPosition(LatLng(it.lat, it.lon))
                } ?: let {
                    ToastUtil.showToast(getString(R.string.title_uav_offline_can_not_locate))
                }
            }
            v === binding.imgReset -> {
                mMapControl.rotation()
            }
            v === binding.imgAdjustAngle -> {
                operateAction(1)
            }
            v === binding.imgReboot -> {
                // Does nothing when no drone is selected.
                mExamEntity.uavEntity?.let { showRebootDialog(it.sn) }
            }
            v === binding.tvField -> { //地域选择
                if (!mExamining) {
                    toFieldPage()
                }
            }
            v === binding.tvStudentName -> { //考生选择
                if (!mExamining) {
                    toStudentPage()
                }
            }
            v === binding.ivSwitchUav -> { //飞机切换
                if (!mExamining) {
                    toUavPage()
                }
            }
            v === binding.ivSwitchStandard -> { //标准切换
                if (!mExamining) {
                    toStandardPage()
                }
            }
            v === binding.tvGpsNum -> {
                // Tapping the satellite count opens the same device info popup as the RTK info
                // icon.
                binding.ivShowRtkInfo.performClick()
            }
            v === binding.ivShowRtkInfo -> {
                // Builds the device info popup. The drone and standard panels are hidden while it
                // is open and restored in the dismiss listener. The empty click listener on the
                // inner layout keeps taps there from reaching the outer layout, which dismisses.
                val bindingDevice = DeviceInfoViewBinding.inflate(mInflater)
                val view: View = bindingDevice.root
                val popupWindow = MyPopupWindowManager(v, view, null).show()
                binding.layoutUav.gone()
                binding.layoutStandard.gone()
                popupWindow.setOnDismissListener {
                    binding.layoutUav.visible()
                    binding.layoutStandard.visible()
                }
                bindingDevice.parentLinear.setOnClickListener { popupWindow.dismiss() }
                bindingDevice.constraintLayout.setOnClickListener { }

                mMsgUavState?.let {
                    bindingDevice.locStateTv.text = getString(R.string.title_locate_type, it.gpsFixTypeStr)
                    bindingDevice.starNumTv.text = getString(R.string.star_num, it.gpsNumber)
                    // Heading source: 1 is shown as magnetic, 2 as RTK, and any other value as
                    // none.
                    when (it.state_HxType) {
                        1 -> {
                            bindingDevice.headTypeTv.text = getString(R.string.head_type, getString(R.string.title_MAG_ANGLE))
                        }
                        2 -> {
                            bindingDevice.headTypeTv.text = getString(R.string.head_type, getString(R.string.title_RTK_ANGLE))
                        }
                        else -> {
                            bindingDevice.headTypeTv.text = getString(R.string.head_type, getString(R.string.title_NONE))
                        }
                    }
                    // The base station block is filled only when the state names a receiving RTK
                    // id.
                    it.recvRtkId?.let { it1 -> getBaseStationInfo(it1, bindingDevice) }
                }
            }
            v === binding.imgFieldCalibration -> {
                operateAction(2)
            }
            v === binding.tvStartPractice -> {
                clickStartPractice()
            }
            v === binding.imgEnd -> {
                // With no exam running, only a toast is shown. After confirmation, the force-end
                // command is sent and every activity on the stack is popped, which leaves the
                // monitor.
                if (mExamining) {
                    CommonDialog.show(mContext, getString(R.string.please_attention), getString(R.string.title_sure_to_force_end_exam), false) { confirm ->
                        if (confirm) {
                            forceEndExam()
                            StackManager.getStackManager().popAllActivitys()
                        }
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.title_no_current_exam))
                }
            }
        }
    }

    /**
     * The checks short-circuit in this order: drone, student, field, licence, standard. The first
     * one that fails shows its toast and opens its picker, so only one picker opens per tap. The
     * usage query then decides whether startEXAM is sent.
     */
    override fun clickStartPractice() {
        if (checkUav() && checkStudent() && checkField() && checkLicense() && checkStandard() && checkStandardTip(0)) {
            getUavUseStatus(mExamEntity.uavEntity.sn)
        }
    }

    private fun prepareStart() {
        MobileClient.startEXAM(mExamEntity)
    }

    /**
     * Only studentId is tested. The other student fields may still be null when it passes.
     */
    private fun checkStudent(): Boolean {
        return if (mExamEntity.studentId == null) {
            ToastUtil.showToast(getString(R.string.title_pls_select_student))
            toStudentPage()
            false
        } else {
            true
        }
    }

    private fun checkField(): Boolean {
        return if (mExamEntity.fieldEntity == null) {
            ToastUtil.showToast(getString(R.string.title_pls_select_field))
            toFieldPage()
            false
        } else {
            true
        }
    }

    /**
     * A missing drone opens the picker. A selected but offline drone shows the offline dialog
     * instead, and never the picker.
     */
    private fun checkUav(): Boolean {
        return if (mExamEntity.uavEntity == null) {
            ToastUtil.showToast(getString(R.string.title_pls_select_uav))
            toUavPage()
            false
        } else {
            if (!mExamEntity.uavEntity.isOnline) {
                showUavOfflineDialog(true)
                false
            } else {
                true
            }
        }
    }

    private fun checkStandard(): Boolean {
        return if (mExamEntity.standardEntity == null) {
            ToastUtil.showToast(getString(R.string.title_pls_select_standard))
            toStandardPage()
            false
        } else {
            true
        }
    }

    /**
     * A missing licence opens the standard picker, which carries both the standard and licence
     * selections.
     */
    private fun checkLicense(): Boolean {
        return if (mExamEntity.licenceEntity == null) {
            ToastUtil.showToast(getString(R.string.title_pls_select_license))
            toStandardPage()
            false
        } else {
            true
        }
    }

    private fun checkStandardTip(type: Int): Boolean {
        return true
    }

    /**
     * The page type is 13 when the user's tenant is not the base tenant and this is not a 1X exam;
     * otherwise it is 15. The current student, if any, is passed as selectExaminee so the picker
     * can preselect it.
     */
    private fun toStudentPage() {
        val condition = HashMap<String, Any>()
        if (!AccountUtil.getUser()!!.basicUserBrief!!.baseTenant() && !m1XExam) {
            condition["pageType"] = 13
        } else {
            condition["pageType"] = 15
        }
        condition["selectSubject"] = mExamEntity.subjectContentEntity
        condition["examId"] = mExamId
        condition["1XExam"] = m1XExam
        if (mExamEntity.studentId != null) {
            val studentBean = CoachExamStudentBean().apply {
                studentId = mExamEntity.studentId
                userId = mExamEntity.studentUserId
                studentName = mExamEntity.studentName
            }
            condition["selectExaminee"] = studentBean
        }
        mExamEntity.licenceEntity
        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", condition)
    }
    /**
     * Each current selection is passed only when non-null, so the picker page sees exactly what is
     * already chosen.
     */
    private fun toFieldPage() {
        val condition = HashMap<String, Any>()
        condition["pageType"] = 7
        if (mExamEntity.subjectContentEntity != null) {
            condition["selectSubject"] = mExamEntity.subjectContentEntity
        }
        if (mExamEntity.uavEntity != null) {
            condition["selectUav"] = mExamEntity.uavEntity
        }
        if (mExamEntity.fieldEntity != null) {
            condition["selectField"] = mExamEntity.fieldEntity
        }

        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", condition)
    }

    /**
     * Internal rather than private, so other code in the module can open the drone picker.
     */
    internal fun toUavPage() {
        val condition = HashMap<String, Any>()
        condition["pageType"] = 1
        if (mExamEntity.uavEntity != null) {
            condition["selectUav"] = mExamEntity.uavEntity
        }
        if (mExamEntity.fieldEntity != null) {
            condition["selectField"] = mExamEntity.fieldEntity
        }
        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", condition)
    }

    /**
     * The subject is always passed. The current standard and licence are passed only when set.
     */
    private fun toStandardPage() {
        val condition = HashMap<String, Any>()
        condition["pageType"] = 9
        condition["selectSubject"] = mExamEntity.subjectContentEntity
        if (mExamEntity.standardEntity != null) {
            condition["selectStandard"] = mExamEntity.standardEntity
        }
        if (mExamEntity.licenceEntity != null) {
            condition["selectLicense"] = mExamEntity.licenceEntity
        }
        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", condition)
    }

    /**
     * All bus messages pass through here. Only EventMsg instances are handled, and each branch is
     * picked by its type. The numeric branches are drone socket messages, whose payload types show
     * in their casts: 100 drone state, 104 connection state, 110 common notice.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event !is EventMsg<*>) return
        when (event.type) {
            EventMsg.MAP_LOADED -> {
                // setField does nothing until this flag is set, so the field chosen before the map
                // loaded is drawn here. It is skipped while the screen is paused.
                mMapLoaded = true
                if (!mActivityVisible) return
                setField(mExamEntity.fieldEntity)
            }
            EventMsg.SWITCH_MONITOR_FIELD -> {
                val fieldInfoEntity = event.data as FieldInfoEntity
                binding.layoutRightAction.visible()
                binding.tvField.text = fieldInfoEntity.name
                mExamEntity.fieldEntity = fieldInfoEntity
                showFieldAction(true)
                setField(fieldInfoEntity)
            }
            EventMsg.FIELD_CALIBRATION_FINISH -> {
                val fieldInfoEntity = event.data as FieldInfoEntity
                if (mExamEntity.fieldEntity?.id == fieldInfoEntity.id) {
                    mExamEntity.fieldEntity = fieldInfoEntity
                    setField(fieldInfoEntity)
                }
            }
            EventMsg.SWITCH_MONITOR_UAV -> {
                val uavEntity = event.data as UavEntity
                // The switch is also posted internally by getMyUavList types 1 and 2, so every
                // drone change, manual or automatic, goes through this branch.
                mExamEntity.uavEntity = uavEntity
                //默认自动定位
                Observable.timer(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        mMapControl.removePlaneMarker()
                        if (uavEntity.autoLocate) {
                            binding.imgLocation.performClick()
                        }
                    }
                binding.layoutRightAction.visible()
                showUavAction(true)
                if (uavEntity.isOnline) {
                    binding.tvUavName.text = uavEntity.name
                } else {
                    binding.tvUavName.text = uavEntity.name + getString(com.jalnevel.module.common.R.string.title_offline2)
                    showUavOfflineDialog(true)
                }
                binding.ivUav.setImageResource(if (uavEntity.isModule) R.mipmap.icon_uav_module else R.mipmap.icon_uav_dot)
                binding.imgResetCoord.visibleOrGone(uavEntity.isModule)
                // Requests a fresh state for the new drone, and resetUavInfo blanks the panel
                // until that state arrives.
                MobileClient.getUavState(uavEntity.sn)
                resetUavInfo()
            }

            EventMsg.SWITCH_MONITOR_LICENSE -> {
                val licenseEntity = event.data as LicenseEntity
                binding.tvStudentLicense.text = licenseEntity.name
                mExamEntity.licenceEntity = licenseEntity
                // A new licence loads its standards. getStandardList selects one and redraws the
                // field with its deviation values.
                getStandardList(licenseEntity.id)
            }
            EventMsg.SWITCH_MONITOR_STANDARD -> {
                val standardEntity: ExamStandardEntity? = event.data as ExamStandardEntity?
                standardEntity?.let {
                    mExamEntity.standardEntity = standardEntity
                    setField(mExamEntity.fieldEntity, it)
                } ?: let {
                    mExamEntity.standardEntity = null
                }
            }
            EventMsg.ADD_CLASS_STUDENT -> {
                val studentBean = event.data as CoachExamStudentBean
                binding.tvStudentName.text = studentBean.studentName
                binding.ivAvatar.glidePortrait(mContext, studentBean.studentHeadPic)
                // studentId is given the examStudentId value too, so both fields hold the same id
                // after a pick from the picker.
                mExamEntity.studentId = studentBean.examStudentId
                mExamEntity.examStudentId = studentBean.examStudentId
                mExamEntity.examRecordId = studentBean.examRecordId
            }
            EventMsg.FIELD_DELETE_FINISH -> {
                val fieldCode = event.data as String
                // Compares the field's id with the deleted code. Only the field on screen is
                // cleared, together with every map layer.
                if (mExamEntity.fieldEntity != null) {
                    if (mExamEntity.fieldEntity.id == fieldCode) {
                        binding.tvField.text = getString(R.string.title_click_to_select_field)
                        mMapControl.removeAllLayers()
                        mExamEntity.fieldEntity = null
                    }
                }
            }
            EventMsg.DRAW_FIELD_FENCE -> { //空中围栏
                val fenceEntity = event.data as UavFenceEntity
                // Open status 1 draws the fence unless the current field is fixed-wing. Status 0
                // removes it. Any other value is ignored.
                if (fenceEntity.openStatus == 1) {
                    if (mExamEntity.fieldEntity?.fieldCode != EnumFieldType.FIX_WING.type) {
                        mMapControl.drawFence(fenceEntity.fencePoints)
                    }
                } else if (fenceEntity.openStatus == 0) {
                    mMapControl.removeFence()
                }
            }
            EventMsg.STOP_PRACTICE -> {
                forceEndExam()
            }
            EventMsg.REMOVE_FIELD_FENCE -> {
                // Requests a fresh drone state after a fence removal, so the map catches up with
                // the drone.
                if (mExamEntity.uavEntity != null) {
                    MobileClient.getUavState(mExamEntity.uavEntity.sn)
                }
            }
            100 -> {
                val uavState: MsgUavState = event.data as MsgUavState
                // States from other drones are dropped. When no drone is selected, the safe-call
                // yields null, which never equals a serial, so every state is dropped.
                if (uavState.uavSerial != mExamEntity.uavEntity?.sn) return
                mReceiveUavState = true
                mMsgUavState = uavState
                setUavStateData(uavState)

                // The drone message comes from the state's addition field. Any non-null message
                // counts as an exam running, even one owned by another coach. The start button,
                // though, depends only on whether the message belongs to this coach.
                val droneMsg = ExamUtils.getDroneMsg(uavState.addition)
                val isPracticing = droneMsg != null && droneMsg.coachId == mUser?.basicUserBrief?.mobileRole?.coachId
                binding.tvStartPractice.gone(isPracticing) //是否在演练中
                mExamining = droneMsg != null
                examOptionAbleSelect(droneMsg == null) //考试中，一些操作置灰

                setDroneMsgData(droneMsg)
                // Map work runs through an Observable that subscribes and observes on the main
                // thread. addDronePoint's boolean result decides whether a track segment is drawn.
                // The circle is redrawn only when a non-zero centre latitude differs from the
                // stored one. For example, 0.0 is ignored and a repeated value does nothing.
                Observable.just(uavState)
                    .map {
                        val flag = mMapControl.addDronePoint(LatLng(it.lat, it.lon))
                        mMapControl.setDroneRotation(it.heading.toFloat())
                        if (it.centerLat != mCenterLat && it.centerLat != 0.0) {
                            mCenterLat = it.centerLat
                            mCenterLon = it.centerLon
                            mMapControl.removeCircleAfterRotate15()
                            mMapControl.drawCircleAfterRotate15(mCenterLat, mCenterLon)
                        }
                        flag
                    }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ flag ->
                        if (flag && droneMsg != null) {
                            Log.i(TAG, "droneMsg.isDrawLine: ${droneMsg.isDrawLine}")
                            mMapControl.drawDroneLine(
                                if (droneMsg.isDrawLine) {
                                    com.jalnevel.module.common.R.color.color_00FFDC
                                } else {
                                    com.jalnevel.module.common.R.color.transparent
                                })
                        }
                    }, {
                        it.printStackTrace()
                    })
            }
            105 -> {
                // On the first signal, when no bring-fly record was passed and no state has
                // arrived yet, the drone list is reloaded to pick the first online drone. Setting
                // the flag keeps later signals from repeating the request.
                if (mBringFlyEntity == null && !mReceiveUavState) {
                    getMyUavList(1)
                    mReceiveUavState = true
                }
                // Flips the lamp on each signal, so it blinks at the message rate. A lamp that is
                // GONE becomes INVISIBLE.
                binding.tvSignalLamp.visibility = if (binding.tvSignalLamp.visibility != View.INVISIBLE) View.INVISIBLE else View.VISIBLE
            }
            108 -> {
                if (!mActivityVisible) return
                // Stored only while the screen is visible.
                mUavEvaluateInfo = event.data as UavEvaluateInfo
            }
            109 -> { //在线列表
                val msg = event.data as MsgUavOnlineList
            }
            104 -> {
                val msg = event.data as MsgConnectState
                // Connection changes for other drones are ignored.
                if (msg.uavSerial != mExamEntity.uavEntity?.sn) return
                if (msg.state == MsgConnectState.StateEnum.OFFLINE.name) {
                    // Clearing mResult makes setDroneMsgData replay the current result voice once
                    // the drone is back. Network 1 marks the stored drone offline, and the map
                    // marker is removed.
                    mResult = ""
                    playWarningSound(R.string.not_connect_drone)
                    binding.tvUavName.text = getString(com.jalnevel.module.common.R.string.drone_wait_connect)
                    if (mExamEntity.uavEntity != null) {
                        if (mExamEntity.uavEntity.sn == msg.uavSerial) {
                            mExamEntity.uavEntity.network = 1
                        }
                    }
                    mMapControl.removePlaneMarker()
                } else if (msg.state == MsgConnectState.StateEnum.ONLINE.name) {
                    playWarningSound(R.string.drone_connect_success)
                    binding.tvUavName.text = mExamEntity.uavEntity.name
                    if (mExamEntity.uavEntity != null) {
                        if (mExamEntity.uavEntity.sn == msg.uavSerial) {
                            mExamEntity.uavEntity.network = 0
                        }
                    }
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            mMapControl.refreshMapZoom()
                        }
                }

            }
            110 -> {
                handleCommonNotice(event.data as MsgCommonNotice)
            }
            EventMsg.SHOW_MONITOR_RIGHT_ACTION -> {
                val show = event.data as Boolean
                binding.layoutRightAction.visibleOrInvisible(show)
            }
        }
    }

    /**
     * Flips the state indicator on each state message, so it blinks while states arrive. A
     * matching serial marks the stored drone online (network 0). The numeric readings are shown
     * with units through DoubleUtil.retainDecimalPoint.
     */
    private fun setUavStateData(uavState: MsgUavState) {
        binding.tvSignalMsgUavState.visibility = if (binding.tvSignalMsgUavState.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
        if (mExamEntity.uavEntity?.sn == uavState.uavSerial) {
            mExamEntity.uavEntity.network = 0
        }
        binding.tvUavHeight.text = "${DoubleUtil.retainDecimalPoint(uavState.height)}m"  //高度
        binding.tvGpsState.text = uavState.gpsFixTypeStr    //卫星状态
        binding.tvGpsNum.text = "${uavState.gpsNumber}"     //卫星数量
        binding.tvUavMode.text = uavState.flightModeStr     //模式
        binding.tvUavSpeed.text = getString(R.string.title_speed3, DoubleUtil.retainDecimalPoint(uavState.groundSpeed))   //地面速度
        binding.tvUavVoltage.text = "${DoubleUtil.retainDecimalPoint(uavState.voltage)}v"   //电池电压
        binding.tvUavHeading.text = "${uavState.heading.toInt()}°"           //机头朝向
        binding.tvUavAngleSpeed.text = "${DoubleUtil.retainDecimalPoint(uavState.angleVelocity)}°/s"   //角速度
    }

    /**
     * Last result text spoken. Compared with each message so the same result is announced only
     * once.
     */
    private var mResult = ""
    /**
     * Id of the drone message whose result popup was last shown. It keeps the repeated state
     * messages from opening the same popup again.
     */
    private var mCurrentFlyRecordId = ""
    /**
     * Last circle centre drawn from drone state. Starts at 0.0 and only changes to a non-zero
     * value.
     */
    private var mCenterLat = 0.0
    private var mCenterLon = 0.0
    /**
     * Only this coach's own exam messages are shown. Messages with uavUsage 1, or belonging to
     * another coach, are dropped before any sound or map change. Result codes 0 and 18 clear the
     * track. Codes 1, 2 and 3 end the exam here and open the result popup once per message id.
     */
    private fun setDroneMsgData(droneMsg: OperatingDroneMsg?) {
        if (droneMsg == null) return
        if (droneMsg.uavUsage == 1) return
        if (droneMsg.coachId != mUser?.basicUserBrief?.mobileRole?.coachId) return

        if (mResult != droneMsg.result) {
            // A changed result is spoken. The message's flags decide whether speech may be
            // interrupted and whether the announcement repeats.
            playWarningSound(droneMsg.result, !droneMsg.isPlayVoiceComplete, droneMsg.isAgainBroadcast)
            mResult = droneMsg.result ?: ""
        }

        if (droneMsg.examTimes != mCurrentExamIndex) { //身份切新的一轮考试了,上一轮的航迹清除
            mMapControl.clearDroneLine()
            mCurrentExamIndex = droneMsg.examTimes
        }

        when (droneMsg.resultCode) {
            0 -> {
                mMapControl.clearDroneLine()
            }
            18 -> {//航迹重置
                mMapControl.clearDroneLine()
            }
            1, 2, 3 -> {
                endExam()
                // The popup opens only if none is showing and this message id has not had one yet.
                // For example, ten state messages carrying the same finished record open one
                // popup.
                if (!mPracticeFinishWindow.isShowing && mCurrentFlyRecordId != droneMsg.id) {
                    mCurrentFlyRecordId = droneMsg.id
                    showExamDoneWindow(droneMsg)
                }
            }
        }

        binding.tvHeadingDev.text = "${droneMsg.headingDeviation.toInt()}°"    //航向偏差
        binding.tvHeightDev.text = droneMsg.heightDeviation.toString()    //高度偏差
        binding.tvHorizontalDev.text = droneMsg.distanceDeviation.toString()   //水平偏差

        // A countdown of 0 hides the label. Any other value is shown as a whole number.
        if (droneMsg.countDown == 0) {
            binding.tvCountdown.gone()
        } else {
            binding.tvCountdown.text = "${droneMsg.countDown}"
            binding.tvCountdown.visible()
        }
    }

    /**
     * Clears the exam flag and shows start again, then posts event type 23 on the bus for other
     * listeners.
     */
    private fun endExam() {
        mExamining = false
        binding.tvStartPractice.visible()
        IEventBus.post(EventMsg<Any>(23))
    }

    /**
     * True restores the dropdown arrows and the standard and drone switch icons. False removes the
     * arrows and makes the icons invisible, which still keeps their layout space.
     */
    private fun examOptionAbleSelect(able: Boolean) {
        if (able) {
            binding.tvStudentName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, com.jalnevel.module.common.R.mipmap.select_down3), null)
            binding.tvField.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, com.jalnevel.module.common.R.mipmap.select_down3), null)
            binding.ivSwitchStandard.visible()
            binding.ivSwitchUav.visible()
        } else {
            binding.tvStudentName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.tvField.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.ivSwitchStandard.invisible()
            binding.ivSwitchUav.invisible()
        }
    }

    /**
     * Every spoken text is also shown in the exam message label.
     */
    override fun setSpeakText(msg: String) {
        super.setSpeakText(msg)
        binding.tvExamMsg.text = msg
    }

    /**
     * Voice-plus-popup notices speak and show a dismiss-only dialog. A token-expired notice clears
     * the stored user, opens password login with flag 2 and finishes this screen. Every other
     * notice is only spoken.
     */
    override fun handleCommonNotice(contentBean: MsgCommonNotice) {
        val msg = contentBean.msg
        when (contentBean.type) {
            MsgCommonNotice.NoticeType.VOICE_PLUS_POPUP.code -> {
                playWarningSound(msg)
                CommonDialog.show(mContext, getString(R.string.please_attention), msg, "", getString(R.string.tip_i_know), true) {
                }
            }
            MsgCommonNotice.NoticeType.TOKEN_EXPIRED.code -> {
                ToastUtil.showToast(msg)
                AccountUtil.clearUser()
                val condition = HashMap<String, Any>()
                condition["flag"] = 2
                Routes.startActivityFlag(BaseApplication.getApplication(), "/module_user/activity/PwdLoginActivity", condition)
                finish()
            }
            else -> {
                playWarningSound(msg)
            }
        }
    }

    /**
     * Returns early until the map has loaded, and when no field is given. A standard, when passed,
     * has its deviation distances and point range copied onto both the stored field and the given
     * field before drawing. The shape drawn depends on fieldCode, and for police fields also on
     * fieldSecondCode.
     */
    private fun setField(fieldInfoEntity: FieldInfoEntity?, standardInfo: ExamStandardEntity? = null) {
        if (!mMapLoaded || fieldInfoEntity == null) {
            return
        }
        standardInfo?.let {
            mExamEntity.fieldEntity?.deviDist = it.deviDist
            mExamEntity.fieldEntity?.deviDist1 = it.deviDist1
            mExamEntity.fieldEntity?.deviDist2 = it.deviDist2
            mExamEntity.fieldEntity?.pointRange = it.pointRange
            fieldInfoEntity.deviDist = it.deviDist
            fieldInfoEntity.deviDist1 = it.deviDist1
            fieldInfoEntity.deviDist2 = it.deviDist2
            fieldInfoEntity.pointRange = it.pointRange
        }

        if (fieldInfoEntity.fieldCode == EnumFieldType.CIRCLE.type) {
            if (ExamUtils.isValidField(fieldInfoEntity.pointsForMap, this, true)) {
                // For circle fields, when the subject is missing or has evaluate type 1, the point
                // range is used only for the EIGHT_FLY_COMPETITION_NEW subject. For example, a
                // pointRange of 3.0 is drawn as 3.0 for that subject and as 0.0 for any other.
                // Evaluate type 2 always uses the point range. Other types draw nothing.
                if (mExamEntity.subjectContentEntity == null || mExamEntity.subjectContentEntity.evaluateType == 1) {
                    mMapControl.drawCircleField(fieldInfoEntity.deviDist, fieldInfoEntity.deviDist1, fieldInfoEntity.deviDist2,
                        if (mExamEntity.subjectContentEntity?.code == "EIGHT_FLY_COMPETITION_NEW") fieldInfoEntity.pointRange else 0.0, fieldInfoEntity.pointsForMap)
                } else if (mExamEntity.subjectContentEntity.evaluateType == 2) {
                    mMapControl.drawCircleField(fieldInfoEntity.deviDist, fieldInfoEntity.deviDist1, fieldInfoEntity.deviDist2, fieldInfoEntity.pointRange, fieldInfoEntity.pointsForMap)
                }
                fieldInfoEntity.fence
                mMapControl.rotation()
            }
        } else if (fieldInfoEntity.fieldCode == EnumFieldType.POLYGON.type) {
            mMapControl.drawPolygonField(fieldInfoEntity.pointsForMap, fieldInfoEntity.deviDist, fieldInfoEntity.pointRange)
        } else if (fieldInfoEntity.fieldCode == EnumFieldType.FIX_WING.type) {
            mMapControl.drawFixWingField(fieldInfoEntity.pointsForMap, fieldInfoEntity.centerPoint, fieldInfoEntity.wideDistance)
        } else if (fieldInfoEntity.fieldCode == EnumFieldType.POLICE.type) {
            when (fieldInfoEntity.fieldSecondCode) {
                // A police field with no second code is drawn as the circle variant.
                null, EnumFieldSecondType.CIRCLE.type -> {
                    mMapControl.drawPoliceField(fieldInfoEntity.deviDist, fieldInfoEntity.pointsForMap)
                    mMapControl.rotation()
                }
                EnumFieldSecondType.CROSS.type -> {
                    mMapControl.setPoliceFieldCross(fieldInfoEntity.pointsForMap, fieldInfoEntity.centerPoint, fieldInfoEntity.c1, fieldInfoEntity.c2, fieldInfoEntity.deviDist, fieldInfoEntity.pointRange)
                }
                EnumFieldSecondType.RHOMBUS.type -> {
                    mMapControl.setPoliceFieldRhombus(fieldInfoEntity.pointsForMap, fieldInfoEntity.centerPoint, fieldInfoEntity.c1, fieldInfoEntity.c2, fieldInfoEntity.deviDist, fieldInfoEntity.pointRange)
                }
                EnumFieldSecondType.INVERTED_TRIANGLE.type -> {
                    mMapControl.setPoliceFieldInvertedTriangle(fieldInfoEntity.pointsForMap, fieldInfoEntity.centerPoint, fieldInfoEntity.c1, fieldInfoEntity.c2, fieldInfoEntity.deviDist, fieldInfoEntity.pointRange)
                }
                EnumFieldSecondType.VERTICAL_RHOMBUS.type -> {
                    mMapControl.setPoliceFieldVerticalRhombus(fieldInfoEntity.pointsForMap, fieldInfoEntity.centerPoint, fieldInfoEntity.c1, fieldInfoEntity.c2, fieldInfoEntity.deviDist, fieldInfoEntity.pointRange)
                }
                EnumFieldSecondType.VERTICAL_RECTANGLE.type -> {
                    mMapControl.setPoliceFieldVerticalRectangle(fieldInfoEntity.pointsForMap, fieldInfoEntity.centerPoint, fieldInfoEntity.c1, fieldInfoEntity.c2, fieldInfoEntity.deviDist, fieldInfoEntity.pointRange)
                }
                "7" -> {
                    mMapControl.drawCircleField(fieldInfoEntity.deviDist, fieldInfoEntity.pointRange, fieldInfoEntity.pointsForMap)
                    mMapControl.rotation()
                }
            }
        }
        // Shifts the view left by xDev so the field centres in the uncovered map area. For
        // example, with xDev 115 the map is moved by -115 pixels.
        mMapControl.moveToScreenXY(-xDev.toFloat(), 0f)
    }

    /**
     * While an exam runs, a dialog asks first. When it reports false, the exam is force-ended
     * before leaving. Either way, every activity on the stack is popped.
     */
    override fun onBackPressed() {
        if (mExamining) {
            CommonDialog.show(mContext, getString(R.string.please_attention),
                getString(R.string.title_examing_sure_to_leave), getString(com.jalnevel.module.common.R.string.title_force_to_end_exam),
                getString(R.string.title_exit_monitor), false, 0, true) {
                if (!it) {
                    forceEndExam()
                }
                StackManager.getStackManager().popAllActivitys()
            }
        } else {
            StackManager.getStackManager().popAllActivitys()
        }
    }

    /**
     * Missing record or student ids are sent as empty strings. The drone serial is read without a
     * null check.
     */
    private fun forceEndExam() {
        val path = mExamEntity.examRecordId ?: ""
        val studentId = mExamEntity.examStudentId ?: ""
        val uavSn = mExamEntity.uavEntity.sn
        MobileClient.forceEndExam(path, studentId, uavSn)
    }

    private fun showFieldAction(show: Boolean) {
        binding.imgFieldCalibration.visibleOrGone(show)
    }

    private fun showUavAction(show: Boolean) {
        binding.imgAdjustAngle.visibleOrGone(show)
        binding.imgResetCoord.visibleOrGone(show)
        binding.imgLocation.visibleOrGone(show)
    }

    /**
     * On success, fills student, record, field, drone, licence and standard from the exam record
     * and writes their names into the panel. The drone and field set here can be replaced by the
     * other two startup requests.
     */
    private fun getExamMonitorInfo() {
        viewModel.getExamMonitorInfo(mExamId)
            .observe(this) {
                if (it.code == "0") {
                    val examInfo: UavEvaluateInfo? = it.data
                    if (examInfo != null) {
                        mExamEntity.studentUserId = examInfo.userId
                        mExamEntity.studentId = examInfo.studentId
                        mExamEntity.studentName = examInfo.studentName
                        mExamEntity.examRecordId = examInfo.examRecordId
                        mExamEntity.examStudentId = examInfo.examStudentId
                        mExamEntity.fieldEntity = examInfo.createFieldEntity()
                        mExamEntity.uavEntity = examInfo.createUavEntity()
                        mExamEntity.licenceEntity = examInfo.createLicenseEntity()
                        mExamEntity.standardEntity = examInfo.createStandardEntity()

                        binding.tvStudentName.text = mExamEntity.studentName
                        binding.tvUavName.text = mExamEntity.uavEntity.name
                        binding.tvField.text = mExamEntity.fieldEntity.name
                        binding.tvStudentLicense.text = mExamEntity.licenceEntity.name
                    }
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
    }

    /**
     * The type picks what to do with the list. 0 selects the last-used drone, or the first. 1
     * switches to the first online drone. 2 rebinds the given drone if it is still in the list. 3
     * opens field binding with the first drone. An empty list, whatever the type, shows a hint and
     * opens the drone management page.
     */
    private fun getMyUavList(type: Int, uavEntity: UavEntity? = null) {
        viewModel.getMyUavList().observe(this) {
            if (it.code == "0") {
                val list: MutableList<UavEntity> = it.data as MutableList<UavEntity>
                if (list.isNotEmpty()) {
                    when (type) {
                        0 -> {
                            val bindUavEntity = list.firstOrNull { uav ->
                                uav.lastSelect
                            } ?: list[0]
                            binding.tvStartPractice.visible()
                            binding.tvUavName.text = bindUavEntity.name
                            mExamEntity.uavEntity = bindUavEntity
                            showUavAction(true)
                        }
                        1 -> { //联网信号出来后，默认选择一架能联网的
                            // The switch is posted on the bus rather than applied here, so the
                            // SWITCH_MONITOR_UAV branch does the full update. Nothing happens if
                            // no drone is online.
                            val onlineUav = list.firstOrNull { uav ->
                                uav.isOnline
                            }
                            onlineUav?.let {
                                IEventBus.post(EventMsg<Any>(EventMsg.SWITCH_MONITOR_UAV, onlineUav))
                            }
                        }
                        2 -> {
                            val uavList = list.map { uav ->
                                uav.sn
                            }
                            // A serial missing from the list means the drone is no longer bound
                            // here. The selection is cleared, and the dialog offers to open the
                            // picker.
                            if (uavList.contains(uavEntity?.sn)) {
                                val bindUavEntity = list.firstOrNull { uav ->
                                    uav.sn == uavEntity?.sn
                                }
                                IEventBus.post(EventMsg<Any>(EventMsg.SWITCH_MONITOR_UAV, bindUavEntity))
                            } else {
                                mExamEntity.uavEntity = null
                                binding.tvUavName.text = getString(R.string.title_click_to_select_uav)
                                CommonDialog.show(mContext, getString(R.string.title_uav_is_bind_by_other_pls_bind_continue, uavEntity?.name), false) { confirm ->
                                    if (confirm) {
                                        toUavPage()
                                    }
                                }
                            }
                        }
                        3 -> { //跳转绑定区域
                            val uavEntity = list[0]
                            // A subject without a field code falls back to the circle type.
                            val fieldCode = mExamEntity.subjectContentEntity?.fieldCode ?: EnumFieldType.CIRCLE.type
                            FieldDotActivity2.toActivity(this, uavEntity, fieldCode, true)
                        }
                    }
                } else {
                    ToastUtil.showToast(mContext, R.string.bind_drone_hint)
                    MyUavActivity.toActivity(this)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * Only a drone in use with type 1 blocks the start: the selection is cleared and a dialog
     * names the mock exam. In use with any other type, or not in use, sends the start.
     */
    private fun getUavUseStatus(sn: String) {
        viewModel.getUavUseStatus(sn).observe(this) {
            if (it.code == "0") {
                val uavUseStatusEntity: UavUseStatusEntity = it.data as UavUseStatusEntity
                if (uavUseStatusEntity.used) {
                    if (uavUseStatusEntity.type == 1) {
                        mExamEntity.uavEntity = null
                        CommonDialog.show(mContext, getString(R.string.title_uav_has_use_to, mContext.getString(com.jalnevel.module.common.R.string.mock_examination)), true) {
                        }
                    } else {
                        prepareStart()
                    }
                } else {
                    prepareStart()
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * Fetches fields matching the subject's field code. The last-selected field, or the first, is
     * taken, given the subject's second code so police shapes draw correctly, then stored and
     * drawn.
     */
    private fun getFieldListByCode() {
        viewModel.getFieldListByCode(mSubjectContentEntity.fieldCode, null).observe(this) {
            if (it.code == "0") {
                val fieldInfoEntityList = it.data as MutableList<FieldInfoEntity>
                if (fieldInfoEntityList.isNotEmpty()) {
                    val fieldEntity = fieldInfoEntityList.firstOrNull { filed ->
                        filed.isLastSelect
                    } ?: fieldInfoEntityList[0]
                    binding.tvStartPractice.visible()
                    showFieldAction(true)
                    binding.tvField.text = fieldEntity.name
                    fieldEntity.fieldSecondCode = mExamEntity.subjectContentEntity.fieldSecondCode
                    mExamEntity.fieldEntity = fieldEntity
                    setField(fieldEntity)
                } else {
                    // With no matching field, a toast names the subject's field type. Field
                    // binding opens with the current drone; without one, the drone list is loaded
                    // first (type 3).
                    mExamEntity.fieldEntity = null
                    //找不对应的圈时，要区分一下是哪种圈，EnumFieldType
                    val fieldTypeEntityList = EnumFieldType.values().toList()
                    fieldTypeEntityList.forEach { fieldTypeEntity ->
                        if (fieldTypeEntity.type == mExamEntity.subjectContentEntity.fieldCode) {
                            ToastUtil.showToast(mContext, getString(R.string.title_no_field2, getString(fieldTypeEntity.desc)))
                        }
                    }
                    if (mExamEntity.uavEntity != null) {
                        val fieldCode = mExamEntity.subjectContentEntity?.fieldCode ?: EnumFieldType.CIRCLE.type
                        FieldDotActivity2.toActivity(this, mExamEntity.uavEntity, fieldCode, true)
                    } else { //查询飞机，然后跳转地域绑定
                        getMyUavList(3)
                    }
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * The last-selected standard, or the first, is stored and applied to the current field's
     * drawing. An empty list clears the standard and asks the user to contact an administrator.
     */
    private fun getStandardList(licenseCode: String? = null) {
        viewModel.getStandardList(licenseCode, mSubjectContentEntity.id).observe(this) {
            if (it.code == "0") {
                val standardList: MutableList<ExamStandardEntity> = it.data as MutableList<ExamStandardEntity>
                if (standardList.isNotEmpty()) {
                    val standardEntity = standardList.firstOrNull { standard ->
                        standard.isLastSelect
                    } ?: standardList[0]
                    mExamEntity.standardEntity = standardEntity
                    mExamEntity.fieldEntity?.let {
                        setField(it, standardEntity)
                    }
                } else {
                    mExamEntity.standardEntity = null
                    ToastUtil.showToast(R.string.title_no_standard_pls_call_administrator_to_set)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * The binding parameter shadows the activity's binding, so these writes go to the device
     * popup. The loading dialog shown here is dismissed when the answer arrives. Missing base
     * station values are shown as empty strings.
     */
    private fun getBaseStationInfo(id: String, binding: DeviceInfoViewBinding) {
        LoadDialog.show(this)
        viewModel.getBaseStationInfo(id).observe(this) {
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                val baseStationEntity: BaseStationEntity? = it.data
                binding.nameTv.text = getString(R.string.name2, baseStationEntity?.name)
                binding.serialNumberTv.text = getString(R.string.serial_number, baseStationEntity?.rtkId ?: "")
                binding.locTv.text = getString(R.string.loc, baseStationEntity?.lat ?: "", baseStationEntity?.lng ?: "")
                binding.altitudeHeightTv.text = getString(R.string.altitude_height, baseStationEntity?.alt ?: "")
                binding.coverageAreaTv.text = getString(R.string.coverage_area, baseStationEntity?.radius ?: "")
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }

    }

    /**
     * The caller shows the loading dialog and this method dismisses it. A non-empty list shows the
     * first record's score and tip in green. An empty list shows the fail icon and the rejudge
     * button, so the query can be run again.
     */
    override fun getFixedWingList(id: String, viewBinding: PracticalOperationCompleteView2Binding) {
        viewModel.getFixedWingList(id).observe(this) {
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                val list: List<FlyTrackEntity> = it.data as List<FlyTrackEntity>
                if (list.isNotEmpty()) {
                    viewBinding.ivFail.gone()
                    viewBinding.tvRejudge.gone()
                    viewBinding.tvTip.gone()
                    viewBinding.numProgress.visible()
                    viewBinding.tvScore.visible()
                    viewBinding.desTv1.visible()
                    viewBinding.tvFinish.visible()
                    viewBinding.desTv1.text = list[0].scoreTip
                    viewBinding.numProgress.setRoundProgressColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_34DB68))
                    viewBinding.numProgress.setProgress(list[0].score.toInt())
                    viewBinding.tvScore.text = list[0].score.toString()
                    viewBinding.tvScore.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_34DB68))
                } else {
                    viewBinding.ivFail.visible()
                    viewBinding.tvRejudge.visible()
                    viewBinding.tvTip.text = getString(R.string.title_judge_fail)
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }


    /**
     * Codes 1 and 2 open the pass/fail popup with the mistake log, each comma becoming a new line,
     * so "a,b" shows on two lines. Code 3 opens the fixed-wing popup, which counts down before
     * querying the score. Either popup is half the display width (2400 px gives 1200) and is
     * offset by xDev.
     */
    private fun showExamDoneWindow(droneMsg: OperatingDroneMsg) {
        if (droneMsg.resultCode == 1 || droneMsg.resultCode == 2) {
            val vBinding = PracticalOperationCompleteViewBinding.inflate(mInflater)
            val lp = vBinding.containerView.layoutParams as LinearLayout.LayoutParams
            lp.width = DensityUtil.getDisplayWidth3(mContext) / 2 * 1
            vBinding.containerView.layoutParams = lp
            vBinding.numProgress.invisible()
            vBinding.tvScore.invisible()
            vBinding.imgExamResult.visible()
            vBinding.tvExamResult.visible()
            vBinding.tvNext.gone()
            vBinding.tvContinue.gone()
            vBinding.tvFinish.gone()
            vBinding.tvToRecord.visible()
            vBinding.tvContinueExam.visible()
            vBinding.titleTv.text = getString(R.string.title_exam_result)
            vBinding.desTv1.text = droneMsg.mistakeLog.replace(",", "\n")
            if (droneMsg.resultCode == 1) {
                vBinding.imgExamResult.setImageResource(R.mipmap.img_exam_pass)
                vBinding.tvExamResult.text = getString(com.jalnevel.module.common.R.string.title_pass)
            } else if (droneMsg.resultCode == 2) {
                vBinding.imgExamResult.setImageResource(R.mipmap.img_exam_fail)
                vBinding.tvExamResult.text = getString(com.jalnevel.module.common.R.string.title_not_pass)
                vBinding.tvExamResult.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_F31212))
            }
            mPracticeFinishWindow = MyPopupWindowManager(binding.parentView, vBinding.root, null, null, null, false, "", "", true).show(xDev)

            // Continue closes the popup, shows start again and opens the student picker for the
            // next examinee.
            vBinding.tvContinueExam.setOnClickListener {
                stopSpeech()
                mPracticeFinishWindow.dismiss()
                binding.tvStartPractice.visible()
                toStudentPage()
            }

            vBinding.tvToRecord.setOnClickListener {
                val condition = HashMap<String, Any>()
                // Opens the track page for this record. A missing record id is sent as an empty
                // string.
                condition["examRecordId"] = mExamEntity.examRecordId ?: ""
                Routes.startActivity(mContext, "/module_fly/activity/ExamTracksActivity", condition)
            }

        } else if (droneMsg.resultCode == 3) {
            val vBinding = PracticalOperationCompleteView2Binding.inflate(mInflater)
            val lp = vBinding.containerView.layoutParams as LinearLayout.LayoutParams
            lp.width = DensityUtil.getDisplayWidth3(mContext) / 2 * 1
            vBinding.containerView.layoutParams = lp

            mPracticeFinishWindow = MyPopupWindowManager(binding.parentView, vBinding.root, null, null, null, false, "", "", true).show(xDev)

            vBinding.tvFinish.setOnClickListener {
                stopSpeech()
                mPracticeFinishWindow.dismiss()
                binding.tvStartPractice.visible()
            }

            // Rejudge clears the tip and runs the same score query as the countdown.
            vBinding.tvRejudge.setOnClickListener {
                vBinding.tvTip.text = ""
                LoadDialog.show(this)
                getFixedWingList(droneMsg.id, vBinding)
            }

            vBinding.tvNext.gone()
            vBinding.progressbar.invisible()
            val count = 5 //倒计时秒数，结束后查询成绩
            var disposable: Disposable? = null
            vBinding.tvTip.text = "5\n" + mContext.getString(R.string.title_count_fix_wing_score)
            // Emits 1 to 5, one per second after a one-second delay, and the label shows count -
            // t: 5 at first, then 4, 3, 2, 1, 0. The subscription is added to
            // mCompositeDisposable, so disposing it in onDestroy stops the countdown. onComplete
            // then runs the score query.
            Observable.intervalRange(1, 5, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                        mCompositeDisposable.add(d)
                    }

                    override fun onNext(t: Long) {
                        vBinding.tvTip.text = "${count - t}\n" + mContext.getString(R.string.title_count_fix_wing_score)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {
                        disposable?.dispose()
                        LoadDialog.show(this@ExamMonitorActivity2)
                        getFixedWingList(droneMsg.id, vBinding)
                    }

                })

        }
    }

    /**
     * Once the composite is disposed, any disposable added to it later is disposed at once, so
     * this belongs only in onDestroy.
     */
    private fun disposable() {
        mCompositeDisposable.dispose()
    }


    /**
     * Set in onResume and cleared in onPause. It keeps map drawing and evaluate updates from
     * running while the screen is paused.
     */
    private var mActivityVisible = false

    /**
     * Type 0 resets coordinates, 1 edits the angle, 2 calibrates the field. During an exam, a
     * confirmation warns that the action stops the exam, and confirming force-ends it. Type 0 then
     * sends the reset command directly, skipping the reset dialog. With no exam running, the
     * action goes straight to actionType.
     */
    private fun operateAction(type: Int) {
        if (mExamining) {
            val oper = when (type) {
                0 -> {
                    getString(R.string.title_this_action_will_stop_practice2, getString(R.string.title_reset_coordinate)) + "\n" + getString(R.string.warning_reset_coordinate2)
                }
                1 -> {
                    getString(R.string.title_this_action_will_stop_practice2, getString(R.string.title_angle_edit))
                }
                2 -> {
                    getString(R.string.title_this_action_will_stop_practice2, getString(R.string.title_field_calibration))
                }
                else -> ""
            }
            CommonDialog.show(mContext, getString(R.string.please_attention), oper, false) { confirm ->
                if (confirm) {
                    forceEndExam()
                    if (type == 0) {
                        MobileClient.resetCoord(mExamEntity.uavEntity.sn)
                    } else {
                        actionType(type)
                    }
                }
            }
        } else {
            actionType(type)
        }
    }

    /**
     * Types 0 and 1 read the drone serial without a null check. Type 2 needs both field and drone;
     * when either is missing it calls checkField, which prompts only for a missing field.
     */
    private fun actionType(type: Int) {
        when (type) {
            0 -> {
                showResetDialog(mExamEntity.uavEntity.sn)
            }
            1 -> {
                showEditAngleDialog(mExamEntity.uavEntity.sn)
            }
            2 -> {
                if (mExamEntity.fieldEntity == null || mExamEntity.uavEntity == null) {
                    checkField()
                    return
                }
                FieldCalibrationActivity.toActivity(mContext as Activity, mExamEntity.fieldEntity, mExamEntity.uavEntity.sn, true)
            }
        }
    }

    /**
     * Puts "-" in every telemetry and deviation label, so a newly selected drone shows no old
     * readings before its first state arrives.
     */
    private fun resetUavInfo() {
        binding.tvUavHeight.text = "-"    //高度
        binding.tvGpsState.text = "-"    //卫星状态
        binding.tvGpsNum.text = "-"    //卫星数量
        binding.tvUavMode.text = "-"    //模式
        binding.tvUavSpeed.text = "-"    //地面速度
        binding.tvUavVoltage.text = "-"    //电池电压
        binding.tvUavHeading.text = "-"    //机头朝向
        binding.tvUavAngleSpeed.text = "-"    //角速度

        binding.tvHeadingDev.text = "-"
        binding.tvHeightDev.text = "-"
        binding.tvHorizontalDev.text = "-"
        binding.tvDeduction.text = "-"
        binding.tvCountdown.text = "-"

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * The drone panel's left margin is the status bar height on notched screens, otherwise 10 dp.
     * xDev is half of the panel's right edge minus the right action panel's width. For example,
     * left 30, width 400 and right panel 200 give (430 - 200) / 2 = 115. The panel's left comes
     * from the last layout pass.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val lp = binding.layoutUav.layoutParams as ConstraintLayout.LayoutParams
        lp.leftMargin = if (ImmersionBar.hasNotchScreen(this)) {
            ImmersionBar.getStatusBarHeight(this)
        } else {
            DensityUtil.dp2px(mContext, 10)
        }
        binding.layoutUav.layoutParams = lp

        xDev = (binding.layoutUav.left + binding.layoutUav.width - binding.layoutRightAction.width) / 2
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        mActivityVisible = true
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        mActivityVisible = false
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    /**
     * Disconnects the socket and disposes the pending countdowns, besides the map teardown and
     * stack removal.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        mMapControl.onDestroy()
        NettyClient.getInstance().disconnect()
        disposable()
        StackManager.getStackManager().popActivity(this)
    }

    private fun setEvaluateData(data: UavEvaluateInfo) {}

    companion object {
        private const val REQUEST_CODE = 101
        /**
         * Intent extra key for the bring-fly record read in initData.
         */
        const val DATA = "data"
    }

}
