/*
 * Lets the user draw a polygon fence for one drone on a Mapbox map and upload it to the server.
 * Points come from map taps and from the drone's live position, and they collect in mLatLngArray.
 * Event-bus messages drive the screen: map clicks, connection changes, drone state reports, map
 * loading and heartbeats. If a fence is already on the map, from the intent or from the last save,
 * the next point first asks the user to discard it. The Netty connection is opened in onCreate,
 * and onDestroy closes it unless the screen was opened from the monitor.
 */
package com.jalnevel.module.fly.activity.field

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.module.common.bean.UavEntity
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.bean.UavFenceEntity
import com.jalnevel.module.fly.databinding.ActivityCreateFieldFenceBinding
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.viewmodel.UavViewModel
import com.jalnevel.module.lib_base.utils.MLog
import com.jalnevel.module.lib_base.view.LoadDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 作业围栏
 */
class CreateFieldFenceActivity : BaseMonitorActivity<ActivityCreateFieldFenceBinding>(){
    private val TAG = "CreateFieldFenceActivity"
    /**
     * The !! throws if the intent lacks UAV_DATA; toActivity always puts it.
     */
    private val mUavEntity by lazy { intent.getParcelableExtra<UavEntity>(UAV_DATA)!! }
    private val mFromMonitor by lazy { intent.getBooleanExtra(FROM_MONITOR, false) }
    private val mOpenStatus by lazy { intent.getBooleanExtra(OPEN_STATUS, false) }
    /**
     * Set from the intent or from the last successful upload; while its fencePoints is non-empty,
     * new points go through the redraw dialog instead of being appended.
     */
    private var mFenceEntity: UavFenceEntity? = null
    /**
     * Kept in tap order; this list is drawn as numbered points and uploaded unchanged as
     * fencePoints.
     */
    private val mLatLngArray = mutableListOf<LatLng>()// 围栏点
    /**
     * Stays null until a state report for this drone arrives; the mark-point button, the zoom and
     * the offline check read it.
     */
    private var mCurrentPosition: LatLng? = null
    private val viewModel by lazy { ViewModelProvider(this)[UavViewModel::class.java] }
    private var mZoomed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for the event bus, so onMessageEvent starts receiving map and drone messages.
        init(null,true, true)
        connectNetty()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Null when the caller passed no fence, which leaves the screen ready for fresh drawing.
        mFenceEntity = intent.getParcelableExtra(FENCE_DATA)
        binding.tvName.text = getString(R.string.diy_fence)
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)
    }

    private fun connectNetty() {
        // 服务未连接时发起连接
        if (!NettyClient.getInstance().connectStatus) {
            NettyClient.getInstance().connectServer()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.tvDrawFenceAgain.setOnClickListener(this)
        binding.drawFenceDown.setOnClickListener(this)
        binding.imMarkPoint.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> {
                finish()
            }

            binding.tvDrawFenceAgain -> {
                CommonDialog.show(
                    mContext,
                    "",
                    getString(R.string.title_sure_redraw_fence),
                    false
                ) { isLeft: Boolean ->
                    if (isLeft) {
                        // Clearing the saved fence makes later taps append to an empty list
                        // instead of asking again.
                        mFenceEntity = null
                        mLatLngArray.clear()
                        mMapControl.removeFencePointLine()

                    }
                }
            }

            binding.drawFenceDown -> {
                // A polygon needs at least three points; with only two tapped, only the toast
                // appears.
                if (mLatLngArray.size < 3) {
                    ToastUtil.showToast(R.string.tip_pls_dot_three_point2)
                } else {
                    // The numbered points and open lines are removed before the closed fence is
                    // drawn in their place.
                    mMapControl.removeFencePointLine()
                    mMapControl.drawFence(mLatLngArray)
                    submitFenceInfo()
                }
            }

            binding.imMarkPoint -> {
                if (mCurrentPosition == null) {
                    ToastUtil.showToast(R.string.dot_tip)
                } else {
                    // Adds the drone's current position as a fence point, through the same path as
                    // a map tap.
                    clickMapPoint(mCurrentPosition!!)
                }

            }
        }
    }

    /**
     * eventBus接收
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event !is EventMsg<*>) return
        when (event.type) {
            EventMsg.CLICK_MAP_LOCATION -> {
                clickMapPoint(event.data as LatLng)
            }
            //连接状态改变
            EventMsg.DRONE_CONNECT -> {
                // Any connection-state message closes the loading dialog, whatever the state.
                LoadDialog.dismiss(this)
                val data = event.data as MsgConnectState
                if (data.state == MsgConnectState.StateEnum.OFFLINE.name) {
                    showUavOfflineDialog(true)
                    MLog.e(TAG, getString(R.string.not_connect_drone))
                } else if (data.state == MsgConnectState.StateEnum.ONLINE.name) {
                    MLog.e(TAG, getString(R.string.drone_connect_success))
                }
            }
            //飞机状态回传
            EventMsg.HANDLE_UAV_STATE_DATA -> {
                val aircraftState = event.data as MsgUavState
                // Reports from other drones are ignored, so only the serial in mUavEntity moves
                // the marker.
                if (mUavEntity.sn != aircraftState.uavSerial) return
                // Once a report has arrived, HEART_BEAT stops polling for state.
                mReceiveUavState = true
                mCurrentPosition = LatLng(aircraftState.lat, aircraftState.lon)
                mMapControl.addDronePoint(mCurrentPosition!!)
                dismissUavOfflineDialog()
            }
            //地图加载完成
            EventMsg.MAP_LOADED -> {
                // After 500 ms the map zooms to level 18.5 around mCurrentPosition, which may
                // still be null at that moment.
                lifecycleScope.launch {
                    delay(500)
                    mMapControl.zoomMap(18.5, mCurrentPosition)
                }
                // A fence passed in the intent is drawn as soon as the map has loaded.
                if (!mFenceEntity?.fencePoints.isNullOrEmpty()) {
                    mMapControl.drawFence(mFenceEntity!!.fencePoints!!)
                }
            }
            // 未收到飞机状态时主动查询，超时仍无位置则提示飞机离线
            EventMsg.HEART_BEAT -> {
                if (!mReceiveUavState) {
                    MobileClient.getUavState(mUavEntity.sn)
                }
                // While no position has arrived and the time since entry exceeds the threshold,
                // each heartbeat shows the offline dialog.
                if (mCurrentPosition == null && (System.currentTimeMillis() - mFirstEnterTime) > mUavOfflineThreshold) {
                    showUavOfflineDialog()
                }
            }
        }
    }

    private fun clickMapPoint(latLng: LatLng){
        // A non-empty saved fence diverts the tap to a confirm dialog; otherwise the point is
        // appended and redrawn.
        if (!mFenceEntity?.fencePoints.isNullOrEmpty()) {
            showRedrawFenceDialog(latLng)
        } else {
            mLatLngArray.add(latLng)
            // The second argument becomes true from the second point on, so lines join the points
            // only once there are two or more.
            mMapControl.drawPointsAndText(
                mLatLngArray,
                mLatLngArray.size > 1
            )
        }
    }

    /**
     * 重绘围栏确认框
     */
    private fun showRedrawFenceDialog(latLng: LatLng) {
        CommonDialog.show(
            mContext,
            "",
            getString(R.string.title_sure_redraw_fence),
            false
        ) { isLeft: Boolean ->
            if (isLeft) {
                mFenceEntity = null
                mMapControl.removeFencePointLine()
                mLatLngArray.clear()
                // After confirmation, the tapped point becomes the first point of the new fence.
                mLatLngArray.add(latLng)
                mMapControl.drawPointsAndText(
                    mLatLngArray,
                    mLatLngArray.size > 1
                )
            }
        }
    }


    /**
     * 上传围栏信息
     */
    private fun submitFenceInfo() {
        val params = mutableMapOf<String, Any>()
        // A true flag from the intent is sent as 1 and false as 0.
        params["openStatus"] =  if (mOpenStatus)1 else 0 //是否打开开关（0：关；1：开）
        params["uavId"] = mUavEntity.id// 无人机ID
        params["method"] = 2
        params["businessType"] = 0
        // The list is not cleared after upload; because mFenceEntity is set on success, the next
        // tap offers a redraw.
        params["fencePoints"] = mLatLngArray
        LoadDialog.show(this)
        viewModel.submitFenceInfo(params).observe(this) {
            LoadDialog.dismiss(this)
            // Code "0" counts as success; if data is then null, nothing is shown beyond closing
            // the loading dialog.
            if (it.code == "0") {
                it.data?.let {
                    mFenceEntity = it
                    ToastUtil.showToast(R.string.save_success)
                    // Broadcasts the saved fence to other screens listening for DRAW_FIELD_FENCE.
                    IEventBus.post(EventMsg(EventMsg.DRAW_FIELD_FENCE, it))
                }
            } else {
                // Shows the server's message, or an empty toast when it is null.
                ToastUtil.showToast(this, it.msg ?: "")
            }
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
        // When fromMonitor is true the connection is left open; otherwise this screen closes it.
        if (!mFromMonitor) {
            NettyClient.getInstance().disconnect()
        }
        // The map control is released before the map view itself is destroyed.
        mMapControl.onDestroy()
        binding.mapView.onDestroy()
    }

    companion object {
        const val REQUEST_CODE = 11
        /**
         * Despite its value, this key carries the whole parcelable UavEntity, not only a serial.
         */
        const val UAV_DATA = "uavSn"
        const val FENCE_DATA = "fenceData"
        const val FIELD_DATA = "fieldData"
        const val FROM_MONITOR = "fromMonitor"
        const val OPEN_STATUS = "openStatus"//是否打开开关（0：关；1：开）
        /**
         * Starts the screen for a result with REQUEST_CODE; fenceData null opens an empty map, and
         * openStatus is sent as the switch value on upload.
         */
        fun toActivity(activity: Activity,uav: UavEntity, fromMonitor: Boolean = false,openStatus:Boolean=false, fenceData: UavFenceEntity? = null) {
            activity.startActivityForResult(
                Intent(activity, CreateFieldFenceActivity::class.java).apply {
                    putExtra(UAV_DATA, uav)
                    putExtra(FROM_MONITOR, fromMonitor)
                    putExtra(OPEN_STATUS, openStatus)
                    putExtra(FENCE_DATA, fenceData)
                }, REQUEST_CODE
            )

        }
    }

}
