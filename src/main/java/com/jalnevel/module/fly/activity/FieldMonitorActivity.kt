/*
 * Shows a live map of the user's fields and online drones, with a telemetry panel for one selected
 * drone. On create it connects the Netty client if needed. Once the map reports it is loaded, it
 * fetches the field list through MonitorViewModel and draws every field on MapBoxControl2; the
 * field panel then lets the user show or hide fields one at a time or all together. Event-bus
 * messages drive the rest: online-drone lists choose and refresh the selected serial, heartbeats
 * blink a lamp and request drone states once, and drone states arriving on a background thread are
 * stored, reposted and drawn as points, headings and tracks on the main thread. Only MsgUavState
 * events whose serial matches mSelectUav fill the telemetry panel, and each lifecycle call is
 * forwarded to the map view.
 */
package com.jalnevel.module.fly.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.drone.protocol.msg.MsgUavOnlineList
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.adapter.MonitorFieldAdapter
import com.jalnevel.module.fly.adapter.MonitorOnlineUavAdapter
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.bean.MonitorOnlineUavEntity
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.databinding.ActivityFieldMonitorBinding
import com.jalnevel.module.fly.map.MapBoxControl2
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.utils.getLast8SerialNumber
import com.jalnevel.module.fly.viewmodel.MonitorViewModel
import com.jalnevel.module.lib_base.utils.MyTextUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

class FieldMonitorActivity : BaseMonitorActivity<ActivityFieldMonitorBinding>() {

    companion object {

        const val DATA = "data"

        /**
         * Starts the screen with an explicit intent that carries no extras.
         */
        fun toActivity(activity: Context) {
            activity.startActivity(Intent(activity, FieldMonitorActivity::class.java))
        }
    }

    private val TAG = "FieldMonitorActivity"

