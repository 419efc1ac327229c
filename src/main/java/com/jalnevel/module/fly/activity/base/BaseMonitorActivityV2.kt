/*
 * Hosts the drone monitoring screen: a map view, live telemetry and warning panels, and pop-ups
 * for faults, RTK details and firmware updates. Lifecycle callbacks connect the socket client.
 * Clicks go through onClick, and bus events through onMessageEvent. Nearly every action reads or
 * changes the shared mMonitorEntity, which holds the selected drone, field, subject and standard,
 * then calls MobileClient or the view model; several replies repost bus events such as
 * SWITCH_MONITOR_UAV or SWITCH_MONITOR_FIELD. Drawing a field needs mMapLoaded and the xDev offset
 * set in onWindowFocusChanged, and open hooks with empty bodies (toSubjectPage, toStandardPage,
 * showExitDialog, showForceEndDialog) are left to subclasses.
 */
package com.jalnevel.module.fly.activity.base

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.ErrorInfo
import com.jalnevel.drone.protocol.msg.ErrorInfoItem
import com.jalnevel.drone.protocol.msg.MsgCommonNotice
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.drone.protocol.msg.MsgUavEvaluateInfo
import com.jalnevel.drone.protocol.msg.MsgUavOnlineList
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.drone.protocol.msg.UavUpdateInfoMsg
import com.jalnevel.module.common.bean.MonitorInfoEntity
import com.jalnevel.module.common.bean.SubjectContentEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.invisible
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.utils.ViewUtils
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.common.view.MyPopupWindow
import com.jalnevel.module.common.view.MyPopupWindowManager
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.field.FieldCalibrationActivity
import com.jalnevel.module.fly.activity.field.FieldDotActivityV2
import com.jalnevel.module.fly.activity.uav.FirmwareUpdateActivity
import com.jalnevel.module.fly.activity.uav.MyUavActivity
import com.jalnevel.module.fly.adapter.UavErrorAdapter
import com.jalnevel.module.fly.bean.EnumFieldSecondType
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.bean.UavFenceEntity
import com.jalnevel.module.fly.databinding.ActivityBringFlyBinding
import com.jalnevel.module.fly.databinding.DeviceInfoViewBinding
import com.jalnevel.module.fly.databinding.PracticalOperationCompleteView2Binding
import com.jalnevel.module.fly.map.ExamUtils
import com.jalnevel.module.fly.map.MapUtil
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.utils.toMapBoxLatLng
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.DensityUtil
import com.jalnevel.module.lib_base.utils.MMKVUtils
import com.jalnevel.module.lib_base.utils.Routes
import com.jalnevel.module.lib_base.view.LoadDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException

