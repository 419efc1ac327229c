/*
 * Runs a live monitor for one station practice session: the coach watches a drone on a Mapbox map
 * and, for replanned practice, submits a manual pass or fail. Start-up runs initView, initData and
 * initMapBox. The MAP_LOADED event then fetches the session detail, chosen by the type carried in
 * the launching intent, and that fetch connects the Netty client. After that, event-bus messages
 * feed the screen. UAV state frames update the telemetry labels, the drone marker and the flight
 * line. The drone message decoded from each frame drives voice prompts, the judge controls and the
 * countdown. Shared fields track which result was last announced, the one-time zoom, and whether
 * the screen is resumed.
 */
package com.jalnevel.module.fly.activity.station

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.MsgCommonNotice
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.module.common.bean.StationTrainingListBean
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.adapter.StationStepAdapter
import com.jalnevel.module.fly.bean.MonitorEntity
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.bean.StationExamStepEntity
import com.jalnevel.module.fly.bean.StationPracticeDetailEntity
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.databinding.ActivityStationExamMonitorBinding
import com.jalnevel.module.fly.map.ExamUtils
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.view.ManualJudgeDialog
import com.jalnevel.module.fly.viewmodel.StationViewModel
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StationPracticeMonitorActivity : BaseMonitorActivity<ActivityStationExamMonitorBinding>() {

    private val TAG = "StationExamMonitor"

    /**
     * Session passed in under DATA. Its type picks the detail request (1 replanned, 2 emergency
     * return), and its id and uavSerial form the score payload. When it is null, empty strings are
     * sent instead.
     */
    private val mData: StationTrainingListBean? by lazy { intent.getParcelableExtra(DATA) }

    /**
     * Last result text that was voiced, so the same result is announced only once. It is cleared
     * when the drone goes offline, so the first result after reconnecting is voiced again.
     */
    private var mResult: String = ""

    /**
     * Stays true until the first delayed zoom onto the drone has run. The flag is cleared inside
     * that coroutine, after the zoom.
     */
    private var mEarthZoom: Boolean = true

    private lateinit var mAdapter: StationStepAdapter

    /**
     * Id of the drone message that ended the practice. It is stored only while the finish window
     * is hidden and the id differs from the current one.
     */
    private var mCurrentFlyRecordId = ""

    private var mCurrentExamIndex = 0

    private var xDev = 0

    private var mDetailEntity: StationPracticeDetailEntity? = null

    /**
     * Set from each UAV frame and cleared by endExam when resultCode is 1, 2 or 3.
     */
    private var mExamining = false

    private var mUavEvaluateInfo:UavEvaluateInfo? = null

    /**
     * True between onResume and onPause. Evaluate-info events are ignored while it is false.
     */
    private var mActivityVisible = false

    private val viewModel: StationViewModel by lazy {
        ViewModelProvider(this).get(StationViewModel::class.java)
    }

    companion object {

        const val DATA = "data"

        private const val REQUEST_CODE = 101

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view receives the saved state before anything uses the map. The pushActivity
        // call here is paired with popActivity in onDestroy.
        binding.mapView.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        this.init(null, true, true)
    }

    /**
     * Views are built before the data and the map. The map later posts MAP_LOADED, and that event,
     * not this method, starts the detail request.
     */
    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        initView()
        initData()
        initMapBox()
    }

    /**
     * The judge tip and submit button stay hidden until a drone message arrives for a type 1
     * session. The telemetry labels start as "-" placeholders.
     */
    private fun initView() {
        binding.tvStudentName.text = mData?.userName
        binding.tvCoach.text = AccountUtil.getUser()?.basicUserBrief?.realName
        binding.tvJudgeTip.gone()
        binding.tvSubmitScore.gone()
        binding.actMapTracksSeekbarLayout.gone()
        binding.actMapTracksPrompt.gone()
        binding.layoutMistakeInfo.gone()
        binding.layoutTaskInfo.gone()
        binding.recyclerStep.gone()
        binding.titleExamResult.text = getString(R.string.title_practice_result)
        mAdapter = StationStepAdapter(mContext)
        binding.recyclerStep.layoutManager = LinearLayoutManager(this)
        binding.recyclerStep.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.recyclerStep.adapter = mAdapter
        resetUavInfo()
    }

    /**
     * Copies the coach's id, name and tenant into a new MonitorEntity. Any missing field becomes
     * an empty string.
     */
    private fun initData() {
        mUser = AccountUtil.getUser()
        mMonitorEntity = MonitorEntity()
        mMonitorEntity.coachId = mUser?.basicUserBrief?.mobileRole?.coachId ?: ""
        mMonitorEntity.coachName = mUser?.basicUserBrief?.realName ?: ""
        mMonitorEntity.tenantId = mUser?.basicUserBrief?.currentTenantId ?: ""
    }

    private fun initMapBox() {
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)
    }

    private fun connectNetty() {
        // Connects only when not already connected. A later CONNECT_SUCCESS event then requests
        // the UAV state.
        if (!NettyClient.getInstance().connectStatus) NettyClient.getInstance().connectServer()
    }

    /**
     * Type 0 shows the task panel. Types 1 and 2 show UAV state and real location, and type 1 also
     * requests track data. Any other type leaves visibility unchanged.
     */
    private fun showRightInfoView(detail: StationExamStepEntity) {
        when (detail.type) {
            0 -> {
                binding.layoutUavState.gone()
                binding.layoutTaskInfo.visible()
                binding.layoutRealLoc.gone()
            }
            1 -> {
                binding.layoutUavState.visible()
                binding.layoutTaskInfo.gone()
                binding.layoutRealLoc.visible()
                getTrackData(detail.id)
            }
            2 -> {
                binding.layoutUavState.visible()
                binding.layoutTaskInfo.gone()
                binding.layoutRealLoc.visible()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.tvSubmitScore.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.imgBack -> onBackPressed()
            binding.tvSubmitScore -> {
                // The dialog's boolean choice becomes the pass flag in the score request.
                ManualJudgeDialog.show(this) { postReplanPracticeScore(it) }
            }
        }
    }

    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) when (event.type) {
            EventMsg.MAP_LOADED -> {
                mMapLoaded = true

                // A type other than 1 or 2, or a null session, requests no detail, so Netty is
                // never connected from here.
                if (mData?.type == 1) {

                    getStationPracticeReplannedDetail()

                } else
                    if (mData?.type == 2) {
                        getEmergencyReturnRecordDetail()
                    }
            }
            EventMsg.HANDLE_UAV_STATE_DATA -> {
                val state = event.data as MsgUavState

                mReceiveUavState = true

                mMsgUavState = state
                setUavStateData(state)

                val droneMsg = ExamUtils.getDroneMsg(state.addition)

                // For example, uavUsage 2 makes this true. A missing drone message or any other
                // usage makes it false.
                mExamining = droneMsg != null && droneMsg.uavUsage == 2

                setDroneMsgData(droneMsg)

                // Adds the drone point and heading on the main thread and emits the returned
                // LatLng. The line is drawn only after the point exists.
                Observable.just(state)
                    .map {
                        val latLng = mMapControl.addDronePoint(LatLng(it.lat, it.lon))
                        mMapControl.setDroneRotation(it.heading.toFloat())
                        latLng
                    }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                        Log.i(TAG, "onMessageEvent: $it  droneMsg=${droneMsg != null}  droneMsg.isDrawLine=${droneMsg?.isDrawLine}")
                        if (droneMsg != null){
                            // 根据判罚结果画点连线  如果无需连线 就画透明色
                            mMapControl.drawDroneLine(if (droneMsg.isDrawLine) com.jalnevel.module.common.R.color.color_1AFA29 else com.jalnevel.module.common.R.color.transparent)
                        }

                    }, {
                        it.printStackTrace()
                    })
            }
            EventMsg.HEART_BEAT -> {
                // A heartbeat also counts as receiving UAV state. The lamp flips visibility on
                // each beat, so it blinks while beats keep arriving.
                if (!mReceiveUavState) {
                    mReceiveUavState = true
                }
                binding.tvSignalLamp.visibility =
                    if (binding.tvSignalLamp.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
            }
            // Events of type 310 carry a MsgCommonNotice.
            310 -> handleCommonNotice(event.data as MsgCommonNotice)
            EventMsg.DRONE_CONNECT -> {
                val state = event.data as MsgConnectState
                // Network status is changed only when the event's serial matches the monitored
                // UAV: offline sets 1, online sets 0. Coming online re-fits the map after 500 ms.
                if (state.state == MsgConnectState.StateEnum.OFFLINE.name) {
                    mResult = ""
                    playWarningSound(R.string.not_connect_drone, false, false)
                    if (mMonitorEntity.uavEntity != null &&
                        mMonitorEntity.uavEntity.sn == state.uavSerial) {
                        mMonitorEntity.uavEntity.network = 1
                    }
                    mMapControl.removePlaneMarker()
                } else if (state.state == MsgConnectState.StateEnum.ONLINE.name) {
                    playWarningSound(R.string.drone_connect_success, false, false)
                    if (mMonitorEntity.uavEntity != null &&
                        mMonitorEntity.uavEntity.sn == state.uavSerial) {
                        mMonitorEntity.uavEntity.network = 0
                    }
                    lifecycleScope.launch {
                        delay(500)
                        mMapControl.refreshMapZoom()
                    }
                }
            }
            EventMsg.MSG_EVALUATE_INFO -> { // 上报飞机状态
                if (!mActivityVisible) return
                mUavEvaluateInfo = event.data as UavEvaluateInfo
            }
            EventMsg.CONNECT_SUCCESS -> {
                // Asks for the state of the detail's UAV. If the detail has not loaded yet, the
                // serial is an empty string.
                MobileClient.getUavState(mDetailEntity?.uavSerial ?: "")
            }
        }
    }

    private fun setUavStateData(uavState: MsgUavState) {
        // Shows longitude first, then latitude. The state label also flips visibility on every
        // frame as a receive indicator.
        binding.tvLngLat.text = uavState.lon.toString() + " " + uavState.lat
        binding.tvSignalMsgUavState.visibility =
            if (binding.tvSignalMsgUavState.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE

        // Zooms to level 18 on the drone once, 500 ms after the first frame.
        if (mEarthZoom) {
            lifecycleScope.launch {
                delay(500)
                mMapControl.zoomMap(18.0, LatLng(uavState.lat, uavState.lon))
                mEarthZoom = false
            }
        }

        binding.tvUavHeight.text = DoubleUtil.retainDecimalPoint(uavState.height) + "m" // 飞机高度
        binding.tvUavGroundSpeed.text = getString(
            R.string.title_speed3,
            DoubleUtil.retainDecimalPoint(uavState.groundSpeed)
        ) // 飞机速度
        binding.tvUavVoltage.text = DoubleUtil.retainDecimalPoint(uavState.voltage) + "v"
        binding.tvAltitude.text = DoubleUtil.retainDecimalPoint(uavState.altitude) + "m" // 海拔
        binding.tvUavHeading.text = uavState.heading.toInt().toString() + "°" // 方位角
        binding.tvUavAngleSpeed.text = DoubleUtil.retainDecimalPoint(uavState.angleVelocity) + "°/s" // 角速度
    }

    private fun setDroneMsgData(droneMsg: OperatingDroneMsg?) {

        if (droneMsg != null) {
            binding.tvSignalMsgUavStateAddition.visibility =
                if (binding.tvSignalMsgUavStateAddition.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE

            // The judge controls appear only for type 1 sessions, and only while drone messages
            // are arriving.
            binding.tvJudgeTip.visibleOrGone(mData?.type == 1)
            binding.tvSubmitScore.visibleOrGone(mData?.type == 1)

            // For example, results "A", "A", "B" voice "A" once and then "B". A null result is
            // stored as an empty string.
            if (mResult != droneMsg.result) {
                playWarningSound(
                    droneMsg.result,
                    !droneMsg.isPlayVoiceComplete,
                    droneMsg.isAgainBroadcast)
                mResult = droneMsg.result ?: ""
            }

            // Codes 0 and 18 clear the drawn line. Codes 1, 2 and 3 end the exam and may record
            // the message id. Other codes change nothing here.
            when(droneMsg.resultCode){
                0 -> mMapControl.clearDroneLine()
                1 ->{
                    endExam()
                    if (!mPracticeFinishWindow.isShowing && mCurrentFlyRecordId != droneMsg.id) {
                        mCurrentFlyRecordId = droneMsg.id
                    }
                }
                2 ->{
                    endExam()
                    if (!mPracticeFinishWindow.isShowing && mCurrentFlyRecordId != droneMsg.id) {
                        mCurrentFlyRecordId = droneMsg.id
                    }
                }
                3 ->{
                    endExam()
                    if (!mPracticeFinishWindow.isShowing && mCurrentFlyRecordId != droneMsg.id) {
                        mCurrentFlyRecordId = droneMsg.id
                    }
                }
                18 ->{
                    mMapControl.clearDroneLine()
                }
            }

            // A countdown of 0 hides the label. Any other value is formatted through
            // TimeUtils.getTime.
            if (droneMsg.subjectCountDown == 0) {
                binding.tvCountdown.gone()
            } else {
                binding.tvCountdown.text = TimeUtils.getTime(droneMsg.subjectCountDown.toLong())
                binding.tvCountdown.visible()
            }

        } else {
            binding.tvJudgeTip.gone()
            binding.tvSubmitScore.gone()
        }
    }


    private fun getTrackData(answerId: String) {
    }


    override fun setSpeakText(s: String) {
        super.setSpeakText(s)
    }

    override fun handleCommonNotice(contentBean: MsgCommonNotice) {
        super.handleCommonNotice(contentBean)
        ToastUtil.showToast(contentBean.msg)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    private fun endExam() {
        mExamining = false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Going back also pops every activity held by StackManager.
        StackManager.getStackManager().popAllActivitys()
    }

    //销毁网络请求
    private fun disposable() {
        mCompositeDisposable?.dispose()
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

    override fun onDestroy() {
        super.onDestroy()
        // Each map teardown is guarded, so a failure there still lets the Netty disconnect,
        // disposal and stack removal run.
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

        NettyClient.getInstance().disconnect()
        disposable()
        StackManager.getStackManager().popActivity(this)
    }



    private fun resetUavInfo() {
        binding.tvUavHeight.text = "-"
        binding.tvUavGroundSpeed.text = "-"
        binding.tvUavVoltage.text = "-"
        binding.tvUavHeading.text = "-"
        binding.tvUavAngleSpeed.text = "-"
        binding.tvCountdown.text = "-"
    }


    /**
     * 重规划 获取数据详情
     */
    private fun getStationPracticeReplannedDetail() {
        // Code "0" means success. Success with null data changes nothing. Any other code shows the
        // server message.
        viewModel.getStationPracticeReplannedDetail(mData?.id ?: "").observe(this) {
            if (it.code == "0") {
                val data = it.data
                if (data != null) {
                    mDetailEntity = data
                    binding.tvDroneSe.text = data.uavSerial
                    binding.tvDroneName.text = data.uavName
                    connectNetty()
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    /**
     * 紧急返航 获取数据详情
     */
    private fun getEmergencyReturnRecordDetail() {
        // Handles the response the same way as the replanned detail, but loads the
        // emergency-return record.
        viewModel.getEmergencyReturnRecordDetail(mData?.id ?: "").observe(this) {
            if (it.code == "0") {
                val data = it.data
                if (data != null) {
                    mDetailEntity = data
                    binding.tvDroneSe.text = data.uavSerial
                    binding.tvDroneName.text = data.uavName
                    connectNetty()
                }
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }


    /**
     * 结束练习
     */
    private fun postReplanPracticeScore(pass: Boolean) {
        // The payload is built from the intent's session, not from the fetched detail.
        val map = mutableMapOf<String, Any>()
        map["id"] = mData?.id ?: ""
        map["pass"] = pass
        map["uavSerial"] = mData?.uavSerial ?: ""

        // The loading dialog closes on any response. Success broadcasts JUDGE_STATION_REPLAN_FLY
        // and closes this screen, while failure keeps it open so the coach can submit again.
        LoadDialog.show(this)
        viewModel.postReplanPracticeScore(map).observe(this) {
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                ToastUtil.showToast(mContext, it.msg ?: "")
                IEventBus.post(EventMsg<Any?>(EventMsg.JUDGE_STATION_REPLAN_FLY))
                finish()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }
}