    /**
     * Created on first access and scoped to this activity, so the first field fetch creates it.
     */
    private val viewModel: MonitorViewModel by lazy {
        ViewModelProvider(this).get(MonitorViewModel::class.java)
    }
    /**
     * Both adapters are built in init and are later read with !!, so init must run before any
     * listener or event reaches them.
     */
    private var mFieldAdapter: MonitorFieldAdapter? = null
    private var mOnlineUavAdapter: MonitorOnlineUavAdapter? = null
    /**
     * Assigned at the end of init; any event that reaches the map before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMapControl2: MapBoxControl2
    /**
     * Scratch color and span shared by setUavStateData and setDroneMsgData. setDroneMsgData colors
     * its labels with whatever colorSpan setUavStateData left behind, which is the grey span it
     * creates last.
     */
    private lateinit var colorSpan: ForegroundColorSpan
    private lateinit var span: SpannableString
    /**
     * True when the loaded field list has exactly one entry; it is passed to every draw call,
     * including fields that are re-checked later.
     */
    private var mSingleField = false
    private var mUavStateDisposable: Disposable? = null
    /**
     * Serial whose telemetry is shown. Empty means no drone is selected, and a MsgUavState for any
     * other serial is ignored by the panel.
     */
    private var mSelectUav = ""
    /**
     * Last list of online drones from the server; its first entry is where the camera goes after
     * the fields load.
     */
    private var mOnlineUavList: MutableList<MsgUavOnlineList.OnlineUavDto> = mutableListOf()
    /**
     * Per-serial utcTime that marks the start of the current track window. A missing entry or 0
     * means the next state sets a new start, and an OFFLINE message writes 0 for that serial.
     */
    private val mFirstUtvTimeMap: HashMap<String, Long> = HashMap()
    /**
     * Latest position of each serial. It is written on the background thread in receiveData and
     * read on the main thread when a list row is tapped, so both sides lock on the map.
     */
    private val mCurrentPositionMap: HashMap<String, LatLng> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view must receive onCreate before any other lifecycle call is forwarded to it.
        binding.mapView.onCreate(savedInstanceState)
        // Registers for events, so the adapters and map control built in init exist before any
        // message is handled.
        init(title = null, isRegisterEventBus = true, isFullStatus = true)
        connectNetty()
    }

    @SuppressLint("SetTextI18n")
    override fun init(
        title: String?,
        isRegisterEventBus: Boolean,
        isFullStatus: Boolean
    ) {
        // The base setup runs first, and event registration is part of what it is asked to do.
        super.init(title, isRegisterEventBus, isFullStatus)

        mOnlineUavAdapter = MonitorOnlineUavAdapter()
        binding.recyclerOnlineUav.layoutManager = LinearLayoutManager(this)
        binding.recyclerOnlineUav.adapter = mOnlineUavAdapter
        // Tapping a drone row centers the camera on that serial's last stored position, selects
        // it, checks only the tapped row and closes the dropdown.
        mOnlineUavAdapter?.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.data[position] as MonitorOnlineUavEntity
            //相机移动到定位位置
            mMapControl2.setCameraPosition(synchronized(mCurrentPositionMap) { mCurrentPositionMap[entity.uavSn] })
            switchUav(entity.uavSn)

            // For example, tapping position 2 of three rows leaves rows 0 and 1 unchecked and row
            // 2 checked.
            for (i in adapter.data.indices) {
                mOnlineUavAdapter!!.data[i].check =
                    i == position
            }
            mOnlineUavAdapter?.notifyDataSetChanged()
            binding.recyclerOnlineUav.gone()
        }

        mFieldAdapter = MonitorFieldAdapter()
        binding.recyclerField.layoutManager = LinearLayoutManager(this)
        binding.recyclerField.adapter = mFieldAdapter
        mFieldAdapter?.addChildClickViewIds(R.id.img_check, R.id.img_locate)
        // Two child buttons per field row: the check button toggles drawing, and the locate button
        // only acts on a field that is already drawn.
        mFieldAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val entity = adapter.data[position] as FieldInfoEntity
            if (view.id == R.id.img_check) {
                // The flag is flipped first so the branch below and the select-all sync both see
                // the new state.
                entity.isCheck = !entity.isCheck
                //勾选显示围栏
                if (entity.isCheck) {
                    setField(entity, mSingleField, position)
                } else {
                    // Removal uses the same fieldCode and list position the field was drawn with.
                    mMapControl2.removeField(entity.fieldCode, position)
                }
                // Setting isChecked here fires the select-all listener. When every field ends up
                // checked, that listener skips them all because each is already checked. When a
                // field was just unchecked, its all-checked guard fails, so the other fields are
                // not removed.
                binding.checkboxSelectAllField.isChecked = mFieldAdapter!!.data.all { it.isCheck }
                mFieldAdapter!!.notifyDataSetChanged()
            } else if (view.id == R.id.img_locate) {
                if (entity.isCheck) {
                    mMapControl2.setCameraPosition(entity.centerPoint)
                    ToastUtil.showToast(getString(R.string.title_locate_the_field_center))
                }
            }
        }
        mMapControl2 = MapBoxControl2()
        // The map control is bound to the map view here; field drawing waits for the MAP_LOADED
        // event.
        mMapControl2.init(this, binding.mapView)
    }

    /**
     * 连接Netty服务器
     */
    private fun connectNetty() {
        // Connects only when the client reports it is not connected, so it does not reconnect a
        // live session.
        if (!NettyClient.getInstance().connectStatus) {
            NettyClient.getInstance().connectServer()
        }
    }

    override fun initListener() {
        super.initListener()
        // Click views are routed to onClick, where they are told apart by identity.
        binding.imgBack.setOnClickListener(this)

        binding.layoutUavSn.setOnClickListener(this)
        binding.imgShowField.setOnClickListener(this)
        // When checked, the listener draws only the fields not yet shown and then marks all as
        // checked. When unchecked, it clears everything only if every field is still checked,
        // which separates a user tap from the sync done by the row listener.
        binding.checkboxSelectAllField.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                for (i in mFieldAdapter!!.data.indices) {
                    val entity = mFieldAdapter!!.data[i]
                    // Fields that are already checked are already on the map, so drawing them
                    // again is skipped.
                    if (entity.isCheck) continue
                    //勾选显示围栏
                    setField(entity, mSingleField, i)
                }
                mFieldAdapter!!.data.forEach { it.isCheck = isChecked }
                mFieldAdapter!!.notifyDataSetChanged()
            } else {
                if (mFieldAdapter!!.data.all { it.isCheck }) {
                    for (i in mFieldAdapter!!.data.indices) {
                        val entity = mFieldAdapter!!.data[i]
                        mMapControl2.removeField(entity.fieldCode, i)
                    }
                    mFieldAdapter!!.data.forEach { it.isCheck = false }
                    mFieldAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.imgBack) {//返回
            onBackPressed()
        } else if (v == binding.layoutUavSn) {
            // isShown also reads false when a parent is hidden, and in that case this call makes
            // the list visible.
            binding.recyclerOnlineUav.visibleOrGone(!binding.recyclerOnlineUav.isShown)
        } else if (v == binding.imgShowField) {
            // The visibility of tvFieldNum serves as the open or closed state of the field panel.
            // Over 200 ms the arrow turns to 180 degrees when the panel opens and back to 0 when
            // it closes.
            if (binding.tvFieldNum.visibility == View.VISIBLE) {
                ViewCompat.animate(binding.imgShowField).setDuration(200)
                    .setInterpolator(DecelerateInterpolator()).rotation(0f)
                    .start()
                binding.tvFieldNum.gone()
                binding.checkboxSelectAllField.gone()
                binding.recyclerField.gone()
            } else {
                ViewCompat.animate(binding.imgShowField).setDuration(200)
                    .setInterpolator(DecelerateInterpolator()).rotation(180f)
                    .start()
                binding.tvFieldNum.visible()
                // The select-all checkbox appears only when there is at least one field.
                binding.checkboxSelectAllField.visibleOrGone(mFieldAdapter!!.data.isNotEmpty())
                binding.recyclerField.visible()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Throws(JSONException::class)
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            // The payload type is fixed by each message type, so data is cast separately in each
            // branch.
            val msg = event as EventMsg<Any>
            when (msg.type) {
                EventMsg.MAP_LOADED -> {//刷新场地列表
                    // Fields are fetched only after the map has loaded, so the draw calls have a
                    // ready map to draw on.
                    getMyFieldListDetail()
                }
                EventMsg.CLICK_MONITOR_UAV -> {//切换选中的无人机
                    // The payload is the serial of the drone picked on the map, and the list rows
                    // are checked to match it.
                    val data = msg.data as String
                    switchUav(data)
                    for (i in mOnlineUavAdapter!!.data.indices) {
                        val entity = mOnlineUavAdapter!!.data[i]
                        entity.check = data == mOnlineUavAdapter!!.data[i].uavSn
                    }
                    mOnlineUavAdapter!!.notifyDataSetChanged()
                }
                EventMsg.MSG_ONLINE_UAV_LIST -> { //在线无人机
                    // The stored list is replaced and the map is told which serials are online
                    // before a selection is chosen.
                    val onlineUavList = msg.data as MsgUavOnlineList
                    mOnlineUavList = onlineUavList.onlineUavDtos
                    mMapControl2.setOnlineUavList(onlineUavList.uavSerials)
                    //无在线无人机
                    if (mOnlineUavList.isEmpty()) {
                        // With no drones online, the selection is cleared and the dropdown is
                        // emptied only if it still holds rows.
                        switchUav("")
                        if (mOnlineUavAdapter!!.data.isNotEmpty()) {
                            mOnlineUavAdapter!!.setList(mutableListOf())
                        }
                    } else {
                        // A single online drone is always selected. The camera centers and zooms
                        // to 19 only when the dropdown was still empty, which is the first time
                        // drones appear.
                        if (onlineUavList.uavSerials.size == 1) {
                            switchUav(onlineUavList.uavSerials[0])
                            if (mOnlineUavAdapter!!.data.isEmpty()) {
                                //相机移动到定位位置
                                mMapControl2.setCameraPosition(
                                    LatLng(
                                        onlineUavList.onlineUavDtos[0].lat,
                                        onlineUavList.onlineUavDtos[0].lon
                                    )
                                )
                                mMapControl2.zoomMapTo19(
                                    LatLng(
                                        onlineUavList.onlineUavDtos[0].lat,
                                        onlineUavList.onlineUavDtos[0].lon
                                    )
                                )
                            }
                        } else if (!onlineUavList.uavSerials.contains(mSelectUav)) {
                            switchUav(onlineUavList.uavSerials[0])
                            if (mOnlineUavAdapter!!.data.isEmpty()) {
                                //相机移动到定位位置
                                mMapControl2.setCameraPosition(
                                    LatLng(
                                        onlineUavList.onlineUavDtos[0].lat,
                                        onlineUavList.onlineUavDtos[0].lon
                                    )
                                )
                                mMapControl2.zoomMap(
                                    18.0,
                                    LatLng(
                                        onlineUavList.onlineUavDtos[0].lat,
                                        onlineUavList.onlineUavDtos[0].lon
                                    )
                                )
                            }
                        }
                        // Rows are rebuilt after switchUav, so the check mark follows the updated
                        // mSelectUav.
                        mOnlineUavAdapter?.setList(onlineUavList.onlineUavDtos.map {
                            MonitorOnlineUavEntity(
                                it.uavSerial,
                                it.uavSerial == mSelectUav,
                                it.lon,
                                it.lat
                            )
                        })
                    }
                }
                EventMsg.DRONE_CONNECT -> {//无人机连接状态
                    val msgConnectState = msg.data as MsgConnectState
                    // The state arrives as a string and is compared with enum names.
                    if (msgConnectState.state == MsgConnectState.StateEnum.OFFLINE.name) {
                        ToastUtil.showToast(
                            getString(
                                R.string.not_connect_drone2,
                                getLast8SerialNumber(msgConnectState.uavSerial)
                            )
                        )
                        // Resetting the start time to 0 makes the first state after reconnecting
                        // begin a new track window.
                        mFirstUtvTimeMap[msgConnectState.uavSerial] = 0L
                    } else if (msgConnectState.state == MsgConnectState.StateEnum.ONLINE.name) {
                        ToastUtil.showToast(
                            getString(
                                R.string.drone_connect_success2,
                                getLast8SerialNumber(msgConnectState.uavSerial)
                            )
                        )
                    }
                }
                EventMsg.HEART_BEAT -> {
                    // The first heartbeat seen while the flag is false requests every drone's
                    // state once. receiveData also sets the flag when a state arrives, so no
                    // request is sent once states are flowing.
                    if (mReceiveUavState == false) {//获取所有无人机状态
                        MobileClient.getAllUavState()
                        mReceiveUavState = true
                    }
                    //信号灯闪动
                    binding.tvSignalLamp.visibility =
                        if (binding.tvSignalLamp.visibility == View.INVISIBLE) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                }
                EventMsg.MSG_EVALUATE_INFO -> { //  收到无人机评分数据

                    val data = msg.data as UavEvaluateInfo
                }
                else -> {}
            }
        } else if (event is MsgUavState) {
            val uavMsg = event
            // States from drones other than the selected one update only the map, through
            // receiveData.
            if (uavMsg.uavSerial != mSelectUav) return
            // Order matters: setUavStateData sets colorSpan, and setDroneMsgData then reuses it.
            setUavStateData(uavMsg)
            setDroneMsgData(getDroneMsg(uavMsg.addition))
        }
    }

    /**
     * EventBus's ASYNC mode runs this on a background thread, which is why the map work below is
     * moved to the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun receiveData(msg: EventMsg<*>) {
        if (msg.type == EventMsg.HANDLE_UAV_STATE_DATA) {
            val uavMsg = msg.data as MsgUavState
            // The position is stored before anything else, so a row tap can center on it even if
            // drawing has not happened yet.
            synchronized(mCurrentPositionMap) { mCurrentPositionMap[uavMsg.uavSerial] = LatLng(uavMsg.lat, uavMsg.lon) }
            // Reposts the state object itself for handlers that take MsgUavState, such as the
            // branch in onMessageEvent.
            IEventBus.post(uavMsg)
            mReceiveUavState = true
            // Both steps run on the main thread, so checking isDestroyed there keeps a state that
            // arrives after onDestroy away from the destroyed map control.
            Observable.just(uavMsg)
                .filter { !isDestroyed }
                .map {
                    // The loading dialog is dismissed as soon as any drone state has been drawn.
                    LoadDialog.dismiss(mContext)
                    val boolean =
                        mMapControl2.addDronePoint(
                            LatLng(it.lat, it.lon),
                            it.uavSerial
                        )
                    mMapControl2.setDroneRotation(it.heading.toFloat(), it.uavSerial)
                    boolean
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isDestroyed) return@subscribe
                    // The first state for a serial, or the first after it went OFFLINE, records
                    // its utcTime as the window start.
                    if (mFirstUtvTimeMap[uavMsg.uavSerial] == null || mFirstUtvTimeMap[uavMsg.uavSerial] == 0L) {
                        mFirstUtvTimeMap[uavMsg.uavSerial] = uavMsg.utcTime
                    }
                    // The start is not moved afterward, so once more than 10000 utcTime units have
                    // passed, each new state removes the oldest track point. For example, a start
                    // of 1000 and a state at 12000 give 11000, which is over the limit, so the
                    // first point is dropped.
                    if (uavMsg.utcTime - mFirstUtvTimeMap[uavMsg.uavSerial]!! > 10 * 1000) {
                        mMapControl2.removeFirstDronePosition(uavMsg.uavSerial)
                    }
                    // The green track is redrawn for this serial on every state.
                    mMapControl2.drawDroneLine(com.jalnevel.module.common.R.color.color_1AFA29, uavMsg.uavSerial)
                }, { it.printStackTrace() })
        }
    }

    /**
     * 显示围栏
     */
    private fun setField(data: FieldInfoEntity, singleField: Boolean, position: Int) {
        //勾选显示围栏
        when (data.fieldCode) {
            // Each field shape has its own draw call, and the list position is passed so
            // removeField can later find the same shape. An unknown fieldCode draws nothing.
            EnumFieldType.CIRCLE.type -> {
                mMapControl2.drawCircleField(data.getPointsForMap(), singleField, position)
            }
            EnumFieldType.POLYGON.type -> { //多边形
                mMapControl2.drawPolygonField(data.getPointsForMap(), singleField, position)
            }
            EnumFieldType.FIX_WING.type -> { //固定翼
                mMapControl2.drawFixWingField(
                    data.getPointsForMap(),
                    data.centerPoint,
                    singleField,
                    position
                )
            }
            EnumFieldType.POLICE.type -> { //警用
                // Police fields are drawn as a circle using only the first nine points of their
                // list.
                mMapControl2.drawCircleField(
                    data.getPointsForMap().subList(0, 9),
                    singleField,
                    position
                )
            }
            else -> {}
        }
    }

    /**
     * 无人机状态信息
     * @param uavState MsgUavState?
     */
    @SuppressLint("SetTextI18n")
    private fun setUavStateData(uavState: MsgUavState?) {
        // A null state leaves the panel unchanged.
        if (uavState == null) return

        binding.tvXiangduigaodu.text = "${DoubleUtil.retainDecimalPoint(uavState.height)}m"
        binding.tvHaiba.text = "${DoubleUtil.retainDecimalPoint(uavState.altitude)}m"
        // Satellite count on the first line and fix-type text on the second.
        binding.tvGps.text = uavState.gpsNumber.toInt().toString() + "\n" + uavState.gpsFixTypeStr
        // The tip is shown for every fix type except 5.
        binding.tvTip.visibility =
            if (uavState.gpsFixType.toInt() == 5) View.GONE else View.VISIBLE
        binding.tvSudu.text = getString(
            R.string.title_speed3,
            DoubleUtil.retainDecimalPoint(uavState.groundSpeed)
        )
        binding.tvDianya.text = "${DoubleUtil.retainDecimalPoint(uavState.voltage)}v"
        // The heading source picks the label: 1 is drawn in red, 2 in green, and 0 or any other
        // value uses the NONE label without color.
        when (uavState.state_HxType) {
            0 /*NONE*/ -> {
                binding.tvHangxiangTop.text =
                    uavState.heading.toInt()
                        .toString() + "°\n" + getString(R.string.title_NONE)
            }
            1 /*MAG_ANGLE*/ -> {
                colorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_FF0000
                    )
                )
                span =
                    SpannableString(
                        uavState.heading.toInt()
                            .toString() + "°\n" + getString(R.string.title_MAG_ANGLE)
                    )
                // Colors the last nine characters of the heading-plus-label text; for a heading of
                // 93.7 the text begins "93°" followed by a newline.
                span.setSpan(
                    colorSpan, span.length - 9, span.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.tvHangxiangTop.text = span
            }
            2 /*RTK_ANGLE*/ -> {
                colorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        mContext,
                        com.jalnevel.module.common.R.color.color_1AFA29
                    )
                )
                span =
                    SpannableString(
                        uavState.heading.toInt()
                            .toString() + "°\n" + getString(R.string.title_RTK_ANGLE)
                    )
                span.setSpan(
                    colorSpan, span.length - 9, span.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.tvHangxiangTop.text = span
            }
            else -> {
                binding.tvHangxiangTop.text =
                    uavState.heading.toInt()
                        .toString() + "°\n" + getString(R.string.title_NONE)
            }
        }

        // One grey span is built here and reused for each label. It colors the first 3, 4, 4 and 5
        // characters of the formatted strings below.
        colorSpan =
            ForegroundColorSpan(ContextCompat.getColor(mContext, com.jalnevel.module.common.R.color.color_DCDCDC))
        span =
            SpannableString(
                getString(
                    R.string.title_angle_speed,
                    DoubleUtil.retainDecimalPoint(uavState.angleVelocity)
                )
            )
        span.setSpan(
            colorSpan,
            0,
            3,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvJiaosudu.text = span
        span =
            SpannableString(getString(R.string.title_system_status, uavState.systemStateStr))
        span.setSpan(
            colorSpan,
            0,
            4,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvSystemStatus.text = span
        span = SpannableString(getString(R.string.title_fly_mode, uavState.flightModeStr))
        span.setSpan(
            colorSpan,
            0,
            4,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvFlyMode.text = span
        span =
            SpannableString(getString(R.string.title_uav_type, uavState.uavTypeStr))
        span.setSpan(
            colorSpan,
            0,
            5,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvUavType.text = span
    }

    @SuppressLint("SetTextI18n")
    private fun setDroneMsgData(droneMsg: OperatingDroneMsg?) {
        // With no parsed exam data, the deviation fields keep their previous text.
        if (droneMsg == null) return

        // A null result is passed through MyTextUtil.getNotNullData.
        binding.tvExamMsg.text = MyTextUtil.getNotNullData(droneMsg.result)
        // Reuses the grey colorSpan left by setUavStateData on the same event.
        span =
            SpannableString(getString(R.string.title_heading_angle_dev, droneMsg.headingDeviation.toString()))
        span.setSpan(
            colorSpan,
            0,
            4,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvHangxiang.text = span
        span = SpannableString(getString(R.string.title_height_dev, droneMsg.heightDeviation.toString()))
        span.setSpan(
            colorSpan,
            0,
            4,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvGaodu.text = span
        span =
            SpannableString(getString(R.string.title_location_dev, droneMsg.distanceDeviation.toString()))
        span.setSpan(
            colorSpan,
            0,
            4,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvWeizhi.text = span
    }

    @SuppressLint("SetTextI18n")
    private fun switchUav(uavSn: String) {
        // The exam text is cleared so that a result for the previous drone does not show under the
        // new serial.
        mSelectUav = uavSn
        binding.tvDrone.text = getLast8SerialNumber(uavSn)
        binding.tvExamMsg.text = ""
    }


    private fun getMyFieldListDetail() {
        // Each call adds a LiveData observer tied to this activity's lifecycle.
        viewModel.getMyFieldListDetail()
            .observe(this) { httpResult ->
                if (httpResult.code == "0") {
                    val data: MutableList<FieldInfoEntity> =
                        httpResult.data as MutableList<FieldInfoEntity>
                    // The map zooms to the first field's center, draws every field with its index
                    // and then, if drones are online, recenters on the first drone. For example,
                    // three fields set mSingleField to false and are drawn at positions 0, 1 and
                    // 2.
                    if (data.isNotEmpty()) {
                        binding.tvFieldNum.text = getString(
                            R.string.title_field_num,
                            data.size
                        )
                        mFieldAdapter?.setNewInstance(data)
                        mMapControl2.zoomMap(18.0, data[0].centerPoint)
                        mSingleField = data.size == 1
                        for (i in data.indices) {
                            setField(data[i], data.size == 1, i)
                        }
                        if (mOnlineUavList.isNotEmpty()) {
                            //相机移动到无人机位置
                            mMapControl2.setCameraPosition(
                                LatLng(
                                    mOnlineUavList[0].lat,
                                    mOnlineUavList[0].lon
                                )
                            )
                        }
                    } else {
                        binding.tvFieldNum.text = getString(
                            R.string.title_field_num,
                            0
                        )
                        // With no fields, the list is hidden and the camera goes to the first
                        // online drone, if there is one.
                        binding.recyclerField.gone()
                        if (mOnlineUavList.isNotEmpty()) {
                            //相机移动到无人机位置
                            mMapControl2.setCameraPosition(
                                LatLng(
                                    mOnlineUavList[0].lat,
                                    mOnlineUavList[0].lon
                                )
                            )
                            mMapControl2.zoomMap(
                                18.0,
                                LatLng(
                                    mOnlineUavList[0].lat,
                                    mOnlineUavList[0].lon
                                )
                            )
                        }
                    }
                } else {
                    ToastUtil.showToast(mContext, httpResult.msg.orEmpty())
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // Each lifecycle method forwards the matching call to the map view after calling super.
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
        // The map view and map control are torn down, and the Netty client is disconnected when
        // this screen is destroyed.
        binding.mapView.onDestroy()
        mMapControl2.onDestroy()
        mUavStateDisposable?.dispose()
        mUavStateDisposable = null
        NettyClient.getInstance().disconnect()
    }
}
