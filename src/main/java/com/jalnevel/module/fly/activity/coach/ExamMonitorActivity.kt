/*
 * Runs the coach's live monitor for a drone exam, in one of two modes: starting an exam from a
 * chosen drone and field, or watching an exam already under way by its record id. Startup reads
 * the intent, builds the map and asks the Netty server to start the exam or to send its evaluation
 * info. Server messages arrive as event-bus events and drive map drawing, the telemetry panel, the
 * operation result and the notice dialogs. Drone state is handled twice: receiveData on a
 * background thread updates the map and the exam flag, then reposts the state for the text panels.
 * mExaming, set from each drone state and cleared by endExam, decides how the back and end buttons
 * behave.
 */
package com.jalnevel.module.fly.activity.coach

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.MsgCommonNotice
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.module.common.bean.LicenseEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.GsonUtils
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.bean.EnumFieldSecondType
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.ExamMonitorEntity
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.databinding.ActivityPracticeMonitorBinding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.utils.getLast8SerialNumber
import com.jalnevel.module.lib_base.app.BaseApplication
import com.jalnevel.module.lib_base.bean.BaseConfigs
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity holding the exam state shared by its event handlers; the map, the drone-state fields
 * and several helpers come from BaseMonitorActivity.
 */
class ExamMonitorActivity : BaseMonitorActivity<ActivityPracticeMonitorBinding>() {

    /**
     * toActivity puts only the exam entity and the mode type. The direct-monitor mode instead
     * reads examRecordId, studentName, studentUserId, studentId, subjectContentData and
     * licenseList extras, which toActivity does not set, so that mode needs a launch that supplies
     * them.
     */
    companion object {
        private const val EXAM_MONITOR_DATA = "examMonitorData"
        private const val TAG = "ExamMonitorActivity"
        private const val TYPE = "type"
        var TYPE_SELECT_UAV_AND_FIELD = 0
        var TYPE_DIRECT_SEE_MONITOR = 1
        fun toActivity(context: Context, type: Int, examMonitorEntity: ExamMonitorEntity?) {
            val intent = Intent(context, ExamMonitorActivity::class.java)
            intent.putExtra(EXAM_MONITOR_DATA, examMonitorEntity)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }
    }

    private var mExamRecordId = ""
    /**
     * If the type extra is missing this falls back to 0, which equals TYPE_SELECT_UAV_AND_FIELD,
     * so the activity then expects the exam entity extra.
     */
    private val mType: Int by lazy { intent.getIntExtra(TYPE, 0) }
    private var mExamMonitorEntity: ExamMonitorEntity? = null
    /**
     * Read only when the direct-monitor confirm dialog routes onward; there it is dereferenced
     * with !!, so that path needs the extra present.
     */
    private val mLicenseList: ArrayList<LicenseEntity>? by lazy { intent.getParcelableArrayListExtra<LicenseEntity>("licenseList") }
    private var mFieldInfoEntity: FieldInfoEntity? = null
    /**
     * Guards the one-time post of event 45 in receiveData. It is checked and set inside
     * synchronized(this) because receiveData runs on async event-bus threads.
     */
    private var mSendStartMsg = false
    /**
     * Last rotated-circle centre drawn. A new drone state redraws the circle only when its centre
     * latitude differs from mCenterLat and is not 0.0.
     */
    private var mCenterLat = 0.0
    private var mCenterLon = 0.0
    //正在考试
    private var mExaming = false
    /**
     * Exam attempt count last seen in a drone message. When the incoming examTimes differs from
     * it, the drawn drone line is cleared.
     */
    private var mCurrentExamIndex = 0

    private var mStudentName = ""
    private var mStudentUserId = ""
    private var mStudentId = ""


    private var mSubjectContentData: SubjectContentEntity? = null