open class BaseMonitorActivityV2 : BaseMonitorActivity<ActivityBringFlyBinding>() {
    /**
     * Created on first access through ViewModelProvider scoped to this activity, so every request
     * below (drones, fields, fences, faults, base station, fixed wing) goes through one instance
     * that survives configuration changes. It is open so a subclass can provide a different
     * instance.
     */
    open val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this).get(MonitorViewModel::class.java)
    }

    protected var mSendStartPractice = false

    /**
     * Horizontal pixel offset recomputed on every window focus change. setField shifts the camera
     * by its negative, and the long-offline dialog receives it. It stays 0 until the first focus
     * change, so a field drawn before then is not shifted.
     */
    protected var xDev = 0

    /**
     * A single pop-up reused for the newest fault message. It is built on the first non-empty
     * fault event, and its content view is replaced on each later call instead of creating a new
     * window.
     */
    protected var mErrorInfoWindow: MyPopupWindow? = null
    /**
     * Built lazily by showErrorInfoList. While it is showing, fault events refresh its list, and
     * the single-fault pop-up is not opened over it.
     */
    private var mErrorListWindow: MyPopupWindow? = null
    protected var mUavEvaluateInfo: UavEvaluateInfo? = null
    /**
     * Unlike the two error windows, this one is set back to null by
     * dismissFirmwareUpdatePopupWindow, so the next show builds a fresh window.
     */
    protected var mFirmwareUpdateWindow: MyPopupWindow? = null
    /**
     * Cleared to an empty string when the selected drone reports OFFLINE.
     */
    protected var mResult = ""
    protected var mFieldSecondCode: String? = null
    protected var mMonitorInfoEntity: MonitorInfoEntity? = null
    protected var mCenterLat = 0.0
    protected var mCenterLon = 0.0
    /**
     * Stays true until the first telemetry message centres the camera on the drone. It is only
     * cleared when no field is selected, so a drone seen while a field is drawn can still be
     * centred on later.
     */
    protected var mEarthZoom = true
    protected var mCurrentExamIndex = 0
    protected var mCurrentFlyRecordId = ""

    /**
     * True means fault pop-ups and fault lists are suppressed. init reads it from
     * key_close_error_info, and the checkbox in the fault list writes it back as the inverse of
     * its checked state.
     */
    private var mCloseErrorInfo = true
    /**
     * Rebuilt on every showErrorInfoList call. Fault events update it only while mErrorListWindow
     * is showing.
     */
    private var mUavErrorAdapter: UavErrorAdapter? = null

    protected var mActivityVisible = false //页面是否在前台
    protected var mPracticing = false //是否正在训练
    protected var mStopPractice = false //停止后不再显示语音文本
    protected var mSyncUCloud = false //标记是否优云同步

    /**
     * super.onCreate must run first so that binding exists. MapView needs its own onCreate
     * forwarded before the map is used, and the later lifecycle callbacks keep forwarding in the
     * same way.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
        // Registers this screen on the shared activity stack; onDestroy pops it again.
        StackManager.getStackManager().pushActivity(this)
        // Passes true for both isRegisterEventBus and isFullStatus, then applies the stored mute,
        // sync and fault-suppression settings in the override below.
        init(null, true, true)
        // Runs after init, so the socket connection is only requested once the settings and
        // listeners are in place.
        connectNetty()
    }

    private fun connectNetty() {
        // getConnectStatus returns a nullable Boolean. Comparing with != true means both false and
        // null start a new connection, while true skips it.
        if (NettyClient.getInstance().getConnectStatus() != true) {
            NettyClient.getInstance().connectServer()
        }
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        val monitorMute = MMKVUtils.decodeBoolean("key_monitor_mute_flag")
        // The stored flag means muted, so it is inverted: a stored true calls
        // setParamVolume(false). decodeBoolean is asserted non-null here.
        setParamVolume(!monitorMute!!)
        // mUser may be null, but basicUserBrief is asserted non-null. A null isSyncUCloud falls
        // back to false.
        mSyncUCloud = mUser?.basicUserBrief!!.isSyncUCloud ?: false //是否优云同步
        // This value decides whether fault pop-ups appear at all; it is asserted non-null like the
        // mute flag.
        mCloseErrorInfo = MMKVUtils.decodeBoolean("key_close_error_info")!!
    }

    /**
     * Sends every clickable view to this activity's onClick. Views with no branch there, such as
     * imgReboot, imgAdjustAngle or tvSubjectName, are left to super.onClick.
     */
    override fun initListener() {
        super.initListener()
        binding.apply {
            imgBack.setOnClickListener(this@BaseMonitorActivityV2)
            imgResetCoord.setOnClickListener(this@BaseMonitorActivityV2)
            imgReset.setOnClickListener(this@BaseMonitorActivityV2)
            imgAdjustAngle.setOnClickListener(this@BaseMonitorActivityV2)
            imgReboot.setOnClickListener(this@BaseMonitorActivityV2)
            tvStudentName.setOnClickListener(this@BaseMonitorActivityV2)
            layoutLicenseAndStandard.setOnClickListener(this@BaseMonitorActivityV2)
            tvSubjectName.setOnClickListener(this@BaseMonitorActivityV2)
            tvFlyGuidance.setOnClickListener(this@BaseMonitorActivityV2)
            tvQuickEnter.setOnClickListener(this@BaseMonitorActivityV2)
            tvGpsNum.setOnClickListener(this@BaseMonitorActivityV2)
            ivShowRtkInfo.setOnClickListener(this@BaseMonitorActivityV2)
            imgFieldCalibration.setOnClickListener(this@BaseMonitorActivityV2)
            tvStartPractice.setOnClickListener(this@BaseMonitorActivityV2)
            tvRestart.setOnClickListener(this@BaseMonitorActivityV2)
            tvTypeSwitch.setOnClickListener(this@BaseMonitorActivityV2)
            tvExamMissionName.setOnClickListener(this@BaseMonitorActivityV2)
            uavAction.setOnClickListener(this@BaseMonitorActivityV2)
            uavActionSwitch.setOnClickListener(this@BaseMonitorActivityV2)
            tvUavName.setOnClickListener(this@BaseMonitorActivityV2)
            fieldAction.setOnClickListener(this@BaseMonitorActivityV2)
            fieldActionSwitch.setOnClickListener(this@BaseMonitorActivityV2)
            tvFieldName.setOnClickListener(this@BaseMonitorActivityV2)
            imgEnd.setOnClickListener(this@BaseMonitorActivityV2)
            tvEmergencyShutDown.setOnClickListener(this@BaseMonitorActivityV2)
            ivOneKeyCircleFly.setOnClickListener(this@BaseMonitorActivityV2)
            imgToUavList.setOnClickListener(this@BaseMonitorActivityV2)
            imgToFieldList.setOnClickListener(this@BaseMonitorActivityV2)
            layoutUav.setOnClickListener(this@BaseMonitorActivityV2)
            ivErrorInfo.setOnClickListener(this@BaseMonitorActivityV2)
            ivLampInfo.setOnClickListener(this@BaseMonitorActivityV2)
        }
    }

    override fun onClick(v: View?) {
        // The base handler runs first for every click, before the branches below. `when (v)`
        // matches by equality against the binding's views, so an unknown view falls through
        // silently.
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                onBackPressed()
            }
            binding.tvEmergencyShutDown -> { //紧急断电
                showEmergencyShutDownDialog()
            }
            binding.tvStartPractice -> {
                clickStartPractice()
            }
            binding.ivOneKeyCircleFly -> {//一键绕飞
                showOneKeyCircleFlyDialog()
            }
            binding.uavAction -> {
                locateUav()
            }
            binding.uavActionSwitch -> {
                toUavPage()
            }
            binding.tvUavName -> {
                toUavPage()
            }
            binding.fieldAction -> {
                // The field action opens field calibration. When a practice is running,
                // operateAction first asks for confirmation and stops the practice.
                operateAction(2)
            }
            binding.fieldActionSwitch -> {
                toFieldPage()
            }
            binding.tvFieldName -> {
                toFieldPage()
            }
            binding.tvFlyGuidance -> { //飞行指引
                // Opens the shared right-hand container activity with pageType 10. The other
                // navigation helpers in this class use the same route with different pageType
                // values.
                val map = HashMap<String, Any>()
                map["pageType"] = 10
                Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", map)
            }
            binding.tvGpsNum -> {
                // Forwards to ivShowRtkInfo with performClick, so the RTK pop-up is always
                // anchored to ivShowRtkInfo, even when the GPS count was tapped.
                binding.ivShowRtkInfo.performClick()
            }
            binding.ivShowRtkInfo -> {
                showRtkInfo(v)
            }
            binding.tvRestart -> {//重新开始
                // restart runs only after the user confirms, and it then runs its own drone,
                // subject, field and standard checks.
                CommonDialog.show(
                    mContext,
                    getString(R.string.title_sure_to_restart_practice),
                    false
                ) {
                    if (it) {
                        restart()
                    }
                }
            }
            binding.imgEnd -> {
                showForceEndDialog()
            }
            binding.imgToUavList -> {//进入无人机列表
                toUavPage()
            }
            binding.imgToFieldList -> {//进入场地列表
                toFieldPage()
            }
            binding.ivErrorInfo -> {//获取错误信息列表
                getErrorInfoList()
            }
            binding.ivLampInfo -> {
                toLampInfoPage()
            }
        }
    }

    /**
     * Only EventMsg payloads are handled, and each branch casts event.data without checking. A
     * payload of the wrong type for its event type throws ClassCastException. super.onMessageEvent
     * runs first for every event.
     */
    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                EventMsg.MAP_LOADED -> {
                    // mMapLoaded is set even in the background, so a later setField can still
                    // draw. The zoom, background and field drawing only happen while the activity
                    // is between onResume and onPause; otherwise the whole handler returns here.
                    mMapLoaded = true
                    if (!mActivityVisible) {
                        return
                    }
                    // Zooms to level 15 on the tenant's location. When the user or location is
                    // missing, null is passed on to zoomMap.
                    mMapControl.zoomMap(
                        15.0,
                        mUser?.basicUserBrief?.tenantLocation?.toMapBoxLatLng()
                    )
                    //初始化是地图还是黑色的背景
                    if (MMKVUtils.decodeBoolean(
                            "key_monitor_bg_flag",
                        ) == true
                    ) {
                        // The stored background flag picks black or transparent, the same choice
                        // MONITOR_BG_TYPE makes at run time.
                        mMapControl.setBlackBackground(Color.BLACK)
                    } else {
                        mMapControl.setBlackBackground(Color.TRANSPARENT)
                    }
                    //画场地
                    setField(mMonitorEntity.fieldEntity)
                }
                EventMsg.FIELD_CALIBRATION_FINISH -> {
                    val data = event.data as FieldInfoEntity//场地信息
                    // A calibration result replaces and redraws the field only when it has the
                    // same id as the selected field. Results for any other field are ignored.
                    if (mMonitorEntity.fieldEntity?.id == data.id) {
                        mMonitorEntity.fieldEntity = data
                        setField(mMonitorEntity.fieldEntity)
                    }
                }
                EventMsg.UPDATE_FIELD_NAME -> { //场地信息修改
                    val data = event.data as FieldInfoEntity
                    if (mMonitorEntity.fieldEntity != null && mMonitorEntity.fieldEntity?.id == data.id) {
                        // Only the name is copied and shown; the map drawing is left as it is.
                        mMonitorEntity.fieldEntity?.name = data.name
                        binding.tvFieldName.text = data.name
                    }
                }
                EventMsg.FIELD_DELETE_FINISH -> { //删除场地
                    val fieldId = event.data as String
                    if (null != mMonitorEntity.fieldEntity && mMonitorEntity.fieldEntity?.id == fieldId) {
                        binding.tvFieldName.text =
                            getString(R.string.title_click_to_select_field)
                        // Clears every map layer and the selection, so the next checkField prompts
                        // the user to pick a field again.
                        mMapControl.removeAllLayers()
                        mMonitorEntity.fieldEntity = null
                    }
                }
                EventMsg.DRAW_FIELD_FENCE -> { //围栏设置
                    val fence = event.data as UavFenceEntity
                    // openStatus 1 draws the fence and 0 removes it. Any other value leaves the
                    // map unchanged.
                    if (fence.openStatus == 1) {
                        mMapControl.drawFence(fence.fencePoints)
                    } else if (fence.openStatus == 0) {
                        mMapControl.removeFence()
                    }
                }
                EventMsg.LOCATE_FENCE_CENTER -> {//定位到围栏
                    val fence = event.data as UavFenceEntity
                    // Centres the camera on the point that MapUtil computes from all the fence
                    // vertices.
                    mMapControl.setCameraPosition(MapUtil.getCenterPointFromListOfLatlng(fence.fencePoints))
                }
                EventMsg.REMOVE_FIELD_FENCE -> {
                    mMapControl.removeFence()
                }
                EventMsg.FORCE_END_UAV_MISSION -> {//强制结束训练
                    //展示评判等级，和评判的评语
                    val data = event.data as MsgUavEvaluateInfo
                    forceEndMission(data)
                }
                EventMsg.MONITOR_WHETHER_PLAY_VOICE -> {
                    setParamVolume(event.data as Boolean)
                }
                EventMsg.MONITOR_BG_TYPE -> {//切换黑色背景
                    if (event.data as Boolean) {
                        mMapControl.setBlackBackground(Color.BLACK)
                    } else {
                        mMapControl.setBlackBackground(Color.TRANSPARENT)
                    }
                }
                EventMsg.CONNECT_SUCCESS -> {
                    // After the socket reconnects, the current drone state is requested again only
                    // when a monitor record with a non-blank id exists and a drone is selected.
                    // The request is keyed by the drone serial and trainRecordId.
                    if (mMonitorInfoEntity != null && !mMonitorInfoEntity?.id.isNullOrBlank()) {
                        if (mMonitorEntity.uavEntity != null) { //mMonitorInfoEntity为null就不会执行这里了
                            MobileClient.getUavState(mMonitorEntity.uavEntity.sn, mMonitorEntity.trainRecordId)
                        }
                    }
                }
                EventMsg.DRONE_CONNECT -> {//无人机上下线
                    val data = event.data as MsgConnectState
                    // Connection changes for any serial other than the selected drone's are
                    // dropped here.
                    if (data.uavSerial != mMonitorEntity.uavEntity?.sn) {
                        return
                    }
                    // state is compared against the enum names as strings, so a value matching
                    // neither name changes nothing.
                    if (data.state == MsgConnectState.StateEnum.OFFLINE.name) {
                        mResult = ""
                        playWarningSound(R.string.not_connect_drone, false, false)
                        binding.tvUavName.text = getString(com.jalnevel.module.common.R.string.drone_wait_connect)
                        if (mMonitorEntity.uavEntity != null && mMonitorEntity.uavEntity?.sn == data.uavSerial) {
                            // In this class network 1 marks the drone offline and 0 marks it
                            // online; telemetry in setUavStateData also sets 0.
                            mMonitorEntity.uavEntity?.network = 1
                        }
                        mMapControl.removePlaneMarker()
                        binding.tvDistanceTip.gone()
                    } else if (data.state == MsgConnectState.StateEnum.ONLINE.name) {
                        binding.tvExamMsg.text = ""
                        playWarningSound(R.string.drone_connect_success, false, false)
                        // Shows the drone name and serial on two lines.
                        binding.tvUavName.text =
                            mMonitorEntity.uavEntity.name + "\n" + mMonitorEntity.uavEntity.sn
                        if (mMonitorEntity.uavEntity != null && mMonitorEntity.uavEntity?.sn == data.uavSerial) {
                            mMonitorEntity.uavEntity?.network = 0
                        }

                        // The zoom refresh runs 500 ms later inside lifecycleScope, so it is
                        // cancelled if the activity is destroyed first.
                        lifecycleScope.launch {
                            delay(500)
                            mMapControl.refreshMapZoom()
                        }
                    }
                }
                // Routes to the handleCommonNotice override below, which switches on the notice
                // type.
                310 -> {//通用通知事件
                    val data = event.data as MsgCommonNotice
                    handleCommonNotice(data)
                }
                311 -> {//无人机故障信息
                    // A null or empty fault list closes the single-fault pop-up. A non-empty list
                    // opens or updates it unless faults are suppressed.
                    val data = event.data as ErrorInfo
                    val error = data.errors
                    if (error.isNullOrEmpty()) {
                        mErrorInfoWindow?.dismiss()
                    } else {
                        if (!mCloseErrorInfo) {
                            showErrorInfoPopupWindow(data)
                        }
                    }
                    // The open fault list is refreshed only when faults are not suppressed. An
                    // empty list clears the adapter and shows the all-correct view; otherwise the
                    // rows are replaced with the new errors.
                    if (mErrorListWindow?.isShowing == true && !mCloseErrorInfo) {
                        if (error.isNullOrEmpty()) {
                            if (mUavErrorAdapter?.data?.isNotEmpty() == true) {
                                mUavErrorAdapter?.setNewInstance(ArrayList())
                            }
                            mUavErrorAdapter?.setEmptyView(
                                ViewUtils.emptyDataView(
                                    R.string.uav_is_all_correct,
                                    this
                                )
                            )
                        } else {
                            mUavErrorAdapter?.setList(error)
                        }
                    }
                }
                EventMsg.MSG_ONLINE_UAV_LIST -> {//无人机上下线列表
                    event.data as MsgUavOnlineList
                }
                EventMsg.UAV_FIRMWARE_UPDATE -> {//固件更新事件
                    val msg = event.data as UavUpdateInfoMsg
                    // Only state 3 for the selected drone shows the warning. Any other firmware
                    // event, including state 3 for a different drone, hides the tip.
                    if (msg.uavSerial == mMonitorEntity.uavEntity?.sn && msg.state == 3) {
                        //自己的无人机固件更新中，显示提示
                        val total = getString(R.string.current_uav_is_update_pls_try_later)
                        val ssb = SpannableString(total)
                        val tipStr = getString(R.string.current_uav_is_update_pls_try_later1)
                        // Finds the highlight phrase inside the full sentence. If the translation
                        // does not contain it, indexOf gives -1 and the text is shown without
                        // colour. For example, a 5-character phrase found at index 10 is coloured
                        // over [10, 15).
                        val start = total.indexOf(tipStr)
                        if (start >= 0) {
                            ssb.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        this,
                                        com.jalnevel.module.common.R.color.color_FBC547
                                    )
                                ),
                                start,
                                start + tipStr.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        binding.tvWarningTip.text = ssb
                        binding.tvWarningTip.visible()
                        //收到此事件后隐藏固件更新弹出框
                        dismissFirmwareUpdatePopupWindow()
                    } else {
                        binding.tvWarningTip.gone()
                    }
                }
            }
        }
    }

    /**
     * Renders one telemetry message. It blinks the signal marker, centres the map on the first
     * fix, marks the drone online, fills the status texts, updates the distance tip and applies
     * the low voltage or low battery warning chosen by voltageWarningType.
     */
    protected fun setUavStateData(uavState: MsgUavState) {
        binding.apply {
            //飞机状态信号闪动
            tvSignalMsgUavState.visibility =
                if (tvSignalMsgUavState.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
            // Centring happens only without an active monitor record (null, blank id, or status
            // 0), only while mEarthZoom is still true, and only when no field is selected. It
            // zooms to level 18 on the drone.
            if (mMonitorInfoEntity == null || mMonitorInfoEntity?.id.isNullOrBlank() || mMonitorInfoEntity?.status == 0) {
                //首次设置当前地图中心
                if (mEarthZoom) {
                    if (mMonitorEntity.fieldEntity == null) { //如果没画场地就定位到飞机
                        mMapControl.setCameraPosition(
                            LatLng(
                                uavState.lat,
                                uavState.lon
                            )
                        )
                        mMapControl.zoomMap(18.0, LatLng(uavState.lat, uavState.lon))
                        mEarthZoom = false
                    }
                }
            }
            // Telemetry from the selected drone is treated as proof that it is online.
            if (mMonitorEntity.uavEntity?.sn == uavState.uavSerial) {
                mMonitorEntity.uavEntity?.network = 0 // 收到飞机状态时则当前飞机连接网络
            }

            //高度数据
            tvUavHeight.text = DoubleUtil.retainDecimalPoint(uavState.height) + "m"
            //定位数据
            tvGpsState.text = uavState.gpsFixTypeStr
            //星数
            tvGpsNum.text = "${uavState.gpsNumber}"
            //模式数据
            tvUavMode.text = uavState.flightModeStr
            //速度数据
            tvUavGroundSpeed.text =
                getString(R.string.title_speed3, DoubleUtil.retainDecimalPoint(uavState.groundSpeed))
            //TAS速度
            tvUavTanSpeed.text =
                getString(R.string.title_speed3, DoubleUtil.retainDecimalPoint(uavState.tanSpeed))
            //电量百分比
            tvBattery.text = uavState.batteryRemain.toString() + "%"
            //电压数据
            tvUavVoltage.text = DoubleUtil.retainDecimalPoint(uavState.voltage) + "v"
            //当前气压高度
            tvAltitude.text = DoubleUtil.retainDecimalPoint(uavState.altitude) + "m"
            //当前航向角
            tvUavHeading.text = uavState.heading.toInt().toString() + "°"
            //当前角速度
            tvUavAngleSpeed.text = DoubleUtil.retainDecimalPoint(uavState.angleVelocity) + "°/s"
            //计算飞机与场地的距离
            calculateDistance(false)
            //有电池信息时显示电量
            tvBattery.visibleOrGone(uavState.batteryIndex != 0)
            //按电压预警
            if (mMonitorEntity.uavEntity?.voltageWarningType == 0) {
                // Type 0 warns by voltage, so the battery text is reset to white as it is not the
                // watched value. voltageWarningValue is asserted non-null in both branches.
                tvBattery.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.white))
                //判断电压是否低于安全值
                if (uavState.voltage >= mMonitorEntity.uavEntity?.voltageWarningValue!!) {
                    tvUavVoltage.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_00F7FA
                        )
                    )
                    mMonitorEntity.uavEntity?.voltageDialogShowed = false
                } else {
                    //小于安全值电压为红色
                    tvUavVoltage.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_E80909
                        )
                    )
                    //展示电压不足警告弹窗
                    if (mMonitorEntity.uavEntity?.voltageDialogShowed == false) {
                        mMonitorEntity.uavEntity?.voltageDialogShowed = true
                        val message = getString(R.string.the_voltage_is_low)
                        showVoltageWarningDialog(message)
                    }
                }
            } else if (mMonitorEntity.uavEntity?.voltageWarningType == 1 && uavState.batteryIndex != 0) {
                //按电量预警
                tvUavVoltage.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_00F7FA))
                //判断电量是否低于安全值
                if (uavState.batteryRemain >= mMonitorEntity.uavEntity?.voltageWarningValue!!) {
                    tvBattery.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.white))
                    mMonitorEntity.uavEntity?.voltageDialogShowed = false
                } else {
                    tvBattery.setTextColor(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_E80909))
                    //展示电量不足警告弹窗
                    if (mMonitorEntity.uavEntity?.voltageDialogShowed == false) {
                        mMonitorEntity.uavEntity?.voltageDialogShowed = true
                        val message = getString(R.string.the_battery_is_low)
                        showVoltageWarningDialog(message)
                    }
                }
            }

        }
    }

    /**
     * Uses the last stored telemetry. Without any, a toast is shown; with it, lat and lon are
     * asserted non-null.
     */
    fun locateUav() {
        if (mMsgUavState != null) {
            mMapControl.setCameraPosition(
                LatLng(
                    mMsgUavState?.lat!!,
                    mMsgUavState?.lon!!
                )
            )
        } else {
            ToastUtil.showToast(getString(R.string.title_uav_offline_can_not_locate))
        }
    }

    /**
     * 重新开始训练
     */
    private fun restart() {
        // The checks short-circuit in the order drone, subject, field, standard. The first one
        // that fails shows its own toast or dialog and navigates, and the rest do not run, so the
        // user sees one prompt at a time.
        if (checkUav() && checkSubject() && checkField() && checkStandard()) {
            MobileClient.restart(mMonitorEntity)
            // The start button is shown again after a restart request, so practice can be started
            // from the beginning.
            binding.tvStartPractice.visible()
        }
    }

    /**
     * Always true here. getFieldListByCode asks it with 1 before starting the next practice
     * automatically, so an override can stop that start.
     */
    open fun checkStandardTip(type: Int): Boolean {
        return true
    }

    open fun toLampInfoPage() {
        // The lamp page needs a standard and receives it with pageType 23; without one, only a
        // toast is shown.
        if (mMonitorEntity.standardEntity != null) {
            val map = HashMap<String, Any>()
            map["selectStandard"] = mMonitorEntity.standardEntity
            map["pageType"] = 23
            Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", map)
        } else {
            ToastUtil.showToast(R.string.title_pls_select_fly_standard)
        }
    }

    open fun toStandardPage() {}

    /**
     * Passes the current drone and field when they exist so the container page can show them
     * selected; pageType is 1.
     */
    open fun toUavPage() {
        val map = HashMap<String, Any>()
        map["pageType"] = 1
        if (null != mMonitorEntity.uavEntity) {
            map["selectUav"] = mMonitorEntity.uavEntity
        }
        if (null != mMonitorEntity.fieldEntity) {
            map["selectField"] = mMonitorEntity.fieldEntity
        }
        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", map)
    }

    /**
     * While practising, the action first needs confirmation, and on confirm stopPractice runs
     * before it. After confirmation, type 0 resets coordinates straight through MobileClient,
     * while other types go to actionType. When not practising, actionType runs directly, so type 0
     * then shows showResetDialog instead.
     */
    private fun operateAction(type: Int) { //按钮操作用来显示弹窗的类型提示信息
        if (mPracticing) {
            val dialogTip = when (type) {
                0 -> {
                    val title =
                        getString(R.string.title_this_action_will_stop_practice,
                            getString(R.string.title_reset_coordinate)
                        )
                    "${title}\n${getString(R.string.warning_reset_coordinate2)}"
                }
                1 -> {
                    getString(
                        R.string.title_this_action_will_stop_practice,
                        getString(R.string.title_angle_edit)
                    )
                }
                2 -> {
                    getString(
                        R.string.title_this_action_will_stop_practice,
                        getString(R.string.title_field_calibration)
                    )
                }
                else -> ""
            }
            // A type outside 0 to 2 builds an empty message, but the dialog still appears.
            CommonDialog.show(
                mContext,
                getString(R.string.please_attention),
                dialogTip,
                false
            ) {
                if (it) {
                    stopPractice()
                    // The reset uses uavEntity.sn without a null check, so a drone must be
                    // selected.
                    if (type == 0) {
                        MobileClient.resetCoord(mMonitorEntity.uavEntity.sn)
                    } else {
                        actionType(type)
                    }
                }
            }
        } else {//未训练时直接操作
            actionType(type)
        }
    }

    /**
     * Types 0 and 1 need a selected drone for its serial. Type 2 opens calibration only when both
     * a field and a drone are selected.
     */
    private fun actionType(type: Int) { //对应不同按钮显示不同弹窗操作
        if (type == 0) {
            showResetDialog(mMonitorEntity.uavEntity.sn)
        } else if (type == 1) {
            showEditAngleDialog(mMonitorEntity.uavEntity.sn)
        } else if (type == 2) {
            if (mMonitorEntity.fieldEntity != null && mMonitorEntity.uavEntity != null) {
                FieldCalibrationActivity.toActivity(
                    mContext as Activity,
                    mMonitorEntity.fieldEntity,
                    mMonitorEntity.uavEntity.sn,
                    true
                )
            } else {
                // Without a field, checkField shows the prompt and opens the field page. If a
                // field exists but no drone is selected, checkField returns true and nothing else
                // happens.
                checkField()
            }
        }
    }

    open fun toFieldPage() {
        val map = HashMap<String, Any>()
        map["pageType"] = 7
        if (null != mMonitorEntity.subjectEntity) {
            map["selectSubject"] = mMonitorEntity.subjectEntity
        }
        if (null != mMonitorEntity.uavEntity) {
            map["selectUav"] = mMonitorEntity.uavEntity
        }
        if (null != mMonitorEntity.fieldEntity) {
            map["selectField"] = mMonitorEntity.fieldEntity
        }
        Routes.startActivity(mContext, "/module_fly/activity/MonitorRightContainerActivity", map)
    }

    open fun toSubjectPage() {}

    open fun showExitDialog() {}

    open fun showForceEndDialog() {}

    /**
     * checkSubject, checkField and checkStandard share one pattern: return true when the item is
     * selected, otherwise show a toast, call the matching navigation hook and return false. Here
     * toSubjectPage and toStandardPage are empty.
     */
    fun checkSubject(): Boolean {
        val subject = mMonitorEntity.subjectEntity
        if (subject == null) {
            ToastUtil.showToast(getString(R.string.title_pls_select_subject))
            toSubjectPage()
        } else {
            return true
        }
        return false
    }

    fun checkField(): Boolean {
        val field = mMonitorEntity.fieldEntity
        if (field == null) {
            ToastUtil.showToast(getString(R.string.title_pls_select_field))
            toFieldPage()
        } else {
            return true
        }
        return false
    }

    /**
     * Unlike the other checks, a selected drone must also have isOnline exactly true. A null or
     * false value opens the offline dialog and shows the start button again, so the user can
     * retry.
     */
    fun checkUav(): Boolean {
        val uav = mMonitorEntity.uavEntity
        if (uav == null) {
            ToastUtil.showToast(getString(R.string.title_pls_select_uav))
            toUavPage()
        } else {
            if (mMonitorEntity.uavEntity?.isOnline == true) {
                return true
            }
            showUavOfflineDialog(true, mMonitorEntity.uavEntity.name)
            binding.tvStartPractice.visible()
        }
        return false
    }

    fun checkStandard(): Boolean {
        val standard = mMonitorEntity.standardEntity
        if (standard == null) {
            ToastUtil.showToast(getString(R.string.title_pls_select_standard))
            toStandardPage()
        } else {
            return true
        }
        return false
    }

    /**
     * 开始下一个训练项
     */
    open fun startNextPractice() { //开始下一个考试任务
        // Only the drone is checked before the next practice starts; subject, field and standard
        // are not checked again here.
        if (checkUav()) {
            MobileClient.startNextPractice(mMonitorEntity)
            // Resetting mStopPractice lets setSpeakText show spoken prompts again, and the
            // previous error point is cleared from the map.
            mStopPractice = false
            clearLastErrorPoint()
        }
    }

    /**
     * 显示RTK信息
     * @param view 弹框锚定位置
     */
    private fun showRtkInfo(view: View?) {
        // The anchor view is asserted non-null. Both status panels are hidden while the pop-up is
        // open and shown again by the dismiss listener, whichever way it closes.
        val rtkInfoBinding = DeviceInfoViewBinding.inflate(mInflater)
        val trackInfoWindow = MyPopupWindowManager(
            view!!,
            rtkInfoBinding.root,
            null
        )
            .show()

        binding.layoutUavState.invisible()
        binding.layoutUavState2.invisible()
        trackInfoWindow.setOnDismissListener {
            binding.layoutUavState.visible()
            binding.layoutUavState2.visible()
        }
        rtkInfoBinding.parentLinear.setOnClickListener {
            trackInfoWindow.dismiss()
        }
        // This empty listener takes taps on the card itself, so only taps on the outer layout
        // reach the listener above that closes the pop-up.
        rtkInfoBinding.constraintLayout.setOnClickListener {
        }
        // Fills in from the last telemetry. With no telemetry yet, the pop-up keeps the layout's
        // default texts and no base station request is made.
        mMsgUavState?.run {
            rtkInfoBinding.locStateTv.text =
                getString(R.string.title_locate_type, gpsFixTypeStr)
            rtkInfoBinding.starNumTv.text = getString(R.string.star_num, gpsNumber)
            // Heading source 0, 1 and 2 map to none, magnetic and RTK labels. Any other value
            // shows the same label as 0.
            when (state_HxType) {
                0 -> {
                    rtkInfoBinding.headTypeTv.text = getString(R.string.head_type, getString(R.string.title_NONE))
                }
                1 -> {
                    rtkInfoBinding.headTypeTv.text = getString(R.string.head_type, getString(R.string.title_MAG_ANGLE))
                }
                2 -> {
                    rtkInfoBinding.headTypeTv.text = getString(R.string.head_type, getString(R.string.title_RTK_ANGLE))
                }
                else -> {
                    rtkInfoBinding.headTypeTv.text = getString(R.string.head_type, getString(R.string.title_NONE))
                }
            }
            // Base station details are fetched only when the telemetry carries a non-null
            // recvRtkId.
            recvRtkId?.run {
                getBaseStationInfo(this@run, rtkInfoBinding)
            }
        }
    }

    private fun getBaseStationInfo(id: String, rtkInfoBinding: DeviceInfoViewBinding) {
        // The loading dialog is dismissed as soon as the reply arrives, whether it succeeds or
        // fails.
        LoadDialog.show(this)
        viewModel.getBaseStationInfo(id).observe(this) {
            LoadDialog.dismiss(this)
            // A response code of "0" means success in every request of this class; anything else
            // shows the server message, or an empty toast when msg is null.
            if (it.code == "0") {
                val data = it.data
                rtkInfoBinding.nameTv.text = getString(R.string.name2, data?.name)
                rtkInfoBinding.serialNumberTv.text =
                    getString(R.string.serial_number, data?.rtkId ?: "")
                val lat = data?.lat ?: ""
                val lng = data?.lng ?: ""
                rtkInfoBinding.locTv.text = getString(R.string.loc, lat, lng)
                rtkInfoBinding.altitudeHeightTv.text =
                    getString(R.string.altitude_height, data?.alt ?: "")
                rtkInfoBinding.coverageAreaTv.text =
                    getString(R.string.coverage_area, data?.radius ?: "")
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * type picks what to do with the user's bound drones: 0 switches to the last-selected one, 1
     * to the first online one, 2 re-checks a given drone, and 3 opens field creation with the
     * first drone. On success the list is asserted non-null, and an empty list opens the drone
     * binding page.
     */
    open fun getMyUavList(type: Int, uavEntity: UavEntity? = null) {
        viewModel.getMyUavList()
            .observe(this) {
                if (it.code == "0") {
                    val list = it.data!!
                    if (list.isNotEmpty()) {
                        if (type == 0) {
                            // Example: for [A, B] with only B flagged lastSelect, B is posted;
                            // when neither is flagged, A is posted.
                            val select = list.firstOrNull { it.lastSelect } ?: list[0]
                            IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_UAV, select))
                        } else if (type == 1) {
                            val uav = list.firstOrNull { it.isOnline == true }
                            if (uav != null) {
                                IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_UAV, uav))
                            }
                        } else if (type == 2) {//    如果更新过程中的飞机被其他人绑定给他一个提示
                            // Membership is checked by serial. When the drone is still bound, the
                            // server's copy of it is posted, not the uavEntity argument.
                            if (list.map { it.sn }.contains(uavEntity?.sn)) {
                                val select = list.firstOrNull { it.sn == uavEntity?.sn }
                                IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_UAV, select))
                            } else {
                                // The selection is cleared before the dialog so that later checks
                                // ask for a drone.
                                mMonitorEntity.uavEntity = null
                                binding.tvUavName.text =
                                    getString(R.string.title_click_to_select_uav)
                                CommonDialog.show(
                                    mContext,
                                    getString(
                                        R.string.title_uav_is_bind_by_other_pls_bind_continue,
                                        uavEntity?.name
                                    ),
                                    false
                                ) {
                                    if (it) {
                                        toUavPage()
                                    }
                                }
                            }
                        } else if (type == 3) {
                            // Type 3 takes the first bound drone. The field type comes from the
                            // subject, or CIRCLE when no subject is selected.
                            val select = list[0]
                            FieldDotActivityV2.toActivity(
                                this as Activity,
                                select,
                                mMonitorEntity.subjectEntity?.fieldCode
                                    ?: EnumFieldType.CIRCLE.type,
                                true
                            )
                        }
                    } else {
                        ToastUtil.showToast(mContext, R.string.bind_drone_hint)
                        MyUavActivity.toActivity(this, fromMonitor = true)
                    }
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
    }

    open fun getFieldListByCode(subject: SubjectContentEntity, autoNext: Boolean = false) {
        viewModel.getFieldListByCode(subject.fieldCode, null)
            .observe(this) {
                if (it.code == "0") {
                    val list = it.data!!
                    if (list.isNotEmpty()) {
                        // Picks the field flagged isLastSelect, otherwise the first one, and
                        // announces it through the bus.
                        val select = list.firstOrNull { it.isLastSelect } ?: list[0]
                        IEventBus.post(EventMsg(EventMsg.SWITCH_MONITOR_FIELD, select))
                        // When autoNext is set and checkStandardTip(1) agrees, the next practice
                        // is started right after the switch is posted.
                        if (autoNext) {//自动开始下一个训练
                            if (checkStandardTip(1)) {
                                startNextPractice()
                            }
                        }
                    } else {
                        //没有场地时提示并去打点创建场地
                        mMonitorEntity.fieldEntity = null
                        // Walks every field type and shows a toast for each one whose type equals
                        // the subject's fieldCode. subjectEntity is used without a safe call here.
                        for (i in EnumFieldType.values().toList()) {
                            if (i.type == mMonitorEntity.subjectEntity.fieldCode) {
                                ToastUtil.showToast(
                                    mContext,
                                    getString(
                                        R.string.title_no_field2,
                                        getString(i.desc)
                                    )
                                )
                            }
                        }
                        // Without a selected drone, the bound drones are fetched with type 3,
                        // which opens field creation with the first one.
                        if (mMonitorEntity.uavEntity != null) {
                            FieldDotActivityV2.toActivity(
                                this@BaseMonitorActivityV2 as Activity,
                                mMonitorEntity.uavEntity,
                                mMonitorEntity.subjectEntity?.fieldCode ?: EnumFieldType.CIRCLE.type,
                                true
                            )
                        } else {
                            getMyUavList(3)
                        }
                    }
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
    }

    /**
     * Checks that fieldInfo is still one of the user's fields. With no fields at all it clears the
     * selection and sends the user to field creation, as getFieldListByCode does.
     */
    open fun getMyFieldList(fieldInfo: FieldInfoEntity) {
        viewModel.getMyFieldList()
            .observe(this) {
                if (it.code == "0") {
                    val list = it.data!!
                    if (list.isNotEmpty()) {
                        val ids = list.map { it.id }
                        // A missing id means the field is gone. The selection and map layers are
                        // cleared, a dialog offers another field, and the map zooms to the drone
                        // when telemetry exists.
                        if (!ids.contains(fieldInfo.id)) {//场地已被删除，让其选择场地
                            mMonitorEntity.fieldEntity = null
                            binding.tvFieldName.text =
                                getString(R.string.title_click_to_select_field)
                            mMapControl.removeAllLayers()
                            CommonDialog.show(
                                mContext,
                                getString(R.string.title_field_is_delete_pls_select_other, fieldInfo.name),
                                false
                            ) {
                                if (it) {
                                    toFieldPage()
                                }
                            }
                            mMsgUavState?.run {
                                mMapControl.zoomMap(18.0, LatLng(lat, lon))
                            }
                        } else {
                            // Event type 50 carries the currently selected field from
                            // mMonitorEntity, not the fieldInfo argument.
                            IEventBus.post(
                                EventMsg(
                                    50,
                                    mMonitorEntity.fieldEntity
                                )
                            )
                        }
                    } else {
                        //没有场地时提示并去打点创建场地
                        mMonitorEntity.fieldEntity = null
                        for (i in EnumFieldType.values().toList()) {
                            if (i.type == mMonitorEntity.subjectEntity?.fieldCode) {
                                ToastUtil.showToast(
                                    mContext,
                                    getString(
                                        R.string.title_no_field2,
                                        getString(i.desc)
                                    )
                                )
                            }
                        }
                        if (mMonitorEntity.uavEntity != null) {
                            FieldDotActivityV2.toActivity(
                                this@BaseMonitorActivityV2 as Activity,
                                mMonitorEntity.uavEntity,
                                mMonitorEntity.subjectEntity?.fieldCode ?: EnumFieldType.CIRCLE.type,
                                true
                            )
                        } else {
                            getMyUavList(3)
                        }
                    }
                } else {
                    ToastUtil.showToast(mContext, it.msg ?: "")
                }
            }
    }

    /**
     * Every reply dismisses the loading dialog. A non-empty result list shows the first entry's
     * score and tip on the completion view, and an empty list shows the failure state with a
     * rejudge option.
     */
    override fun getFixedWingList(id: String, viewBinding: PracticalOperationCompleteView2Binding) {
        viewModel.getFixedWingList(id)
            .observe(this) {
                LoadDialog.dismiss(this)
                if (it.code == "0") {
                    val list = it.data
                    if (!list.isNullOrEmpty()) {
                        viewBinding.ivFail.gone()
                        viewBinding.tvRejudge.gone()
                        viewBinding.tvTip.gone()
                        viewBinding.numProgress.visible()
                        viewBinding.tvScore.visible()
                        viewBinding.desTv1.visible()
                        viewBinding.tvContinue.visible()
                        viewBinding.tvFinish.visible()
                        viewBinding.desTv1.text = list[0].scoreTip
                        viewBinding.numProgress.setRoundProgressColor(
                            ContextCompat.getColor(
                                mContext,
                                com.jalnevel.module.common.R.color.color_34DB68
                            )
                        )
                        // toInt truncates a fractional score for the progress ring, while the text
                        // below shows the score unchanged.
                        viewBinding.numProgress.progress = list[0].score.toInt()
                        viewBinding.tvScore.text = "${list[0].score}"
                        viewBinding.tvScore.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                com.jalnevel.module.common.R.color.color_34DB68
                            )
                        )

                        showCountDown(viewBinding.tvContinue, mPracticeFinishWindow, mMonitorEntity)
                        // The next subject is only fetched for students that are not temporary.
                        if (!mMonitorEntity.studentEntity.temporaryStudent()) {
                            getNextSubject(viewBinding.tvNext, viewBinding.tvWhetherSyncUcloud, true)
                        }
                    } else {
                        // tvTip gets the failure text, but its visibility is not changed here.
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
     * With no drone selected, an empty serial is sent. A successful reply opens the list pop-up; a
     * failure does nothing.
     */
    private fun getErrorInfoList() {
        viewModel.getErrorInfoList(mMonitorEntity.uavEntity?.sn ?: "")
            .observe(this) {
                if (it.code == "0") {
                    showErrorInfoList(it.data!!)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super.handleCommonNotice runs first, then the notice type selects an action. Unknown types
     * fall through to a plain toast.
     */
    override fun handleCommonNotice(contentBean: MsgCommonNotice) {
        super.handleCommonNotice(contentBean)
        val msg = contentBean.msg
        when (contentBean.type) {
            MsgCommonNotice.NoticeType.UAV_HAS_BIND_OTHER.code -> { //当前无人机已经被其他人绑定
                //停止训练
                stopPractice()

                // After the practice stops, the selection is dropped, so later checkUav calls send
                // the user to pick another drone.
                mMonitorEntity.uavEntity = null
                binding.tvUavName.text = getString(R.string.title_click_to_select_uav)
                playWarningSound(msg)
                CommonDialog.show(
                    mContext,
                    getString(R.string.please_attention),
                    "${msg}\n${getString(R.string.title_pls_bind_continue)}",
                    "",
                    getString(R.string.tip_i_know),
                    true
                ) {
                    if (it) {
                        toUavPage()
                    }
                }
                binding.tvUcloudSyncTip.text = getString(R.string.title_not_syncing)
                binding.tvUcouldTime.text = getString(R.string.title_ucloud_fly_duration2)
                // Colours the last three characters of the flight duration label. For a
                // 12-character label, the span covers [9, 12). The label needs at least three
                // characters, and EXCLUSIVE_INCLUSIVE also colours text appended at the end.
                val ssb = SpannableString(binding.tvUcouldTime.text.toString())
                ssb.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_00FFDC
                        )
                    ), ssb.length - 3, ssb.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.tvUcouldTime.text = ssb
                binding.tvUcouldTimeTotal.text = ""
                binding.tvUcloudSyncTipTotalTime.text = ""
            }
            MsgCommonNotice.NoticeType.DRONE_OFFLINE_LONG_TIME.code -> { //无人机离线时间过长
                playWarningSound(msg)
                // Passes the parent view, start button, exam message view and the current xDev, so
                // the dialog can place itself and restore the practice controls.
                showUavOfflineLongTimeDialog(
                    mMonitorEntity,
                    binding.parentView,
                    binding.tvStartPractice,
                    binding.tvExamMsg,
                    xDev
                )
            }
            MsgCommonNotice.NoticeType.RELEASE_UAV_OR_FIELD.code -> { //释放无人机或场地
                playWarningSound(msg)
                CommonDialog.show(
                    mContext,
                    getString(R.string.please_attention),
                    msg,
                    "",
                    getString(R.string.tip_i_know),
                    true
                ) {
                }
                // A released drone or field makes the start button visible again so practice can
                // be restarted.
                binding.tvStartPractice.visible()
            }
            MsgCommonNotice.NoticeType.DRONE_SELF_INSPECTION.code -> {
                showSelfCheckDialog(msg, binding.layoutTop)
                // The self-check dialog is anchored to the top bar, and the warning sound is
                // played with extra playback arguments.
                playWarningSound(msg, false, true, false, true, 3)
            }
            else -> {
                ToastUtil.showToast(msg)
            }
        }
    }

    override fun setSpeakText(s: String) {
        super.setSpeakText(s)
        // Once mStopPractice is set, the base class still gets each spoken text, but the on-screen
        // exam message is blank.
        binding.tvExamMsg.text = if (mStopPractice) {
            ""
        } else {
            s
        }
    }

    override fun onStart() {
        super.onStart()
        // MapView needs each lifecycle callback forwarded; onStart, onResume, onPause and onStop
        // each pass theirs on after the super call.
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // mActivityVisible is true only between onResume and onPause; MAP_LOADED uses it to put
        // off drawing while in the background.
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
     * Each map and sync teardown step is in its own try block, so an exception in one still lets
     * the next run. The socket disconnect and the stack pop run last, outside any try.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            binding.mapView.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            mMapControl.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Sync is requested with 0 as the final argument on every destroy, whether or not a
            // practice ran.
            MobileClient.syncData2Ucloud(mMonitorEntity, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        NettyClient.getInstance().disconnect()
        StackManager.getStackManager().popActivity(this)
    }

    override fun onBackPressed() {
        if (mPracticing) {//如果正在训练中
            // The exit dialog only opens when practising and the extra state reports startClient
            // 0. If that state is null, or any other value, the screen simply finishes.
            if (mMsgUavStateAddition?.startClient == 0) {
                //显示退出的提示弹窗
                showExitDialog()
                return
            }
        }
        finish()
    }

    /**
     * Runs on every focus change, when the views already have their sizes. The panel's left margin
     * is the status bar height on notched screens, otherwise 10 dp. xDev is then set to (panel
     * left + panel width - layoutUav width) / 2. For example, left 20, width 300 and layoutUav
     * width 200 give xDev 60, and setField then shifts the map by -60 px.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {//窗口聚焦改变
        super.onWindowFocusChanged(hasFocus)
        var marginStatus: ConstraintLayout.LayoutParams =
            binding.layoutUavState.layoutParams as ConstraintLayout.LayoutParams
        if (ImmersionBar.hasNotchScreen(this)) { //如果有异形屏
            marginStatus.leftMargin = ImmersionBar.getStatusBarHeight(this)
        } else {
            marginStatus.leftMargin = DensityUtil.dp2px(mContext, 10)
        }
        binding.layoutUavState.layoutParams = marginStatus
        //计算中心位置应该向右移动多少
        xDev = (binding.layoutUavState.left + binding.layoutUavState.width - binding.layoutUav.width) / 2
    }

    /**
     * Shows only the first fault message, so errors must be non-empty; the fault event calls it
     * only then. Tapping the message closes the pop-up and opens the full fault list.
     */
    private fun showErrorInfoPopupWindow(errorData: ErrorInfo) { //显示错误信息pop信息
        val popView = LayoutInflater.from(mContext).inflate(R.layout.tip_error_msg, null)
        val tvMsg = popView.findViewById<TextView>(R.id.tvMsg)
        tvMsg.text = errorData.errors[0].errorMsg
        //弹窗点击
        tvMsg.setOnClickListener {
            mErrorInfoWindow?.dismiss()
            getErrorInfoList()
        }
        popView.findViewById<ImageView>(R.id.close).setOnClickListener {
            mErrorInfoWindow?.dismiss()
        }
        // The window is built once and reused. Only its content view is replaced on later calls,
        // and it does not close on outside touches.
        if (mErrorInfoWindow == null) {
            mErrorInfoWindow = MyPopupWindow(false)
            mErrorInfoWindow?.width = LinearLayout.LayoutParams.WRAP_CONTENT
            mErrorInfoWindow?.height = LinearLayout.LayoutParams.WRAP_CONTENT
            mErrorInfoWindow?.isOutsideTouchable = false
            mErrorInfoWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        mErrorInfoWindow?.contentView = popView
        popView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val contentViewWidth = popView.measuredWidth

        val location = IntArray(2)
        //获取ivErrorInfo的渲染在整个屏幕中的位置
        binding.ivErrorInfo.getLocationOnScreen(location)
        // Placed at the icon's screen x, one icon height above its top. If either pop-up is
        // already showing, no new one opens. An open single-fault pop-up only gets its text
        // updated; while the list is open, nothing changes.
        if (mErrorInfoWindow?.isShowing != true && mErrorListWindow?.isShowing != true) {
            mErrorInfoWindow?.showAtLocation(
                binding.ivErrorInfo, Gravity.NO_GRAVITY,
                location[0], location[1] - binding.ivErrorInfo.height
            )
        } else {
            if (mErrorInfoWindow?.isShowing == true) {
                mErrorInfoWindow?.contentView?.findViewById<TextView>(R.id.tvMsg)?.text =
                    errorData.errors[0].errorMsg
                mErrorInfoWindow?.update()
            }
        }
    }

    /**
     * Each call builds a new view and adapter. The checkbox shows whether faults are displayed, so
     * it starts checked when mCloseErrorInfo is false.
     */
    private fun showErrorInfoList(list: MutableList<ErrorInfoItem>) {
        val popView = LayoutInflater.from(mContext).inflate(R.layout.list_error_msg, null)
        popView.findViewById<ImageView>(R.id.close).setOnClickListener {
            mErrorListWindow?.dismiss()
        }
        val recyclerView = popView.findViewById<RecyclerView>(R.id.recyclerView)
        val errorCheck = popView.findViewById<CheckBox>(R.id.errorcheck)
        errorCheck.isChecked = !mCloseErrorInfo
        errorCheck.setOnCheckedChangeListener { _, isChecked ->
            MMKVUtils.encode("key_close_error_info", !isChecked)
            // The saved value and the field are the inverse of the checkbox: checked stores false,
            // so faults show. Unchecking also closes the single-fault pop-up and empties the list.
            mCloseErrorInfo = !isChecked
            mUavErrorAdapter?.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, this))
            if (!isChecked) { //关闭错误提示
                mErrorInfoWindow?.dismiss()
                if (mUavErrorAdapter?.data?.isNotEmpty() == true) {
                    mUavErrorAdapter?.setNewInstance(ArrayList())
                }
                mUavErrorAdapter?.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, this))
            }
        }
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        mUavErrorAdapter =
            UavErrorAdapter(this)
        recyclerView.adapter = mUavErrorAdapter
        // A non-empty list is still hidden behind the no-data view while faults are suppressed. An
        // empty list shows the all-correct view.
        if (list.isNotEmpty()) {
            if (mCloseErrorInfo) {
                mUavErrorAdapter?.setEmptyView(ViewUtils.emptyDataView(com.jalnevel.module.common.R.string.no_data, this))
            } else {
                mUavErrorAdapter?.setNewInstance(list)
            }
        } else {
            mUavErrorAdapter?.setEmptyView(
                ViewUtils.emptyDataView(
                    R.string.uav_is_all_correct,
                    this
                )
            )
        }
        // The pop-up is one third of the full display width and sits flush right, 5 dp below the
        // top bar. For a 2400 px display it is 800 px wide at x 1600.
        val fullDisplayWidth = DensityUtil.getFullDisplayWidth(this)
        val columnWidth = fullDisplayWidth / 3
        if (mErrorListWindow == null) {
            mErrorListWindow = MyPopupWindow(false)
            mErrorListWindow?.width = columnWidth
            mErrorListWindow?.height = LinearLayout.LayoutParams.WRAP_CONTENT
            mErrorListWindow?.isOutsideTouchable = true
            mErrorListWindow?.isFocusable = true
            mErrorListWindow?.setClippingEnabled(false)
            // A background drawable is set because PopupWindow needs one for outside touches to
            // close it on older platform versions; together with isFocusable, a tap outside closes
            // the list.
            mErrorListWindow?.setBackgroundDrawable(BitmapDrawable())
        }
        popView.layoutParams = ViewGroup.LayoutParams(
            columnWidth,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        mErrorListWindow?.contentView = popView
        val x = fullDisplayWidth - columnWidth
        val y = binding.layoutTop.height + DensityUtil.dp2px(this, 5)
        mErrorListWindow?.showAtLocation(binding.parentView, Gravity.NO_GRAVITY, x, y)
    }

    /**
     * Centres the prompt under the top bar, 8 dp below it. An already showing window is moved
     * instead of shown again.
     */
    protected fun showFirmwareUpdatePopupWindow(uav: UavEntity) {//显示固件更新弹窗
        val popView = LayoutInflater.from(mContext).inflate(R.layout.pop_view_firmware_update, null)
        val tvTip = popView.findViewById<TextView>(R.id.tvTip)
        // Closes the prompt and opens the firmware page for this drone, using the serial as the
        // name when the name is null.
        popView.findViewById<TextView>(R.id.tvToUpdate).setOnClickListener {
            mFirmwareUpdateWindow?.dismiss()
            FirmwareUpdateActivity.toActivity(
                this,
                fromMonitor = true,
                sn = uav.sn,
                name = uav.name ?: uav.sn
            )
        }
        popView.findViewById<ImageView>(R.id.close).setOnClickListener {
            mFirmwareUpdateWindow?.dismiss()
        }
        if (mFirmwareUpdateWindow == null) {
            mFirmwareUpdateWindow = MyPopupWindow(false)
            mFirmwareUpdateWindow?.width = LinearLayout.LayoutParams.WRAP_CONTENT
            mFirmwareUpdateWindow?.height = LinearLayout.LayoutParams.WRAP_CONTENT
            mFirmwareUpdateWindow?.isOutsideTouchable = false
            mFirmwareUpdateWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        mFirmwareUpdateWindow?.contentView = popView
        popView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        var contentViewWidth = popView.measuredWidth
        val location = IntArray(2)
        binding.layoutTop.getLocationOnScreen(location)
        val layoutWidth = binding.layoutTop.width
        val layoutHeight = binding.layoutTop.height
        // Example: top bar at screen x 0 and 2000 px wide, with a 600 px pop-up, gives 1000 - 300
        // + 0 = 700.
        val marginLeft = (layoutWidth / 2) - contentViewWidth / 2 + location[0]
        val marginTop = location[1] + layoutHeight + DensityUtil.dp2px(mContext, 8)
        // Passing -1 for width and height to update keeps the current size and only moves the
        // window.
        if (mFirmwareUpdateWindow?.isShowing == true) {
            mFirmwareUpdateWindow?.update(marginLeft, marginTop, -1, -1)
        } else {
            mFirmwareUpdateWindow?.showAtLocation(
                binding.layoutTop,
                Gravity.NO_GRAVITY,
                marginLeft,
                marginTop
            )
        }
    }

    /**
     * Setting the field to null makes the next showFirmwareUpdatePopupWindow build a new window.
     */
    protected fun dismissFirmwareUpdatePopupWindow() {//隐藏固件更新弹窗
        mFirmwareUpdateWindow?.dismiss()
        mFirmwareUpdateWindow = null
    }

    /**
     * Needs a selected drone; otherwise it returns without a request.
     */
    open fun getFenceInfo() {
        if (mMonitorEntity.uavEntity == null) {
            return
        }
        val uavId = mMonitorEntity.uavEntity.id
        // Without a field, an empty id is sent, so the fence is looked up by drone alone.
        val fieldId = mMonitorEntity.fieldEntity?.id ?: ""
        viewModel.getFenceInfo(uavId, fieldId)
            .observe(this) {
                if (it.code == "0") {
                    val fenceInfo = it.data
                    if (fenceInfo != null) {
                        // Drawing goes through the bus: the DRAW_FIELD_FENCE branch of
                        // onMessageEvent draws or removes the fence by openStatus. A null fence or
                        // a failed request removes it here directly.
                        IEventBus.post(EventMsg(EventMsg.DRAW_FIELD_FENCE, fenceInfo))
                        if (fenceInfo.openStatus == 1) {
                            if (mMonitorEntity.fieldEntity != null && mMonitorEntity.fieldEntity?.fieldCode == EnumFieldType.POLYGON.type) {//如果现在画的是多边形场地
                                // The toast quotes the highest point height of the polygon field.
                                // For point heights 30, 45 and 40 it shows 45.
                                val maxHeight = mMonitorEntity.fieldEntity.points.map { it.height }.max()
                                ToastUtil.showToast(getString(R.string.tip_polygon_field_max_height, maxHeight.toString()))
                            }
                        }
                    } else {
                        mMapControl.removeFence()
                    }
                } else {
                    mMapControl.removeFence()
                    ToastUtil.showToast(this, it.msg ?: "")
                }
            }
    }

    /**
     * Compares the last telemetry position with the field centre, which is asserted non-null. It
     * does nothing without telemetry or a field.
     */
    open fun calculateDistance(showFieldPage: Boolean = true) {
        // Hiding first means the tip stays hidden unless one of the distance limits below is
        // exceeded.
        binding.tvDistanceTip.gone()
        mMsgUavState?.run {
            if (mMonitorEntity.fieldEntity != null) {
                //距离场地中心过远时提示
                val distanceToCircleCenter = MapUtil.getDistance(
                    lat,
                    lon,
                    mMonitorEntity.fieldEntity?.centerPoint!!.latitude,
                    mMonitorEntity.fieldEntity?.centerPoint!!.longitude
                )
                // Above 1000 m the distance is shown in whole kilometres, truncated: 2750 m shows
                // as 2km. Between 50 m and 1000 m it is shown in metres, and at 50 m or closer the
                // tip stays hidden.
                if (distanceToCircleCenter > 1000.0) {
                    binding.tvDistanceTip.text = getString(
                        R.string.title_field_is_far_away_from_uav,
                        (distanceToCircleCenter / 1000).toInt().toString() + "km"
                    )
                    binding.tvDistanceTip.visible()
                    // showFieldPage defaults to true, so other callers open the field page when
                    // far away; telemetry passes false.
                    if (showFieldPage) {
                        toFieldPage()
                    }
                } else if (distanceToCircleCenter > 50) {
                    binding.tvDistanceTip.text = getString(
                        R.string.title_field_is_far_away_from_uav,
                        DoubleUtil.retainDecimalPoint(distanceToCircleCenter) + "m"
                    )
                    binding.tvDistanceTip.visible()
                    if (showFieldPage) {
                        toFieldPage()
                    }
                }
            }
        }
    }


    /**
     * Resets the status texts to "-" placeholders, for example when telemetry has stopped.
     */
    open fun resetUavInfo() {
        binding.apply {
            tvUavHeight.text = "-"
            tvGpsState.text = "-"
            tvGpsNum.text = "-"
            tvUavMode.text = "-"
            tvUavGroundSpeed.text = "-"
            tvUavVoltage.text = "-"
            tvUavHeading.text = "-"
            tvUavAngleSpeed.text = "-"
            tvHeadingDev.text = "-"
            tvHeightDev.text = "-"
            tvHorizontalDev.text = "-"
            tvCountdown.text= "-"
        }
    }

    /**
     * 画场地
     */
    open fun setField(data: FieldInfoEntity?) {
        //场地不为空而且地图已加载
        if (mMapLoaded && data != null) {
            // Draws only after the map has loaded and only for a non-null field. The selected
            // standard's tolerances are first copied onto the passed entity, so they change the
            // field object itself, not a copy.
            val standardEntity = mMonitorEntity.standardEntity
            //获取当前标准，赋值给场地
            standardEntity?.let {
                data.deviDist = it.deviDist//偏离中心距离(圆形场地)
                data.deviDist1 = it.deviDist1//绕飞误差(圆形场地)
                data.deviDist2 = it.deviDist2//偏离中心半径(创新绕飞)
                data.pointRange = it.pointRange //最低点高度
            }
            // Circle fields are drawn only when ExamUtils.isValidField accepts their points. With
            // no subject, or with evaluateType 1 or 2, the same five-argument drawCircleField call
            // is made. With any other evaluateType, nothing is drawn, but rotation still runs.
            if (data.fieldCode == EnumFieldType.CIRCLE.type) {
                if (ExamUtils.isValidField(data.pointsForMap, this, true)) {
                    if (mMonitorEntity.subjectEntity == null) {//未选科目时
                        mMapControl.drawCircleField(
                            data.deviDist,
                            data.deviDist1,
                            data.deviDist2,
                            data.pointRange,
                            data.pointsForMap
                        )
                    } else if (mMonitorEntity.subjectEntity?.evaluateType == 1) {
                        mMapControl.drawCircleField(
                            data.deviDist,
                            data.deviDist1,
                            data.deviDist2,
                            data.pointRange,
                            data.pointsForMap
                        )
                    } else if (mMonitorEntity.subjectEntity?.evaluateType == 2) {
                        //绕飞
                        mMapControl.drawCircleField(
                            data.deviDist,
                            data.deviDist1,
                            data.deviDist2,
                            data.pointRange,
                            data.pointsForMap
                        )
                    }
                    data.fence
                    mMapControl.rotation()
                }
            } else if (data.fieldCode == EnumFieldType.POLYGON.type) {
                //多边形场地
                mMapControl.drawPolygonField(data.pointsForMap, data.deviDist, data.pointRange)
            } else if (data.fieldCode == EnumFieldType.FIX_WING.type) {
                //固定翼场地
                mMapControl.drawFixWingField(
                    data.pointsForMap,
                    data.centerPoint,
                    data.wideDistance
                )
            } else if (data.fieldCode == EnumFieldType.POLICE.type) {
                //警用场地
                initPoliceField(data.fieldSecondCode)
            }
            // The camera shift by -xDev runs for every field type once the map is loaded, even
            // when a circle field fails validation and nothing was drawn.
            mMapControl.moveToScreenXY(-xDev.toFloat(), 0.0f)
        }
    }

    /**
     * 画警用场地
     */
    open fun initPoliceField(secondCode: String?) {
        // Draws from the selected field in mMonitorEntity, not from setField's argument, and
        // returns when no field is selected. A null secondCode is drawn as a circle.
        val field = mMonitorEntity.fieldEntity ?: return
        if (secondCode == null || secondCode == EnumFieldSecondType.CIRCLE.type) {
            //圆形警用场地
            mMapControl.drawPoliceField(
                field.deviDist,
                field.pointRange,
                field.pointsForMap
            )
            mMapControl.rotation()
        } else if (secondCode == EnumFieldSecondType.CROSS.type) {
            //十字场地
            mMapControl.setPoliceFieldCross(
                field.pointsForMap,
                field.centerPoint,
                field.c1,
                field.c2,
                field.deviDist,
                field.pointRange
            )
        } else if (secondCode == EnumFieldSecondType.RHOMBUS.type) {
            // 菱形
            mMapControl.setPoliceFieldRhombus(
                field.pointsForMap,
                field.centerPoint,
                field.c1,
                field.c2,
                field.deviDist,
                field.pointRange
            )
        } else if (secondCode == EnumFieldSecondType.INVERTED_TRIANGLE.type) {
            //倒三角
            mMapControl.setPoliceFieldInvertedTriangle(
                field.pointsForMap,
                field.centerPoint,
                field.c1,
                field.c2,
                field.deviDist,
                field.pointRange
            )
        } else if (secondCode == EnumFieldSecondType.VERTICAL_RHOMBUS.type) {
            //垂直菱形
            mMapControl.setPoliceFieldVerticalRhombus(
                field.pointsForMap,
                field.centerPoint,
                field.c1,
                field.c2,
                field.deviDist,
                field.pointRange
            )
        } else if (secondCode == EnumFieldSecondType.VERTICAL_RECTANGLE.type) {
            // 垂直矩形
            mMapControl.setPoliceFieldVerticalRectangle(
                field.pointsForMap,
                field.centerPoint,
                field.c1,
                field.c2,
                field.deviDist,
                field.pointRange
            )
        } else if (secondCode == "7") {
            // The literal code "7" uses the three-argument drawCircleField overload. Like the
            // circle police field, it rotates the map afterwards, which the cross, rhombus,
            // triangle and rectangle shapes do not.
            mMapControl.drawCircleField(
                field.deviDist,
                field.pointRange,
                field.pointsForMap
            )
            mMapControl.rotation()
        }
    }

}
