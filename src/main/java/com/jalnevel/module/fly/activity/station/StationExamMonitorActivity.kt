/*
 * Runs a live monitoring screen for one student's station exam. It loads the exam steps into a
 * list, draws the selected step's map geometry, and replays the recorded flight track once a step
 * is finished. Control starts at the MAP_LOADED event, which calls getStationExamStep; that picks
 * a step and calls getStationExamAnswerDetail, which in turn calls setStepDetail and getTrackData.
 * Live drone state arriving through onMessageEvent moves the marker and fills in telemetry, and
 * its parsed addition payload drives voice prompts, step switching and the result dialog. During
 * replay a CountDownTimer advances the SeekBar, and the SeekBar listener redraws the track up to
 * that time, so the two share mTotalTime, mRestOfCountDownTime and mPlaying.
 */
package com.jalnevel.module.fly.activity.station

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.jalnevel.drone.protocol.msg.MsgCommonNotice
import com.jalnevel.drone.protocol.msg.MsgConnectState
import com.jalnevel.drone.protocol.msg.MsgUavState
import com.jalnevel.module.common.R as CommonR
import com.jalnevel.module.common.event.EventMsg
import com.jalnevel.module.common.ktx.glide
import com.jalnevel.module.common.ktx.gone
import com.jalnevel.module.common.ktx.visible
import com.jalnevel.module.common.ktx.visibleOrGone
import com.jalnevel.module.common.utils.DoubleUtil
import com.jalnevel.module.common.utils.GsonUtils
import com.jalnevel.module.common.utils.IEventBus
import com.jalnevel.module.common.utils.StackManager
import com.jalnevel.module.common.utils.TimeUtils
import com.jalnevel.module.common.utils.ToastUtil
import com.jalnevel.module.common.view.CommonDialog
import com.jalnevel.module.fly.R
import com.jalnevel.module.fly.activity.base.BaseMonitorActivity
import com.jalnevel.module.fly.adapter.StationStepAdapter
import com.jalnevel.module.fly.bean.EnumStationSubjectType
import com.jalnevel.module.fly.bean.FlyTrackEntity
import com.jalnevel.module.fly.bean.OperatingDroneMsg
import com.jalnevel.module.fly.bean.StationAnswerDetailEntity
import com.jalnevel.module.fly.bean.StationExamStepEntity
import com.jalnevel.module.fly.bean.UavEvaluateInfo
import com.jalnevel.module.fly.databinding.ActivityStationExamMonitorBinding
import com.jalnevel.module.fly.map.ExamUtils
import com.jalnevel.module.fly.map.MapBoxControl
import com.jalnevel.module.fly.map.MapUtil
import com.jalnevel.module.fly.netty.MobileClient
import com.jalnevel.module.fly.netty.NettyClient
import com.jalnevel.module.fly.view.ManualJudgeDialog
import com.jalnevel.module.fly.viewmodel.StationViewModel
import com.jalnevel.module.lib_base.utils.AccountUtil
import com.jalnevel.module.lib_base.view.LoadDialog
import com.jalnevel.module.network.bean.HttpResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 站点考核监控界面
 */

class StationExamMonitorActivity : BaseMonitorActivity<ActivityStationExamMonitorBinding>() {
    private val TAG = "StationExamMonitor"
    /**
     * Set to true when the latest drone message has uavUsage 2, and cleared by endExam.
     */
    private var mExamining = false
    /**
     * Read lazily from the intent and may be null; every request substitutes an empty string when
     * it is.
     */
    private val mExamStudentId by lazy { intent.getStringExtra("examStudentId") }
    private val mExamStudentName by lazy { intent.getStringExtra("examStudentName") }
    /**
     * Holds the last result text that was announced, so the same prompt is not spoken again on
     * every message. The offline branch resets it, so the next result after reconnecting is
     * announced.
     */
    private var mResult = ""//结果状态
    /**
     * Only the first drone state zooms the map to level 18; the coroutine clears this flag after
     * its 500 ms delay.
     */
    private var mEarthZoom = true//是否是环球缩放
    private lateinit var mAdapter: StationStepAdapter
    /**
     * Holds the step shown on the right panel. Its type and status decide which drone-state
     * messages are processed and when the judge controls appear.
     */
    private var mCurrentStep: StationExamStepEntity? = null
    /**
     * Set to true between onResume and onPause. Evaluation info that arrives while this is false
     * is dropped.
     */
    private var mActivityVisible = false
    private var mCurrentFlyRecordId = ""// 飞行记录id