    @Subscribe
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        init(null,true,true)
        connectNetty()
    }


    /**
     * Last evaluation info from event 108. The MAP_LOADED handler reuses it when the map finishes
     * loading after the info arrived.
     */
    private var mUavEvaluateInfo: UavEvaluateInfo? = null

    /**
     * In select mode the entity extra is required: every access uses !!, so a missing extra throws
     * here. The map control and the gray and 11dp spans are created before any drone state
     * arrives, because setUavStateData and setDroneMsgData use colorSpan and sizeSpan, which are
     * lateinit.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        if (mType == TYPE_SELECT_UAV_AND_FIELD){
            mExamMonitorEntity = intent.getParcelableExtra(EXAM_MONITOR_DATA)
            mExamRecordId = mExamMonitorEntity!!.examRecordId
            mUavSn = mExamMonitorEntity!!.uavEntity.sn
            binding.tvStudent.text = getString(
                R.string.title_exam_info,
                mExamMonitorEntity!!.studentName,
                mExamMonitorEntity!!.coachName,
                mExamMonitorEntity!!.fieldEntity.name
            )
            binding.tvSubject.text = getString(
                com.jalnevel.module.common.R.string.title_practice_subject3,
                mExamMonitorEntity!!.subjectContentEntity.name
            )
        }else if (mType == TYPE_DIRECT_SEE_MONITOR){
            mExamRecordId = intent.getStringExtra("examRecordId") ?: ""
            mStudentName = intent.getStringExtra("studentName") ?: ""
            mStudentUserId = intent.getStringExtra("studentUserId") ?: ""
            mStudentId = intent.getStringExtra("studentId") ?: ""
            mSubjectContentData = intent.getParcelableExtra("subjectContentData")
        }
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)
        colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_DCDCDC))
        sizeSpan = AbsoluteSizeSpan(11, true)

        binding.imgEnd.visible()
    }

    /**
     * When the socket is already up, the mode-specific request goes out at once. Otherwise only
     * connectServer is called, and the request is sent later from the event 105 branch of
     * onMessageEvent.
     */
    private fun connectNetty() {
        if (NettyClient.getInstance().connectStatus) {
            if (mType == TYPE_SELECT_UAV_AND_FIELD){
                MobileClient.startEXAM(mExamMonitorEntity!!)
            }else if (mType == TYPE_DIRECT_SEE_MONITOR){
                MobileClient.getMsgUavEvaluateInfo(mExamRecordId)
            }

        } else {
            NettyClient.getInstance().connectServer()
        }
    }

    /**
     * Dispatches bus events by EventMsg type. It also handles MsgUavState objects, which
     * receiveData reposts, so the text panels update after the map work.
     */
    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                // Until a first drone state has set mReceiveUavState, each type-105 event resends
                // the start or evaluation request. That makes it a retry for the request
                // connectNetty could not send while offline.
                105 -> {
                    if (!mReceiveUavState) {
                        if (mType == TYPE_SELECT_UAV_AND_FIELD){
                            MobileClient.startEXAM(mExamMonitorEntity!!)
                        }else if (mType == TYPE_DIRECT_SEE_MONITOR){
                            MobileClient.getMsgUavEvaluateInfo(mExamRecordId)
                        }
                    }
                    // Flips the signal lamp between visible and invisible on each 105 event, so it
                    // blinks as these events arrive.
                    binding.tvSignalLamp.visibility =
                        if (binding.tvSignalLamp.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
                }
                // The payload is cast to MsgConnectState, and its state string is compared with
                // the OFFLINE and ONLINE enum names; any other value changes nothing.
                104 -> {
                    val state = event.data as MsgConnectState
                    if (state.state == MsgConnectState.StateEnum.OFFLINE.name) {
                        playWarningSoundAndToast(R.string.not_connect_drone)
                        binding.tvDrone.text = getString(com.jalnevel.module.common.R.string.drone_wait_connect)
                    } else if (state.state == MsgConnectState.StateEnum.ONLINE.name) {
                        playWarningSoundAndToast(R.string.drone_connect_success)
                        if (mUavOfflineDialog?.isShowing == true) {
                            mUavOfflineDialog?.dismiss()
                        }
                        // On reconnect the start request is sent again only in select mode and
                        // only while an exam is running, as set by the last drone state.
                        if (mType == TYPE_SELECT_UAV_AND_FIELD && mExaming) {
                            MobileClient.startEXAM(mExamMonitorEntity!!)
                        }
                    }
                }
                110 -> {
                    handleCommonNotice(event.data as MsgCommonNotice)
                }
                // The header and drone serial are taken from the evaluation info instead of intent
                // extras. The info is used only in direct-monitor mode.
                108 -> {
                    mUavEvaluateInfo = event.data as UavEvaluateInfo
                    if (mType == TYPE_DIRECT_SEE_MONITOR){
                        mUavEvaluateInfo?.let {
                            binding.tvStudent.text = getString(
                                R.string.title_exam_info,
                                it.studentName,
                                it.coachName,
                                it.fieldName
                            )
                            binding.tvSubject.text = getString(
                                com.jalnevel.module.common.R.string.title_practice_subject3,
                                it.uavSubjectName
                            )
                            mUavSn = it.uavSerial ?: ""
                            // With type 1 the field is drawn now only if the map has loaded;
                            // otherwise the MAP_LOADED branch draws it from the stored
                            // mUavEvaluateInfo. The else path draws at once without checking
                            // mMapLoaded.
                            if (it.type == 1){
                                if (mMapLoaded){
                                    initFieldData(it.createFieldEntity())
                                }
                            }else{
                                // For any type other than 1, the coach is asked whether to use
                                // this drone again, showing the last 8 characters of its serial.
                                // Confirming opens the confirm activity with the student extras
                                // and closes this screen; declining leaves the monitor open.
                                initFieldData(it.createFieldEntity())
                                CommonDialog.show(
                                    mContext,
                                    getString(
                                        com.jalnevel.module.common.R.string.title_uav_has_use_to_practice_sure_to_use_again,
                                        getLast8SerialNumber(it.uavSerial ?: "")
                                    ),
                                    false
                                ) { isOk ->
                                    if (isOk) {
                                        // mSubjectContentData and mLicenseList are dereferenced
                                        // with !!, so this route needs both extras in the
                                        // launching intent.
                                        val map = HashMap<String, Any>()
                                        map["subjectContentData"] = mSubjectContentData!!
                                        map["studentUserId"] = mStudentUserId
                                        map["studentId"] = mStudentId
                                        map["studentName"] = mStudentName
                                        map["examRecordId"] = mExamRecordId
                                        map["licenseList"] = mLicenseList!!
                                        Routes.startActivity(
                                            mContext as Activity,
                                            "/module_fly/activity/coach/ExamUavAndFieldConfirmActivity",
                                            map
                                        )
                                        finish()
                                    }
                                }
                            }
                        }
                    }
                }
                // Map loading and the field data can arrive in either order. This branch covers
                // the case where the data came first; in direct mode nothing is drawn if no
                // evaluation info has arrived yet.
                EventMsg.MAP_LOADED -> {
                    if (mType == TYPE_SELECT_UAV_AND_FIELD) {
                        initFieldData(mExamMonitorEntity!!.fieldEntity)
                    } else if (mType == TYPE_DIRECT_SEE_MONITOR) {
                        mUavEvaluateInfo?.let {
                            initFieldData(it.createFieldEntity())
                        }
                    }
                }
            }
        } else if (event is MsgUavState) {
            // setUavStateData must run before setDroneMsgData: it ends by resetting colorSpan to
            // gray, and the deviation labels reuse colorSpan.
            setUavStateData(event)
            setDroneMsgData(getDroneMsg(event.addition))
        }
    }

    /**
     * Stores the entity before drawing, because initPoliceField reads mFieldInfoEntity and not its
     * argument. A field code matching no branch is stored but draws nothing.
     */
    private fun initFieldData(fieldInfoEntity: FieldInfoEntity) {
        mFieldInfoEntity = fieldInfoEntity
        if (fieldInfoEntity.fieldCode == EnumFieldType.CIRCLE.type) {
            //圆形场地
            mMapControl.drawCircleField(
                fieldInfoEntity.deviDist,
                fieldInfoEntity.pointRange,
                fieldInfoEntity.pointsForMap
            )
            mMapControl.rotation()
        } else if (fieldInfoEntity.fieldCode == EnumFieldType.POLYGON.type) {
            //多边形场地
            //添加场地边界
            mMapControl.drawPolygonField(
                fieldInfoEntity.pointsForMap,
                fieldInfoEntity.deviDist,
                fieldInfoEntity.pointRange
            )
        } else if (fieldInfoEntity.fieldCode == EnumFieldType.FIX_WING.type) {
            //固定翼场地
            mMapControl.drawFixWingField(
                fieldInfoEntity.pointsForMap,
                fieldInfoEntity.centerPoint,
                fieldInfoEntity.wideDistance
            )
        } else if (fieldInfoEntity.fieldCode == EnumFieldType.POLICE.type) {
            //警务航拍场地
            initPoliceField(fieldInfoEntity.fieldSecondCode)
        }
    }

    /**
     * Does nothing when no field entity has been stored, for example when a police-field change
     * arrives before any field was drawn. A null second code is drawn as the circular police
     * field.
     */
    private fun initPoliceField(secondCode: String?) {
        //警务航拍场地
        mFieldInfoEntity?.let {
            if (secondCode == null || secondCode == EnumFieldSecondType.CIRCLE.type) {
                //圆形警务场地
                mMapControl.drawPoliceField(
                    it.deviDist,
                    it.pointRange,
                    it.pointsForMap
                )
                mMapControl.rotation()
            } else if (secondCode == EnumFieldSecondType.CROSS.type) {
                //十字形
                mMapControl.setPoliceFieldCross(
                    it.pointsForMap, it.centerPoint, it.c1, it.c2,
                    it.deviDist, it.pointRange
                )
            } else if (secondCode == EnumFieldSecondType.RHOMBUS.type) {
                //菱形
                mMapControl.setPoliceFieldRhombus(
                    it.pointsForMap, it.centerPoint, it.c1, it.c2,
                    it.deviDist, it.pointRange
                )
            } else if (secondCode == EnumFieldSecondType.INVERTED_TRIANGLE.type) {
                //倒三角形
                mMapControl.setPoliceFieldInvertedTriangle(
                    it.pointsForMap, it.centerPoint, it.c1, it.c2,
                    it.deviDist, it.pointRange
                )
            } else if (secondCode == EnumFieldSecondType.VERTICAL_RHOMBUS.type) {
                //竖向菱形
                mMapControl.setPoliceFieldVerticalRhombus(
                    it.pointsForMap, it.centerPoint, it.c1, it.c2,
                    it.deviDist, it.pointRange
                )
            } else if (secondCode == EnumFieldSecondType.VERTICAL_RECTANGLE.type) {
                //长方形
                mMapControl.setPoliceFieldVerticalRectangle(
                    it.pointsForMap,
                    it.centerPoint,
                    it.c1,
                    it.c2,
                    it.deviDist,
                    it.pointRange
                )
            }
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
        binding.imgEnd.setOnClickListener(this)
    }

    /**
     * Compares by identity against the bound views. Each click also reaches super.onClick first.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when {
            v === binding.imgBack -> onBackPressed() // 左上角返回按钮
            v === binding.imgResetCoord -> showResetDialog(mUavSn)
            v === binding.imgLocation -> {
                //定位
                mMsgUavState?.let {
                    mMapControl.setCameraPosition(LatLng(it.lat, it.lon))
                } ?: ToastUtil.showToast(R.string.not_connect_drone)
            }
            v === binding.imgAdjustAngle -> showEditAngleDialog(mUavSn)
            v === binding.imgReboot -> showRebootDialog(mUavSn)
            // While an exam runs, confirming sends forceEndExam with an empty second argument and
            // the current serial, then pops every stacked activity. When no exam runs, only a
            // toast is shown.
            v === binding.imgEnd -> {
                if (mExaming) {
                    CommonDialog.show(
                        mContext, getString(R.string.please_attention),
                        getString(R.string.title_sure_to_force_end_exam), false
                    ) { ok ->
                        if (ok) {
                            MobileClient.forceEndExam(mExamRecordId, "", mUavSn)
                            StackManager.getStackManager().popAllActivitys()
                        }
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.title_exam_end))
                }
            }
        }
    }

    /**
     * While examining, the dialog's boolean decides whether forceEndExam is sent: it is sent only
     * when the value is false. Either way every stacked activity is popped. Without an exam the
     * stack is popped at once.
     */
    override fun onBackPressed() {
        if (mExaming) {
            CommonDialog.show(
                mContext,
                getString(R.string.please_attention),
                getString(R.string.title_examing_sure_to_leave),
                getString(com.jalnevel.module.common.R.string.title_force_to_end_exam),
                getString(R.string.title_exit_monitor),
                false
            ) {
                it.let { cancel ->
                    if (!cancel) {
                        //强制结束
                        MobileClient.forceEndExam(mExamRecordId, "", mUavSn)
                    }
                    StackManager.getStackManager().popAllActivitys()
                }
            }
        } else {
            StackManager.getStackManager().popAllActivitys()
        }
    }

    /**
     * Runs on an event-bus background thread, so view and map work is wrapped in an Observable
     * scheduled on the main thread. The state fields and flags are written from this thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    //接收到数据后更新地图
    fun receiveData(event: EventMsg<*>) {
        // Only type-100 events are handled, and their payload is cast to MsgUavState.
        if (event.type == 100) {
            val msgUavState = event.data as MsgUavState
            mMsgUavState = msgUavState
            IEventBus.post(msgUavState)
            mReceiveUavState = true
            if (mType == TYPE_SELECT_UAV_AND_FIELD){
                //发送开始考试，实时发送无人机状态
                val sendStart = synchronized(this) {
                    if (mSendStartMsg) false else { mSendStartMsg = true; true }
                }
                if (sendStart) {
                    IEventBus.post(EventMsg<Any>(45))
                }
            }

            // The exam counts as running exactly when the state's addition text parses as an
            // operating message; a blank or non-JSON addition sets mExaming to false.
            val droneMsg: OperatingDroneMsg? = getDroneMsg(msgUavState.addition)
            mExaming = droneMsg != null
            // map runs on the main thread. It closes the loading dialog, moves the drone marker
            // and heading, and, when the centre moved, swaps the rotated circle. It passes
            // addDronePoint's Boolean on to the subscriber.
            Observable.just(msgUavState)
                .map { uavState: MsgUavState ->
                    LoadDialog.dismiss(mContext)
                    //更新地图上无人机点位数据
                    val addDronePoint = mMapControl.addDronePoint(
                        LatLng(uavState.lat, uavState.lon)
                    )
                    binding.tvDrone.text = getLast8SerialNumber(uavState.uavSerial)
                    mMapControl.setDroneRotation(uavState.heading.toFloat())
                    // Only a latitude change triggers the redraw; centerLon is copied along with
                    // it. Example: centre 30.1, 120.2 then 30.1, 120.3 leaves the circle as is.
                    if (uavState.centerLat != mCenterLat && uavState.centerLat != 0.0) {
                        //圆心纬度变化且不为0时
                        mCenterLat = uavState.centerLat
                        mCenterLon = uavState.centerLon
                        //移除15度后的圆
                        mMapControl.removeCircleAfterRotate15()
                        //画出旋转15度后的圆
                        mMapControl.drawCircleAfterRotate15(mCenterLat, mCenterLon)
                    }
                    return@map addDronePoint
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ flag: Boolean ->
                    //接收到飞手操作信息才画线
                    droneMsg?.let { msg ->
                        if (flag) {
                            MLog.i(TAG, "droneMsg.isDrawLine() ${msg.isDrawLine}")
                            //画无人机航线
                            mMapControl.drawDroneLine(
                                if (msg.isDrawLine) com.jalnevel.module.common.R.color.color_1AFA29
                                else com.jalnevel.module.common.R.color.transparent
                            )
                        }
                    }
                }) { throwable: Throwable ->
                    throwable.printStackTrace()
                }
        }
    }

    /**
     * span and colorSpan are shared and reassigned by both panel updaters. The color a label gets
     * depends on the last colorSpan assignment before it.
     */
    private lateinit var span: SpannableString
    private lateinit var colorSpan: ForegroundColorSpan
    private lateinit var sizeSpan: AbsoluteSizeSpan
    private var mUavSn = ""

    /**
     * The signal indicator flips on every call, even when uavState is null, because the null
     * return comes after the toggle.
     */
    private fun setUavStateData(uavState: MsgUavState?) {
        binding.tvSignalMsgUavState.visibility =
            if (binding.tvSignalMsgUavState.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
        uavState ?: return
        binding.tvXiangduigaodu.text = "${DoubleUtil.retainDecimalPoint(uavState.height)}m"
        binding.tvHaiba.text = "${DoubleUtil.retainDecimalPoint(uavState.altitude)}m"
        binding.tvGps.text = "${uavState.gpsNumber.toInt()}\n${uavState.gpsFixTypeStr}"
        // The GPS tip is hidden only when gpsFixType converts to exactly 5; every other value
        // shows it.
        binding.tvTip.visibility = if (uavState.gpsFixType.toInt() == 5) View.GONE else View.VISIBLE
        binding.tvSudu.text =
            getString(R.string.title_speed3, DoubleUtil.retainDecimalPoint(uavState.groundSpeed))
        binding.tvDianya.text = "${DoubleUtil.retainDecimalPoint(uavState.voltage)}v"
        //航向状态
        binding.tvHangxiangTop.text = "${uavState.heading.toInt()}°"
        // For heading types 1 and 2, the last 9 characters of the heading text are colored red or
        // green. Example: a 15-character string gets color from index 6 to 15. A label shorter
        // than 9 characters would give a negative start.
        when (uavState.state_HxType) {
            0 -> binding.tvHangxiangTop.text =
                "${uavState.heading.toInt()}°\n${getString(R.string.title_NONE)}"
            1 -> {
                colorSpan =
                    ForegroundColorSpan(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_FF0000))
                span = SpannableString(
                    "${uavState.heading.toInt()}°\n${getString(R.string.title_MAG_ANGLE)}"
                )
                val i = span.length - 9
                span.setSpan(colorSpan, i, span.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.tvHangxiangTop.text = span
            }
            2 -> {
                colorSpan =
                    ForegroundColorSpan(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_1AFA29))
                span = SpannableString(
                    "${uavState.heading.toInt()}°\n${getString(R.string.title_RTK_ANGLE)}"
                )
                val i = span.length - 9
                span.setSpan(colorSpan, i, span.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                binding.tvHangxiangTop.text = span
            }
            else -> binding.tvHangxiangTop.text =
                "${uavState.heading.toInt()}°\n${getString(R.string.title_NONE)}"
        }
        //角速度
        colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_DCDCDC))
        // colorSpan was just reset to gray, so every label below, and the deviation labels in
        // setDroneMsgData, use gray and not the heading color.
        binding.imgStatus.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                if (uavState.state_Init == 1) R.mipmap.state_init1 else R.mipmap.state_init0
            )
        )

        span = SpannableString(
            getString(
                R.string.title_angle_speed,
                DoubleUtil.retainDecimalPoint(uavState.angleVelocity)
            )
        )
        // The gray color and 11dp size cover only the first 3 characters of the angular-speed
        // text. The next labels use 4 or 5 characters; the rest keeps the view's default style.
        span.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvJiaosudu.text = span
        //系统状态
        span = SpannableString(
            getString(
                R.string.title_system_status,
                uavState.systemStateStr
            )
        )
        span.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvSystemStatus.text = span
        //飞行模式
        span = SpannableString(
            getString(
                R.string.title_fly_mode,
                uavState.flightModeStr
            )
        )
        span.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvFlyMode.text = span
        //飞机类型
        span = SpannableString(
            getString(
                R.string.title_uav_type,
                uavState.uavTypeStr
            )
        )
        span.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvUavType.text = span
    }

    /**
     * Last result text handled. The warning sound plays only when the result changes, so repeated
     * identical messages stay silent.
     */
    private var mResult = ""
    private var mFieldSecondCode: String? = null

    /**
     * Fills the exam panel from one operating message. A null message, meaning a state with no
     * parsable addition, leaves the panel unchanged.
     */
    private fun setDroneMsgData(droneMsg: OperatingDroneMsg?) {
        if (droneMsg == null) return
        var causeMsg = ""
        if (mResult != droneMsg.result) {
            playWarningSound(
                droneMsg.result,
                !droneMsg.isPlayVoiceComplete,
                droneMsg.isAgainBroadcast
            )
            mResult = droneMsg.result ?: ""
        }
        // When the result contains the operation-fail text, the part after the first "-" becomes
        // the re-exam reason. Example: "X-too high-Y" gives "too high"; with no dash the reason
        // view is left as it was.
        val split = droneMsg.result.split("-")
        if (droneMsg.result.contains(getString(R.string.title_operation_fail))) {
            if (split.size > 1) {
                causeMsg = MyTextUtil.getNotNullData(split[1])
                //重考原因
                binding.tvCause.text = getString(R.string.title_re_exam_reason, causeMsg)
                if (!binding.tvCause.isShown) {
                    binding.tvCause.visible()
                }
            }
        }
        //考试次数变化，清除线
        if (droneMsg.examTimes != mCurrentExamIndex) {
            // Removes the previous attempt's line so each attempt's route is drawn fresh.
            mMapControl.clearDroneLine()
            mCurrentExamIndex = droneMsg.examTimes
        }
        // Result codes 1, 2 and 3 each call endExam before setting the result text; any other code
        // leaves mExaming as receiveData set it.
        when (droneMsg.resultCode) {
            1 -> {
                //考试成功
                endExam()
                binding.tvResult.text = getString(R.string.title_exam_success)
                binding.tvResult.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_1AFA29
                    )
                )
            }
            // causeMsg is still empty here unless this same message carried the fail text with a
            // dash, so the failure line can show an empty reason.
            2 -> {
                //考试失败
                endExam()
                binding.tvResult.text = getString(R.string.title_exam_fail)
                binding.tvResult.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_FF0000
                    )
                )
                //失败原因
                binding.tvExamMsg.text =
                    getString(R.string.title_operation_fail_and_error_msg, causeMsg)
            }
            3 -> {
                //考试结束
                endExam()
                binding.tvResult.text = getString(R.string.title_exam_end_pls_to_check_result)
                binding.tvResult.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.purple
                    )
                )
            }
        }
        //航向偏差
        span = SpannableString(
            getString(
                R.string.title_heading_angle_dev,
                droneMsg.headingDeviation.toString()
            )
        )
        span.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvHangxiang.text = span
        //高度偏差
        span = SpannableString(
            getString(
                R.string.title_height_dev,
                droneMsg.heightDeviation.toString()
            )
        )
        span.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvGaodu.text = span
        //位置偏差
        span = SpannableString(
            getString(
                R.string.title_location_dev,
                droneMsg.distanceDeviation.toString()
            )
        )
        span.setSpan(colorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        span.setSpan(sizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvWeizhi.text = span
        // A countdown of 0 hides the view; any other value, negatives included, is shown as is.
        if (droneMsg.countDown == 0) {
            binding.tvCountdown.gone()
        } else {
            binding.tvCountdown.text = droneMsg.countDown.toString()
            binding.tvCountdown.visible()
        }

        // Redraws the police field only when the second code differs from the last one seen.
        // mFieldSecondCode starts null, so a first message whose code is null causes no redraw.
        if (droneMsg.fieldCode == EnumFieldType.POLICE.type &&
            mFieldSecondCode != droneMsg.fieldSecondCode
        ) {
            mMapControl.clearDroneLine()
            initPoliceField(droneMsg.fieldSecondCode)
            mFieldSecondCode = droneMsg.fieldSecondCode
        }
    }

    /**
     * Mirrors each spoken text into the exam message view after the base class handles it.
     */
    override fun setSpeakText(s: String) {
        super.setSpeakText(s)
        binding.tvExamMsg.text = s
    }

    /**
     * mNotice is the last notice text shown. mUavOfflineDialog is built once and reused, and it is
     * also closed when event 104 reports the drone online.
     */
    private var mNotice = ""
    private var mUavOfflineDialog: MaterialDialog? = null

    //处理通用通知
    override fun handleCommonNotice(contentBean: MsgCommonNotice) {
        // For voice-plus-popup notices the dialog text is always updated. Sound and show happen
        // only when the text differs from mNotice, so the same notice sent twice appears once.
        when (contentBean.type) {
            //语音+弹窗
            MsgCommonNotice.NoticeType.VOICE_PLUS_POPUP.code -> {
                if (mUavOfflineDialog == null) {
                    mUavOfflineDialog = MaterialDialog(mContext, MaterialDialog.DEFAULT_BEHAVIOR)
                        .title(R.string.please_attention, null)
                        .message(null, contentBean.msg, null)
                        .positiveButton(R.string.tip_i_know, null) { dialog ->
                            dialog.dismiss()
                        }
                } else {
                    mUavOfflineDialog?.message(null, contentBean.msg, null)
                }
                if (mNotice != contentBean.msg) {
                    mNotice = contentBean.msg

                    playWarningSound(mNotice)
                    mUavOfflineDialog?.show()
                }
            }
            //token过期
            MsgCommonNotice.NoticeType.TOKEN_EXPIRED.code -> {
                // An expired token clears the stored account, opens the password login with flag 2
                // from the application context, then finishes this screen.
                ToastUtil.showToast(contentBean.msg)
                AccountUtil.clearUser()
                val map = HashMap<String, Any>()
                map["flag"] = 2
                Routes.startActivityFlag(BaseApplication.application, "/module_user/activity/PwdLoginActivity", map)
                finish()
            }
            else -> {
                playWarningSoundAndToast(contentBean.msg)
            }
        }
    }

    /**
     * Clears the running flag, which changes the end and back buttons to plain exits, and posts
     * event 23.
     */
    private fun endExam() {
        mExaming = false
        IEventBus.post(EventMsg<Any>(23))
    }

    /**
     * Parses only text that starts with "{" and ends with "}". Blank or null text and any other
     * shape return null, which callers read as no exam running.
     */
    override fun getDroneMsg(text: String?): OperatingDroneMsg? {
        if (text.isNullOrBlank()) return null
        return if (text.startsWith("{") && text.endsWith("}")) {
            GsonUtils.toObject(text, OperatingDroneMsg::class.java) as OperatingDroneMsg
        } else {
            null
        }
    }

    /**
     * Each lifecycle callback is forwarded to the Mapbox MapView, which needs these calls to
     * manage its rendering and resources.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }


    /**
     * Tears down the map, closes the Netty connection and removes this activity from the stack
     * manager it joined in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        mMapControl.onDestroy()
        NettyClient.getInstance().disconnect()
        StackManager.getStackManager().popActivity(this)
    }

}
