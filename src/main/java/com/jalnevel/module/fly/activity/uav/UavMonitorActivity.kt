/*
 * Shows a live monitoring screen for one drone on a Mapbox map and reacts to messages delivered
 * through onMessageEvent. onCreate builds the map control in init, then opens the Netty connection
 * if none is open. CONNECT_SUCCESS asks the server for this drone's state, and each state message
 * moves the marker, extends the track and refills the telemetry labels through setUavStateData.
 * Evaluation messages draw the exam field through setField, and heartbeat ticks blink the signal
 * lamp and raise the offline dialog. The handlers share mCurrentPosition, the reusable span fields
 * and the one-shot flags mZoomed and mEvaluating.
 */
package com.jalnevel.module.fly.activity.uav

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.module.common.bean.ExamStandardEntity
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.bean.EnumFieldSecondType
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.databinding.ActivityUavMonitorBinding
import com.jalnevel.module.fly.map.ExamUtils
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.utils.getLast8SerialNumber
import com.jalnevel.module.fly.view.InputAngleDialog
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.view.LoadDialog

import org.json.JSONException

/**
 *@描述 实时监控
 */
class UavMonitorActivity : BaseMonitorActivity<ActivityUavMonitorBinding>() {
    private val TAG = this::class.java.simpleName
    /**
     * Read lazily from the launching intent; the !! throws if the activity was started without
     * UAV_DATA, which toActivity always supplies.
     */
    private val mUavData: UavEntity by lazy { intent.getParcelableExtra(UAV_DATA)!! }
    /**
     * Stays null until the first state message arrives; the locate button and the heartbeat
     * offline check both test it, and an OFFLINE connect message removes the marker without
     * clearing it.
     */
    private var mCurrentPosition: LatLng? = null
    /**
     * Replaced inside the heading branches of setUavStateData and reset to the gray color
     * afterwards, so later labels never pick up the red or green.
     */
    private lateinit var colorSpan: ForegroundColorSpan
    private lateinit var sizeSpan: AbsoluteSizeSpan
    /**
     * One field reused for each label built in setUavStateData; each new SpannableString is
     * assigned to a TextView before the field is overwritten.
     */
    private lateinit var span: SpannableString
    /**
     * Taken from the utcTime of the first state message only, because the check below runs only
     * while the value is still 0.
     */
    private var mFirstUtvTime = 0L //第一次无人机坐标回传时间
    /**
     * Lets the map zoom to the drone once, so later updates do not override the user's own zoom.
     */
    private var mZoomed = false //无人机首次进入调整地图缩放级别
    /**
     * True while the state messages carry deviation data; it makes the extra state request in
     * setUavStateData happen once per stretch of such messages.
     */
    private var mEvaluating = false //是否正在评估