    private var mUavEvaluateInfo: UavEvaluateInfo? = null
    private var mCurrentExamIndex = 0
    /**
     * Holds the step type to select. It starts from the intent extra "currentStep" (default 0) and
     * is switched to the emergency-return code when the drone reports that subject.
     */
    private var mCurrentStepCode = 0
    /**
     * Only one replay timer exists at a time; startCountDownPlayTracks cancels the old one before
     * creating a new one.
     */
    private var mTimer: CountDownTimer? = null
    /**
     * Holds the drone serial from the answer detail, which is sent with the manual score. It stays
     * empty until a detail has loaded.
     */
    private var mUavSn = ""
    /**
     * Guards endExam so that the result dialog and the status event happen only once per screen.
     */
    private var mExamEnded = false

    private var mTrackBeanList: MutableList<FlyTrackEntity.TracksBean>? = null //飞行轨迹点源数据
    internal var mPlaying = false //是否正在播放
    /**
     * Holds the remaining replay time in ms after a pause. A value of 0 means the next play starts
     * from the beginning.
     */
    internal var mRestOfCountDownTime: Long = 0
    /**
     * Holds the track duration (last utcTime minus first utcTime). It is also the SeekBar maximum,
     * so progress counts elapsed replay time.
     */
    internal var mTotalTime: Long = 0  //时间总值

    /**
     * Only key 0 is ever written, by the SeekBar listener. Its value is the list of track points
     * up to the current seek time.
     */
    internal var mPointMap: MutableMap<Int, MutableList<Point>> = mutableMapOf()// <index - position,Points> 一段行程
    private var span: SpannableString? = null
    private var colorSpan: ForegroundColorSpan? = null
    private var sizeSpan: AbsoluteSizeSpan? = null
    private var xDev = 0

    private val viewModel by lazy { ViewModelProvider(this)[StationViewModel::class.java] }

