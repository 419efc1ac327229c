/*
 * Shows a stored field on a map and moves the field's centre to the live position of one drone,
 * picked by serial number. Drone positions arrive as HANDLE_UAV_STATE_DATA events on the event
 * bus, and the field is drawn once MAP_LOADED fires. HEART_BEAT events ask for the state again and
 * raise an offline dialog after a time limit. Confirm sends the field id and current position to
 * FieldViewModel.fieldCalibration and redraws the returned field; if the user completes the
 * dialog, updateFieldInfo saves it and posts FIELD_CALIBRATION_FINISH. The Netty connection opens
 * in onCreate when down, and it closes in onDestroy unless the screen came from the monitor.
 */
package com.jalnevel.module.fly.activity.field

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.bean.EnumFieldType
import com.jalnevel.module.fly.bean.FieldInfoEntity
import com.jalnevel.module.fly.databinding.ActivityFieldCalibrationBinding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.viewmodel.FieldViewModel
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.view.LoadDialog

/**
 * 场区校准
 */
class FieldCalibrationActivity : BaseMonitorActivity<ActivityFieldCalibrationBinding>() {

    private val TAG = "FieldCalibrationActivity"

    /**
     * Compared with each state's uavSerial; when the extra is missing it is null and matches no
     * state, so the position is never set.
     */
    private val mDroneSerialNumber by lazy { intent.getStringExtra(UAV_SN) }
    /**
     * Throws if the screen is started without FIELD_DATA; toActivity always sets it.
     */
    private val mFieldEntity by lazy { intent.getParcelableExtra<FieldInfoEntity>(FIELD_DATA)!! }
    /**
     * Stays null until the first state for this drone arrives; calibration refuses to run and
     * HEART_BEAT can show the offline dialog while it is null.
     */
    private var mCurrentPosition: LatLng? = null // 当前位置
    private var mZoomed = false // 是否缩放过地图
    /**
     * Defaults to false, so a launch without this extra disconnects Netty in onDestroy.
     */
    private val mFromMonitor by lazy { intent.getBooleanExtra(FROM_MONITOR, false) }

    /**
     * Created on first use, which is the first confirm tap.
     */
    private val viewModel: FieldViewModel by lazy {
        ViewModelProvider(this).get(FieldViewModel::class.java)
    }