    companion object {
        const val UAV_DATA = "uavData"
        /**
         * Puts the entity under UAV_DATA, the only extra the lazy mUavData reads.
         */
        fun toActivity(activity: Context, data: UavEntity) {
            val intent = Intent(activity, UavMonitorActivity::class.java)
            intent.putExtra(UAV_DATA, data)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView must get onCreate with the saved state before MapBoxControl.init uses it.
        binding.mapView.onCreate(savedInstanceState)
        init(null, true, true)
        // Runs after init, so mMapControl exists before any connection message reaches a handler
        // that draws on it.
        connectNetty()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Created here and used by every map step in the click and message handlers.
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)
        colorSpan =
            ForegroundColorSpan(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_DCDCDC))
        // Size 11 with dip set to true, so the label prefixes use 11 dp text.
        sizeSpan = AbsoluteSizeSpan(11, true)
    }

    private fun connectNetty() {
        // Skips connectServer when the shared client already reports a connection, so a second
        // socket is not opened.
        if (!NettyClient.getInstance().connectStatus) {
            NettyClient.getInstance().connectServer()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            imgBack.setOnClickListener(this@UavMonitorActivity)
            imgResetCoord.setOnClickListener(this@UavMonitorActivity)
            imgLocation.setOnClickListener(this@UavMonitorActivity)
            imgAdjustAngle.setOnClickListener(this@UavMonitorActivity)
            imgReboot.setOnClickListener(this@UavMonitorActivity)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                onBackPressed()
            }
            binding.imgResetCoord -> {
                showResetDialog(mUavData.sn)
            }
            binding.imgLocation -> {
                // Centers the camera only after a state message has supplied a position; otherwise
                // it shows the offline toast.
                if (mCurrentPosition != null) {
                    mMapControl.setCameraPosition(mCurrentPosition!!)
                } else {
                    ToastUtil.showToast(getString(R.string.title_uav_offline_can_not_locate))
                }
            }
            binding.imgAdjustAngle -> {
                InputAngleDialog.show(this) {
                    // Sends the angle entered in the dialog for this drone's serial number.
                    MobileClient.adjustAngle(it.toFloat(), mUavData.sn)
                }
            }
            binding.imgReboot -> {
                showRebootDialog(mUavData.sn)
            }
        }
    }

    @Throws(JSONException::class)
    override fun <T : Any?> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            when (event.type) {
                EventMsg.HANDLE_UAV_STATE_DATA -> { //无人机状态回传
                    // Any state message means the drone is reporting, so the offline dialog is
                    // dismissed first.
                    val state = event.data as MsgUavState
                    dismissUavOfflineDialog()
                    mMsgUavState = state
                    binding.tvDrone.text = getLast8SerialNumber(state.uavSerial)
                    // The new position is stored before the marker and track are drawn, because
                    // the later calls and the locate button use it.
                    mCurrentPosition = LatLng(state.lat, state.lon)
                    mMapControl.addDronePoint(mCurrentPosition)
                    mMapControl.setDroneRotation(state.heading.toFloat())
                    if (mFirstUtvTime == 0L) {
                        mFirstUtvTime = state.utcTime
                    }
                    // The track is drawn in the same green used for an RTK heading.
                    mMapControl.drawDroneLine(com.jalnevel.module.common.R.color.color_1AFA29)
                    if (!mZoomed) {
                        // Runs once, on the first position, then mZoomed stops it.
                        mMapControl.zoomMapTo19(mCurrentPosition)
                        mZoomed = true
                    }
                    setUavStateData(state)
                }
                EventMsg.CONNECT_SUCCESS -> { //调用接口查询无人机状态
                    // The connection is up, so this drone's current state is requested by its
                    // serial number.
                    MobileClient.getUavState(mUavData.sn)
                }
                EventMsg.DRONE_CONNECT -> { //连接状态
                    LoadDialog.dismiss(this)
                    val state = event.data as MsgConnectState
                    // The state arrives as a string and is compared with the enum constant names.
                    if (state.state == MsgConnectState.StateEnum.OFFLINE.name) {
                        showUavOfflineDialog(true, mUavData.name)
                        MLog.e(TAG, getString(R.string.not_connect_drone))
                        binding.tvDrone.text = getString(com.jalnevel.module.common.R.string.drone_wait_connect)
                        mMapControl.removePlaneMarker()
                    } else if (state.state == MsgConnectState.StateEnum.ONLINE.name) {
                        MLog.e(TAG, getString(R.string.drone_connect_success))
                    }
                }
                EventMsg.MSG_EVALUATE_INFO -> { //无人机试题评估
                    val msg = event.data as UavEvaluateInfo
                    setEvaluateData(msg)
                }
                EventMsg.HEART_BEAT -> { //定时器
                    // Shows the offline dialog only if no position has arrived and more than
                    // mUavOfflineThreshold ms have passed since mFirstEnterTime; for example, with
                    // a threshold of 10000 and 12000 ms elapsed, the dialog opens on this tick.
                    if (mCurrentPosition == null && System.currentTimeMillis() - mFirstEnterTime > mUavOfflineThreshold) {
                        showUavOfflineDialog(false, mUavData.name)
                    }
                    // Toggles the lamp on every tick so it blinks; a lamp that is GONE becomes
                    // INVISIBLE on the first tick.
                    binding.tvSignalLamp.visibility = if (binding.tvSignalLamp.visibility != View.INVISIBLE) View.INVISIBLE else View.VISIBLE
                }
            }
        }
    }

    private fun setUavStateData(uavState: MsgUavState) {
        mMsgUavState = uavState
        binding.apply {
            tvXiangduigaodu.text = DoubleUtil.retainDecimalPoint(uavState.height) + "m"
            tvHaiba.text = DoubleUtil.retainDecimalPoint(uavState.altitude) + "m"
            tvGps.text =
                uavState.gpsNumber.toInt().toString() + "\n" + uavState.gpsFixTypeStr
            // The hint stays visible for every GPS fix type except 5.
            tvTip.visibility = if (uavState.gpsFixType.toInt() == 5) View.GONE else View.VISIBLE
            tvSudu.text =
                getString(R.string.title_speed3, DoubleUtil.retainDecimalPoint(uavState.groundSpeed))
            tvDianya.text = DoubleUtil.retainDecimalPoint(uavState.voltage) + "v"
            // Heading text carries its source: 1 is shown with a red label, 2 with a green label,
            // and 0 or any other value gets the plain NONE label.
            when (uavState.state_HxType) {
                0 -> {
                    tvHangxiangTop.text =
                        uavState.heading.toInt()
                            .toString() + "°\n" + getString(R.string.title_NONE)
                }
                1 -> {
                    colorSpan = ForegroundColorSpan(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_FF0000
                        )
                    )
                    span = SpannableString(
                        uavState.heading.toInt()
                            .toString() + "°\n" + getString(R.string.title_MAG_ANGLE)
                    )
                    // Colors the last nine characters, from length minus 9 to the end; for a
                    // 14-character text that is 5..14. The text must be at least nine characters
                    // long, or setSpan throws.
                    span.setSpan(
                        colorSpan,
                        span.length - 3 - 6,
                        span.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    tvHangxiangTop.text = span
                }
                2 -> {
                    colorSpan = ForegroundColorSpan(
                        ContextCompat.getColor(
                            mContext,
                            com.jalnevel.module.common.R.color.color_1AFA29
                        )
                    )
                    span = SpannableString(
                        uavState.heading.toInt().toString() + "°\n" + getString(R.string.title_RTK_ANGLE)
                    )
                    span.setSpan(
                        colorSpan,
                        span.length - 3 - 6,
                        span.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    tvHangxiangTop.text = span
                }
                else -> {
                    tvHangxiangTop.text = uavState.heading.toInt().toString() + "°\n" + getString(
                        R.string.title_NONE
                    )
                }
            }
            // Restores the gray span, because branches 1 and 2 replaced colorSpan with red or
            // green.
            colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    mContext,
                    com.jalnevel.module.common.R.color.color_DCDCDC
                )
            )
            // state_Init equal to 1 picks the init1 image; any other value shows init0.
            imgStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext, if (uavState.state_Init == 1) R.mipmap.state_init1 else R.mipmap.state_init0))
            span =
                SpannableString(getString(R.string.title_angle_speed, DoubleUtil.retainDecimalPoint(uavState.angleVelocity)))
            // Grays and shrinks the first three characters, the prefix of the angle-speed string;
            // the lengths 3, 4, 4 and 5 below are tied to the prefixes of each string resource and
            // must change if their wording changes.
            span.setSpan(colorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            span.setSpan(sizeSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvJiaosudu.text = span
            span = SpannableString(getString(R.string.title_system_status, uavState.systemStateStr))
            span.setSpan(colorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            span.setSpan(sizeSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvSystemStatus.text = span
            span = SpannableString(getString(R.string.title_fly_mode, uavState.flightModeStr))
            span.setSpan(colorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            span.setSpan(sizeSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvFlyMode.text = span
            span = SpannableString(getString(R.string.title_uav_type, uavState.uavTypeStr))
            span.setSpan(colorSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            span.setSpan(sizeSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvUavType.text = span
            // Deviation labels change only when the addition parses into a message; otherwise they
            // keep their last values.
            if (getDroneMsg(uavState.addition) != null) {
                val droneMsg = getDroneMsg(uavState.addition)
                span =
                    SpannableString(getString(R.string.title_heading_angle_dev, droneMsg!!.headingDeviation.toString()))
                span.setSpan(colorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                span.setSpan(sizeSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvHangxiang.text = span
                span = SpannableString(getString(R.string.title_height_dev, droneMsg.heightDeviation.toString()))
                span.setSpan(colorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                span.setSpan(sizeSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvGaodu.text = span
                span = SpannableString(
                    getString(R.string.title_location_dev, droneMsg.distanceDeviation.toString()))
                span.setSpan(colorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                span.setSpan(sizeSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvWeizhi.text = span
                // The result text comes from the parsed message, and tvResult is hidden while
                // these deviations are shown.
                tvExamMsg.text = droneMsg.result
                tvResult.gone()

                // On the first state message that carries deviation data, one more state request
                // is sent; the flag stays set until a message without such data clears it, and the
                // next stretch sends one request again.
                if (!mEvaluating) {
                    MobileClient.getUavState(mUavData.sn)
                    mEvaluating = true
                }
            } else {
                mEvaluating = false
            }
        }
    }

    /**
     * 设置考试评估信息
     */
    private fun setEvaluateData(data: UavEvaluateInfo) {
        // Turns the evaluation message into a field entity and a standard entity and hands both to
        // setField.
        val entity = data.createFieldEntity()
        val entity1 = data.createStandardEntity()
        setField(entity, entity1)
    }

    /**
     * 开始题目
     */
    private fun setField(data: FieldInfoEntity?, standard: ExamStandardEntity) {
        // Messages that arrive before the map has loaded, or that have no field, are dropped
        // rather than queued.
        if (mMapLoaded && data != null) {
            // The deviation distances and point range come from the standard and are copied onto
            // the field before any drawing, because the draw calls below read them from data.
            data.deviDist = standard.deviDist
            data.deviDist1 = standard.deviDist1
            data.deviDist2 = standard.deviDist2
            data.pointRange = standard.pointRange
            // Circle fields are drawn only after ExamUtils.isValidField accepts their map points,
            // then the map is rotated.
            if (data.fieldCode == EnumFieldType.CIRCLE.type) { //圆形绘制
                if (ExamUtils.isValidField(data.pointsForMap, this, true)) {
                    mMapControl.drawCircleField(data.deviDist, data.deviDist1, data.deviDist2, data.pointRange, data.pointsForMap)
                    mMapControl.rotation()
                }
            } else if (data.fieldCode == EnumFieldType.POLYGON.type) { //多边形
                mMapControl.drawPolygonField(data.pointsForMap, data.deviDist, data.pointRange)
            } else if (data.fieldCode == EnumFieldType.FIX_WING.type) { //固定翼
                mMapControl.drawFixWingField(data.pointsForMap, data.centerPoint, data.wideDistance)
            } else if (data.fieldCode == EnumFieldType.POLICE.type) { //警用
                // A police field with no second code is drawn the same way as the CIRCLE second
                // type.
                if (data.fieldSecondCode == null || data.fieldSecondCode == EnumFieldSecondType.CIRCLE.type) { //圆形绘制
                    mMapControl.drawPoliceField(data.deviDist, data.pointsForMap)
                    mMapControl.rotation()
                } else if (data.fieldSecondCode == EnumFieldSecondType.CROSS.type) { //交叉线
                    // Cross, rhombus, inverted triangle, vertical rhombus and vertical rectangle
                    // all take the same center point, c1, c2, deviDist and pointRange.
                    mMapControl.setPoliceFieldCross(data.pointsForMap, data.centerPoint, data.c1, data.c2, data.deviDist, data.pointRange)
                } else if (data.fieldSecondCode == EnumFieldSecondType.RHOMBUS.type) { //菱形
                    mMapControl.setPoliceFieldRhombus(data.pointsForMap, data.centerPoint, data.c1, data.c2, data.deviDist, data.pointRange)
                } else if (data.fieldSecondCode == EnumFieldSecondType.INVERTED_TRIANGLE.type) { //倒三角形
                    mMapControl.setPoliceFieldInvertedTriangle(data.pointsForMap, data.centerPoint, data.c1, data.c2, data.deviDist, data.pointRange)
                } else if (data.fieldSecondCode == EnumFieldSecondType.VERTICAL_RHOMBUS.type) {
                    mMapControl.setPoliceFieldVerticalRhombus(data.pointsForMap, data.centerPoint, data.c1, data.c2, data.deviDist, data.pointRange)
                } else if (data.fieldSecondCode == EnumFieldSecondType.VERTICAL_RECTANGLE.type) {
                    mMapControl.setPoliceFieldVerticalRectangle(data.pointsForMap, data.centerPoint, data.c1, data.c2, data.deviDist, data.pointRange)
                }
                else if (data.fieldSecondCode == "7") { //圆形绘制
                    mMapControl.drawCircleField(data.deviDist, data.pointRange, data.pointsForMap)
                    mMapControl.rotation()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each lifecycle callback is forwarded to the MapView after the activity's own super call.
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the shared Netty client when this screen ends, even if connectNetty found the
        // connection already open and reused it; the map control is then released before the
        // MapView itself.
        NettyClient.getInstance().disconnect()
        mMapControl.onDestroy()
        binding.mapView.onDestroy()
    }
}