    /**
     * The MapView gets onCreate before init runs initMapBox. init registers the event bus, so
     * MAP_LOADED can later reach onMessageEvent and trigger the first step request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
        StackManager.getStackManager().pushActivity(this)
        init(null, true, true)
        connectNetty()
    }

    override fun init(title: String?, isRegisterEventBus: Boolean, isFullStatus: Boolean) {
        super.init(title, isRegisterEventBus, isFullStatus)
        // Only the step code is stored here; the step list itself is requested after the map
        // reports it has loaded.
        mCurrentStepCode = intent.getIntExtra("currentStep", 0)
        initView()
        initData()
        initMapBox()
    }

    private fun initView() {
        binding.tvStudentName.text = mExamStudentName
        binding.tvCoach.text = AccountUtil.getUser()?.basicUserBrief?.realName
        binding.tvJudgeTip.gone()
        binding.tvSubmitScore.gone()
        binding.actMapTracksSeekbarLayout.gone()
        binding.actMapTracksPrompt.gone()
        binding.titleExamResult.text = getString(R.string.title_exam_result)
        mAdapter = StationStepAdapter(mContext)
        binding.recyclerStep.layoutManager = LinearLayoutManager(this)
        binding.recyclerStep.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.recyclerStep.adapter = mAdapter
        // Steps with status 0 are rejected with a toast. Otherwise exactly one item is marked
        // checked and the detail is reloaded with eventMsg false, so the drone state is requested
        // and the map is redrawn.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as StationExamStepEntity
            if (item.status == 0) {
                ToastUtil.showToast(getString(R.string.current_step_not_begin_pls_try_again_later))
            } else {
                mAdapter.data.forEachIndexed { index, any ->
                    any.check = index == position
                }
                mAdapter.notifyDataSetChanged()
                mCurrentStep = item
                showRightInfoView(item)
                getStationExamAnswerDetail(item.id)
            }
        }
        // Fills the telemetry fields with "-" until the first state or track point arrives.
        resetUavInfo()
    }

    private fun initData() {
        mUser = AccountUtil.getUser()
    }

    private fun initMapBox() {
        mMapControl = MapBoxControl()
        mMapControl.init(this, binding.mapView)
    }

    private fun connectNetty() {
        // Starts a connection only when the client reports that it is not connected, so reopening
        // the screen does not connect twice.
        if (!NettyClient.getInstance().connectStatus) {
            NettyClient.getInstance().connectServer()
        }
    }

    private fun showRightInfoView(detail: StationExamStepEntity) {
        binding.run {
            // Types 1 and 2 show the same panels. Any other type leaves visibility as it is, and
            // types 1 and 2 do not touch the seekbar or countdown views.
            when (detail.type) {
                0 -> { //起飞前
                    layoutUavState.gone()
                    layoutTaskInfo.visible()
                    actMapTracksSeekbarLayout.gone()
                    layoutRealLoc.gone()
                    tvCountdown.gone()
                }
                1 -> { //常规任务
                    layoutUavState.visible()
                    layoutTaskInfo.gone()
                    layoutRealLoc.visible()
                }
                2 -> { //紧急返航
                    layoutUavState.visible()
                    layoutTaskInfo.gone()
                    layoutRealLoc.visible()
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.imgBack.setOnClickListener(this)
        binding.tvSubmitScore.setOnClickListener(this)
        binding.actMapTracksStartOrStop.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.imgBack) {
            onBackPressed()
        } else if (v == binding.tvSubmitScore) {
            // The dialog's pass/fail choice is sent directly as the manual score.
            ManualJudgeDialog.show(this) { pass ->
                postReplanScore(pass)
            }
        } else if (v == binding.actMapTracksStartOrStop) {
            // isSelected stands for "playing". Pausing cancels the timer but keeps
            // mRestOfCountDownTime, so the next press resumes from the same point through
            // continuePlay.
            if (!binding.actMapTracksStartOrStop.isSelected) {
                //播放
                continuePlay()
            } else {
                //暂停
                mPlaying = false
                mTimer?.cancel()
            }
            binding.actMapTracksStartOrStop.isSelected = !binding.actMapTracksStartOrStop.isSelected
        }
    }

    /**
     * Dispatches bus events by type. Each data payload is cast to the class matching its branch,
     * so a mismatched payload throws here.
     */
    override fun <T> onMessageEvent(event: T) {
        super.onMessageEvent(event)
        if (event is EventMsg<*>) {
            val msg = event as EventMsg<*>
            when (msg.type) {
                EventMsg.MAP_LOADED -> { //地图加载完成
                    mMapLoaded = true
                    // The step list is requested only after the map is ready, because
                    // setStepDetail draws fences and markers on it.
                    getStationExamStep(mCurrentStepCode)
                }
                EventMsg.HANDLE_UAV_STATE_DATA -> { //无人机状态
                    val uavState = msg.data as MsgUavState
                    mReceiveUavState = true
                    mMsgUavState = uavState
                    // The state is cached before these checks, so it is stored even when drawing
                    // is skipped. Type 2 steps, and a null step, always get through.
                    if (mCurrentStep?.type == 0) return//起飞前不处理
                    if (mCurrentStep?.type == 1 && mCurrentStep?.status != 1) return//非常规任务进行中不处理
                    setUavStateData(uavState)
                    // droneMsg is null when the addition is empty; setDroneMsgData then returns
                    // early, while the marker still moves below.
                    val droneMsg = ExamUtils.getDroneMsg(uavState.addition)
                    mExamining = droneMsg?.uavUsage == 2
                    setDroneMsgData(droneMsg)
                    // Both subscribeOn and observeOn use the main thread, so the map calls run on
                    // the UI thread. The drawn line is green when isDrawLine is set, and
                    // transparent otherwise.
                    Observable.just(uavState)
                        .map {
                            val latLng = LatLng(it.lat, it.lon)
                            val result = mMapControl.addDronePoint(latLng)
                            mMapControl.setDroneRotation(it.heading.toFloat())
                            result
                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Log.i(TAG, "onMessageEvent: $it  droneMsg=${droneMsg!=null}  droneMsg.isDrawLine=${droneMsg?.isDrawLine}")
                            droneMsg?.run {
                                mMapControl.drawDroneLine(if (isDrawLine) CommonR.color.color_1AFA29 else CommonR.color.transparent)
                            }
                        }, {
                            it.printStackTrace()
                        })

                }
                EventMsg.MSG_EVALUATE_INFO -> { //考核评价信息
                    if (!mActivityVisible) return
                    val uavEvaluateInfo = msg.data as UavEvaluateInfo
                    mUavEvaluateInfo = uavEvaluateInfo
                }
                310 -> { //通用通知
                    val contentBean = msg.data as MsgCommonNotice
                    handleCommonNotice(contentBean)
                }
                EventMsg.DRONE_CONNECT -> { //连接状态
                    val connectState = msg.data as MsgConnectState
                    // Going offline clears mResult and removes the plane marker. Coming back
                    // online refreshes the zoom after 500 ms, which gives the map time to settle.
                    if (connectState.state == MsgConnectState.StateEnum.OFFLINE.name) {
                        mResult = ""
                        playWarningSound(R.string.not_connect_drone, false, false)
                        mMapControl.removePlaneMarker()
                    } else if (connectState.state == MsgConnectState.StateEnum.ONLINE.name) {
                        playWarningSound(R.string.drone_connect_success, false, false)
                        lifecycleScope.launch {
                            delay(500)
                            mMapControl.refreshMapZoom()
                        }
                    }
                }
                EventMsg.HEART_BEAT -> { //心跳
                    // Toggling visibility on each heartbeat makes the lamp blink while beats keep
                    // arriving.
                    if (!mReceiveUavState) mReceiveUavState = true
                    binding.tvSignalLamp.visibility =
                        if (binding.tvSignalLamp.visibility != View.INVISIBLE) View.INVISIBLE else View.VISIBLE
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setUavStateData(uavState: MsgUavState) {
        binding.tvLngLat.text = "${uavState.lon} ${uavState.lat}"
        // Toggling on every message makes this indicator blink while state data flows in.
        binding.tvSignalMsgUavState.visibility =
            if (binding.tvSignalMsgUavState.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
        mMapControl.setCameraPosition(LatLng(uavState.lat, uavState.lon))
        if (mEarthZoom) {
            lifecycleScope.launch {
                delay(500)
                mMapControl.zoomMap(18.0, LatLng(uavState.lat, uavState.lon))
                mEarthZoom = false
            }
        }
        binding.tvUavHeight.text = "${DoubleUtil.retainDecimalPoint(uavState.height)}m"
        binding.tvUavGroundSpeed.text =
            getString(R.string.title_speed3, DoubleUtil.retainDecimalPoint(uavState.groundSpeed))
        binding.tvUavVoltage.text = "${DoubleUtil.retainDecimalPoint(uavState.voltage)}v"
        binding.tvAltitude.text = "${DoubleUtil.retainDecimalPoint(uavState.altitude)}m"
        binding.tvUavHeading.text = "${uavState.heading.toInt()}°"
        binding.tvUavAngleSpeed.text = "${DoubleUtil.retainDecimalPoint(uavState.angleVelocity)}°/s"
    }

    private fun setDroneMsgData(droneMsg: OperatingDroneMsg?) {
        if (droneMsg == null) return
        binding.tvSignalMsgUavStateAddition.visibility =
            if (binding.tvSignalMsgUavStateAddition.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
        // Reloads the step list selecting emergency return the first time the drone reports that
        // subject. Updating mCurrentStepCode first stops a reload on every later message.
        if (droneMsg.praSubjectCode == EnumStationSubjectType.EMERGENCY_RETURN_SUBJECT.codeName && mCurrentStepCode != EnumStationSubjectType.EMERGENCY_RETURN_SUBJECT.code) {
            mCurrentStepCode = EnumStationSubjectType.EMERGENCY_RETURN_SUBJECT.code
            getStationExamStep(mCurrentStepCode)
        }
        // The judge tip and the manual-score button appear only while a regular-task step (type 1)
        // is in progress (status 1).
        binding.tvJudgeTip.visibleOrGone(mCurrentStep != null && mCurrentStep?.type == 1 && mCurrentStep?.status == 1)
        binding.tvSubmitScore.visibleOrGone(mCurrentStep != null && mCurrentStep?.type == 1 && mCurrentStep?.status == 1)
        if (mResult != droneMsg.result) {
            // The voice prompt is played only when the result text changes; the second argument is
            // true when isPlayVoiceComplete is false.
            playWarningSound(droneMsg.result, !droneMsg.isPlayVoiceComplete, droneMsg.isAgainBroadcast)
            mResult = droneMsg.result ?: ""
        }
        // Any other resultCode leaves the exam running.
        when (droneMsg.resultCode) {
            1 -> { //合格
                endExam(true, droneMsg)
            }
            2 -> { //不合格
                endExam(false, droneMsg)
            }
        }
        // For example, a subjectCountDown of 0 hides the countdown, while any other value is
        // formatted by TimeUtils.getTime and shown. Pre-takeoff steps (type 0) never update it.
        if (mCurrentStep?.type == 1 || mCurrentStep?.type == 2) {
            if (droneMsg.subjectCountDown == 0) {
                binding.tvCountdown.gone()
            } else {
                binding.tvCountdown.text = TimeUtils.getTime(droneMsg.subjectCountDown.toLong())
                binding.tvCountdown.visible()
            }
        }
    }

    /**
     * mExamining is cleared on every call, but only the first call posts event 23 and shows the
     * dialog. The dialog has only a confirm button (cancel text is empty), cannot be dismissed by
     * touching outside, and closes the screen on confirm.
     */
    private fun endExam(pass: Boolean, droneMsg: OperatingDroneMsg) {
        mExamining = false
        if (mExamEnded) return
        mExamEnded = true
        IEventBus.post(EventMsg<Int>(23))//更新状态
        val title = getString(R.string.title_exam_result)
        // On failure, the dialog text includes the drone's mistakeLog.
        val content = if (pass) getString(R.string.exam_is_pass) else getString(R.string.exam_is_unpass_and_reason, droneMsg.mistakeLog)
        val submit = getString(CommonR.string.title_confirm)
        val cancel = ""
        val submitColor = if (pass) CommonR.color.color_34C759 else CommonR.color.color_EE4646
        CommonDialog.show(mContext, title, content, cancel, submit, true, canceledOnTouchOutside = false) { result ->
            if (result) {
                finish()
            }
        }
    }

    override fun setSpeakText(s: String) {
        super.setSpeakText(s)
    }

    override fun handleCommonNotice(contentBean: MsgCommonNotice) {
        super.handleCommonNotice(contentBean)
        ToastUtil.showToast(contentBean.msg)
    }

    /**
     * After the normal back handling, every activity tracked by StackManager is popped, not just
     * this one.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        StackManager.getStackManager().popAllActivitys()
    }

    private fun disposable() {
        mCompositeDisposable?.dispose()
    }

    /**
     * Height, ground speed, voltage, heading, angular speed and countdown are reset; altitude and
     * the coordinates are not.
     */
    private fun resetUavInfo() {
        binding.tvUavHeight.text = "-"
        binding.tvUavGroundSpeed.text = "-"
        binding.tvUavVoltage.text = "-"
        binding.tvUavHeading.text = "-"
        binding.tvUavAngleSpeed.text = "-"
        binding.tvCountdown.text = "-"
    }

    /**
     * Selects the last step whose type equals currentStep, and falls back to index 0 when none
     * match. For example, types [0,1,2] with currentStep 2 give index 2, while currentStep 5 gives
     * index 0. Both callers use sendEvent false.
     */
    private fun getStationExamStep(currentStep: Int, sendEvent: Boolean = false) {
        viewModel.getStationExamStep(mExamStudentId ?: "").observe(this) { result ->
            if (result.code == "0") {
                val list = result.data as MutableList<StationExamStepEntity>
                if (list.isNotEmpty()) {
                    var index = 0
                    list.forEachIndexed { i, o ->
                        if (currentStep == o.type) {
                            index = i
                        }
                    }
                    // The chosen item is marked checked before setNewInstance, so the adapter
                    // shows it highlighted.
                    list[index].check = true
                    mCurrentStep = list[index]
                    mAdapter.setNewInstance(list)
                    getStationExamAnswerDetail(list[index].id, sendEvent)
                    showRightInfoView(list[index])
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    /**
     * When eventMsg is false, the method asks MobileClient for the drone's state and redraws the
     * step's map content; otherwise only the header fields change. Statuses other than 2 and 3
     * leave the result text unchanged.
     */
    private fun getStationExamAnswerDetail(answerId: String, eventMsg: Boolean = false) {
        viewModel.getStationExamAnswerDetail(answerId).observe(this) { result ->
            if (result.code == "0") {
                val detail = result.data
                detail?.let {
                    if (!eventMsg) {
                        MobileClient.getUavState(detail.uavSerial ?: "")
                        setStepDetail(it)
                    }
                    binding.tvDroneSe.text = detail.uavSerial
                    binding.tvDroneName.text = detail.uavName
                    mUavSn = detail.uavSerial ?: ""
                    if (detail.status == 2) {//合格
                        binding.tvExamResult.text = getString(CommonR.string.title_pass)
                    } else if (detail.status == 3) { //不合格
                        binding.tvExamResult.text = getString(CommonR.string.title_not_pass4)
                    }
                }
            } else {
                ToastUtil.showToast(mContext, result.msg ?: "")
            }
        }
    }

    private fun setStepDetail(detail: StationAnswerDetailEntity) {
        // The mistake panel is shown only for a failed answer (status 3).
        binding.layoutMistakeInfo.visibleOrGone(detail.status == 3)
        binding.tvMistakeInfo.text = detail.lostScoreDescription
        when (detail.type) {
            0 -> {//起飞前
                binding.titleTaskInfo.text = getString(R.string.station_fly_line_name, detail.subject.name)
                binding.imgTask.glide(this, detail.subject.schematicDiagram)
                binding.tvTaskInfo.text = detail.subject.description
                // All earlier map content, including the plane marker, is removed before the fence
                // is drawn.
                mMapControl.removeAllLayers()
                mMapControl.clearDroneLine()
                mMapControl.removeFence()
                mMapControl.removeParallelLine()
                mMapControl.removePlaneMarker()
                // The fence is drawn 2 px wide and the map zooms to its centre. Each vertex gets a
                // station icon, and the optional return point is appended with an end icon, so
                // points and pictures keep equal length. For example, 4 vertices plus a return
                // point give 5 entries.
                if (detail.points != null && detail.points.isNotEmpty()) {
                    mMapControl.drawFence(detail.points, CommonR.color.color_1AFA29, 2F)
                    mMapControl.zoomMap(18.0, MapUtil.getCenterPointFromListOfLatlng(detail.points))
                    val points = mutableListOf<LatLng>()
                    val pictures = mutableListOf<Int>()
                    points.addAll(detail.points)
                    points.forEach { _ ->
                        pictures.add(R.mipmap.icon_station_point2)
                    }
                    detail.returnPoint?.let {
                        points.add(detail.returnPoint)
                        pictures.add(R.mipmap.emergency_end_point)
                    }
                    mMapControl.drawPointsAndImg(points, pictures)
                }
            }

            1 -> {
                // Unlike type 0, this keeps the plane marker, so the live drone stays visible.
                mMapControl.removeAllLayers()
                mMapControl.clearDroneLine()
                mMapControl.removeFence()
                mMapControl.removeParallelLine()
                // The track is fetched only when the answer is flagged as replayable (answerStatus
                // 2).
                if (detail.answerStatus == 2) {//飞行完成,且可以回放
                    getTrackData(detail.id)
                }
            }

            2 -> {
                mMapControl.removeAllLayers()
                mMapControl.clearDroneLine()
                mMapControl.removeFence()
                mMapControl.removeParallelLine()
                // With both points, this draws both markers plus parallel lines built from
                // deviationCountMax. With only the start point, it draws just that marker.
                if (detail.startReturnPoint != null && detail.returnPoint != null) {
                    val points = mutableListOf(detail.startReturnPoint, detail.returnPoint)
                    val pictures = mutableListOf(R.mipmap.emergency_start_point, R.mipmap.emergency_end_point)
                    mMapControl.drawPointsAndImg(points, pictures)
                    mMapControl.drawParallelLines(detail.startReturnPoint, detail.returnPoint!!, detail.deviationCountMax)
                } else if (detail.startReturnPoint != null) {
                    val points = mutableListOf(detail.startReturnPoint)
                    val pictures = mutableListOf(R.mipmap.emergency_start_point)
                    mMapControl.drawPointsAndImg(points, pictures)
                }

                mMapControl.zoomMap(17.0, detail.startReturnPoint)
                if (detail.answerStatus == 2) {//可以回放
                    getTrackData(detail.id)
                }
            }
        }
    }

    /**
     * Sends the manual verdict together with the student id and the drone serial (empty if no
     * detail has loaded). The loading dialog stays up until the response arrives; success closes
     * the screen, and either outcome shows the server message.
     */
    private fun postReplanScore(pass: Boolean) {
        val param = mutableMapOf<String, Any>()
        param["examStudentId"] = mExamStudentId ?: ""
        param["pass"] = pass
        param["uavSerial"] = mUavSn
        LoadDialog.show(this)
        viewModel.postReplanScore(param).observe(this) {
            LoadDialog.dismiss(this)
            if (it.code == "0") {
                ToastUtil.showToast(mContext, it.msg ?: "")
                finish()
            } else {
                ToastUtil.showToast(mContext, it.msg ?: "")
            }
        }
    }

    private fun getTrackData(answerId: String) {
        // The replay controls are shown before the request, so they stay visible even if no tracks
        // come back.
        binding.actMapTracksSeekbarLayout.visible()
        binding.actMapTracksPrompt.visible()
        viewModel.getStationExamTrackData(answerId).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    body?.run {
                        // Reads the whole streamed body as text and splits it into chunks, each
                        // parsed as a HttpResult holding a track list. Blank chunks are skipped,
                        // and a chunk with a non-"0" code only toasts its message. For example,
                        // chunks of 100 points, an error, then 50 points give 150 tracks, in
                        // order.
                        val dataString = this.string()
                        val dataList = dataString.split("\t\n\r\n")
                        val subjectTracks = ArrayList<FlyTrackEntity.TracksBean>()
                        dataList.filter { it.isNotBlank() }.forEach {
                            val result = GsonUtils.toObject<HttpResult<List<FlyTrackEntity.TracksBean>>>(it, object : TypeToken<HttpResult<List<FlyTrackEntity.TracksBean>>>() {}.type)
                            if (result.code == "0") {
                                val list = result.data as List<FlyTrackEntity.TracksBean>
                                subjectTracks.addAll(list)
                            } else {
                                ToastUtil.showToast(result.msg)
                            }
                        }
                        // With no points, replay is not set up and the controls keep their earlier
                        // state.
                        if (subjectTracks.isNotEmpty()) {
                            mTrackBeanList = subjectTracks
                            handleEvent(subjectTracks)
                            setSpinnerData(subjectTracks)
                            binding.actMapTracksSeekbarLayout.visible()
                            mMapControl.zoomMap(17.0, subjectTracks[0].latLng)
                        }
                    }
                } else {
                    ToastUtil.showToast("stream response is error")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ToastUtil.showToast(t.message)
            }

        })
    }

    /**
     * Replay always uses position 0, so mPointMap has only that key.
     */
    private fun handleEvent(tracks: MutableList<FlyTrackEntity.TracksBean>) {
        val flyTracks = mutableListOf<FlyTrackEntity.TracksBean>()
        val itemPosition = 0
        selectItem(itemPosition, tracks, "")
    }

    private fun setSpinnerData(subjectTracks: MutableList<FlyTrackEntity.TracksBean>) {
        if (subjectTracks.isEmpty()) return
        // Draws only once the SeekBar listener has filled mPointMap[0]; setSeekBarData's initial
        // progress change already does that.
        if (mPointMap.isNotEmpty()) {
            showDroneTrack(mPointMap[0])
        }
    }

    /**
     * Stops any running replay and resets its remaining time, clears the prompt, then rebinds the
     * SeekBar to these tracks.
     */
    private fun selectItem(position: Int, subjectTracks: MutableList<FlyTrackEntity.TracksBean>, mistakeString: String) {
        showDroneTrack(mPointMap[position])
        stopCountDownPlayTracks()
        mPlaying = false
        binding.actMapTracksPrompt.text = ""
        setSeekBarData(subjectTracks, position)
    }

    /**
     * Resumes from mRestOfCountDownTime after a pause. At 0, meaning a finished run or a fresh
     * start, it clears the last error point and plays the whole track.
     */
    private fun continuePlay() {
        mPlaying = true
        if (mRestOfCountDownTime != 0L) {
            startCountDownPlayTracks(mRestOfCountDownTime)
        } else {
            clearLastErrorPoint()
            startCountDownPlayTracks(mTotalTime)
        }
    }

    //开始播放倒计时
    internal fun startCountDownPlayTracks(countDownTime: Long) {
        // Cancelling first keeps a single timer ticking every 100 ms; a second timer would fight
        // over the SeekBar progress.
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
        mTimer = object : CountDownTimer(countDownTime, 100) {
            override fun onTick(millisUntilFinished: Long) {
                binding.actMapTracksStartOrStop.isSelected = true //开始按钮选中
                mRestOfCountDownTime = millisUntilFinished
                binding.actMapTracksSeekbar.run {
                    // Progress is the time elapsed in this run plus the offset where this run
                    // began. For example, mTotalTime 60000 and countDownTime 20000 give a start at
                    // 40000, and millisUntilFinished 15000 then gives 5000 + 40000 = 45000. Each
                    // set fires onProgressChanged, which redraws.
                    progress = (countDownTime - millisUntilFinished).toInt() + (mTotalTime - countDownTime).toInt()
                }
            }

            override fun onFinish() {
                // Resetting the remaining time to 0 makes the next play start over from the
                // beginning.
                mRestOfCountDownTime = 0
                binding.actMapTracksSeekbar.run {
                    progress = mTotalTime.toInt()
                }
                binding.actMapTracksStartOrStop.isSelected = false//播放结束开始按钮不选中
                mPlaying = false
            }
        }.start()
    }

    //停止播放倒计时
    private fun stopCountDownPlayTracks() {
        mTimer?.cancel()
        mTimer = null
        // Zeroing the remaining time means a later continuePlay restarts from the beginning
        // instead of resuming.
        mRestOfCountDownTime = 0
    }

    //拖动播放条触发事件
    private fun setSeekBarData(tracksBeans: MutableList<FlyTrackEntity.TracksBean>, spinnerPosition: Int) {
        // Expects a non-empty list sorted by time; getTrackData calls this only with tracks
        // present. utcTime differences are treated as the milliseconds the timer counts. For
        // example, a first utcTime of 1000 and a last of 61000 give 60000.
        val utcTime = tracksBeans[0].utcTime
        val timeDiff = tracksBeans[tracksBeans.size - 1].utcTime - utcTime
        binding.actMapTracksSeekTime.text = TimeUtils.computingTimeNew(timeDiff)
        binding.actMapTracksTotalTime.text = TimeUtils.computingTimeNew(timeDiff)
        mTotalTime = timeDiff
        binding.actMapTracksSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // These fields persist across callbacks. currentDronePoint is the last point at or
            // before the seek time, and lastPointCount detects rewinds.
            var currentDronePoint = 0
            var lastPointCount = 0
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, b: Boolean) {
                // 当前播放的时间点
                val seekBarProgressUtcTime = progress.toLong()
                val pointUtcTime = utcTime + seekBarProgressUtcTime
                //控制时间条上显示时间
                val formatPlayTime = TimeUtils.computingTimeNew(seekBarProgressUtcTime)
                binding.actMapTracksSeekTime.text = if (formatPlayTime.isEmpty()) "00:00" else formatPlayTime

                val currentTracksBeans = mutableListOf<Point>()
                // Scans every point on each change, so the cost grows with track length. If no
                // point qualifies, currentDronePoint keeps its previous value (initially 0).
                for (i in 0 until tracksBeans.size) {
                    if (tracksBeans[i].utcTime <= pointUtcTime) {
                        currentTracksBeans.add(tracksBeans[i].position)
                        currentDronePoint = i
                    }
                }
                mPointMap[spinnerPosition] = currentTracksBeans
                // A smaller point count means the user moved backwards. The line is then cleared
                // and redrawn from scratch and speech stops, whereas moving forwards only extends
                // the line.
                if (lastPointCount > currentTracksBeans.size) {//进度回退
                    clearLastErrorPoint()
                    showDroneTrackNew(mPointMap[spinnerPosition], true)
                    stopSpeech()
                } else {
                    showDroneTrackNew(mPointMap[spinnerPosition])
                    mMapControl.refreshMapZoom()
                }
                lastPointCount = currentTracksBeans.size
                // The marker and heading follow the last point reached, not an interpolated
                // position.
                val trackBean = tracksBeans[currentDronePoint]
                mMapControl.addDronePoint(LatLng(trackBean.lat, trackBean.lon))
                mMapControl.setDroneRotation(trackBean.heading.toFloat())
                showDataInfo(trackBean, spinnerPosition)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Releasing the knob always starts playback from that spot, even if playback was
            // paused. For example, total 60000 released at 45000 starts a 15000 ms countdown.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mPlaying = true
                //控制时间条从上次停止的时间开始播放
                startCountDownPlayTracks(mTotalTime - seekBar.progress)
                refreshMapDelay()
            }

        })
        // The listener is attached first, so setting progress to the end fires onProgressChanged.
        // That fills mPointMap[0] and draws the full track on load.
        binding.actMapTracksSeekbar.max = timeDiff.toInt()
        binding.actMapTracksSeekbar.progress = timeDiff.toInt()
        binding.actMapTracksStartOrStop.isSelected = false
    }

    /**
     * 显示遥控数据
     */
    @SuppressLint("SetTextI18n")
    internal fun showDataInfo(tracksBean: FlyTrackEntity.TracksBean, spinnerPosition: Int) {
        // 无人机数据
        val addition = tracksBean.addition
        // Points with an empty addition return here, so the telemetry fields keep their previous
        // values.
        val additionMsg = getAdditionMsg(addition) ?: return
        // Voice and prompt text only play during playback, so scrubbing while paused stays silent.
        if (mPlaying) {
            playWarningSoundForTrack(additionMsg.result, !additionMsg.isPlayVoiceComplete)
            binding.actMapTracksPrompt.text = additionMsg.result
        }
        binding.tvUavHeight.text = "${DoubleUtil.retainDecimalPoint(tracksBean.height)}m"
        binding.tvUavGroundSpeed.text =
            getString(R.string.title_speed3, DoubleUtil.retainDecimalPoint(tracksBean.groundSpeed))
        binding.tvUavVoltage.text = "${DoubleUtil.retainDecimalPoint(tracksBean.voltage)}v"
        binding.tvAltitude.text = "${DoubleUtil.retainDecimalPoint(tracksBean.altitude)}m"
        binding.tvUavHeading.text = "${tracksBean.heading.toInt()}°"
        binding.tvUavAngleSpeed.text = "${DoubleUtil.retainDecimalPoint(tracksBean.angleVelocity)}°/s"
        // Latitude is shown first here, in the opposite order from the live view.
        binding.tvLngLat.text = "${tracksBean.latLng.latitude}, ${tracksBean.latLng.longitude}"
    }

    /**
     * Null or empty lists are ignored; otherwise the old line is always cleared before the whole
     * list is drawn.
     */
    private fun showDroneTrack(list: MutableList<Point>?) {
        list?.let {
            if (it.isEmpty()) return
            mMapControl.clearDroneLine()
            mMapControl.drawDroneLine(it, CommonR.color.color_1AFA29, true)
        }
    }

    internal fun showDroneTrackNew(list: MutableList<Point>?, backDrawLine: Boolean = false) {
        list?.let {
            if (it.isEmpty()) return
            // The line is cleared only on rewind; moving forwards just redraws over the existing
            // line.
            if (backDrawLine) mMapControl.clearDroneLine()
            mMapControl.drawDroneLine(it, CommonR.color.color_1AFA29, true)
        }
    }

    internal fun refreshMapDelay() {
        // The 1 s delay lets the line and marker updates land before the zoom is recalculated.
        lifecycleScope.launch {
            delay(1000)
            mMapControl.refreshMapZoom()
        }
    }

    private fun getAdditionMsg(text: String): OperatingDroneMsg? {
        // An empty or null text gives null; otherwise the text is parsed as JSON into
        // OperatingDroneMsg.
        return if (TextUtils.isEmpty(text)) return null else GsonUtils.toObject(text, OperatingDroneMsg::class.java)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }


    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Set from here until onPause so that MSG_EVALUATE_INFO is stored only while the screen is
        // in front.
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
        // Each teardown step has its own try block, so a failure in the map view does not skip the
        // map control, timer or disconnect steps.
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
        // Closes the Netty connection started in onCreate, then stops replay and removes this
        // screen from the stack.
        NettyClient.getInstance().disconnect()
        mTimer?.cancel()
        mTimer = null
        disposable()
        StackManager.getStackManager().popActivity(this)
    }


    companion object {
        const val DATA = "data"
        private const val REQUEST_CODE = 101
    }

}