    companion object {
        const val UAV_SN = "uavSn"
        const val REQUEST_CODE = 11
        const val FIELD_DATA = "fieldData"
        const val FROM_MONITOR = "fromMonitor"

        fun toActivity(
            activity: Activity,
            fieldData: FieldInfoEntity,
            uavSn: String,
            fromMonitor: Boolean = false
        ) {
            val intent = Intent(activity, FieldCalibrationActivity::class.java)
            intent.putExtra(FIELD_DATA, fieldData)
            intent.putExtra(UAV_SN, uavSn)
            intent.putExtra(FROM_MONITOR, fromMonitor)
            // Started for a result with REQUEST_CODE 11, so the caller gets it back through
            // onActivityResult.
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering for the event bus is required; every map, drone and heartbeat update reaches
        // this screen through onMessageEvent.
        init(null, true, true)
        connectNetty()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)

        // 标题
        binding.tvName.text = getString(
            R.string.title_field_name,
            mFieldEntity.name
        )

        // 地图初始化
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)

    }

    private fun connectNetty() {
        // Connects only when not already connected, so a connection shared with another screen is
        // reused.
        if (!NettyClient.getInstance().connectStatus) {
            NettyClient.getInstance().connectServer()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.layoutConfirm.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                finish()
            }
            binding.layoutConfirm -> { // 场区校准
                fieldCalibration()
            }
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)

        if (event is EventMsg<*>) {
            when (event.type) {

                // 场区数据显示地图
                EventMsg.MAP_LOADED -> {
                    // Drawing waits for the map to load even though the field data is ready from
                    // the Intent at start.
                    setFieldData(mFieldEntity)
                }
                // 更新无人机当前经纬度
                EventMsg.HANDLE_UAV_STATE_DATA -> {
                    val data = event.data as MsgUavState
                    // States from other drones on the same connection are ignored.
                    if (mDroneSerialNumber != data.uavSerial) return
                    // Once set, HEART_BEAT stops asking for the state again.
                    mReceiveUavState = true
                    mCurrentPosition = LatLng(data.lat, data.lon)
                    binding.tvLatlng.text =
                        getString(
                            R.string.title_uav_sn_and_lat_lng,
                            mDroneSerialNumber,
                            mCurrentPosition!!.latitude.toString(),
                            mCurrentPosition!!.longitude.toString()
                        )
                    mMapControl.addDronePoint(mCurrentPosition)
                    dismissUavOfflineDialog()
                }

                EventMsg.DRONE_CONNECT -> {
                    // Any connection change ends a pending loading dialog, whether online or
                    // offline.
                    LoadDialog.dismiss(this)
                    val state = event.data as MsgConnectState
                    // 设备断开连接
                    if (state.state == MsgConnectState.StateEnum.OFFLINE.name) {
                        showUavOfflineDialog(true)
                        MLog.e(TAG, getString(R.string.not_connect_drone))
                    } else if (state.state == MsgConnectState.StateEnum.ONLINE.name) {
                        // 设备连接成功
                        MLog.e(TAG, getString(R.string.drone_connect_success))
                    }
                }
                // 未收到无人机状态时重新请求，超时则提示离线
                EventMsg.HEART_BEAT -> {
                    // Asks with an empty serial when the extra is missing.
                    if (!mReceiveUavState) {
                        MobileClient.getUavState(mDroneSerialNumber ?: "")
                    }
                    // Both times are in milliseconds; the dialog only appears while no position
                    // has been received and more than mUavOfflineThreshold ms have passed since
                    // mFirstEnterTime.
                    if (mCurrentPosition == null && System.currentTimeMillis() - mFirstEnterTime > mUavOfflineThreshold) {
                        showUavOfflineDialog()
                    }
                }
            }
        }
    }

    /**
     * 显示场区
     */
    private fun setFieldData(fieldEntity: FieldInfoEntity?) {
        // Null-checked because the server's it.data is also passed here after calibration.
        if (fieldEntity != null) {
            // A fieldCode matching none of the four types draws nothing.
            when (fieldEntity.fieldCode) {

                // 圆形场区
                EnumFieldType.CIRCLE.type -> {
                    mMapControl.drawCircleField(fieldEntity.pointsForMap)

                    val l1 = fieldEntity.l1
                    val l2 = fieldEntity.l2
                    // The l1–l2 line is drawn only when both points exist; otherwise only the
                    // circle is shown.
                    if (l1 != null && l2 != null) {
                        val list = ArrayList<LatLng>()
                        list.add(l1)
                        list.add(l2)
                        mMapControl.drawLine(list)
                    }

                    // Needs pointsForMap to hold at least nine entries; fewer throws
                    // IndexOutOfBoundsException.
                    mMapControl.rotation(fieldEntity.pointsForMap[7], fieldEntity.pointsForMap[8])
                }
                // 多边形场区
                EnumFieldType.POLYGON.type -> {
                    mMapControl.drawPolygonField(
                        fieldEntity.pointsForMap,
                        fieldEntity.deviDist,
                        fieldEntity.pointRange
                    )
                }
                // 固定翼场区
                EnumFieldType.FIX_WING.type -> {
                    mMapControl.drawFixWingField(
                        fieldEntity.pointsForMap,
                        fieldEntity.centerPoint,
                        fieldEntity.wideDistance
                    )
                }

                // 警用场区
                EnumFieldType.POLICE.type -> {
                    mMapControl.drawPoliceField(fieldEntity.pointsForMap)
                }
            }
        }
    }

    /**
     * 场区定位校准
     */
    private fun fieldCalibration() {
        // Without a live position there is nothing to calibrate to, so the user is told to bring
        // the drone online.
        if (mCurrentPosition == null) {
            ToastUtil.showToast(getString(R.string.tip_pls_online_uav, mDroneSerialNumber.orEmpty()))
            return
        }

        LoadDialog.show(this)
        viewModel.fieldCalibration(
            mapOf(
                "id" to mFieldEntity.id,
                "centerPoint" to mCurrentPosition!!,
            )
        ).observe(this) {
            LoadDialog.dismiss(this)
            // Only code "0" counts as success; any other code shows the server message, or an
            // empty toast when msg is null.
            if (it.code == "0") {
                // Redraws the field from the server's result so the user sees the moved field
                // before saving.
                setFieldData(it.data)

                CommonDialog.show(
                    mContext,
                    getString(R.string.title_filed_calibration_succ),
                    false,
                    body = { complete ->
                        if (complete) updateFieldInfo()
                    })

            } else ToastUtil.showToast(mContext, it.msg ?: "")
        }
    }

    /**
     * Reads mCurrentPosition again when the dialog completes, so if the drone moved after
     * calibration, the saved centre is the newer position.
     */
    private fun updateFieldInfo() {
        LoadDialog.show(this)
        viewModel.updateFieldInfo(
            mapOf(
                "id" to mFieldEntity.id,
                "centerPoint" to mCurrentPosition!!,
                "type" to 1
            )
        ).observe(this) {
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                ToastUtil.showToast(R.string.save_success)

                // Passes the saved field to other listeners on the event bus, such as the screen
                // that opened this one.
                IEventBus.post(EventMsg(EventMsg.FIELD_CALIBRATION_FINISH, it.data))
            } else ToastUtil.showToast(mContext, it.msg ?: "")
        }
    }

    override fun onStart() {
        super.onStart()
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
        // Only screens not opened from the monitor close the shared connection; a monitor launch
        // leaves it to the monitor.
        if (!mFromMonitor) NettyClient.getInstance().disconnect()
        mMapControl.onDestroy()
        binding.mapView.onDestroy()
    }
}
